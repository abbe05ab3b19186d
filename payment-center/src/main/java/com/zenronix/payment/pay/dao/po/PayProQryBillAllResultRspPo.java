/*
 * Serializable holder of a count, a fee total and two identifiers, with Lombok-generated
 * accessors.
 */
package com.zenronix.payment.pay.dao.po;

import java.io.Serializable;

import lombok.Data;

@Data
public class PayProQryBillAllResultRspPo implements Serializable {

    private static final long serialVersionUID = 7620015407929045498L;
    /**
     * Lombok names these accessors getTCount and setTCount.
     */
    private Integer tCount;
    private Long tFee;
    private Long paymentInsId;
    private String paymentMchId;


}
