/*
 * Holds one row of a daily bill as a mutable bean; the A/R flag marks the row as a payment or a
 * refund. Callers fill it through setters and read it back through getters, and the class does no
 * validation or cross-field logic. Numeric ids, fee amounts and the bill date are wrapper Longs,
 * and times are either a Date or plain strings. Region, channel and user details are strings.
 * getOrderBy is the only read that reshapes a value, and toString renders every field, orderBy
 * included.
 */
package com.zenronix.payment.pay.dao.po;

import java.util.Date;

/**
 * No constructor is declared, so only Java's implicit no-argument constructor exists and every
 * field starts as null until its setter runs.
 */
public class PayBillDayPo {
    /**
     * 支付平台订单id
     */
    private Long orderId;

    /**
     * 支付流水
     */
    private String payOrderId;

    /**
     * 退款编号
     */
    private String refundOrderId;

    /**
     * 账单日期
     */
    private Long billDate;

    /**
     * 来源编码
     */
    private Long busiId;

    /**
     * 来源商户
     */
    private Long merchantId;

    /**
     * 商户流水号
     */
    private String billTransId;

    /**
     * 订单类型
     */
    private String orderType;

    /**
     * 订单类型描述
     */
    private String orderTypeName;

    /**
     * 支付方式
     */
    private Long payMethod;

    /**
     * 支付方式描述
     */
    private String payMethodName;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 商品描述
     */
    private String detailName;

    /**
     * 微信或支付宝订单号
     */
    private String transactionId;

    /**
     * 支付用户id
     */
    private String buyerId;

    /**
     * 订单总金额
     */
    private Long totalFee;

    /**
     * 实际支付
     */
    private Long realFee;

    /**
     * 外系统订单号
     */
    private String outOrderId;

    /**
     * 业务退款流水
     */
    private String refundNo;

    /**
     * 商户手续费
     */
    private Long merFee;

    /**
     * 交易时间
     */
    private String tradeTime;

    /**
     * 操作人员
     */
    private String createOperId;

    /**
     * 设备号
     */
    private String deviceNumber;

    /**
     * 交易和退款标识 A-交易 R-退款
     */
    private String flag;

    /**
     * @return the paymentInsId
     */
    public Long getPaymentInsId() {
        // These paymentInsId and paymentMchId accessors sit above the fields they use; Java
        // resolves instance fields anywhere in the class body, so moving either block does not
        // change behaviour.
        return paymentInsId;
    }

    /**
     * @param paymentInsId the paymentInsId to set
     */
    public void setPaymentInsId(Long paymentInsId) {
        this.paymentInsId = paymentInsId;
    }

    /**
     * @return the paymentMchId
     */
    public String getPaymentMchId() {
        return paymentMchId;
    }

    /**
     * @param paymentMchId the paymentMchId to set
     */
    public void setPaymentMchId(String paymentMchId) {
        this.paymentMchId = paymentMchId;
    }

    /**
     *支付渠道技术支撑机构编号
     */
    private Long paymentInsId;
    /**
     * 支付渠道商户号
     */
    private String paymentMchId;
    /**
     * 账单条件
     */
    private String busiCode;
    /**
     * 单笔营销金额
     */
    private Long discountFee;
    /**
     * 钱包支付
     */
    private Long balanceFee;
    /**
     * 本次线上支付金额
     */
    private Long onlineFee;

    /**
     * 省份
     */
    private String provinceId;
    /**
     * 城市
     */
    private String cityId;
    /**
     * 地市
     */
    private String districtId;

    /**
     * 渠道标
     */
    private String channelId;

    /**
     *  帐号
      */
    private String userAccount;

    /**
     * 手机号
     */
    private String userMobile;

    /**
     * orderBy is the only field whose getter does not hand back the stored value as is; see
     * getOrderBy for the trimming rule.
     */
    private String orderBy;

    /**
     * Builds the text by concatenation, so an unset field prints as null. String fields are
     * wrapped in single quotes, so a null string shows as 'null', the same as the literal text
     * null. Numbers and the Date print unquoted through their own toString.
     */
    @Override
    public String toString() {
        return "PayBillDayPo{" +
                "orderId=" + orderId +
                ", payOrderId='" + payOrderId + '\'' +
                ", refundOrderId='" + refundOrderId + '\'' +
                ", billDate=" + billDate +
                ", busiId=" + busiId +
                ", merchantId=" + merchantId +
                ", billTransId='" + billTransId + '\'' +
                ", orderType='" + orderType + '\'' +
                ", orderTypeName='" + orderTypeName + '\'' +
                ", payMethod=" + payMethod +
                ", payMethodName='" + payMethodName + '\'' +
                ", createTime=" + createTime +
                ", detailName='" + detailName + '\'' +
                ", transactionId='" + transactionId + '\'' +
                ", buyerId='" + buyerId + '\'' +
                ", totalFee=" + totalFee +
                ", realFee=" + realFee +
                ", outOrderId='" + outOrderId + '\'' +
                ", refundNo='" + refundNo + '\'' +
                ", merFee=" + merFee +
                ", tradeTime='" + tradeTime + '\'' +
                ", createOperId='" + createOperId + '\'' +
                ", deviceNumber='" + deviceNumber + '\'' +
                ", flag='" + flag + '\'' +
                ", paymentInsId=" + paymentInsId +
                ", paymentMchId='" + paymentMchId + '\'' +
                ", busiCode='" + busiCode + '\'' +
                ", discountFee=" + discountFee +
                ", balanceFee=" + balanceFee +
                ", onlineFee=" + onlineFee +
                ", provinceId='" + provinceId + '\'' +
                ", cityId='" + cityId + '\'' +
                ", districtId='" + districtId + '\'' +
                ", channelId='" + channelId + '\'' +
                ", userAccount='" + userAccount + '\'' +
                ", userMobile='" + userMobile + '\'' +
                ", orderBy='" + orderBy + '\'' +
                '}';
    }

    /**
     * Wrapper Long getters such as this one return null for an unset field; a caller that assigns
     * the result to a primitive long gets a NullPointerException on unboxing.
     */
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

    /**
     * billDate is an opaque Long; nothing here fixes its format or checks it against createTime or
     * tradeTime.
     */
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

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getBillTransId() {
        return billTransId;
    }

    public void setBillTransId(String billTransId) {
        this.billTransId = billTransId;
    }

    /**
     * Each code field and its description field, such as orderType with orderTypeName and
     * payMethod with payMethodName, is set independently, so keeping a name in step with its code
     * is left to the caller.
     */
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

    /**
     * Returns the stored Date reference itself rather than a copy, and setCreateTime keeps the
     * caller's reference, so changing that Date object later also changes this bean's createTime.
     */
    public Date getCreateTime() {
        return createTime;
    }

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
     * totalFee, realFee, merFee, discountFee, balanceFee and onlineFee are independent Longs. This
     * class computes none of them from another and enforces no sum between them, so any such
     * relation must hold in the code that fills them.
     */
    public Long getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(Long totalFee) {
        this.totalFee = totalFee;
    }

    public Long getRealFee() {
        return realFee;
    }

    public void setRealFee(Long realFee) {
        this.realFee = realFee;
    }

    public String getOutOrderId() {
        return outOrderId;
    }

    public void setOutOrderId(String outOrderId) {
        this.outOrderId = outOrderId;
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

    /**
     * tradeTime is a free-form string, separate from the Date-typed createTime; nothing here
     * parses or converts between the two.
     */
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

    /**
     * Returns whatever setFlag stored. The A or R convention is not checked in this class, so any
     * other value, or null, passes through unchanged.
     */
    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * Normalises on read: a null orderBy yields an empty string, and other values lose leading and
     * trailing whitespace. A stored " abc " comes back as "abc" and a stored "   " comes back as
     * "", so callers never receive null from this getter.
     */
    public String getOrderBy() {
        return (this.orderBy == null ? "" : this.orderBy.trim());
    }

    /**
     * Stores the argument unchanged, so a set followed by a get can return a different string;
     * toString prints this raw value, not the trimmed one.
     */
    public void setOrderBy(final String orderBy) {
        this.orderBy = orderBy;
    }

    public String getBusiCode() {
        return busiCode;
    }

    public void setBusiCode(String busiCode) {
        this.busiCode = busiCode;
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

    /**
     * Province, city and district ids are separate strings, with no check that they belong
     * together.
     */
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

    /**
     * userAccount and userMobile are plain strings with no format check, and both appear in
     * toString output.
     */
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
