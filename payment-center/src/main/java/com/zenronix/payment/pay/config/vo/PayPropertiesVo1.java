/*
 * Loads payment settings once at startup from a Properties bean named propertiesFileLoader, copies
 * them into a static String map, and serves each setting through a getter that looks up one fixed
 * key. Spring must create this object and run initProperties before any getter is used, or the
 * getters find nothing. The map is static, so all instances share it and a later initialisation
 * overwrites earlier values key by key. Getters return the raw string, except the sequence choice,
 * which falls back to "0", and two validation flags, which become Booleans.
 */
package com.zenronix.payment.pay.config.vo;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.exception.BusinessException;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class PayPropertiesVo1 {

    /**
     * Injected only when Spring manages this instance; it is used once, to fetch the properties
     * bean by name.
     */
    @Autowired//动态获取properties
    private ApplicationContext context;

    /**
     * Static staging copy of the loaded properties; nothing clears it, so it keeps entries from
     * every initialisation.
     */
    private static Properties CONTEXT_PROPS = new Properties();
    /**
     * Read by every getter; a key absent here makes its getter return null.
     */
    private final static Map<String, String> properties=new HashMap<>();

    @PostConstruct
    public void initProperties() {
        // The bean is fetched by name and cast, so a bean of another type stops initialisation
        // with a ClassCastException.
        Properties props = (Properties) context.getBean("propertiesFileLoader");
        if(props != null){
            // Copies each property name and its value into CONTEXT_PROPS, including values that
            // come from the Properties object's defaults.
            CollectionUtils.mergePropertiesIntoMap(props, CONTEXT_PROPS);
            System.out.println("CONTEXT_PROPS中的参数："+JSON.toJSONString(CONTEXT_PROPS.keySet()));
            Set<Object> keyset=CONTEXT_PROPS.keySet();
            for (Object obj:keyset) {
                // Keys and values are cast to String, so a non-String key or value throws
                // ClassCastException here.
                String keyStr=(String)obj;
                properties.put(keyStr,(String)CONTEXT_PROPS.get(keyStr));
            }
            System.out.println("Map中的参数："+JSON.toJSONString(properties.keySet()));
        }else {
            // Raised with code 9999 when the lookup yields null, which aborts the bean's
            // initialisation.
            throw new BusinessException("9999","配置文件未加载成功");
        }
    }

    /**
     * Each getter from here on is a plain map lookup with an exact, case-sensitive key.
     */
    public String getFkMqTopic() {
        return properties.get("PMCFK_NOTIFY_TOPIC");//存MQ风控的topic
    }

    public String getPayNotifyMqTopic() { return properties.get("PAY_NOTIFY_TOPIC"); }//存支付通知MQ的topic

    public String getPayNotifyMqTag() {
        return properties.get("PAY_NOTIFY_TAG");
    }//存支付通知MQ的tag

    public String getFkMqTag() {
        return properties.get("PMCFK_NOTIFY_TAG");
    }//存MQ风控的tag

    public String getSequenceName() {
        return properties.get("sequence_name");
    }//存支付订单Sequence名称

    public String getSequenceChoose() {
        String sequenceChoose=properties.get("sequence_choose");//未配置时默认为0
        // isEmpty is true for both null and "", so a missing key and an empty value both give "0";
        // a value such as " 1" is returned unchanged.
        if(StringUtils.isEmpty(sequenceChoose)){
            sequenceChoose="0";
        }
        return sequenceChoose;
    }

    public String getAbilityPayNotifyUrl() {
        return properties.get("ability_pay_notify_url");
    }

    public String getProjectName() {
        return properties.get("project_name");
    }//工程名称

    public String getAliReturnUrl() {
        return properties.get("aliReturnUrl");
    }

    public String getAliPcWebReturnUrl() {
        return properties.get("aliPcWebReturnUrl");
    }

    public String getAliNotifyUrl() {
        // The key read is aliPayNotifyUrl, so the properties file must use that spelling.
        return properties.get("aliPayNotifyUrl");
    }

    public String getAbilityWxUnifiedOrderUrl() {
        return properties.get("ability_wx_unified_order_url");
    }//微信统一下单URL

    public String getAbilityAppId() {
        return properties.get("ability_app_id");
    }

    public String getAbilityAppSecret() {
        return properties.get("ability_app_secret");
    }

    public String getWxPayResultNotifyUrl() {
        return properties.get("wx_pay_result_notify_url");
    }

    public String getAbilityWxOrderQueryUrl() {
        return properties.get("ability_wx_order_query_url");
    }//微信订单查询URL

    public String getAbilityWxCloseOrderUrl() {
        return properties.get("ability_wx_close_order_url");
    }//微信交易关闭URL

    public String getAliOpenApiDomain() {
        return properties.get("aliOpenApiDomain");
    }

    public String getAliMcloudApiDomain() {
        return properties.get("aliMcloudApiDomain");//支付宝支付URL
    }

    public String getAliSignature() {
        return properties.get("aliSignature");
    }//支付宝密钥

    public String getAliSignType() {
        return properties.get("aliSignType");
    }//支付宝签名算法

    public String getAbilityWxRefundUrl() {
        return properties.get("ability_wx_refund_url");
    }//微信退款URL

    public String getAbilityWxMicropayUrl() {
        return properties.get("ability_wx_micropay_url");
    }

    public String getAbilitySwitch() {
        return properties.get("ability_switch");
    }//能力开关

    public String getAbilityWxReverseUrl() {
        return properties.get("ability_wx_reverse_url");
    }//微信撤销URL

    public String getAbilityPayResultNotifyUrl() {
        return properties.get("ability_pay_result_notify_url");
    }

    public String getAbilityDownLoadBillUrl() {
        return properties.get("ability_down_load_bill_url");
    }

    public String getPayAccessIp() {
        return properties.get("PAY_ACCESS_IP");
    }

    public String getPayAccessProjectName() {
        return properties.get("PAY_ACCESS_PROJECT_NAME");
    }

    public String getPayContactIp() {
        return properties.get("PAY_CONTACT_IP");
    }

    public String getPayContactProjectName() {
        return properties.get("PAY_CONTACT_PROJECT_NAME");
    }

    public Boolean getAcpSdkIfValidateCnName() {
        // Only the text false in any case (false, FALSE, False) turns this off; a missing key, an
        // empty value or anything else, such as "no", gives TRUE.
        if(Boolean.FALSE.toString().equalsIgnoreCase(properties.get("ACP_SDK_IF_VALIDATE_CN_NAME"))){
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    public Boolean getAcpSdkIfValidateRemoteCert() {
        // Same rule as the name check: stays TRUE unless the value is false, ignoring case.
        if(Boolean.FALSE.toString().equalsIgnoreCase(properties.get("ACP_SDK_IF_VALIDATE_REMOTE_CERT"))){
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    public String getUnionPayAcpNotifyUrl() {
        return properties.get("UNION_PAY_ACP_NOTIFY_URL");
    }

    public String getUnionPayAcpFrontUrl() {
        return properties.get("UNION_PAY_ACP_FRONT_URL");
    }

    public String getAcpSdkFrontTransUrl() {
        return properties.get("ACP_SDK_FRONT_TRANS_URL");
    }

    public String getAcpSdkBackTransUrl() {
        return properties.get("ACP_SDK_BACK_TRANS_URL");
    }

    public String getAcpSdkSingleQueryUrl() {
        return properties.get("ACP_SDK_SINGLE_QUERY_URL");
    }

    public String getAcpSdkBatchTransUrl() {
        return properties.get("ACP_SDK_BATCH_TRANS_URL");
    }

    public String getAcpSdkFileTransUrl() {
        return properties.get("ACP_SDK_FILE_TRANS_URL");
    }
    
    public String getAcpSdkAppTransUrl() {
        return properties.get("ACP_SDK_APP_TRANS_URL");
    }

    public String getAcpSdkCardTransUrl() {
        return properties.get("ACP_SDK_CARD_TRANS_URL");
    }

    public String getUnicodeAliH5PayReturnUrl() {
        return properties.get("UNICODE_ALI_H5_PAY_RETURN_URL");
    }

    public String getGdBankPay4Url() {
        return properties.get("GD_BANK_PAY4_URL");
    }

    public String getGdBankPayNotifyUrl() {
        // The key has two underscores, GD_BANK_PAY4__NOTIFY_URL, and lookups are exact.
        return properties.get("GD_BANK_PAY4__NOTIFY_URL");
    }

    public String getGdBankPay4QueryOrderUrl() {
        return properties.get("GD_BANK_PAY4_QUERY_ORDER_URL");
    }

}
