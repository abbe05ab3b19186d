/*
 * Gathers the input for creating a WeChat JSAPI payment. It holds who is calling (business code,
 * merchant), the order (id, amount, item category, custom attributes, notify address) and the
 * payer (open id, account, mobile, region, operator, channel). Every field is a String with a
 * plain getter and setter, so amounts, ids and addresses arrive unparsed and unvalidated. Any
 * format check happens in the code that reads the object. Unlike the response types beside it, it
 * extends no base class and implements Serializable directly.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

public class PayProWxJsapiAbilityReqBo implements Serializable {
    /**
     * Fixed version id for Java serialization; keep it when adding fields so requests serialized
     * by the earlier class still load, and change it only to reject them on purpose.
     */
    private static final long serialVersionUID = -6827221139739008026L;
    //接口调用-业务编码
    private String busiCode;
    //接口调用-商户号
    private String merchantId;
    //接口参数-商户订单ID
    private String outOrderId;
    //接口参数-总金额
    private String totalFee;
    //接口参数-终端IP
    private String createIpAddress;
    //接口参数-商品大类
    private String detailName;
    //接口参数-请求渠道
    private String reqWay;
    //接口参数-小程序Appid
    private String appletAppId;
    //接口参数-APPPayID
    private String appPayAppId;
    //接口参数-openId
    private String openId;
    //接口参数-场景详情
    private String sceneInfo;
    //接口参数-异步通知地址
    private String notifyUrl;
    //接口参数-自定义参数（1）
    private String orderAttrValue1;
    //接口参数-自定义参数（2）
    private String orderAttrValue2;
    //接口参数-自定义参数（3）
    private String orderAttrValue3;
    //接口参数-业务编码
    private String outRemark;
    //接口参数-操作员
    private String createOperId;
    //接口参数-操作员名称
    private String createOperIdName;
    //接口参数-用户账号
    private String userAccount;
    //接口参数-用户手机
    private String userMobile;
    //接口参数-账号省
    private String provinceId;
    //接口参数-账号市
    private String cityId;
    //接口参数-渠道ID
    private String channelId;
    //接口参数-账号地区
    private String districtId;

    /**
     * Each accessor below reads or writes exactly one field with no side effects, so setters can
     * be called in any order and any can be skipped, leaving that field null.
     */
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
     * Returns the amount exactly as it was set: a caller passing "1.00" gets "1.00" back and one
     * passing "100" gets "100"; no number parsing happens here.
     */
    public String getTotalFee() {
        return totalFee;
    }

    /**
     * Accepts null, empty or non-numeric text without complaint.
     */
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
     * No set of allowed channel values is enforced here; any string is stored.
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

    public String getAppPayAppId() {
        return appPayAppId;
    }

    public void setAppPayAppId(String appPayAppId) {
        this.appPayAppId = appPayAppId;
    }

    public String getOpenId() {
        return openId;
    }

    /**
     * A JSAPI order needs the payer's openId, but this object does not require it; a request built
     * without calling this setter carries null.
     */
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
     * Stored verbatim; the URL syntax is not checked.
     */
    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    /**
     * The three orderAttrValue fields are opaque text. PayProWxJsapiAbilityRspBo declares fields
     * with the same three names.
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

    public String getOutRemark() {
        return outRemark;
    }

    public void setOutRemark(String outRemark) {
        this.outRemark = outRemark;
    }

    public String getCreateOperId() {
        return createOperId;
    }

    /**
     * The operator id and operator name are set independently; nothing here keeps them consistent.
     */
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

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    /**
     * provinceId, cityId and districtId are independent strings; nothing here checks that a city
     * belongs to the province or a district to the city.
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
        // Lists fields starting with outOrderId rather than in declaration order. It includes
        // every field, among them userMobile and userAccount, as plain text, and unset fields
        // print as the word null.
        return "PayProWxJsapiAbilityReqBo{" +
                "outOrderId='" + outOrderId + '\'' +
                ", busiCode='" + busiCode + '\'' +
                ", merchantId='" + merchantId + '\'' +
                ", totalFee='" + totalFee + '\'' +
                ", createIpAddress='" + createIpAddress + '\'' +
                ", detailName='" + detailName + '\'' +
                ", reqWay='" + reqWay + '\'' +
                ", appletAppId='" + appletAppId + '\'' +
                ", appPayAppId='" + appPayAppId + '\'' +
                ", openId='" + openId + '\'' +
                ", sceneInfo='" + sceneInfo + '\'' +
                ", notifyUrl='" + notifyUrl + '\'' +
                ", orderAttrValue1='" + orderAttrValue1 + '\'' +
                ", orderAttrValue2='" + orderAttrValue2 + '\'' +
                ", orderAttrValue3='" + orderAttrValue3 + '\'' +
                ", outRemark='" + outRemark + '\'' +
                ", createOperId='" + createOperId + '\'' +
                ", createOperIdName='" + createOperIdName + '\'' +
                ", userAccount='" + userAccount + '\'' +
                ", userMobile='" + userMobile + '\'' +
                ", provinceId='" + provinceId + '\'' +
                ", cityId='" + cityId + '\'' +
                ", channelId='" + channelId + '\'' +
                ", districtId='" + districtId + '\'' +
                '}';
    }
}
