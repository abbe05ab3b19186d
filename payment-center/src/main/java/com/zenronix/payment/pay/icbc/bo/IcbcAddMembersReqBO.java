/*
 * Describes, as a plain data holder, the JSON body of a request that adds a member: a flat set of
 * text fields plus a list of bill accounts and three nested objects. Jackson reads and writes it
 * through the Lombok-generated accessors. The key in each @JsonProperty is the name on the wire,
 * so renaming a Java field leaves the JSON unchanged. Nested static classes become nested JSON
 * objects under their parent's key.
 */
package com.zenronix.payment.pay.icbc.bo;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;

@Data
public class IcbcAddMembersReqBO {
    @JsonProperty("agreeCode")
    private String agreeCode;
    @JsonProperty("memberNo")
    private String memberNo;
    @JsonProperty("copyMemberNo")
    private String copyMemberNo;
    @JsonProperty("memberName")
    private String memberName;
    @JsonProperty("memberType")
    private String memberType;
    @JsonProperty("memberRole")
    private String memberRole;
    @JsonProperty("certificateType")
    private String certificateType;
    @JsonProperty("certificateId")
    private String certificateId;
    @JsonProperty("corpRepreName")
    private String corpRepreName;
    @JsonProperty("corpRepreIdType")
    private String corpRepreIdType;
    @JsonProperty("corpRepreId")
    private String corpRepreId;
    @JsonProperty("corpRepreSignDate")
    private String corpRepreSignDate;
    @JsonProperty("dealName")
    private String dealName;
    @JsonProperty("dealTelphoneNo")
    private String dealTelphoneNo;
    @JsonProperty("mallUrl")
    private String mallUrl;
    @JsonProperty("icpCode")
    private String icpCode;
    @JsonProperty("singNoNoteAmtd")
    private String singNoNoteAmtd;
    @JsonProperty("enterAmtType")
    private String enterAmtType;
    @JsonProperty("accBankFlag")
    private String accBankFlag;
    @JsonProperty("accno")
    private String accno;
    @JsonProperty("accName")
    private String accName;
    @JsonProperty("accBankNo")
    private String accBankNo;
    @JsonProperty("accBankName")
    private String accBankName;
    @JsonProperty("merEname")
    private String merEname;
    @JsonProperty("merShname")
    private String merShname;
    @JsonProperty("saleDepName")
    private String saleDepName;
    @JsonProperty("shopAddr")
    private String shopAddr;
    @JsonProperty("postCode")
    private String postCode;
    @JsonProperty("linkCode")
    private String linkCode;
    /**
     * The explicit key matters most here: Lombok names the accessor getEMail, and Jackson's own
     * naming from that accessor would not give eMail, so the annotation keeps the key exactly
     * eMail.
     */
    @JsonProperty("eMail")
    private String eMail;
    /**
     * Amount-like values are held as String, so Jackson sends whatever text is set, as it stands,
     * with no numeric parsing or rounding.
     */
    @JsonProperty("regAmt")
    private String regAmt;
    @JsonProperty("callbackUrl")
    private String callbackUrl;
    @JsonProperty("operType")
    private String operType;
    @JsonProperty("billPlaNo")
    private String billPlaNo;
    /**
     * Serialised as a JSON array; each element is an object with the three bill account keys. An
     * empty list yields an empty array.
     */
    @JsonProperty("billAccInfo")
    private List<BillAccInfoDTO> billAccInfo;
    /**
     * Sent as one nested object, which itself holds the payee list, so this request has up to
     * three levels of nesting.
     */
    @JsonProperty("enSurePayCardApply")
    private EnSurePayCardApplyDTO enSurePayCardApply;
    @JsonProperty("ensureInfo")
    private EnsureInfoDTO ensureInfo;
    @JsonProperty("guaranteeInfo")
    private GuaranteeInfoDTO guaranteeInfo;

    @Data
    public static class BillAccInfoDTO {
        @JsonProperty("billAccBankFlag")
        private String billAccBankFlag;
        @JsonProperty("billAccno")
        private String billAccno;
        @JsonProperty("billBankNo")
        private String billBankNo;
    }

    @Data
    public static class EnSurePayCardApplyDTO {
        @JsonProperty("distriButorCode")
        private String distriButorCode;
        @JsonProperty("payControl")
        private String payControl;
        @JsonProperty("payerAccno")
        private String payerAccno;
        @JsonProperty("payerAccname")
        private String payerAccname;
        @JsonProperty("payerBankFlag")
        private String payerBankFlag;
        @JsonProperty("payerRepreIdType")
        private String payerRepreIdType;
        @JsonProperty("payerBankCode")
        private String payerBankCode;
        @JsonProperty("summary")
        private String summary;
        @JsonProperty("purpose")
        private String purpose;
        @JsonProperty("remarks")
        private String remarks;
        /**
         * This is the one snake_case key in the request: the Java field is shareType, but the JSON
         * key is share_type, and both names must be kept in step when either changes.
         */
        @JsonProperty("share_type")
        private String shareType;
        /**
         * Each payee is an object inside this array, nested two levels below the top of the
         * request.
         */
        @JsonProperty("payeeList")
        private List<PayeeListDTO> payeeList;

        @Data
        public static class PayeeListDTO {
            @JsonProperty("caiZhiKaAccno")
            private String caiZhiKaAccno;
            @JsonProperty("payeeMainFlag")
            private String payeeMainFlag;
            @JsonProperty("payeeMemno")
            private String payeeMemno;
            @JsonProperty("payeeAccno")
            private String payeeAccno;
            @JsonProperty("payeeAccname")
            private String payeeAccname;
            @JsonProperty("payeeBankFlag")
            private String payeeBankFlag;
            /**
             * Keys such as payeeeBankCode and payeeeShareRatio go out exactly as they are spelt in
             * the annotation, whatever the field is called.
             */
            @JsonProperty("payeeeBankCode")
            private String payeeeBankCode;
            @JsonProperty("payeePayType")
            private String payeePayType;
            @JsonProperty("payeeeShareRatio")
            private String payeeeShareRatio;
        }
    }

    @Data
    public static class EnsureInfoDTO {
        @JsonProperty("phone")
        private String phone;
        @JsonProperty("ensurePayFlag")
        private String ensurePayFlag;
        @JsonProperty("accno")
        private String accno;
        @JsonProperty("accname")
        private String accname;
        @JsonProperty("accBankFlag")
        private String accBankFlag;
        @JsonProperty("accBankName")
        private String accBankName;
        @JsonProperty("accBankNo")
        private String accBankNo;
        @JsonProperty("b2cEnsurePay")
        private String b2cEnsurePay;
    }

    /**
     * Wraps a single flag so that it appears as an object under guaranteeInfo, not as a top-level
     * string.
     */
    @Data
    public static class GuaranteeInfoDTO {
        @JsonProperty("b2cGuaranteePay")
        private String b2cGuaranteePay;
    }
}
