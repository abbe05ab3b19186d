/*
 * Declares one operation that turns a merchant-info request into a merchant-info response.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.ability.bo.PayProMerchantInfoReqBo;
import com.zenronix.payment.pay.ability.bo.PayProMerchantInfoRspBo;

/**
 * 新增商户信息。
 */
public interface PayProAddMerchantInfoBusiService {

    PayProMerchantInfoRspBo dealMerchant(PayProMerchantInfoReqBo reqBo);
}
