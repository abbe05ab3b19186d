/*
 * Serializable coupon record with a type, a number and a value, all kept as strings with plain
 * accessors; toString prints all three in quotes.
 */
package com.zenronix.payment.pay.bo;

import java.io.Serializable;

/**
 * Data object: the fields its users read and write.
 */
public class CouponEntity implements Serializable {

	private static final long serialVersionUID = 3281315335718602437L;

	private String couponType;
	private String couponNo;
	/**
	 * The value is text, so any arithmetic on the amount needs parsing first.
	 */
	private String couponValue;

	public String getCouponType() {
		return couponType;
	}

	public void setCouponType(String couponType) {
		this.couponType = couponType;
	}

	public String getCouponNo() {
		return couponNo;
	}

	public void setCouponNo(String couponNo) {
		this.couponNo = couponNo;
	}

	public String getCouponValue() {
		return couponValue;
	}

	public void setCouponValue(String couponValue) {
		this.couponValue = couponValue;
	}

	@Override
	public String toString() {
		return "CouponEntity{couponType='" + couponType + "', couponNo='" + couponNo + "', couponValue='" + couponValue + "'}";
	}
}
