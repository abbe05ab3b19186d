/*
 * Request for a file transfer keyed by settlement date, merchant id and payment method, held in a
 * plain Serializable class with no parent class.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

public class UnionPayFileTransferBusiReqBO implements Serializable {

    private static final long serialVersionUID = 6569459456130917415L;
    // 对账日期
    private String settleDate;
    // 商户号
    private String merchantId;
    // 支付方式
    private String payMethod;

    public String getSettleDate() {
        return settleDate;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getPayMethod() {
        return payMethod;
    }

    /**
     * The date is stored as given, and no date format is parsed or validated.
     */
    public void setSettleDate(String settleDate) {
        this.settleDate = settleDate;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    @Override
    public String toString() {
        // Because the parent is Object, the appended super.toString() yields the class name and a
        // hash code.
        return "UnionPayFileTransferBusiReqBO [settleDate=" + settleDate + ", merchantId=" + merchantId + ", payMethod="
                + payMethod + ", toString()=" + super.toString() + "]";
    }

}
