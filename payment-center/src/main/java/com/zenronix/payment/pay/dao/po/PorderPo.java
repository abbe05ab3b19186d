/*
 * Holds one order record as a plain serializable bean with fee amounts, merchant and user
 * identifiers, notification results, refund references and routing fields. Each field is private
 * and is reached only through a getter and setter that store or return the value as given. No
 * setter checks, converts or derives anything, so relations between fields, such as fee totals or
 * status codes, are kept only by the code that fills the bean. Instances share no state beyond the
 * serialVersionUID constant, setters may be called in any order, and unset fields stay null.
 * toString prints every field except currentNoticeTime, followed by Object's own toString.
 */
package com.zenronix.payment.pay.dao.po;

import java.io.Serializable;
import java.util.Date;

/**
 * 支付订单事务订单表实体
 */
public class PorderPo implements Serializable {


    /**
     * Java serialization reads this fixed value. Changing it makes instances serialized under the
     * old value fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = -6836597656980671467L;

    /**
     * Boxed Long with the same name and type as orderId in PorderPayTransPo. Compare with equals,
     * since == on Long objects compares references.
     */
    private Long orderId;// 请求标识

    private Long merchantId;// BOSS商户ID

    private String merchantName;// BOSS商户名称

    private String merchantNameAbb;// BOSS商户名称缩写

    /**
     * Nothing here ties payCompositionType to balanceFee and onlineFee. For example, balanceFee
     * 300 and onlineFee 700 are stored as given whatever this string holds, and no sum is checked.
     */
    private String payCompositionType;// 支付组合方式

    private String orderAttrValue1;// 订单属性值1

    private String orderAttrValue2;// 订单属性值2

    private String orderAttrValue3;// 订单属性值3

    private Long balanceFee;// 余额支付费用

    private Long onlineFee;// 在线支付费用

    private Long busiId;// 商家标识

    private String busiCode;// 业务编码

    /**
     * Compared as text, so a caller must test "F".equals(getOrderType()). The match is
     * case-sensitive, and a lowercase f is a different value.
     */
    private String orderType;// 订单类型(F:购物车，O:普通订单)

    /**
     * The eight codes are single-digit strings, so string order and numeric order agree here. No
     * setter limits the value to "1" through "8", and an unlisted code is kept as given.
     */
    private String orderStatus;// 订单状态(1已创建，2部分支付成功，3待发货（已全部支付，未发货），4部分发货（已部份发货，未全部发货），5待收货（已全部已货，未收货），6订单结束（已收货），7订单作废（支付失败），8预处理订单)

    private Date createTime;// 创建订单时间

    private String outOrderId;// 商户订单号

    private String createIpAddress;// 订单生成IP地址

    /**
     * totalFee, discountFee and realFee are set independently. With totalFee 1000 and discountFee
     * 200, realFee stays whatever was last set, since no method here computes 1000 - 200 = 800.
     */
    private Long totalFee;// 订单总费用

    private Long discountFee;// 优惠费用

    private Long realFee;// 实际需支付费用

    /**
     * The Date is stored by reference, so a caller that later calls setTime on the same object
     * changes this field as well.
     */
    private Date payNotifyTime;// 支付结果通知时间

    private String payNotifyCode;// 支付结果返回码

    private String payNotifyMsg;// 支付结果返回描述

    private String payNotifyTransId;// 支付结果返回流水号

    private Date custNotifyTime;// 支付结果通知商家时间

    /**
     * Its getter and setter keep this exact spelling, so the bean property is custyNotifyCode and
     * any mapping by property name must use it as written.
     */
    private String custyNotifyCode;// 支付结果通知商家返回码

    private String custNotifyMsg;// 支付结果通知商家返回描述

    private String outRefundNo;// 商户退款标识

    private String detailName;// 订单详情名称

    private String outRemark;// 订单备注

    private String reqWay;// 请求方式

    private String outRefundId;// 外部退款标识

    private String orderRefundId;// 退款流水标识

    /**
     * A String, unlike createTime and updateTime, so no date parsing or format check applies to
     * it.
     */
    private String tradeTime;// 交易时间

    private String createOperId;// 创建订单员工ID

    private String createOperIdName;// 创建订单员工名称

    private Date updateTime;// 更新记录时间

    private String updateOperId;// 更新订单员工ID

    /**
     * Stored as plain text; nothing here checks that it is a well-formed URL.
     */
    private String redirectUrl;// 购物车支付成功后跳转地址

    /**
     * Stored as free text; nothing here checks that it is a date or that it matches createTime.
     */
    private String billDate;// 对账日期

    /**
     * Stored as plain text with no URL check, the same as redirectUrl.
     */
    private String notifyUrl;// 异步结果通知地址

    private String userAccount;// 用户标识

    private String userMobile;// 用户手机号

    private String provinceId;// 省ID

    private String cityId;// 市区ID

    private String channelId;// 渠道ID

    private String districtId;// 受理部门ID

    /**
     * Only stored. No method here compares it with the current time, so an order past expTime is
     * not changed by this class.
     */
    private Date expTime;// 超时时间

    private String channelType;// 渠道类型

    /**
     * No check keeps refundFee at or below realFee or totalFee, so a refund of 1200 on a realFee
     * of 1000 is stored as given.
     */
    private Long refundFee;// 退款费用

    private String inModeCode;//入账机构编码

    private String storeId;//终端机构编码

    /**
     * Kept as a String code, so "0", "1" and "2" are compared with equals, and any other text is
     * stored unchanged.
     */
    private String deliverType;//0无需物流信息、1走物流配送-物流商、2走物流配送-商家

    private String merWhProtno;//分账账户

    /**
     * Any string other than "0" or "1", including null, is stored as given. A caller testing
     * "1".equals(getSeparateAccountFlag()) gets false for all of those, the same as for "0".
     */
    private String separateAccountFlag;//是否走分账标识，0为否，1为是

    /**
     * Boxed Integer, null on a new bean, so code that adds to it must set a starting value first
     * or unboxing throws NullPointerException. It is also left out of toString, so logged output
     * of this bean never shows it.
     */
    private Integer currentNoticeTime;//当前通知次数

    public Integer getCurrentNoticeTime() {
        return currentNoticeTime;
    }

    public void setCurrentNoticeTime(Integer currentNoticeTime) {
        this.currentNoticeTime = currentNoticeTime;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }


    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantNameAbb() {
        return merchantNameAbb;
    }

    public void setMerchantNameAbb(String merchantNameAbb) {
        this.merchantNameAbb = merchantNameAbb;
    }

    public String getPayCompositionType() {
        return payCompositionType;
    }

    public void setPayCompositionType(String payCompositionType) {
        this.payCompositionType = payCompositionType;
    }

    public String getOrderAttrValue1() {
        return orderAttrValue1;
    }

    public void setOrderAttrValue1(String orderAttrValue1) {
        this.orderAttrValue1 = orderAttrValue1;
    }

    public String getOrderAttrValue2() {
        return orderAttrValue2;
    }

    public void setOrderAttrValue2(String orderAttrValue2) {
        this.orderAttrValue2 = orderAttrValue2;
    }

    public String getOrderAttrValue3() {
        return orderAttrValue3;
    }

    public void setOrderAttrValue3(String orderAttrValue3) {
        this.orderAttrValue3 = orderAttrValue3;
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

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    /**
     * Accepts any status string with no transition check, so moving from "6" back to "1" is stored
     * like any other change.
     */
    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getOutOrderId() {
        return outOrderId;
    }

    public void setOutOrderId(String outOrderId) {
        this.outOrderId = outOrderId;
    }

    public String getCreateIpAddress() {
        return createIpAddress;
    }

    public void setCreateIpAddress(String createIpAddress) {
        this.createIpAddress = createIpAddress;
    }

    /**
     * Returns null if never set, so callers unboxing it to long must guard against null first.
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

    public Long getRealFee() {
        return realFee;
    }

    /**
     * Stores the value with no comparison against totalFee or discountFee, and accepts null or a
     * negative amount.
     */
    public void setRealFee(Long realFee) {
        this.realFee = realFee;
    }

    public Date getPayNotifyTime() {
        return payNotifyTime;
    }

    public void setPayNotifyTime(Date payNotifyTime) {
        this.payNotifyTime = payNotifyTime;
    }

    public String getPayNotifyCode() {
        return payNotifyCode;
    }

    public void setPayNotifyCode(String payNotifyCode) {
        this.payNotifyCode = payNotifyCode;
    }

    public String getPayNotifyMsg() {
        return payNotifyMsg;
    }

    public void setPayNotifyMsg(String payNotifyMsg) {
        this.payNotifyMsg = payNotifyMsg;
    }

    public String getPayNotifyTransId() {
        return payNotifyTransId;
    }

    public void setPayNotifyTransId(String payNotifyTransId) {
        this.payNotifyTransId = payNotifyTransId;
    }

    public Date getCustNotifyTime() {
        return custNotifyTime;
    }

    public void setCustNotifyTime(Date custNotifyTime) {
        this.custNotifyTime = custNotifyTime;
    }

    public String getCustyNotifyCode() {
        return custyNotifyCode;
    }

    public void setCustyNotifyCode(String custyNotifyCode) {
        this.custyNotifyCode = custyNotifyCode;
    }

    public String getCustNotifyMsg() {
        return custNotifyMsg;
    }

    public void setCustNotifyMsg(String custNotifyMsg) {
        this.custNotifyMsg = custNotifyMsg;
    }

    public String getOutRefundNo() {
        return outRefundNo;
    }

    public void setOutRefundNo(String outRefundNo) {
        this.outRefundNo = outRefundNo;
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

    public String getOutRefundId() {
        return outRefundId;
    }

    public void setOutRefundId(String outRefundId) {
        this.outRefundId = outRefundId;
    }

    public String getOrderRefundId() {
        return orderRefundId;
    }

    public void setOrderRefundId(String orderRefundId) {
        this.orderRefundId = orderRefundId;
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

    public String getCreateOperIdName() {
        return createOperIdName;
    }

    public void setCreateOperIdName(String createOperIdName) {
        this.createOperIdName = createOperIdName;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    /**
     * Not refreshed by any other setter, so changes to other fields leave updateTime as it was
     * until this is called.
     */
    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateOperId() {
        return updateOperId;
    }

    public void setUpdateOperId(String updateOperId) {
        this.updateOperId = updateOperId;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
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

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public Date getExpTime() {
        return expTime;
    }

    public void setExpTime(Date expTime) {
        this.expTime = expTime;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public Long getRefundFee() {
        return refundFee;
    }

    public void setRefundFee(Long refundFee) {
        this.refundFee = refundFee;
    }

    public String getInModeCode() {
        return inModeCode;
    }

    public void setInModeCode(String inModeCode) {
        this.inModeCode = inModeCode;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getDeliverType() {
        return deliverType;
    }

    public void setDeliverType(String deliverType) {
        this.deliverType = deliverType;
    }

    public String getMerWhProtno() {
        return merWhProtno;
    }

    public void setMerWhProtno(String merWhProtno) {
        this.merWhProtno = merWhProtno;
    }

    public String getSeparateAccountFlag() {
        return separateAccountFlag;
    }

    public void setSeparateAccountFlag(String separateAccountFlag) {
        this.separateAccountFlag = separateAccountFlag;
    }

    @Override
    public String toString() {
        // Values are joined without quotes, so a null String and the text null print alike, and an
        // empty String shows as nothing after the equals sign. The trailing toString()= part is
        // Object.toString: the class name, an at sign and the hex hash code.
        return "PorderPo [orderId=" + orderId + ", merchantId=" + merchantId + ", merchantName=" + merchantName
                + ", merchantNameAbb=" + merchantNameAbb + ", payCompositionType=" + payCompositionType
                + ", orderAttrValue1=" + orderAttrValue1 + ", orderAttrValue2=" + orderAttrValue2
                + ", orderAttrValue3=" + orderAttrValue3 + ", balanceFee=" + balanceFee + ", onlineFee=" + onlineFee
                + ", busiId=" + busiId + ", busiCode=" + busiCode + ", orderType=" + orderType + ", orderStatus="
                + orderStatus + ", createTime=" + createTime + ", outOrderId=" + outOrderId + ", createIpAddress="
                + createIpAddress + ", totalFee=" + totalFee + ", discountFee=" + discountFee + ", realFee=" + realFee
                + ", payNotifyTime=" + payNotifyTime + ", payNotifyCode=" + payNotifyCode + ", payNotifyMsg="
                + payNotifyMsg + ", payNotifyTransId=" + payNotifyTransId + ", custNotifyTime=" + custNotifyTime
                + ", custyNotifyCode=" + custyNotifyCode + ", custNotifyMsg=" + custNotifyMsg + ", outRefundNo="
                + outRefundNo + ", detailName=" + detailName + ", outRemark=" + outRemark + ", reqWay=" + reqWay
                + ", outRefundId=" + outRefundId + ", orderRefundId=" + orderRefundId + ", tradeTime=" + tradeTime
                + ", createOperId=" + createOperId + ", createOperIdName=" + createOperIdName + ", updateTime="
                + updateTime + ", updateOperId=" + updateOperId + ", redirectUrl=" + redirectUrl + ", billDate="
                + billDate + ", notifyUrl=" + notifyUrl + ", userAccount=" + userAccount + ", userMobile=" + userMobile
                + ", provinceId=" + provinceId + ", cityId=" + cityId + ", channelId=" + channelId + ", districtId="
                + districtId + ", expTime=" + expTime + ", channelType=" + channelType + ", refundFee=" + refundFee
                + ", inModeCode=" + inModeCode + ", storeId=" + storeId + ", deliverType=" + deliverType
                + ", merWhProtno=" + merWhProtno + ", separateAccountFlag=" + separateAccountFlag + ", toString()="
                + super.toString() + "]";
    }
}
