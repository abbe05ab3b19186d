package com.zenronix.payment.bill.constant;

/**
 * Success is "0000" and failure "8888"; both are strings and are compared as strings.
 */
public class RspConstants {
	
	/**
	 * 后台接口调用返回-响应编码 成功
	 */
	public static final String RSP_CODE_SUCCESS = "0000";
		
	/**
	 * 后台接口调用返回-响应描述 成功
	 */
	public static final String RSP_NAME_SUCCESS = "成功";
		
	/**
	 * 后台接口调用返回-响应编码 失败
	 */
	public static final String RSP_CODE_FAILUR = "8888";
	

	
	/**
	 * 后台接口调用返回-响应描述 失败
	 */
	public static final String RSP_NAME_FAILUR = "失败";
	
}
