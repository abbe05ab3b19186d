package com.zenronix.payment.pay.ali.model;

import com.alipay.api.response.AlipayTradeAppPayResponse;
import com.zenronix.payment.pay.ali.common.TradeStatus;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Outcome of an app pay order: the signed order string in the response body, and the status.
 */
@Data
@NoArgsConstructor
public class AlipayAppPayResult implements Result {
    private TradeStatus tradeStatus;
    private AlipayTradeAppPayResponse response;

    public AlipayAppPayResult(AlipayTradeAppPayResponse response) {
        this.response = response;
    }

    @Override
    public boolean isTradeSuccess() {
        return response != null && TradeStatus.SUCCESS.equals(tradeStatus);
    }
}
