/*
 * Holds the parsed reply of a member query: a count, a success flag, a return code and message,
 * and a list of member records. Each record carries registration, deletion and status codes and
 * nests three detail objects, of which only the guarantee one has fields. Jackson binds every
 * field by the key in its @JsonProperty. Lombok supplies the constructors, accessors, equals,
 * hashCode and toString.
 */
package com.zenronix.payment.pay.icbc.bo;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenronix.payment.pay.icbc.IcbcResponse;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.util.List;

@Data
public class MybankPayCpayMemberqueryResponseV1 extends IcbcResponse {
    /**
     * Declared as Integer rather than int, so a reply without this key leaves it null instead of
     * 0.
     */
    @JsonProperty("transOk")
    private Integer transOk;
    /**
     * Nothing in this class checks totalNum against the size of memInfoList; they are bound
     * independently.
     */
    @JsonProperty("totalNum")
    private Integer totalNum;
    /**
     * 应答描述	返回码的简要描述，不应直接提供给客户。各个合作行可以根据自己的情况，通过return_code自己定制由开发人员定义
     */
    @JsonProperty("return_msg")
    private String returnMsgX;
    /**
     * 应答码	本次请求的返回码，成功：0; 不成功：其它网银错误码
     */
    @JsonProperty("return_code")
    private String returnCodeX;
    /**
     * Stays null when the key is missing and becomes an empty list for an empty JSON array, so
     * callers must handle both before iterating.
     */
    @JsonProperty("memInfoList")
    private List<MemInfoListDTO> memInfoList;

    /**
     * The class is static so Jackson can create entries without an outer response instance. The
     * no-argument constructor is what it calls before setting each field.
     */
    @NoArgsConstructor
    @Data
    @EqualsAndHashCode
    @ToString
    public static class MemInfoListDTO {
        /**
         * 功能说明	会员注册结果成功——0
         * 已拒绝——1
         * 未注册成——3
         * 处理中——2
         * 原值返回——4
         */
        @JsonProperty("erecstat")
        private String erecstat;
        /**
         * Bound to a type with no fields, so this object is created but keeps none of the keys
         * inside ensureInfo.
         */
        @JsonProperty("ensureInfo")
        private EnsureInfoDTO ensureInfo;
        /**
         * 功能说明	会员在融易会上的会员号
         */
        @JsonProperty("memberNo")
        private String memberNo;
        /**
         * Like ensureInfo, billInfo maps to an empty type, so its contents are not retained.
         */
        @JsonProperty("billInfo")
        private BillInfoDTO billInfo;
        /**
         * This is the only nested object whose keys are read into fields: account, bank, card and
         * member details.
         */
        @JsonProperty("guaranteeInfo")
        private GuaranteeInfoDTO guaranteeInfo;
        /**
         * 功能说明	删除失败原因
         */
        @JsonProperty("failReason")
        private String failReason;
        /**
         * 功能说明	会员注册过程中，该会员被冻结时对应上的卡号
         */
        @JsonProperty("cardNo")
        private String cardNo;
        /**
         * 功能说明	申请协议时券商给予的协议编号
         */
        @JsonProperty("agreeCode")
        private String agreeCode;
        /**
         * 功能说明	会员状态0-注册、1-删除、	返回8且errorcode不为空时，表示平台失败过程中发生未知异常，合作行需要等待一段时间再查询最新的状态，不要频繁查询。查询之前，需要先重发doHttpPost方法的requestbody参数值，即与平台完成短时间内的数据连通
         */
        @JsonProperty("status")
        private Integer status;
        /**
         * 功能说明	删除结果	成功——0     未处理—— 1	处理中——2
         */
        @JsonProperty("jrecstat")
        private String jrecstat;

        /**
         * Declares no properties, so adding a field here is needed before any value under
         * ensureInfo can be read.
         */
        @NoArgsConstructor
        @Data
        @EqualsAndHashCode
        @ToString
        public static class EnsureInfoDTO {
        }

        /**
         * Declares no properties, matching the empty EnsureInfoDTO.
         */
        @NoArgsConstructor
        @Data
        @EqualsAndHashCode
        @ToString
        public static class BillInfoDTO {
        }

        /**
         * Every field here is a String, including status, which is an Integer on the enclosing
         * entry. A value such as "0" is therefore kept as text here, and the two status fields
         * need different comparisons.
         */
        @NoArgsConstructor
        @Data
        @EqualsAndHashCode
        @ToString
        public static class GuaranteeInfoDTO {
            /**
             * 功能说明	会员对应的核心客户号
             */
            @JsonProperty("memberMktno")
            private String memberMktno;
            /**
             * 功能说明	会员是否存在签约账户ERECORD 在中国银行之外的签约账户G：其它行个人帐户D：其它行企业帐户Z-其它错误
             */
            @JsonProperty("accBankFlag")
            private String accBankFlag;
            /**
             * 功能说明	会员在直联银行开立的电子账簿电子台账号/央行二类账户，状态为账户T、担保小贷用电票通道是专用的一个电子台账，不同于直联
             */
            @JsonProperty("memberdZoneno")
            private String memberdZoneno;
            /**
             * 功能说明	会员签约帐号对应的开户行行名
             */
            @JsonProperty("accBankName")
            private String accBankName;
            /**
             * 功能说明	会员在直联银行开立的主帐号，状态为账户T、担保小贷用电票通道是专用的一个电子台账，不同于直联
             */
            @JsonProperty("accno")
            private String accno;
            /**
             * 功能说明	会员名称
             */
            @JsonProperty("memberName")
            private String memberName;
            /**
             * 功能说明	是否开通网银缴（“Y”/”N”），默认N,直联银行为招商弹渠道暂不支持
             */
            @JsonProperty("openCardFlag")
            private String openCardFlag;
            /**
             * 功能说明	是否开通网银代缴（“Y”/”N”）；默认N,直联银行为招商弹渠道暂不支持
             */
            @JsonProperty("b2cCardnoFlag")
            private String b2cCardnoFlag;
            /**
             * 功能说明	会员签约账号对应的开户行联行号
             */
            @JsonProperty("accBankNo")
            private String accBankNo;
            /**
             * 功能说明	会员在直联银行开立的签约账户所在机构号
             */
            @JsonProperty("memberBrno")
            private String memberBrno;
            /**
             * 功能说明	会员开通网银缴的签约卡号
             */
            @JsonProperty("cardno")
            private String cardno;
            /**
             * 功能说明	申请向上游银行申请开通网银代缴时的订单号
             */
            @JsonProperty("b2cOrder")
            private String b2cOrder;
            /**
             * 功能说明	会员开通网银代缴的签约卡号
             */
            @JsonProperty("b2cCardno")
            private String b2cCardno;
            /**
             * 功能说明	会员签约手机号
             */
            @JsonProperty("phone")
            private String phone;
            /**
             * 功能说明	JRM-收款客户，CRM-付款客户。
             */
            @JsonProperty("memberType")
            private String memberType;
            /**
             * 功能说明	账户是否认证,0-认证、1-未认证
             */
            @JsonProperty("accnoEnsure")
            private String accnoEnsure;
            /**
             * 功能说明	会员签约账号对应的客户名
             */
            @JsonProperty("accname")
            private String accname;
            /**
             * 功能说明	会员在担保公司签约的角色编号
             */
            @JsonProperty("memberRoleNo")
            private String memberRoleNo;
            /**
             * 功能说明	会员状态0-注册、1-删除
             */
            @JsonProperty("status")
            private String status;
        }
    }
}
