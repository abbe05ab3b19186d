/*
 * Callers set serviceUrl and bizContent before execute. serviceUrl must be an absolute URL, since
 * the client parses it with java.net.URL and signs only its path. bizContent is written to JSON
 * with null fields dropped.
 */
package com.zenronix.payment.pay.icbc.bo;

import com.zenronix.payment.pay.icbc.IcbcResponse;
import com.zenronix.payment.pay.icbc.intf.BizContent;

/**
 * 工行 API 请求：接口地址、业务参数，以及各接口声明的应答类型、业务参数类型、是否加密和请求方式。
 * 由 DefaultIcbcClient 签名后发送。
 */
public abstract class AbstractIcbcRequest<T extends IcbcResponse> {

    private String serviceUrl;

    private BizContent bizContent;

    public abstract Class<T> getResponseClass();

    public abstract boolean isNeedEncrypt();

    public abstract Class<? extends BizContent> getBizContentClass();

    public abstract String getMethod();

    public String getServiceUrl() {
        return serviceUrl;
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    public BizContent getBizContent() {
        return bizContent;
    }

    public void setBizContent(BizContent bizContent) {
        this.bizContent = bizContent;
    }
}
