/*
 * Serializable bean that carries one pay method record with every value held as a String: codes
 * paired with their display names for the method, the payment institution and the pay type, plus a
 * status, creator and updater ids and times, and a remark. Each of the twelve fields is read and
 * written only through its own getter and setter. Nothing is validated, converted or defaulted, so
 * whatever a caller sets is returned unchanged. toString prints the whole record.
 */
package com.zenronix.payment.pay.web.bo;

import java.io.Serializable;

public class CodePayMethodStr implements Serializable {

  /**
   * Fixed so that serialized instances stay compatible when the class is recompiled; changing it
   * makes previously serialized data fail to deserialize with InvalidClassException.
   */
  private static final long serialVersionUID = -8565511188754281698L;

  /**
   * 支付途径编码
   */
  private String payMethod;
  /**
   * 支付途径名称
   */
  private String payMethodName;
  /**
   * 支付机构id
   */
  private String paymentInsId;
  /**
   * 支付机构名称
   */
  private String paymentInsName;
  /**
   * 支付方式
   */
  private String payType;
  /**
   * 支付方式名称
   */
  private String payTypeName;
  /**
   * 状态
   */
  private String payMethodStatus;
  /**
   * 创建员工id
   */
  private String createOperId;
  /**
   * 创建时间
   */
  private String createTime;
  /**
   * 更新员工id
   */
  private String updateOperId;
  /**
   * 更新时间
   */
  private String updateTime;
  /**
   * 备注
   */
  private String remark;

  /**
   * Prints all twelve fields, each inside single quotes; a null field prints as 'null', so it
   * cannot be told apart from the text "null".
   */
  @Override
  public String toString() {
    return "CodePayMethodStr{" +
        "payMethod='" + payMethod + '\'' +
        ", payMethodName='" + payMethodName + '\'' +
        ", paymentInsId='" + paymentInsId + '\'' +
        ", paymentInsName='" + paymentInsName + '\'' +
        ", payType='" + payType + '\'' +
        ", payTypeName='" + payTypeName + '\'' +
        ", payMethodStatus='" + payMethodStatus + '\'' +
        ", createOperId='" + createOperId + '\'' +
        ", createTime='" + createTime + '\'' +
        ", updateOperId='" + updateOperId + '\'' +
        ", updateTime='" + updateTime + '\'' +
        ", remark='" + remark + '\'' +
        '}';
  }

  public String getPayMethod() {
    return payMethod;
  }

  public void setPayMethod(String payMethod) {
    this.payMethod = payMethod;
  }

  public String getPayMethodName() {
    return payMethodName;
  }

  public void setPayMethodName(String payMethodName) {
    this.payMethodName = payMethodName;
  }

  public String getPaymentInsId() {
    return paymentInsId;
  }

  public void setPaymentInsId(String paymentInsId) {
    this.paymentInsId = paymentInsId;
  }

  public String getPayType() {
    return payType;
  }

  public void setPayType(String payType) {
    this.payType = payType;
  }

  public String getPayMethodStatus() {
    return payMethodStatus;
  }

  public void setPayMethodStatus(String payMethodStatus) {
    this.payMethodStatus = payMethodStatus;
  }

  public String getCreateOperId() {
    return createOperId;
  }

  public void setCreateOperId(String createOperId) {
    this.createOperId = createOperId;
  }

  /**
   * Kept as a plain String with no format check here, so the time format is whatever the caller
   * supplies; the same holds for updateTime.
   */
  public String getCreateTime() {
    return createTime;
  }

  public void setCreateTime(String createTime) {
    this.createTime = createTime;
  }

  public String getUpdateOperId() {
    return updateOperId;
  }

  public void setUpdateOperId(String updateOperId) {
    this.updateOperId = updateOperId;
  }

  public String getUpdateTime() {
    return updateTime;
  }

  public void setUpdateTime(String updateTime) {
    this.updateTime = updateTime;
  }

  public String getRemark() {
    return remark;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  public String getPaymentInsName() {
    return paymentInsName;
  }

  public void setPaymentInsName(String paymentInsName) {
    this.paymentInsName = paymentInsName;
  }

  public String getPayTypeName() {
    return payTypeName;
  }

  public void setPayTypeName(String payTypeName) {
    this.payTypeName = payTypeName;
  }
}
