/*
 * Serializable request that pairs a busiId with a content string.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class DataEncryptionReqBo implements Serializable {
    private static final long serialVersionUID = 8235017912672804004L;
    private String busiId;
    private String content;
}
