/*
 * QR payment response: base response info, the QR code, the request's order id and a validity
 * time.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ChinaPayQrBusiRspBO extends BaseRspInfoBO {
	private static final long serialVersionUID = 8778923207971507915L;
	/**
	 * Starts as an empty string rather than null until a code is set.
	 */
	private String qrCode = "";
	/**
	 * 入参订单号
	 */
	private String payOrderId;
	/**
	 * 二维码有效时间
	 */
	private String effectiveSeconds;
}
