/*
 * Request for creating a payment order or obtaining a cashier page, carrying order, amount,
 * callback address, operator, user and region data as strings, plus a free-form map of extra
 * parameters. Every member is a plain field with a getter and setter. Nothing is validated or
 * converted here, so rules such as the amount unit and the allowed reqWay codes must be enforced
 * by whatever reads the object.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;
import java.util.Map;

/**
 * 支付订单申请
 */
public class PayProOrderUrlAbilityReqBo implements Serializable {
    /**
     * Fixed serialization version; changing it breaks deserialization of instances written with
     * the current value.
     */
    private static final long serialVersionUID = -1296194234747980931L;

    /**
     * 业务代码
     */
    private String busiCode;

    /**
     * 申请方式
     * 1:直接支付_无需鉴权
     * 2:获取收银台URL_页面形式
     * 3:获取收银台服务_接口形式
     * <p>
     * APP渠道 无需鉴权：1
     * PC\H5、前台等需要收银台的：2
     * 业务方需要自定义自己收银台的场景：3
     */
    private String reqWay;

    /**
     * 外部订单ID
     */
    private String outOrderId;

    /**
     * Like every field here it has no initializer, so it stays null until its setter runs.
     */
    private String merchantId;

    /**
     * 实收总金额  单位: 分
     */
    private String totalFee;

    /**
     * 费用名称
     */
    private String detailName;

    /**
     * 前段收银台前台回调地址
     */
    private String redirectUrl;

    /**
     * 后台通知
     */
    private String notifyUrl;

    /**
     * 受理方式附加参数
     */
    private String orderAttrValue1;
    /**
     * 前台地址
     */
    private String orderAttrValue2;
    /**
     * 后台地址
     */
    private String orderAttrValue3;

    /**
     * 外部订单备注
     */
    private String outRemark;

    /**
     * 订单创建操作员ID
     */
    private String createOperId;
    /**
     * 订单创建操作员名称
     */
    private String createOperIdName;

    /**
     * 订单创建IP地址
     */
    private String createIpAddress;

    /**
     * 用户标识号
     */
    private String userAccount;

    private String userMobile;

    /**
     * 省份ID
     */
    private String provinceId;

    /**
     * 地市ID
     */
    private String cityId;

    /**
     * 渠道ID
     */
    private String channelId;

    /**
     * 区县ID
     */
    private String districtId;

    /**
     * payMethod and extReqDatas are declared after the other fields and are left out of toString
     * below.
     */
    private String payMethod;

    /**
     * Held by reference: setExtReqDatas stores the caller's map and getExtReqDatas returns that
     * same instance, so later changes by either side are visible to the other, and null is stored
     * as is. Java serialization of this object succeeds only if the map and its contents are
     * serializable, for example a HashMap of strings.
     */
    private Map<String, String> extReqDatas;

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public Map<String, String> getExtReqDatas() {
        return extReqDatas;
    }

    public void setExtReqDatas(Map<String, String> extReqDatas) {
        this.extReqDatas = extReqDatas;
    }

    public String getBusiCode() {
        return busiCode;
    }

    public void setBusiCode(String busiCode) {
        this.busiCode = busiCode;
    }

    /**
     * Returns the raw string. The documented codes are "1", "2" and "3", and any other value,
     * including null, passes through untouched.
     */
    public String getReqWay() {
        return reqWay;
    }

    public void setReqWay(String reqWay) {
        this.reqWay = reqWay;
    }

    /**
     * No uniqueness or format check happens here, so duplicate or empty ids are stored exactly as
     * given.
     */
    public String getOutOrderId() {
        return outOrderId;
    }

    public void setOutOrderId(String outOrderId) {
        this.outOrderId = outOrderId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    /**
     * The amount is in fen and kept as text, so "1050" means 10.50 yuan. Callers must parse it,
     * and a value such as "10.50" would be accepted here unchanged.
     */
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

    /**
     * redirectUrl and notifyUrl are separate from orderAttrValue2 and orderAttrValue3, whose
     * comments also describe front and back addresses. This class keeps all four independently and
     * never copies one into another.
     */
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

    public String getOutRemark() {
        return outRemark;
    }

    public void setOutRemark(String outRemark) {
        this.outRemark = outRemark;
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

    public String getCreateIpAddress() {
        return createIpAddress;
    }

    public void setCreateIpAddress(String createIpAddress) {
        this.createIpAddress = createIpAddress;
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

    @Override
    public String toString() {
        // Builds one line with each printed field in quotes, so a null shows as busiCode='null'.
        // No superclass text is appended, since this class extends only Object.
        return "PayProOrderUrlAbilityReqBo{" +
                "busiCode='" + busiCode + '\'' +
                ", reqWay='" + reqWay + '\'' +
                ", outOrderId='" + outOrderId + '\'' +
                ", merchantId='" + merchantId + '\'' +
                ", totalFee='" + totalFee + '\'' +
                ", detailName='" + detailName + '\'' +
                ", redirectUrl='" + redirectUrl + '\'' +
                ", notifyUrl='" + notifyUrl + '\'' +
                ", orderAttrValue1='" + orderAttrValue1 + '\'' +
                ", orderAttrValue2='" + orderAttrValue2 + '\'' +
                ", orderAttrValue3='" + orderAttrValue3 + '\'' +
                ", outRemark='" + outRemark + '\'' +
                ", createOperId='" + createOperId + '\'' +
                ", createOperIdName='" + createOperIdName + '\'' +
                ", createIpAddress='" + createIpAddress + '\'' +
                ", userAccount='" + userAccount + '\'' +
                ", userMobile='" + userMobile + '\'' +
                ", provinceId='" + provinceId + '\'' +
                ", cityId='" + cityId + '\'' +
                ", channelId='" + channelId + '\'' +
                ", districtId='" + districtId + '\'' +
                '}';
    }
}
