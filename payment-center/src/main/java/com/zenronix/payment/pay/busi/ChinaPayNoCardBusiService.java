/*
 * Business contract for card-not-present payments, with one request-to-response operation.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.ChinaPayNoCardBusiReqBO;
import com.zenronix.payment.pay.busi.bo.ChinaPayNoCardBusiRspBO;

/**
 * 银联认证支付(无卡)
 */
public interface ChinaPayNoCardBusiService {

    /**
     * Declares no checked exceptions, so callers see failures only as unchecked exceptions or in
     * the response.
     */
    ChinaPayNoCardBusiRspBO dealChinaPayNoCard(ChinaPayNoCardBusiReqBO chinaPayNoCardBusiReqBO);
}
