/*
 * One request way entry: the request way code, its display name, and the cashier template type
 * bound to it. All three are strings and are stored with no checks.
 */
package com.zenronix.payment.pay.web.bo.rsp;

import java.io.Serializable;

public class QueryInfoBusiSystemReqWayWebBo implements Serializable {

    private static final long serialVersionUID = -7799224454187333225L;

    /** 支付请求渠道值 */
    private String reqWay;

    /** 支付请求渠道值对应的中文名称 */
    private String reqWayName;

    /** 支付渠道绑定的模板类型 */
    private String cashierTemplate;

    public String getReqWay() {
        return reqWay;
    }

    public void setReqWay(String reqWay) {
        this.reqWay = reqWay;
    }

    /**
     * cashierTemplate shares its name with the field in QueryCashierPayMethodNewServiceRspBo, but
     * nothing in this class links or validates the two.
     */
    public String getCashierTemplate() {
        return cashierTemplate;
    }

    public void setCashierTemplate(String cashierTemplate) {
        this.cashierTemplate = cashierTemplate;
    }

    public String getReqWayName() {
        return reqWayName;
    }

    /**
     * The display name is set independently of reqWay, so the builder has to keep the pair
     * consistent.
     */
    public void setReqWayName(String reqWayName) {
        this.reqWayName = reqWayName;
    }

    @Override
    public String toString() {
        // Prints fields in declaration order, so cashierTemplate comes last even though its getter
        // comes earlier.
        return "QueryInfoBusiSystemReqWayWebBo{" +
                "reqWay='" + reqWay + '\'' +
                ", reqWayName='" + reqWayName + '\'' +
                ", cashierTemplate='" + cashierTemplate + '\'' +
                '}';
    }
}
