/*
 * Result of querying an Alipay payment: the payment order id, the notify transaction id, a status,
 * a message and the trade time, all as strings on top of BaseRspInfoBO.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

/**
 * 支付宝返回结果
 *
 */
public class AliPayQueryRspBo extends BaseRspInfoBO {

    private static final long serialVersionUID = -1794996038621271559L;

    private String payOrderId;

    private String payNotifyTransId;

    /**
     * payStatus is a free string, and no set of allowed values is enforced here.
     */
    private String payStatus;

    private String msg;

    /**
     * tradeTime is stored as text rather than a Date, so its format is whatever the setter was
     * given, and readers must parse it themselves.
     */
    private String tradeTime;

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public String getPayNotifyTransId() {
        return payNotifyTransId;
    }

    public void setPayNotifyTransId(String payNotifyTransId) {
        this.payNotifyTransId = payNotifyTransId;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Inherited fields are not included in the output, because super.toString() is not called.
     */
    @Override
    public String toString() {
        return "AliPayQueryRspBo{" +
                "payOrderId='" + payOrderId + '\'' +
                ", payNotifyTransId='" + payNotifyTransId + '\'' +
                ", payStatus='" + payStatus + '\'' +
                ", msg='" + msg + '\'' +
                ", tradeTime='" + tradeTime + '\'' +
                '}';
    }
}
