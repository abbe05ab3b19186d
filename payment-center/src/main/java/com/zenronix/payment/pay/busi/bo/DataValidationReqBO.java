/*
 * Serializable request that pairs a busiId with a content string to validate.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class DataValidationReqBO implements Serializable {
    private static final long serialVersionUID = 196749848292793142L;
    private String busiId;
    private String content;
}
