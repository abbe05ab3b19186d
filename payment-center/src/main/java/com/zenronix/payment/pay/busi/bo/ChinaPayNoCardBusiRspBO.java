/*
 * Response for a no-card payment: base response info plus the request's order id and an HTML page
 * body, with Lombok equality covering inherited fields.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ChinaPayNoCardBusiRspBO extends BaseRspInfoBO {
	private static final long serialVersionUID = 78841567724100436L;
	/**
	 * 入参订单号
	 */
	private String payOrderId;
	/**
	 * 网页 html
	 */
	private String htmlBody;
}
