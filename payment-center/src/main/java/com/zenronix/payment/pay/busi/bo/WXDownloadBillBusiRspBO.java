/*
 * Response for a bill download, adding the bill content as one string on top of the fields from
 * BaseRspInfoBO.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

public class WXDownloadBillBusiRspBO extends BaseRspInfoBO {

  private static final long serialVersionUID = -8099304330642364707L;

  /** 账单内容 */
  private String billContent;

  public String getBillContent() {
    return billContent;
  }

  public void setBillContent(String billContent) {
    this.billContent = billContent;
  }

  @Override
  public String toString() {
    // Embeds the whole bill content in the returned text.
    return "WXDownloadBillBusiRspBO [billContent=" + billContent + ", toString()=" + super.toString()
        + "]";
  }

}
