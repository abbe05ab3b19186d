/*
 * Response codes and texts for the payment centre: a success set ("0000") and a failure set
 * ("8888"), each with a code, a name and a description. Six-digit error codes follow, grouped by
 * service layer: 211xxx for atomic services, 212xxx for service abilities such as channel payment,
 * status query, refund and contract operations, 213xxx for assembled services and 214xxx for the
 * newer service interfaces. The class holds only public static final String fields. The success
 * and failure codes and names equal those in AbilityRspConstants, so a code taken from either
 * class compares equal with the other's.
 */
package com.zenronix.payment.pay.constant;

/**
 * 通用成功、失败返回信息(固定值，不可修改)
 */
public class PayProRspConstants {
    /**
     * 成功
     */
    public static final String RSP_CODE_SUCCESS = "0000";
    /**
     * The name and the description of a success hold the same text, so a caller gets 成功 whichever
     * of the two fields it reads.
     */
    public static final String RSP_NAME_SUCCESS = "成功";
    /**
     * Like every field here this is a compile-time constant, so classes that read it keep the
     * value they were compiled with until they are rebuilt.
     */
    public static final String RSP_DESC_SUCCESS = "成功";
    /**
     * 失败
     */
    public static final String RSP_CODE_FAILUR = "8888";
    /**
     * As with success, the failure name and description are identical. "8888" is a single generic
     * failure value; the specific cause is carried by the six-digit codes below, e.g. 212015 sits
     * in the 212 ability block.
     */
    public static final String RSP_NAME_FAILUR = "失败";
    /**
     * The error codes below are strings, so comparisons need equals. Within a block they are not
     * declared in numeric order: 212030 is declared between 212024 and 212025.
     */
    public static final String RSP_DESC_FAILUR = "失败";

    /**
     * -------------------------------原子服务----------------------------------
     */

    /**
     * 获取流水原子错误
     */
    public static final String RSP_WOPAY_MOBILE_ERROR = "211001";
    /**
     * 创建支付订单
     */
    public static final String RSP_WOPAY_MOBILE_ABLE_CALLBACK_ERROR = "211002";

    /**
     * 可付营销
     */
    public static final String RSP_WOPAY_MOBILE_ABLE_REFUND_ERROR = "211003";
    /**
     * 可付通用
     */
    public static final String RSP_WOPAY_MOBILE_ABLE_QUERY_ERROR = "211004";



    /**
     * -------------------------------服务能力----------------------------------
     */

    /**
     * 查询系统配置
     */
    public static final String RSP_CODE_QUERY_PAY_PARA_ERROR = "212001";
    /**
     * 创建支付订单
     */
    public static final String RSP_CODE_ORDER_ERROR = "212002";

    /**
     * 创建支付交易
     */
    public static final String RSP_CODE_PAY_TRANS_ERROR = "212003";
    /**
     * 查询订单状态
     */
    public static final String RSP_CODE_QUERY_ODER_QUERY_ERROR = "212004";
    /**
     * 微信JSAPI支付
     */
    public static final String RSP_CODE_WX_UNIFIED_ORDER_ERROR = "212005";
    /**
     * 渠道可用列表
     */
    public static final String RSP_CODE_QUERY_CODE_LIST_ERROR = "212006";
    /**
     * 支付宝扫码支付
     */
    public static final String RSP_CODE_ALI_PAY_QRCODE_ERROR = "212007";

    /**
     * 支付宝查询支付状态
     */
    public static final String RSP_CODE_ALI_PAY_QUERY_ORDER_STATUS_ERROR = "212008";
    /**
     * 更新支付交易
     */
    public static final String RSP_CODE_UPDATE_ORDER_TRANS_ERROR = "212009";

    /**
     * 支付宝退款能力
     */
    public static final String RSP_CODE_ALI_PAY_REFUND_ERROR = "212010";
    /**
     * 生成退款交易
     */
    public static final String RSP_CODE_P_ORDER_REFUND_TRANS_ERROR = "212011";
    /**
     * 微信扫码能力
     */
    public static final String RSP_CODE_WX_PAY_QRCODE_ERROR = "212012";

    /**
     * 微信查询订单状态能力
     */
    public static final String RSP_CODE_WX_PAY_QUERY_ORDER_STATES_ERROR = "212013";
    /**
     * REFUNDPRODUCT_REFUND_UPDATE_REQ 更新退款信息
     */
    public static final String RSP_CODE_UPDATE_REFUND_INFO_ERROR = "212014";

    /**
     * 微信退款能力
     */
    public static final String RSP_CODE_WX_PAY_REFUND_ERROR = "212015";

    /**
     * 支付宝条形码支付能力
     */
    public static final String RSP_CODE_ALI_PAY_BARCODE_ERROR = "212016";
    /**
     * 微信付款码收款
     */
    public static final String RSP_CODE_WX_PAY_MICRO_ERROR = "212017";

    /**
     * 微信H5支付
     */
    public static final String RSP_CODE_WX_PAY_H5_ERROR = "212018";

    /**
     * 现金支付
     */
    public static final String RSP_CODE_CASH_PAY_ERROR = "212019";

    /**
     * 现金支付退款
     */
    public static final String RSP_CODE_CASH_PAY_REFUND_ERROR = "212020";

    /**
     * 现金支付查询状态
     */
    public static final String RSP_CODE_CASH_PAY_QUERY_ERROR = "212021";

    /**
     * 支付宝wap支付能力
     */
    public static final String RSP_CODE_ALI_PAY_H5_ERROR = "212022";

    /**
     * 支付宝花呗支付能力
     */
    public static final String RSP_CODE_ALI_PAY_HBFQ_ERROR = "212023";

    /**
     * 支付宝web支付能力
     */
    public static final String RSP_CODE_ALI_PAY_WEB_ERROR = "212024";

    /**
     * 回调处理错误
     */
    public static final String RSP_CODE_CALLBACK_UPDATE_ERROR="212030";
    /**
     * 银联扫码支付
     */
    public static final String RSP_CODE_UNION_PAY_QR_CB_ERROR = "212025";

    /**
     * 银联Wap
     */
    public static final String RSP_CODE_UNION_PAY_WAP_ERROR = "212026";

    /**
     * 银联ACP
     */
    public static final String RSP_CODE_UNION_PAY_ACP_ERROR = "212027";

    /**
     * 银联查询状态
     */
    public static final String RSP_CODE_UNION_PAY_QUERY_STATUS_ERROR = "212028";

    /**
     * 银联退款接口
     */
    public static final String RSP_CODE_UNION_PAY_REFUND_ERROR = "212029";

    /**
     * 支付宝定额支付
     */
    public static final String RSP_CODE_ALI_PAY_DING_ERROR = "212031";


    /**
     * 逆向服务
     */
    public static final String RSP_CODE_REVERT_ORDER_ERROR = "212032";

    /**
     * 逆向查询能力
     */
    public static final String RSP_CODE_REVERT_ORDER_QUERY_ERROR = "212033";

    /**
     * 逆向交易
     */
    public static final String RSP_CODE_REVERT_ORDER_TRANS_ERROR = "212034";

    /**
     * 支付宝线下转账
     */
    public static final String RSP_CODE_ALI_TRANS_ERROR = "212035";

    /**
     * 查询交易信息
     */
    public static final String RSP_CODE_QUERY_TRANS_RECORD_ERROR = "212036";

    /**
     * UMC余额支付
     */
    public static final String RSP_CODE_UMC_BALANCE_PAY_ERROR = "212037";

    /**
     * UMC余额退款
     */
    public static final String RSP_CODE_UMC_BALANCE_REFUND_ERROR = "212038";

    /**
     * UMC余额查询
     */
    public static final String RSP_CODE_UMC_BALANCE_QUERY_ERROR = "212039";

    /**
     * 微信小程序支付
     */
    public static final String RSP_CODE_WX_APPLET_BUSI_ERROR = "212040";

    /**
     * 微信公众号支付
     */
    public static final String RSP_CODE_WX_JSP_BUSI_ERROR = "212041";

    /**
     * 微信APP
     */
    public static final String RSP_CODE_WX_APP_BUSI_ERROR = "212042";

    /**
     * BEST支付&快捷支付
     */
    public static final String RSP_CODE_BEST_PAY_BUSI_ERROR = "212043";

    /**
     * BEST退款
     */
    public static final String RSP_CODE_BEST_REFUND_ERROR = "212044";

    /**
     * BEST查询状态
     */
    public static final String RSP_CODE_BEST_QUERY_STATUS_ERROR = "212045";

    /**
     * BEST回调处理
     */
    public static final String RSP_CODE_BEST_DEAL_NOTIFY_ERROR = "212046";

    /**
     * 添加商户
     */
    public static final String RSP_CODE_ADD_MERCHANT_ERROR = "212047";

    /**
     * 支付宝app能力
     */
    public static final String RSP_CODE_ALI_PAY_APP_ERROR = "212048";

    /**
     * 创建签约
     */
    public static final String RSP_CODE_CREATE_CONTRACT_ERROR = "212049";

    /**
     * 支付宝签约
     */
    public static final String RSP_CODE_ALI_SIGN_AGREEMENT_ERROR = "212050";

    /**
     * 查询签约
     */
    public static final String RSP_CODE_QUERY_CONTRACT_ERROR = "212051";

    /**
     * 更新签约
     */
    public static final String RSP_CODE_UPDATE_CONTRACT_ERROR = "212052";


    /**
     * 支付宝回调处理
     */
    public static final String RSP_CODE_ALI_PAY_DEAL_NOTIFY_ERROR = "212053";

    /**
     * 查询支付参数
     */
    public static final String RSP_CODE_QUERY_PAYMENT_PARAM_BUSI_ERROR = "212054";

    /**
     * 支付宝签约回调
     */
    public static final String RSP_CODE_ALI_AGREEMENT_NOTIFY_ERROR = "212055";


    /**
     * 支付宝扣款刷卡
     */
    public static final String RSP_CODE_ALI_DEDUCT_ERROR = "212056";

    /**
     * 支付宝小程序支付
     */
    public static final String RSP_CODE_ALI_APPLET_ERROR = "212057";

    /**
     * CNNC公众号支付
     */
    public static final String RSP_CODE_CNNC_PUBLIC_PAY_ERROR = "212058";

    /**
     * 中国银行查询支付结果
     */
    public static final String RSP_CODE_CHINA_BANK_PAY_QUERY_ORDER_STATES_ERROR = "212060";

    /**
     * 中国银行银企直联支付
     */
    public static final String RSP_CODE_CHINA_BANK_PAY_STATES_ERROR = "212061";

    /**
     * 中国银行无卡支付
     */
    public static final String RSP_CHINA_BANK_ORDER_PAY_ERROR = "212062";

    /**
     * 中国银行银企直联能力
     */
    public static final String RSP_CHINA_BANK_REAL_PAY_ERROR = "212063";

    /**
     * 中国银行银企直联服务
     */
    public static final String RSP_CHINA_BANK_REAL_PAY_BUSI_ERROR = "212064";

    /**
     * 中国银行银企直联退款
     */
    public static final String RSP_CHINA_BANK_REFUND_ERROR = "212064";
    /**
     * 根据渠道查询记录
     */
    public static final String RSP_REAL_PAY_RDER_BUSI_ERROR = "212065";



    /**
     * -------------------------------服务组装----------------------------------
     */

    /**
     * M009012001_统一下单收款组合服务
     */
    public static final String RSP_CODE_ORDER_COMB_ERROR = "213001";

    /**
     * WX011_微信公众号支付组合服务
     */
    public static final String RSP_CODE_WX_JSAPI_COMB_ERROR = "213002";
    /**
     * M00901_渠道可用异步回调
     */
    public static final String RSP_CODE_PAY_ABLE_DEAL_PAY_ERROR = "213003";
    /**
     * M00902_查询支付状态组合服务
     */
    public static final String RSP_CODE_PAY_ABLE_QUERY_PAY_STATUS_ERROR = "213004";
    /**
     * M00903_核销组合服务
     */
    public static final String RSP_CODE_PAY_ABLE_REFUND_ERROR = "213005";

    /**
     * M009012001_通知组合服务
     */
    public static final String RSP_CODE_PROCESS_NOTICE_ERROR = "213006";

    /**
     * M009012002_银联下单组合服务
     */
    public static final String RSP_CODE_UNION_PAY_COMB_ERROR = "213007";

    /**
     * 逆向组合服务
     */
    public static final String RSP_CODE_REVERT_UNION_PAY_ERROR = "213008";

    /**
     * 查询支付状态组合服务
     */
    public static final String RSP_CODE_QUERY_SUCCESS_ERROR = "213009";

    /**
     * 银联支付能力服务
     */
    public static final String RSP_CODE_UNION_PAY_ABILITY_ERROR = "213010";

    /**
     * 一码付下单组合服务
     */
    public static final String RSP_CODE_ONE_CODE_DEAL_COMB_ERROR = "213011";

    /**
     * 一码付下单微信组合服务
     */
    public static final String RSP_CODE_DEAL_WX_ONE_CODE_COMB_ERROR = "213012";

    /**
     * 签约自动扣款组合服务
     */
    public static final String RSP_CODE_SIGN_AUTO_DEDUCT_COMB_ERROR = "213013";

    /**
     * 退款异步回调
     */
    public static final String RSP_CODE_PROCESS_REFUND_NOTICE_ERROR = "213014";

    /**
     * 根据支付流水查询退款状态
     */
    public static final String RSP_CODE_PAY_ABLE_QUERY_REFUND_STATUS_ERROR = "213015";

    /**
     * 实付组合服务
     */
    public static final String RSP_CODE_REAL_PAY_COMB_ERROR = "213016";

    /**
     * 支付认证查询定单-组合服务
     */
    public static final String RSP_CODE_QUERT_CERTIFIED_ORDER_COMB_ERROR = "213017";


    /**
     * -------------------------------服务新版----------------------------------
     */

    /**
     * 统一下单服务
     */
    public static final String RSP_CODE_ENCRYPT_ORDER_ERROR = "214001";

    /**
     * JSAPI下单服务
     */
    public static final String RSP_CODE_JSAPI_ENCRYPT_ORDER_ERROR = "214002";

    /**
     * 查询支付状态能力接口
     */
    public static final String RSP_CODE_QUERY_ORDER_STATUS_ABILITY_ERROR = "214003";

    /**
     * 加密查询支付状态能力接口
     */
    public static final String RSP_CODE_QUERY_ORDER_STATUS_ABILITY_ENCRYPT_ERROR = "214004";

    /**
     * 退款能力接口
     */
    public static final String RSP_CODE_REFUND_ABILITY_ERROR = "214005";

    /**
     * 加密退款能力接口
     */
    public static final String RSP_CODE_REFUND_ABILITY_ENCRYPT_ERROR = "214006";
    /**
     * 支付中心退款服务
     */
    public static final String RSP_CODE_PAY_PRO_REFUND_ABILITY_ERROR = "214007";

    /**
     * 支付中心查询状态服务
     */
    public static final String RSP_CODE_PAY_PRO_QUERY_STATUS_ERROR = "214008";

    /**
     * 统一支付服务
     */
    public static final String RSP_CODE_UNI_PAY_ERROR = "214009";

    /**
     * 产品中心下单服务
     */
    public static final String RSP_CODE_PAY_CENTER_ORDER_ERROR = "214010";

    /**
     * 产品中心加密下单服务
     */
    public static final String RSP_CODE_PAY_CENTER_ORDER_ENCRYPT_ERROR = "214011";

    /**
     * 加密聚合支付服务
     */
    public static final String RSP_CODE_ENCRYPT_UNI_PAY_ERROR = "214012";

    /**
     * 加密退款
     */
    public static final String RSP_CODE_ENCRYPT_REFUND_ERROR = "214013";

    /**
     * 加密查询支付状态服务
     */
    public static final String RSP_CODE_QUERY_ORDER_STATUS_ABILITY_ENCRYPT_REBUILD_ERROR = "214014";

    /**
     * 同步渠道查询状态
     */
    public static final String RSP_CODE_IMMEDIATELY_ERROR = "214015";

    /**
     * 按钮退款
     */
    public static final String RSP_CODE_BUTTON_REFUND_ERROR = "214016";

    /**
     * 主动同步多笔回调
     */
    public static final String RSP_CODE_MULITPLE_CALLBACK_ERROR = "214017";


    /**
     *     加密下单服务
     */
    public static final String RSP_CODE_ORDER_ENCRYPT_ABILITY_ERROR = "214018";

    /**
     *  下单组合服务
     */
    public static final String RSP_CODE_ORDER_ABILITY_ERROR = "214019";

    /**
     * 查询交易记录支付中心能力接口
     */
    public static final String RSP_CODE_QUERY_TRANS_RECORD_ABILITY_ERROR = "214020";

    /**
     *     清除缓存能力接口
     */
    public static final String RSP_CODE_CLEAR_CACHE_ABILITY_ERROR = "214021";

    /**
     *     一码付下单能力接口
     */
    public static final String RSP_CODE_ONE_CODE_ABILITY_ERROR = "214022";

    /**
     *     一码付下单微信能力接口
     */
    public static final String RSP_CODE_ONE_CODE_DEAL_WX_ABILITY_ERROR = "214023";

    /**
     * 添加商户
     */
    public static final String RSP_CODE_ADD_MERCHANT_ABILITY_ERROR = "214024";

    /**
     *  自动扣款
     */
    public static final String RSP_CODE_SIGN_AUTO_DEDUCT_ABILITY_ERROR = "214025";

    /**
     *  加密自动扣款
     */
    public static final String RSP_CODE_SIGN_AUTO_DEDUCT_ENCRYPT_ABILITY_ERROR = "214026";

    /**
     *  根据商户id支付参数
     */
    public static final String RSP_CODE_QUERY_REL_MERCHANT_PAY_METHOD_ERROR = "214027";

    /**
     *  商户适用支付参数维护
     */
    public static final String RSP_CODE_REL_MERCHANT_PAY_METHOD_OPERATOR_ERROR = "214028";

    /**
     * 日计划下载
     */
    public static final String RSP_CODE_NEW_BILL_TRIGGER_ERROR = "214029";
    /**
     * 中国银行直连支付能力
     */
    public static final String RSP_CODE_CHINA_BANK_REAL_PAY_ABILITY_ERROR = "214030";

    /**
     * 账单下载
     */
    public static final String RSP_CODE_BILL_DOWNLOAD_ERROR = "214031";

    /**
     * 查询退款状态
     */
    public static final String RSP_CODE_PAY_PRO_QUERY_REFUND_STATUS_ERROR = "214032";

    /**
     * 查询账单下载结果
     */
    public static final String RSP_CODE_PAY_PRO_QUERY_BILL_RESULT_ERROR = "214033";

    /**
     * 查询支付参数
     */
    public static final String RSP_CODE_PAY_PRO_QUERY_PAYMENT_PARA = "214034";
    /**
     * 根据工行订单状态  修改融合支付状态
     */
    public static final String RSP_CODE_REAL_PAY_ABILITY_ERROR = "214035";

    /**
     * 根据请求方式查询支付方式
     */
    public static final String RSP_CODE_QRY_PAY_METHOD_BY_REQ_WAY = "214036";
}
