package com.zenronix.payment.pay.ali.model;

import com.google.gson.Gson;

/**
 * Base of the request builders: the non-transient fields, under their @SerializedName names, form the biz_content.
 */
public abstract class RequestBuilder {

    public String toJsonString() {
        return new Gson().toJson(this);
    }
}
