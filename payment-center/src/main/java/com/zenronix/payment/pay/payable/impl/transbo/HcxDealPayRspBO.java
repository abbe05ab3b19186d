/*
 * Binds an HCX pay (credit-issue) answer with Jackson. It has an outer code and message, and a
 * nested data object with its own code and message plus pkCreditIssue.
 */
package com.zenronix.payment.pay.payable.impl.transbo;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * HCX answer to a credit-issue (pay) request.
 */
@Data
public class HcxDealPayRspBO implements Serializable {
    private static final long serialVersionUID = 5129637480217461093L;
    @JsonProperty("code")
    private String code;
    @JsonProperty("message")
    private String message;
    @JsonProperty("data")
    private DataDTO data;

    @Data
    public static class DataDTO {
        @JsonProperty("code")
        private String code;
        @JsonProperty("message")
        private String message;
        /**
         * This field is the key that links this answer to the issued credit.
         */
        @JsonProperty("pkCreditIssue")
        private String pkCreditIssue;
    }
}
