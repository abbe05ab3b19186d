/*
 * Close-order response that adds nothing to BaseRspInfoBO.
 */
package com.zenronix.payment.pay.comb.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

public class CloseOrderCombRspBO extends BaseRspInfoBO {

	private static final long serialVersionUID = 8901358445605454622L;

}
