/*
 * Serializable cash payment request made of orderId and merchantId as strings and the amount as a
 * BigDecimal. Unlike the refund request, orderId here is a String rather than a Long.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;

public class CashPayBusiReqBo implements Serializable {
    private static final long serialVersionUID = -1251288023251928835L;
    /**
     * 商城订单编号
     */
    private String orderId;
    /**
     * 金融平台门编码
     */
    private String merchantId;
    /**
     * 支付金额
     */
    private BigDecimal totalFee;
    /**
     * Getters and setters pass values straight through. A null or negative totalFee is not
     * rejected at this level.
     */
    public String getOrderId() {
        return orderId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public BigDecimal getTotalFee() {
        return totalFee;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setTotalFee(BigDecimal totalFee) {
        this.totalFee = totalFee;
    }

    @Override
    public String toString() {
        // super.toString() resolves to Object's, appending class name and identity hash after the
        // three fields.
        return "CashPayBusiReqBo [orderId=" + orderId + ", merchantId=" + merchantId + ", totalFee=" + totalFee + ", toString()=" + super.toString() + "]";
    }

}
