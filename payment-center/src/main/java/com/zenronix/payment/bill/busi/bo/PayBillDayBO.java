/*
 * Holds one flat record of a payment or refund flow: order keys, merchant and institution
 * identifiers, Long amounts, descriptive names, region and channel codes, and user contact fields.
 * There is no logic beyond getters, setters and toString, so nothing ties the amounts together,
 * and a caller must fill or compare them itself. Every field is a reference type and starts null,
 * which callers must expect when reading any value they did not set.
 */
package com.zenronix.payment.bill.busi.bo;

import java.io.Serializable;
import java.util.Date;

/**
 * 支付流水调账bo类
 */
public class PayBillDayBO implements Serializable{

	/**
	 * The fixed serialVersionUID keeps instances serialized before a field was added or removed
	 * readable afterwards. Changing this number makes older serialized forms fail to load with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 4778021994855174031L;
	//订单id
	private Long orderId;
	/**
	 * The explicit null here gives the same starting value that the unmarked Long fields get by
	 * default, so every field of a new instance is null.
	 */
	private String payOrderId=null;
	private String refundOrderId=null;
	//账单日期
	private Long billDate;
	//平台标识编号
	private Long busiId;
	//顶级商户编号
	private Long merchantId;
	//交易流水号
	private String billTransId=null;
	//订单类型
	private String orderType=null;
	//订单类型名称
	private String orderTypeName=null;
	//支付方式
	private Long payMethod;
	//支付方式名称
	private String payMethodName=null;
	//创建时间
	private Date createTime=null;
	//摘要
	private String detailName=null;
	//支付中心的交易流水  
	private String transactionId=null;
	//付款方账号
	private String buyerId=null;
	//应付总金额  单位：分
	private Long totalFee;
	//实付金额  单位:分
	private Long realFee; 
	//第三方订单编号
	private String outOrderId=null; 
	//第三方退款编号
	private String refundNo=null;
	//第三方手续费/第三方成本
	private Long merFee;
	//交易时间
	private String tradeTime=null;
	//创建人
	private String createOperId=null;
	
	//设备号
	private String deviceNumber=null;
	//是否对账 
	private String flag=null;
	//支付商户标识编码
	private Long paymentInsId;
	//商户号
	private String paymentMchId=null;
	private String busiCode;
	
	/**
	 * discountFee, like the other fee fields, is a plain Long that nothing here computes from
	 * totalFee or realFee. A relation such as totalFee minus discountFee equalling realFee is
	 * therefore not enforced.
	 */
	private Long discountFee;
	//余额使用金额
	private Long balanceFee;
	//线上支付金额
	private Long onlineFee;
	/**
	 * provinceId, cityId and districtId are Strings, unlike the Long identifiers above. Region
	 * codes therefore keep any leading zeros, but they cannot be compared numerically without
	 * parsing.
	 */
	private String provinceId;
	private String cityId;
	private String districtId;
	
	//渠道标识
	private String channelId;
	//用户号码
	private String userAccount;
	//用户手机号
	private String userMobile;
	@Override
	public String toString() {
		// The output lists every field in declaration order. Long and Date values appear bare,
		// while Strings are in single quotes, so an unset payMethod prints payMethod=null and an
		// unset outOrderId prints outOrderId='null'. createTime goes through Date.toString, which
		// uses the JVM default time zone.
		return "PayBillDayBO{" +
				"orderId=" + orderId +
				", payOrderId='" + payOrderId + '\'' +
				", refundOrderId='" + refundOrderId + '\'' +
				", billDate=" + billDate +
				", busiId=" + busiId +
				", merchantId=" + merchantId +
				", billTransId='" + billTransId + '\'' +
				", orderType='" + orderType + '\'' +
				", orderTypeName='" + orderTypeName + '\'' +
				", payMethod=" + payMethod +
				", payMethodName='" + payMethodName + '\'' +
				", createTime=" + createTime +
				", detailName='" + detailName + '\'' +
				", transactionId='" + transactionId + '\'' +
				", buyerId='" + buyerId + '\'' +
				", totalFee=" + totalFee +
				", realFee=" + realFee +
				", outOrderId='" + outOrderId + '\'' +
				", refundNo='" + refundNo + '\'' +
				", merFee=" + merFee +
				", tradeTime='" + tradeTime + '\'' +
				", createOperId='" + createOperId + '\'' +
				", deviceNumber='" + deviceNumber + '\'' +
				", flag='" + flag + '\'' +
				", paymentInsId=" + paymentInsId +
				", paymentMchId='" + paymentMchId + '\'' +
				", busiCode='" + busiCode + '\'' +
				", discountFee=" + discountFee +
				", balanceFee=" + balanceFee +
				", onlineFee=" + onlineFee +
				", provinceId='" + provinceId + '\'' +
				", cityId='" + cityId + '\'' +
				", districtId='" + districtId + '\'' +
				", channelId='" + channelId + '\'' +
				", userAccount='" + userAccount + '\'' +
				", userMobile='" + userMobile + '\'' +
				'}';
	}
	public Long getOrderId() {
		return orderId;
	}
	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}
	public String getPayOrderId() {
		return payOrderId;
	}
	public void setPayOrderId(String payOrderId) {
		this.payOrderId = payOrderId;
	}
	public String getRefundOrderId() {
		return refundOrderId;
	}
	public void setRefundOrderId(String refundOrderId) {
		this.refundOrderId = refundOrderId;
	}
	/**
	 * billDate is a Long here, while the order query response keeps billDate as a String, so
	 * copying between the two needs an explicit conversion.
	 */
	public Long getBillDate() {
		return billDate;
	}
	public void setBillDate(Long billDate) {
		this.billDate = billDate;
	}
	public Long getBusiId() {
		return busiId;
	}
	public void setBusiId(Long busiId) {
		this.busiId = busiId;
	}
	public Long getMerchantId() {
		return merchantId;
	}
	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}
	public String getBillTransId() {
		return billTransId;
	}
	public void setBillTransId(String billTransId) {
		this.billTransId = billTransId;
	}
	public String getOrderType() {
		return orderType;
	}
	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}
	public String getOrderTypeName() {
		return orderTypeName;
	}
	public void setOrderTypeName(String orderTypeName) {
		this.orderTypeName = orderTypeName;
	}
	public Long getPayMethod() {
		return payMethod;
	}
	public void setPayMethod(Long payMethod) {
		this.payMethod = payMethod;
	}
	public String getPayMethodName() {
		return payMethodName;
	}
	public void setPayMethodName(String payMethodName) {
		this.payMethodName = payMethodName;
	}
	/**
	 * Returns the stored Date object itself, not a copy, so a caller that changes it also changes
	 * this record's createTime.
	 */
	public Date getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
	public String getDetailName() {
		return detailName;
	}
	public void setDetailName(String detailName) {
		this.detailName = detailName;
	}
	public String getTransactionId() {
		return transactionId;
	}
	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}
	public String getBuyerId() {
		return buyerId;
	}
	public void setBuyerId(String buyerId) {
		this.buyerId = buyerId;
	}
	/**
	 * The fee getters return Long. Assigning an unset amount to a long, or adding it to another
	 * number, unboxes null and throws NullPointerException, so check for null first.
	 */
	public Long getTotalFee() {
		return totalFee;
	}
	public void setTotalFee(Long totalFee) {
		this.totalFee = totalFee;
	}
	public Long getRealFee() {
		return realFee;
	}
	public void setRealFee(Long realFee) {
		this.realFee = realFee;
	}
	public String getOutOrderId() {
		return outOrderId;
	}
	public void setOutOrderId(String outOrderId) {
		this.outOrderId = outOrderId;
	}
	public String getRefundNo() {
		return refundNo;
	}
	public void setRefundNo(String refundNo) {
		this.refundNo = refundNo;
	}
	public Long getMerFee() {
		return merFee;
	}
	public void setMerFee(Long merFee) {
		this.merFee = merFee;
	}
	/**
	 * tradeTime is a String while createTime is a Date. The two are never converted into each
	 * other here, and no format is enforced on tradeTime.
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
	public String getDeviceNumber() {
		return deviceNumber;
	}
	public void setDeviceNumber(String deviceNumber) {
		this.deviceNumber = deviceNumber;
	}
	public String getFlag() {
		return flag;
	}
	public void setFlag(String flag) {
		this.flag = flag;
	}
	public Long getPaymentInsId() {
		return paymentInsId;
	}
	public void setPaymentInsId(Long paymentInsId) {
		this.paymentInsId = paymentInsId;
	}
	public String getPaymentMchId() {
		return paymentMchId;
	}
	public void setPaymentMchId(String paymentMchId) {
		this.paymentMchId = paymentMchId;
	}
	public String getBusiCode() {
		return busiCode;
	}
	public void setBusiCode(String busiCode) {
		this.busiCode = busiCode;
	}
	public Long getDiscountFee() {
		return discountFee;
	}
	public void setDiscountFee(Long discountFee) {
		this.discountFee = discountFee;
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
	public String getDistrictId() {
		return districtId;
	}
	public void setDistrictId(String districtId) {
		this.districtId = districtId;
	}
	public String getChannelId() {
		return channelId;
	}
	public void setChannelId(String channelId) {
		this.channelId = channelId;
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

}
