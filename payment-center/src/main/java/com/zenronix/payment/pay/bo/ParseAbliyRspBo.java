package com.zenronix.payment.pay.bo;

import com.alibaba.fastjson.JSONObject;

/**
 * Response object: the fields its users read and write and the result fields of BaseRspInfoBO.
 */
public class ParseAbliyRspBo extends BaseRspInfoBO {

	private static final long serialVersionUID = 4005775029492328085L;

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
