/*
 * Holds the payment center's fixed codes: a numeric pay-method enum with a lookup, string-valued
 * trade and cash status enums, nested holders of string constants for gateway settings, flags,
 * status codes and return codes, and an enum of parameter names. Only PayMethod carries logic:
 * containsPayMethod gets a fresh code list from getAllPayMethod and scans it for a matching value.
 * Nothing is shared or changed at run time beyond the constants themselves.
 */
package com.zenronix.payment.pay.constant;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 支付常量
 */
public class PayProConstants {

    /**
     * Codes group by channel: WX_ in 10-15, ALI_ in 20-29 and then 210 and 211. Every code must
     * stay unique, since lookups match by value alone.
     */
    public enum PayMethod {
        WX_BAR(10L),
        WX_QR(11L),
        WX_APP(12L),
        WX_H5(13L),
        WX_JSP(14L),
        WX_APPLET(15L),

        ALI_BAR(20L),
        ALI_QR(21L),
        ALI_APP(22L),
        ALI_H5(23L),
        ALI_WEB(24L),
        /**
         * Code 25 is not assigned, so containsPayMethod(25L) returns false even though it falls
         * inside the ALI_ range.
         */
        ALI_HB_FQ(26L),
        ALI_XCX(27L),
        ALI_TRANS(28L),
        ALI_SING(29L),
        ALI_DEDUCT(210L),
        ALI_APPLET(211L),

        CASH_PAY(30L),
        WOPAY_MOBILE(50L),
        WOPAY_NEW_WQH(51L),
        //和创信 应收
        HCX_PAY(61L),

        //银联订单支付
        UNION_PAY_ACP(110L),
        UNION_PAY_QR_CB(112L),
        UNION_PAY_WAP(113L),

        UMC_PAY_BALANCE(140L),

        BEST_PAY(150L),

        CNNC_CQT_PUBLIC(160L),
        CNNC_CQT_REAL_PAY(161L),
        CNNC_CQT_PRIVATE(162L),
        CHINA_PAY_NO_CARD(170L),
        CHINA_PAY_QR(171L),

        CHINA_BANK_ORDER_PAY(180L),
        CHINA_BANK_REAL_PAY(181L),

        /*ICBC企业间支付*/
        ICBC_E_PAY(190L),
        //善付通
        CBC_SFT_PAY(410L),
        //易宝支付
        YEE_PAY(610L),
        YEE_PAY_WECHAT_CODE(611L),
        YEE_PAY_ALI_CODE(612L);


        /**
         * Set only by the constructor, so each constant's code is fixed for the life of the
         * program; getPayMethod hands back this boxed Long.
         */
        private Long payMethod;

        private PayMethod(Long payMethod) {
            this.payMethod = payMethod;
        }

        /**
         * Builds a new list on each call, in declaration order, so callers may modify it freely.
         */
        public static List<Long> getAllPayMethod() {
            List<Long> payMethods = new ArrayList<>();
            PayProConstants.PayMethod[] allMethods = values();
            // values() returns a new array on each call, so its length is read once before the
            // loop.
            int methodCount = allMethods.length;

            for (int index = 0; index < methodCount; ++index) {
                PayProConstants.PayMethod payMethod = allMethods[index];
                // Adding in array order keeps the list in declaration order, e.g. WX_BAR's 10
                // comes first.
                payMethods.add(payMethod.getPayMethod());
            }

            return payMethods;
        }

        /**
         * Null gives false. Every call scans all codes, so the cost grows with the number of
         * constants.
         */
        public static boolean containsPayMethod(Long payMethod) {
            if (payMethod == null) {
                return false;
            } else {
                // The list is rebuilt for this single lookup and dropped afterwards; nothing is
                // cached between calls.
                List<Long> allPayMethod = getAllPayMethod();
                Iterator<Long> iterator = allPayMethod.iterator();

                // hasNext is tested before next, so running out of codes returns false instead of
                // throwing. The loop stops at the first code whose value matches.
                Long method;
                do {
                    if (!iterator.hasNext()) {
                        return false;
                    }

                    method = iterator.next();
                } while (method.longValue() != payMethod.longValue());

                // Only reached after the do-while exits on a match.
                return true;
            }
        }

        public Long getPayMethod() {
            return this.payMethod;
        }
    }


    /**
     * Each value equals its constant name, so name() and getValue() agree.
     */
    public enum AliPayTradeStatus {
        WAIT_BUYER_PAY("WAIT_BUYER_PAY"),
        TRADE_CLOSED("TRADE_CLOSED"),
        TRADE_SUCCESS("TRADE_SUCCESS"),
        TRADE_FINISHED("TRADE_FINISHED");
        /**
         * Set only by the constructor; getValue returns it unchanged.
         */
        private String value;

        AliPayTradeStatus(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }
    }


    /**
     * 支付宝常量
     */
    public class AliPayConstants {
        //参数格式
        public static final String FORMAT = "json";
        //编码集
        public static final String CHARSET = "UTF-8";
        //签名方式
        public static final String SIGNTYPE = "RSA2";
    }

    /**
     * 返回的通用常量
     */
    public class GenericConstants {

        /**
         * 通用常量
         */
        public static final String REAL_QUERY_FLAG_YES = "1";

        /**
         * Notify codes invert the usual flag: "0" means yes and "1" means not, unlike the "1" yes
         * flags around them.
         */
        public static final String PAY_NOTIFY_CODE_YES = "0";

        public static final String PAY_NOTIFY_CODE_NOT = "1";

        /**
         * Several flags here share the string "1", so a value alone does not tell which flag it
         * came from.
         */
        public static final String QUERY_PAY_TRANS_REVERSE = "1";

        public static final String WX_REFUND_FLAG_OUTTER = "1";

        /**
         * The trailing slash lets a file name be appended directly, as in "payCenter/" + name.
         */
        public static final String PAY_CENTER_FILE_SERVER_PATH = "payCenter/";

        public static final String PAY_TRANS = "Trans";

        public static final String NEED_NOTIFY = "1";

    }

    /**
     * As with AliPayTradeStatus, each value equals the constant name.
     */
    public enum WxPayTradeStatus {
        /**
         * The values, e.g. SUCCESS or NOTPAY, are matched as exact uppercase strings.
         */
        SUCCESS("SUCCESS"),
        NOTPAY("NOTPAY"),
        USERPAYING("USERPAYING"),
        REVOKED("REVOKED"),
        PAYERROR("PAYERROR"),
        CLOSED("CLOSED"),
        REFUND("REFUND");

        private String value;

        private WxPayTradeStatus(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }


    }


    /**
     * Codes are a letter plus two digits. Since each value equals its constant name,
     * valueOf(getValue()) returns the same constant.
     */
    public enum CashPayStatus {
        A10("A10"),
        A20("A20"),
        B10("B10"),
        B20("B20");


        /**
         * Written only by the constructor, as in the other string-valued enums here.
         */
        private String value;

        private CashPayStatus(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }


    }


    /**
     * 银联收费网关状态码
     */
    public class ChinaPayStatus {

        /**
         * 报文交易成功 订单：已付款  退款：退款成功
         */
        public static final String SUCCESS = "0000";

        /**
         * 报文交易中
         **/
        public static final String PAYING = "0001";

        /**
         * 订单：已发送（已发送给清算，支持退款）
         **/
        public static final String SENT = "1015";

        /**
         * 退款：退款失败
         **/
        public static final String REFUND_FAIL = "0009";

        /**
         * 退款：退款中
         **/
        public static final String REDOUNDING = "1003";

        /**
         * 退款：退款成功
         **/
        public static final String REFUND_SUCCESS = "1013";

        /**
         * 退款：交易已取消
         **/
        public static final String TRANCE_CANCEL = "0012";

        /**
         * 订单状态：退未成功（页面购买提示：退款申请没有受理）
         **/
        public static final String REFUND_CANCEL = "1007";
    }

    /**
     * 跨境宝转账状态
     */
    public static class ICBCPayStatus {
        /**
         * Codes are the strings "0" to "5"; compare them with equals, not ==.
         */
        public static final String WAIT_SUBMIT = "0";
        public static final String SUCCESS = "1";
        public static final String FIAL = "2";
        public static final String PROCESSING = "3";
        /**
         * PARTIAL_SUCCESS is a separate code "4", so a test against SUCCESS ("1") alone does not
         * treat partial success as success.
         */
        public static final String PARTIAL_SUCCESS = "4";
        public static final String REFUND = "5";
    }


    /**
     * 中国百货采企通状态码
     */
    public class CnncCaiQiTongStatus {

        /**
         * 报文交易失败
         */
        public static final String FAIL = "01";

        /**
         * Codes keep a leading zero, so "4" is not equal to COMPLETED.
         */
        public static final String WILL_DEAL = "02";

        public static final String DEALING = "03";

        public static final String COMPLETED = "04";

        public static final String REFUSED = "05";


    }

    /**
     * 返回码
     */
    public class MessageId {
        /**
         * Each constant name is "M" followed by its value, so M0000 is "0000". That is the same
         * string as ChinaPayStatus.SUCCESS, but the two are kept in separate classes.
         */
        public static final String M0000 = "0000";
        public static final String M212017 = "212017";
        public static final String M212018 = "212018";
        public static final String M212041 = "212041";
        public static final String M216016 = "216016";
    }

    /**
     * 和创信支付参数
     */
    public enum HcxPayParamConstants {
        /**
         * Each value is a camelCase key built from corpName, corpIdType or corpIdCode plus the
         * suffix Core, Source or Accept.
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
        /**
         * The only key here that is not one of the corp name, ID type and ID code fields.
         */
        PARAM_MATURITY_DATE("maturityDate");

        private String value;

        /**
         * Stores the key string that getValue returns; a constant's name() differs from its value,
         * e.g. PARAM_MATURITY_DATE gives "maturityDate".
         */
        HcxPayParamConstants(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }


}
