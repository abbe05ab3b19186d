/*
 * Declares one delete operation that takes a BusiPaymentMerchantDeleteBusiReqBO and returns a
 * BusiPaymentMerchantDeleteBusiRspBO, leaving the behaviour to implementing classes.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.BusiPaymentMerchantDeleteBusiReqBO;
import com.zenronix.payment.pay.busi.bo.BusiPaymentMerchantDeleteBusiRspBO;

/**
 * <p>Title: 支付商户删除组件</p>
 */
public interface BusiPaymentMerchantDeleteBusiService {

    BusiPaymentMerchantDeleteBusiRspBO delete(BusiPaymentMerchantDeleteBusiReqBO reqBO);
}
