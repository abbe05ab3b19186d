/*
 * Holds one order-creation request for the payment center as twenty-two String fields with
 * hand-written getters and setters. Nothing is parsed or validated here. Each setter stores its
 * argument as given, null included, so amounts, request-way codes and the conditional user fields
 * are only as correct as the caller makes them. Every field is a String, so the whole object can
 * be serialized through the Serializable interface it declares. toString renders all the fields in
 * one line of text.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

/**
 * Declares no equals or hashCode, so two requests with identical field values compare equal only
 * when they are the same instance. A HashSet therefore cannot deduplicate them by content.
 */
public class PayProPayCenterOrderAbilityReqBo implements Serializable {

    /**
     * Fixed serial version used by Java serialization. A stream written under a different value
     * fails to deserialize with InvalidClassException, so keep this value unless compatibility is
     * meant to break.
     */
    private static final long serialVersionUID = -3736783002641955331L;

    /** 外部订单ID */
    private String outOrderId;
    /** 业务编码：和商户编码绑定 */
    private String busiCode;
    /** 商户编码：必填 */
    private String merchantId;
    /** 总金额：单位：分 */
    private String totalFee;
    /** 请求来源：必填 参考记录：1200-商城前台；2000-LM 后台;3000--商城接口请求 */
    private String reqWay;
    /** 外部登记号：如CPS供货渠道需要回传POP的订单号和商品编码，格式如下：formatted_orderId_ppu_id */
    private String outRemark;
    /** 创建单子操作人的ip地址：IP请求原地址 */
    private String createIpAddress;
    /** 订单中文名字描述 :商品名称 */
    private String detailName;
    /** 重定项页面地址: */
    private String redirectUrl;
    /** 后台通知地址 */
    private String notifyUrl;
    /** 订单属性字段1 */
    private String orderAttrValue1;
    /** 订单属性字段2 */
    private String orderAttrValue2;
    /** 订单属性字段3 */
    private String orderAttrValue3;
    /** 操作用户Id */
    private String createOperId;
    /** 操作用户名称 */
    private String createOperIdName;
    /** 用户账号：当REQ_WAY=1200或者2000时必填 */
    private String userAccount;
    /** 用户手机号：当REQ_WAY=1200或者2000时必填 */
    private String userMobile;
    /** 省编码 */
    private String provinceId;
    /** 市编码 */
    private String cityId;
    /** 渠道id */
    private String channelId;
    /** 地市编码 */
    private String districtId;
    /** 渠道类型 */
    private String channelType;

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

    /**
     * Returns the amount as raw text in fen, so "1050" means 10.50 yuan and "0" means zero. No
     * numeric check is made, so a decimal like "10.5", a negative value or null passes through
     * unchanged.
     */
    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public String getReqWay() {
        return reqWay;
    }

    /**
     * Stores the code without matching it against the listed values. Setting 1200 or 2000 does not
     * fill or check userAccount and userMobile, so those must be set separately for such requests.
     */
    public void setReqWay(String reqWay) {
        this.reqWay = reqWay;
    }

    public String getOutRemark() {
        return outRemark;
    }

    public void setOutRemark(String outRemark) {
        this.outRemark = outRemark;
    }

    public String getCreateIpAddress() {
        return createIpAddress;
    }

    public void setCreateIpAddress(String createIpAddress) {
        this.createIpAddress = createIpAddress;
    }

    public String getDetailName() {
        return detailName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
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

    /**
     * The three attribute slots are independent free-form strings, and this class gives none of
     * them a fixed meaning or order of use.
     */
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

    public String getUserAccount() {
        return userAccount;
    }

    /**
     * Accepts null or empty text even when reqWay is 1200 or 2000, because the requirement noted
     * on the field is not enforced in this class.
     */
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

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    /**
     * Builds the text by plain concatenation of all twenty-two fields in declaration order, each
     * between single quotes. A null field prints as 'null', the same as the literal string "null",
     * and an empty field prints as ''. Object's toString is not appended, since the class has no
     * superclass state.
     */
    @Override
    public String toString() {
        return "PayProPayCenterOrderAbilityReqBo{" +
                "outOrderId='" + outOrderId + '\'' +
                ", busiCode='" + busiCode + '\'' +
                ", merchantId='" + merchantId + '\'' +
                ", totalFee='" + totalFee + '\'' +
                ", reqWay='" + reqWay + '\'' +
                ", outRemark='" + outRemark + '\'' +
                ", createIpAddress='" + createIpAddress + '\'' +
                ", detailName='" + detailName + '\'' +
                ", redirectUrl='" + redirectUrl + '\'' +
                ", notifyUrl='" + notifyUrl + '\'' +
                ", orderAttrValue1='" + orderAttrValue1 + '\'' +
                ", orderAttrValue2='" + orderAttrValue2 + '\'' +
                ", orderAttrValue3='" + orderAttrValue3 + '\'' +
                ", createOperId='" + createOperId + '\'' +
                ", createOperIdName='" + createOperIdName + '\'' +
                ", userAccount='" + userAccount + '\'' +
                ", userMobile='" + userMobile + '\'' +
                ", provinceId='" + provinceId + '\'' +
                ", cityId='" + cityId + '\'' +
                ", channelId='" + channelId + '\'' +
                ", districtId='" + districtId + '\'' +
                ", channelType='" + channelType + '\'' +
                '}';
    }
}
