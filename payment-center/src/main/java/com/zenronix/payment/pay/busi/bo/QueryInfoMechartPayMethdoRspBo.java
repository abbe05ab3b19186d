/*
 * Pairs a payMethod string with a paymentInsId; element type of
 * QueryInfoMechartPaymentInsRspBo.methodList.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class QueryInfoMechartPayMethdoRspBo implements Serializable {
    private static final long serialVersionUID = 8915913235563254363L;
    private String payMethod;
    private String paymentInsId;
}
