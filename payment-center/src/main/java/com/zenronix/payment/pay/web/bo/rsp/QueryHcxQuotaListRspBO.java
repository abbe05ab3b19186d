/*
 * Holds the response of a quota list query: the inherited common response fields plus one data
 * object that Jackson fills from the JSON key "data". That object carries a message, code, serial,
 * a count and a list of per-corporation limit details. Each detail has name and identification
 * fields, product and limit type, total, available and per-item maximum limits, effect and expiry
 * dates, and maximum and minimum terms. Every value arrives as a string except count, so callers
 * parse amounts and dates themselves.
 */
package com.zenronix.payment.pay.web.bo.rsp;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import lombok.Data;

import java.util.List;

/**
 * 额度查询列表响应BO
 */
@Data
public class QueryHcxQuotaListRspBO extends BaseRspInfoBO {
    @JsonProperty("data")
    private QueryQuotaInfoRspBO.DataDTO data;

    public QueryQuotaInfoRspBO.DataDTO getData() {
        return data;
    }

    public void setData(QueryQuotaInfoRspBO.DataDTO data) {
        this.data = data;
    }

    @Data
    public static class DataDTO {
        @JsonProperty("message")
        private String message;

        @JsonProperty("code")
        private String code;

        @JsonProperty("serial")
        private String serial;

        /**
         * As a boxed Integer this stays null when the key is missing from the JSON, rather than
         * defaulting to 0.
         */
        @JsonProperty("count")
        private Integer count;

        /**
         * The elements are QueryQuotaInfoRspBO.DataDTO.CorpLimitDetailDTO, not the
         * CorpLimitDetailDTO nested in this file, and a missing key leaves the list null rather
         * than empty.
         */
        @JsonProperty("corpLimitDetail")
        private List<QueryQuotaInfoRspBO.DataDTO.CorpLimitDetailDTO> corpLimitDetail;

        public String getMessage() {
            return message;
        }

        public String getCode() {
            return code;
        }

        public String getSerial() {
            return serial;
        }

        public Integer getCount() {
            return count;
        }

        public List<QueryQuotaInfoRspBO.DataDTO.CorpLimitDetailDTO> getCorpLimitDetail() {
            return corpLimitDetail;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setSerial(String serial) {
            this.serial = serial;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public void setCorpLimitDetail(List<QueryQuotaInfoRspBO.DataDTO.CorpLimitDetailDTO> corpLimitDetail) {
            this.corpLimitDetail = corpLimitDetail;
        }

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
             * Limit amounts are kept as the text received, so any numeric comparison needs parsing
             * first, and a non-numeric value only fails at that point.
             */
            @JsonProperty("limitTotal")
            private String limitTotal;

            @JsonProperty("limitAvailable")
            private String limitAvailable;

            @JsonProperty("limitMaxPer")
            private String limitMaxPer;

            /**
             * Dates are held as raw strings, and no format is enforced here.
             */
            @JsonProperty("effectDate")
            private String effectDate;

            @JsonProperty("expiryDate")
            private String expiryDate;

            @JsonProperty("limitType")
            private String limitType;

            /**
             * Term bounds are also kept as text exactly as received, with no conversion by their
             * accessors.
             */
            @JsonProperty("issueMaxterm")
            private String issueMaxterm;

            @JsonProperty("issueMinterm")
            private String issueMinterm;

            public String getCorpCoreName() {
                return corpCoreName;
            }

            public String getCorpNameSource() {
                return corpNameSource;
            }

            public String getCorpIdCodeSource() {
                return corpIdCodeSource;
            }

            public String getCorpIdTypeSource() {
                return corpIdTypeSource;
            }

            public String getProductType() {
                return productType;
            }

            public String getLimitTotal() {
                return limitTotal;
            }

            public String getLimitAvailable() {
                return limitAvailable;
            }

            public String getLimitMaxPer() {
                return limitMaxPer;
            }

            public String getEffectDate() {
                return effectDate;
            }

            public String getExpiryDate() {
                return expiryDate;
            }

            public String getLimitType() {
                return limitType;
            }

            public String getIssueMaxterm() {
                return issueMaxterm;
            }

            public String getIssueMinterm() {
                return issueMinterm;
            }

            public void setCorpCoreName(String corpCoreName) {
                this.corpCoreName = corpCoreName;
            }

            public void setCorpNameSource(String corpNameSource) {
                this.corpNameSource = corpNameSource;
            }

            public void setCorpIdCodeSource(String corpIdCodeSource) {
                this.corpIdCodeSource = corpIdCodeSource;
            }

            public void setCorpIdTypeSource(String corpIdTypeSource) {
                this.corpIdTypeSource = corpIdTypeSource;
            }

            public void setProductType(String productType) {
                this.productType = productType;
            }

            public void setLimitTotal(String limitTotal) {
                this.limitTotal = limitTotal;
            }

            public void setLimitAvailable(String limitAvailable) {
                this.limitAvailable = limitAvailable;
            }

            public void setLimitMaxPer(String limitMaxPer) {
                this.limitMaxPer = limitMaxPer;
            }

            public void setEffectDate(String effectDate) {
                this.effectDate = effectDate;
            }

            public void setExpiryDate(String expiryDate) {
                this.expiryDate = expiryDate;
            }

            public void setLimitType(String limitType) {
                this.limitType = limitType;
            }

            public void setIssueMaxterm(String issueMaxterm) {
                this.issueMaxterm = issueMaxterm;
            }

            public void setIssueMinterm(String issueMinterm) {
                this.issueMinterm = issueMinterm;
            }

            /**
             * Because this toString is declared, Lombok does not generate one. It reads every
             * field through its getter and prints null values as "null", so all thirteen values
             * appear in logs.
             */
            public String toString() {
                return "QueryHcxQuotaListRspBO.DataDTO.CorpLimitDetailDTO(corpCoreName=" + this.getCorpCoreName() + ", corpNameSource=" + this.getCorpNameSource() + ", corpIdCodeSource=" + this.getCorpIdCodeSource() + ", corpIdTypeSource=" + this.getCorpIdTypeSource() + ", productType=" + this.getProductType() + ", limitTotal=" + this.getLimitTotal() + ", limitAvailable=" + this.getLimitAvailable() + ", limitMaxPer=" + this.getLimitMaxPer() + ", effectDate=" + this.getEffectDate() + ", expiryDate=" + this.getExpiryDate() + ", limitType=" + this.getLimitType() + ", issueMaxterm=" + this.getIssueMaxterm() + ", issueMinterm=" + this.getIssueMinterm() + ")";
            }
        }
    }
}
