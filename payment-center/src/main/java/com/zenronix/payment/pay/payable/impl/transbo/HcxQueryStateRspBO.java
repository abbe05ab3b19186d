/*
 * Maps a JSON response body onto Java objects: a top-level code and message wrap a data block
 * holding a serial, a count and a list of per-item records. Jackson binds each field by the key in
 * its @JsonProperty, and Lombok's @Data generates getters, setters, equals, hashCode and toString
 * for all three classes.
 */
package com.zenronix.payment.pay.payable.impl.transbo;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class HcxQueryStateRspBO implements Serializable {
    /**
     * A fixed UID keeps Java serialization from depending on a computed value when fields change.
     */
    private static final long serialVersionUID = -3275410160770522757L;
    @JsonProperty("code")
    private String code;
    @JsonProperty("message")
    private String message;
    @JsonProperty("data")
    private DataDTO data;

    @Data
    public static class DataDTO {
        @JsonProperty("serial")
        private String serial;
        @JsonProperty("partnerId")
        private Object partnerId;
        @JsonProperty("partnerName")
        private Object partnerName;
        /**
         * Boxed, so a missing key leaves null; nothing here checks it against the size of
         * dataList.
         */
        @JsonProperty("count")
        private Integer count;
        @JsonProperty("dataList")
        private List<DataListDTO> dataList;

        @Data
        public static class DataListDTO {
            @JsonProperty("partnerBusiId")
            private String partnerBusiId;
            @JsonProperty("pkCredit")
            private String pkCredit;
            @JsonProperty("creditState")
            private String creditState;
            @JsonProperty("corpNameCore")
            private String corpNameCore;
            @JsonProperty("corpIdTypeCore")
            private String corpIdTypeCore;
            @JsonProperty("corpIdCodeCore")
            private String corpIdCodeCore;
            @JsonProperty("corpNameTansfer")
            private Object corpNameTansfer;
            @JsonProperty("corpIdTypeTansfer")
            private String corpIdTypeTansfer;
            @JsonProperty("corpIdCodeTansfer")
            private Object corpIdCodeTansfer;
            @JsonProperty("corpNameHold")
            private String corpNameHold;
            @JsonProperty("corpIdTypeHold")
            private String corpIdTypeHold;
            @JsonProperty("corpIdCodeHold")
            private String corpIdCodeHold;
            @JsonProperty("corpNameSource")
            private Object corpNameSource;
            @JsonProperty("corpIdTypeSource")
            private String corpIdTypeSource;
            @JsonProperty("corpIdCodeSource")
            private Object corpIdCodeSource;
            /**
             * Bound as a Double, so a decimal amount may not be held exactly; a missing key leaves
             * null.
             */
            @JsonProperty("maturityAmount")
            private Double maturityAmount;
            @JsonProperty("remark")
            private Object remark;
        }
    }
}
