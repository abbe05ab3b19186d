/*
 * Declares the same payment settings as fields filled by Spring's @Value, which resolves each
 * ${key} placeholder from the environment's property sources when the bean is created. Values are
 * set once during injection and are not read again at call time. No placeholder has a ':' default,
 * so a missing key gets no fallback value, and every field stays a raw string with no parsing.
 */
package com.zenronix.payment.pay.config.vo;

import org.springframework.beans.factory.annotation.Value;

public class PayPropertiesVo3 {
    /**
     * Fields are injected only when Spring manages this instance; an object made with new keeps
     * them all null.
     */
    @Value("${PMCFK_NOTIFY_TOPIC}")
    private String fkMqTopic;//存MQ风控的topic

    @Value("${PAY_NOTIFY_TOPIC}")
    private String payNotifyMqTopic;//存支付通知MQ的topic

    @Value("${PAY_NOTIFY_TAG}")
    private String payNotifyMqTag;//存支付通知MQ的tag

    @Value("${PMCFK_NOTIFY_TAG}")
    private String fkMqTag;//存MQ风控的tag

    @Value("${sequence_name}")
    private String sequenceName;//存支付订单Sequence名称

    /**
     * Kept as given: unlike the getter in PayPropertiesVo1, there is no "0" fallback when the
     * value is empty.
     */
    @Value("${sequence_choose}")
    private String sequenceChoose;

    @Value("${ability_pay_notify_url}")
    private String abilityPayNotifyUrl;

    @Value("${project_name}")
    private String projectName;//工程名称

    @Value("${aliReturnUrl}")
    private String aliReturnUrl;

    @Value("${aliPcWebReturnUrl}")
    private String aliPcWebReturnUrl;

    @Value("${aliPayNotifyUrl}")
    private String aliNotifyUrl;

    @Value("${ability_wx_unified_order_url}")
    private String abilityWxUnifiedOrderUrl;//微信统一下单URL

    @Value("${ability_app_id}")
    private String abilityAppId;

    @Value("${ability_app_secret}")
    private String abilityAppSecret;

    @Value("${wx_pay_result_notify_url}")
    private String wxPayResultNotifyUrl;

    @Value("${ability_wx_order_query_url}")
    private String abilityWxOrderQueryUrl;//微信订单查询URL

    @Value("${ability_wx_close_order_url}")
    private String abilityWxCloseOrderUrl;//微信交易关闭URL
    
    /**
     * The placeholder is AliOpenApiDomain with a capital A; keys are matched exactly, while
     * PayPropertiesVo1 reads aliOpenApiDomain.
     */
    @Value("${AliOpenApiDomain}")
    private String aliOpenApiDomain;

    @Value("${aliMcloudApiDomain}")
    private String aliMcloudApiDomain;//支付宝支付URL

    @Value("${aliSignature}")
    private String aliSignature;//支付宝密钥

    @Value("${aliSignType}")
    private String aliSignType;//支付宝签名算法

    @Value("${ability_wx_refund_url}")
    private String abilityWxRefundUrl;//微信退款URL

    @Value("${ability_wx_micropay_url}")
    private String abilityWxMicropayUrl;

    @Value("${ability_switch}")
    private String abilitySwitch;//能力开关

    @Value("${ability_wx_reverse_url}")
    private String abilityWxReverseUrl;//微信撤销URL

    @Value("${ability_pay_result_notify_url}")
    private String abilityPayResultNotifyUrl;

    @Value("${ability_down_load_bill_url}")
    private String abilityDownLoadBillUrl;

    @Value("${PAY_ACCESS_IP}")
    private String payAccessIp;

    @Value("${PAY_ACCESS_PROJECT_NAME}")
    private String payAccessProjectName;

    @Value("${PAY_CONTACT_IP}")
    private String payContactIp;

    @Value("${PAY_CONTACT_PROJECT_NAME}")
    private String payContactProjectName;

    /**
     * Both ACP validation settings are held as strings, so the caller must parse them;
     * PayPropertiesVo1 treats any value other than false as true.
     */
    @Value("${ACP_SDK_IF_VALIDATE_CN_NAME}")
    private String acpSdkIfValidateCnName;

    @Value("${ACP_SDK_IF_VALIDATE_REMOTE_CERT}")
    private String acpSdkIfValidateRemoteCert;

    @Value("${UNION_PAY_ACP_NOTIFY_URL}")
    private String unionPayAcpNotifyUrl;

    @Value("${UNION_PAY_ACP_FRONT_URL}")
    private String unionPayAcpFrontUrl;

    @Value("${ACP_SDK_FRONT_TRANS_URL}")
    private String acpSdkFrontTransUrl;

    @Value("${ACP_SDK_BACK_TRANS_URL}")
    private String acpSdkBackTransUrl;

    @Value("${ACP_SDK_SINGLE_QUERY_URL}")
    private String acpSdkSingleQueryUrl;

    @Value("${ACP_SDK_BATCH_TRANS_URL}")
    private String acpSdkBatchTransUrl;

    @Value("${ACP_SDK_FILE_TRANS_URL}")
    private String acpSdkFileTransUrl;
    
    @Value("${ACP_SDK_APP_TRANS_URL}")
    private String acpSdkAppTransUrl;
    
    @Value("${ACP_SDK_CARD_TRANS_URL}")
    private String acpSdkCardTransUrl;

    @Value("${UNICODE_ALI_H5_PAY_RETURN_URL}")
    private String unicodeAliH5PayReturnUrl;

    @Value("${GD_BANK_PAY4_URL}")
    private String gdBankPay4Url;

    /**
     * The key has two underscores before NOTIFY, the same spelling PayPropertiesVo1 reads.
     */
    @Value("${GD_BANK_PAY4__NOTIFY_URL}")
    private String gdBankPayNotifyUrl;

    @Value("${GD_BANK_PAY4_QUERY_ORDER_URL}")
    private String gdBankPay4QueryOrderUrl;

}
