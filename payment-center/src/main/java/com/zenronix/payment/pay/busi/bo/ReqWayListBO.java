/*
 * Serializable pair of a request way code and its display name, with plain getters and setters and
 * no validation.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

public class ReqWayListBO implements Serializable {

    private static final long serialVersionUID = -650365071371301746L;

    /**
     * 请求方式
     */
    private String reqWay;
    /**
     * 请求方式名称
     */
    private String reqWayName;

    public String getReqWay() {
        return reqWay;
    }

    public void setReqWay(String reqWay) {
        this.reqWay = reqWay;
    }

    public String getReqWayName() {
        return reqWayName;
    }

    public void setReqWayName(String reqWayName) {
        this.reqWayName = reqWayName;
    }

    @Override
    public String toString() {
        // super.toString() here is Object's version, so the output ends with the class name and a
        // hash code rather than more fields.
        return "ReqWayListBO [reqWay=" + reqWay + ", reqWayName=" + reqWayName + ", toString()=" + super.toString()
                + "]";
    }

}
