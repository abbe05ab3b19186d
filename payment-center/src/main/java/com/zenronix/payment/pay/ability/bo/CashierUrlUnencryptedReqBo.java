/*
 * Serializable request holder with seventeen String fields and a list of GoodsDetail. Amounts, ids
 * and addresses are all plain strings and are neither validated nor converted here. The setters
 * store exactly what they are given, so any consistency between fields, such as busiId against
 * busiCode, has to be enforced by the callers.
 */
package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.busi.bo.GoodsDetail;
import java.io.Serializable;
import java.util.List;

/**
 * Request object: the fields its users read and write.
 */
public class CashierUrlUnencryptedReqBo implements Serializable {

	private static final long serialVersionUID = 2123383890439303901L;

	/**
	 * busiId and busiCode are stored separately; nothing here checks that they refer to the same
	 * business.
	 */
	private String busiId;
	private String createOperId;
	private String detailName;
	private String notifyUrl;
	private String orderType;
	private String outOrderId;
	private String redirectUrl;
	/**
	 * totalFee is held as text, so callers must parse it; no format or range is checked in this
	 * class.
	 */
	private String totalFee;
	private String reqWay;
	private String busiCode;
	private String merchantId;
	private String orderAttrValue1;
	/**
	 * ip is kept as a plain string, with no format check.
	 */
	private String ip;
	private String channelId;
	private String city;
	private String district;
	private String province;
	/**
	 * Null until set. Serializing this object also serializes each GoodsDetail element in the
	 * list.
	 */
	private List<GoodsDetail> goodsDetail;

	public String getBusiId() {
		return busiId;
	}

	public void setBusiId(String busiId) {
		this.busiId = busiId;
	}

	public String getCreateOperId() {
		return createOperId;
	}

	public void setCreateOperId(String createOperId) {
		this.createOperId = createOperId;
	}

	public String getDetailName() {
		return detailName;
	}

	public void setDetailName(String detailName) {
		this.detailName = detailName;
	}

	public String getNotifyUrl() {
		return notifyUrl;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getOutOrderId() {
		return outOrderId;
	}

	public void setOutOrderId(String outOrderId) {
		this.outOrderId = outOrderId;
	}

	public String getRedirectUrl() {
		return redirectUrl;
	}

	public void setRedirectUrl(String redirectUrl) {
		this.redirectUrl = redirectUrl;
	}

	public String getTotalFee() {
		return totalFee;
	}

	public void setTotalFee(String totalFee) {
		this.totalFee = totalFee;
	}

	public String getReqWay() {
		return reqWay;
	}

	public void setReqWay(String reqWay) {
		this.reqWay = reqWay;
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

	public String getOrderAttrValue1() {
		return orderAttrValue1;
	}

	public void setOrderAttrValue1(String orderAttrValue1) {
		this.orderAttrValue1 = orderAttrValue1;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public List<GoodsDetail> getGoodsDetail() {
		return goodsDetail;
	}

	public void setGoodsDetail(List<GoodsDetail> goodsDetail) {
		// Stores the caller's list reference itself, so later changes to that list show through
		// getGoodsDetail.
		this.goodsDetail = goodsDetail;
	}

	@Override
	public String toString() {
		// String fields are printed in quotes, while goodsDetail is printed unquoted through the
		// list's own toString, so a null list shows as goodsDetail=null.
		return "CashierUrlUnencryptedReqBo{busiId='" + busiId + "', createOperId='" + createOperId + "', detailName='" + detailName + "', notifyUrl='" + notifyUrl + "', orderType='" + orderType + "', outOrderId='" + outOrderId + "', redirectUrl='" + redirectUrl + "', totalFee='" + totalFee + "', reqWay='" + reqWay + "', busiCode='" + busiCode + "', merchantId='" + merchantId + "', orderAttrValue1='" + orderAttrValue1 + "', ip='" + ip + "', channelId='" + channelId + "', city='" + city + "', district='" + district + "', province='" + province + "', goodsDetail=" + goodsDetail + "}";
	}
}
