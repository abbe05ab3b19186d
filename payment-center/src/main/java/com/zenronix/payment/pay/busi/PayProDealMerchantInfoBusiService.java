/*
 * Declares dealMerchant, whose request and response types, PayProMerchantInfoReqBo and
 * PayProMerchantInfoRspBo, come from the ability.bo package rather than busi.bo.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.ability.bo.PayProMerchantInfoReqBo;
import com.zenronix.payment.pay.ability.bo.PayProMerchantInfoRspBo;

/**
 * 商户支付信息变更
 */
public interface PayProDealMerchantInfoBusiService {

    PayProMerchantInfoRspBo dealMerchant(PayProMerchantInfoReqBo payProMerchantInfoReqBo);
}
