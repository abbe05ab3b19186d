/*
 * Carries a refund request: the platform transaction id, the merchant's trade and refund numbers,
 * the total and refund amounts, an optional description, the pay method, the merchant, order and
 * refund ids as Long values, and a trade time string. The class enforces no relation among its
 * fields and only stores and returns them.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;

public class WXRefundBusiReqBo implements Serializable {

  private static final long serialVersionUID = -3292079149908424388L;
  /** 微信订单号 */
  private String transactionId;
  /** 商家订单号 */
  private String outTradeNo;
  /** 商家退款单号 */
  private String outRefundNo;
  /** 总金额 */
  private BigDecimal totalFee;
  /** 退款金额 */
  private BigDecimal refundFee;
  /** 退款说明 （可选） */
  private String refundDesc;
  /** 支付方式 */
  private String payMethod;
  /** 商户Id */
  private Long merchantId;
  /** 业务订单Id */
  private Long orderId;
  /** 支付退款单Id */
  private Long refundId;
  /** 交易日期 */
  private String tradeTime;

  public String getTransactionId() {
    return transactionId;
  }

  public String getOutTradeNo() {
    return outTradeNo;
  }

  public String getOutRefundNo() {
    return outRefundNo;
  }

  public BigDecimal getTotalFee() {
    return totalFee;
  }

  public BigDecimal getRefundFee() {
    return refundFee;
  }

  public String getRefundDesc() {
    return refundDesc;
  }

  public String getPayMethod() {
    return payMethod;
  }

  public Long getMerchantId() {
    return merchantId;
  }

  public Long getOrderId() {
    return orderId;
  }

  public Long getRefundId() {
    return refundId;
  }

  public String getTradeTime() {
    return tradeTime;
  }

  public void setTransactionId(String transactionId) {
    this.transactionId = transactionId;
  }

  public void setOutTradeNo(String outTradeNo) {
    this.outTradeNo = outTradeNo;
  }

  public void setOutRefundNo(String outRefundNo) {
    this.outRefundNo = outRefundNo;
  }

  public void setTotalFee(BigDecimal totalFee) {
    this.totalFee = totalFee;
  }

  public void setRefundFee(BigDecimal refundFee) {
    // Held independently of totalFee; the class compares neither amount with the other, so for
    // example totalFee 30.00 and refundFee 10.00 are both stored as given.
    this.refundFee = refundFee;
  }

  public void setRefundDesc(String refundDesc) {
    this.refundDesc = refundDesc;
  }

  public void setPayMethod(String payMethod) {
    this.payMethod = payMethod;
  }

  public void setMerchantId(Long merchantId) {
    // merchantId, orderId and refundId are boxed Long values here, unlike the String merchant and
    // order ids of the payment requests, and any of them may be null.
    this.merchantId = merchantId;
  }

  public void setOrderId(Long orderId) {
    this.orderId = orderId;
  }

  public void setRefundId(Long refundId) {
    this.refundId = refundId;
  }

  public void setTradeTime(String tradeTime) {
    this.tradeTime = tradeTime;
  }

  @Override
  public String toString() {
    // Null Long or BigDecimal fields print as null; the final part is Object's class name and
    // identity hash.
    return "WXRefundBusiReqBo [transactionId=" + transactionId + ", outTradeNo=" + outTradeNo
        + ", outRefundNo=" + outRefundNo + ", totalFee=" + totalFee + ", refundFee=" + refundFee
        + ", refundDesc=" + refundDesc + ", payMethod=" + payMethod + ", merchantId=" + merchantId
        + ", orderId=" + orderId + ", refundId=" + refundId + ", tradeTime=" + tradeTime
        + ", toString()=" + super.toString() + "]";
  }


}
