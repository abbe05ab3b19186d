/*
 * Response to a single-order query, carrying a result code and message alongside the inherited
 * BaseRspInfoBO part. It adds the request channel, the business, third-party and payment-system
 * order numbers, payment method, amounts, remark, trade time, operator, merchant and the
 * transaction number from the payment callback. Every value is a String, including amounts and
 * time, and nothing is parsed or validated here.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

/**
 *描述:查询单笔订单响应参数
 */
public class ExternalQueryBusiRspBo extends BaseRspInfoBO{

	private static final long serialVersionUID = 3071559266485178670L;

	/**
	 * 状态码
	 */
	private String resultCode;
	/**
	 * 描述信息
	 */
	private String resultMsg;

	/**
     * 请求渠道
     * 0：微信，1：支付宝，2：手机银行网关
     * 3：工行，4：农行，5：中行
     * 6：建行，7：交行，8：邮储，9：公用
     *
     * APP支付宝支付 固定：1001
     * 微信支付 固定： 1002
     *
      */
    private String reqWay;

    /**
     * 业务系统订单号
     */
    private String outOrderId;
    /**
     * 支付系统 第三方 订单号
     */
    private String oriOrderId;
    /**
     * 支付方式
     */
    private String payMethod;
    /**
     * 总金额（单位：分）
     */
    private String totalFee;
    /**
     * 实付金额（单位：分）
     */
    private String realFee;
    /**
     * 优惠金额（单位：分）
     */
    private String couponFee;
    /**
     * 余额金额（单位：分）
     */
    private String banlenceFee;

    /**
     * 备注信息
     */
    private String remark;

    /**
     * 交易时间
     */
    private String tradeTime;

    /**
     * 支付系统 创建的订单号
     */
    private String transactionsId;

    /**
     * 创建人Id
     */
    private String createOperId;
    /**
     * 商户号
     */
    private String merchantId;

    /**
     * 第三方支付回调的交易流水号
     */
    private String payNotifyTransId;

    /**
     * Accessors for the transaction number taken from the third-party payment callback, which is
     * held apart from oriOrderId and transactionsId.
     */
    public String getPayNotifyTransId() {
        return payNotifyTransId;
    }

    public void setPayNotifyTransId(String payNotifyTransId) {
        this.payNotifyTransId = payNotifyTransId;
    }

    public String getResultCode() {
		return resultCode;
	}

	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}

	public String getResultMsg() {
		return resultMsg;
	}

	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}

	/**
	 * Here reqWay is documented with channel codes and the fixed values 1001 and 1002, while the
	 * query request's reqWay is documented with device codes, so the two are not documented as
	 * interchangeable.
	 */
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

	public String getOriOrderId() {
		return oriOrderId;
	}

	public void setOriOrderId(String oriOrderId) {
		this.oriOrderId = oriOrderId;
	}

	public String getPayMethod() {
		return payMethod;
	}

	public void setPayMethod(String payMethod) {
		this.payMethod = payMethod;
	}

	/**
	 * Amounts are Strings in 分 (hundredths of a yuan), so "150" means 1.50; new
	 * BigDecimal(value).movePointLeft(2) converts it, and empty or non-numeric text throws
	 * NumberFormatException.
	 */
	public String getTotalFee() {
		return totalFee;
	}

	public void setTotalFee(String totalFee) {
		this.totalFee = totalFee;
	}

	public String getRealFee() {
		return realFee;
	}

	public void setRealFee(String realFee) {
		this.realFee = realFee;
	}

	public String getCouponFee() {
		return couponFee;
	}

	public void setCouponFee(String couponFee) {
		this.couponFee = couponFee;
	}

	/**
	 * The field and accessor names use this spelling, so bean and JSON mappers bind the property
	 * as banlenceFee.
	 */
	public String getBanlenceFee() {
		return banlenceFee;
	}

	public void setBanlenceFee(String banlenceFee) {
		this.banlenceFee = banlenceFee;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * Trade time is plain text with no enforced format, so callers must agree on one before
	 * parsing it.
	 */
	public String getTradeTime() {
		return tradeTime;
	}

	public void setTradeTime(String tradeTime) {
		this.tradeTime = tradeTime;
	}

	public String getTransactionsId() {
		return transactionsId;
	}

	public void setTransactionsId(String transactionsId) {
		this.transactionsId = transactionsId;
	}

	public String getCreateOperId() {
		return createOperId;
	}

	public void setCreateOperId(String createOperId) {
		this.createOperId = createOperId;
	}

	/**
	 * merchantId is a String here, though the other responses in this package hold it as a Long.
	 */
	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	@Override
	public String toString() {
		// String values appear in single quotes, so an unset one prints as 'null'; superclass
		// output is not included.
		return "ExternalQueryBusiRspBo{" +
				"resultCode='" + resultCode + '\'' +
				", resultMsg='" + resultMsg + '\'' +
				", reqWay='" + reqWay + '\'' +
				", outOrderId='" + outOrderId + '\'' +
				", oriOrderId='" + oriOrderId + '\'' +
				", payMethod='" + payMethod + '\'' +
				", totalFee='" + totalFee + '\'' +
				", realFee='" + realFee + '\'' +
				", couponFee='" + couponFee + '\'' +
				", banlenceFee='" + banlenceFee + '\'' +
				", remark='" + remark + '\'' +
				", tradeTime='" + tradeTime + '\'' +
				", transactionsId='" + transactionsId + '\'' +
				", createOperId='" + createOperId + '\'' +
				", merchantId='" + merchantId + '\'' +
				'}';
	}
}
