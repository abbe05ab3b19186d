/*
 * Groups the payment center's shared constants: channel trade status codes, gateway request
 * settings, header and parameter names for the HCX channel, and the numeric pay method codes. Most
 * groups are plain string holders, while the enums wrap each code in a getter, so callers compare
 * getValue() or getPayMethod() with what a channel returns or stores. PayMethod also works out
 * whether a number is a known pay method by scanning every one of its constants.
 */
package com.zenronix.payment.pay.constant;

import java.util.ArrayList;
import java.util.List;

/**
 * The nested holders that are not static can still be read without an instance, as
 * PayProConstants.AliPayConstants.FORMAT, because their fields are compile-time string constants.
 */
public class PayProConstants {


    /**
     * 阿里支付状态
     */
    public enum AliPayTradeStatus{
        WAIT_BUYER_PAY("WAIT_BUYER_PAY"),
        TRADE_CLOSED("TRADE_CLOSED"),
        TRADE_SUCCESS("TRADE_SUCCESS"),
        TRADE_FINISHED("TRADE_FINISHED");


        /**
         * Holds the same text as the constant's name, so getValue() and name() give equal strings
         * for every constant here.
         */
        private String value;

        AliPayTradeStatus(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * 支付宝接口参数
     */
    public class AliPayConstants{
        /**
         * Request format, character set and signature type, kept together so that each Alipay
         * client is built with the same settings.
         */
        public static final String FORMAT = "json";
        public static final String CHARSET = "UTF-8";
        public static final String SIGNTYPE = "RSA2";
    }


    /**
     * 微信支付订单状态
     */
    public enum WxPayTradeStatus{
        SUCCESS("SUCCESS"),
        NOTPAY("NOTPAY"),
        USERPAYING("USERPAYING"),
        REVOKED("REVOKED"),
        PAYERROR("PAYERROR"),
        CLOSED("CLOSED"),
        REFUND("REFUND");
        /**
         * Each constant stores its own name as its value, so a status string can be matched with
         * getValue().
         */
        private String value;

        WxPayTradeStatus(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

    }

    /**
     * 现场支付状态
     */
    public enum CashPayStatus{
        A00("A00"),
        A10("A10"),
        A20("A20"),
        B10("B10"),
        B20("B20");
        /**
         * Each value is the constant's own name, so A00 gives "A00".
         */
        private String value;

        CashPayStatus(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * 支付方式
     */
    public enum PayMethod{
        //微信扫码消费
        WX_BAR(10L),
        //微信扫码
        WX_QR(11L),
        //微信app支付
        WX_APP(12L),
        //微信h5
        WX_H5(13L),
        //微信公众号支付
        WX_JSP(14L),
        //微信小程序支付
        WX_APPLET(15L),
        //支付宝条码消费
        ALI_BAR(20L),
        //支付宝二维码
        ALI_QR(21L),
        //支付宝app支付
        ALI_APP(22L),
        //支付宝H5
        ALI_H5(23L),
        //支付宝网页支付
        ALI_WEB(24L),
        //花呗分期
        ALI_HB_FQ(26L),
        //支付宝小程序
        ALI_XCX(27L),
        //支付宝转账
        ALI_TRANS(28L),
        // 支付宝签约支付
        ALI_SING(29L),
        //支付宝扣款
        ALI_DEDUCT(210L),
        //支付宝生活号支付
        ALI_APPLET(211L),
        //现场支付
        CASH_PAY(30L),
        /**
         * No comment sits beside this code, so its meaning rests on the number 50 alone.
         */
        WOPAY_MOBILE(50L),
        //超链信供应链金融
        SUPPLY_CHAIN_FINANCE(61L),
        UNION_PAY_ACP(110L),
        //银联二维码B扫C
        UNION_PAY_QR_CB(112L),
        //银联wap支付
        UNION_PAY_WAP(113L),
        //余额支付
        UMC_PAY_BALANCE(140L),
        //翼支付
        BEST_PAY(150L),
        //财钱通对公支付
        CNNC_CQT_PUBLIC(160L),
        //财钱通实时支付
        CNNC_CQT_REAL_PAY(161L),
        //中国银联无卡支付
        CHINA_PAY_NO_CARD(170L),
        //中国银行订单支付
        CHINA_BANK_ORDER_PAY(180L),
        //中国银行实时支付
        CHINA_BANK_REAL_PAY(181L),
        //ICBC 融 e 购
        ICBC_E_PAY(190L),
        //和创信 应收
        HCX_PAY(61L)
        ;

        /**
         * Holds the stored code, a Long rather than a long, which is why containsPayMethod must
         * compare with longValue().
         */
        private Long payMethod;

        PayMethod(Long payMethod) {
            this.payMethod = payMethod;
        }

        /**
         * Builds a new list on each call with one entry per constant in declaration order, so a
         * code that two constants share, such as 61 for SUPPLY_CHAIN_FINANCE and HCX_PAY, appears
         * in it twice.
         */
        public static List<Long> getAllPayMethod(){
            List<Long> payMethods = new ArrayList<>();
            for(PayMethod payMethod: PayMethod.values()){
                payMethods.add(payMethod.getPayMethod());
            }
            return payMethods;
        }

        /**
         * Returns false for null and otherwise scans every code. longValue() is compared because
         * == on two Long objects checks identity, which only holds reliably for small cached
         * values: 210L for ALI_DEDUCT is outside that range, so an identity test could return
         * false even though the code exists.
         */
        public static boolean containsPayMethod(Long payMethod){
            if (payMethod == null){
                return false;
            }
            // The list is rebuilt for every lookup, so each check costs one pass over all
            // constants.
            List<Long> allPayMethod = getAllPayMethod();
            for(Long method: allPayMethod){
                if (method.longValue() == payMethod.longValue()){
                    return true;
                }
            }
            return false;
        }

        public Long getPayMethod() {
            return payMethod;
        }
    }

    /**
     * 通用常量
     */
    public class GenericConstants{
        /**
         * Flag strings in which "1" means yes.
         */
        public static final String REAL_QUERY_FLAG_YES = "1";
        /**
         * Here the sense is reversed: "0" marks that notification was done and "1" that it was
         * not, unlike REAL_QUERY_FLAG_YES and NEED_NOTIFY, where "1" means yes.
         */
        public static final String PAY_NOTIFY_CODE_YES = "0";
        public static final String  PAY_NOTIFY_CODE_NOT = "1";
        public static final String QUERY_PAY_TRANS_REVERSE = "1";
        public static final String WX_REFUND_FLAG_OUTTER = "1";
        /**
         * Ends with a slash, so a file name appended to it forms a path below payCenter.
         */
        public static final String PAY_CENTER_FILE_SERVER_PATH = "payCenter/";
        public static final String PAY_TRANS = "Trans";
        //是否需要通知
        public static final String NEED_NOTIFY = "1";

    }

    /**
     * 中国银行实时支付唤醒标识
     */
    public class ChinaBankRealPayFlag{
        public static final String PAY_CENTER_TRIGGER = "payCenterTrigger";
    }

    /**
     * 中国银联交易状态
     */
    public class ChinaPayStatus{
        /**
         * The codes are four-digit strings compared as text, so leading zeros matter: "0000" is
         * success and "0" would not match.
         */
        public static final String SUCCESS = "0000";
        public static final String PAYING = "0001";
        public static final String SENT = "1015";
        public static final String REFUND_FAIL = "0009";
        public static final String REDOUNDING = "1003";
        public static final String REFUND_SUCCESS = "1013";
        public static final String TRANCE_CANCEL = "0012";
        public static final String REFUND_CANCEL = "1007";
    }

    /**
     * ICBC交易状态
     */
    public static class ICBCPayStatus{

        // 待提交
        public static final String WAIT_SUBMIT = "0";
        // 成功
        public static final String SUCCESS = "1";
        // 失败
        public static final String FIAL = "2";
        // 处理中
        public static final String PROCESSING = "3";
        // 部分成功
        public static final String PARTIAL_SUCCESS = "4";
        // 退款
        public static final String REFUND = "5";
    }

    /**
     * 财钱通交易状态
     */
    public class CnncCaiQiTongStatus{
        // 失败
        public static final String FAIL = "01";
        // 待处理
        public static final String WILL_DEAL = "02";
        // 处理中
        public static final String DEALING = "03";
        // 处理完成
        public static final String COMPLETED = "04";
        // 拒绝
        public static final String REFUSED = "05";
    }



    /**
     * 和创信支付参数
     */
    public enum HcxPayParamConstants {
        /**
         * Each value is the camelCase key for one entry in the parameter set of a pay request on
         * this channel; core, source and accept corporations each have a name, an ID type and an
         * ID code.
         */
        PARAM_CORP_NAME_CORE("corpNameCore"),
        PARAM_CORP_ID_TYPE_CORE("corpIdTypeCore"),
        PARAM_CORP_ID_CODE_CORE("corpIdCodeCore"),
        PARAM_CORP_NAME_SOURCE("corpNameSource"),
        PARAM_CORP_ID_TYPE_SOURCE("corpIdTypeSource"),
        PARAM_CORP_ID_CODE_SOURCE("corpIdCodeSource"),
        PARAM_CORP_NAME_ACCEPT("corpNameAccept"),
        PARAM_CORP_ID_TYPE_ACCEPT("corpIdTypeAccept"),
        PARAM_CORP_ID_Code_ACCEPT("corpIdCodeAccept"),
        PARAM_MATURITY_DATE("maturityDate");


        private String value;

        HcxPayParamConstants(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public class PayHcxHeadersConstants{
        /**
         * Header names sent with the HCX channel's requests.
         */
        public static final String X_SCF_TV ="X-SCF-TV";
        public static final String X_SCF_NONCE ="X-SCF-NONCE";
        public static final String X_SCF_SIGN ="X-SCF-SIGN";
        public static final String X_SCF_AUTH_TOKEN ="X-SCF-AUTH-TOKEN";
    }

    public class HcxCreditStatus{
        /**
         * Status strings equal to their constant names, grouped in issue, redeem and recover
         * stages.
         */
        public static final String ISSUE ="ISSUE";
        public static final String ISSUING = "ISSUING";
        public static final String ISSUING_REFUSED = "ISSUING_REFUSED";
        public static final String ISSUING_CANCELED = "ISSUING_CANCELED";
        public static final String DISCARD = "DISCARD";
        public static final String ISSUED = "ISSUED";
        public static final String REDEEM = "REDEEM";
        public static final String REDEEMING = "REDEEMING";
        public static final String REDEEMED = "REDEEMED";
        public static final String RECOVER ="RECOVER";
        public static final String RECOVERED = "RECOVERED";
    }
    public class HcxProductType{
        /**
         * A code paired with its Chinese display name; the NAME constant is shown wherever CREDIT
         * is stored.
         */
        public static final String CREDIT = "0";
        public static final String CREDIT_NAME = "白条";
    }

    public class HcxParam{
        public static final String PK_CREDIT_ISSUE ="pkCreditIssue";
    }

    public class HcxLimitType{
        /**
         * Each limit source code is paired with a _NAME constant that holds its Chinese display
         * label.
         */
        public static final String SOURCE_SELF = "SOURCE_SELF";
        public static final String SOURCE_SELF_NAME = "自有额度";
        public static final String SOURCE_GROUP = "SOURCE_GROUP";
        public static final String SOURCE_GROUP_NAME = "集团额度";
        public static final String SOURCE_CORE = "SOURCE_CORE";
        public static final String SOURCE_CORE_NAME = "核心企业额度";
    }
}
