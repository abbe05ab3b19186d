/*
 * Declares one query operation from a BusiPaymentMerchantQueryBusiReqBO to a
 * BusiPaymentMerchantQueryBusiRspBO, so callers depend only on the request and response types.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.BusiPaymentMerchantQueryBusiReqBO;
import com.zenronix.payment.pay.busi.bo.BusiPaymentMerchantQueryBusiRspBO;

/**
 * <p>Title: 商户查询组件</p>
 */
public interface BusiPaymentMerchantQueryBusiService {

    BusiPaymentMerchantQueryBusiRspBO query(BusiPaymentMerchantQueryBusiReqBO reqBO);
}
