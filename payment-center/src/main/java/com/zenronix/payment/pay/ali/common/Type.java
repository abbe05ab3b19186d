package com.zenronix.payment.pay.ali.common;

/**
 * 产品形态
 */

public enum Type { 
	// 外接Pos
	CR,
    // 贩卖机
	STORE,
	// 轮询，备用
	VM,
	// 机动，备用
	MD,
	// 安卓一体机
	SOFT_POS,
	// 传统Pos
	POS,
	// 支付宝Pos
	ALI_POS;
}
