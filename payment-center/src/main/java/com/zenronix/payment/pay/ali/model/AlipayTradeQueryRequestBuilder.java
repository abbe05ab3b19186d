/*
 * Query request whose only field, the merchant order number, Gson writes as out_trade_no; chained
 * setters return the builder.
 */
package com.zenronix.payment.pay.ali.model;

import com.google.gson.annotations.SerializedName;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * Builds the biz_content of alipay.trade.query.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class AlipayTradeQueryRequestBuilder extends RequestBuilder {
    @SerializedName("out_trade_no")
    private String outTradeNo;
}
