/*
 * Serializable request holding an external order number, an openId, a business code and a request
 * way. All four are strings with no validation or defaults, so unset fields stay null.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

public class AppetOrderAbilityReqBo implements Serializable {
    private static final long serialVersionUID = -4022960908037334001L;
    private String outOrderId; //外部订单号
    private String openId;//openId
    private String busiCode;//业务流水号



    /**
     * Unlike its neighbours, this field has no inline note. It is only stored and echoed by
     * toString.
     */
    private String reqWay;

    public String getReqWay() {
        return reqWay;
    }

    public void setReqWay(String reqWay) {
        this.reqWay = reqWay;
    }

    public String getOutOrderId() {
        return outOrderId;
    }

    public void setOutOrderId(String outOrderId) {
        this.outOrderId = outOrderId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getBusiCode() {
        return busiCode;
    }

    public void setBusiCode(String busiCode) {
        this.busiCode = busiCode;
    }



    @Override
    public String toString() {
        // Null fields print as 'null' inside quotes, so in logs they look the same as the literal
        // text null.
        return "AppetOrderAbilityReqBo{" +
                "outOrderId='" + outOrderId + '\'' +
                ", openId='" + openId + '\'' +
                ", busiCode='" + busiCode + '\'' +
                ", reqWay='" + reqWay + '\'' +
                '}';
    }
}
