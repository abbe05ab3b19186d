/*
 * Holds one business system's record: identity (busiId, busiCode, busiName), a state and call
 * type, key material for signing and RSA, contact details, a notify URL, an encrypt setting and
 * audit columns. It is a plain mutable bean whose setters store values unchanged. No validation,
 * key parsing or encryption happens here, and toString renders every one of the eighteen fields.
 */
package com.zenronix.payment.pay.dao.po;

import java.io.Serializable;
import java.util.Date;

/**
 * 业务系统信息 (P_INFO_BUSI_SYSTEM)
 */
public class BusiSystemInfoPO implements Serializable {

    /**
     * Kept fixed so serialized instances survive recompilation; changing it breaks deserialization
     * of older copies.
     */
    private static final long serialVersionUID = 2271295680500915431L;

    private Long busiId;
    private String busiCode;
    private String busiName;
    /**
     * state is a free String, and its allowed values are not defined in this class, so it accepts
     * anything, including null.
     */
    private String state;
    /**
     * Boxed Integer, so null (unset) differs from 0, and unboxing a null value into an int throws
     * NullPointerException.
     */
    private Integer callType;
    /**
     * The key fields are held as Strings exactly as set, with no decoding or format check; their
     * encoding is decided by the code that reads and writes them.
     */
    private String rsaPublicKey;
    private String rsaPrivateKey;
    private String signKey;
    private String contactPerson;
    private String contactTel;
    private String contactEmail;
    /**
     * Stored as given; nothing here checks that it is a well-formed URL.
     */
    private String notifyUrl;
    /**
     * encrypt is a String setting whose values are not interpreted by this class.
     */
    private String encrypt;
    private String createOperId;
    private Date createTime;
    private String updateOperId;
    private Date updateTime;
    private String remark;

    public Long getBusiId() {
        return busiId;
    }

    public void setBusiId(Long busiId) {
        this.busiId = busiId;
    }

    public String getBusiCode() {
        return busiCode;
    }

    public void setBusiCode(String busiCode) {
        this.busiCode = busiCode;
    }

    public String getBusiName() {
        return busiName;
    }

    public void setBusiName(String busiName) {
        this.busiName = busiName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public Integer getCallType() {
        return callType;
    }

    public void setCallType(Integer callType) {
        this.callType = callType;
    }

    public String getRsaPublicKey() {
        return rsaPublicKey;
    }

    public void setRsaPublicKey(String rsaPublicKey) {
        this.rsaPublicKey = rsaPublicKey;
    }

    public String getRsaPrivateKey() {
        return rsaPrivateKey;
    }

    public void setRsaPrivateKey(String rsaPrivateKey) {
        this.rsaPrivateKey = rsaPrivateKey;
    }

    public String getSignKey() {
        return signKey;
    }

    public void setSignKey(String signKey) {
        this.signKey = signKey;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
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

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getEncrypt() {
        return encrypt;
    }

    public void setEncrypt(String encrypt) {
        this.encrypt = encrypt;
    }

    public String getCreateOperId() {
        return createOperId;
    }

    public void setCreateOperId(String createOperId) {
        this.createOperId = createOperId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getUpdateOperId() {
        return updateOperId;
    }

    public void setUpdateOperId(String updateOperId) {
        this.updateOperId = updateOperId;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public String toString() {
        // Concatenates the fields in declaration order, quoting Strings and leaving busiId,
        // callType and the two Dates unquoted; a null String appears as 'null'.
        return "BusiSystemInfoPO{" +
                "busiId=" + busiId +
                ", busiCode='" + busiCode + "'" +
                ", busiName='" + busiName + "'" +
                ", state='" + state + "'" +
                ", callType=" + callType +
                ", rsaPublicKey='" + rsaPublicKey + "'" +
                ", rsaPrivateKey='" + rsaPrivateKey + "'" +
                ", signKey='" + signKey + "'" +
                ", contactPerson='" + contactPerson + "'" +
                ", contactTel='" + contactTel + "'" +
                ", contactEmail='" + contactEmail + "'" +
                ", notifyUrl='" + notifyUrl + "'" +
                ", encrypt='" + encrypt + "'" +
                ", createOperId='" + createOperId + "'" +
                ", createTime=" + createTime +
                ", updateOperId='" + updateOperId + "'" +
                ", updateTime=" + updateTime +
                ", remark='" + remark + "'" +
                '}';
    }
}
