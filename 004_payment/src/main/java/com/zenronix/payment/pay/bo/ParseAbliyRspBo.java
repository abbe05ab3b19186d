package com.zenronix.payment.pay.bo;

import com.alibaba.fastjson.JSONObject;

/**
 * ParseAbliyRspBo.
 */
public class ParseAbliyRspBo extends BaseRspInfoBO {

	private static final long serialVersionUID = 1063399307821876004L;

	private JSONObject retData;

	public JSONObject getRetData() {
		return retData;
	}

	public void setRetData(JSONObject retData) {
		this.retData = retData;
	}

	@Override
	public String toString() {
		return "ParseAbliyRspBo{retData=" + retData + "}, super=" + super.toString();
	}
}
