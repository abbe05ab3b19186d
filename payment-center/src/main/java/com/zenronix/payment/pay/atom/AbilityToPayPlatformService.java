/*
 * Maps a transfer-out mode plus an untyped argument to a string; any Exception may escape.
 */
package com.zenronix.payment.pay.atom;

public interface AbilityToPayPlatformService {
	/**
	 * 获取支付平台能力
	 */
	public String abilityToPayPlatform(String transferOutMode,Object object) throws Exception;
}
