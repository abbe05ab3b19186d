/*
 * Gathers the response codes and messages as string constants. They cover a success/failure code
 * pair with display names, 214xxx codes for JSAPI and Alipay H5 ability errors, 212xxx codes for
 * request and order-store failures, two scan-state codes and a bill success message. Nothing here
 * computes anything.
 */
package com.zenronix.payment.pay.constant;

/**
 * 网银在线返回码
 * 
 */

public class RspConstants {
	
	/**
	 * Codes are strings, so a comparison must use equals. For example, "0000" does not match an
	 * integer 0 or "0".
	 */
	public final static String RSP_CODE_SUCCESS="0000";
	
	public final static String RSP_NAME_SUCCESS="成功";
	
	public final static String RSP_CODE_FAILUR="8888";
	
	public final static String RSP_NAME_FAILUR="失败";
	
	/**
	 * 214001 to 214009 run without a gap across the applet, JSAPI and Alipay H5 codes, so a new
	 * code here must avoid them.
	 */
	public static final String RSP_CODE_APPLET_ORDER_ERROR = "214001";

    public static final String RSP_CODE_JSAPIPAY_ABILITY_CALL_JSAPIPAY_BUSI_FAILUR = "214002";

    public static final String RSP_CODE_JSAPIPAY_ABILITY_ORDER_PAYED_ERROR = "214003";

    public static final String RSP_CODE_JSAPIPAY_ABILITY_ORDER_REFUNDED_ERROR = "214004";

    public static final String RSP_CODE_JSAPIPAY_ABILITY_ORDER_REFUNDFAIL_ERROR = "214005";
	
	public static final String RSP_CODE_ALIH5PAY_ABILITY_CALL_ALIH5PAY_BUSI_FAILUR ="214006";
	
	public static final String RSP_CODE_ALIH5PAY_ABILITY_ORDER_PAYED_ERROR ="214007";
	
	public static final String RSP_CODE_ALIH5PAY_ABILITY_ORDER_REFUNDED_ERROR ="214008";
	
	public static final String RSP_CODE_ALIH5PAY_ABILITY_ORDER_REFUNDFAIL_ERROR ="214009";
	
	/**
	 * 传送过来的body为空
	 */
	public static final String RSP_CODE_CONTENT_NULL_BUSI_ERROR = "212000";
	
	/**
	 * 签名验证失败
	 */
	public static final String RSP_CODE_VALIDATE_SIGN_BUSI_ERROR = "212001";

	
	
	/**
	 * 订单入库失败
	 */
	public static final String RSP_CODE_REMOVE_ORDER_ERROR = "212002";
	/**
	 * 更新订单入库失败
	 */
	public static final String RSP_CODE_UPDATE_ORDER_ERROR = "212003";
	/**
	 * 微信支付扫码中
	 */
	public static final String SCAN_SCANING = "01";
	/**
	 * 微信支付成功
	 */
	public static final String SCAN_SUCCESS = "00";

	public static final String RSP_CHINA_PAY_BILL_SUCCESS_MESSAGE = "ChinapayOK";
}
