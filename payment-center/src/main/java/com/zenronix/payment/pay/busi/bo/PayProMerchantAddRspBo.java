/*
 * Response for adding a merchant; it declares no fields and carries only what PayProBaseRspBo
 * holds.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

public class PayProMerchantAddRspBo extends PayProBaseRspBo{
    private static final long serialVersionUID = 8224318670273938367L;

}
