package com.zenronix.payment.pay.ali.model;

import com.alipay.api.response.AlipayTradePagePayResponse;
import com.zenronix.payment.pay.ali.common.TradeStatus;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Outcome of a desktop web pay: the pay page form in the response body, and the status.
 */
@Data
@NoArgsConstructor
public class AlipayWebPayResult implements Result {
    private TradeStatus tradeStatus;
    private AlipayTradePagePayResponse response;

    public AlipayWebPayResult(AlipayTradePagePayResponse response) {
        this.response = response;
    }

    @Override
    public boolean isTradeSuccess() {
        return response != null && TradeStatus.SUCCESS.equals(tradeStatus);
    }
}
