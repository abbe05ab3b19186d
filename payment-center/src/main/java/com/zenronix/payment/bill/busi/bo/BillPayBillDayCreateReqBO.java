/*
 * Carries one day's bill log row for reconciliation. It holds the order numbers, bill date,
 * channel serial and merchant, order type and payment method with display names, buyer and
 * transaction references, several fee amounts, and trade time, cashier and device. It also holds
 * the payment company and merchant number, the external system code, region and channel ids, and
 * the user's account and mobile. It is a mutable Serializable bean with no validation or derived
 * values, and each field stays null until its setter runs.
 */
package com.zenronix.payment.bill.busi.bo;

import java.io.Serializable;
import java.util.Date;

/**
 * 对账表-对账log
 */
public class BillPayBillDayCreateReqBO implements Serializable {
    /**
     * Fixed serial version. Changing it makes previously serialized rows unreadable.
     */
    private static final long serialVersionUID = -8003235655735775548L;
    /**
     * 系统订单号
     */
    private Long orderId;

    /**
     * 支付订单号
     */
    private String payOrderId;

    /**
     * 退款订单号
     */
    private String refundOrderId;

    /**
     * 对账日期yyyymmdd
     */
    private Long billDate;

    /**
     * 渠道流水号
     */
    private Long busiId;

    /**
     * 商户id
     */
    private Long merchantId;

    /**
     * 对账外部订单号
     */
    private String billTransId;

    /**
     * 订单类型
     */
    private String orderType;

    /**
     * 订单类型名称
     */
    private String orderTypeName;

    /**
     * 支付方式
     */
    private Long payMethod;

    /**
     * 支付方式名称
     */
    private String payMethodName;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 产品说明
     */
    private String detailName;

    /**
     * 微信支付宝订单号
     */
    private String transactionId;

    /**
     * 买家付款账号
     */
    private String buyerId;

    /**
     * 应收金额
     */
    private Long totalFee;

    /**
     * 实付金额单位分
     */
    private Long realFee;

    /**
     * 外部订单号
     */
    private String outOrderId;

    /**
     * 退款单号
     */
    private String refundNo;

    /**
     * 商户实收金额
     */
    private Long merFee;

    /**
     * 交易时间
     */
    private String tradeTime;

    /**
     * 下单收银员ID
     */
    private String createOperId;

    /**
     * 消费的终端唯一标识
     */
    private String deviceNumber;

    /**
     * flag is an undocumented String, and this class neither defines nor checks its values.
     */
    private String flag;

    /**
     * 支付公司
     */
    private Long paymentInsId;

    /**
     * 支付公司商户号
     */
    private String paymentMchId;

    /**
     * 外接系统名称
     */
    private String busiCode;

    /**
     * 优惠金额
     */
    private Long discountFee;

    /**
     * 余额金额
     */
    private Long balanceFee;

    /**
     * 线上金额
     */
    private Long onlineFee;

    /**
     * 省分Id
     */
    private String provinceId;

    /**
     * 地市Id
     */
    private String cityId;

    /**
     * 区县Id
     */
    private String districtId;

    /**
     * 渠道Id
     */
    private String channelId;

    /**
     * 用户登录号码
     */
    private String userAccount;

    /**
     * 用户客户手机号码
     */
    private String userMobile;

    @Override
    public String toString() {
        // Concatenates all thirty-six fields in declaration order, quoting strings so that a null
        // string prints as 'null'. The output includes buyerId, userAccount and userMobile, so any
        // log that records it also records those values.
        return "BillPayBillDayCreateReqBO{" +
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
                '}';
    }

    /**
     * paymentMchId is the payment company's own merchant number as a String, kept apart from the
     * Long merchantId.
     */
    public String getPaymentMchId() {
        return paymentMchId;
    }

    public void setPaymentMchId(String paymentMchId) {
        this.paymentMchId = paymentMchId;
    }

    /**
     * Payment company id as a Long, matching paymentInsId in the diff and monitor request classes.
     */
    public Long getPaymentInsId() {
        return paymentInsId;
    }

    public void setPaymentInsId(Long paymentInsId) {
        this.paymentInsId = paymentInsId;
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

    /**
     * billDate is an eight-digit Long (year, month, day), so numeric comparison orders days
     * correctly.
     */
    public Long getBillDate() {
        return billDate;
    }

    public void setBillDate(Long billDate) {
        this.billDate = billDate;
    }

    /**
     * busiId, the channel serial, is a Long, while billTransId, outOrderId and transactionId are
     * Strings.
     */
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
     * orderType and orderTypeName are set independently, and nothing here keeps the code and its
     * display name consistent.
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

    /**
     * payMethod is a numeric code with a separately set payMethodName. No mapping between the two
     * exists in this class.
     */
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
     * Returns the stored Date reference itself, so mutating it changes this request.
     */
    public Date getCreateTime() {
        return createTime;
    }

    /**
     * Keeps the caller's Date object, not a copy.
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
     * totalFee is the receivable amount and carries no unit note. realFee is documented in fen, so
     * 2500 reads as 25.00.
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

    /**
     * merFee is the merchant's received amount, stored as given. It is not derived from totalFee,
     * realFee or discountFee.
     */
    public Long getMerFee() {
        return merFee;
    }

    public void setMerFee(Long merFee) {
        this.merFee = merFee;
    }

    /**
     * tradeTime is a String, unlike createTime, which is a Date. Its format is whatever the
     * producer writes, and nothing here parses it.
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

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getBusiCode() {
        return busiCode;
    }

    public void setBusiCode(String busiCode) {
        this.busiCode = busiCode;
    }

    /**
     * discountFee, balanceFee and onlineFee are independent Longs. Nothing here checks that they
     * add up to totalFee or realFee.
     */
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
     * Province, city and district ids are Strings set separately, with no check that they form a
     * consistent hierarchy.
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

    /**
     * channelId is a String id, distinct from the Long busiId channel serial.
     */
    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    /**
     * userAccount is the user's login number, kept apart from userMobile, the customer's phone
     * number. Both are plain Strings.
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

    /**
     * Stores the mobile number as given, with no format check.
     */
    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

}
