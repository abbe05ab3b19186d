/*
 * Fixed success and failure response codes with their names; both pairs have the same values as in
 * PayProRspConstants.
 */
package com.zenronix.payment.pay.constant;

/**
 * 成功、失败返回信息(固定值，不可修改)
 */
public class AbilityRspConstants{
	/**
	 * 成功
	 */
	public static final String RSP_CODE_SUCCESS = "0000";
	public static final String RSP_NAME_SUCCESS = "成功";
	/**
	 * 失败
	 */
	public static final String RSP_CODE_FAILUR = "8888";
	public static final String RSP_NAME_FAILUR = "失败";
}
