/*
 * Nested extend_params object holding two string fields, written by Gson under hb_fq_num and
 * hb_fq_seller_percent.
 */
package com.zenronix.payment.pay.ali.model;

import com.google.gson.annotations.SerializedName;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * extend_params of a trade request (Huabei instalments).
 */
@Data
@Accessors(chain = true)
public class ExtendParams {
    @SerializedName("hb_fq_num")
    private String hbfqNum;
    @SerializedName("hb_fq_seller_percent")
    private String hbfqSellerPercent;
}
