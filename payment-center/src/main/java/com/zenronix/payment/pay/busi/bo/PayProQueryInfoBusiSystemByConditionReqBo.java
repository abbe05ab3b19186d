/*
 * Request carrying a busiCode string and a Long busiId, both nullable, with Lombok accessors.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class PayProQueryInfoBusiSystemByConditionReqBo implements Serializable {
    private static final long serialVersionUID = 3995311163296157155L;
    private String busiCode;
    private Long busiId;
}
