/*
 * Holds the outcome of a unified payment call. Only some fields get filled for a given payment:
 * for example a QR code link and its lifetime, a mobile URL, HTML content, a raw data string, or a
 * map of callback parameters. It adds no logic beyond accessors and inherits common response
 * fields from BaseRspInfoBO.
 */
package com.zenronix.payment.pay.comb.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

import java.util.Map;

/**
 * @Description 统一支付返回参数
 */
public class UniPayCombRspBO extends BaseRspInfoBO {
	/**
	 * Fixed serialization id; changing it makes earlier serialized instances unreadable.
	 */
	private static final long serialVersionUID = -9139147931034807041L;
	/**支付流水号*/
	private String payOrderId; 
	/**支付状态 SUCCESS-支付成功 FAIL--支付失败*/
	private String payStatus;
	/**二维码链接地址*/
	private String qrCode;
	/**二维码有效时间（秒）*/
	private String effectiveSeconds;
	/**手机URL，通知类型为手机通知时生效*/
    private String mwebUrl;
	/**原app上传的信息（刷卡支付时返回）*/
	private String acpHtml;
	/**支付备注 (支付失败返回原因)*/
    private String body;
    /**平台侧支付订单号*/
	private String orderId;
	/**获取微信支付底层接口---APP、公众号支付时返回，用于获得返回结果*/
	private String data;
	/**支付回调参数，当调用支付宝店内码支付时使用*/
	private Map<String,String> params;
	/** 回调是需要返回的接口交易流水号 */
	private String payNotifyTransId;
	
	
	
	/**
	 * payNotifyTransId has its own accessors but is not included in toString, so it is absent from
	 * logged output of this object.
	 */
	public String getPayNotifyTransId() {
		return payNotifyTransId;
	}

	public void setPayNotifyTransId(String payNotifyTransId) {
		this.payNotifyTransId = payNotifyTransId;
	}

	/**
	 * Seconds kept as a String; callers must parse it, and a null or non-numeric value is not
	 * guarded here.
	 */
	public String getEffectiveSeconds() {
		return effectiveSeconds;
	}

	/**
	 * Prints this class's fields only. Unlike WspPayComRspBO, it does not append the inherited
	 * toString, so base response fields do not appear.
	 */
	@Override
	public String toString() {
		return "UniPayCombRspBO{" +
				"payOrderId='" + payOrderId + '\'' +
				", payStatus='" + payStatus + '\'' +
				", qrCode='" + qrCode + '\'' +
				", effectiveSeconds='" + effectiveSeconds + '\'' +
				", mwebUrl='" + mwebUrl + '\'' +
				", acpHtml='" + acpHtml + '\'' +
				", body='" + body + '\'' +
				", orderId='" + orderId + '\'' +
				", data='" + data + '\'' +
				", params=" + params +
				'}';
	}

	public String getPayOrderId() {
		return payOrderId;
	}

	public String getPayStatus() {
		return payStatus;
	}

	public String getQrCode() {
		return qrCode;
	}

	
	public String getMwebUrl() {
		return mwebUrl;
	}

	public String getBody() {
		return body;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getData() {
		return data;
	}

	public void setPayOrderId(String payOrderId) {
		this.payOrderId = payOrderId;
	}

	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}

	public void setQrCode(String qrCode) {
		this.qrCode = qrCode;
	}
	
	
	public void setEffectiveSeconds(String effectiveSeconds) {
		this.effectiveSeconds = effectiveSeconds;
	}

	public void setMwebUrl(String mwebUrl) {
		this.mwebUrl = mwebUrl;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setData(String data) {
		this.data = data;
	}

	/**
	 * Returns the stored map itself, so changes made by the caller affect this object; it is null
	 * if never set.
	 */
	public Map<String, String> getParams() {
		return params;
	}

	public void setParams(Map<String, String> params) {
		this.params = params;
	}

	public String getAcpHtml() {
		return acpHtml;
	}

	public void setAcpHtml(String acpHtml) {
		this.acpHtml = acpHtml;
	}
	
	
}
