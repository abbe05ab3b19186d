/*
 * Binds an HCX cancel answer with Jackson. The top-level code and message are paired with a nested
 * data object that repeats code and message and has no further fields.
 */
package com.zenronix.payment.pay.payable.impl.transbo;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * HCX answer to a cancel request.
 */
@Data
public class HcxDealCancelRspBO implements Serializable {
    private static final long serialVersionUID = 2295841736502918264L;
    @JsonProperty("code")
    private String code;
    @JsonProperty("message")
    private String message;
    @JsonProperty("data")
    private DataDTO data;

    /**
     * A cancel result carries no identifier, unlike the pay answer's data.
     */
    @Data
    public static class DataDTO {
        @JsonProperty("code")
        private String code;
        @JsonProperty("message")
        private String message;
    }
}
