/*
 * Top-level request for adding a merchant: name and short name, status flag, contact phone and
 * email, logo and authorization URLs, creator, remark and two nested lists. infoBusiList pairs
 * each business system id with the request ways allowed for it. infoPaymentInsList names each
 * payment institution with its rule parameters and payment methods. Every accessor reads or writes
 * its field directly with no checks, so the caller decides which parts are filled.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;
import java.util.List;

public class AddInfoMerchantReqBo implements Serializable {
    /**
     * An explicit UID keeps serialized instances compatible as long as the value is unchanged.
     * Editing it breaks deserialization of earlier forms.
     */
    private static final long serialVersionUID = -3626805431847739696L;
    //商户名称
    private String   merchantName;
    //商户简称
    private String    merchantNameAbb;
    //状态
    private String	  flag;
    //联系人电话
    private String	  contactTel;
    //联系人邮箱
    private String	 contactEmail;
    //商户图标地址
    private String	  mcLogoPicUrl;
    //授权地址
    private String	   authorizeUrl;
    //创建用户
    private String	  createOperId;
    //备注
    private String	 remark;
    //商户与其对应的支持业务列表
    private List<AddInfoMerchantBusiSysBo> infoBusiList;
    //商户取的对应的支付接口
    private List<AddInfoMerchantPaymentInsBo> infoPaymentInsList;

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

    public String getCreateOperId() {
        return createOperId;
    }

    public void setCreateOperId(String createOperId) {
        this.createOperId = createOperId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<AddInfoMerchantBusiSysBo> getInfoBusiList() {
        return infoBusiList;
    }

    /**
     * Stores the caller's list as given. null and an empty list stay distinct, so code reading
     * this request must handle both.
     */
    public void setInfoBusiList(List<AddInfoMerchantBusiSysBo> infoBusiList) {
        this.infoBusiList = infoBusiList;
    }

    public List<AddInfoMerchantPaymentInsBo> getInfoPaymentInsList() {
        return infoPaymentInsList;
    }

    /**
     * Like infoBusiList, the payment institution list is shared by reference, not copied.
     */
    public void setInfoPaymentInsList(List<AddInfoMerchantPaymentInsBo> infoPaymentInsList) {
        this.infoPaymentInsList = infoPaymentInsList;
    }

    @Override
    public String toString() {
        // A single call dumps the whole tree, because the nested lists expand through their
        // elements' toString. For example, one business with id 1 and ways a and b renders as
        // infoBusiList=[AddInfoMechartBusiSysBo{busiId='1', reqWayList=[a, b]}]. Contact phone and
        // email appear in full.
        return  "AddInfoMerchantReqBo{" +
                "merchantName='" + merchantName + '\'' +
                ", merchantNameAbb='" + merchantNameAbb + '\'' +
                ", flag='" + flag + '\'' +
                ", contactTel='" + contactTel + '\'' +
                ", contactEmail='" + contactEmail + '\'' +
                ", mcLogoPicUrl='" + mcLogoPicUrl + '\'' +
                ", authorizeUrl='" + authorizeUrl + '\'' +
                ", createOperId='" + createOperId + '\'' +
                ", remark='" + remark + '\'' +
                ", infoBusiList=" + infoBusiList +
                ", infoPaymentInsList=" + infoPaymentInsList +
                '}';
    }
}
