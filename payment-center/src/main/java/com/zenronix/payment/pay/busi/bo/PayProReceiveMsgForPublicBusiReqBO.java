/*
 * Request of five String fields, totalFee and tradeTime among them, all kept as unparsed text with
 * no validation here.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class PayProReceiveMsgForPublicBusiReqBO implements Serializable {
    private static final long serialVersionUID = 5201283230929542423L;
    private String orderId;
    private String totalFee;
    private String tradeTime;
    private String payNotifyTransId;
    private String payOrderId;
}
