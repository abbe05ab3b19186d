/*
 * Copies the values of the keys listed in PayProPropertyKeys from the Spring Environment into one
 * shared Properties object and serves them through named getters. The copy runs once after
 * injection and again on every getProperties call. Each getter funnels into getValueByKey, which
 * reads only that Properties object and never the Environment directly. Values written with
 * setValue live in the same object, so a later refresh can overwrite them with a non-empty
 * Environment value for the same key.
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
 * Holds the values for keys listed in PayProPropertyKeys, copied from the Spring Environment, plus
 * any values written at runtime through setValue.
 */
@Component
public class PayPropertiesVo {

	/**
	 * Injected into the field, and initVo dereferences it, so calling initVo on an instance built
	 * without Spring would throw a NullPointerException.
	 */
	@Autowired
	private Environment environment;

	/**
	 * Uses getClass() rather than a class literal, so a subclass would log under its own name.
	 */
	private final Logger LOGGER = LoggerFactory.getLogger(getClass());

	/**
	 * Each call re-reads the Environment, overwriting keys that have a non-empty value there; keys
	 * added with setValue, or whose value is now empty, keep their stored value.
	 */
	public Properties getProperties() {
		// Refreshing here also repeats the project_name length check, so this getter can throw
		// IllegalArgumentException at runtime. It returns the live internal object, so changes a
		// caller makes to it are seen by every later getValueByKey.
		initVo();
		return properties;
	}

	private Properties properties = new Properties();

	public void setValue(String key, String value) {
		// Hashtable rejects null keys and values, so a null here throws NullPointerException
		// instead of clearing the entry.
		this.properties.setProperty(key, value);
	}

	/**
	 * 根据key获取配置value
	 */
	public String getValueByKey(String key) {
		// A null or empty key is logged and yields null instead of a lookup.
		if (StringUtils.isEmpty(key)) {
			// The key is concatenated into the message, so a null key is logged as the text
			// "null".
			LOGGER.error("获取key入参为空了(" + key + ")");
			return null;
		}
		// 获取配置文件中的配置
		String value = properties.getProperty(key);

		// Logged at info level on every lookup, whether the value was found or is null. Only the
		// key is written, never the value.
		LOGGER.info("根据key(" + key + ")获取value完成");
		return value;
	}

	/**
	 * 判断是否使用多次回调
	 */
	public boolean isUseMulitpleCallBack() {
		// The key is spelled "mulitple" and must match the configuration exactly.
		String callBackSwitch = 
				getValueByKey("mulitple.callback.switch");
		// Only the exact value "1" enables multiple callbacks; a missing or any other value
		// disables them.
		if ("1".equals(callBackSwitch)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Properties lookups are case-sensitive, and the keys here mix dotted, camelCase and
	 * upper-case styles. A key only gets a value if it appears in PayProPropertyKeys or has been
	 * added through setValue.
	 */
	public String getFkMqTopic() {
		return getValueByKey("PMCFK_NOTIFY_TOPIC");
	}
	
	public String getPayNotifyMqTopic() {
		return getValueByKey("PAY_NOTIFY_TOPIC");
	}
	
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
		String sequenceChoose = getValueByKey("sequence_choose");
		// A missing or empty value falls back to "0".
		if (StringUtils.isEmpty(sequenceChoose)) {
			sequenceChoose = "0";
		}
		return sequenceChoose;
	}

	public String getAbilityPayNotifyUrl() {
		return getValueByKey("ability_pay_notify_url");
	}

	public String getProjectName() {
		return getValueByKey("project_name");
	}

	public String getAliReturnUrl() {
		return getValueByKey("aliReturnUrl");
	}
	
	public String getAliPcWebReturnUrl() {
		return getValueByKey("aliPcWebReturnUrl");
	}
	
	public String getAliNotifyUrl() {
		return getValueByKey("aliPayNotifyUrl");
	}

	public String getAbilityWxUnifiedOrderUrl() {
		return getValueByKey("ability_wx_unified_order_url");
	}

	public String getAbilityAppId() {
		return getValueByKey("ability_app_id");
	}

	public String getAbilityAppSecret() {
		return getValueByKey("ability_app_secret");
	}

	public String getWxPayResultNotifyUrl() {
		return getValueByKey("wx_pay_result_notify_url");
	}

	public String getAbilityWxOrderQueryUrl() {
		return getValueByKey("ability_wx_order_query_url");
	}

	public String getAbilityWxCloseOrderUrl() {
		return getValueByKey("ability_wx_close_order_url");
	}

	public String getAliOpenApiDomain() {
		return getValueByKey("aliOpenApiDomain");
	}

	public String getAliMcloudApiDomain() {
		return getValueByKey("aliMcloudApiDomain");
	}

	public String getAliSignature() {
		return getValueByKey("aliSignature");
	}

	public String getAliSignType() {
		return getValueByKey("aliSignType");
	}

	public String getAbilityWxRefundUrl() {
		return getValueByKey("ability_wx_refund_url");
	}

	public String getAbilityWxMicropayUrl() {
		return getValueByKey("ability_wx_micropay_url");
	}

	/**
	 * Returned as the raw string, unlike isUseMulitpleCallBack, which turns its switch into a
	 * boolean; callers must interpret the value themselves.
	 */
	public String getAbilitySwitch() {
		return getValueByKey("ability_switch");
	}

	public String getAbilityWxReverseUrl() {
		return getValueByKey("ability_wx_reverse_url");
	}

	public String getAbilityPayResultNotifyUrl() {
		return getValueByKey("ability_pay_result_notify_url");
	}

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

	/**
	 * Validation stays on unless the value is "false" in any letter case; a missing value also
	 * means true.
	 */
	public Boolean getAcpSdkIfValidateCnName() {
		if (Boolean.FALSE.toString()
				.equalsIgnoreCase(getValueByKey("ACP_SDK_IF_VALIDATE_CN_NAME"))) {
			return Boolean.FALSE;
		}
		return Boolean.TRUE;
	}

	/**
	 * Uses the same rule as getAcpSdkIfValidateCnName. Only "false", in any letter case, turns
	 * remote certificate validation off, and a missing value keeps it on.
	 */
	public Boolean getAcpSdkIfValidateRemoteCert() {
		if (Boolean.FALSE.toString()
				.equalsIgnoreCase(getValueByKey("ACP_SDK_IF_VALIDATE_REMOTE_CERT"))) {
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

	public String getUnicodeAliH5PayReturnUrl() {
		return getValueByKey("UNICODE_ALI_H5_PAY_RETURN_URL");
	}

	/**
	 * The keys "GD_BANK_PAY4_URL", "GD_BANK_PAY4_QUERY_ORDER_URL" and the one used by
	 * getGdBankPayNotifyUrl are separate entries and must be configured one by one.
	 */
	public String getGdBankPay4Url() {
		return getValueByKey("GD_BANK_PAY4_URL");
	}

	public String getGdBankPayNotifyUrl() {
		// The key is looked up exactly as written, with two underscores before NOTIFY, so the
		// configuration must use that spelling.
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

	public String getWXUnifiedOrderUrl() {
		return getValueByKey("WX_UNIFIED_ORDER_URL");
	}

	/**
	 * The key is spelled "MICO" and is looked up as written.
	 */
	public String getWXMicoPayUrl() {
		return getValueByKey("WX_MICO_PAY_URL");
	}

	public String getWXOrderQueryUrl() {
		return getValueByKey("WX_ORDER_QUERY_URL");
	}

	public String getWXReverse() {
		return getValueByKey("WX_REVERSE_URL");
	}

	public String getWXRefund() {
		return getValueByKey("WX_REFUND_URL");
	}

	public String getWXCloseOrder() {
		return getValueByKey("WX_CLOSE_ORDER_URL");
	}

	public String getWXDownloadBill() {
		return getValueByKey("WX_DOWNLOAD_BILL_URL");
	}

	/**
	 * Returned as an unparsed string, with no default, so a missing flag yields null.
	 */
	public String getWXOutRefundFlag() {
		return getValueByKey("WX_OUT_REFUND_FLAG");
	}

	public String getWXOutRefundUrl() {
		return getValueByKey("WX_OUT_REFUND_URL");
	}
	
	public String getQueryPayBillRequestCode() {
		return getValueByKey("QUERY_PAY_BILL_REQUEST_CODE");
	}

	/**
	 * The dotted key is stored and looked up as one literal string in the flat Properties map.
	 */
	public String getChinaBankOrderQueryUrl() {
		return getValueByKey("china.bank.order.query.url");
	}

	public String getHcxPartnerId() {
		return getValueByKey("hcx.partnerId");
	}

	public String getHcxPartnerName() {
		return getValueByKey("hcx.partnerName");
	}

	public String getHcxClientid() {
		return getValueByKey("hcx.client.id");
	}

	public String getHcxClientSecret() {
		return getValueByKey("hcx.client.secret");
	}

	public String getHcxTokenUrl() {
		return getValueByKey("hcx.token.url");
	}

	public String getHcxQueryQuotaUrl() {
		return getValueByKey("hcx.query.quota.url");
	}

	public String getHcxCreditIssueUrl() {
		return getValueByKey("hcx.credit.issue.url");
	}

	public String getHcxQueryStateUrl() {
		return getValueByKey("hcx.query.state.url");
	}

	public String getHcxCancelUrl() {
		return getValueByKey("hcx.cancel.url");
	}

	public String getHcxBillCheckUrl() {
		return getValueByKey("hcx.bill.check.url");
	}

	public String getHcxFileDownloadUrl() {
		return getValueByKey("hcx.file.download.url");
	}

	public String getSFTRequestUrl() {
		return getValueByKey("sft.request.url");
	}

	public String getSFTThirdSysId() {
		return getValueByKey("sft.third.sys.id");
	}

	/**
	 * Key material comes back as a plain String. The lookup log records only the key name, not
	 * this value.
	 */
	public String getSFTMD5Key() {
		return getValueByKey("sft.md5.key");
	}

	public String getSFTPublicKey() {
		return getValueByKey("sft.public.key");
	}

	public String getWopayNewPayUrl() {
		return getValueByKey("wopay.new.web.pay.url");
	}

	public String getWoPayNewNotifyUrl() {
		return getValueByKey("wopay.new.notify.url");
	}

	public String getWoPayNewQueryUrl() {
		return getValueByKey("wopay.new.query.url");
	}

	public String getWoPayNewRefundUrl() {
		return getValueByKey("wopay.new.refund.url");
	}

	/**
	 * Returned still Base64-encoded, exactly as configured; decoding is left to the caller.
	 */
	public String getWoPayNewBase64Cer() {
		return getValueByKey("wopay.new.base64Cer");
	}

	/**
	 * Runs once after injection, so beans that inject this one, such as the callback sender's
	 * init, see the filled values.
	 */
	@PostConstruct
	public void initVo() {

		// 将配置中所涉及到的放回值放入容器中
		Set<String> keySet = PayProPropertyKeys.keySet();

		// Only keys in PayProPropertyKeys are read, so other Environment entries are ignored even
		// if a getter names them.
		for (String key : keySet) {

			// Spring's Environment returns null when no property source defines the key, which the
			// empty check below also treats as absent.
			String keyValue = environment.getProperty(key);
			// Empty values are never stored, so their getters return null and defaults like
			// getSequenceChoose apply.
			if (StringUtils.isEmpty(keyValue)) {
				continue;
			}

			// 针对project_name属性判断其长度不能超过6
			if (key.equals("project_name")) {
				// The length is counted in chars. For example, "abcdef" (6) passes and "abcdefg"
				// (7) throws.
				if (null != keyValue && keyValue.length() > 6) {
					// Thrown during @PostConstruct, this fails bean creation and so application
					// startup. Keys handled earlier in the loop are already stored, since the
					// set's iteration order decides how far the refresh got.
					throw new IllegalArgumentException(
							"属性：project_name 的值长度超过6了，系统关键参数配置错误，启动失败");
				}
			}

			// set值
			this.properties.setProperty(key, keyValue);
		}

		// The count also includes keys added through setValue.
		System.err.println("PayPropertiesVo完成填充属性，一共填充了：(" + this.properties.size() + ")个");
	}

}
