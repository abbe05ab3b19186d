/*
 * Serializable request bean naming a merchant, a channel and a cashier template by string ids. It
 * only stores them through getters and setters.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

public class QueryCashierPayMethodReqBo implements Serializable {
    private static final long serialVersionUID = -7346061128627574260L;

    /** 商户id */
    private String merchantId;
    /** 渠道id */
    private String channelId;
    /** 收银台模板id */
    private String cashierTemplate;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getCashierTemplate() {
        return cashierTemplate;
    }

    public void setCashierTemplate(String cashierTemplate) {
        this.cashierTemplate = cashierTemplate;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    @Override
    public String toString() {
        // Prints the template before the channel, unlike the declaration order, and wraps each
        // value in single quotes. A null field shows as 'null' inside the quotes, and no
        // superclass output is added.
        return "QueryCashierPayMethodReqBo{" +
                "merchantId='" + merchantId + '\'' +
                ", cashierTemplate='" + cashierTemplate + '\'' +
                ", channelId='" + channelId + '\'' +
                '}';
    }
}
