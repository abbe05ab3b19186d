package com.zenronix.payment.pay.ali.common;

/**
 * 产品名称
 */
public enum Product {
    
    // 面对面
	FP, 
	// 反扫
	MP;
}
