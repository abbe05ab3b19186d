/*
 * Declares one order-preparation operation that maps a request object to a response object. It
 * declares no checked exception, unlike the refund and unified-payment operations at the same
 * layer.
 */
package com.zenronix.payment.pay.comb.api;

import com.zenronix.payment.pay.bo.comb.req.PrepareOrderCombServiceReqBo;
import com.zenronix.payment.pay.bo.comb.rsp.PrepareOrderCombServiceRspBo;

// 准备子账号对应的订单，1.校验所有的子订单是否为初始化状态 2.校验所有的子订单的支付方式是否为相同的支付方式 3.选择该支付方式所对应的三方渠道
// 需要对交易中心提交的信息进行缺失字段的补充
// 转单 余额+微信 默认支付成功（收集对应的支付信息、商户信息）
public interface PrepareOrderCombService {
	PrepareOrderCombServiceRspBo dealOrder(PrepareOrderCombServiceReqBo req);
}
