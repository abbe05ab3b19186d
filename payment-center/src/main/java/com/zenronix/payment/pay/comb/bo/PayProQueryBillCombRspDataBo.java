/*
 * Describes one bill entry as 21 String properties. They cover order identifiers, merchant and
 * business codes, type and status, amounts, times, callback addresses and customer-notification
 * results. Each property is a plain getter/setter pair with no conversion, so numbers and times
 * stay in whatever text form the producer wrote. This type is the element type of the datas list
 * in PayProQueryBillCombRspBo. The class declares no equals or hashCode, so two instances with
 * identical values are still unequal unless they are the same object.
 */
package com.zenronix.payment.pay.comb.bo;

public class PayProQueryBillCombRspDataBo {
    /**
     * Identifiers are held as text even where they may look numeric. String equality is exact, so
     * leading zeros or extra spaces make two ids differ.
     */
    private String orderId;
    private String payOrderId;
    private String outOrderId;
    private String busiCode;
    private String merchantId;
    private String orderType;
    private String orderStatus;
    private String createIpAddress;
    /**
     * The amount is held as text, with no parsing, unit or range check here. A caller summing fees
     * must convert the value and handle null or malformed input itself.
     */
    private String totalFee;
    private String detailName;
    private String outRemark;
    private String reqWay;
    /**
     * Times are raw strings with no enforced format. Sorting them as strings matches time order
     * only if every producer writes the same fixed-width pattern.
     */
    private String createTime;
    private String tradeTime;
    private String redirectUrl;
    private String notifyUrl;
    private String payNotifyTransId;
    /**
     * The three customer-notification fields are independent. Nothing ties a time to a code or a
     * message, so any of them may be null while the others are set.
     */
    private String custNotifyTime;
    private String custNotifyCode;
    private String custNotifyMsg;
    /**
     * Uses the same text form as totalFee. Nothing here compares the two amounts or parses either
     * one.
     */
    private String refundFee;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public String getOutOrderId() {
        return outOrderId;
    }

    public void setOutOrderId(String outOrderId) {
        this.outOrderId = outOrderId;
    }

    public String getBusiCode() {
        return busiCode;
    }

    public void setBusiCode(String busiCode) {
        this.busiCode = busiCode;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getCreateIpAddress() {
        return createIpAddress;
    }

    public void setCreateIpAddress(String createIpAddress) {
        this.createIpAddress = createIpAddress;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public String getDetailName() {
        return detailName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public String getOutRemark() {
        return outRemark;
    }

    public void setOutRemark(String outRemark) {
        this.outRemark = outRemark;
    }

    public String getReqWay() {
        return reqWay;
    }

    public void setReqWay(String reqWay) {
        this.reqWay = reqWay;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getPayNotifyTransId() {
        return payNotifyTransId;
    }

    public void setPayNotifyTransId(String payNotifyTransId) {
        this.payNotifyTransId = payNotifyTransId;
    }

    public String getCustNotifyTime() {
        return custNotifyTime;
    }

    public void setCustNotifyTime(String custNotifyTime) {
        this.custNotifyTime = custNotifyTime;
    }

    public String getCustNotifyCode() {
        return custNotifyCode;
    }

    public void setCustNotifyCode(String custNotifyCode) {
        this.custNotifyCode = custNotifyCode;
    }

    public String getCustNotifyMsg() {
        return custNotifyMsg;
    }

    public void setCustNotifyMsg(String custNotifyMsg) {
        this.custNotifyMsg = custNotifyMsg;
    }

    public String getRefundFee() {
        return refundFee;
    }

    public void setRefundFee(String refundFee) {
        this.refundFee = refundFee;
    }

    @Override
    public String toString() {
        // Lists all 21 properties in declaration order, each wrapped in single quotes. A null
        // property prints as 'null', because StringBuilder.append writes the text null for a null
        // String. In the output it therefore cannot be told apart from the literal string null.
        final StringBuilder sb = new StringBuilder("PayProQueryBillCombRspDataBo{");
        sb.append("orderId='").append(orderId).append('\'');
        sb.append(", payOrderId='").append(payOrderId).append('\'');
        sb.append(", outOrderId='").append(outOrderId).append('\'');
        sb.append(", busiCode='").append(busiCode).append('\'');
        sb.append(", merchantId='").append(merchantId).append('\'');
        sb.append(", orderType='").append(orderType).append('\'');
        sb.append(", orderStatus='").append(orderStatus).append('\'');
        sb.append(", createIpAddress='").append(createIpAddress).append('\'');
        sb.append(", totalFee='").append(totalFee).append('\'');
        sb.append(", detailName='").append(detailName).append('\'');
        sb.append(", outRemark='").append(outRemark).append('\'');
        sb.append(", reqWay='").append(reqWay).append('\'');
        sb.append(", createTime='").append(createTime).append('\'');
        sb.append(", tradeTime='").append(tradeTime).append('\'');
        sb.append(", redirectUrl='").append(redirectUrl).append('\'');
        sb.append(", notifyUrl='").append(notifyUrl).append('\'');
        sb.append(", payNotifyTransId='").append(payNotifyTransId).append('\'');
        sb.append(", custNotifyTime='").append(custNotifyTime).append('\'');
        sb.append(", custNotifyCode='").append(custNotifyCode).append('\'');
        sb.append(", custNotifyMsg='").append(custNotifyMsg).append('\'');
        sb.append(", refundFee='").append(refundFee).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
