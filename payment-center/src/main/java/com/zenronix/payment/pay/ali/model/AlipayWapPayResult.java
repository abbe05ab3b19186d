package com.zenronix.payment.pay.ali.model;

import com.alipay.api.response.AlipayTradeWapPayResponse;
import com.zenronix.payment.pay.ali.common.TradeStatus;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Outcome of a mobile web pay: the pay page form in the response body, and the status.
 */
@Data
@NoArgsConstructor
public class AlipayWapPayResult implements Result {
    private TradeStatus tradeStatus;
    private AlipayTradeWapPayResponse response;

    public AlipayWapPayResult(AlipayTradeWapPayResponse response) {
        this.response = response;
    }

    @Override
    public boolean isTradeSuccess() {
        return response != null && TradeStatus.SUCCESS.equals(tradeStatus);
    }
}
