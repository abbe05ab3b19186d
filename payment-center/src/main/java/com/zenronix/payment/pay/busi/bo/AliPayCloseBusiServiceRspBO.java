/*
 * Output of closing an Alipay trade. It adds no fields and carries only what BaseRspInfoBO holds.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

/**
 * 支付宝关闭交易服务service出参
 * 
 *
 */
public class AliPayCloseBusiServiceRspBO extends BaseRspInfoBO {

	private static final long serialVersionUID = -8070483565882655729L;

}
