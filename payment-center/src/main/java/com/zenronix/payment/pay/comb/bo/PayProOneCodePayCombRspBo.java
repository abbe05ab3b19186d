package com.zenronix.payment.pay.comb.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import lombok.Data;

/**
 * 支付创建订单接口 响应PO
 */
@Data
public class PayProOneCodePayCombRspBo extends BaseRspInfoBO {

	/**
	 * Fixed version id. Changing it makes responses serialized under the old value fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 4975914567981930207L;
	/** 商品信息 */
	private String body;
	// 商户订单号 机器根据规定自动生成
	private String orderId;
	//交易金额，单位：分
	private String totalFee;
	/** 交易流水号 机器根据规定自动生成 */
	private String payOrderId;
	/** 支付渠道: wxpay，alipay，fpay，epay ,tlppay 等*/
	private String channel;
	/** 商品明细名称 */
	private String detailName;
	/** 下单返回链接 主要给手机端使用 */
	private String redirectUrl;
	/** 返回能够跳转的正确的链接，避免通过二维码唤起失败的问题 主要给手机端使用 */
	private String jumpUrl;
}
