/*
 * Pairs a reqWay value with its reqWayName in a mutable Serializable bean whose toString prints
 * both fields.
 */
package com.zenronix.payment.pay.web.bo;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
 * removing a field changes it.
 */
public class ReqWayListBO implements Serializable {

    private String reqWay;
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
        return "ReqWayListBO{" +
                "reqWay='" + reqWay + '\'' +
                ", reqWayName='" + reqWayName + '\'' +
                '}';
    }
}
