/*
 * Response bean for a cashier template query. It carries the template's type, display name and
 * link, the request way the template is bound to, audit fields, and the list of pay methods the
 * merchant has configured. It extends BaseRspInfoBO, so the response status fields defined there
 * travel with these values. Every field is set by whoever builds the response, and no method here
 * validates or derives anything. Each code/name pair, such as reqWay and reqWayName or flag and
 * flagName, must therefore be filled together by the caller. Times are kept as strings, not dates.
 */
package com.zenronix.payment.pay.web.bo.rsp;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.web.bo.CodePayMethodStr;

import java.util.List;

/**
 * 查询模板列表信息响应
 */
public class QueryCashierPayMethodNewServiceRspBo extends BaseRspInfoBO {

    /**
     * Fixed stream identifier for Java serialization; changing it makes previously serialized
     * instances of this class fail to deserialize.
     */
    private static final long serialVersionUID = -7357254121193032065L;
    /** 模板类型 */
    private String cashierTemplate;
    /** 模板值对应中文名称 */
    private String cashierTemplateName;

    /** 模板链接 */
    private String cashierTemplateUrl;

    /** 支付请求途径 */
    private String reqWay;

    /** 支付请求途径对应中文名称 */
    private String reqWayName;

    /** 是否基础运营平台独有 */
    private String flag;

    /** 是否基础运营平台独有名称 */
    private String flagName;

    /** 创建时间 */
    private String createTime;

    /** 创建人 */
    private String createOperId;

    /** 最近更新时间 */
    private String updateTime;

    /** 最近更新操作人 */
    private String updateOperId;

    /** 备注 */
    private String remark;

    /** 商户配置的支付方式列表 */
    private List<CodePayMethodStr> codePayMethodList;

    public String getCashierTemplate() {
        return cashierTemplate;
    }

    public void setCashierTemplate(String cashierTemplate) {
        this.cashierTemplate = cashierTemplate;
    }

    public String getCashierTemplateName() {
        return cashierTemplateName;
    }

    public void setCashierTemplateName(String cashierTemplateName) {
        this.cashierTemplateName = cashierTemplateName;
    }

    public String getCashierTemplateUrl() {
        return cashierTemplateUrl;
    }

    public void setCashierTemplateUrl(String cashierTemplateUrl) {
        this.cashierTemplateUrl = cashierTemplateUrl;
    }

    public String getReqWay() {
        return reqWay;
    }

    /**
     * Stores the code only; reqWayName is not looked up from it and needs its own setter call.
     */
    public void setReqWay(String reqWay) {
        this.reqWay = reqWay;
    }

    public String getReqWayName() {
        return reqWayName;
    }

    public void setReqWayName(String reqWayName) {
        this.reqWayName = reqWayName;
    }

    /**
     * flag holds the code only; flagName is set separately, and nothing here keeps the two in
     * step.
     */
    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getFlagName() {
        return flagName;
    }

    public void setFlagName(String flagName) {
        this.flagName = flagName;
    }

    /**
     * Returned exactly as stored; any date format is decided by whoever calls setCreateTime.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateOperId() {
        return createOperId;
    }

    public void setCreateOperId(String createOperId) {
        this.createOperId = createOperId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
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

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes to it show up in
     * this response; null if never set.
     */
    public List<CodePayMethodStr> getCodePayMethodList() {
        return codePayMethodList;
    }

    /**
     * Stores the caller's list reference as is; a null list is accepted and later printed as
     * "null" by toString.
     */
    public void setCodePayMethodList(List<CodePayMethodStr> codePayMethodList) {
        this.codePayMethodList = codePayMethodList;
    }

    @Override
    public String toString() {
        // Lists each field by name and puts string values in single quotes, so an unset field
        // appears as 'null'. codePayMethodList is rendered by List.toString, which prints each
        // CodePayMethodStr through its own toString. Fields from BaseRspInfoBO are left out
        // because super.toString() is not called.
        return "QueryCashierPayMethodNewServiceRspBo{" +
                "cashierTemplate='" + cashierTemplate + '\'' +
                ", cashierTemplateName='" + cashierTemplateName + '\'' +
                ", cashierTemplateUrl='" + cashierTemplateUrl + '\'' +
                ", reqWay='" + reqWay + '\'' +
                ", reqWayName='" + reqWayName + '\'' +
                ", flag='" + flag + '\'' +
                ", flagName='" + flagName + '\'' +
                ", createTime='" + createTime + '\'' +
                ", createOperId='" + createOperId + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", updateOperId='" + updateOperId + '\'' +
                ", remark='" + remark + '\'' +
                ", codePayMethodList=" + codePayMethodList +
                '}';
    }
}
