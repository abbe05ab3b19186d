/*
 * Pairs a request way with a cashier template value, both plain strings with no validation.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

/**
 * 添加接入业务系统信息请求对象
 */
public class AddInfoBusiSystemReqAndTempBo  implements Serializable {

    /**
     * Explicit, so the serialized form is not tied to a UID that the compiler computes.
     */
    private static final long serialVersionUID = -5011478957287747266L;
    //请求方式
    private String  reqWay;
    //收银系统模板
    private  String cashierTemplate;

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

    @Override
    public String toString() {
        // Both values are single-quoted, so a null field shows as 'null'.
        return "AddInfoBusiSystemReqAndTempBo{" +
                "reqWay='" + reqWay + '\'' +
                ", cashierTemplate='" + cashierTemplate + '\'' +
                '}';
    }
}
