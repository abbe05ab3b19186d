/*
 * Paged filter for listing bill check configs: it extends ReqPage for the paging values and adds
 * four String filters, namely payment institution, payment merchant, last download result and
 * effect flag. Each filter is set and read only through its own accessor.
 */
package com.zenronix.payment.pay.web.bo.req;

import com.ohaotian.plugin.base.bo.ReqPage;

public class BillCheckConfigQueryWebReqBo extends ReqPage {

  private static final long serialVersionUID = 151653361204654538L;
  /**
   * 支付机构
   */
  private String paymentInsId;
  /**
   * 支付商户
   */
  private String paymentMchId;
  /**
   * 前一天下载结果
   */
  private String lastResult;
  /**
   * 状态
   */
  private String effFlag;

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

  /**
   * Only the four filter fields are printed; super.toString() is not appended, so nothing that
   * ReqPage contributes appears in the output.
   */
  @Override
  public String toString() {
    return "BillCheckConfigQueryWebReqBo{" +
        "paymentInsId='" + paymentInsId + '\'' +
        ", paymentMchId='" + paymentMchId + '\'' +
        ", lastResult='" + lastResult + '\'' +
        ", effFlag='" + effFlag + '\'' +
        '}';
  }

  public String getEffFlag() {
    return effFlag;
  }

  public void setEffFlag(String effFlag) {
    this.effFlag = effFlag;
  }
}
