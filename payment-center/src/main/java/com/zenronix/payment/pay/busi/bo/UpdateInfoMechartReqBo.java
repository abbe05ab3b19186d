/*
 * Carries a request to update one merchant's profile: its identity, display names, status flag,
 * contact details, logo and authorization URLs, the operator making the change and a remark. It
 * also holds two nested lists, one of business-system entries and one of payment-institution
 * entries. Every field is a plain property with no validation and stays null until its setter is
 * called. Because the class implements Serializable, every element held in the two lists must also
 * be serializable for Java serialization of a populated instance to succeed.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;
import java.util.List;

public class UpdateInfoMechartReqBo implements Serializable{
  /**
   * Fixed serialization version; changing it makes previously serialized instances fail to
   * deserialize with InvalidClassException.
   */
  private static final long serialVersionUID = -1721156683196881419L;
  // 商户id
  private String merchantId;
  // 商户名称
  private String merchantName;
  // 商户名称简称
  private String merchantNameAbb;
  // 商户状态
  private String flag;
  // 联系人手机
  private String contactTel;
  // 联系人邮箱
  private String contactEmail;
  // 商户LOGO地址
  private String mcLogoPicUrl;
  // 授权URL 
  private String authorizeUrl;
  //修改人
  private String updateOperId;
  //备注
  private String remark;
  //商户应用
  private List<UpdateMechartBusiSysBo> infoBusiList;
  //关联的商户入驻的支付机构
  private List<UpdateInfoMechartPaymentInsBo> infoPaymentInsList;

  public String getMcLogoPicUrl() {
    return mcLogoPicUrl;
  }

  public void setMcLogoPicUrl(String mcLogoPicUrl) {
    this.mcLogoPicUrl = mcLogoPicUrl;
  }

  public String getAuthorizeUrl() {
    return authorizeUrl;
  }

  public void setAuthorizeUrl(String authorizeUrl) {
    this.authorizeUrl = authorizeUrl;
  }

  public String getMerchantId() {
    return merchantId;
  }

  public void setMerchantId(String merchantId) {
    this.merchantId = merchantId;
  }

  public String getMerchantName() {
    return merchantName;
  }

  public void setMerchantName(String merchantName) {
    this.merchantName = merchantName;
  }

  public String getMerchantNameAbb() {
    return merchantNameAbb;
  }

  public void setMerchantNameAbb(String merchantNameAbb) {
    this.merchantNameAbb = merchantNameAbb;
  }

  public String getFlag() {
    return flag;
  }

  public void setFlag(String flag) {
    this.flag = flag;
  }

  public String getContactTel() {
    return contactTel;
  }

  public void setContactTel(String contactTel) {
    this.contactTel = contactTel;
  }

  public String getContactEmail() {
    return contactEmail;
  }

  public void setContactEmail(String contactEmail) {
    this.contactEmail = contactEmail;
  }

  public String getUpdateOperId() {
    return updateOperId;
  }

  public void setUpdateOperId(String updateOperId) {
    this.updateOperId = updateOperId;
  }

  public String getRemark() {
    return remark;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  public List<UpdateMechartBusiSysBo> getInfoBusiList() {
    return infoBusiList;
  }

  /**
   * Stores the given list itself, not a copy, so later changes by the caller show up here; null is
   * accepted, and toString then prints infoBusiList=null.
   */
  public void setInfoBusiList(List<UpdateMechartBusiSysBo> infoBusiList) {
    this.infoBusiList = infoBusiList;
  }

  public List<UpdateInfoMechartPaymentInsBo> getInfoPaymentInsList() {
    return infoPaymentInsList;
  }

  public void setInfoPaymentInsList(List<UpdateInfoMechartPaymentInsBo> infoPaymentInsList) {
    this.infoPaymentInsList = infoPaymentInsList;
  }

  @Override
  public String toString() {
    // String fields are wrapped in single quotes while the two lists are not, so a null merchantId
    // prints as merchantId='null'; each list prints through List.toString, which calls its
    // elements' own toString.
    return "UpdateInfoMechartReqBo{" + "merchantId='" + merchantId + '\'' + ", merchantName='"
        + merchantName + '\'' + ", merchantNameAbb='" + merchantNameAbb + '\'' + ", flag='" + flag
        + '\'' + ", contactTel='" + contactTel + '\'' + ", contactEmail='" + contactEmail + '\''
        + ", mcLogoPicUrl='" + mcLogoPicUrl + '\'' + ", authorizeUrl='" + authorizeUrl + '\''
        + ", updateOperId='" + updateOperId + '\'' + ", remark='" + remark + '\'' + ", infoBusiList="
        + infoBusiList + ", infoPaymentInsList=" + infoPaymentInsList + '}';
  }
}
