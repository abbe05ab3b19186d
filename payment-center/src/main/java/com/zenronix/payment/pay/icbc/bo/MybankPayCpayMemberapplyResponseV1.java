/*
 * Jackson data holder for the body of a member-apply response. The outer class holds the signature
 * and a ResponseBizContentDTO. That DTO holds a status, return code, message, message id and an
 * optional EnSurePayCardApplyDTO with distributor code, card number and card name. Every level has
 * value-based equals and hashCode that call down into the next level, so two whole responses
 * compare field by field. A canEqual hook at each level keeps equals symmetric when a subclass
 * overrides it.
 */
package com.zenronix.payment.pay.icbc.bo;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenronix.payment.pay.icbc.IcbcResponse;

public class MybankPayCpayMemberapplyResponseV1 extends IcbcResponse {

    /**
     * Filled from the "response_biz_content" key of the JSON. It stays null when that key is
     * missing, so callers must check it before reading the nested fields.
     */
    @JsonProperty("response_biz_content")
    private ResponseBizContentDTO  responseBizContent;

    /**
     * Holds the "sign" value exactly as received; nothing in this class checks it against the
     * content.
     */
    @JsonProperty("sign")
    private String                 sign;

    public ResponseBizContentDTO getResponseBizContent() {
        return this.responseBizContent;
    }

    public String getSign() {
        return this.sign;
    }

    public void setResponseBizContent(ResponseBizContentDTO responseBizContent) {
        this.responseBizContent = responseBizContent;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * Compares responseBizContent and then sign, treating two nulls as equal. The nested
     * comparison runs ResponseBizContentDTO.equals, which in turn runs
     * EnSurePayCardApplyDTO.equals. State inherited from IcbcResponse is not compared here because
     * super.equals is never called.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof MybankPayCpayMemberapplyResponseV1)) return false;
        final MybankPayCpayMemberapplyResponseV1 other = (MybankPayCpayMemberapplyResponseV1) o;
        // The other object must also accept this one through its canEqual. A subclass that
        // overrides canEqual therefore refuses equality in both directions rather than only one.
        if (!other.canEqual((Object) this)) return false;
        final Object this$responseBizContent = this.getResponseBizContent();
        final Object other$responseBizContent = other.getResponseBizContent();
        if (this$responseBizContent == null ? other$responseBizContent != null : !this$responseBizContent
            .equals(other$responseBizContent)) return false;
        final Object this$sign = this.getSign();
        final Object other$sign = other.getSign();
        if (this$sign == null ? other$sign != null : !this$sign.equals(other$sign)) return false;
        return true;
    }

    /**
     * Override this in any subclass that adds fields, so that its instances never equal a plain
     * instance of this class.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof MybankPayCpayMemberapplyResponseV1;
    }

    /**
     * Starts at 1 and, for each field in order, multiplies by 59 and adds the field's hash, or 43
     * for null. With both fields null that gives 1*59+43=102, then 102*59+43=6061.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $responseBizContent = this.getResponseBizContent();
        result = result * PRIME + ($responseBizContent == null ? 43 : $responseBizContent.hashCode());
        final Object $sign = this.getSign();
        result = result * PRIME + ($sign == null ? 43 : $sign.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "MybankPayCpayMemberapplyResponseV1(responseBizContent=" + this.getResponseBizContent()
               + ", sign=" + this.getSign() + ")";
    }

    /**
     * Holds the business part of the response; each field is bound to its JSON key by the
     * annotation, not by the Java name.
     */
    public static class ResponseBizContentDTO {

        /**
         * Boxed Integer, so it is null when the key is absent; unboxing it without a null check
         * throws a NullPointerException.
         */
        @JsonProperty("transOk")
        private Integer  transOk;

        /**
         * The JSON key "return_code" maps to a field whose Java name and accessors carry an X
         * suffix. Renaming the field or its accessors keeps the wire format only while this
         * annotation stays in place.
         */
        @JsonProperty("return_code")
        private Integer  returnCodeX;

        @JsonProperty("return_msg")
        private String   returnMsgX;

        @JsonProperty("msg_id")
        private String   msgIdX;

        /**
         * Nested object under "enSurePayCardApply"; it remains null if the response omits that
         * key.
         */
        @JsonProperty("enSurePayCardApply")
        private EnSurePayCardApplyDTO enSurePayCardApply;

        public Integer getTransOk() {
            return this.transOk;
        }

        public Integer getReturnCodeX() {
            return this.returnCodeX;
        }

        public String getReturnMsgX() {
            return this.returnMsgX;
        }

        public String getMsgIdX() {
            return this.msgIdX;
        }

        public EnSurePayCardApplyDTO getEnSurePayCardApply() {
            return this.enSurePayCardApply;
        }

        public void setTransOk(Integer transOk) {
            this.transOk = transOk;
        }

        public void setReturnCodeX(Integer returnCodeX) {
            this.returnCodeX = returnCodeX;
        }

        public void setReturnMsgX(String returnMsgX) {
            this.returnMsgX = returnMsgX;
        }

        public void setMsgIdX(String msgIdX) {
            this.msgIdX = msgIdX;
        }

        public void setEnSurePayCardApply(EnSurePayCardApplyDTO enSurePayCardApply) {
            this.enSurePayCardApply = enSurePayCardApply;
        }

        /**
         * Checks all five fields in declaration order and returns false at the first mismatch.
         * Null equals only null.
         */
        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof ResponseBizContentDTO)) return false;
            final ResponseBizContentDTO other = (ResponseBizContentDTO) o;
            if (!other.canEqual((Object) this)) return false;
            final Object this$transOk = this.getTransOk();
            final Object other$transOk = other.getTransOk();
            if (this$transOk == null ? other$transOk != null : !this$transOk.equals(other$transOk))
                return false;
            final Object this$returnCodeX = this.getReturnCodeX();
            final Object other$returnCodeX = other.getReturnCodeX();
            if (this$returnCodeX == null ? other$returnCodeX != null : !this$returnCodeX
                .equals(other$returnCodeX)) return false;
            final Object this$returnMsgX = this.getReturnMsgX();
            final Object other$returnMsgX = other.getReturnMsgX();
            if (this$returnMsgX == null ? other$returnMsgX != null : !this$returnMsgX
                .equals(other$returnMsgX)) return false;
            final Object this$msgIdX = this.getMsgIdX();
            final Object other$msgIdX = other.getMsgIdX();
            if (this$msgIdX == null ? other$msgIdX != null : !this$msgIdX.equals(other$msgIdX))
                return false;
            final Object this$enSurePayCardApply = this.getEnSurePayCardApply();
            final Object other$enSurePayCardApply = other.getEnSurePayCardApply();
            if (this$enSurePayCardApply == null ? other$enSurePayCardApply != null
                : !this$enSurePayCardApply.equals(other$enSurePayCardApply)) return false;
            return true;
        }

        protected boolean canEqual(final Object other) {
            return other instanceof ResponseBizContentDTO;
        }

        /**
         * Uses the same 59/43 scheme as the outer class over five fields. With all of them null
         * the sequence is 102, 6061, 357642, 21100921, 1244954382, which still fits in an int.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $transOk = this.getTransOk();
            result = result * PRIME + ($transOk == null ? 43 : $transOk.hashCode());
            final Object $returnCodeX = this.getReturnCodeX();
            result = result * PRIME + ($returnCodeX == null ? 43 : $returnCodeX.hashCode());
            final Object $returnMsgX = this.getReturnMsgX();
            result = result * PRIME + ($returnMsgX == null ? 43 : $returnMsgX.hashCode());
            final Object $msgIdX = this.getMsgIdX();
            result = result * PRIME + ($msgIdX == null ? 43 : $msgIdX.hashCode());
            final Object $enSurePayCardApply = this.getEnSurePayCardApply();
            result = result * PRIME + ($enSurePayCardApply == null ? 43 : $enSurePayCardApply.hashCode());
            return result;
        }

        /**
         * Builds its text by calling toString on the nested card object as well, so one call
         * prints the whole tree.
         */
        @Override
        public String toString() {
            return "MybankPayCpayMemberapplyResponseV1.ResponseBizContentDTO(transOk="
                   + this.getTransOk() + ", returnCodeX=" + this.getReturnCodeX() + ", returnMsgX="
                   + this.getReturnMsgX() + ", msgIdX=" + this.getMsgIdX() + ", enSurePayCardApply="
                   + this.getEnSurePayCardApply() + ")";
        }

        /**
         * Card data nested inside the business content. Every field is a plain String copied from
         * JSON without checks.
         */
        public static class EnSurePayCardApplyDTO {

            /**
             * The mixed-case key must match the JSON exactly, because Jackson matches property
             * names case-sensitively by default.
             */
            @JsonProperty("distriButorCode")
            private String distriButorCode;

            @JsonProperty("cardNo")
            private String cardNo;

            @JsonProperty("cardName")
            private String cardName;

            public String getDistriButorCode() {
                return this.distriButorCode;
            }

            public String getCardNo() {
                return this.cardNo;
            }

            public String getCardName() {
                return this.cardName;
            }

            public void setDistriButorCode(String distriButorCode) {
                this.distriButorCode = distriButorCode;
            }

            public void setCardNo(String cardNo) {
                this.cardNo = cardNo;
            }

            public void setCardName(String cardName) {
                this.cardName = cardName;
            }

            @Override
            public boolean equals(final Object o) {
                if (o == this) return true;
                if (!(o instanceof EnSurePayCardApplyDTO)) return false;
                final EnSurePayCardApplyDTO other = (EnSurePayCardApplyDTO) o;
                if (!other.canEqual((Object) this)) return false;
                final Object this$distriButorCode = this.getDistriButorCode();
                final Object other$distriButorCode = other.getDistriButorCode();
                if (this$distriButorCode == null ? other$distriButorCode != null : !this$distriButorCode
                    .equals(other$distriButorCode)) return false;
                final Object this$cardNo = this.getCardNo();
                final Object other$cardNo = other.getCardNo();
                if (this$cardNo == null ? other$cardNo != null : !this$cardNo.equals(other$cardNo))
                    return false;
                final Object this$cardName = this.getCardName();
                final Object other$cardName = other.getCardName();
                if (this$cardName == null ? other$cardName != null : !this$cardName
                    .equals(other$cardName)) return false;
                return true;
            }

            protected boolean canEqual(final Object other) {
                return other instanceof EnSurePayCardApplyDTO;
            }

            /**
             * For example, with all three fields null it gives 1*59+43=102, then 102*59+43=6061,
             * then 6061*59+43=357642.
             */
            @Override
            public int hashCode() {
                final int PRIME = 59;
                int result = 1;
                final Object $distriButorCode = this.getDistriButorCode();
                result = result * PRIME + ($distriButorCode == null ? 43 : $distriButorCode.hashCode());
                final Object $cardNo = this.getCardNo();
                result = result * PRIME + ($cardNo == null ? 43 : $cardNo.hashCode());
                final Object $cardName = this.getCardName();
                result = result * PRIME + ($cardName == null ? 43 : $cardName.hashCode());
                return result;
            }

            /**
             * Prints cardNo and cardName in full, with no masking.
             */
            @Override
            public String toString() {
                return "MybankPayCpayMemberapplyResponseV1.ResponseBizContentDTO.EnSurePayCardApplyDTO(distriButorCode="
                       + this.getDistriButorCode() + ", cardNo=" + this.getCardNo() + ", cardName="
                       + this.getCardName() + ")";
            }
        }
    }
}
