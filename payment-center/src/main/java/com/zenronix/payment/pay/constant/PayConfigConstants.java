/*
 * Holds the flag strings, merchant-type numbers, channel ids and parameter-state values the
 * payment configuration center compares against. Flags are "1"/"0" Strings, while merchant type
 * and input-requirement values are Integer objects.
 */
package com.zenronix.payment.pay.constant;

/**
 * @Description 支付配置中心-常量
 */
public class PayConfigConstants {

    public static final String MERCHANT_FLAG_YES = "1";

    public static final String MERCHANT_FLAG_NO = "0";

    /**
     * These are boxed Integer values, so compare them with equals rather than ==.
     */
    public static final Integer MERCHANT_TYPE_FATHER = 1;

    public static final Integer MERCHANT_TYPE_SUB = 2;

    public static final String WX_SUB_APPID = "subAppid";
    public static final String SUB_MCH_ID = "subMchId";

    /**
     * 微信渠道id
     */
    public static final Long PAYMENT_INS_ID_WX = 1l;
    /**
     * 支付宝渠道id
     */
    public static final Long PAYMENT_INS_ID_ZFB = 2l;
    /**
     * 旧沃支付渠道id
     */
    public static final Long PAYMENT_INS_ID_WZF = 5l;
    /**
     * 新沃支付渠道id
     */
    public static final Long PAYMENT_INS_ID_WZF_MOBILE = 10l;


    public static final String PAY_PARA_STATE_YES = "1";

    public static final String PAY_PARA_STATE_NO = "0";

    public static final Integer PAY_PARA_NO_NEED_INPUT = 1;

    public static final Integer PAY_PARA_NO_NEED_INPUT_NO = 0;

    public static final String IS_TO_PAY_CENTER_1 = "1";

    public static final String IS_TO_PAY_CENTER_2 = "0";

    /**
     * 支付参数规则：该参数为支付机构商户号
     */
    public static final String PAY_RULE_IS_PAYMENT_INS_MERCHANT = "1";

}
