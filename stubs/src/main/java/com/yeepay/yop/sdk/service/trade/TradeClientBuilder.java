/*
 * Stand-in for com.yeepay.yop.sdk.service.trade.TradeClientBuilder (Yeepay YOP SDK trade client; Maven Central serves no
 * jar with it): builds a TradeClient that sends each call over HTTP to the
 * YOP server that the setting yop.server.root names (com.zenronix.stubs.YopHttp) and reads the "result"
 * of its JSON answer.
 */
package com.yeepay.yop.sdk.service.trade;

import com.yeepay.yop.sdk.service.trade.model.OrderQueryYopQueryOrderResDTOResult;
import com.yeepay.yop.sdk.service.trade.model.OrderYopCreateOrderV2ResDTOResult;
import com.yeepay.yop.sdk.service.trade.model.RefundResponseRefundDTOResult;
import com.yeepay.yop.sdk.service.trade.request.OrderQueryRequest;
import com.yeepay.yop.sdk.service.trade.request.OrderRequest;
import com.yeepay.yop.sdk.service.trade.request.RefundRequest;
import com.yeepay.yop.sdk.service.trade.response.OrderQueryResponse;
import com.yeepay.yop.sdk.service.trade.response.OrderResponse;
import com.yeepay.yop.sdk.service.trade.response.RefundResponse;

import com.zenronix.stubs.YopHttp;

public class TradeClientBuilder {

    public static TradeClientBuilder builder() {
        return new TradeClientBuilder();
    }

    public TradeClient build() {
        return new TradeClient() {

            @Override
            public OrderResponse order(OrderRequest request) {
                OrderResponse response = new OrderResponse();
                response.setResult(YopHttp.call("POST", "/rest/v1.0/trade/order", request, OrderYopCreateOrderV2ResDTOResult.class));
                return response;
            }

            @Override
            public OrderQueryResponse orderQuery(OrderQueryRequest request) {
                OrderQueryResponse response = new OrderQueryResponse();
                response.setResult(YopHttp.call("GET", "/rest/v1.0/trade/order/query", request, OrderQueryYopQueryOrderResDTOResult.class));
                return response;
            }

            @Override
            public RefundResponse refund(RefundRequest request) {
                RefundResponse response = new RefundResponse();
                response.setResult(YopHttp.call("POST", "/rest/v1.0/trade/refund", request, RefundResponseRefundDTOResult.class));
                return response;
            }
        };
    }
}
