/*
 * Holds the input for creating a contract, one field per value, with accessors, equals, hashCode
 * and toString generated by Lombok's @Data; nothing here validates or converts.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class PayInfoContractCreateBusiReqBo implements Serializable {

    private static final long serialVersionUID = -2172832825873767267L;

    private String contractId;

    private Long orderId;

    private String outOrderId;

    private String merchantId;

    private String paymentInsId;

    private String payMethod;

    private String productCode;

    private String contractStatus;

    private String periodType;

    private Long period;

    /**
     * The amount is kept as text, so any parsing happens wherever it is read.
     */
    private String singleAmount;

    private String executeTime;

    private String expireTime;

    private String agreementNotifyUrl;

    private String remark;
}
