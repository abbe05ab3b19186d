/*
 * Request bean for creating a bill check config, which ties a payment institution and a payment
 * merchant to a third-party merchant and carries the last download result, its code and
 * description, the next download date and an effect flag. It has no config id, because none exists
 * before creation, and it has no operator id. All values pass through plain getters and setters,
 * and toString prints all eight fields.
 */
package com.zenronix.payment.pay.web.bo.req;

import java.io.Serializable;

public class BillCheckConfigCreateWebReqBo implements Serializable {

  private static final long serialVersionUID = -908836688903826326L;
  /**
   * 支付机构
   */
  private String paymentInsId;
  /**
   * 支付商户
   */
  private String paymentMchId;
  /**
   * 第三方的商户id或编码
   */
  private Long payCenterMerchant;
  /**
   * 前一天下载结果
   */
  private String lastResult;
  /**
   * 下次下载时间
   */
  private String nextDate;
  /**
   * 状态
   */
  private String effFlag;
  /**
   * 结果代码
   */
  private String lastResultCode;
  /**
   * 结果描述
   */
  private String lastResultDesc;


  /**
   * payCenterMerchant is a Long here but a String in BillCheckConfigUpdateWebReqBo, so code that
   * copies one bean into the other must convert the value. Parsing a non-numeric string would
   * throw NumberFormatException.
   */
  public Long getPayCenterMerchant() {
    return payCenterMerchant;
  }

  public void setPayCenterMerchant(Long payCenterMerchant) {
    this.payCenterMerchant = payCenterMerchant;
  }

  public String getPaymentInsId() {
    return paymentInsId;
  }

  public void setPaymentInsId(String paymentInsId) {
    this.paymentInsId = paymentInsId;
  }

  public String getPaymentMchId() {
    return paymentMchId;
  }

  public void setPaymentMchId(String paymentMchId) {
    this.paymentMchId = paymentMchId;
  }

  public String getLastResult() {
    return lastResult;
  }

  public void setLastResult(String lastResult) {
    this.lastResult = lastResult;
  }

  public String getNextDate() {
    return nextDate;
  }

  public void setNextDate(String nextDate) {
    this.nextDate = nextDate;
  }

  public String getEffFlag() {
    return effFlag;
  }

  public void setEffFlag(String effFlag) {
    this.effFlag = effFlag;
  }

  public String getLastResultCode() {
    return lastResultCode;
  }

  public void setLastResultCode(String lastResultCode) {
    this.lastResultCode = lastResultCode;
  }

  public String getLastResultDesc() {
    return lastResultDesc;
  }

  public void setLastResultDesc(String lastResultDesc) {
    this.lastResultDesc = lastResultDesc;
  }

  /**
   * payCenterMerchant is printed inside quotes like the String fields even though it is a Long; a
   * null value prints as 'null'.
   */
  @Override
  public String toString() {
    return "BillCheckConfigCreateWebReqBo{" +
        "paymentInsId='" + paymentInsId + '\'' +
        ", paymentMchId='" + paymentMchId + '\'' +
        ", payCenterMerchant='" + payCenterMerchant + '\'' +
        ", lastResult='" + lastResult + '\'' +
        ", nextDate='" + nextDate + '\'' +
        ", effFlag='" + effFlag + '\'' +
        ", lastResultCode='" + lastResultCode + '\'' +
        ", lastResultDesc='" + lastResultDesc + '\'' +
        '}';
  }
}
