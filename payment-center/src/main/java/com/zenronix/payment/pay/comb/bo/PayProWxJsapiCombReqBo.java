/*
 * Carries the inputs of a WeChat JSAPI payment request as plain strings behind hand-written
 * getters and setters: order number, amount, merchant, WeChat app and user identifiers, notify
 * address, order attributes, operator, and regional codes. No accessor checks, trims, converts or
 * defaults a value, so whatever a caller sets, null or empty included, is returned unchanged. No
 * equals or hashCode is declared, so two requests with identical fields still compare by identity.
 */
package com.zenronix.payment.pay.comb.bo;

import java.io.Serializable;

/**
 * <p>Description: [微信JSAPI支付请求BO]</p>
 */
public class PayProWxJsapiCombReqBo implements Serializable {

    /**
     * The explicit value stops Java serialization from deriving a UID from the class shape;
     * changing it makes previously serialized requests unreadable.
     */
    private static final long serialVersionUID = 3804016263548260986L;

    /**外部订单号*/
    private String outOrderId;
    /**业务代码*/
    private String busiCode;
    /**商户编码*/
    private String merchantId;
    /**订单金额*/
    private String totalFee;
    /**创建订单的终端机地址*/
    private String createIpAddress;
    /**商品描述*/
    private String detailName;
    /**请求方式 01 app支付、02 pc扫码支付、03 二维码、04 手机网页支付 08 微信小程序支付*/
    private String reqWay;
    /**微信小程序 appId*/
    private String appletAppId;
    /**微信小程序支付 appId*/
    private String appPayAppId;
    /**微信openId*/
    private String openId;
    /**场景信息*/
    private String sceneInfo;
    /**通知地址*/
    private String notifyUrl;
    /**用于账期 分组*/
    private String orderAttrValue1;
    /**用于账期 判断角色  01 客户 02 客户经理*/
    private String orderAttrValue2;
    /**用于CHANGE BOSS  角色s*/
    private String orderAttrValue3;
    /**订单保留信息*/
    private String outRemark;
    /**创建人ID*/
    private String createOperId;
    /**创建人名称*/
    private String createOperIdName;
    /**用户账号*/
    private String userAccount;
    /**用户手机号*/
    private String userMobile;
    /**订单所属省份编码*/
    private String provinceId;
    /**订单所属地市编码*/
    private String cityId;
    /**订单渠道*/
    private String channelId;
    /**订单所属区县编码*/
    private String districtId;

    public String getOutOrderId() {
        return outOrderId;
    }

    /**
     * Stored as given; whether the outside order number is unique is not checked here.
     */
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
     * The amount is text, and this class states no unit for it; a non-numeric or negative value
     * passes through, so parsing is left to whoever reads it.
     */
    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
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

    /**
     * Codes such as 01 or 08 from the field comment are not validated, so an unlisted code is kept
     * as is.
     */
    public String getReqWay() {
        return reqWay;
    }

    public void setReqWay(String reqWay) {
        this.reqWay = reqWay;
    }

    public String getAppletAppId() {
        return appletAppId;
    }

    public void setAppletAppId(String appletAppId) {
        this.appletAppId = appletAppId;
    }

    /**
     * Two separate app ids are held; neither setter relates one to the other or to openId.
     */
    public String getAppPayAppId() {
        return appPayAppId;
    }

    public void setAppPayAppId(String appPayAppId) {
        this.appPayAppId = appPayAppId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getSceneInfo() {
        return sceneInfo;
    }

    public void setSceneInfo(String sceneInfo) {
        this.sceneInfo = sceneInfo;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    /**
     * The notify address is kept as text, with no URL format check here.
     */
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

    /**
     * Role codes 01 and 02 from the field comment are not enforced; any string is accepted.
     */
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

    /**
     * The operator's name and id have independent setters, so one can be set without the other.
     */
    public void setCreateOperIdName(String createOperIdName) {
        this.createOperIdName = createOperIdName;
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

    /**
     * The mobile number is stored unformatted and unvalidated.
     */
    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getProvinceId() {
        return provinceId;
    }

    /**
     * Province, city and district codes are set separately; nothing here checks that they belong
     * together.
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

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getDistrictId() {
        return districtId;
    }

    /**
     * Like every setter here, this one overwrites the previous value with no side effects.
     */
    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }
}
