/*
 * QR-code precreate request serialized by Gson into biz_content under snake_case keys, with
 * amounts as strings and chained setters. tradePrecreate reads the notify address separately.
 */
package com.zenronix.payment.pay.ali.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * Builds the biz_content of alipay.trade.precreate (QR code pay).
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class AlipayTradePrecreateRequestBuilder extends RequestBuilder {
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
    @SerializedName("undiscountable_amount")
    private String undiscountableAmount;
    @SerializedName("seller_id")
    private String sellerId;
    @SerializedName("operator_id")
    private String operatorId;
    @SerializedName("goods_detail")
    private List<GoodsDetail> goodsDetailList;
    /**
     * transient, so the address is left out of biz_content; tradePrecreate copies it onto the SDK
     * request.
     */
    private transient String notifyUrl;
}
