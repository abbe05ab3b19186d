/*
 * Carries the filter values for a paged merchant search: ids, name, type and flag, contact fields,
 * and start and end bounds for the create, update and approve times, plus the operator for each.
 * The class extends ReqPage and adds only private fields with plain accessors. Whatever consumes
 * the object decides how each filter is applied and whether a null means no filter. The time
 * bounds are kept as Strings, so no date parsing or range check happens here, and an end earlier
 * than its start is accepted.
 */
package com.zenronix.payment.pay.dao.po;

import com.ohaotian.plugin.base.bo.ReqPage;

public class MerchantInfoPageReqPO extends ReqPage {
    /**
     * Fixed value; if the class is serialized, changing it makes previously serialized requests
     * fail to deserialize.
     */
    private static final long serialVersionUID = 395411186844867008L;
    //商户ID
    private Long merchantId;
    //主商户ID
    private Long mainMerchantId;
    //商户名称
    private String merchantName;
    //商户类型
    private Integer  merchantType;
    //审批标识
    private String flag;

    //联系人电话
    private String contactTel;
    //联系人邮箱
    private String contactEmail;
    //创建时间，开始
    private String createTimeStart;
    //创建时间，结束
    private String createTimeEnd;

    //创建人
    private String createOperId;
    //修改时间，开始
    private String updateTimeStart;
    //修改时间，结束
    private String updateTimeEnd;
    //修改人
    private String updateOperId;


    //审批时间，开始
    private String approveTimeStart;
    //审批时间，结束
    private String approveTimeEnd;

    //审批操作人
    private String approveOperId;
    /**
     * Lists only this class's own fields and does not call super.toString, so nothing inherited
     * from ReqPage appears. Strings are quoted, the Long and Integer fields are not, and a null
     * prints as null.
     */
    @Override
    public String toString() {
        return "MerchantInfoPageReqPO{" +
                "merchantId=" + merchantId +
                ", mainMerchantId=" + mainMerchantId +
                ", merchantName='" + merchantName + '\'' +
                ", merchantType=" + merchantType +
                ", flag='" + flag + '\'' +
                ", contactTel='" + contactTel + '\'' +
                ", contactEmail='" + contactEmail + '\'' +
                ", createTimeStart='" + createTimeStart + '\'' +
                ", createTimeEnd='" + createTimeEnd + '\'' +
                ", createOperId='" + createOperId + '\'' +
                ", updateTimeStart='" + updateTimeStart + '\'' +
                ", updateTimeEnd='" + updateTimeEnd + '\'' +
                ", updateOperId='" + updateOperId + '\'' +
                ", approveTimeStart='" + approveTimeStart + '\'' +
                ", approveTimeEnd='" + approveTimeEnd + '\'' +
                ", approveOperId='" + approveOperId + '\'' +
                '}';
    }

    /**
     * merchantId and mainMerchantId are separate filters; nothing here requires or forbids setting
     * both.
     */
    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getMainMerchantId() {
        return mainMerchantId;
    }

    public void setMainMerchantId(Long mainMerchantId) {
        this.mainMerchantId = mainMerchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public Integer getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(Integer merchantType) {
        this.merchantType = merchantType;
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

    public String getCreateTimeStart() {
        return createTimeStart;
    }

    public void setCreateTimeStart(String createTimeStart) {
        this.createTimeStart = createTimeStart;
    }

    public String getCreateTimeEnd() {
        return createTimeEnd;
    }

    public void setCreateTimeEnd(String createTimeEnd) {
        this.createTimeEnd = createTimeEnd;
    }

    public String getCreateOperId() {
        return createOperId;
    }

    public void setCreateOperId(String createOperId) {
        this.createOperId = createOperId;
    }

    public String getUpdateTimeStart() {
        return updateTimeStart;
    }

    public void setUpdateTimeStart(String updateTimeStart) {
        this.updateTimeStart = updateTimeStart;
    }

    public String getUpdateTimeEnd() {
        return updateTimeEnd;
    }

    public void setUpdateTimeEnd(String updateTimeEnd) {
        this.updateTimeEnd = updateTimeEnd;
    }

    public String getUpdateOperId() {
        return updateOperId;
    }

    public void setUpdateOperId(String updateOperId) {
        this.updateOperId = updateOperId;
    }

    /**
     * Returns the raw String exactly as set, with no trimming or parsing.
     */
    public String getApproveTimeStart() {
        return approveTimeStart;
    }

    public void setApproveTimeStart(String approveTimeStart) {
        this.approveTimeStart = approveTimeStart;
    }

    public String getApproveTimeEnd() {
        return approveTimeEnd;
    }

    public void setApproveTimeEnd(String approveTimeEnd) {
        this.approveTimeEnd = approveTimeEnd;
    }

    public String getApproveOperId() {
        return approveOperId;
    }

    public void setApproveOperId(String approveOperId) {
        this.approveOperId = approveOperId;
    }
}
