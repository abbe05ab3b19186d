/*
 * Collects the payment module's configuration into one Properties object. initVo walks the key set
 * from PayProPropertyKeys, reads each key from the Spring Environment and stores only non-empty
 * values; it runs after injection via @PostConstruct and again on every getProperties call. Every
 * named getter goes through getValueByKey, which returns null for an empty key or an absent
 * property, and a few getters turn the raw string into a flag or supply a default. setValue adds
 * or overwrites entries in the same shared map.
 */
package com.zenronix.payment.pay.config.vo;

import com.zenronix.payment.pay.constant.PayProPropertyKeys;

import java.util.Properties;
import java.util.Set;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

/**
 * title: 模块自定义配置<br>
 * description: 自定义配置属性,统一在这里读取属性
 */
@Component
public class PayPropertiesVo {
    @Autowired
    private Environment environment;

    private final Logger LOGGER = LoggerFactory.getLogger(this.getClass());

    /**
     * Re-reads the Environment on every call, then returns this bean's own Properties object. A
     * value put in through setValue survives unless the Environment has a non-empty value for the
     * same key, which overwrites it.
     */
    public Properties getProperties() {
        initVo();
        return properties;
    }

    /**
     * Shared store behind all getters; initVo fills only keys listed in PayProPropertyKeys, while
     * setValue can put in any key.
     */
    private Properties properties = new Properties();

    /**
     * Properties.setProperty throws NullPointerException for a null key or value, as any
     * Hashtable-backed put does.
     */
    public void setValue(String key, String value) {
        properties.setProperty(key, value);
    }

    public String getValueByKey(String key) {
        // A null or empty key is logged and yields null without touching the map; a key with no
        // stored value also yields null, so the result alone does not tell the two cases apart.
        if (StringUtils.isEmpty(key)) {
            LOGGER.error("获取key入参为空了(" + key + ")");
            return null;
        }
        String value = properties.getProperty(key);
        // Only the key is logged here, not the value.
        LOGGER.info("根据key(" + key + ")获取value");
        return value;
    }

    /**
     * 是否使用多回调渠道
     * 默认是不使用 0
     * 使用 1
     */
    public boolean isUseMulitpleCallBack() {
        String callBackSwitch = getValueByKey("mulitple.callback.switch");
        // Only the exact string "1" turns the mode on; "0", " 1", "true", an empty value or a
        // missing key all return false.
        if ("1".equals(callBackSwitch)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * FK回调消息MQ主题
     */
    public String getFkMqTopic() {
        // Like the other plain getters, returns null when PMCFK_NOTIFY_TOPIC was unset or empty in
        // the Environment, because initVo stores no entry for such keys.
        return getValueByKey("PMCFK_NOTIFY_TOPIC");
    }

    /**
     * 支付回调消息MQ主题
     */
    public String getPayNotifyMqTopic() {
        return getValueByKey("PAY_NOTIFY_TOPIC");
    }

    /**
     * 支付回调消息MQ标签
     */
    public String getPayNotifyMqTag() {
        return getValueByKey("PAY_NOTIFY_TAG");
    }
    public String getFkMqTag() {
        return getValueByKey("PMCFK_NOTIFY_TAG");
    }

    public String getSequenceName() {
        return getValueByKey("sequence_name");
    }

    public String getSequenceChoose() {
        // A missing or empty sequence_choose falls back to "0"; any other value is returned as is,
        // so "2" stays "2".
        String sequenceChoose = getValueByKey("sequence_choose");
        if (StringUtils.isEmpty(sequenceChoose)) {
            sequenceChoose = "0";
        }
        return sequenceChoose;
    }

    // 能力开放平台回调URL
    public String getAbilityPayNotifyUrl() {
        return getValueByKey("ability_pay_notify_url");
    }

    public String getProjectName() {
        return getValueByKey("project_name");
    }

    //支付宝web回调地址
    public String getAliReturnUrl() {
        return getValueByKey("aliReturnUrl");
    }

    public String getAliPcWebReturnUrl() {
        return getValueByKey("aliPcWebReturnUrl");
    }

    //支付宝支付成功回调地址
    public String getAliNotifyUrl() {
        return getValueByKey("aliPayNotifyUrl");
    }

    //微信能力接口
    public String getAbilityWxUnifiedOrderUrl() {
        return getValueByKey("ability_wx_unified_order_url");
    }

    public String getAbilityAppId() {
        return getValueByKey("ability_app_id");
    }

    public String getAbilityAppSecret() {
        return getValueByKey("ability_app_secret");
    }

    //微信统一下单回调地址
    public String getWxPayResultNotifyUrl() {
        return getValueByKey("wx_pay_result_notify_url");
    }

    //微信查询订单状态地址
    public String getAbilityWxOrderQueryUrl() {
        return getValueByKey("ability_wx_order_query_url");
    }

    //微信关闭订单地址
    public String getAbilityWxCloseOrderUrl() {
        return getValueByKey("ability_wx_close_order_url");
    }

    //支付宝能力平台地址
    public String getAliOpenApiDomain() {
        return getValueByKey("aliOpenApiDomain");
    }

    public String getAliMcloudApiDomain() {
        return getValueByKey("aliMcloudApiDomain");
    }

    //支付宝签名
    public String getAliSignature() {
        return getValueByKey("aliSignature");
    }

    //支付宝签名类型
    public String getAliSignType() {
        return getValueByKey("aliSignType");
    }

    //微信退款
    public String getAbilityWxRefundUrl() {
        return getValueByKey("ability_wx_refund_url");
    }

    public String getAbilityWxMicropayUrl() {
        return getValueByKey("ability_wx_micropay_url");
    }

    /**
     * Returned as the raw string, with no default and no parsing applied here, unlike
     * getSequenceChoose.
     */
    public String getAbilitySwitch() {
        return getValueByKey("ability_switch");
    }

    public String getAbilityWxReverseUrl() {
        return getValueByKey("ability_wx_reverse_url");
    }

    //能力平台支付回调
    public String getAbilityPayResultNotifyUrl() {
        return getValueByKey("ability_pay_result_notify_url");
    }

    //下载账单
    public String getAbilityDownLoadBillUrl() {
        return getValueByKey("ability_down_load_bill_url");
    }

    public String getPayAccessIp() {
        return getValueByKey("PAY_ACCESS_IP");
    }

    public String getPayAccessProjectName() {
        return getValueByKey("PAY_ACCESS_PROJECT_NAME");
    }

    public String getPayContactIp() {
        return getValueByKey("PAY_CONTACT_IP");
    }

    public String getPayContactProjectName() {
        return getValueByKey("PAY_CONTACT_PROJECT_NAME");
    }

    //银联
    public Boolean getAcpSdkIfValidateCnName() {
        // 配置为false时返回false,其它为true
        if (Boolean.FALSE.toString().equalsIgnoreCase(getValueByKey("ACP_SDK_IF_VALIDATE_CN_NAME"))) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * Same rule as the CN-name check: only a case-insensitive "false" (for example "FALSE" or
     * "False") turns validation off, and a missing, empty or any other value keeps it on.
     */
    public Boolean getAcpSdkIfValidateRemoteCert() {
        if (Boolean.FALSE.toString().equalsIgnoreCase(getValueByKey("ACP_SDK_IF_VALIDATE_REMOTE_CERT"))) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    public String getUnionPayAcpNotifyUrl() {
        return getValueByKey("UNION_PAY_ACP_NOTIFY_URL");
    }
    public String getUnionPayAcpFrontUrl() {
        return getValueByKey("UNION_PAY_ACP_FRONT_URL");
    }

    public String getAcpSdkFrontTransUrl() {
        return getValueByKey("ACP_SDK_FRONT_TRANS_URL");
    }

    public String getAcpSdkBackTransUrl() {
        return getValueByKey("ACP_SDK_BACK_TRANS_URL");
    }

    public String getAcpSdkSingleQueryUrl() {
        return getValueByKey("ACP_SDK_SINGLE_QUERY_URL");
    }

    public String getAcpSdkBatchTransUrl() {
        return getValueByKey("ACP_SDK_BATCH_TRANS_URL");
    }

    public String getAcpSdkFileTransUrl() {
        return getValueByKey("ACP_SDK_FILE_TRANS_URL");
    }

    public String getAcpSdkAppTransUrl() {
        return getValueByKey("ACP_SDK_APP_TRANS_URL");
    }

    public String getAcpSdkCardTransUrl() {
        return getValueByKey("ACP_SDK_CARD_TRANS_URL");
    }

    //ali 接口
    public String getUnicodeAliH5PayReturnUrl() {
        return getValueByKey("UNICODE_ALI_H5_PAY_RETURN_URL");
    }
    //GD银行 接口
    public String getGdBankPay4Url() {
        return getValueByKey("GD_BANK_PAY4_URL");
    }
    public String getGdBankPayNotifyUrl() {
        return getValueByKey("GD_BANK_PAY4__NOTIFY_URL");
    }
    public String getGdBankPay4QueryOrderUrl() {
        return getValueByKey("GD_BANK_PAY4_QUERY_ORDER_URL");
    }
    public String getGdBankAliMiniProgramPrepareOrderUrl() {
        return getValueByKey("GD_BANK_ALI_MINI_PROGRAM_PREPARE_ORDER_URL");
    }
    public String getGdBankAliMiniProgramPayUrl() {
        return getValueByKey("GD_BANK_ALI_MINI_PROGRAM_PAY_URL");
    }

    //微信接口相关
    public String getWXUnifiedOrderUrl() {return getValueByKey("WX_UNIFIED_ORDER_URL");}
    public String getWXMicoPayUrl() {return getValueByKey("WX_MICO_PAY_URL");}
    public String getWXOrderQueryUrl() {return getValueByKey("WX_ORDER_QUERY_URL");}
    public String getWXReverse() {return getValueByKey("WX_REVERSE_URL");}
    public String getWXRefund() {return getValueByKey("WX_REFUND_URL");}
    //外部退款申请
    public String getWXOutRefundFlag() {return getValueByKey("WX_OUT_REFUND_FLAG");}
    public String getWXOutRefundUrl() {return getValueByKey("WX_OUT_REFUND_URL");}
    //微信关闭订单
    public String getWXCloseOrder() {return getValueByKey("WX_CLOSE_ORDER_URL");}
    public String getWXDownloadBill() {return getValueByKey("WX_DOWNLOAD_BILL_URL");}

    /**
     * 对账请求code
     */
    public String getQueryPayBillRequestCode() {
        return getValueByKey("QUERY_PAY_BILL_REQUEST_CODE");
    }

    /**
     * description: 银行订单查询接口
     */
    public String getChinaBankOrderQueryUrl() {
        return getValueByKey("china.bank.order.query.url");
    }

    /**
     * HCX报文商户号
     */
    public String getHcxPartnerId() {
        return getValueByKey("hcx.partnerId");
    }

    /**
     * HCX报文商户名称
     */
    public String getHcxPartnerName() {
        return getValueByKey("hcx.partnerName");
    }

    /**
     * HCX报文clientId
     */
    public String getHcxClientid() {
        return getValueByKey("hcx.client.id");
    }

    /**
     * HCX报文ClientSecret
     */
    public String getHcxClientSecret() {
        return getValueByKey("hcx.client.secret");
    }

    /**
     * HCX报文申请令牌接口
     */
    public String getHcxTokenUrl() {
        return getValueByKey("hcx.token.url");
    }

    /**
     * HCX报文额度查询接口
     */
    public String getHcxQueryQuotaUrl() {
        return getValueByKey("hcx.query.quota.url");
    }

    /**
     * HCX报文信用发放接口
     */
    public String getHcxCreditIssueUrl() {
        return getValueByKey("hcx.credit.issue.url");
    }

    /**
     * HCX报文交易状态查询接口
     */
    public String getHcxQueryStateUrl() {
        return getValueByKey("hcx.query.state.url");
    }

    /**
     * HCX报文抹帐/冲正接口
     */
    public String getHcxCancelUrl() {
        return getValueByKey("hcx.cancel.url");
    }

    /**
     * HCX报文账单查询接口
     */
    public String getHcxBillCheckUrl() {
        return getValueByKey("hcx.bill.check.url");
    }

    /**
     * HCX报文文件下载接口
     */
    public String getHcxFileDownloadUrl() {
        return getValueByKey("hcx.file.download.url");
    }

    /**
     * Runs once after the environment field is injected and again from every getProperties call. A
     * project_name longer than six characters aborts with IllegalArgumentException: "paycenter" (9
     * characters) fails while "pay01" (5) passes. Keys handled before project_name in the set's
     * iteration order are already stored when the exception is thrown.
     */
    @PostConstruct
    public void initVo() {
        // The keys to load come from PayProPropertyKeys and not from the Environment, so a
        // property can only be read through this class if its name is in that set or was added
        // with setValue.
        Set<String> keySet = PayProPropertyKeys.keySet();
        for (String key : keySet) {
            //从环境配置中读取各配置项
            String keyValue = environment.getProperty(key);
            // Empty or unset values are skipped, so a key that disappears from the Environment
            // leaves its earlier stored value in place instead of clearing it.
            if (!StringUtils.isEmpty(keyValue)) {
                if(key.equals("project_name") && keyValue.length() >6){
                    throw new IllegalArgumentException("属性：project_name 的值长度超过6了，系统关键参数配置错误，启动失败");
                }
                properties.setProperty(key, keyValue);
            }
        }
        // The count is the map's total size, so entries added through setValue and those kept from
        // earlier runs are counted as well.
        System.err.println("PayPropertiesVo完成填充属性，一共填充了：("+properties.size()+")个");

    }

}
