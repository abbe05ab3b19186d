/*
 * Mutable holder for return_code and return_msg; the fields and their accessors both keep the
 * underscore names.
 */
package com.zenronix.payment.bill.util;

/**
 * 微信下载对账单失败时的 &lt;xml&gt; 应答（成功时应答为账单文本）。
 */
public class DownloadBillResData {

	private String return_code;
	private String return_msg;

	public String getReturn_code() {
		return return_code;
	}

	public void setReturn_code(String return_code) {
		this.return_code = return_code;
	}

	public String getReturn_msg() {
		return return_msg;
	}

	public void setReturn_msg(String return_msg) {
		this.return_msg = return_msg;
	}
}
