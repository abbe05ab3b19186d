/*
 * Stand-in for com.yeepay.yop.sdk.service.trade.TradeClient (Yeepay YOP SDK trade client; Maven Central serves no
 * jar with it): the calls the payment center makes.
 */
package com.yeepay.yop.sdk.service.trade;

import com.yeepay.yop.sdk.service.trade.request.OrderQueryRequest;
import com.yeepay.yop.sdk.service.trade.request.OrderRequest;
import com.yeepay.yop.sdk.service.trade.request.RefundRequest;
import com.yeepay.yop.sdk.service.trade.response.OrderQueryResponse;
import com.yeepay.yop.sdk.service.trade.response.OrderResponse;
import com.yeepay.yop.sdk.service.trade.response.RefundResponse;

public interface TradeClient {

    OrderResponse order(OrderRequest request);

    OrderQueryResponse orderQuery(OrderQueryRequest request);

    RefundResponse refund(RefundRequest request);
}
