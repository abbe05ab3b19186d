/*
 * Carries the full view of one order: identifiers, merchant names, Long amounts, gateway and
 * customer notification times and codes, refund references, operator and update details, URLs,
 * region and channel codes, and a few trailing codes. It is a plain serializable bean whose
 * getters and setters only read and write fields; it computes, checks and converts nothing. Every
 * field starts null, and the amount fields are independent of each other, so a reader must not
 * assume that refundFee, discountFee or realFee was derived from totalFee.
 */
package com.zenronix.payment.bill.busi.bo;

import java.io.Serializable;
import java.util.Date;

/**
 * No equals or hashCode is defined. Two instances holding the same order are equal only if they
 * are the same object, and putting results in a HashSet keeps each instance separately.
 */
public class QueryOrderRspBO implements Serializable {

	/**
	 * Keeping this number fixed lets forms serialized before a field change still deserialize,
	 * with any new fields left null. Changing the number makes those older forms fail to load.
	 */
	private static final long serialVersionUID = -2941097657147688363L;
	
	//订单编号
	private Long orderId;  
	//商户编号
	private Long merchantId;  
	//商户名称
	private String  merchantName;
	//商户简称
	private String  merchantNameAbb; 
	//支付方式组合
	private String payCompositionType;
	//用户名称
	private String orderAttrValue1;
	//单位编码
	private String orderAttrValue2;
	//收费类型
	private String orderAttrValue3;
	//余额使用金额
	private Long balanceFee;
	//线上支付金额
	private Long onlineFee;
	//平台标识编号
	private Long busiId;
	//订单类型
	private String orderType;
	//订单状态
	private String orderStatus;
	//创建时间
	private Date createTime;
	//外部订单号
	private String outOrderId;
	//创建ip地址
	private String createIpAddress;
	//总金额
	private Long totalFee;
	//优惠金额
	private Long discountFee;
	//实际支付金额
	private Long realFee;
	//通知网关发送时间
	private Date payNotifyTime;
	//通知网关返回码
	private String payNotifyCode;
	//通知网关错误信息
	private String payNotifyMsg;
	//通知网关交易流水号
	private String payNotifyTransId;
	//通知客户发送时间
	private Date custNotifyTime;
	//通知客户返回码
	private String custyNotifyCode;
	//通知客户返回错误信息
	private String custNotifyMsg;
	//外部退款单号 
	private String outRefundNo;
	//摘要
	private String detailName;
	//备注 
	private String outRemark;
	//请求方式: 0-免密支付；1-一次性手动支付；2-人工操作-现金缴费（人工开单）；3-退款操作-退款（人工操作退款）；4-退款操作-人工补款；5-退款操作-上交旧款 
	private String reqWay;
	//外部退款流水号 
	private String outRefundId;
	//订单退款表流水号
	private String orderRefundId;
	//交易时间 
	private String tradeTime;
	//操作人工号
	private String createOperId;
	//操作人名称
	private String createOperIdName;
	//更新时间
	private Date updateTime;
	//更新人工号
	private String updateOperId;
	//跳转地址
	private String redirectUrl;
	//交账日期 
	private String billDate;
	//渠道传递URL
	private String notifyUrl;
	//用户电话或手机号
	private String userAccount;
	//用户手机号
	private String userMobile;
	//省份编码
	private String provinceId;
	//城市编码
	private String cityId;
	//渠道标识
	private String channelId;
	//区县编码
	private String districtId;
	
	/**
	 * expTime is a Date like createTime and updateTime. It is the first of the fields from here
	 * down that toString does not print.
	 */
	private Date expTime;
	//渠道类型
	private String channelType;
	//退款总金额
	private Long refundFee;
	//发票入账模式
	private String inModeCode;
	//门店编码
	private String storeId;
	//发票接收类型
	private String deliverType;
	//平台编码
	private String busiCode;
	@Override
	public String toString() {
		// The string covers only the fields from orderId through districtId. expTime, channelType,
		// refundFee, inModeCode, storeId, deliverType and busiCode never appear, so a new field
		// must be added here by hand to show up in logs. Strings print in single quotes and other
		// types print bare, so an unset totalFee gives totalFee=null.
		return "QueryOrderRspBO{" +
				"orderId=" + orderId +
				", merchantId=" + merchantId +
				", merchantName='" + merchantName + '\'' +
				", merchantNameAbb='" + merchantNameAbb + '\'' +
				", payCompositionType='" + payCompositionType + '\'' +
				", orderAttrValue1='" + orderAttrValue1 + '\'' +
				", orderAttrValue2='" + orderAttrValue2 + '\'' +
				", orderAttrValue3='" + orderAttrValue3 + '\'' +
				", balanceFee=" + balanceFee +
				", onlineFee=" + onlineFee +
				", busiId=" + busiId +
				", orderType='" + orderType + '\'' +
				", orderStatus='" + orderStatus + '\'' +
				", createTime=" + createTime +
				", outOrderId='" + outOrderId + '\'' +
				", createIpAddress='" + createIpAddress + '\'' +
				", totalFee=" + totalFee +
				", discountFee=" + discountFee +
				", realFee=" + realFee +
				", payNotifyTime=" + payNotifyTime +
				", payNotifyCode='" + payNotifyCode + '\'' +
				", payNotifyMsg='" + payNotifyMsg + '\'' +
				", payNotifyTransId='" + payNotifyTransId + '\'' +
				", custNotifyTime=" + custNotifyTime +
				", custyNotifyCode='" + custyNotifyCode + '\'' +
				", custNotifyMsg='" + custNotifyMsg + '\'' +
				", outRefundNo='" + outRefundNo + '\'' +
				", detailName='" + detailName + '\'' +
				", outRemark='" + outRemark + '\'' +
				", reqWay='" + reqWay + '\'' +
				", outRefundId='" + outRefundId + '\'' +
				", orderRefundId='" + orderRefundId + '\'' +
				", tradeTime='" + tradeTime + '\'' +
				", createOperId='" + createOperId + '\'' +
				", createOperIdName='" + createOperIdName + '\'' +
				", updateTime=" + updateTime +
				", updateOperId='" + updateOperId + '\'' +
				", redirectUrl='" + redirectUrl + '\'' +
				", billDate='" + billDate + '\'' +
				", notifyUrl='" + notifyUrl + '\'' +
				", userAccount='" + userAccount + '\'' +
				", userMobile='" + userMobile + '\'' +
				", provinceId='" + provinceId + '\'' +
				", cityId='" + cityId + '\'' +
				", channelId='" + channelId + '\'' +
				", districtId='" + districtId + '\'' +
				'}';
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
	/**
	 * balanceFee and onlineFee are stored apart from realFee, and nothing here checks that they
	 * add up. With balanceFee 300 and onlineFee 700, a caller that wants the total must compute
	 * 1000 itself and must null-check each Long before unboxing.
	 */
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
	 * totalFee, discountFee and realFee are each set on their own. For totalFee 1000 and
	 * discountFee 200, this class does not produce realFee 800; it returns whatever setRealFee
	 * last stored, or null.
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
	public void setRealFee(Long realFee) {
		this.realFee = realFee;
	}
	/**
	 * This Date getter, like those for custNotifyTime, createTime, updateTime and expTime, returns
	 * the stored object, so changing the returned Date also changes this result's value.
	 */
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
	/**
	 * The getter and setter names, custy included, define the bean property name custyNotifyCode
	 * that reflection-based mappers see. Renaming the field alone does not rename the property;
	 * the getter and setter must change with it.
	 */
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
	/**
	 * reqWay is returned as the raw String code, such as 0 or 3, with no check that it is one of
	 * the listed values. A caller comparing it must use equals, not ==.
	 */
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
	/**
	 * tradeTime and billDate are Strings in this class, while createTime and updateTime are Dates.
	 * No format is enforced on either String, and sorting them compares text, not time.
	 */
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
	/**
	 * billDate is a String here but a Long in the bill-day record and the removal request. Moving
	 * a value between them needs parsing, which fails with NumberFormatException on non-digit
	 * text.
	 */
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
	/**
	 * userAccount and userMobile are separate fields that may hold the same number, and nothing
	 * here keeps them in sync.
	 */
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
	/**
	 * refundFee is independent of totalFee and realFee, so this class does not reject a refund
	 * larger than the paid amount. Any such limit must be checked by the caller.
	 */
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
	public String getBusiCode() {
		return busiCode;
	}
	public void setBusiCode(String busiCode) {
		this.busiCode = busiCode;
	}

}
