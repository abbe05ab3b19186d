/*
 * Holds one link between a channel, identified by a String channelId, and a pay method identified
 * by a Long, plus the link's own id; it has no audit columns.
 */
package com.zenronix.payment.pay.dao.po;

import java.io.Serializable;

/**
 * 渠道-支付方式关联 (P_REL_CHANNEL_PAY_METHOD)
 */
public class ChanneIdPayMethodRelPo implements Serializable {

    private static final long serialVersionUID = 174300685415249817L;

    private Long id;
    /**
     * channelId is a String while payMethod is a Long, so equal-looking ids from the two fields
     * cannot be compared directly.
     */
    private String channelId;
    private Long payMethod;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public Long getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(Long payMethod) {
        this.payMethod = payMethod;
    }

    @Override
    public String toString() {
        return "ChanneIdPayMethodRelPo{" +
                "id=" + id +
                ", channelId='" + channelId + "'" +
                ", payMethod=" + payMethod +
                '}';
    }
}
