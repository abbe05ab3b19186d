/*
 * Request bean for changing an existing bill check config, picked out by configId. It carries the
 * same fields as the create request plus operId, and here payCenterMerchant is a String instead of
 * a Long. All ten fields are plain properties with no checks, and toString prints all of them.
 */
package com.zenronix.payment.pay.web.bo.req;

import java.io.Serializable;

public class BillCheckConfigUpdateWebReqBo implements Serializable {

  private static final long serialVersionUID = -3943898079334063324L;
  /**
   * 下载对账文件配置ID
   */
  private String configId;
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
  private String payCenterMerchant;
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
   * 操作员ID
   */
  private String operId;

  /**
   * Prints all ten fields, but payCenterMerchant comes before paymentMchId, which is not the order
   * they are declared in; a null field prints as 'null' inside the quotes.
   */
  @Override
  public String toString() {
    return "BillCheckConfigUpdateWebReqBo{" +
        "configId='" + configId + '\'' +
        ", paymentInsId='" + paymentInsId + '\'' +
        ", payCenterMerchant='" + payCenterMerchant + '\'' +
        ", paymentMchId='" + paymentMchId + '\'' +
        ", lastResult='" + lastResult + '\'' +
        ", nextDate='" + nextDate + '\'' +
        ", effFlag='" + effFlag + '\'' +
        ", lastResultCode='" + lastResultCode + '\'' +
        ", lastResultDesc='" + lastResultDesc + '\'' +
        ", operId='" + operId + '\'' +
        '}';
  }

  public String getConfigId() {
    return configId;
  }

  public void setConfigId(String configId) {
    this.configId = configId;
  }

  public String getPaymentInsId() {
    return paymentInsId;
  }

  public void setPaymentInsId(String paymentInsId) {
    this.paymentInsId = paymentInsId;
  }

  /**
   * This String field pairs with a Long of the same name in BillCheckConfigCreateWebReqBo, so
   * copying values between the two beans needs an explicit conversion.
   */
  public String getPayCenterMerchant() {
    return payCenterMerchant;
  }

  public void setPayCenterMerchant(String payCenterMerchant) {
    this.payCenterMerchant = payCenterMerchant;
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
   * operId exists only on the update request; the create request has no matching field.
   */
  public String getOperId() {
    return operId;
  }

  public void setOperId(String operId) {
    this.operId = operId;
  }
}
