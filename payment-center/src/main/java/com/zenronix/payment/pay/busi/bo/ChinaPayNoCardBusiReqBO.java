/*
 * Request for a no-card payment, carrying the base payment request fields plus a creation IP
 * address string.
 */
package com.zenronix.payment.pay.busi.bo;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ChinaPayNoCardBusiReqBO extends BasePayBusiReqBO {
	private static final long serialVersionUID = 1430210732435090993L;
	private String createIpAddress;
}
