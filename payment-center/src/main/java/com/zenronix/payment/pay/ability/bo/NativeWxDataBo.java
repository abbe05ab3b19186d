/*
 * Holds seven String values: appid, noncestr, package_, partnerid, prepay_id, sign and timestamp.
 * Each is stored and returned exactly as set, with no checks linking one to another.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

/**
 * Data object: the fields its users read and write.
 */
public class NativeWxDataBo implements Serializable {

	private static final long serialVersionUID = -3775715184895600069L;

	private String appid;
	private String noncestr;
	private String package_;
	private String partnerid;
	private String prepay_id;
	/**
	 * The sign is stored as given. This class does not compute or check it, nor tie it to the
	 * other six fields.
	 */
	private String sign;
	/**
	 * Timestamp is kept as a String, so this class enforces no unit or format on it.
	 */
	private String timestamp;

	public String getAppid() {
		return appid;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public String getNoncestr() {
		return noncestr;
	}

	public void setNoncestr(String noncestr) {
		this.noncestr = noncestr;
	}

	public String getPackage_() {
		return package_;
	}

	public void setPackage_(String package_) {
		this.package_ = package_;
	}

	public String getPartnerid() {
		return partnerid;
	}

	public void setPartnerid(String partnerid) {
		this.partnerid = partnerid;
	}

	public String getPrepay_id() {
		return prepay_id;
	}

	public void setPrepay_id(String prepay_id) {
		this.prepay_id = prepay_id;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	@Override
	public String toString() {
		// Prints every field, sign included, in declaration order, so log output carries the full
		// set of values.
		return "NativeWxDataBo{appid='" + appid + "', noncestr='" + noncestr + "', package_='" + package_ + "', partnerid='" + partnerid + "', prepay_id='" + prepay_id + "', sign='" + sign + "', timestamp='" + timestamp + "'}";
	}
}
