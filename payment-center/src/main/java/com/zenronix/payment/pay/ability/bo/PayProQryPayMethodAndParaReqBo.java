/*
 * Serializable request naming one payment institution id, with Lombok-generated accessors,
 * equality and toString.
 */
package com.zenronix.payment.pay.ability.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class PayProQryPayMethodAndParaReqBo implements Serializable {

	private static final long serialVersionUID = 5469264633450023048L;
	
	private String paymentInsId;
}
