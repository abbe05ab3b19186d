/*
 * One row of a business bill: order and payment identifiers, amounts, payment method, location,
 * operator and device, and the business reconciliation outcome. BillBusiFileGenerateInfo carries a
 * list of these rows into file generation. The class only stores values: each setter assigns its
 * argument directly and each getter returns the field itself, with no conversion, defaults or
 * checks. Every field is a Long, String or Date, so default Java serialization handles all of it.
 */
package com.zenronix.payment.bill.able;

import java.io.Serializable;
import java.util.Date;

/**
 * 业务账单信息。
 */
public class BillBusiTransInfo implements Serializable {
    /**
     * Fixed so that serialized rows stay compatible while the field set is unchanged. Adding or
     * removing fields without changing it relies on Java's default handling of missing and extra
     * fields.
     */
    private static final long serialVersionUID = 3530686806364187322L;

    /**
     * The order id is a Long, while the pay, refund and outer order ids are Strings, so they are
     * compared and printed differently.
     */
    private java.lang.Long orderId; // 订单id。
    private java.lang.String payOrderId; // 支付订单号。
    private java.lang.String refundOrderId; // 退款订单号。
    private java.lang.Long billDate; // 账单日期。
    private java.lang.Long busiId; // 业务类型id。
    private java.lang.String busiCode; // 业务编码。
    private java.lang.Long merchantId; // 商户id。
    private java.lang.String orderType; // 业务类型编码。
    private java.lang.String orderTypeName; // 业务名称。
    /**
     * payMethod is numeric, while subPayMethod and payMethodName are Strings. Nothing here keeps
     * the name consistent with the code.
     */
    private java.lang.Long payMethod;
    private java.lang.String payMethodName;
    private java.lang.String subPayMethod;
    private java.lang.String outOrderId; // 外部订单号。
    /**
     * createTime is a Date object, but tradeTime is a plain String, so its format is whatever the
     * producer writes.
     */
    private java.util.Date createTime; // 创建时间。
    private java.lang.String detailName;
    private java.lang.String transactionId; // 支付平台订单号。
    private java.lang.String buyerId; // 买家id。
    /**
     * All amount fields are Long, so they hold whole numbers only. This class does not relate them
     * to one another; for example, nothing checks realFee against totalFee minus discountFee.
     */
    private java.lang.Long totalFee; // 订单总金额。
    private java.lang.Long discountFee;
    private java.lang.Long balanceFee;
    private java.lang.Long onlineFee; // 线上支付金额。
    private java.lang.Long realFee; // 实收金额。
    private java.lang.Long realFee1; // 应收金额。
    private java.lang.Long realFee2;
    private java.lang.Long realFee3;
    private java.lang.String refundNo; // 退款编码。
    private java.lang.Long merFee; // 商户实收。
    private java.lang.String  tradeTime; // 交易时间。
    private java.lang.String createOperId; // 创建操作员ID。
    private java.lang.String deviceNumber; // 设备编号。
    /**
     * A free String; no allowed values are enforced here.
     */
    private java.lang.String flag; // 账务标识。
    private java.lang.Long paymentInsId; // 提供支付的机构编号。
    private java.lang.String paymentMchId; // 支付商户号。
    /**
     * Stored as a plain String: nothing in this class restricts it to the listed two-digit codes,
     * so callers must write and compare one of those exact values.
     */
    private java.lang.String busiCmpFlag; // 业务账单对账结果。取值为：00|待对账；01|对账成功；02|疑似不平；03|短款；04|长款；05|差错。
    private java.lang.String busiCmpResult; // 业务账单对账描述。
    private java.lang.String provinceId; // 省份编码。
    private java.lang.String cityId; // 城市编码。
    private java.lang.String districtId; // 区域编码。
    private java.lang.String channelId;
    private java.lang.String userAccount;
    private java.lang.String userMobile;

    /**
     * Prints all 41 fields. String fields are wrapped in single quotes, so a null String shows as
     * 'null', while a null Long or Date shows as bare null. createTime uses Date.toString, which
     * formats the date in the JVM's default time zone. buyerId, userAccount and userMobile appear
     * in full as well.
     */
    @Override
    public String toString() {
        return "BillBusiTransInfo{" +
               "orderId=" + orderId +
               ", payOrderId='" + payOrderId + '\'' +
               ", refundOrderId='" + refundOrderId + '\'' +
               ", billDate=" + billDate +
               ", busiId=" + busiId +
               ", busiCode='" + busiCode + '\'' +
               ", merchantId=" + merchantId +
               ", orderType='" + orderType + '\'' +
               ", orderTypeName='" + orderTypeName + '\'' +
               ", payMethod=" + payMethod +
               ", payMethodName='" + payMethodName + '\'' +
               ", subPayMethod='" + subPayMethod + '\'' +
               ", outOrderId='" + outOrderId + '\'' +
               ", createTime=" + createTime +
               ", detailName='" + detailName + '\'' +
               ", transactionId='" + transactionId + '\'' +
               ", buyerId='" + buyerId + '\'' +
               ", totalFee=" + totalFee +
               ", discountFee=" + discountFee +
               ", balanceFee=" + balanceFee +
               ", onlineFee=" + onlineFee +
               ", realFee=" + realFee +
               ", realFee1=" + realFee1 +
               ", realFee2=" + realFee2 +
               ", realFee3=" + realFee3 +
               ", refundNo='" + refundNo + '\'' +
               ", merFee=" + merFee +
               ", tradeTime='" + tradeTime + '\'' +
               ", createOperId='" + createOperId + '\'' +
               ", deviceNumber='" + deviceNumber + '\'' +
               ", flag='" + flag + '\'' +
               ", paymentInsId=" + paymentInsId +
               ", paymentMchId='" + paymentMchId + '\'' +
               ", busiCmpFlag='" + busiCmpFlag + '\'' +
               ", busiCmpResult='" + busiCmpResult + '\'' +
               ", provinceId='" + provinceId + '\'' +
               ", cityId='" + cityId + '\'' +
               ", districtId='" + districtId + '\'' +
               ", channelId='" + channelId + '\'' +
               ", userAccount='" + userAccount + '\'' +
               ", userMobile='" + userMobile + '\'' +
               '}';
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public String getRefundOrderId() {
        return refundOrderId;
    }

    public void setRefundOrderId(String refundOrderId) {
        this.refundOrderId = refundOrderId;
    }

    public Long getBillDate() {
        return billDate;
    }

    public void setBillDate(Long billDate) {
        this.billDate = billDate;
    }

    public Long getBusiId() {
        return busiId;
    }

    public void setBusiId(Long busiId) {
        this.busiId = busiId;
    }

    public String getBusiCode() {
        return busiCode;
    }

    public void setBusiCode(String busiCode) {
        this.busiCode = busiCode;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderTypeName() {
        return orderTypeName;
    }

    public void setOrderTypeName(String orderTypeName) {
        this.orderTypeName = orderTypeName;
    }

    public Long getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(Long payMethod) {
        this.payMethod = payMethod;
    }

    public String getPayMethodName() {
        return payMethodName;
    }

    public void setPayMethodName(String payMethodName) {
        this.payMethodName = payMethodName;
    }

    public String getSubPayMethod() {
        return subPayMethod;
    }

    public void setSubPayMethod(String subPayMethod) {
        this.subPayMethod = subPayMethod;
    }

    public String getOutOrderId() {
        return outOrderId;
    }

    public void setOutOrderId(String outOrderId) {
        this.outOrderId = outOrderId;
    }

    /**
     * Returns the stored Date instance itself, so a caller that mutates it changes this row.
     */
    public Date getCreateTime() {
        return createTime;
    }

    /**
     * Keeps the caller's Date instance; later changes the caller makes to that object show through
     * here.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getDetailName() {
        return detailName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
    }

    /**
     * Returns the boxed value, which may be null, so unboxing it into a long throws
     * NullPointerException when it is unset.
     */
    public Long getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(Long totalFee) {
        this.totalFee = totalFee;
    }

    public Long getDiscountFee() {
        return discountFee;
    }

    public void setDiscountFee(Long discountFee) {
        this.discountFee = discountFee;
    }

    public Long getBalanceFee() {
        return balanceFee;
    }

    public void setBalanceFee(Long balanceFee) {
        this.balanceFee = balanceFee;
    }

    public Long getOnlineFee() {
        return onlineFee;
    }

    public void setOnlineFee(Long onlineFee) {
        this.onlineFee = onlineFee;
    }

    public Long getRealFee() {
        return realFee;
    }

    public void setRealFee(Long realFee) {
        this.realFee = realFee;
    }

    public Long getRealFee1() {
        return realFee1;
    }

    public void setRealFee1(Long realFee1) {
        this.realFee1 = realFee1;
    }

    public Long getRealFee2() {
        return realFee2;
    }

    public void setRealFee2(Long realFee2) {
        this.realFee2 = realFee2;
    }

    public Long getRealFee3() {
        return realFee3;
    }

    public void setRealFee3(Long realFee3) {
        this.realFee3 = realFee3;
    }

    public String getRefundNo() {
        return refundNo;
    }

    public void setRefundNo(String refundNo) {
        this.refundNo = refundNo;
    }

    public Long getMerFee() {
        return merFee;
    }

    public void setMerFee(Long merFee) {
        this.merFee = merFee;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public String getCreateOperId() {
        return createOperId;
    }

    public void setCreateOperId(String createOperId) {
        this.createOperId = createOperId;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public Long getPaymentInsId() {
        return paymentInsId;
    }

    public void setPaymentInsId(Long paymentInsId) {
        this.paymentInsId = paymentInsId;
    }

    public String getPaymentMchId() {
        return paymentMchId;
    }

    public void setPaymentMchId(String paymentMchId) {
        this.paymentMchId = paymentMchId;
    }

    /**
     * Returns the stored code exactly as set; comparisons should use equals against the two-digit
     * strings.
     */
    public String getBusiCmpFlag() {
        return busiCmpFlag;
    }

    /**
     * Accepts any String, including null or a code outside the listed set.
     */
    public void setBusiCmpFlag(String busiCmpFlag) {
        this.busiCmpFlag = busiCmpFlag;
    }

    public String getBusiCmpResult() {
        return busiCmpResult;
    }

    public void setBusiCmpResult(String busiCmpResult) {
        this.busiCmpResult = busiCmpResult;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }
}
