/*
 * Collects the fixed codes the payment center reads and writes for orders: order types and
 * statuses, pay-type codes, parameter-name keys for each payment channel, vendor error codes,
 * notice, reconciliation, coupon and callback states, and date patterns. Each nested class is only
 * a namespace of static final constants, so nothing here holds state or needs calls in any order.
 * Most codes are Strings compared with equals, while the coupon, user-type and callback codes are
 * ints. The two static helpers test an order-type code against the OrderType constants and are the
 * place to extend when a new request or refund type is added.
 */
package com.zenronix.payment.pay.constant;

public class OrderConstant {
	/**
	 * 订单类型
	 */
	public class OrderType{
		/**
		 * Matched by isOrderTypeRequest; order types are two-digit strings, so "1" and "01" are
		 * different values.
		 */
		public static final String ORDER_REQUEST = "01";
		/**
		 * Full refund; isOrderTypeRefund also accepts ORDER_REFUND_BUFEN, so code that must single
		 * out full refunds has to compare against this constant directly.
		 */
		public static final String ORDER_REFUND = "02";
		public static final String ORDER_PAY_QUERY = "03";
		public static final String ORDER_REFUND_QUERY = "04";
		public static final String ORDER_BILL_DOWN = "05";
		//部分退款
		public static final String ORDER_REFUND_BUFEN = "06";
		//企业支付
		public static final String ENTERPRISES_PAY_ORDER = "07";
		
		/**
		 * A single digit, so it never equals any of the two-digit order-type codes above even
		 * though it sits in the same class.
		 */
		public static final String WOPAY_DOWNLOADBILL_REFUND = "1";
	}
	
	/**
	 * 判断订单类型：是否为支付确认请求
	 */
	public static boolean isOrderTypeRequest(String orderType){
		// Calling equals on the constant makes a null orderType return false instead of throwing;
		// the match is exact, so "01" gives true while "1" or " 01" give false.
		return OrderType.ORDER_REQUEST.equals(orderType);
	}
	
	/**
	 * 判断订单类型：是否为退款（全额或部分）
	 */
	public static boolean isOrderTypeRefund(String orderType){
		// A refund is either type: "02" matches the first test, "06" fails it and matches the
		// second, and "01" or null fail both and return false. A new refund variant must be added
		// here as well as to OrderType.
		return OrderType.ORDER_REFUND.equals(orderType) || OrderType.ORDER_REFUND_BUFEN.equals(orderType);
	}
	
	
	/**
	 * 订单状态
	 */
	public class orderStatus{
	    /**
	     * Each status pairs a letter for the operation (A pay, B refund, C query, E bill download,
	     * F settlement, G enterprise pay) with 00 for in progress, 10 for success and 20 for
	     * failure, so PAY_STATUS_SUCCESS is "A10" and REFUND_STATUS_FAIL is "B20".
	     */
	    public static final String PAY_STATUS_PAYING = "A00";
	    public static final String PAY_STATUS_SUCCESS = "A10";
	    public static final String PAY_STATUS_FAIL = "A20";
	    public static final String REFUND_STATUS_REFUNDIGN = "B00";
	    public static final String REFUND_STATUS_SUCCESS = "B10";
	    public static final String REFUND_STATUS_FAIL = "B20";
	    public static final String QUERY_STATUS_QUERYING = "C00";
	    public static final String QUERY_STATUS_SUCCESS = "C10";
	    public static final String QUERY_STATUS_FAIL = "C20";
	    public static final String DOWNLOAD_STATUS_DOWNING = "E00";
	    public static final String DOWNLOAD_STATUS_SUCCESS = "E10";
	    public static final String DOWNLOAD_STATUS_FAIL = "E20";
	    public static final String SETTLEMENT_STATUS_ING = "F00";
	    public static final String SETTLEMENT_STATUS_SUCCESS = "F10";
	    public static final String SETTLEMENT_STATUS_FAIL = "F20";
	    public static final String ENTERPRISES_PAY_STATUS_PAYING = "G00";
	    public static final String ENTERPRISES_PAY_STATUS_SUCCESS = "G10";
	    public static final String ENTERPRISES_PAY_STATUS_FAIL = "G20";
	}
	
	/**
	 * 微信交易类型
	 */
	public enum WxTradeType{
		/**
		 * Each constant's tradeType string equals its own name, so getTradeType() and name()
		 * return the same text, for example "JSAPI".
		 */
		JSAPI("JSAPI"),
		MWEB("MWEB"),
		APP("APP"),
		NATIVE("NATIVE");

		/**
		 * Set only by the constructor, once per constant.
		 */
		private String tradeType;

		/**
		 * Enum constructors are implicitly private; each constant passes in its own name.
		 */
		WxTradeType(String tradeType) {
			this.tradeType = tradeType;
		}

		public String getTradeType() {
			return tradeType;
		}
	}

	/**
     * 支付类型
     */
    public class payModle{
    	//WX
        public static final String PAY_TYPE_WX_BAR = "10";//微信刷卡支付
        /**
         * The WX pay types run consecutively from "10" to "16" and the ALI ones from "20" to "24";
         * they are Strings, so any range test needs parsing first, since in string order "10"
         * sorts before "9".
         */
        public static final String PAY_TYPE_WX_QR = "11";//微信二维码支付
        public static final String PAY_TYPE_WX_APP = "12"; //微信APP支付
        public static final String PAY_TYPE_WX_H5 = "13"; //微信H5支付
        public static final String PAY_TYPE_WX_JSP = "14"; //微信公众号支付
        public static final String PAY_TYPE_WX_XCX = "15"; //微信小程序支付
        public static final String PAY_TYPE_WX_QYFK = "16"; //微信企业付款
        
        //ALI
        public static final String PAY_TYPE_ALI_BAR = "20";  //支付宝刷卡支付
        public static final String PAY_TYPE_ALI_QR = "21"; //支付宝二维码支付
        public static final String PAY_TYPE_ALI_APP = "22"; //支付宝APP支付
        public static final String PAY_TYPE_ALI_H5 = "23"; //支付宝H5支付
        public static final String PAY_TYPE_ALI_WEB = "24"; //支付宝WEB支付
        
      //沃支付50
        public static final String PAY_TYPE_WO_PAY = "50";            
        //现金30
        public static final String PAY_TYPE_CASH_PAY = "30";
        //沃支付发卡53
        public static final String PAY_TYPE_WO_ISSUING= "53";
        //沃支付互联网54
        public static final String PAY_TYPE_WO_INTERNET= "54";
        //合包71
        public static final String PAY_HB_BALANCE= "71";
        //互联网集采103
        public static final String PAY_WO_COLLECTION= "103";
        
        //mispos沃pay
        public static final String MISPOS_WO_PAY = "1"; //沃pay支付
        /**
         * The MISPOS codes are the single digits "1" to "6" and collide with other sets here, for
         * example MISPOS_WO_PAY and PaymentIns.WECHAT_PAY are both "1", so the value alone does
         * not identify its set.
         */
        public static final String MISPOS_CREDIT_CARD = "2"; //信用卡支付
        public static final String MIS_POS_STAGE = "3"; //mispos分期
        public static final String MISPOS_WX_PAY = "4"; //微信支付
        public static final String MISPOS_ALIPAY_PAY = "5"; //支付宝支付
        public static final String MISPOS_CHINA_MERCHANTS = "6";//招行一网通
        
        /**
         * These three-digit codes interleave with PAY_WO_COLLECTION "103", so the 101 to 104 block
         * is shared between two groups.
         */
        public static final String WOPAY_MOBILE_PAY_H5 = "101";              //sd支付
        public static final String WOPAY_MOBILE_PAY_MINIPROGRAM = "102";    //wx小程序支付
        public static final String WOPAY_ONE_CODE_PAY = "104";    //一码付
        
        //银联
        public static final String UNION_PAY_CB = "110";   //银联
        public static final String UNION_PAY_BC= "111";    //银联企业
        

        /**
         * POS codes mix widths: "120" here and the 140 block below are three digits, while the
         * scan codes below are five digits from "30062" to "30068" plus "30223".
         */
        public static final String PAY_TYPE_POS_CARD = "120";              //POS POS
        public static final String PAY_TYPE_POS_YL_CARD = "30062";         //新大陆刷卡
        public static final String PAY_TYPE_POS_YL_XC_QR = "30063";        //新大陆扫码微信
        public static final String PAY_TYPE_POS_YL_ALI_QR = "30064";  //新大陆扫码支付宝
        public static final String PAY_TYPE_POS_YL_YL_QR = "30065";  //新大陆扫码银联
        
        /**
         * Codes 30066 to 30068 cover the same three scan targets as 30063 to 30065 (WeChat,
         * Alipay, UnionPay) but for the route named in their trailing comments, so the code must
         * be picked by route as well as by wallet.
         */
        public static final String PAY_TYPE_POS_YL_YLJH_XC_QR = "30066";  //新大陆(银联扫码) 扫码微信
        public static final String PAY_TYPE_POS_YL_YLJH_ALI_QR = "30067";  //新大陆(银联扫码) 扫码支付宝
        public static final String PAY_TYPE_POS_YL_YLJH_YSF_QR = "30068";  //新大陆(银联扫码) 扫码银联
        
        public static final String PAY_TYPE_YL_JFQ = "30223";   //银联积分圈
        
        //江汉-POS
        public static final String PAY_TYPE_POS_JH_CARD = "140";              //刷卡
        /**
         * The JH POS codes run from "140" (card) to "144"; RspConstants.JH_POS_RSP_CODE_SUCCESS
         * "00" is the success response code named for this group.
         */
        public static final String PAY_TYPE_POS_JH_XC_QR = "141";        //微信
        public static final String PAY_TYPE_POS_JH_ALI_QR = "142";  //支付宝
        public static final String PAY_TYPE_POS_JH_LZF_QR = "143";  //连知付
        public static final String PAY_TYPE_POS_JH_YL_QR = "144";  //银联

        //合包
        public static final String PAY_TYPE_HEBAO_BAR = "2035"; //微信静态码
    }
    
    /**
     * 合包参数
     */
    public class HebaoParas{
        /**
         * "mchid" is also the value of WXPayParas.WX_MCH_ID, so the key text alone does not tell a
         * HEBAO entry from a WX one.
         */
        public static final String HEBAO_MCH_ID = "mchid";
        public static final String HEBAO_MCH_KEY = "mchKey";
    }
    
    /**
	 * 微信支付参数
	 */
	public class WXPayParas{
		//微信支付相关参数(对应商户系统参数配置表中的paraName)
        public static final String WX_APP_ID = "appid";
        public static final String WX_APP_SECRET = "appsecret";
        public static final String WX_MCH_ID = "mchid";
        public static final String WX_SIGN_KEY = "signkey";
        /**
         * The stored key is "certname" although the constant is named CERT_PATH.
         */
        public static final String WX_CERT_PATH = "certname";
        public static final String WX_CERT_PASSWORD = "certpassword";
        public static final String AUTHORIZE_URL = "authorizeurl";
        /**
         * Keys are exact, case-sensitive strings with no single naming style: "appsecret" and
         * "certname" are lower case, "subMchId" is camel case and "applets_appid" or "mch_appid"
         * use underscores.
         */
        public static final String SUB_MCH_ID = "subMchId";
        //微信小程序
        public static final String WX_APPLETS_APP_ID = "applets_appid";
        //微信扫码appid
        public static final String WX_NATIVE_APP_ID = "native_appid";
        public static final String WX_MCH_APP_ID = "mch_appid";
	}

	/**
	 * 银联支付参数
	 */
	public class YLPayParas{
		//银联支付相关参数(对应商户系统参数配置表中的paraName)
        public static final String MSG_SRC = "msgSrc";
        /**
         * MID "Mid" and TID "Tid" are capitalised, unlike "mid" and "tid" in UnionPayCBParas;
         * String comparison is case-sensitive, so the two classes address different keys.
         */
        public static final String KEY = "key";
        public static final String INST_MID = "instMid";
        public static final String MID = "Mid";
        public static final String TID = "Tid";
	}
	
	/**
	 * id前标志
	 */
	public class IdHeadFlag{
		//支付单号前标志
        public static final String PAY_ORDER_ID_HEAD_FLAG = "CQPAY";
	}
	
	/**
	 * 微信错误code和msg
	 */
	public class WXRspErrCode{
		//系统错误
		public static final String SYSTEME_RROR="SYSTEMERROR";
		//请求参数错误
	    public static final String PARAM_ERROR="PARAM_ERROR";
	    //订单已支付
	    public static final String ORDER_PAID="ORDERPAID";
	    //商户无权限
	    public static final String NO_AUTH="NOAUTH";
	    //授权码已过期
	    public static final String AUTH_CODE_EXPIRE="AUTHCODEEXPIRE";
	    //余额不足
	    public static final String NOT_ENOUGH="NOTENOUGH";
	    //暂不支持该类型的卡
	    public static final String NOT_SUPORT_CARD="NOTSUPORTCARD";
	    //订单已关闭
	    public static final String ORDER_CLOSED="ORDERCLOSED";
	    //订单已撤销
	    public static final String ORDER_REVERSED="ORDERREVERSED";
	    //银行系统异常
	    public static final String BANK_ERROR="BANKERROR";
	    //用户支付中
	    public static final String USER_PAYING="USERPAYING";
	    //订单未支付
	    public static final String USER_NOTPAY="NOTPAY";
	    //授权码参数错误
	    public static final String AUTH_CODE_ERROR="AUTH_CODE_ERROR";
	    //授权码异常
	    public static final String AUTH_CODE_INVALID="AUTH_CODE_INVALID";
	    //XML格式错误
	    public static final String XML_FORMAT_ERROR="XML_FORMAT_ERROR";
	    //请使用post方法
	    public static final String REQUIRE_POST_METHOD="REQUIRE_POST_METHOD";
	    //签名错误
	    public static final String SIGN_ERROR="SIGNERROR";
	    //缺少参数
	    public static final String LACK_PARAMS="LACK_PARAMS";
	    //参数中有非utf8字符
	    public static final String NOT_UTF8="NOT_UTF8";
	    //买家账号有误
	    public static final String BUYER_MISMATCH="BUYER_MISMATCH";
	    //appid不存在
	    public static final String APPID_NOT_EXIST="APPID_NOT_EXIST";
	    //商户号不存在
	    public static final String MCHID_NOT_EXIST="MCHID_NOT_EXIST";
	    //订单号重复
	    public static final String OUT_TRADE_NO_USED="OUT_TRADE_NO_USED";
	    //appid和mch_id不匹配
	    public static final String APPID_MCHID_NOT_MATCH="APPID_MCHID_NOT_MATCH";
	    //回话过期或sign_type签名类型错误
	    public static final String INVALID_REQUEST="INVALID_REQUEST";
	    //订单不符合阿里规定,重新下单
	    public static final String TRADE_ERROR="TRADE_ERROR";
	}
		
	/**
	 * 阿里支付参数
	 */
	public class ALIPayParas{
		//支付宝支付相关参数(对应商户系统参数配置表中的paraName)
        public static final String ALI_APP_ID = "appid";
        /**
         * ALI_APP_ID has the same text "appid" as WXPayParas.WX_APP_ID, and "publicKey" and
         * "privateKey" recur in WoPayMobilePayParas.
         */
        public static final String ALI_PUBLICK = "publicKey";
        public static final String ALI_PRIVATE = "privateKey";
	}
	
	/**
	 * 电子卡券参数
	 */
	public class ElectronCouponsParas{
		//电子卡券相关参数(对应商户系统参数配置表中的paraName)
        public static final String MERCHANT_ID = "merchantId";
        public static final String BSUI_SYSTEM = "bsuiSystem";
	}
	
	/**
	 * 能力开关
	 */
	public class AbilitySwitch{
		//老接口
		public static final String NOT_USE_ABILITY = "0";
		//新接口
		public static final String USE_ABILITY = "1";
	}
	
	/**
	 * 支付状态
	 */
	public class PayStatus{
		//支付成功
		public static final String PAY_SUCCESS = "SUCCESS";
		//支付中
		public static final String PAY_PAYING = "PAYING";
		//支付失败
		public static final String PAY_FAIL = "FAIL";  
		//支付完成
		public static final String  PAY_FINISH  = "FINISH";  
	}
	
	/**
	 * 退款状态
	 */
	public class refundStatus{
		//退款成功
		public static final String REFUND_SUCCESS = "SUCCESS";
		//退款中
		public static final String REFUND_PAYING = "PAYING";
		//退款失败
		public static final String REFUND_FAIL = "FAIL";  
		//退款确认
		public static final String  REFUND_CONFIRM  = "CONFIRM";  
		//退款完成
		public static final String REFUND_FINISH = "FINISH";  
	}
	/**
	 * 沃支付参数
	 */
	public class WoPayInternetParas{
		//沃支付相关参数(对应商户系统参数配置表中的paraName)
        public static final String MER_NO = "merNo";
        public static final String MER_KEY = "merKey";
        public static final String MER_SIGN_DIR="merSignDir";
        public static final String MER_SIGN_KEY="merSignKey";
        
	}
	
	/**
	 * 沃支付参数
	 */
	public class WoPayMobilePayParas{
		//沃支付相关参数(对应商户系统参数配置表中的paraName)
        public static final String PRIVATE_KEY = "privateKey";
        public static final String PUBLIC_KEY = "publicKey";
        /**
         * Same "merchantId" text as ElectronCouponsParas.MERCHANT_ID.
         */
        public static final String MERCHANT_ID = "merchantId";
	}	
	/**
	 * 银联CB参数
	 */
	public class UnionPayCBParas{
        /**
         * Lower-case "mid" and "tid" here versus "Mid" and "Tid" in YLPayParas, while "msgSrc" and
         * "instMid" match exactly between the two classes.
         */
        public static final String MSGSRC = "msgSrc";
        public static final String MSGSRCID = "msgSrcId";
        public static final String MID = "mid";
        public static final String TID = "tid";
        public static final String INSTMID = "instMid";
        public static final String SECRET = "secret";
	}
	
	/**
	 * 支付结果通知
	 */
	public class PayNoticeResult{
		//支付通知结果：成功
		public static final String PAY_NOTICE_YES = "0";
		//支付通知结果：失败
		public static final String PAY_NOTICE_NO = "1";
	}
	
	/**
	 * 对账状态
	 */
	public class PayBillStatus{
		//生成对账
		public static final String GENERATE = "0";
		//完全对账
		public static final String RECONCILIATION = "1";
		//金额不一致
		public static final String AMOUNT_DIFFERENCE = "2";
		//对方缺少订单
		public static final String MISSING_ORDER = "3";
		//多出对方订单
		public static final String EXCESS_ORDERS = "4";
	}
	
	/**
	 * 对账单文件名
	 */
	public class BillFileName{
		//中心对账批次号
		public static final String BILL_FILE_NAME_CENTER = "_payCenter_checkBillFile_";
		//对账单文件后缀
		public static final String BILL_FILE_NAME_END = "0001_RSP";
	}
	
	/**
	 * 请求途径
	 */
	public class ReqWay{
		//PC在线支付
		public static final String PC_ONLINE = "1";
		//APP支付
		public static final String APP_PAY = "2";
		//H5支付
		public static final String H5_PAY = "3";
		//JSP支付(公众号支付)
		public static final String JSP_PAY = "4";
		//微信小程序支付
		public static final String WECHAT_APPLETS = "5";
		//PC线下扫码支付
		public static final String PC_OFFLINE = "6";
		//微信企业支付
		public static final String WECHAT_ENTERPRISE_PAY = "7";
	}
	
	/**
	 * 券使用类型
	 */
	public class CouponUseType{
		//面向用户的定向优惠:按用户订单优惠
		public static final int USER_ORDER = 1;
		//面向商品的定向优惠:按商品优惠
		public static final int USER_GOODS = 2;
	}
	
	/**
	 * 券核销状态
	 */
	public class VfState{
		//未核销
		public static final int UNVERIFIED = 0;
		//已核销
		public static final int VERIFIED = 1;
		//已过期
		public static final int EXPIRED = 2;
	}	
	
	/**
	 * 券核销流水状态：1.核销通过，2.核销失败，3.券已过期
	 */
	public class VfLogState{
		//核销通过
		public static final int PASS = 1;
		//核销失败
		public static final int FAIL = 2;
		//券已过期
		public static final int EXPIRED = 3;				
	}
	
	
	/**
	 * 渠道用户类型
	 */
	public class UserType{
		//微信
		public static final int WE_CHAT = 1;
		//支付宝
		public static final int ALI_PAY = 2;		
		//沃支付
		public static final int WO_PAY = 3;		
		//其他
		public static final int OTHER = 99;
	}

	/**
	 * 回调方式：1.MQ，2.记账权能力号，3.HTTP
	 */
	public class CallType{
		//MQ方式
		public static final int NOTIFY_MQ = 1;
		//记账权能力号
		public static final int NOTIFY_ABILITY = 2;
		//HTTP方式
		public static final int NOTIFY_HTPP = 3;
	}
	
	/**
	 * MisPOS支付状态
	 */
	public class MisposPayStatus{
		//支付成功
		public static final String MISPOS_PAYMENT_SUCCESS = "00";
		//支付失败
	    public static final String MISPOS_PAYMENT_FAIL = "01";
	    //支付超时
	    public static final String MISPOS_PAYMENT_TIMEOUT = "02";
	}
	
	/**
	 * MisPOS支付类型
	 */
	public class MisposPayType{
		//消费
		public static final String MISPOS_PAY_TYPE_CONSUME = "Consume";
		//撤销（当天）
		public static final String MISPOS_PAY_TYPE_CANCEL = "Cancel";
	    //查询
	    public static final String MISPOS_PAY_TYPE_SEARCH = "Search";
	    //冲正（会冲正已退款）
	    public static final String MISPOS_PAY_TYPE_REVERSAL = "Reversal";
	}
	
	/**
	 * MisPOS支付参数配置
	 */
	public class MisposPayParams{
		//配置key
		public static final String MISPOS_PAY_PARAMS = "busiSys";
	}
	
	/**
	 * 账单标志:0.否，1.是
	 */
	public class BillFlag{
		/**
		 * Flags are the strings "0" and "1", not booleans or ints, so compare them with equals.
		 */
		public static final String NO = "0";
		public static final String YES = "1";
	}
	
	/**
	 * 排序
	 */
	public class OrderSort{
		/**
		 * Private, so only code inside OrderConstant can read it.
		 */
		private static final int FIRST = 1;
	}
	
	/**
	 * 退款标志:0.不选择退款，1.自动退款，2.人工复核，3.冲正
	 */
	public class RefundFlag{
		public static final String NO_CHOOSE = "0";
		public static final String AUTO = "1";
		public static final String MANUALLY = "2";
		/**
		 * RESERVE carries "3", the reversal value listed in the class comment; it is a different
		 * code from MisposPayType.MISPOS_PAY_TYPE_REVERSAL, which is the text "Reversal".
		 */
		public static final String RESERVE = "3";
	}
	
	/**
	 * 支付出口参数
	 */
	public class PaymentIns{
		//沃Pay支付参数
		public static final String WOPAY_MOBILE = "10";
		//支付宝支付参数
        public static final String ALIPAY = "2";
        //微信支付参数
        public static final String WECHAT_PAY = "1";
	}
	
	/**
	 * 主从节点选择:0.主节点，1.从节点
	 */
	public class SequenceChoose{
		//主节点：雪花算法
		public static final String XUE_HUA = "0";
		//从节点：普通模式
		public static final String ORDINARY = "1";
	}
	/**
	 * 微信退款请求参数，退款资金来源，仅针对老资金流退款，不传此参数使用未结算资金退款，目前仅针对非银行卡退款有效，可选值：
        REFUND_SOURCE_UNSETTLED_FUNDS---未结算资金退款（默认使用未结算资金退款）
        REFUND_SOURCE_RECHARGE_FUNDS---可用余额退款
	 */
	public class WxRefundAccount{
		//可用余额退款
		public static final String REFUND_SOURCE_RECHARGE_FUNDS = "REFUND_SOURCE_RECHARGE_FUNDS";
		//未结算资金退款
		public static final String REFUND_SOURCE_UNSETTLED_FUNDS = "REFUND_SOURCE_UNSETTLED_FUNDS";
	}
	
	/**
	 * 对账单查询的类型
	 */
	public class queryType{
		//支付订单
		public static final String QUERY_TYPE_PAY = "A";
		//退款订单
		public static final String QUERY_TYPE_REFUND = "B";
	}
	
	/**
	 * 日期格式
	 */
	public class dateFormat {
		//24小时格式
		public static final String dateFormat24 = "yyyy-MM-dd HH:mm:ss";
		//12小时格式
		public static final String dateFormat12 = "yyyy-MM-dd hh:mm:ss";
	}

}
