/*
 * Response for a payment system detail query. It holds the system's code, name, description and
 * audit fields. It also holds the pay method settings as PCodePayMethodBoStr entries and the rule
 * parameters as PayRuleParaBoStr entries. The status fields come from BaseRspInfoBO. It looks like
 * QueryMerchRelBusiAndPaymWebPaymentRspBo but differs in types: times here are strings and the
 * lists use different element classes. Values cannot be copied between the two without conversion.
 */
package com.zenronix.payment.pay.web.bo.rsp;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.web.bo.PCodePayMethodBoStr;
import com.zenronix.payment.pay.web.bo.PayRuleParaBoStr;

import java.util.List;

/**
 * 查询支付系统详情信息WebService端响应返回vo
 */
public class QueryPaymentInsDetailWebRspBo extends BaseRspInfoBO {

    private static final long serialVersionUID = 2204264870511299172L;

    /** 支付系统编号 */
    private String paymentInsId;

    /** 支付系统名称 */
    private String paymentInsName;

    /** 支付系统描述 */
    private String paymentInsMemo;

    /** 创建人ID */
    private String createOperId;

    /** 创建时间 */
    private String createTime;

    /** 修改人ID */
    private String updateOperId;

    /** 修改时间 */
    private String updateTime;

    /** 备注 */
    private String remark;

    /** 支付方式配置信息 */
    private List<PCodePayMethodBoStr> payMethodList;

    /** 支付系统配置参数信息 */
    private List<PayRuleParaBoStr> payRuleParaList;

    /**
     * The system code is returned as stored; nothing here checks that it matches the entries in
     * either list.
     */
    public String getPaymentInsId() {
        return paymentInsId;
    }

    public void setPaymentInsId(String paymentInsId) {
        this.paymentInsId = paymentInsId;
    }

    public String getPaymentInsName() {
        return paymentInsName;
    }

    public void setPaymentInsName(String paymentInsName) {
        this.paymentInsName = paymentInsName;
    }

    public String getPaymentInsMemo() {
        return paymentInsMemo;
    }

    public void setPaymentInsMemo(String paymentInsMemo) {
        this.paymentInsMemo = paymentInsMemo;
    }

    public String getCreateOperId() {
        return createOperId;
    }

    public void setCreateOperId(String createOperId) {
        this.createOperId = createOperId;
    }

    /**
     * createTime and updateTime are returned as the strings the builder set; no parsing or
     * formatting happens in this class.
     */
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

    /**
     * Returns the pay method list by reference; adding or removing entries through it changes this
     * response.
     */
    public List<PCodePayMethodBoStr> getPayMethodList() {
        return payMethodList;
    }

    public void setPayMethodList(List<PCodePayMethodBoStr> payMethodList) {
        this.payMethodList = payMethodList;
    }

    public List<PayRuleParaBoStr> getPayRuleParaList() {
        return payRuleParaList;
    }

    /**
     * Stores the given list without copying; null is accepted and prints as "null".
     */
    public void setPayRuleParaList(List<PayRuleParaBoStr> payRuleParaList) {
        this.payRuleParaList = payRuleParaList;
    }

    @Override
    public String toString() {
        // Prints the quoted string fields, then both lists, each expanded by List.toString;
        // BaseRspInfoBO fields are left out because super.toString() is not called.
        return "QueryPaymentInsDetailWebRspBo{" +
                "paymentInsId='" + paymentInsId + '\'' +
                ", paymentInsName='" + paymentInsName + '\'' +
                ", paymentInsMemo='" + paymentInsMemo + '\'' +
                ", createOperId='" + createOperId + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateOperId='" + updateOperId + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", remark='" + remark + '\'' +
                ", payMethodList=" + payMethodList +
                ", payRuleParaList=" + payRuleParaList +
                '}';
    }
}
