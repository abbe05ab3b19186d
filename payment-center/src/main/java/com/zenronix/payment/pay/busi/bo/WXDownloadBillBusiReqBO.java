/*
 * Carries the parameters for a bill download request: app id, merchant id, key, sub-merchant id
 * and the bill date, all as plain strings with no checks.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

public class WXDownloadBillBusiReqBO implements Serializable {
  private static final long serialVersionUID = -5685507347811437612L;

  /** 应用Id */
  private String appid;

  /** 商户Id */
  private String mchid;

  /** key */
  private String key;

  /** 公众号子商户号ID */
  private String subMchId;

  /** 商户账单时间 格式：yyyyMMdd */
  private String billDate;

  public String getAppid() {
    return appid;
  }

  public String getMchid() {
    return mchid;
  }

  public String getKey() {
    return key;
  }

  public String getSubMchId() {
    return subMchId;
  }

  public String getBillDate() {
    return billDate;
  }

  public void setAppid(String appid) {
    this.appid = appid;
  }

  public void setMchid(String mchid) {
    this.mchid = mchid;
  }

  public void setKey(String key) {
    this.key = key;
  }

  public void setSubMchId(String subMchId) {
    this.subMchId = subMchId;
  }

  public void setBillDate(String billDate) {
    // The date is stored as a raw string; nothing here checks the yyyyMMdd form, so a value with
    // separators passes through unchanged.
    this.billDate = billDate;
  }

  @Override
  public String toString() {
    // Prints every field, key included, as given, followed by Object's class name and identity
    // hash.
    return "WXDownloadBillBusiReqBO [appid=" + appid + ", mchid=" + mchid + ", key=" + key
        + ", subMchId=" + subMchId + ", billDate=" + billDate + ", toString()=" + super.toString()
        + "]";
  }

}
