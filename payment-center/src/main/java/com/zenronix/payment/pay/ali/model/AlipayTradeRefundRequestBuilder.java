/*
 * Refund request Gson writes into biz_content under snake_case keys. The refund amount is a string
 * passed as given, and a null field is left out of the JSON.
 */
package com.zenronix.payment.pay.ali.model;

import com.google.gson.annotations.SerializedName;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * Builds the biz_content of alipay.trade.refund.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class AlipayTradeRefundRequestBuilder extends RequestBuilder {
    @SerializedName("out_trade_no")
    private String outTradeNo;
    @SerializedName("refund_amount")
    private String refundAmount;
    @SerializedName("refund_reason")
    private String refundReason;
    @SerializedName("out_request_no")
    private String outRequestNo;
    @SerializedName("store_id")
    private String storeId;
}
