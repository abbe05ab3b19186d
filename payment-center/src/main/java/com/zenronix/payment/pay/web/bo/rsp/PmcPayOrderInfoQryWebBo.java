/*
 * Holds one order's full record for a single-order info query as plain properties, read and
 * written only through getters and setters with no checks or conversion. Its field set matches
 * PayOrderListQryWebRspBo, with these differences: payMethod is absent; balanceFee, onlineFee,
 * discountFee, updateTime and expTime are text instead of Long or Date; and busiId is Long instead
 * of text. A caller moving values between the two must convert those fields. Every fee except
 * refundFee is text, so any arithmetic on amounts starts with parsing.
 */
package com.zenronix.payment.pay.web.bo.rsp;

import java.io.Serializable;
import java.util.Date;

/**
 * Data object: the fields its users read and write.
 */
public class PmcPayOrderInfoQryWebBo implements Serializable {

	/**
	 * Serialization compatibility rests on this fixed number, so adding or removing a field keeps
	 * older streams readable, with absent fields left null, but retyping one does not.
	 */
	private static final long serialVersionUID = -3702620953209199898L;

	/**
	 * orderId and merchantId are text here, but Long in PmcPayOrderDetailQryWebBo.
	 */
	private String orderId;
	private String merchantId;
	/**
	 * The fee fields are text, so balanceFee "300" plus onlineFee "700" joined with + gives
	 * "300700", not 1000. They must be parsed with Long.parseLong first, which throws
	 * NumberFormatException on null, empty or non-numeric text.
	 */
	private String balanceFee;
	private String onlineFee;
	private String totalFee;
	private String discountFee;
	private String realFee;
	/**
	 * createTime, updateTime and expTime are all text, and comparing them as strings matches time
	 * order only when every value uses one fixed-width format.
	 */
	private String createTime;
	private String updateTime;
	private String expTime;
	private String orderType;
	private String orderStatus;
	private String merchantName;
	private String merchantNameAbb;
	private String payCompositionType;
	private String orderAttrValue1;
	private String orderAttrValue2;
	private String orderAttrValue3;
	/**
	 * busiId is Long here but String in PayOrderListQryWebRspBo. It stays null until set.
	 */
	private Long busiId;
	private String busiCode;
	private String outOrderId;
	private String createIpAddress;
	/**
	 * payNotifyTime and custNotifyTime are the only Date fields in this bean. Each keeps the very
	 * instance passed in, so outside changes to that object show through the getter.
	 */
	private Date payNotifyTime;
	private String payNotifyCode;
	private String payNotifyMsg;
	private String payNotifyTransId;
	private Date custNotifyTime;
	/**
	 * The property name is custyNotifyCode as spelled, so binding by name to custNotifyCode would
	 * miss it.
	 */
	private String custyNotifyCode;
	private String custNotifyMsg;
	private String outRefundNo;
	private String detailName;
	private String outRemark;
	private String reqWay;
	private String outRefundId;
	private String orderRefundId;
	private String tradeTime;
	private String createOperId;
	private String createOperIdName;
	private String updateOperId;
	private String redirectUrl;
	private String billDate;
	private String notifyUrl;
	private String userAccount;
	private String userMobile;
	private String provinceId;
	private String cityId;
	private String channelId;
	private String districtId;
	private String channelType;
	/**
	 * refundFee is the only fee held as Long, so it can be added or compared directly once
	 * null-checked, while the text fees above need parsing.
	 */
	private Long refundFee;
	private String inModeCode;
	private String storeId;
	private String deliverType;
	private String merWhProtno;
	private String separateAccountFlag;
	/**
	 * currentNoticeTime is an Integer, so null means never set and stays distinct from 0.
	 */
	private Integer currentNoticeTime;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public String getBalanceFee() {
		return balanceFee;
	}

	/**
	 * The text is stored without checking that it is numeric.
	 */
	public void setBalanceFee(String balanceFee) {
		this.balanceFee = balanceFee;
	}

	public String getOnlineFee() {
		return onlineFee;
	}

	public void setOnlineFee(String onlineFee) {
		this.onlineFee = onlineFee;
	}

	public String getTotalFee() {
		return totalFee;
	}

	public void setTotalFee(String totalFee) {
		this.totalFee = totalFee;
	}

	public String getDiscountFee() {
		return discountFee;
	}

	public void setDiscountFee(String discountFee) {
		this.discountFee = discountFee;
	}

	public String getRealFee() {
		return realFee;
	}

	public void setRealFee(String realFee) {
		this.realFee = realFee;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public String getExpTime() {
		return expTime;
	}

	/**
	 * expTime is stored as text, unlike the Date held in PayOrderListQryWebRspBo, so a value
	 * copied across must be formatted here or parsed there.
	 */
	public void setExpTime(String expTime) {
		this.expTime = expTime;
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

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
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

	public Long getBusiId() {
		return busiId;
	}

	/**
	 * A null is accepted and kept, so readers must null-check before unboxing.
	 */
	public void setBusiId(Long busiId) {
		this.busiId = busiId;
	}

	public String getBusiCode() {
		return busiCode;
	}

	public void setBusiCode(String busiCode) {
		this.busiCode = busiCode;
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

	public String getChannelType() {
		return channelType;
	}

	public void setChannelType(String channelType) {
		this.channelType = channelType;
	}

	public Long getRefundFee() {
		return refundFee;
	}

	/**
	 * Any Long is accepted, including null or a negative value; nothing relates it to totalFee or
	 * realFee.
	 */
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

	public Integer getCurrentNoticeTime() {
		return currentNoticeTime;
	}

	/**
	 * Storing null marks the value as unset, and storing 0 is kept as a distinct value.
	 */
	public void setCurrentNoticeTime(Integer currentNoticeTime) {
		this.currentNoticeTime = currentNoticeTime;
	}

	/**
	 * Each new field must be added to this concatenation by hand, or it will be absent from the
	 * output.
	 */
	@Override
	public String toString() {
		// Text fields, the fees among them, print quoted. Only busiId, payNotifyTime,
		// custNotifyTime, refundFee and currentNoticeTime print bare. For example, balanceFee
		// "300" with refundFee 50 renders as balanceFee='300' and refundFee=50. A null text field
		// prints as 'null', which looks the same as the literal text "null". The output includes
		// every field, userAccount and userMobile among them.
		return "PmcPayOrderInfoQryWebBo{orderId='" + orderId + "', merchantId='" + merchantId + "', balanceFee='" + balanceFee + "', onlineFee='" + onlineFee + "', totalFee='" + totalFee + "', discountFee='" + discountFee + "', realFee='" + realFee + "', createTime='" + createTime + "', updateTime='" + updateTime + "', expTime='" + expTime + "', orderType='" + orderType + "', orderStatus='" + orderStatus + "', merchantName='" + merchantName + "', merchantNameAbb='" + merchantNameAbb + "', payCompositionType='" + payCompositionType + "', orderAttrValue1='" + orderAttrValue1 + "', orderAttrValue2='" + orderAttrValue2 + "', orderAttrValue3='" + orderAttrValue3 + "', busiId=" + busiId + ", busiCode='" + busiCode + "', outOrderId='" + outOrderId + "', createIpAddress='" + createIpAddress + "', payNotifyTime=" + payNotifyTime + ", payNotifyCode='" + payNotifyCode + "', payNotifyMsg='" + payNotifyMsg + "', payNotifyTransId='" + payNotifyTransId + "', custNotifyTime=" + custNotifyTime + ", custyNotifyCode='" + custyNotifyCode + "', custNotifyMsg='" + custNotifyMsg + "', outRefundNo='" + outRefundNo + "', detailName='" + detailName + "', outRemark='" + outRemark + "', reqWay='" + reqWay + "', outRefundId='" + outRefundId + "', orderRefundId='" + orderRefundId + "', tradeTime='" + tradeTime + "', createOperId='" + createOperId + "', createOperIdName='" + createOperIdName + "', updateOperId='" + updateOperId + "', redirectUrl='" + redirectUrl + "', billDate='" + billDate + "', notifyUrl='" + notifyUrl + "', userAccount='" + userAccount + "', userMobile='" + userMobile + "', provinceId='" + provinceId + "', cityId='" + cityId + "', channelId='" + channelId + "', districtId='" + districtId + "', channelType='" + channelType + "', refundFee=" + refundFee + ", inModeCode='" + inModeCode + "', storeId='" + storeId + "', deliverType='" + deliverType + "', merWhProtno='" + merWhProtno + "', separateAccountFlag='" + separateAccountFlag + "', currentNoticeTime=" + currentNoticeTime + "}";
	}
}
