/*
 * Carries one payment-rule parameter record as text and inherits from BaseRspInfoBO. Values enter
 * through the setters and leave through the getters or toString. The fields are the only state,
 * and no call order is required. Any field a caller never sets stays null.
 */
package com.zenronix.payment.pay.web.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

/**
 * Plain string bean. Every field, including both timestamps, is a String, and the setters store
 * values as given with no parsing, trimming or null check.
 */
public class PayRuleParaBoStr extends BaseRspInfoBO {

    /**
     * A negative serialVersionUID is valid. Keep it unchanged so already serialized instances
     * still deserialize.
     */
    private static final long serialVersionUID = -73043165612373684L;
    /**
     * Nothing here ties this id to paymentInsName, so the caller has to set both from the same
     * source to keep them matching.
     */
    private String paymentInsId;
    private String parameterCode;
    private String parameterName;
    private String parameterMemo;
    private String storeType;
    /**
     * noNeedInput and noNeedInputName are stored independently, as are storeType and
     * storeTypeName, and no setter checks that a code agrees with its display name.
     */
    private String noNeedInput;
    private String noNeedInputName;
    private String createOperId;
    /**
     * No date format is enforced here, so producer and consumer must agree on one.
     */
    private String createTime;
    private String updateOperId;
    /**
     * Since timestamps are plain strings, comparing two of them with compareTo orders them by
     * characters, not by time, unless every writer uses one fixed-width format.
     */
    private String updateTime;
    private String remark;
    /**
     * Because id is a String, it has no numeric range or overflow. An empty string and null are
     * both accepted and stay different.
     */
    private String id;
    private String paymentInsName;
    private String storeTypeName;

    /**
     * Strings are immutable, so handing back the field itself lets callers read the value but
     * never change this object's state through it.
     */
    public String getPaymentInsId() {
        return paymentInsId;
    }

    public void setPaymentInsId(String paymentInsId) {
        this.paymentInsId = paymentInsId;
    }

    public String getParameterCode() {
        return parameterCode;
    }

    public void setParameterCode(String parameterCode) {
        this.parameterCode = parameterCode;
    }

    public String getParameterName() {
        return parameterName;
    }

    public void setParameterName(String parameterName) {
        this.parameterName = parameterName;
    }

    public String getParameterMemo() {
        return parameterMemo;
    }

    public void setParameterMemo(String parameterMemo) {
        this.parameterMemo = parameterMemo;
    }

    public String getStoreType() {
        return storeType;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public String getNoNeedInput() {
        return noNeedInput;
    }

    public void setNoNeedInput(String noNeedInput) {
        this.noNeedInput = noNeedInput;
    }

    public String getNoNeedInputName() {
        return noNeedInputName;
    }

    public void setNoNeedInputName(String noNeedInputName) {
        this.noNeedInputName = noNeedInputName;
    }

    public String getCreateOperId() {
        return createOperId;
    }

    public void setCreateOperId(String createOperId) {
        this.createOperId = createOperId;
    }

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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPaymentInsName() {
        return paymentInsName;
    }

    public void setPaymentInsName(String paymentInsName) {
        this.paymentInsName = paymentInsName;
    }

    public String getStoreTypeName() {
        return storeTypeName;
    }

    public void setStoreTypeName(String storeTypeName) {
        this.storeTypeName = storeTypeName;
    }

    /**
     * Lists all twelve fields in declaration order. A null field prints inside quotes, e.g.
     * remark='null', so an unset value looks the same as the literal text "null".
     */
    @Override
    public String toString() {
        // Output ends after remark and leaves out id, paymentInsName and storeTypeName, so two
        // instances that differ only in those three fields print the same text. Each field is
        // concatenated in turn, giving for example paymentInsId='P1', parameterCode='null' when
        // parameterCode is unset.
        return "PayRuleParaBoStr{" +
                "paymentInsId='" + paymentInsId + '\'' +
                ", parameterCode='" + parameterCode + '\'' +
                ", parameterName='" + parameterName + '\'' +
                ", parameterMemo='" + parameterMemo + '\'' +
                ", storeType='" + storeType + '\'' +
                ", noNeedInput='" + noNeedInput + '\'' +
                ", noNeedInputName='" + noNeedInputName + '\'' +
                ", createOperId='" + createOperId + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateOperId='" + updateOperId + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }
}
