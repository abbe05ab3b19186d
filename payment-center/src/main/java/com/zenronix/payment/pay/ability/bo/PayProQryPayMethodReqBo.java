package com.zenronix.payment.pay.ability.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 商家 入参
 * 根据 应用类型 商家 请求渠道 支付机构ID 查询 支付方式
 */
@Data
public class PayProQryPayMethodReqBo implements Serializable {

	private static final long serialVersionUID = -6848652058783969851L;
	
	private String busiCode;    // 应用类型Id (非必填)
	/**
	 * Only merchantId is marked required; the other three may be left null.
	 */
	private Long merchantId;  // 商家Id (必填)
	private String reqWay;  // 请求渠道【PC APP WAP 】 (非必填)
	private String paymentInsId; //支付机构Id 非必填
}
