/*
 * Refund result returned to callers, adding a result code and message, the channel transaction id,
 * trade time and pay method to the fields of PayProBaseRspBo. It has no logic beyond accessors and
 * a toString that also prints the base part.
 */
package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

/**
 * 退款响应Bo
 */

public class PayProOrderRefundAbilityRspBo extends PayProBaseRspBo {

    /**
     * Fixed serialization version; changing it breaks deserialization of previously written
     * instances.
     */
    private static final long serialVersionUID = -469838810996254667L;

    /**
     * 响应结果  0成功  1失败
     **/
    private String resultCode;

    /**
     * 响应结果详细描述
     **/
    private String resultMsg;

    /**
     * 支付渠道流水号
     **/
    private String transactionsId;

    /**
     * 交易时间
     **/
    private String tradeTime;

    /**
     * 支付方式
     **/
    private String payMethod;

    /**
     * The code is text, so a success check must compare with the string "0". An unset code is null
     * and matches neither documented value.
     */
    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public String getTransactionsId() {
        return transactionsId;
    }

    public void setTransactionsId(String transactionsId) {
        this.transactionsId = transactionsId;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    @Override
    public String toString() {
        // Output ends with super.toString() after the closing brace, for example
        // PayProOrderRefundAbilityRspBo{resultCode='0', ...} followed by the base class's text.
        return "PayProOrderRefundAbilityRspBo{" +
                "resultCode='" + resultCode + '\'' +
                ", resultMsg='" + resultMsg + '\'' +
                ", transactionsId='" + transactionsId + '\'' +
                ", tradeTime='" + tradeTime + '\'' +
                ", payMethod='" + payMethod + '\'' +
                "} " + super.toString();
    }
}
