/*
 * Maps a JSON quota-query response onto nested Java objects through Jackson, with each field bound
 * to the JSON key named in its annotation. The outer object holds a status code, a message and a
 * data payload, and the payload holds a serial, a count and a list of per-company limit records;
 * Lombok generates the accessors.
 */
package com.zenronix.payment.pay.web.bo.rsp;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * Generated equals and hashCode also compare the fields inherited from BaseRspInfoBO.
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class QueryQuotaInfoRspBO extends BaseRspInfoBO {
    @JsonProperty("code")
    private String code;
    @JsonProperty("message")
    private String message;
    @JsonProperty("data")
    private DataDTO data;

    /**
     * The payload carries its own code and message, separate from the outer pair.
     */
    @Data
    public static class DataDTO extends BaseRspInfoBO {
        @JsonProperty("message")
        private String message;
        @JsonProperty("code")
        private String code;
        @JsonProperty("serial")
        private String serial;
        /**
         * Count is kept as received; nothing here ties it to the size of corpLimitDetail.
         */
        @JsonProperty("count")
        private Integer count;
        /**
         * Stays null when the key is absent from the JSON.
         */
        @JsonProperty("corpLimitDetail")
        private List<CorpLimitDetailDTO> corpLimitDetail;

        @Data
        public static class CorpLimitDetailDTO {
            @JsonProperty("corpCoreName")
            private String corpCoreName;
            @JsonProperty("corpNameSource")
            private String corpNameSource;
            @JsonProperty("corpIdCodeSource")
            private String corpIdCodeSource;
            @JsonProperty("corpIdTypeSource")
            private String corpIdTypeSource;
            @JsonProperty("productType")
            private String productType;
            /**
             * Limit amounts stay text as received, so callers must parse them before comparing.
             */
            @JsonProperty("limitTotal")
            private String limitTotal;
            @JsonProperty("limitAvailable")
            private String limitAvailable;
            @JsonProperty("limitMaxPer")
            private String limitMaxPer;
            /**
             * Dates are plain strings, and no format is checked here.
             */
            @JsonProperty("effectDate")
            private String effectDate;
            @JsonProperty("expiryDate")
            private String expiryDate;
            @JsonProperty("limitType")
            private String limitType;
            @JsonProperty("issueMaxterm")
            private String issueMaxterm;
            @JsonProperty("issueMinterm")
            private String issueMinterm;
        }
    }
}
