/*
 * Serializable query request that identifies an order by business ID, business code, external
 * order number and original total order number. It also carries the creator, the request way and
 * the order type. All seven are independent nullable strings that the class neither validates nor
 * defaults. There is no equals or hashCode, so two instances with identical fields still compare
 * unequal and hash by identity.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

public class ExternalQueryAbilityReqBo implements Serializable {
    private static final long serialVersionUID = -6364220345411328158L;

    private String busiId;//业务标识
    private String busiCode;//业务流水号
    private String outOrderId;//外部订单号
    /**
     * Stored apart from outOrderId, and nothing in this class links or cross-checks the two.
     */
    private String oriOrderId;//原总订单号
    private String createOperId;//创建人
    private String reqWay;//请求方式
    private String orderType;//订单类型

    public String getBusiId() {
        return busiId;
    }

    public void setBusiId(String busiId) {
        this.busiId = busiId;
    }

    public String getOutOrderId() {
        return outOrderId;
    }

    public void setOutOrderId(String outOrderId) {
        this.outOrderId = outOrderId;
    }

    public String getOriOrderId() {
        return oriOrderId;
    }

    public void setOriOrderId(String oriOrderId) {
        this.oriOrderId = oriOrderId;
    }

    public String getCreateOperId() {
        return createOperId;
    }

    public void setCreateOperId(String createOperId) {
        this.createOperId = createOperId;
    }


    public String getReqWay() {
        return reqWay;
    }

    public void setReqWay(String reqWay) {
        this.reqWay = reqWay;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getBusiCode() {
        return busiCode;
    }

    public void setBusiCode(String busiCode) {
        this.busiCode = busiCode;
    }



    @Override
    public String toString() {
        // Prints fields in declaration order, which differs from the order of the accessors above,
        // with each value wrapped in single quotes.
        return "ExternalQueryAbilityReqBo{" +
                "busiId='" + busiId + '\'' +
                ", busiCode='" + busiCode + '\'' +
                ", outOrderId='" + outOrderId + '\'' +
                ", oriOrderId='" + oriOrderId + '\'' +
                ", createOperId='" + createOperId + '\'' +
                ", reqWay='" + reqWay + '\'' +
                ", orderType='" + orderType + '\'' +
                '}';
    }
}
