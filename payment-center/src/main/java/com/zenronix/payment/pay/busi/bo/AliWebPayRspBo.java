/*
 * Response of an Alipay instant web payment: a form body, a pay status code and the payment order
 * id.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

/**
 * 支付宝即时交易rspbo
 */

public class AliWebPayRspBo extends BaseRspInfoBO {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -2478367408813189633L;

    /**表单内容*/
    private String body;
    /**支付方式(1,异步通知,2,调用query接口)*/
    private String payStatus;
    /**支付流水号*/
    private String payOrderId;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    /**
     * No toString is overridden here, so logging an instance uses whatever BaseRspInfoBO or Object
     * provides.
     */
    public String getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }
}
