/*
 * Response for closing an order; all of its content is inherited from BaseRspInfoBO.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

public class WXCloseOrderBusiRspBO extends BaseRspInfoBO {
    private static final long serialVersionUID = 4567233845540933477L;

}
