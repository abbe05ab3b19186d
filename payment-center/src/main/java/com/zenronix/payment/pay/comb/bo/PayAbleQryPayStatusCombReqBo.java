/*
 * Pay-status query request holding an order id, a real-time query flag, two app ids, request data
 * and a callback flag.
 */
package com.zenronix.payment.pay.comb.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class PayAbleQryPayStatusCombReqBo implements Serializable{


	private static final long serialVersionUID = 5516167617510430082L;

	private Long orderId;

	/**
	 * Stored as free text; no allowed values are enforced here.
	 */
	private String realQueryFlag;//是否实时查询标志

	private String appletAppId;

	private String appPayAppId;

	/**请求数据域*/
	private String busiReqData;

	/**
	 * Also a free-text flag, not a boolean.
	 */
	private String needCallBack;
}
