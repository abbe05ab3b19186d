package com.zenronix.payment.bill.comb;

import java.util.List;

/**
 * @contract : 支付宝支付对账组合服务
 */
public interface BillAliPayTransCombService {

	/**
	 * 支付宝
	 * 批量处理支付单
	 */
	void aliPayTrams(List<String> rows, String appid);

	/**
	 * 支付宝
	 * 单笔处理支付单
	 */
	void trans(String row, String appid);
}
