/*
 * Serializable response for a QR-code receive call that adds six plain string fields to the result
 * fields inherited from BaseRspInfoBO. Each field has a getter and setter with no checks or
 * defaults, so an unset field stays null.
 */
package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

/**
 * Response object: the fields its users read and write and the result fields of BaseRspInfoBO.
 */
public class ReceiveQrCodeAbilityRspBo extends BaseRspInfoBO {

	private static final long serialVersionUID = 3411211523943289571L;

	/**
	 * These result and message fields belong to this class alone, so setting them leaves any
	 * result fields held by BaseRspInfoBO unchanged.
	 */
	private String resultCode;
	private String msg;
	private String busiCode;
	private String outOrderId;
	private String qrCode;
	private String timeOut;

	public String getResultCode() {
		return resultCode;
	}

	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getBusiCode() {
		return busiCode;
	}

	public void setBusiCode(String busiCode) {
		this.busiCode = busiCode;
	}

	public String getOutOrderId() {
		return outOrderId;
	}

	public void setOutOrderId(String outOrderId) {
		this.outOrderId = outOrderId;
	}

	public String getQrCode() {
		return qrCode;
	}

	public void setQrCode(String qrCode) {
		this.qrCode = qrCode;
	}

	public String getTimeOut() {
		return timeOut;
	}

	public void setTimeOut(String timeOut) {
		this.timeOut = timeOut;
	}

	@Override
	public String toString() {
		// Prints each of the six fields in quotes, so a null prints as 'null', then appends the
		// inherited toString after ', super='.
		return "ReceiveQrCodeAbilityRspBo{resultCode='" + resultCode + "', msg='" + msg + "', busiCode='" + busiCode + "', outOrderId='" + outOrderId + "', qrCode='" + qrCode + "', timeOut='" + timeOut + "'}, super=" + super.toString();
	}
}
