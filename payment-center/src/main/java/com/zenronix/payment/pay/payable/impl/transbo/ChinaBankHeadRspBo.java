package com.zenronix.payment.pay.payable.impl.transbo;

import java.io.Serializable;

import lombok.Data;

/**
 * head of a Bank of China answer: the communication result code and its text.
 */
@Data
public class ChinaBankHeadRspBo implements Serializable {
    private static final long serialVersionUID = 6230945718834201577L;
    private String responseCode;
    private String responseInfo;
}
