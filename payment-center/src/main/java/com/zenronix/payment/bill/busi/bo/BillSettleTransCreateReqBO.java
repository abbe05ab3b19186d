/*
 * Serializable bean holding one settlement transaction row. It carries order and third-party
 * identifiers, the billDate, several merchant identifiers, the order type and payment method with
 * display names, a set of Long amounts, operator, device and region codes, comparison flags and
 * the paying user's account and mobile. It holds data only: each setter stores its argument
 * unchanged, and nothing links related fields. Values such as payMethod and paymentInsId, or
 * merchantId, busiId, outMerchantId and paymentMchId, are consistent only if whoever fills the
 * bean keeps them so. Every field starts null, and toString prints all of them.
 */
package com.zenronix.payment.bill.busi.bo;

import java.io.Serializable;
import java.util.Date;

public class BillSettleTransCreateReqBO implements Serializable {
    /**
     * This UID is fixed. Adding a field later keeps older serialized forms readable, but changing
     * the value makes them fail to deserialize.
     */
    private static final long serialVersionUID = -9047043134313020253L;
    // 订单流水
    private Long orderId;
    // 第三方付款流水
    private String payOrderId;
    // 第三方退单流水
    private String refundOrderId;
    // 交易日期
    private Long billDate;
    // 商户id
    private Long busiId;
    // 接入商户
    private Long merchantId;
    // 第三方商户号
    private String outMerchantId;
    // 序号
    private String billTransId;
    // 订单类型
    private String orderType;
    // 订单类型名
    private String orderTypeName;
    // 支付方式
    private Long payMethod;
    // 支付方式名
    private String payMethodName;
    // 第三方电子面单号
    private String outOrderId;
    // 业务交易时间
    private Date createTime;
    // 支付内容详情
    private String detailName;
    // 交易号
    private String transactionId;
    // 买家账号
    private String buyerId;
    // 支付金额
    private Long totalFee;
    // 实收金额
    private Long realFee;
    // 面签/换卡现金/套餐购买/实收金额
    private Long realFee1;
    // 号卡租赁/SD赁金额
    private Long realFee2;
    // 不收取/返款金额
    private Long realFee3;
    // 退款单号
    private String refundNo;
    // 通道手续费
    private Long merFee;
    // 交易退款时间
    private String tradeTime;
    // 营业员编码
    private String createOperId;
    // 设备号
    private String deviceNumber;
    // 营业员归属标志
    private String flag;
    // 支付方式
    private Long paymentInsId;
    // 商户支付号
    private String paymentMchId;

    // 订单比对标识
    private String busiCmpFlag;
    // 订单比对结果
    private String busiCmpResult;
    // 业务编码
    private String busiCode;
    // 积分抵扣
    private Long discountFee;
    // 余额支付金额
    private Long balanceFee;
    // 在线支付金额
    private Long onlineFee;
    // 省中心
    private String provinceId;
    // 地市
    private String cityId;
    // 区县
    private String districtId;
    // 渠道编码
    private String channelId;
    // 充值用户账号
    private String userAccount;
    // 充值用户手机号
    private String userMobile;


    /**
     * Lists every instance field in declaration order. Strings are quoted and Longs print bare.
     * createTime prints through Date.toString, which renders in the JVM's default time zone, or as
     * createTime=null when unset.
     */
    @Override
    public String toString() {
        return "BillSettleTransCreateReqBO{" +
                "orderId=" + orderId +
                ", payOrderId='" + payOrderId + '\'' +
                ", refundOrderId='" + refundOrderId + '\'' +
                ", billDate=" + billDate +
                ", busiId=" + busiId +
                ", merchantId=" + merchantId +
                ", outMerchantId='" + outMerchantId + '\'' +
                ", billTransId='" + billTransId + '\'' +
                ", orderType='" + orderType + '\'' +
                ", orderTypeName='" + orderTypeName + '\'' +
                ", payMethod=" + payMethod +
                ", payMethodName='" + payMethodName + '\'' +
                ", outOrderId='" + outOrderId + '\'' +
                ", createTime=" + createTime +
                ", detailName='" + detailName + '\'' +
                ", transactionId='" + transactionId + '\'' +
                ", buyerId='" + buyerId + '\'' +
                ", totalFee=" + totalFee +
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

    public Long getMerchantId() {
        return merchantId;
    }

    /**
     * busiId, merchantId and outMerchantId are three separate merchant identifiers, two Long and
     * one String; no method maps one to another.
     */
    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getOutMerchantId() {
        return outMerchantId;
    }

    public void setOutMerchantId(String outMerchantId) {
        this.outMerchantId = outMerchantId;
    }

    public String getBillTransId() {
        return billTransId;
    }

    /**
     * A String here while orderId is a Long; this class neither generates nor checks billTransId.
     */
    public void setBillTransId(String billTransId) {
        this.billTransId = billTransId;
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

    /**
     * Writes only payMethod; payMethodName and paymentInsId are not updated, so a caller changing
     * the method must set those itself if they should match.
     */
    public void setPayMethod(Long payMethod) {
        this.payMethod = payMethod;
    }

    public String getPayMethodName() {
        return payMethodName;
    }

    public void setPayMethodName(String payMethodName) {
        this.payMethodName = payMethodName;
    }

    public String getOutOrderId() {
        return outOrderId;
    }

    /**
     * Text id stored as given, independent of orderId and payOrderId.
     */
    public void setOutOrderId(String outOrderId) {
        this.outOrderId = outOrderId;
    }

    /**
     * Returns the stored Date object itself, not a copy, so a caller that modifies it changes this
     * bean's createTime.
     */
    public Date getCreateTime() {
        return createTime;
    }

    /**
     * Keeps the caller's Date by reference, so later changes to that object outside the bean show
     * up here.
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

    /**
     * Stored and printed in full, without masking.
     */
    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
    }

    public Long getTotalFee() {
        return totalFee;
    }

    /**
     * Every amount in this bean is a Long wrapper, so an unset amount is null rather than zero,
     * and no total is computed or enforced between them.
     */
    public void setTotalFee(Long totalFee) {
        this.totalFee = totalFee;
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

    /**
     * realFee1, realFee2 and realFee3 are separate fields, and nothing here checks them against
     * realFee. For example, setting 100, 50 and 20 with realFee 100 is accepted as is.
     */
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

    /**
     * Text refund number, separate from refundOrderId; neither setter touches the other field.
     */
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

    /**
     * Unparsed String; unlike createTime it is not a Date, so no time zone or format is applied.
     */
    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public String getCreateOperId() {
        return createOperId;
    }

    /**
     * Operator code and device number are plain Strings with no length or format check.
     */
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

    /**
     * Free-form String; this class defines no allowed values for flag.
     */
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

    public String getBusiCmpFlag() {
        return busiCmpFlag;
    }

    /**
     * busiCmpFlag and busiCmpResult are plain Strings with no allowed set defined here, and they
     * stay null until set.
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

    public String getBusiCode() {
        return busiCode;
    }

    /**
     * Free text; this class holds no mapping from busiCode to orderType.
     */
    public void setBusiCode(String busiCode) {
        this.busiCode = busiCode;
    }

    /**
     * Returns null when discountFee was never set. Adding it directly to balanceFee or onlineFee
     * would then throw NullPointerException on unboxing.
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

    public String getProvinceId() {
        return provinceId;
    }

    /**
     * provinceId, cityId and districtId are independent Strings; nothing checks that a city or
     * district belongs to the given province.
     */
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

    /**
     * Stored as given with no format check, and toString prints it in full, so it appears wherever
     * the bean is printed.
     */
    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getUserMobile() {
        return userMobile;
    }

    /**
     * Accepts any String, including null or a value that is not a phone number.
     */
    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }
}
