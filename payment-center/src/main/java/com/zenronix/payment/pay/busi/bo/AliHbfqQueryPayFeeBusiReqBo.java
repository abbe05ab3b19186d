/*
 * Input for querying instalment fees for an order: the order id, the number of instalments and the
 * percentage borne by the seller.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

/**
 * 支付宝花呗分期入参
 *
 */
public class AliHbfqQueryPayFeeBusiReqBo implements Serializable {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -2357235004309795907L;

    /**
     * 订单ID
     */
    private String orderId;

    /**
     * 花呗分期数
     */
    private String hbfqNum;

    /**
     * 卖方承担比例
     */
    private String hbfqSellerPercent;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * hbfqNum and hbfqSellerPercent are kept as strings without parsing or range checks, so a
     * value like "12" or "100" reaches the reader exactly as it was set.
     */
    public String getHbfqNum() {
        return hbfqNum;
    }

    public void setHbfqNum(String hbfqNum) {
        this.hbfqNum = hbfqNum;
    }

    public String getHbfqSellerPercent() {
        return hbfqSellerPercent;
    }

    public void setHbfqSellerPercent(String hbfqSellerPercent) {
        this.hbfqSellerPercent = hbfqSellerPercent;
    }

    /**
     * Each value is printed in single quotes, so a missing field appears as 'null'.
     */
    @Override
    public String toString() {
        return "AliHbfqQueryPayFeeBusiReqBo{" +
                "orderId='" + orderId + '\'' +
                ", hbfqNum='" + hbfqNum + '\'' +
                ", hbfqSellerPercent='" + hbfqSellerPercent + '\'' +
                '}';
    }
}
