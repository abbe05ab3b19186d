/*
 * App pay request whose non-transient fields Gson writes under their snake_case keys as
 * biz_content. The amount is a string, and the chained setters return the builder.
 */
package com.zenronix.payment.pay.ali.model;

import com.google.gson.annotations.SerializedName;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * Builds the biz_content of alipay.trade.app.pay.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class AlipayTradeAppPayRequestBuilder extends RequestBuilder {
    @SerializedName("out_trade_no")
    private String outTradeNo;
    @SerializedName("subject")
    private String subject;
    @SerializedName("body")
    private String body;
    @SerializedName("total_amount")
    private String totalAmount;
    @SerializedName("extend_params")
    private ExtendParams extendParams;
    @SerializedName("store_id")
    private String storeId;
    @SerializedName("timeout_express")
    private String timeoutExpress;
    /**
     * The name keeps its underscore, so Lombok generates getPassback_params and
     * setPassback_params.
     */
    @SerializedName("passback_params")
    private String passback_params;
    /**
     * transient keeps the notify address out of the JSON; appPay sets it on the SDK request
     * itself.
     */
    private transient String notifyUrl;
}
