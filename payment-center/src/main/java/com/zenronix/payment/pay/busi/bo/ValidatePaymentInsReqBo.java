/*
 * Holds the inputs for validating a payment institution: its numeric id, a list of pay-method ids,
 * a list of parameter strings and a sub flag, all null by default and not checked on set.
 */
package com.zenronix.payment.pay.busi.bo;

import java.util.List;

public class ValidatePaymentInsReqBo {

  private Long paymentInsId;

  private List<Long> payMethodList;

  private List<String> payParaList;

  private String subFlag;

  public List<Long> getPayMethodList() {
    return payMethodList;
  }

  public void setPayMethodList(List<Long> payMethodList) {
    this.payMethodList = payMethodList;
  }

  public List<String> getPayParaList() {
    return payParaList;
  }

  public void setPayParaList(List<String> payParaList) {
    this.payParaList = payParaList;
  }

  public Long getPaymentInsId() {
    return paymentInsId;
  }

  public void setPaymentInsId(Long paymentInsId) {
    this.paymentInsId = paymentInsId;
  }

  public String getSubFlag() {
    return subFlag;
  }

  public void setSubFlag(String subFlag) {
    this.subFlag = subFlag;
  }

  @Override
  public String toString() {
    // Ends with super.toString(), which here is Object.toString, so the text carries the class
    // name and an identity hash and differs between otherwise equal instances.
    return "ValidatePaymentInsReqBo [paymentInsId=" + paymentInsId + ", payMethodList="
        + payMethodList + ", payParaList=" + payParaList + ", subFlag=" + subFlag + ", toString()="
        + super.toString() + "]";
  }

}
