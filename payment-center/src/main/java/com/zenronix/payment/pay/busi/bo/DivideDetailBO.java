/*
 * Holds one detail entry as five Strings, amount included. Each @JsonProperty pins the JSON key,
 * so renaming a field leaves the wire format unchanged.
 */
package com.zenronix.payment.pay.busi.bo;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

import java.io.Serializable;

@Data
public class DivideDetailBO implements Serializable {

    @JsonProperty("amount")
    private String amount;

    @JsonProperty("ledgerNo")
    private String ledgerNo;

    @JsonProperty("ledgerType")
    private String ledgerType;

    @JsonProperty("divideDetailDesc")
    private String divideDetailDesc;

    @JsonProperty("ledgerNoFrom")
    private String ledgerNoFrom;

}
