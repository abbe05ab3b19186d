/*
 * Holds the configuration key names that the payment service looks settings up by. Each member is
 * a public static final String whose value is the lookup text. The keys cover callback retries,
 * caching, order expiry, several payment channels and banks, notify topics and tags, Quartz
 * scheduling and the oss.* settings. The only method is keySet, which reads every field by
 * reflection into one set. A constant added here therefore joins that set with no other edit, and
 * two constants with the same text count once there.
 */
package com.zenronix.payment.pay.constant;

import cn.hutool.core.util.ReflectUtil;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps no instance state. keySet still creates an instance to hand to the reflection helper, so
 * the class needs its implicit public no-argument constructor.
 */
public class PayProPropertyKeys {



	/**
	 * A lookup matches the string value, not the Java name. A config source must therefore spell a
	 * key exactly as it is quoted here, for example mulitple.callback.switch, and renaming a
	 * constant alone changes nothing a lookup sees.
	 */
	public static final String USE_MULITPLE_CALL_BACK = "mulitple.callback.switch";
	
	public static final String MULITPLE_CALLBACK_TIMES_DATA = "mulitple.callback.times.data";
	
	public static final String MULITPLE_CALLBACK_TIMES = "mulitple.callback.times";
	
	public static final String WOPAY_MOBILE_REQUEST_URL = "wopay.mobile.request.url";
	
	public static final String WOPAY_MOBILE_CALLBACK_URL = "wopay.mobile.callback.url";
	
	public static final String WOPAY_MOBILE_BASE64CER = "wopay.mobile.base64Cer";

	public static final String WOPAY_MOBILE_REFUND_URL = "wopay.mobile.refund.url";
	
	public static final String WOPAY_MOBILE_QUERY_URL = "wopay.mobile.query.url";

	/** 个性化支付方式单独开发的 **/
	public static final String UNI_PAY_METHOD = "uni.pay.method";

	/** 可以实际线上支付的支付方式 **/
	public static final String REAL_PAY_METHOD = "real.pay.method";

	/** 异步接收到支付通知的支付方式 **/
	public static final String SUBMITTED_NOTIFY_PAY_METHOD = "submitted.notify.pay.method";

	/**
	 * Like the keys around it, this is dotted lower-case text. Upper-case keys further down use
	 * underscores instead, so both forms exist side by side in one namespace.
	 */
	public static final String SEQUENCE_CACHE_KEYS_COUNT = "sequance.cache.count";

	public static final String USE_CACHE_HIGH_QUERY_SWITCH = "pay.cache.enable";

	public static final String CACHE_HIGH_QUERY_TIME = "pay.cache.time";

	public static final String PAY_ORDER_EXPIRE_TIME = "pay.order.expire.time";

	public static final String BEST_PAY_APP_REQUEST_URL = "bestpay.app.request.url";

	public static final String BEST_PAY_APP_REFUND_URL = "bestpay.app.refund.url";

	public static final String BEST_PAY_APP_QUERY_URL = "bestpay.app.query.url";

	public static final String BEST_PAY_APP_CALLBACK_URL = "bestpay.app.callback.url";

	public static final String PAY_ONE_CODE_URL = "pay.one.code.url";

	public static final String PAY_ONE_CODE_RESULT_URL = "pay.one.code.result.url";

	public static final String PAY_ONE_CODE_ALIPAY_CACHE_TIME = "pay.one.code.alipay.cache.time";

	public static final String PAY_ONE_CODE_PAY_EXPIRE_TIME = "pay.one.code.pay.expire.time";

	/**
	 * AUTHORIZE_URL and ACCESS_TOKEN_URL use bare camelCase text with no dotted prefix. Any other
	 * setting that happens to use the same text would read the same value.
	 */
	public static final String AUTHORIZE_URL = "authorizeUrl";

	public static final String ACCESS_TOKEN_URL = "accessTokenUrl";

	public static final String PAY_ONE_CODE_PAY_HTML = "pay.one.code.pay.html";

	public static final String PAY_ONE_CODE_PAY_CONTEXT_PATH = "pay.one.code.pay.context.path";
	
	public static final String PAY_ONE_CODE_PAY_WX_SCAN = "pay.one.code.pay.wx.scan";

	public static final String PAY_ALI_USED_PROXY = "pay.ali.used.proxy";
	
	public static final String PAY_ALI_REAL_ADDRESS = "pay.ali.real.address";

	/**
	 * This has the same text as the aliOpenApiDomain constant declared under the Alipay SDK group.
	 * Both constants read one setting, and keySet's HashSet holds "aliOpenApiDomain" once even
	 * though two fields yield it.
	 */
	public static final String ALI_OPEN_API_DOMAIN = "aliOpenApiDomain";

	public static final String PAY_H5_RESULT_URL = "pay.h5.result.url";

	/**
	 * The stored text is ali.pay.new.notify.url, which differs from the constant name, so
	 * configuration has to use that text.
	 */
	public static final String ALI_PAY_NOW_NOTIFY_URL = "ali.pay.new.notify.url";
	
	public static final String UMC_BALANCE_ACCESS_TOKEN = "umc.balance.access.token";
	public static final String UMC_BALANCE_URL = "umc.balance.url";

	/**
	 * PMCFK_NOTIFY_TOPIC/PMCFK_NOTIFY_TAG and PAY_NOTIFY_TOPIC/PAY_NOTIFY_TAG are two separate
	 * topic and tag pairs, each set on its own. For these upper-case keys the value equals the
	 * constant name.
	 */
	public static final String PMCFK_NOTIFY_TOPIC = "PMCFK_NOTIFY_TOPIC";	//支付通知topic
	public static final String PAY_NOTIFY_TOPIC = "PAY_NOTIFY_TOPIC";	//支付通知topic
	public static final String PAY_NOTIFY_TAG = "PAY_NOTIFY_TAG";		//支付通知tag

	public static final String PMCFK_NOTIFY_TAG = "PMCFK_NOTIFY_TAG";		//财务通知tag

	/**
	 * The lower-case constants here also carry values equal to their own names. For example,
	 * sequence_name looks up "sequence_name".
	 */
	public static final String sequence_name = "sequence_name";
	public static final String sequence_choose = "sequence_choose";
	public static final String ability_pay_notify_url = "ability_pay_notify_url";
	public static final String project_name = "project_name";
	//二期支付宝平台快速接入
	public static final String aliReturnUrl = "aliReturnUrl";
	public static final String aliPcWebReturnUrl = "aliPcWebReturnUrl";
	public static final String aliPayNotifyUrl = "aliPayNotifyUrl";

	//-------------微信公众号支付SDK使用开始
	public static final String ability_wx_unified_order_url = "ability_wx_unified_order_url";//微信下单统一接口
	/**
	 * The ability_* keys are distinct strings from the upper-case WX_* keys further down. For
	 * example, ability_wx_order_query_url and WX_ORDER_QUERY_URL are configured separately even
	 * though their names are alike.
	 */
	public static final String ability_app_id = "ability_app_id";//小程序或者公众号的appId
	public static final String ability_app_secret = "ability_app_secret";//小程序或者公众号的appSecret
	public static final String wx_pay_result_notify_url = "wx_pay_result_notify_url";//微信支付的回调地址
	public static final String ability_wx_order_query_url = "ability_wx_order_query_url";
	public static final String ability_wx_close_order_url = "ability_wx_close_order_url";
	//-------------微信公众号支付SDK使用结束


	//-------------阿里支付SDK使用开始
	public static final String aliOpenApiDomain = "aliOpenApiDomain";//阿里支付的网关
	public static final String aliMcloudApiDomain = "aliMcloudApiDomain";//阿里 Mcloudapi 网关
	public static final String aliSignature = "aliSignature";//阿里的app key
	public static final String aliSignType = "aliSignType";//阿里的签名方式
	//-------------阿里支付SDK使用结束

	//-------------添加退款，付款码支付，撤销，下载对账文件时间配置开始
	public static final String ability_wx_refund_url = "ability_wx_refund_url";//微信退款
	/**
	 * ability_wx_micropay_url and ability_switch have no trailing note. Their text equals their
	 * names, the same as the rest of this group.
	 */
	public static final String ability_wx_micropay_url = "ability_wx_micropay_url";
	public static final String ability_switch="ability_switch";
	public static final String ability_wx_reverse_url = "ability_wx_reverse_url";//扫码撤销
	public static final String ability_pay_result_notify_url = "ability_pay_result_notify_url";

	public static final String ability_down_load_bill_url = "ability_down_load_bill_url";
	//-------------添加退款，付款码支付，撤销，下载对账文件终

	public static final String PAY_ACCESS_IP = "PAY_ACCESS_IP"; //PAY接口的IP地址
	public static final String PAY_ACCESS_PROJECT_NAME = "PAY_ACCESS_PROJECT_NAME"; //NEWPAGE接口的项目工程名称

	public static final String PAY_CONTACT_IP = "PAY_CONTACT_IP";
	public static final String PAY_CONTACT_PROJECT_NAME = "PAY_CONTACT_PROJECT_NAME";

	//-------------  银联支付相关参数【配】  start  ------------------
	/** 控制是否进行服务器证书验证 local下跳过验证, www下进行验证 */
	public static final String ACP_SDK_IF_VALIDATE_CN_NAME =  "ACP_SDK_IF_VALIDATE_CN_NAME";
	/**
	 * This and ACP_SDK_IF_VALIDATE_CN_NAME are separate keys, so each one needs its own setting.
	 */
	public static final String ACP_SDK_IF_VALIDATE_REMOTE_CERT = "ACP_SDK_IF_VALIDATE_REMOTE_CERT";
	// 因为要统一下单 所以这两个key可以根据项目来配置
	public static final String UNION_PAY_ACP_NOTIFY_URL = "UNION_PAY_ACP_NOTIFY_URL";  //银联支付后台通知
	public static final String UNION_PAY_ACP_FRONT_URL = "UNION_PAY_ACP_FRONT_URL"; //银联支付前台跳转url
	//-------------  银联支付相关参数【配】 end --------------------

	/** 前台请求地址 */
	public static final String ACP_SDK_FRONT_TRANS_URL = "ACP_SDK_FRONT_TRANS_URL";
	public static final String ACP_SDK_BACK_TRANS_URL = "ACP_SDK_BACK_TRANS_URL";
	public static final String ACP_SDK_SINGLE_QUERY_URL = "ACP_SDK_SINGLE_QUERY_URL";
	public static final String ACP_SDK_BATCH_TRANS_URL = "ACP_SDK_BATCH_TRANS_URL";
	public static final String ACP_SDK_FILE_TRANS_URL = "ACP_SDK_FILE_TRANS_URL";
	public static final String ACP_SDK_APP_TRANS_URL = "ACP_SDK_APP_TRANS_URL";
	public static final String ACP_SDK_CARD_TRANS_URL = "ACP_SDK_CARD_TRANS_URL";


	public static final String UNICODE_ALI_H5_PAY_RETURN_URL = "UNICODE_ALI_H5_PAY_RETURN_URL";

	/** 广东农商银行支付Url*/
	public static final String GD_BANK_PAY4_URL = "GD_BANK_PAY4_URL";
	/** 广东农商银行回调Url*/
	public static final String GD_BANK_PAY4__NOTIFY_URL = "GD_BANK_PAY4__NOTIFY_URL";
	/** 广东农商银行查询订单Url*/
	public static final String GD_BANK_PAY4_QUERY_ORDER_URL = "GD_BANK_PAY4_QUERY_ORDER_URL";
	/** 广东农商银行二维码商户系统准备预先订单Url*/
	public static final String GD_BANK_ALI_MINI_PROGRAM_PREPARE_ORDER_URL = "GD_BANK_ALI_MINI_PROGRAM_PREPARE_ORDER_URL";
	/** 广东农商银行二维码支付*/
	public static final String GD_BANK_ALI_MINI_PROGRAM_PAY_URL = "GD_BANK_ALI_MINI_PROGRAM_PAY_URL";


	//-------------  微信支付相关参数  start  ------------------
	public static final String WX_UNIFIED_ORDER_URL = "WX_UNIFIED_ORDER_URL";//微信统一下单接口
	/**
	 * This group's key text equals each constant name, for example "WX_MICO_PAY_URL".
	 */
	public static final String WX_MICO_PAY_URL = "WX_MICO_PAY_URL";//微信刷卡支付
	public static final String WX_ORDER_QUERY_URL = "WX_ORDER_QUERY_URL";//微信统一订单查询接口
	public static final String WX_REVERSE_URL = "WX_REVERSE_URL";//微信所有支付订单撤销接口
	public static final String WX_REFUND_URL = "WX_REFUND_URL";//微信所有退款订单撤销接口
	public static final String WX_DOWNLOAD_BILL_URL = "WX_DOWNLOAD_BILL_URL";//微信下载对账单接口
	public static final String WX_OUT_REFUND_FLAG = "WX_OUT_REFUND_FLAG";//校验单个商户退款订单状态、
	public static final String WX_OUT_REFUND_URL = "WX_OUT_REFUND_URL";//微信外部商户转账到零钱接口
	public static final String QUERY_PAY_BILL_REQUEST_CODE = "QUERY_PAY_BILL_REQUEST_CODE";
	public static final String WX_CLOSE_ORDER_URL = "WX_CLOSE_ORDER_URL"; //关闭订单

	//-------------  微信支付相关参数 end --------------------

	public static final String ceb_bill_url = "ceb.bill.url";
	public static final String wx_order_accss_url = "wx_order_accss_url";

	//对账数据库查询策略，master 只查当前库，slave只查备份库,default查master,master不存在则查slave
	public static final String bill_dataBase_strategy = "bill.dataBase.strategy";

	/**
	 * PAY_NOTIFY_CID and PAY_NOTIFY_PID are two separate keys next to the notify topic and tag
	 * keys declared earlier.
	 */
	public static final String PAY_NOTIFY_CID = "PAY_NOTIFY_CID";
	public static final String PAY_NOTIFY_PID = "PAY_NOTIFY_PID";

	/**
	 * For dotted keys like this one, the Java name swaps the dots for underscores, while the
	 * lookup text keeps the dots.
	 */
	public static final String mulitple_callback_quartz_factory_name = "mulitple.callback.quartz.factory.name";
	public static final String bill_trigger_user = "bill.trigger.user";
	public static final String bill_trigger_pwd = "bill.trigger.pwd";
	public static final String mq_enable = "mq.enable";
	/**
	 * These five strings are Quartz's own property names, the ones its StdSchedulerFactory reads,
	 * such as org.quartz.threadPool.threadCount.
	 */
	public static final String org_quartz_jobStore_class = "org.quartz.jobStore.class";
	public static final String org_quartz_jobStore_driverDelegateClass = "org.quartz.jobStore.driverDelegateClass";
	public static final String org_quartz_jobStore_useProperties = "org.quartz.jobStore.useProperties";
	public static final String org_quartz_threadPool_threadCount = "org.quartz.threadPool.threadCount";
	public static final String org_quartz_threadPool_class = "org.quartz.threadPool.class";




	public static final String protal_domain = "protal.domain";
	/**
	 * The oss.* keys mix case inside the text, for example oss.accessKeySecret next to
	 * oss.accesskey. A lookup has to match that casing exactly.
	 */
	public static final String oss_accessKeySecret = "oss.accessKeySecret";
	public static final String oss_accessUrl = "oss.accessUrl";
	public static final String oss_accesskey = "oss.accesskey";
	public static final String oss_bucketName = "oss.bucketName";
	public static final String oss_endpoint = "oss.endpoint";


	public static final String  plugin_file_type = "plugin.file.type";
	
	//mq集群配置
    public static final String mq_strategy = "mq.strategy";
    /**
     * mq.rocket.namesrvaddr and mq.sendMsgTimeoutMillis sit alongside mq.strategy and the
     * mq.enable key declared earlier. All of them are dotted lower-case text.
     */
    public static final String mq_rocket_namesrvaddr = "mq.rocket.namesrvaddr";
    public static final String mq_sendMsgTimeoutMillis = "mq.sendMsgTimeoutMillis";

	/**-------------------------中移财机通支付开始---------------------------------**/
	public static final String CNNC_CAI_QI_TONG_URL = "cnnc.caiqitong.url";//下单接口
	/**
	 * The cnnc.caiqitong.* keys share one prefix. A new key for this channel would sit under the
	 * same prefix.
	 */
	public static final String CNNC_CAI_QI_TONG_NOTIFY_URL = "cnnc.caiqitong.notify.url";//异步通知地址
	public static final String CNNC_CAI_QI_TONG_SYSTEM_ID = "cnnc.caiqitong.system.id";//系统ID
	public static final String CNNC_CAI_QI_TONG_PRIVATE_PAY_URL = "cnnc.caiqitong.private.pay.url";//对私付款接口
	/**-------------------------中移财机通支付结束---------------------------------**/


	/**-------------------------中国银联支付开始---------------------------------**/
	public static final String CHINA_PAY_PAGE_URL = "china.pay.page.url";//网页支付下单接口
	/**
	 * The china.pay.* keys are a separate family from the upper-case ACP_SDK_* and UNION_PAY_ACP_*
	 * keys declared earlier.
	 */
	public static final String CHINA_PAY_QR_URL = "china.pay.qr.url";//条码、扫码支付下单接口
	public static final String CHINA_PAY_NOTIFY_URL = "china.pay.notify.url";//支付回调异步地址
	public static final String CHINA_PAY_REFUND_URL = "china.pay.refund.url";//中国银联退款
	public static final String CHINA_PAY_REFUND_NOTIFY_URL = "china.pay.refund.notify.url";//退款异步通知地址
	public static final String CHINA_PAY_TRANS_QUERY_URL = "china.pay.trans.query.url";//中国银联查询
	public static final String CHINA_PAY_SECSS_PRIVATE_PATH = "china.pay.secss.privatePath";//私钥地址（需要是绝对路径）
	public static final String CHINA_PAY_SECSS_PRIVATE_PWD = "china.pay.secss.privatePwd";//私钥密码
	public static final String CHINA_PAY_SECSS_PUBLIC_PATH = "china.pay.secss.publicPath";//公钥地址（需要是绝对路径）
	public static final String CHINA_PAY_IS_READ_ONLINE = "china.pay.read.online";//是否读取在线证书配置：true、false
	/**-------------------------中国银联支付结束---------------------------------**/

	/**--------------------------中国工商银行支付开始-------------------**/
	public static final String ICBC_EPAY_URL = "icbc.epay.url";//下单地址
	/**
	 * The icbc.epay.* family holds URLs, an app id, an agreement code and two key settings, all
	 * under one prefix.
	 */
	public static final String ICBC_EPAY_QUERY_URL = "icbc.epay.query.url";//查询地址
	public static final String ICBC_EPAY_NOTIFY_URL = "icbc.epay.notify.url";//异步通知地址
	public static final String ICBC_EPAY_REFUND_NOTIFY_URL = "icbc.epay.refund.notify.url";//退款异步通知地址
	public static final String ICBC_EPAY_APP_ID = "icbc.epay.app.id";//工商提供的appId
	public static final String ICBC_EPAY_AGREEMENT_CODE = "icbc.epay.agreement.code";//工商提供的协议号
	public static final String ICBC_EPAY_PRIVATE_KEY = "icbc.epay.private.key";//我方私钥
	public static final String ICBC_EPAY_PUBLIC_KEY = "icbc.epay.public.key";//工商公钥
	/**--------------------------中国工商银行支付结束-------------------**/


	/**--------------------------中国银行支付开始-------------------**/
	public static final String CHINA_BANK_ORDER_PAY_URL = "china.bank.order.pay.url";//中行下单
	/**
	 * The china.bank.* keys are separate from the china.pay.* ones, so the two prefixes must not
	 * be mixed up when adding settings.
	 */
	public static final String CHINA_BANK_REAL_PAY_URL = "china.bank.real.pay.url";//中行支付
	public static final String CHINA_BANK_TICKET_URL = "china.bank.ticket.url";//中行支付取票号
	public static final String CHINA_BANK_DOWN_FILE_URL = "china.bank.down.file.url";//中行下载对账文件
	public static final String CHINA_BANK_ORDER_QUERY_URL = "china.bank.order.query.url";//中行个人订单查询
	public static final String CHINA_BANK_TRAN_QUERY_URL = "china.bank.tran.query.url";//中行企业商户订单查询
	public static final String CHINA_BANK_ORDER_PAY_CALLBACK_URL = "china.bank.order.pay.callback.url";//中行回调地址
	public static final String CHINA_BANK_MER_ID = "china.bank.mer.id";//中行商户号
	public static final String CHINA_BANK_MER_PFX = "china.bank.mer.pfx";//中行商户私钥
	public static final String CHINA_BANK_CA_CERT = "china.bank.ca.cert";//中行CA证书
	public static final String CHINA_BANK_MER_PWD = "china.bank.mer.pwd";//中行商户密码
	/**--------------------------中国银行支付结束-------------------**/

	public static final String HCX_PARTNER_ID = "hcx.partnerId";
	/**
	 * The hcx.* keys mix camelCase (hcx.partnerId) and dotted segments (hcx.client.id). Each one
	 * must be matched as written.
	 */
	public static final String HCX_PARTNER_NAME = "hcx.partnerName";
	public static final String HCX_CLIENT_ID = "hcx.client.id";
	public static final String HCX_CLIENT_SECRET = "hcx.client.secret";
	public static final String HCX_TOKEN_URL = "hcx.token.url";
	public static final String HCX_QUERY_QUOTA_URL = "hcx.query.quota.url";
	public static final String HCX_CREDIT_ISSUE_URL = "hcx.credit.issue.url";
	public static final String HCX_QUERY_STATE_URL = "hcx.query.state.url";
	public static final String HCX_CANCEL_URL = "hcx.cancel.url";
	public static final String HCX_BILL_CHECK_URL = "hcx.bill.check.url";
	public static final String HCX_FILE_DOWNLOAD_URL = "hcx.file.download.url";

	public static final String SFT_REQUEST_URL = "sft.request.url";
	/**
	 * The sft.* group holds four keys with one shared prefix.
	 */
	public static final String SFT_THIRD_SYS_ID = "sft.third.sys.id";
	public static final String SFT_MD5_KEY = "sft.md5.key";
	public static final String SFT_PUBLIC_KEY = "sft.public.key";

	public static final String WOPAY_NEW_WEB_PAY_URL = "wopay.new.web.pay.url";
	/**
	 * The wopay.new.* keys are a separate family from the wopay.mobile.* ones. For example,
	 * wopay.new.base64Cer and wopay.mobile.base64Cer are two distinct settings.
	 */
	public static final String WOPAY_NEW_NOTIFY_URL = "wopay.new.notify.url";
	public static final String WOPAY_NEW_QUERY_URL = "wopay.new.query.url";
	public static final String WOPAY_NEW_REFUND_URL = "wopay.new.refund.url";
	public static final String WOPAY_NEW_BASE64CER = "wopay.new.base64Cer";

    /**
     * Returns a new, unordered HashSet of every field's value on each call, so a caller's changes
     * to it do not reach later calls. Equal values collapse, so the set can be smaller than the
     * field count. For example, ALI_OPEN_API_DOMAIN and aliOpenApiDomain add one entry between
     * them.
     */
    static public Set<String> keySet(){
	    // Hutool maps each field name to its Field. Since every field declared here is a static
	    // String constant, each entry yields one key.
	    Map<String,Field> fieldMap = ReflectUtil.getFieldMap(PayProPropertyKeys.class);

	    Set<String> keySet = new HashSet<>();
	    // All fields are static, and reading a static field ignores the target object. The
	    // instance is passed only because the helper takes one.
	    PayProPropertyKeys obj = new PayProPropertyKeys();
	    for(Field field : fieldMap.values()){
			// The cast relies on every field being a String. Adding a field of any other type here
			// would make keySet throw ClassCastException.
			String key = (String)ReflectUtil.getFieldValue(obj,field);
			keySet.add(key);
	    }
	    return keySet;
    }
}
