/*
 * Defines the string keys for the code-type categories used to look up code values. Each key from
 * BUSI_SYSTEM_REQ_WAY through NO_NEED_INPUT_FLAG has a value identical to its field name. The
 * JH_POS_CHANNEL_ group is the exception: its values drop the "JH_POS_" prefix. The trailing
 * comments give the business meaning of each category.
 */
package com.zenronix.payment.pay.constant;

/**
 *@description 代码编码类型常量定义
 */
public class CodeTypeConstants {
    /**
     * Because the value duplicates the field name, renaming a field here does not change the
     * stored key. Any renamed key must keep its string value to keep matching existing data.
     */
    public static final String BUSI_SYSTEM_REQ_WAY = "BUSI_SYSTEM_REQ_WAY";   //业务系统请求方式
    public static final String BUSI_SYSTEM_STATE = "BUSI_SYSTEM_STATE";    //业务系统状态
    public static final String BUSI_SYSTEM_CALL_TYPE = "BUSI_SYSTEM_CALL_TYPE";//业务系统调用类型
    public static final String BUSI_SYSTEM_ENCRYPT = "BUSI_SYSTEM_ENCRYPT";//业务系统报文加密方式

    public static final String TEMPLATE_FLAG = "TEMPLATE_FLAG";  //模板标识
    public static final String MERCHANT_TYPE = "MERCHANT_TYPE";  //商户类型
    public static final String MERCHANT_FLAG = "MERCHANT_FLAG";  //商户标识
    public static final String PAY_METHOD_PAY_TYPE = "PAY_METHOD_PAY_TYPE"; //支付方式-支付类型
    public static final String PAY_PARA_STATE = "PAY_PARA_STATE";     //支付参数状态
    public static final String PAY_PARA_STORE_TYPE = "PAY_PARA_STORE_TYPE";//支付参数存储方式
    /**
     * Keys prefixed P_ORDER_ belong to the order table: order type, order status, and the results
     * of the pay notice and the customer notice.
     */
    public static final String P_ORDER_ORDER_TYPE = "P_ORDER_ORDER_TYPE";  // 订单表-订单类型
    public static final String P_ORDER_ORDER_STATUS = "P_ORDER_ORDER_STATUS";  //订单表-订单状态
    public static final String P_ORDER_PAY_NOTIFY_CODE = "P_ORDER_PAY_NOTIFY_CODE";//订单表-支付通知结果

    public static final String P_ORDER_CUST_NOTIFY_CODE = "P_ORDER_CUST_NOTIFY_CODE";// 订单表-对客通知结果
    public static final String COUPON_RECORD_COUPON_SOURCE = "COUPON_RECORD_COUPON_SOURCE";// 优惠券操作记录-优惠券来源
    public static final String COUPON_RECORD_USED_TYPE = "COUPON_RECORD_USED_TYPE";// 优惠券操作记录-使用类型

    public static final String PAY_COMPOSITION_TYPE = "PAY_COMPOSITION_TYPE";// 支付组合类型

    public static final String SETTLE_TRANS_FLAG = "SETTLE_TRANS_FLAG";// 结算交易标识

    public static final String COMPARE_DIFF_DIFF_TYPE = "COMPARE_DIFF_DIFF_TYPE";//对账差异-类型

    public static final String COMPARE_RESULT_RESULT_FLAG = "COMPARE_RESULT_RESULT_FLAG";  //对账结果-结果标识

    public static final String TRANS_WOPAY_ORDER_STATUS = "TRANS_WOPAY_ORDER_STATUS";  //无密支付订单状态

    public static final String BILL_CHECK_FLAG = "BILL_CHECK_FLAG"; //对账标识

    public static final String PAY_TOOLS_WOPAY_MOBILE = "PAY_TOOLS_WOPAY_MOBILE"; //无密支付开通标记

    public static final String NO_NEED_INPUT_FLAG = "NO_NEED_INPUT_FLAG"; //无需录入交易标记

    /*支付方式: ALIPAY,WEPAY,UNIONCODEPAY,UNIONPAY,DRAGONPAY*/
    public static final String JH_POS_CHANNEL_ALIPAY ="CHANNEL_ALIPAY";
    /**
     * Channel values such as "CHANNEL_WEPAY" carry no "JH_POS_" prefix, so comparisons must use
     * the value, not the field name.
     */
    public static final String JH_POS_CHANNEL_WEPAY ="CHANNEL_WEPAY";
    public static final String JH_POS_CHANNEL_DRAGONPAY ="CHANNEL_DRAGONPAY";
    public static final String JH_POS_CHANNEL_UNIONCODEPAY ="CHANNEL_UNIONCODEPAY";
    public static final String JH_POS_CHANNEL_UNIONPAY ="CHANNEL_UNIONPAY";


}
