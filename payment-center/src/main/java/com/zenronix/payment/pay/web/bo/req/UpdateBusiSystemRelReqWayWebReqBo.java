/*
 * Carries the data for changing a business system's request way and cashier template, keyed by
 * busiId, together with the acting operator. All accessors store and return values unchanged.
 */
package com.zenronix.payment.pay.web.bo.req;

import java.io.Serializable;

public class UpdateBusiSystemRelReqWayWebReqBo implements Serializable {
    private static final long serialVersionUID = 4435973095665287131L;

    /*应用标识*/
    private String busiId;
    /*前台服务标识（请求方式）*/
    private String reqWay;
    /*收银台模板接口（form）*/
    private String cashierTemplate;
    /**
     * The field is named OperId with a capital O, while its getter and setter use operId.
     * Getter-based tools therefore see a property named operId, whereas field-based tools and
     * toString use OperId.
     */
    private String OperId;

    public String getBusiId() {
        return busiId;
    }

    public void setBusiId(String busiId) {
        this.busiId = busiId;
    }

    public String getReqWay() {
        return reqWay;
    }

    public void setReqWay(String reqWay) {
        this.reqWay = reqWay;
    }

    public String getCashierTemplate() {
        return cashierTemplate;
    }

    public void setCashierTemplate(String cashierTemplate) {
        this.cashierTemplate = cashierTemplate;
    }

    public String getOperId() {
        return OperId;
    }

    public void setOperId(String operId) {
        // No this prefix is needed because Java names are case-sensitive, so the parameter operId
        // does not shadow the field OperId.
        OperId = operId;
    }

    @Override
    public String toString() {
        return "UpdateBusiSystemRelReqWayWebReqBo{" +
                "busiId='" + busiId + '\'' +
                ", reqWay='" + reqWay + '\'' +
                ", cashierTemplate='" + cashierTemplate + '\'' +
                ", OperId='" + OperId + '\'' +
                '}';
    }
}
