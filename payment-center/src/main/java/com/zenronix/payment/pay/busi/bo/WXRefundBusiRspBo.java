/*
 * Response for a refund, adding a status, an error message, the formatted trade time, the
 * platform's refund number and the pay method to BaseRspInfoBO's fields.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

public class WXRefundBusiRspBo extends BaseRspInfoBO {

  private static final long serialVersionUID = -6492661811848163423L;

  /** SUCCESS:退款成功 FAIL：退款失败 */
  private String refundStatus;

  /** 错误信息 */
  private String msg;

  /** 第三方交易日期格式化为： yyyyMMddHHmmss */
  private String tradeTime;

  /** 微信系统给出的退款单号 */
  private String refundId;

  /** 支付方式 */
  private String payMethod;

  public String getRefundStatus() {
    return refundStatus;
  }

  public String getMsg() {
    return msg;
  }

  public String getTradeTime() {
    return tradeTime;
  }

  public String getRefundId() {
    return refundId;
  }

  public String getPayMethod() {
    return payMethod;
  }

  public void setRefundStatus(String refundStatus) {
    // Accepts any string; the SUCCESS and FAIL values named in the field comment are not enforced
    // here.
    this.refundStatus = refundStatus;
  }

  public void setMsg(String msg) {
    this.msg = msg;
  }

  public void setTradeTime(String tradeTime) {
    // Stored without parsing, so the yyyyMMddHHmmss layout depends entirely on the value the
    // caller sets.
    this.tradeTime = tradeTime;
  }

  public void setRefundId(String refundId) {
    // Holds the refund number as a String, while the request's refundId is a Long.
    this.refundId = refundId;
  }

  public void setPayMethod(String payMethod) {
    this.payMethod = payMethod;
  }

  @Override
  public String toString() {
    return "WXRefundBusiRspBo [refundStatus=" + refundStatus + ", msg=" + msg + ", tradeTime="
        + tradeTime + ", refundId=" + refundId + ", payMethod=" + payMethod + ", toString()="
        + super.toString() + "]";
  }


}
