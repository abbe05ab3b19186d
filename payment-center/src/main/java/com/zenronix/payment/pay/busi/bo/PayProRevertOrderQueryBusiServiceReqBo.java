/*
 * Request holding a single String orderId with Lombok accessors and no validation.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class PayProRevertOrderQueryBusiServiceReqBo implements Serializable {
    private static final long serialVersionUID = 7704968219177379202L;
    private String orderId;
}
