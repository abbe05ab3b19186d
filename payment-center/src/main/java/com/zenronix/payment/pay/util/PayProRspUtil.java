/*
 * Builds a response object of the requested type by reflection and sets its code and description.
 * The success variant passes fixed constants.
 */
package com.zenronix.payment.pay.util;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

/**
 * 生成带响应编码和描述的返回对象。
 */
public class PayProRspUtil {

	private static final String SUCCESS_CODE = "0000";

	private static final String SUCCESS_DESC = "成功";

	/** 新建 clazz 的返回对象，填入 respCode、respDesc */
	public static <T extends PayProBaseRspBo> T generateRspBo(String respCode, String respDesc, Class<T> clazz) {
		T rspBo;
		try {
			// The type needs an accessible no-argument constructor. Without one, the reflective
			// failure is rethrown as IllegalArgumentException naming the class.
			rspBo = clazz.newInstance();
		} catch (InstantiationException | IllegalAccessException e) {
			throw new IllegalArgumentException("无法创建返回对象：" + clazz.getName(), e);
		}
		rspBo.setRespCode(respCode);
		rspBo.setRespDesc(respDesc);
		return rspBo;
	}

	/** 新建成功(0000)的返回对象 */
	public static <T extends PayProBaseRspBo> T generateSucRspBo(Class<T> clazz) {
		// Example: generateSucRspBo(X.class) returns a new X with respCode "0000" and SUCCESS_DESC
		// as respDesc.
		return generateRspBo(SUCCESS_CODE, SUCCESS_DESC, clazz);
	}
}
