/*
 * Desktop web pay request serialized into biz_content. Its two addresses are transient and are set
 * on the SDK request by webPay, and it carries no store id.
 */
package com.zenronix.payment.pay.ali.model;

import com.google.gson.annotations.SerializedName;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * Builds the biz_content of alipay.trade.page.pay.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class AlipayTradeWebRequestBuilder extends RequestBuilder {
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
    @SerializedName("timeout_express")
    private String timeoutExpress;
    /**
     * Defaults to FAST_INSTANT_TRADE_PAY, so a caller that never sets it still sends a product
     * code.
     */
    @SerializedName("product_code")
    private String productCode = "FAST_INSTANT_TRADE_PAY";
    private transient String notifyUrl;
    private transient String rerutnUrl;
}
