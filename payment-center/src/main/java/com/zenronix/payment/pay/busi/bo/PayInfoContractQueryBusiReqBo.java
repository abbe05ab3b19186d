/*
 * Carries a contract id and status for a contract query.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class PayInfoContractQueryBusiReqBo implements Serializable {

    private static final long serialVersionUID = 5530433791265864708L;

    private String contractId;

    /**
     * Status is a Long here, unlike the String status in the create request and response.
     */
    private Long contractStatus;
}
