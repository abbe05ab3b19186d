/*
 * Binds an HCX bill-file answer with Jackson. The top-level code and message sit beside a nested
 * data object, which has its own code and message and the pkFile key.
 */
package com.zenronix.payment.pay.payable.impl.transbo;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * HCX answer to a bill-file request: the file key in data.pkFile.
 */
@Data
public class HcxBillCheckRspBO implements Serializable {
    private static final long serialVersionUID = 8473920156384712045L;
    @JsonProperty("code")
    private String code;
    @JsonProperty("message")
    private String message;
    @JsonProperty("data")
    private DataDTO data;

    /**
     * The nested code and message are separate fields from the outer pair, so a reader has two
     * result levels to inspect.
     */
    @Data
    public static class DataDTO {
        @JsonProperty("code")
        private String code;
        @JsonProperty("message")
        private String message;
        @JsonProperty("pkFile")
        private String pkFile;
    }
}
