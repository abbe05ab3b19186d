/*
 * Exception codes for the payment centre, kept as six-digit strings grouped by the layer that
 * raises them. The blocks are 211xxx for sequence and order-number atoms, 215xxx for system and
 * merchant queries, and 216xxx for business operations such as channel payments, refunds,
 * callbacks and merchant setup. After those come 217xxx for combined services, 218xxx for the
 * ability layer and 219xxx for business services. The class holds only public static final String
 * fields and has no behaviour. Because the values are strings, compare them with equals rather
 * than ==.
 */
package com.zenronix.payment.pay.constant;

/**
 * Every field is a compile-time constant, so its value is copied into each class that reads it
 * when that class is compiled; a changed value reaches those classes only after they are rebuilt.
 * Within a block the codes count upward from its prefix, e.g. the combined-service block ends at
 * 217004. The ability block jumps from 218011 to 218023 and ends at 218024, and the business block
 * holds only 219001.
 */
public class PayProExceptionConstants {

    /**
     * ----------------原子服务异常编码----------------------------------
     * 根据功能编码生成流水异常
     */
    public static final String GET_NEXT_SEQUENCE_EXCEPTION="211001";
    
    /**
     * 未定义流水类型异常
     */
    public static final String NO_DEFINED_SEQUENCE_EXCEPTION="211002";
    
    /**
     * 获取支付订单号原子异常
     */
    public static final String GET_PAY_ORDER_ID_ATOM_EXCEPTION="211003";
    
    /**
     * 查询系统原子异常
     */
    public static final String QUERY_SYS_ATOM_EXCEPTION="215001";
    
    /**
     * 查询商户原子异常
     */
    public static final String QUERY_MERCHANT_ATOM_EXCEPTION="215002";

    /**
     * 生成订单业务异常编码
     */
    public static final String BUSI_CREATE_ORDER_EXCEPTION = "216001";

    /**
     * 生成收款单
     */
    public static final String BUSI_CREATE_PAY_ORDER_EXCEPTION = "216002";

    /**
     * 渠道接入数据
     */
    public static final String BUSI_RECEIVE_MSG_FOR_PUBLIC_EXCEPTION="216003";

    /**
     * 统一下单收款业务异常编码
     */
    public static final String WX_UNIFIED_ORDER_EXCEPTION = "216004";

    /**
     * 统一下单支付微信异常编码
     */
    public static final String WX_UNIFIED_ORDER_PAYPRO_EXCEPTION = "216005";

    /**
     * 支付宝扫码业务异常
     */
    public static final String ALI_QRCODE_EXCEPTION = "216006";

    /**
     * 支付宝查询状态异常
     */
    public static final String ALI_QUERY_STATUS_EXCEPTION = "216007";

    /**
     * 可付商户管理异常
     */
    public static final String PAYABLE_MANAGER_EXCEPTION = "216008";

    /**
     * 更新订单交易 异常
     */
    public static final String UPDATE_ORDER_TRANS_EXCEPTION = "216009";

    /**
     * 支付宝查询支付状态异常
     */
    public static final String ALI_QUERY_PAY_STATUS_EXCEPTION = "216010";

    /**
     * 支付宝退款业务异常
     */
    public static final String ALI_REFUND_EXCEPTION = "216011";

    /**
     * P_ORDER_REFUND_TRANS_ADD 更新数据异常
     */
    public static final String P_ORDER_REFUND_TRANS_ADD_EXCEPTION = "216012";

    /**
     * 退款后更新表 异常
     */
    public static final String UPDATE_REFUND_DATA_AFTER_REFUND_EXCEPTION = "216013";

    /**
     * 退款后更新支付数据 异常
     */
    public static final String UPDATE_PAY_DATA_AFTER_REFUND_EXCEPTION = "216014";

    /**
     * 微信查询支付状态异常
     */
    public static final String WX_QUERY_PAY_STATUS_EXCEPTION = "216015";

    /**
     * 微信付款码收款 异常
     */
    public static final String WX_MICRO_EXCEPTION="216016";

    /**
     * 支付宝条形码支付 异常
     */
    public static final String ALI_BARCODE_EXCEPTION = "216017";

    /**
     * 微信退款 异常
     */
    public static final String WX_REFUND_EXCEPTION = "216018";

    /**
     * 支付宝wap支付 异常
     */
    public static final String ALI_H5_EXCEPTION = "216019";

    /**
     * 支付宝花呗支付 异常
     */
    public static final String ALI_HBFQ_EXCEPTION = "216020";

    /**
     * 支付宝web支付 异常
     */
    public static final String ALI_WEB_EXCEPTION = "216021";

    /**
     * 银联扫码支付异常
     */
    public static final String UNION_QR_CB_EXCEPTION = "216022";

    /**
     * 银联wap支付异常
     */
    public static final String UNION_WAP_EXCEPTION = "216023";

    /**
     * 银联acp支付异常
     */
    public static final String UNION_ACP_EXCEPTION = "216024";

    /**
     * 银联查询支付状态异常
     */
    public static final String UNION_PAY_QUERY_STATUS_EXCEPTION = "216025";

    /**
     * 银联退款异常
     */
    public static final String UNION_PAY_REFUND_EXCEPTION = "216026";

    /**
     * MQ回调处理业务异常
     */
    public static final String MQ_CALL_BACK_EXCEPTION = "216027";

    /**
     * 回调处理业务异常
     */
    public static final String CALL_BACK_BUSI_EXCEPTION = "216028";

    /**
     * 支付宝app支付业务异常
     */
    public static final String ALI_APP_EXCEPTION = "216029";

    /**
     * 支付宝线下转账业务异常
     */
    public static final String ALI_TRANS_EXCEPTION = "216030";

    /**
     * 添加商户业务异常
     */
    public static final String ADD_MERCHANT_BUSI_EXCEPTION = "216031";

    /**
     * 添加协议业务异常
     */
    public static final String ADD_AGREEMENT_BUSI_EXCEPTION = "216032";

    /**
     * 消费者写支付信息表业务异常
     */
    public static final String CONSUMER_WRITE_PAY_MSG_BUSI_EXCEPTION = "216033";

    /**
     * 支付宝小程序支付业务异常
     */
    public static final String ALI_APPLET_EXCEPTION = "216034";

    /**
     * 组装UMC余额支付信息报文异常
     */
    public static final String UMC_BALANCE_EXCEPTION = "216035";

    /**
     * 组装商户信息异常
     */
    public static final String PAY_PRO_MERCHANT_INFO_DETAIL_EXCEPTION = "216036";

    /**
     * 过滤适用商户异常
     */
    public static final String PAY_PRO_REL_MERCHANT_PAY_METHOD_OPERATOR_EXCEPTION = "216037";

    /**
     * 银企无卡支付
     */
    public static final String CHINA_PAY_NO_CARD_PAY_EXCEPTION = "216038";


    /**
     * 工行端对端支付
     */
    public static final String ICBC_PAY_E_PAY_EXCEPTION = "216039";

    /**
     * 获取银企直联支付状态
     */
    public static final String CHINA_BANK_PAY_STATUS_EXCEPTION = "216038";


    /**
     * 银企直联业务层 异常
     */
    public static final String PAY_PRO_REAL_PAY_BUSI_EXCEPTION = "216039";


    /**
     * ----------------组合服务异常编码----------------------------------
     */
    /**
     * 查询支付状态组合服务异常
     */
    public static final String QUER_PAY_STATUS_COMB_EXCEPTION = "217001";

    /**
     * 一码付状态查询组合服务异常
     */
    public static final String PAY_ONE_CODE_PAY_COMB_EXCEPTION = "217002";

    /**
     * 一码付状态查询成功处理组合服务异常
     */
    public static final String PAY_ONE_CODE_PAY_DEAL_EX_COMB_EXCEPTION = "217003";

    /**
     * 签约自动扣款组合服务异常
     */
    public static final String SIGN_AUTO_DEDUCT_COMB_EXCEPTION = "217004";

    /**
     * ----------------能力服务异常编码----------------------------------
     */
    /**
     * 生成商户模版 能力层异常
     */
    public static final String GENERATE_MERCHANT_WITH_TEMP_EXCEPTION = "218001";

    /**
     * 一码付异步回调 能力层异常
     */
    public static final String PAY_ONE_CODE_PAY_ABILITY_EXCEPTION = "218002";


    /**
     * 微信一码付回调处理 能力层异常
     */
    public static final String PAY_ONE_CODE_PAY_DEAL_WX_EXCEPTION = "218003";

    /**
     * 根据融合支付查询服务 能力层异常
     */
    public static final String PAY_QUERY_PAY_METHOD_AND_PARA_EXCEPTION = "218004";

    /**
     * 商户管理服务添加商户 能力层异常
     */
    public static final String PAY_PRO_MERCHANT_ADD_EXCEPTION = "218005";
    /**
     * 商户管理服务修改商户 能力层异常
     */
    public static final String PAY_PRO_MERCHANT_UPDATE_EXCEPTION = "218006";
    /**
     * 商户管理服务查询商户详情 能力层异常
     */
    public static final String PAY_PRO_MERCHANT_DETAIL_EXCEPTION = "218007";
    /**
     * 账单服务查询支付宝账单下载信息 能力层异常
     */
    public static final String PAY_PRO_DOWNLOAD_BILL_ALI_EXCEPTION = "218008";
    /**
     * 账单服务查询微信账单下载信息 能力层异常
     */
    public static final String PAY_PRO_DOWNLOAD_BILL_WX_EXCEPTION = "218009";
    /**
     * 账单服务查询账单下载结果 能力层异常
     */
    public static final String PAY_PRO_QUERY_BILL_RESULT_EXCEPTION = "218010";
    /**
     * 工商银行账单下载 能力层异常
     */
    public static final String PAY_PRO_DOWNLOAD_BILL_ICBC_EXCEPTION = "218011";

    /**
     * 商户关联支付参数商户修改 能力层异常
     */
    public static final String PAY_PRO_MERCHANT_REL_PAY_PARA_EXCEPTION = "218023";

    /**
     * 账单配置服务 能力层异常
     */
    public static final String PAY_PRO_BILL_CONFIG_EXCEPTION = "218024";

    /**
     * ----------------业务服务异常编码----------------------------------
     */
    /**
     * SFT业务异常
     */
    public static final String SFT_BUSI_EXCEPTION = "219001";

}
