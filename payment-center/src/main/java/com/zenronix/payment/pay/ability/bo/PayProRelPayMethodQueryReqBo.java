/*
 * Query key made of a business code and merchant id. Lombok @Data generates its accessors, equals
 * and hashCode.
 */
package com.zenronix.payment.pay.ability.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class PayProRelPayMethodQueryReqBo implements Serializable {

	private static final long serialVersionUID = 8526686788056061811L;

	private String busiCode;
	private Long merchantId;
}
