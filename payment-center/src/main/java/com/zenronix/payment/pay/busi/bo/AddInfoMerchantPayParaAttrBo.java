/*
 * Serializable attribute entry made of a code, its value and a file name, all strings with Lombok
 * accessors.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class AddInfoMerchantPayParaAttrBo implements Serializable {
    private static final long serialVersionUID = 2287520688774648010L;
    private String attrCode;
    private String attrValue;
    private String filename;
}
