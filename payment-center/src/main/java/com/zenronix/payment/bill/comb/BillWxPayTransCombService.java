package com.zenronix.payment.bill.comb;

import java.util.List;

/**
 * @contract : 微信支付--对账组合服务
 */
public interface BillWxPayTransCombService {
	/****
	 * 批量处理订单
	 * */
	void wxPayTrans(List<String> rows);
	/****
	 * 单笔处理订单
	 * */
	void trans(String row);

}
