package com.zenronix.payment.pay.constant;

/**
 *@description 代码编码取值常量定义
 */
public class CodeTypeValueConstants {
    /**
     * 订单首次回调失败时，当前回调次数小于此值才设置多次回调定时任务；之后各次由定时任务按
     * mulitple.callback.times 续排。
     */
    public static final Integer P_ORDER_CURRENT_NOTICE_TIME_MAX = 1;
    /** 商户类型：主商户 */
    public static final Integer P_PRO_MERCHANT_TYPE_MAIN = 1;
}
