/*
 * Common input for payment busi services: an order id, a merchant id, an amount as BigDecimal and
 * a free-form map for extra parameters.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Map;

/**
 * 支付BUSI服务基类BO
 * 
 */
public class BasePayBusiReqBO implements Serializable {

	/**
	 * 序列化ID
	 */
	private static final long serialVersionUID = -3265519850841422349L;

	/**
	 * 订单ID
	 */
	private String orderId;

	/**
	 * 商户ID
	 */
	private String merchantId;

	/**
	 * 金额
	 */
	private BigDecimal totalFee;

	/**
	 * 附加参数
	 */
	private Map<String, Object> paramMap;

	public String getOrderId() {
		return orderId;
	}

	public String getMerchantId() {
		return merchantId;
	}

	/**
	 * BigDecimal keeps exact decimal digits together with their scale, so 1.0 and 1.00 are not
	 * equal under equals(). Use compareTo when only the value matters.
	 */
	public BigDecimal getTotalFee() {
		return totalFee;
	}

	/**
	 * Returns the stored map itself. Values are typed Object, so readers must cast each entry to
	 * the type they expect.
	 */
	public Map<String, Object> getParamMap() {
		return paramMap;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public void setTotalFee(BigDecimal totalFee) {
		this.totalFee = totalFee;
	}

	public void setParamMap(Map<String, Object> paramMap) {
		this.paramMap = paramMap;
	}

	/**
	 * The trailing toString()= part comes from Object.toString, so it shows the class name, an @
	 * sign and the hash code in hex rather than field values.
	 */
	@Override
	public String toString() {
		return "BasePayBusiReqBO [orderId=" + orderId + ", merchantId=" + merchantId + ", totalFee=" + totalFee
				+ ", paramMap=" + paramMap + ", toString()=" + super.toString() + "]";
	}
	

}
