/*
 * Defines the String codes for merchant approval states, merchant and cashier-template flags,
 * business-system states, request ways, callback and encryption modes, parameter storage and input
 * flags, and channel pay types. Most values are single digits and the same digit recurs across
 * groups, so a value alone does not say which group it belongs to. The request-way codes "1" to
 * "5" carry the same digits as OrderConstant.ReqWay, but the callback codes differ from
 * OrderConstant.CallType: here "2" is HTTP, there 3 is HTTP and is an int.
 */
package com.zenronix.payment.pay.constant;

/**
 * 主系统统一配置常量
 */
public class SystemInfoConstant {

    /**
     * 无需审批
     */
    public static final String FLAG_MERCHANT_INFO_NO = "0";

    /**
     * 通过审批
     */
    public static final String FLAG_MERCHANT_INFO_YES = "1";
    /**
     * 待审批状态
     */
    public static final String FLAG_MERCHANT_INFO_APPROVING = "2";
    /**
     * 驳回待审批状态
     */
    public static final String FLAG_MERCHANT_INFO_APPROVING_REJECT = "3";
    /**
     * 已撤回待审批状态
     */
    public static final String FLAG_MERCHANT_INFO_REVERT = "4";

    /**
     * MERCHANT_TYPE_MAIN and MERCHANT_TYPE_SUB hold the same digits as
     * PayConfigConstants.MERCHANT_TYPE_FATHER and MERCHANT_TYPE_SUB but as Strings rather than
     * Integers, and a String "1" never equals an Integer 1 through equals, so convert before
     * comparing across the two classes.
     */
    public static final String MERCHANT_TYPE_MAIN = "1";
    /**
     * Shares the value "2" with BUSI_SYSTEM__CALL_TYPE_HTTP and PAYMENT_INS_PARA_STORE_TYPE_FILE
     * in this class, so the field it is read from decides its meaning.
     */
    public static final String MERCHANT_TYPE_SUB = "2";

    /**
     * 收银台模板——初次绑定
     */
    public static final String FLAG_CRSHIER_TEPLATE_YES = "1";

    /**
     * 商户模板
     */
    public static final String FLAG_CRSHIER_TEPLATE_NO = "0";
    /**
     * 业务系统-正常
     */
    public static final String STATE_BUSI_SYSTEM_NORMAL = "1";
    /**
     * 业务系统-待审批
     */
    public static final String STATE_BUSI_SYSTEM_REQUEST = "-1";
    /**
     * 业务系统-停止
     */
    public static final String STATE_BUSI_SYSTEM_STOP = "0";
    /**
     * 支付参数-正常
     */
    public static final String STATE_PAY_PARA_YES = "1";
    /**
     * 支付参数-停止
     */
    public static final String STATE_PAY_PARA_NO = "0";
    /**
     * RSA密钥需要更改
     */
    public static final String FLAG_ISNEEDUPDATERSA_YES = "1";

    /**
     * 接入业务系统的请求途径-PC支付
     */
    public static final String BUSI_SYSTEM__REQ_WAY_PC_PAY = "1";
    /**
     * 接入业务系统的请求途径-APP支付
     */
    public static final String BUSI_SYSTEM__REQ_WAY_APP_PAY = "2";
    /**
     * 接入业务系统的请求途径-H5支付
     */
    public static final String BUSI_SYSTEM__REQ_WAY_H5_PAY = "3";
    /**
     * 接入业务系统的请求途径-微信公众号支付
     */
    public static final String BUSI_SYSTEM__REQ_WAY_WECHAT_PUBLIC_PAY = "4";

    /**
     * 接入业务系统的请求途径-微信小程序支付
     */
    public static final String BUSI_SYSTEM__REQ_WAY_WECHAT_APPLET_PAY = "5";


    /**
     * 接入业务系统的回调方式：1-HSF
     */
    public static final String BUSI_SYSTEM__CALL_TYPE_INNER_HSF = "1";
    /**
     * 接入业务系统的回调方式：2-HTTP
     */
    public static final String BUSI_SYSTEM__CALL_TYPE_HTTP = "2";

    /**
     * 接入业务系统的加密方式：0-不加密
     */
    public static final String BUSI_SYSTEM__ENCRYPT_NO = "0";
    /**
     * 接入业务系统的加密方式：1-RSA加密
     */
    public static final String BUSI_SYSTEM__ENCRYPT_RSA = "1";
    /**
     * 渠道参数存储类型：1字符串
     */
    public static final String PAYMENT_INS_PARA_STORE_TYPE_STRING = "1";
    /**
     * 渠道参数存储类型：2文件
     */
    public static final String PAYMENT_INS_PARA_STORE_TYPE_FILE = "2";
    /**
     * 参数是否需要用户输入：—需要
     */
    public static final String PAYMENT_INS_PARA_NO_NEED_INPUT_YES = "1";
    /**
     * 参数是否需要用户输入：—不需要
     */
    public static final String PAYMENT_INS_PARA_NO_NEED_INPUT_NO = "0";
    /**
     * 支付方式对应的渠道支付类型：1-运营平台支付
     */
    public static final String PAYMENT_INS_PAY_METHOD_PAY_TYPE_PLATFORM_PAY = "1";
    /**
     * 支付方式对应的渠道支付类型：2-沃支付卡内余额支付
     */
    public static final String PAYMENT_INS_PAY_METHOD_PAY_TYPE_BALANCE_PAY = "2";
    /**
     * 支付方式对应的渠道支付类型：3-储蓄卡支付
     */
    public static final String PAYMENT_INS_PAY_METHOD_PAY_TYPE_BANK_SAVING_CARD_PAY = "3";
    /**
     * 支付方式对应的渠道支付类型：4-信用卡支付
     */
    public static final String PAYMENT_INS_PAY_METHOD_PAY_TYPE_BANK_CREDIT_CARD_PAY = "4";

}
