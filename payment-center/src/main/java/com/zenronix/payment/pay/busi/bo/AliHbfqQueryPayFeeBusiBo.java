/*
 * One row of an instalment fee quote, giving the number of instalments, the seller-borne share,
 * the amount the user pays, the merchant fee and the rate, all as strings. Rows are collected in
 * the hbfqList of AliHbfqQueryPayFeeBusiRspBo. No serialVersionUID is declared, so Java derives
 * one from the class structure, and adding or renaming a field changes it.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

/**
 * 支付宝花呗分期查询Bo
 */

public class AliHbfqQueryPayFeeBusiBo implements Serializable{

	/**数字*/
	private String hbfqNum;
	/**商家承担分期百分比*/
	private String hbfqSeller;
	/**用户需付金额*/
	private String payFeePer;
	/**商家手续费*/
	private String serviceCharge;
	/**利率*/
	private String rate;

	/**
	 * Every value is a String with no parsing or range check, so numbers such as "3" or "0.5" are
	 * returned exactly as they were set.
	 */
	public String getHbfqNum() {
		return hbfqNum;
	}

	public void setHbfqNum(String hbfqNum) {
		this.hbfqNum = hbfqNum;
	}

	public String getHbfqSeller() {
		return hbfqSeller;
	}

	public void setHbfqSeller(String hbfqSeller) {
		this.hbfqSeller = hbfqSeller;
	}

	public String getServiceCharge() {
		return serviceCharge;
	}

	public void setServiceCharge(String serviceCharge) {
		this.serviceCharge = serviceCharge;
	}

	public String getRate() {
		return rate;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}

	public String getPayFeePer() {
		return payFeePer;
	}

	public void setPayFeePer(String payFeePer) {
		this.payFeePer = payFeePer;
	}

	/**
	 * Fields print in declaration order, with payFeePer before serviceCharge, and each value is
	 * wrapped in single quotes.
	 */
	@Override
	public String toString() {
		return "AliHbfqQueryPayFeeBusiRspBo{" +
				"hbfqNum='" + hbfqNum + '\'' +
				", hbfqSeller='" + hbfqSeller + '\'' +
				", payFeePer='" + payFeePer + '\'' +
				", serviceCharge='" + serviceCharge + '\'' +
				", rate='" + rate + '\'' +
				'}';
	}
}
