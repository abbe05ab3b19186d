/*
 * Serializable result object describing one payment transaction: ids at several levels (pay order,
 * order, acquiring institution, merchant, platform merchant number), the method and amount, two
 * external serial numbers, status, timestamps and a message. It holds no logic; each getter
 * returns its field and each setter overwrites it, so unset fields stay null. toString lists the
 * fields in declaration order and quotes each String one.
 */
package com.zenronix.payment.bill.busi.bo;

import java.io.Serializable;
import java.util.Date;

public class QueryPayTransRspBO implements Serializable {

    private static final long serialVersionUID = 700835680309857624L;

    private String payOrderId;              //支付单标识
    private Long orderId;                   //订单标识
    private Long busiId;                   //收单机构标识
    private Long merchantId;                  //商户标识
    /**
     * A numeric code whose values are not defined in this class.
     */
    private Long payMethod;                  //支付方式
    /**
     * A boxed Long, so null can mark a missing amount separately from zero; no unit or scale is
     * set here.
     */
    private Long payFee;                     //支付金额
    private String payNotifyTransId;         //支付平台交易流水号
    private String exchangeId;               //支付机构交易流水号
    /**
     * Kept as a String while createTime and updateTime are Date values, so its format is whatever
     * the producer wrote and nothing here parses it.
     */
    private String tradeTime;                //支付实际交易时间
    private Date createTime;                 //创建时间
    private String orderStatus;               //支付单状态
    private Date updateTime;                 //最后更新时间
    private String payMsg;                   //支付信息
    private String transMerchant;             //平台商户号

    /**
     * A null String field prints as 'null' inside quotes, and Date fields use Date.toString, whose
     * output depends on the default time zone.
     */
    @Override
    public String toString() {
        return "QueryPayTransRspBO{" +
                "payOrderId='" + payOrderId + '\'' +
                ", orderId=" + orderId +
                ", busiId=" + busiId +
                ", merchantId=" + merchantId +
                ", payMethod=" + payMethod +
                ", payFee=" + payFee +
                ", payNotifyTransId='" + payNotifyTransId + '\'' +
                ", exchangeId='" + exchangeId + '\'' +
                ", tradeTime='" + tradeTime + '\'' +
                ", createTime=" + createTime +
                ", orderStatus='" + orderStatus + '\'' +
                ", updateTime=" + updateTime +
                ", payMsg='" + payMsg + '\'' +
                ", transMerchant='" + transMerchant + '\'' +
                '}';
    }

    /**
     * Declared before the other accessors but behaves the same way, a plain read and write of the
     * field.
     */
    public String getTransMerchant() {
        return transMerchant;
    }

    public void setTransMerchant(String transMerchant) {
        this.transMerchant = transMerchant;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public Long getBusiId() {
        return busiId;
    }

    public void setBusiId(Long busiId) {
        this.busiId = busiId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(Long payMethod) {
        this.payMethod = payMethod;
    }

    public Long getPayFee() {
        return payFee;
    }

    public void setPayFee(Long payFee) {
        this.payFee = payFee;
    }

    public String getPayNotifyTransId() {
        return payNotifyTransId;
    }

    public void setPayNotifyTransId(String payNotifyTransId) {
        this.payNotifyTransId = payNotifyTransId;
    }

    public String getExchangeId() {
        return exchangeId;
    }

    public void setExchangeId(String exchangeId) {
        this.exchangeId = exchangeId;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getPayMsg() {
        return payMsg;
    }

    public void setPayMsg(String payMsg) {
        this.payMsg = payMsg;
    }
}
