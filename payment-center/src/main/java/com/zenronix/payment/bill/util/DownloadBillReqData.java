/*
 * Builds a WeChat bill-download request that is signed once, at construction. The constructor
 * stores the fields, turns empty optional ids into null, draws a 32-character nonce, maps the
 * object itself with Util.beanToMapForWxSign and stores the result of Signature.getSign. The key
 * is used only for signing and is never kept in a field. There are only getters, so no field can
 * change after the signature has been computed.
 */
package com.zenronix.payment.bill.util;

import java.util.Map;

import com.zenronix.payment.pay.wx.util.RandomStringGenerator;
import com.zenronix.payment.pay.wx.util.Signature;
import com.zenronix.payment.pay.wx.util.Util;

/**
 * 微信下载对账单请求（按字段名序列化为 &lt;xml&gt; 报文），构造时生成随机串并用商户密钥签名。
 */
public class DownloadBillReqData {

	private String appid;
	private String mch_id;
	private String sub_mch_id;
	private String device_info;
	private String nonce_str;
	/**
	 * Stays null while the object is mapped for signing, because it is assigned last.
	 */
	private String sign;
	private String bill_date;
	private String bill_type;

	/**
	 * @param appid 公众账号ID
	 * @param mchId 商户号
	 * @param key 签名密钥（不发送）
	 * @param deviceInfo 设备号，可空
	 * @param billDate 对账单日期 yyyyMMdd
	 * @param billType 账单类型 ALL/SUCCESS/REFUND
	 * @param subMchId 子商户号，可空
	 */
	public DownloadBillReqData(String appid, String mchId, String key, String deviceInfo, String billDate,
			String billType, String subMchId) {
		this.appid = appid;
		this.mch_id = mchId;
		// Empty device info is stored as null, the same as absent, so both cases produce the same
		// field value at signing time.
		this.device_info = emptyToNull(deviceInfo);
		this.bill_date = billDate;
		this.bill_type = billType;
		this.sub_mch_id = emptyToNull(subMchId);
		// The nonce has to be set before the object is mapped, so that it is among the values that
		// get signed.
		this.nonce_str = RandomStringGenerator.getRandomStringByLength(32);
		Map<String, Object> map = Util.beanToMapForWxSign(this);
		// Must stay the final step: any field assigned after this would not be covered by the
		// signature.
		this.sign = Signature.getSign(map, key);
	}

	/**
	 * For example, "" and null both give null, while "123" stays "123".
	 */
	private static String emptyToNull(String value) {
		return value == null || value.isEmpty() ? null : value;
	}

	public String getAppid() {
		return appid;
	}

	/**
	 * Getter names keep the underscore field names, for example getMch_id.
	 */
	public String getMch_id() {
		return mch_id;
	}

	public String getSub_mch_id() {
		return sub_mch_id;
	}

	public String getDevice_info() {
		return device_info;
	}

	public String getNonce_str() {
		return nonce_str;
	}

	public String getSign() {
		return sign;
	}

	public String getBill_date() {
		return bill_date;
	}

	public String getBill_type() {
		return bill_type;
	}
}
