/*
 * Holds the reply to a code-scan payment: a result code, a message, a redirect address and two
 * channel-specific data objects. These sit on top of the reply fields inherited from
 * BaseRspInfoBO, and all of them are set and read through plain accessors.
 */
package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

public class NativePayAbilityRspBo extends BaseRspInfoBO {

	private static final long serialVersionUID = -6605651071763166331L;

	private String payResultCode;   // 0000是成功,0100是处理中,5000是失败
	private String msg;
	private String redirectUrl;

	private NativeAliDataBo aliDataBo;
	private NativeWxDataBo wxDataBo;

	@Override
	public String toString() {
		// Prints only the fields declared here and does not call super.toString(), so inherited
		// fields never appear, while each nested data object is printed as its own string or as
		// null.
		return "NativePayAbilityRspBo{" +
				"payResultCode='" + payResultCode + '\'' +
				", msg='" + msg + '\'' +
				", redirectUrl='" + redirectUrl + '\'' +
				", aliDataBo=" + aliDataBo +
				", wxDataBo=" + wxDataBo +
				'}';
	}

	public String getPayResultCode() {
		return payResultCode;
	}

	public void setPayResultCode(String payResultCode) {
		this.payResultCode = payResultCode;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getRedirectUrl() {
		return redirectUrl;
	}

	public void setRedirectUrl(String redirectUrl) {
		this.redirectUrl = redirectUrl;
	}

	public NativeAliDataBo getAliDataBo() {
		return aliDataBo;
	}

	public void setAliDataBo(NativeAliDataBo aliDataBo) {
		this.aliDataBo = aliDataBo;
	}

	public NativeWxDataBo getWxDataBo() {
		return wxDataBo;
	}

	public void setWxDataBo(NativeWxDataBo wxDataBo) {
		this.wxDataBo = wxDataBo;
	}
}
