/*
 * Holds a parsed platform reply in plain mutable fields with getters and setters, plus a toString
 * that prints all three.
 */
package com.zenronix.payment.pay.common.util;

import com.alibaba.fastjson.JSONObject;

/**
 * 能力平台返回报文的解析结果：响应编码(0000 成功, 8888 失败)、响应描述和所取节点的内容。
 */
public class ParseInfo {

	private String rsp_code;

	private String rsp_msg;

	/**
	 * The chosen node of the reply; toString prints it as JSON text through JSONObject's own
	 * toString.
	 */
	private JSONObject jsonInfo;

	public String getRsp_code() {
		return rsp_code;
	}

	public void setRsp_code(String rsp_code) {
		this.rsp_code = rsp_code;
	}

	public String getRsp_msg() {
		return rsp_msg;
	}

	public void setRsp_msg(String rsp_msg) {
		this.rsp_msg = rsp_msg;
	}

	public JSONObject getJsonInfo() {
		return jsonInfo;
	}

	public void setJsonInfo(JSONObject jsonInfo) {
		this.jsonInfo = jsonInfo;
	}

	@Override
	public String toString() {
		return "ParseInfo [rsp_code=" + rsp_code + ", rsp_msg=" + rsp_msg + ", jsonInfo=" + jsonInfo + "]";
	}
}
