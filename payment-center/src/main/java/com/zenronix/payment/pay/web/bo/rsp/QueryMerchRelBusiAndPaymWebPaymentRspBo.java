/*
 * One payment system entry in a sub-merchant lookup: its code, name and description, audit fields,
 * the merchant's configured pay methods, and the system's parameter entries. Instances sit in the
 * paymentInsList of QueryMerchRelBusiAndPaymWebRspBo, so the class implements Serializable
 * directly and has no response status fields. Unlike its sibling beans, createTime and updateTime
 * are java.util.Date here. Formatting is left to whoever reads or prints them.
 */
package com.zenronix.payment.pay.web.bo.rsp;

import com.zenronix.payment.pay.web.bo.CodePayMethodStr;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 用户查询子商户对应支付系统信息响应返回vo
 */
public class QueryMerchRelBusiAndPaymWebPaymentRspBo implements Serializable {

    private static final long serialVersionUID = 4727394582111535129L;

    /** 支付系统编码 */
    private String paymentInsId;

    /** 支付系统名称 */
    private String paymentInsName;

    /** 支付系统描述 */
    private String paymentInsMemo;

    /** 创建人ID */
    private String createOperId;

    /** 创建时间 */
    private Date createTime;

    /** 更新人ID */
    private String updateOperId;

    /** 更新时间 */
    private Date updateTime;

    /** 备注 */
    private String remark;

    /** 商户配置的支付方式列表 */
    private List<CodePayMethodStr> methodList;

    /** 支付系统参数信息 */
    private List<QueryInfoMechartParaAttrRspBo> payParaList;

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
     * Returns the stored Date object itself; since Date is mutable, changing it through this
     * reference also changes the bean's value.
     */
    public Date getCreateTime() {
        return createTime;
    }

    /**
     * Keeps the given Date reference without copying, so later changes the caller makes to that
     * Date also alter this bean.
     */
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


    /**
     * The merchant's configured pay methods, returned by reference and possibly null.
     */
    public List<CodePayMethodStr> getMethodList() {
        return methodList;
    }

    public void setMethodList(List<CodePayMethodStr> methodList) {
        this.methodList = methodList;
    }

    /**
     * Parameter entries of type QueryInfoMechartParaAttrRspBo, kept apart from methodList; nothing
     * here checks that either list matches paymentInsId.
     */
    public List<QueryInfoMechartParaAttrRspBo> getPayParaList() {
        return payParaList;
    }

    public void setPayParaList(List<QueryInfoMechartParaAttrRspBo> payParaList) {
        this.payParaList = payParaList;
    }

    @Override
    public String toString() {
        // Dates are printed through Date.toString, in the JVM's default time zone and without
        // quotes, while string fields are quoted.
        return "QueryMerchRelBusiAndPaymWebPaymentRspBo{" +
                "paymentInsId='" + paymentInsId + '\'' +
                ", paymentInsName='" + paymentInsName + '\'' +
                ", paymentInsMemo='" + paymentInsMemo + '\'' +
                ", createOperId='" + createOperId + '\'' +
                ", createTime=" + createTime +
                ", updateOperId='" + updateOperId + '\'' +
                ", updateTime=" + updateTime +
                ", remark='" + remark + '\'' +
                ", methodList=" + methodList +
                ", payParaList=" + payParaList +
                '}';
    }
}
