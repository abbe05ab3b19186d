package com.zenronix.payment.pay.ali.model;

import com.alipay.api.response.AlipayTradePayResponse;
import com.zenronix.payment.pay.ali.common.TradeStatus;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Outcome of a bar code pay: the gateway's answer and the trade status read from it.
 */
@Data
@NoArgsConstructor
public class AlipayF2FPayResult implements Result {
    private TradeStatus tradeStatus;
    private AlipayTradePayResponse response;

    public AlipayF2FPayResult(AlipayTradePayResponse response) {
        this.response = response;
    }

    @Override
    public boolean isTradeSuccess() {
        return response != null && TradeStatus.SUCCESS.equals(tradeStatus);
    }
}
