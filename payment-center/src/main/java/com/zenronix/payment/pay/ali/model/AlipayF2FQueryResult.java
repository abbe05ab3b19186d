package com.zenronix.payment.pay.ali.model;

import com.alipay.api.response.AlipayTradeQueryResponse;
import com.zenronix.payment.pay.ali.common.TradeStatus;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Outcome of a trade query: the gateway's answer and the trade status read from it.
 */
@Data
@NoArgsConstructor
public class AlipayF2FQueryResult implements Result {
    private TradeStatus tradeStatus;
    private AlipayTradeQueryResponse response;

    public AlipayF2FQueryResult(AlipayTradeQueryResponse response) {
        this.response = response;
    }

    @Override
    public boolean isTradeSuccess() {
        return response != null && TradeStatus.SUCCESS.equals(tradeStatus);
    }
}
