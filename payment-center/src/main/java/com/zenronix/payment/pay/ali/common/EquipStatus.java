package com.zenronix.payment.pay.ali.common;

/**
 * 当面付机具状态（交易保障心跳上报），以 getValue() 的编码写入报文。
 */
public enum EquipStatus {
	NORMAL("10"), //正常
	ERROR("20"), //故障
	REMOVE("30"); //移除

	private final String value;

	EquipStatus(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
