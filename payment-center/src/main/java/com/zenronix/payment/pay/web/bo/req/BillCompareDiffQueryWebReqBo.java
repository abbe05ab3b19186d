/*
 * Paged filter for listing bill comparison differences. It extends ReqPage and adds String filters
 * for bill date, difference type, order type, business serial number, payment institution, deal
 * flag, and a start and end bill date range. The bean does not check how the single date relates
 * to the range, and it does not check that the start date comes before the end date. Because the
 * dates are Strings, any ordering between them depends on the format the caller uses.
 */
package com.zenronix.payment.pay.web.bo.req;

import com.ohaotian.plugin.base.bo.ReqPage;

public class BillCompareDiffQueryWebReqBo extends ReqPage {

  private static final long serialVersionUID = -4227702662133189102L;
  /**
   * 账期
   */
  private String billDate;
  /**
   * 差错类型
   */
  private String diffType;
  /**
   * 交易类型
   */
  private String orderType;
  /**
   * 业务流水号
   */
  private String busiId;
  /**
   * 支付机构
   */
  private String paymentInsId;
  /**
   * 处理状态
   */
  private String dealFlag;
  /**
   * 起始日期
   */
  private String startBillDate;
  /**
   * 截止日期
   */
  private String endBillDate;

  public String getBillDate() {
    return billDate;
  }

  public void setBillDate(String billDate) {
    this.billDate = billDate;
  }

  public String getDiffType() {
    return diffType;
  }

  public void setDiffType(String diffType) {
    this.diffType = diffType;
  }

  public String getOrderType() {
    return orderType;
  }

  public void setOrderType(String orderType) {
    this.orderType = orderType;
  }

  public String getBusiId() {
    return busiId;
  }

  public void setBusiId(String busiId) {
    this.busiId = busiId;
  }

  public String getPaymentInsId() {
    return paymentInsId;
  }

  public void setPaymentInsId(String paymentInsId) {
    this.paymentInsId = paymentInsId;
  }

  public String getDealFlag() {
    return dealFlag;
  }

  public void setDealFlag(String dealFlag) {
    this.dealFlag = dealFlag;
  }

  public String getStartBillDate() {
    return startBillDate;
  }

  public void setStartBillDate(String startBillDate) {
    this.startBillDate = startBillDate;
  }

  public String getEndBillDate() {
    return endBillDate;
  }

  public void setEndBillDate(String endBillDate) {
    this.endBillDate = endBillDate;
  }

  /**
   * Unlike the other query beans, this appends super.toString() after "} ", so the output is the
   * filter fields followed by whatever ReqPage prints for itself.
   */
  @Override
  public String toString() {
    return "BillCompareDiffQueryWebReqBo{" +
        "billDate='" + billDate + '\'' +
        ", diffType='" + diffType + '\'' +
        ", orderType='" + orderType + '\'' +
        ", busiId='" + busiId + '\'' +
        ", paymentInsId='" + paymentInsId + '\'' +
        ", dealFlag='" + dealFlag + '\'' +
        ", startBillDate='" + startBillDate + '\'' +
        ", endBillDate='" + endBillDate + '\'' +
        "} " + super.toString();
  }
}
