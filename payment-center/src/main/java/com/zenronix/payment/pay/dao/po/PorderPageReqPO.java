/*
 * Holds the values of an order record as a mutable bean that extends ReqPage, so one object
 * carries both the order values and whatever ReqPage itself declares. Each field is written and
 * read only through plain accessors that neither check nor derive anything. Codes such as order
 * type, status and request way stay plain strings, and amounts stay Long values exactly as given.
 * Every field declared here starts null after construction, and toString reports only those
 * fields.
 */
package com.zenronix.payment.pay.dao.po;

import com.ohaotian.plugin.base.bo.ReqPage;

import java.util.Date;

/**
 * 订单表查询表对应实体类
 * pmss_porder
 */
public class PorderPageReqPO extends ReqPage{
	/**
	 * 订单ID
	 */
	private Long orderId;
	/**
	 * 商户ID
	 */
	private Long merchantId;
	/*
	*商户名称
	* */
	private String merchantName;
	/**
	 * 商户名称简称
	 */
	private String merchantNameAbb;
	/**
	 * 支付构成方式:01客户一次性支付、02平台一次性支付、03客户分期支付、04客户分期多次支付、05平台分期支付、06平台分期多次支付
	 */
	private String payCompositionType;
	/**
	 * PC渠道：pc、H5 渠道：h5、手机渠道：mobile
	 */
	private String orderAttrValue1;
	/**
	 * 渠道：默认pay
	 */
	private String orderAttrValue2;
	/**
	 * 业务类型：话费、流量
	 */
	private String orderAttrValue3;
	/**
	 * 余额支付金额
	 */
	private Long balanceFee;
	/**
	 * 在线支付金额
	 */
	private Long onlineFee;
	/**
	 * 业务ID
	 */
	private Long busiId;
	/**
	 * 业务编码
	 */
	private String busiCode;
	/**
	 * 订单类型：01收单订单、02代收订单、03批量代收
	 */
	private String orderType;
	/**
	 * 订单状态:01已创建、02已支付、03部分支付、04已发货、05已撤单、06支付失败
	 */
	private String orderStatus;
	/**
	 * 创建时间
	 */
	private Date createTime;
	/**
	 * 外部订单ID
	 */
	private String outOrderId;
	/**
	 * 创建ip地址
	 */
	private String createIpAddress;
	/**
	 * 订单总金额
	 */
	private Long totalFee;
	/**
	 * 订单优惠或折扣金额
	 */
	private Long discountFee;
	/**
	 * 订单实际支付金额
	 */
	private Long realFee;
	/**
	 * 支付通知时间
	 */
	private Date payNotifyTime;
	/**
	 * 订单支付通知码
	 */
	private String payNotifyCode;
	/**
	 * 订单支付通知描述
	 */
	private String payNotifyMsg;
	/**
	 * 支付交易流水ID，用来避免重复支付
	 */
	private String payNotifyTransId;
	/**
	 * 客户通知时间
	 */
	private Date custNotifyTime;
	/**
	 * 客户接口返回码
	 */
	private String custyNotifyCode;
	/**
	 * 客户接口通知描述
	 */
	private String custNotifyMsg;
	/**
	 * 外部退款ID，用来避免重复退款
	 */
	private String outRefundNo;
	/**
	 * 订单说明
	 */
	private String detailName;
	/**
	 * 备注
	 */
	private String outRemark;
	/**
	 * 请求方式:01、正向02、退款03、逆向
	 */
	private String reqWay;
	/**
	 * 三方通道退款ID
	 */
	private String outRefundId;
	/**
	 * 订单退款ID收单系统内部退款ID
	 */
	private String orderRefundId;
	/**
	 * 交易时间
	 */
	private String tradeTime;
	/**
	 * 创建工号
	 */
	private String createOperId;
	/**
	 * 创建工号姓名
	 */
	private String createOperIdName;
	/**
	 * 更新时间
	 */
	private Date updateTime;
	/**
	 * 更新工号
	 */
	private String updateOperId;
	/**
	 * 成功返回地址
	 */
	private String redirectUrl;
	/**
	 * 批量代收转让日期
	 */
	private String billDate;
	/**
	 * 批量代收：通知请求地址
	 */
	private String notifyUrl;
	/**
	 * 用户账号
	 */
	private String userAccount;
	/**
	 * 用户手机
	 */
	private String userMobile;
	/**
	 * 省份ID-收货人
	 */
	private String provinceId;
	/**
	 * 城市ID-收货人
	 */
	private String cityId;
	/**
	 * 渠道ID
	 */
	private String channelId;
	/**
	 * 区编码-收货人ID
	 */
	private String districtId;
	/**
	 * 失效时间
	 */
	private Date expTime;
	/**
	 * 渠道类型
	 */
	private String channelType;
	/**
	 * 退款金额
	 */
	private Long refundFee;
	/**
	 * 入网方式编码
	 */
	private String inModeCode;
	/**
	 * 门店编码
	 */
	private String storeId;
    /**
     * 配送方式
     */
    private String deliverType;
    /**
     * 操作批次号
     */
    private String merWhProtno;
	/**
	 * 分账标识
	 */
	private String separateAccountFlag;

	/**
	 * Leaves every field declared here null; inherited state is whatever ReqPage's own
	 * initialisation gives.
	 */
	public PorderPageReqPO(){

	}

	/**
	 * The id is a Long wrapper, so an order with no id assigned reads as null. Comparing two ids
	 * needs equals rather than ==, because == is only reliable inside the Long cache range of -128
	 * to 127.
	 */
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

	/**
	 * The composition codes are two-character strings, so "01" and "1" are different values, and
	 * any comparison must use the zero-padded form.
	 */
	public String getPayCompositionType() {
		return payCompositionType;
	}

	public void setPayCompositionType(String payCompositionType) {
		this.payCompositionType = payCompositionType;
	}

	/**
	 * The three orderAttrValue fields are generic slots with only accessors here, so what each one
	 * holds rests entirely on the code that fills it.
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

	/**
	 * balanceFee and onlineFee are stored independently, and nothing here makes their sum match
	 * realFee. A caller splitting 8000 into 3000 from the balance and 5000 online must set both
	 * values itself.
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

	public String getBusiCode() {
		return busiCode;
	}

	public void setBusiCode(String busiCode) {
		this.busiCode = busiCode;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	/**
	 * The setter accepts any string, so a status outside the documented codes, or null, is stored
	 * as is.
	 */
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
	 * No arithmetic ties the three amounts together. Setting totalFee to 10000 and discountFee to
	 * 1500 leaves realFee null until 8500 or another value is set explicitly.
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
	 * Returns the stored Date itself, not a copy, so changing the returned object changes this
	 * record's notification time; the same holds for every Date getter here.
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

	/**
	 * This only holds the transaction id; any duplicate-payment guard happens outside this class,
	 * which never compares one id with another.
	 */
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

	/**
	 * Like payNotifyTransId, this is stored as given with no uniqueness check in this class.
	 */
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
	 * The request way code drives nothing here; the object only carries it, so a refund and a
	 * forward request differ only by this string.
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
	 * Unlike createTime and updateTime, the trade time is a String. This class never checks or
	 * parses its format, so it compares as text, not as a point in time.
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

	/**
	 * createOperIdName is set separately from createOperId, so the two can disagree if only one of
	 * them is updated.
	 */
	public String getCreateOperIdName() {
		return createOperIdName;
	}

	public void setCreateOperIdName(String createOperIdName) {
		this.createOperIdName = createOperIdName;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	/**
	 * No other setter refreshes updateTime, so a caller changing other fields must call
	 * setUpdateTime itself.
	 */
	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	public String getUpdateOperId() {
		return updateOperId;
	}

	public void setUpdateOperId(String updateOperId) {
		this.updateOperId = updateOperId;
	}

	/**
	 * Stored as a plain string that this class neither parses nor validates as a URL; the same
	 * holds for notifyUrl.
	 */
	public String getRedirectUrl() {
		return redirectUrl;
	}

	public void setRedirectUrl(String redirectUrl) {
		this.redirectUrl = redirectUrl;
	}

	/**
	 * The transfer date is also plain text, so any agreement on its date format lives with the
	 * code that fills it.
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
	 * The receiver location ids for province, city and district are independent strings, and
	 * nothing checks that the city lies in the province.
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

	/**
	 * This is a Date like createTime, but the class never compares it with the current time, so an
	 * expired order is not detected here.
	 */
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
	 * Stored independently of realFee, with no bound checked here.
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

	/**
	 * The value is held as an opaque string and only read back.
	 */
	public String getMerWhProtno() {
		return merWhProtno;
	}

	public void setMerWhProtno(String merWhProtno) {
		this.merWhProtno = merWhProtno;
	}

	/**
	 * The flag is a free-form string; the class defines no allowed values and no default for it.
	 */
	public String getSeparateAccountFlag() {
		return separateAccountFlag;
	}

	public void setSeparateAccountFlag(String separateAccountFlag) {
		this.separateAccountFlag = separateAccountFlag;
	}

	/**
	 * Builds the text only from the fields declared in this class, in declaration order. Inherited
	 * ReqPage state does not appear, because super.toString() is not called. Strings are quoted,
	 * numbers and dates are not, and null prints as null.
	 */
	@Override
	public String toString() {
		// The output includes userAccount, userMobile and createIpAddress, so wherever this string
		// is logged, those values are recorded too.
		return "PorderPageReqPO{" +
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
				", busiCode='" + busiCode + '\'' +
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
				", expTime=" + expTime +
				", channelType='" + channelType + '\'' +
				", refundFee=" + refundFee +
				", inModeCode='" + inModeCode + '\'' +
				", storeId='" + storeId + '\'' +
				", deliverType='" + deliverType + '\'' +
				", merWhProtno='" + merWhProtno + '\'' +
                ", separateAccountFlag='" + separateAccountFlag + '\'' +
				'}';
	}
}
