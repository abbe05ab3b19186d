/*
 * Declares one plain create operation taking a BusiPaymentMerchantCreateBusiReqBO and returning a
 * BusiPaymentMerchantCreateBusiRspBO, with no remote binding annotations.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.BusiPaymentMerchantCreateBusiReqBO;
import com.zenronix.payment.pay.busi.bo.BusiPaymentMerchantCreateBusiRspBO;

/**
 * 同步创建商户接口BusiService
 */
public interface BusiPaymentMerchantCreateBusiService {

    BusiPaymentMerchantCreateBusiRspBO create(BusiPaymentMerchantCreateBusiReqBO busiPaymentMerchantCreateBusiReqBO);
}
