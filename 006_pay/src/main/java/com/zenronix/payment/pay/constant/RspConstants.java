package com.zenronix.payment.pay.constant;

/**
 * 响应常量类
 */
public class RspConstants {

    //服务响应-成功
    public static final String RSP_CODE_SUCCESS = "0000";

    /**
     * Text paired with RSP_CODE_SUCCESS "0000".
     */
    public static final String RSP_NAME_SUCCESS = "成功";


    //服务响应-失败
    public static final String RSP_CODE_FAILUR = "8888";

    /**
     * Text paired with RSP_CODE_FAILUR "8888".
     */
    public static final String RSP_NAME_FAILUR = "失败";

    //小程序支付 创建订单失败
    public static final String RSP_CODE_APPLET_ORDER_ERROR = "4001";

    //小程序支付 能力号创建订单 业务层失败
    public static final String RSP_CODE_JSAPIPAY_ABILITY_CALL_JSAPIPAY_BUSI_FAILUR = "4002";

    //小程序支付 调用能力号查询订单信息 已支付
    public static final String RSP_CODE_JSAPIPAY_ABILITY_ORDER_PAYED_ERROR = "4003";
    //小程序支付 调用能力号查询订单信息 已退款
    public static final String RSP_CODE_JSAPIPAY_ABILITY_ORDER_REFUNDED_ERROR = "4004";
    //小程序支付 调用能力号查询订单信息 退款失败
    public static final String RSP_CODE_JSAPIPAY_ABILITY_ORDER_REFUNDFAIL_ERROR = "4005";


    //支付宝H5支付 调用能力号 业务层失败
    public static final String RSP_CODE_ALIH5PAY_ABILITY_CALL_ALIH5PAY_BUSI_FAILUR = "4006";

    //支付宝H5支付 查询订单信息 已支付
    public static final String RSP_CODE_ALIH5PAY_ABILITY_ORDER_PAYED_ERROR = "4007";
    //支付宝H5支付 查询订单信息 已退款
    public static final String RSP_CODE_ALIH5PAY_ABILITY_ORDER_REFUNDED_ERROR = "4008";
    //支付宝H5支付 查询订单信息 退款失败
    public static final String RSP_CODE_ALIH5PAY_ABILITY_ORDER_REFUNDFAIL_ERROR = "4009";


    //江汉POS成功响应码
    public static final String JH_POS_RSP_CODE_SUCCESS = "00";


}
