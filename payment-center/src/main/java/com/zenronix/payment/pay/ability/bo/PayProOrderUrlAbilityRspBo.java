/*
 * Gathers the fields tied to one order URL result, on top of PayProBaseRspBo's result fields.
 * These are the URL and remark, order identifiers, merchant, fee, redirect and notify addresses,
 * three free order attributes, operator and user details, location and channel ids, pay method and
 * two string maps. All scalar values are Strings and every field starts null. Nothing here derives
 * one field from another or checks them; callers fill what they need through the setters and read
 * back exactly what was set.
 */
package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;
import java.util.Map;

/**
 * Response object: the fields its users read and write and the result fields of PayProBaseRspBo.
 */
public class PayProOrderUrlAbilityRspBo extends PayProBaseRspBo {

	private static final long serialVersionUID = -3399441877647950604L;

	/**
	 * Returned as set; this class neither builds it nor checks it against redirectUrl or
	 * notifyUrl.
	 */
	private String url;
	private String remark;
	/**
	 * orderId and outOrderId are separate fields and neither is filled from the other here, so a
	 * caller must set each one it needs.
	 */
	private String orderId;
	/**
	 * Stored by reference: the setter keeps the caller's map and the getter returns it, so later
	 * puts or removes by either side show up here; null means none was set.
	 */
	private Map<String,String> extRspDatas;
	private String busiCode;
	private String reqWay;
	private String outOrderId;
	private String merchantId;
	/**
	 * Held as text with no numeric check, so a caller doing arithmetic must parse it and handle
	 * null or malformed values itself.
	 */
	private String totalFee;
	private String detailName;
	private String redirectUrl;
	private String notifyUrl;
	/**
	 * The three order attribute slots are independent and carry no meaning in this class beyond
	 * the string each setter is given.
	 */
	private String orderAttrValue1;
	private String orderAttrValue2;
	private String orderAttrValue3;
	private String outRemark;
	private String createOperId;
	private String createOperIdName;
	private String createIpAddress;
	/**
	 * userAccount and userMobile are stored as given, and toString prints both in full.
	 */
	private String userAccount;
	private String userMobile;
	private String provinceId;
	private String cityId;
	private String channelId;
	private String districtId;
	private String payMethod;
	/**
	 * Also kept by reference, separate from extRspDatas; setting one never touches the other.
	 */
	private Map<String, String> extReqDatas;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	/**
	 * Hands back the stored map itself, not a copy, so modifying the result modifies this
	 * response.
	 */
	public Map<String,String> getExtRspDatas() {
		return extRspDatas;
	}

	public void setExtRspDatas(Map<String,String> extRspDatas) {
		this.extRspDatas = extRspDatas;
	}

	public String getBusiCode() {
		return busiCode;
	}

	public void setBusiCode(String busiCode) {
		this.busiCode = busiCode;
	}

	public String getReqWay() {
		return reqWay;
	}

	public void setReqWay(String reqWay) {
		this.reqWay = reqWay;
	}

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

	@Override
	public String toString() {
		// Lists all fields in declaration order, with Strings quoted and maps via Map.toString(),
		// then super= with the base class text. An unset map prints as null, unquoted.
		return "PayProOrderUrlAbilityRspBo{url='" + url + "', remark='" + remark + "', orderId='" + orderId + "', extRspDatas=" + extRspDatas + ", busiCode='" + busiCode + "', reqWay='" + reqWay + "', outOrderId='" + outOrderId + "', merchantId='" + merchantId + "', totalFee='" + totalFee + "', detailName='" + detailName + "', redirectUrl='" + redirectUrl + "', notifyUrl='" + notifyUrl + "', orderAttrValue1='" + orderAttrValue1 + "', orderAttrValue2='" + orderAttrValue2 + "', orderAttrValue3='" + orderAttrValue3 + "', outRemark='" + outRemark + "', createOperId='" + createOperId + "', createOperIdName='" + createOperIdName + "', createIpAddress='" + createIpAddress + "', userAccount='" + userAccount + "', userMobile='" + userMobile + "', provinceId='" + provinceId + "', cityId='" + cityId + "', channelId='" + channelId + "', districtId='" + districtId + "', payMethod='" + payMethod + "', extReqDatas=" + extReqDatas + "}, super=" + super.toString();
	}
}
