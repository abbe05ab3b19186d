/*
 * Collects everything a caller supplies to start a payment. This covers business and request
 * identifiers, order type and external order number, merchant and WeChat identifiers, and the
 * amount and product name. It also holds redirect and notification addresses, operator details,
 * three free-form attributes, a goods list, and client location and contact data. Different
 * payment methods need different subsets, as the field notes say, but the class only holds values
 * and enforces none of those requirements. The goods list is serialized with the object, so the
 * list and its GoodsDetail elements must themselves be serializable for Java serialization to
 * succeed.
 */
package com.zenronix.payment.pay.comb.bo;

import com.zenronix.payment.pay.busi.bo.GoodsDetail;

import java.io.Serializable;
import java.util.List;

/**
 *@Description 支付请求入参
 */
public class WspPayComReqBO implements Serializable{

	/**
	 * Fixed serialization id; altering it prevents reading instances serialized under the current
	 * value.
	 */
	private static final long serialVersionUID = 7540522769373412565L;
	
	/**
	 * 业务编码， 必输
	 */
	private String busiCode;
	/**
	 * 业务ID， 非必输
	 */
	private String busiId;
	/**
	 * 请求渠道，  必输
	 */
	private String reqWay;
	/**
	 * 订单类型， 必输 
	 */
	private String orderType;
	/**
	 * 外部订单号，必输
	 */
	private String outOrderId;
	/**
	 * 商户号      非字符串扫码、微信公众号支付、微信APP支付、微信H5支付必输
	 */
	private String merchantId;
	/**
	 * 公众号ID	微信公众号支付必输
	 */
	private String appId;
	/**
	 * 微信用户唯一标识	微信公众号支付**必输(与公共支付中的支付商户号不能均为空) 
	 */
	private String openId;
	/**
	 * 非字符串扫码支付   businessId为请求业务Id     微信字符串扫码支付 businessId为微信的设备Id
	 */
	private String businessId;
	/**
	 * 订单总金额
	 */
	private String totalFee;
	/**
	 * 商品名称--微信APP/H5支付
	 */
	private String detailName;
	/**
	 * 跳转地址
	 */
	private String redirectUrl;
	/**
	 * 异步通知回调地址
	 */
	private String notifyUrl;
	/**
     * 附加数据     
     */
	private String remark;
	 /**
     * 创建人     
     */
	private String createOperId;
	  /**
     * 创建人姓名     
     */
	private String createOperIdName;
	 /**
     * 业务属性1     
     */
	private String orderAttrValue1;
	 /**
     * 业务属性2     
     */
	private String orderAttrValue2;
	/**
	 * 业务属性3
	 */
	private String orderAttrValue3;
	/**
	 * 商品详情
	 */
	private List<GoodsDetail> goodsDetail;
	/**
	 * IP   --移动支付使用
	 */
	private String ip;
	/**
	 * 商城使用     --移动支付使用
	 */
	private String userAccount;
	/**
	 * 商城使用     --移动支付使用
	 */
	private String userMobile;
	/**
	 * 用户省份      --移动支付使用
	 */
	private String province;
	/**
	 * 用户市       --移动支付使用
	 */
	private String city;
	/**
	 * 渠道编码
	 */
	private String channelId;
	/**
	 * 用户区县        --移动支付使用
	 */
	private String district;
	/**
	 * Marked required in the field note yet returned as stored, possibly null; validation belongs
	 * to the caller.
	 */
	public String getBusiCode() {
		return busiCode;
	}
	public String getBusiId() {
		return busiId;
	}
	public String getReqWay() {
		return reqWay;
	}
	public String getOrderType() {
		return orderType;
	}
	public String getOutOrderId() {
		return outOrderId;
	}
	/**
	 * Which of merchantId, appId and openId must be set depends on the payment method; each getter
	 * returns whatever was stored, including null.
	 */
	public String getMerchantId() {
		return merchantId;
	}
	public String getAppId() {
		return appId;
	}
	public String getOpenId() {
		return openId;
	}
	/**
	 * The same field carries a different identifier depending on the payment mode, as its note
	 * explains, so readers must know the mode before interpreting the value.
	 */
	public String getBusinessId() {
		return businessId;
	}
	
	public String getDetailName() {
		return detailName;
	}
	public String getRedirectUrl() {
		return redirectUrl;
	}
	public String getNotifyUrl() {
		return notifyUrl;
	}
	public String getRemark() {
		return remark;
	}
	public String getCreateOperId() {
		return createOperId;
	}
	public String getCreateOperIdName() {
		return createOperIdName;
	}
	public String getOrderAttrValue1() {
		return orderAttrValue1;
	}
	public String getOrderAttrValue2() {
		return orderAttrValue2;
	}
	
	public String getOrderAttrValue3() {
		return orderAttrValue3;
	}
	/**
	 * Returns the stored list itself, not a copy; adding or removing goods through the result
	 * changes this request.
	 */
	public List<GoodsDetail> getGoodsDetail() {
		return goodsDetail;
	}
	/**
	 * Client IP kept as given, with no format check, so any text is accepted.
	 */
	public String getIp() {
		return ip;
	}
	public String getUserAccount() {
		return userAccount;
	}
	public String getUserMobile() {
		return userMobile;
	}
	public String getProvince() {
		return province;
	}
	public String getCity() {
		return city;
	}
	
	public String getChannelId() {
		return channelId;
	}
	public String getDistrict() {
		return district;
	}
	
	public void setBusiCode(String busiCode) {
		this.busiCode = busiCode;
	}
	public void setBusiId(String busiId) {
		this.busiId = busiId;
	}
	public void setReqWay(String reqWay) {
		this.reqWay = reqWay;
	}
	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}
	public void setOutOrderId(String outOrderId) {
		this.outOrderId = outOrderId;
	}
	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
	public void setOpenId(String openId) {
		this.openId = openId;
	}
	public void setBusinessId(String businessId) {
		this.businessId = businessId;
	}
	
	public void setDetailName(String detailName) {
		this.detailName = detailName;
	}
	public void setRedirectUrl(String redirectUrl) {
		this.redirectUrl = redirectUrl;
	}
	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setCreateOperId(String createOperId) {
		this.createOperId = createOperId;
	}
	public void setCreateOperIdName(String createOperIdName) {
		this.createOperIdName = createOperIdName;
	}
	public void setOrderAttrValue1(String orderAttrValue1) {
		this.orderAttrValue1 = orderAttrValue1;
	}
	public void setOrderAttrValue2(String orderAttrValue2) {
		this.orderAttrValue2 = orderAttrValue2;
	}
	public void setOrderAttrValue3(String orderAttrValue3) {
		this.orderAttrValue3 = orderAttrValue3;
	}
	/**
	 * Keeps the passed list reference and accepts null; later changes the caller makes to that
	 * list show up in this request.
	 */
	public void setGoodsDetail(List<GoodsDetail> goodsDetail) {
		this.goodsDetail = goodsDetail;
	}
	public void setIp(String ip) {
		this.ip = ip;
	}
	public void setUserAccount(String userAccount) {
		this.userAccount = userAccount;
	}
	public void setUserMobile(String userMobile) {
		this.userMobile = userMobile;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public void setCity(String city) {
		this.city = city;
	}
	
	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}
	public void setDistrict(String district) {
		this.district = district;
	}
	/**
	 * Held as an unparsed String, so "0", negative or non-numeric amounts are not rejected here.
	 */
	public String getTotalFee() {
		return totalFee;
	}
	public void setTotalFee(String totalFee) {
		this.totalFee = totalFee;
	}
	
	/**
	 * Prints every field in full, including openId, userAccount, userMobile and location, so log
	 * lines built from it carry that user data. goodsDetail appears through the list's own
	 * toString, and nothing inherited is added because the class extends only Object.
	 */
	@Override
	public String toString() {
		return "WspPayComReqBO{" +
				"busiCode='" + busiCode + '\'' +
				", busiId='" + busiId + '\'' +
				", reqWay='" + reqWay + '\'' +
				", orderType='" + orderType + '\'' +
				", outOrderId='" + outOrderId + '\'' +
				", merchantId='" + merchantId + '\'' +
				", appId='" + appId + '\'' +
				", openId='" + openId + '\'' +
				", businessId='" + businessId + '\'' +
				", totalFee='" + totalFee + '\'' +
				", detailName='" + detailName + '\'' +
				", redirectUrl='" + redirectUrl + '\'' +
				", notifyUrl='" + notifyUrl + '\'' +
				", remark='" + remark + '\'' +
				", createOperId='" + createOperId + '\'' +
				", createOperIdName='" + createOperIdName + '\'' +
				", orderAttrValue1='" + orderAttrValue1 + '\'' +
				", orderAttrValue2='" + orderAttrValue2 + '\'' +
				", orderAttrValue3='" + orderAttrValue3 + '\'' +
				", goodsDetail=" + goodsDetail +
				", ip='" + ip + '\'' +
				", userAccount='" + userAccount + '\'' +
				", userMobile='" + userMobile + '\'' +
				", province='" + province + '\'' +
				", city='" + city + '\'' +
				", channelId='" + channelId + '\'' +
				", district='" + district + '\'' +
				'}';
	}
}
