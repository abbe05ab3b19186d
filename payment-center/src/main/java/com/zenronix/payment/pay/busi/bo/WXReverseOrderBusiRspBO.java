/*
 * Response for reversing an order, with content coming only from BaseRspInfoBO.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

public class WXReverseOrderBusiRspBO extends BaseRspInfoBO {
    private static final long serialVersionUID = -7846339922066418879L;

}
