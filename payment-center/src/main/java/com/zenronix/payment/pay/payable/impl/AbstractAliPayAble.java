/*
 * Abstract base that maps Alipay trade operations onto the PayAble interface: refund, status
 * query, trade close and payment-notification handling. Refund, query and close each validate the
 * request and read the gateway address from the injected PayPropertiesVo. They then build a fresh
 * DefaultAlipayClient from the appid, privateKey and publicKey in the request's paraMap and send a
 * JSON bizContent keyed by out_trade_no. Results come back as response codes: 0000 on success, a
 * 212xxx or 8888 code on validation or gateway failure. A missing gateway address or an
 * AlipayApiException is thrown as BusinessException. Callback handling instead verifies the
 * notification's RSA signature against a public key looked up through PayProGetParamsBusiService
 * by pay order id.
 */
package com.zenronix.payment.pay.payable.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.api.AlipayApiException;
import com.alipay.api.AlipayClient;
import com.alipay.api.DefaultAlipayClient;
import com.alipay.api.request.AlipayTradeCloseRequest;
import com.alipay.api.request.AlipayTradeQueryRequest;
import com.alipay.api.request.AlipayTradeRefundRequest;
import com.alipay.api.response.AlipayTradeCloseResponse;
import com.alipay.api.response.AlipayTradeQueryResponse;
import com.alipay.api.response.AlipayTradeRefundResponse;
import com.zenronix.payment.pay.ali.common.Configs;
import com.zenronix.payment.pay.busi.PayProGetParamsBusiService;
import com.zenronix.payment.pay.busi.bo.PayAbleAliPayNotifyDataBean;
import com.zenronix.payment.pay.busi.bo.PayAbleCallBackReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleCallBackRspBo;
import com.zenronix.payment.pay.busi.bo.PayAbleQryPayStatusReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleQryPayStatusRspBo;
import com.zenronix.payment.pay.busi.bo.PayAbleRefundReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleRefundRspBo;
import com.zenronix.payment.pay.busi.bo.PayCloseTradeReqBO;
import com.zenronix.payment.pay.busi.bo.PayCloseTradeRspBO;
import com.zenronix.payment.pay.busi.bo.PayProGetParamsBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProGetParamsBusiRspBo;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.constant.PayProConstants;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.payable.api.PayAble;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

/**
 * 支付宝支付抽象类
 */
public abstract class  AbstractAliPayAble implements PayAble {

    private static final Logger LOG = LoggerFactory.getLogger(AbstractAliPayAble.class);

    /**
     * Supplies aliOpenApiDomain, the gateway address every outgoing call needs; it is read again
     * on each call.
     */
    @Autowired
    private PayPropertiesVo payPropertiesVo;

    /**
     * Used only by signatureValidation, to load the stored channel parameters, notably the
     * verification public key, for a pay order id.
     */
    @Autowired
    private PayProGetParamsBusiService payProGetParamsBusiService;

    /**
     * Reason sent to Alipay and set on the result when the caller gives none.
     */
    private static final String NORMAL_REFUND_DESC = "正常退款";

    /**
     * Refunds by payOrderId: validateRefundArg must pass first, else 212010 with its message. The
     * refundFee is converted with MoneyUtils.fenToYuan and sent with out_request_no set to
     * refundOrderId. On a success response the request fields are copied onto the result, and the
     * Alipay trade number and refund time are added; a non-success response yields 212010 with
     * Alipay's sub-message.
     */
    @Override
    public PayAbleRefundRspBo dealRefund(PayAbleRefundReqBo reqBo) {
    	
    	PayAbleRefundRspBo retBo = new PayAbleRefundRspBo();
    	
    	String validateArgStr = validateRefundArg(reqBo);
    	if(!StringUtils.isEmpty(validateArgStr)){
    		retBo.setRespCode("212010");
        	retBo.setRespDesc("入参校验失败：" + validateArgStr);
        	return retBo;
    	}
    	
    	// 获取支付宝访问地址
    	String aliOpenApiDomain = payPropertiesVo.getAliOpenApiDomain();
    	// Checked after argument validation, so bad input comes back as a response code while a
    	// missing gateway setting is thrown as 216011.
    	if(StringUtils.isEmpty(aliOpenApiDomain)){
    		LOG.error("支付宝请求地址(aliOpenApiDomain)未配置");
    		throw new BusinessException("216011","支付宝请求地址(aliOpenApiDomain)未配置");
    	}
    	// 从入参中获取支付所需参数
    	Map<String, String> paraMap = reqBo.getParaMap();
    	String appId = paraMap.get("appid");
    	String privateKey = paraMap.get("privateKey");
    	String publicKey = paraMap.get("publicKey");
    	
    	// A new client per call, built from the request's own credentials, so each configuration
    	// carried in paraMap signs its own requests; format, charset and the RSA2 sign type are
    	// fixed.
    	AlipayClient alipayClient = new DefaultAlipayClient(aliOpenApiDomain, appId, privateKey, "json", "UTF-8", publicKey, "RSA2");
    	AlipayTradeRefundRequest request = new AlipayTradeRefundRequest();
    	// LinkedHashMap keeps insertion order, so the JSON bizContent lists the fields in the
    	// order they are put below.
    	Map<String, String> dataMap = new LinkedHashMap<String, String>();
    	dataMap.put("out_trade_no", reqBo.getPayOrderId());
    	dataMap.put("refund_amount", MoneyUtils.fenToYuan(reqBo.getRefundFee()).toString());
    	dataMap.put("refund_reason",
    			StringUtils.isEmpty(reqBo.getRefundReason())? NORMAL_REFUND_DESC : reqBo.getRefundReason() );
    	dataMap.put("out_request_no", reqBo.getRefundOrderId());
    	request.setBizContent(JSON.toJSONString(dataMap));
		try {
			AlipayTradeRefundResponse response = alipayClient.execute(request);
	    	if(response.isSuccess()){
	    		// Copies same-named properties from the request, so the default reason must be
	    		// applied after this copy or an empty request reason would overwrite it.
	    		BeanUtils.copyProperties(reqBo, retBo);
	    		// 默认退款原因
	    		if(StringUtils.isEmpty(retBo.getRefundReason())){
	    			retBo.setRefundReason(NORMAL_REFUND_DESC);
	    		}
	    		retBo.setRefundTransId(response.getTradeNo());
	    		
	    		// Renders the gateway's refund time as a 14-digit yyyyMMddHHmmss string, the
	    		// format every time field in this class uses.
	    		String tradeTime = new DateTime(response.getGmtRefundPay()).toString("yyyyMMddHHmmss");
	    		retBo.setTradeTime(tradeTime);
	    		retBo.setRespCode("0000");
	    		retBo.setRespDesc("支付宝退款成功");
	    		return retBo;
	    	}else{
	    		LOG.error("调用支付宝退款接口失败：" + response.getSubMsg());
	    		retBo.setRespCode("212010");
	    		retBo.setRespDesc("调用支付宝退款接口失败："+response.getSubMsg());
	    		return retBo;
	    	}
		} catch (AlipayApiException e) {
			// SDK transport or signing failures leave as a thrown BusinessException 216011 rather
			// than as a response code.
			LOG.error("调用支付宝退款异常：" + e);
			throw new BusinessException("216011","调用支付宝退款异常：" + e,e);
		}
    	
    }

	/**
	 * Queries Alipay by out_trade_no. Validation failures and non-success responses both return
	 * 212008; a success response is mapped by sortQryStatusRetBo, which decides the pay status.
	 */
	@Override
	public PayAbleQryPayStatusRspBo qryPayStatus(PayAbleQryPayStatusReqBo reqBo) {
		
		PayAbleQryPayStatusRspBo retBo = new PayAbleQryPayStatusRspBo();
    	
    	String validateArgStr = validateQryArg(reqBo);
    	if(!StringUtils.isEmpty(validateArgStr)){
    		retBo.setRespCode("212008");
        	retBo.setRespDesc("入参校验失败：" + validateArgStr);
        	return retBo;
    	}
    	
    	// 获取支付宝访问地址
    	String aliOpenApiDomain = payPropertiesVo.getAliOpenApiDomain();
    	LOG.info("调用支付宝接口的地址（查状态）："+aliOpenApiDomain);
    	if(StringUtils.isEmpty(aliOpenApiDomain)){
    		LOG.error("支付宝请求地址(aliOpenApiDomain)未配置");
    		// Same setting check as dealRefund, but thrown with 216010.
    		throw new BusinessException("216010","支付宝请求地址(aliOpenApiDomain)未配置");
    	}
    	// 从入参中获取支付所需参数
    	Map<String, String> paraMap = reqBo.getParaMap();
    	String appId = paraMap.get("appid");
    	String privateKey = paraMap.get("privateKey");
    	String publicKey = paraMap.get("publicKey");
    	
    	AlipayClient alipayClient = new DefaultAlipayClient(aliOpenApiDomain, appId, privateKey, "json", "UTF-8", publicKey, "RSA2");
    	AlipayTradeQueryRequest request = new AlipayTradeQueryRequest();
    	Map<String, String> dataMap = new LinkedHashMap<String, String>();
    	dataMap.put("out_trade_no", reqBo.getPayOrderId());
    	request.setBizContent(JSON.toJSONString(dataMap));
    	try {
    		AlipayTradeQueryResponse response = alipayClient.execute(request);
    		LOG.info("支付宝查询出参为："+JSON.toJSONString(response));
	    	if(response.isSuccess()){
	    		sortQryStatusRetBo(reqBo, retBo, response);
	    		return retBo;
	    	}else{
	    		retBo.setRespCode("212008");
	    		retBo.setRespDesc("调用支付宝查询接口返回失败："+response.getSubMsg());
	    		return retBo;
	    	}
		} catch (AlipayApiException e) {
			LOG.error("调用支付宝查询接口异常：" + e);
			// Thrown with 216007, distinct from the 216010 configuration error above.
			throw new BusinessException("216007","调用支付宝查询接口异常：" + e,e);
		}
	}


	/**
	 * Handles a payment notification whose raw JSON is in reqData. Checks run in order and each
	 * failure returns 212053: non-empty reqData, a non-empty out_trade_no after mapping onto
	 * PayAbleAliPayNotifyDataBean, a valid signature, and a parsable gmt_payment. Only then are
	 * trade time, pay order id and the Alipay trade number set with 0000.
	 */
	@Override
	public PayAbleCallBackRspBo dealCallBack(PayAbleCallBackReqBo reqBo) {
		
		LOG.info("进入支付宝支付结果回调处理方法："+reqBo);
		PayAbleCallBackRspBo retBo = new PayAbleCallBackRspBo();
		
		if(StringUtils.isEmpty(reqBo.getReqData())){
			LOG.error("支付宝回调处理方法入参校验失败：参数'reqData'不能为空");
			retBo.setRespCode("212053");
			retBo.setRespDesc("支付宝回调处理方法入参校验失败：参数'reqData'不能为空");
			return retBo;
		}
		// 转化参数对象
		JSONObject reqDataJson = JSONObject.parseObject(reqBo.getReqData());
		PayAbleAliPayNotifyDataBean notifyDataBean =
				JSONObject.toJavaObject(reqDataJson, PayAbleAliPayNotifyDataBean.class);
		LOG.info("将报文字符串转为对象："+notifyDataBean);
		// Treated as a failed conversion; the id is also needed because the verification key is
		// looked up by it.
		if(StringUtils.isEmpty(notifyDataBean.getOut_trade_no())){
			LOG.error("将报文转换为对象失败");
			retBo.setRespCode("212053");
			retBo.setRespDesc("将报文转换为对象失败");
			return retBo;
		}
		String payOrderId = notifyDataBean.getOut_trade_no();
		
		// 校验签名是否正确
		boolean isSuccess;
		try {
			// The notification carries no contract id, hence null; exceptions from key decoding or
			// verification are caught here and returned as 212053, not thrown.
			isSuccess = signatureValidation(reqBo, payOrderId, null);
		} catch (Exception e) {
			LOG.error("校验签名异常："+e.getMessage());
			retBo.setRespCode("212053");
			retBo.setRespDesc("校验签名异常："+e.getMessage());
			return retBo;
		}
		if(!isSuccess){
			LOG.error("校验签名失败");
			retBo.setRespCode("212053");
			retBo.setRespDesc("校验签名失败");
			return retBo;
		}
		//支付宝传过来的用户付款时间
		String tradeTime = notifyDataBean.getGmt_payment();
		
		try {
			// 将用户付款时间的格式由  yyyy-MM-dd HH:mm:ss  改为   yyyyMMddHHmmss
			tradeTime = new DateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(tradeTime)).toString("yyyyMMddHHmmss");
		} catch (ParseException e) {
			// A gmt_payment not matching yyyy-MM-dd HH:mm:ss fails the whole callback even though
			// the signature was already verified.
			LOG.error("转换时间格式异常："+e);
			retBo.setRespCode("212053");
			retBo.setRespDesc("支付宝处理回调异常："+e.getMessage());
			return retBo;
		}
		retBo.setTradeTime(tradeTime);
		retBo.setPayOrderId(payOrderId);
		// 支付宝交易号
		retBo.setPayNotifyTransId(notifyDataBean.getTrade_no());
		retBo.setRespCode("0000");
		retBo.setRespDesc("成功");
		
		return retBo;
	}
    
    /**
     * 关闭交易接口
     */
    @Override
    public PayCloseTradeRspBO dealCloseTrade(PayCloseTradeReqBO reqBO) {
        // Starts as failure (8888), so the validation early return below hands back this preset
        // response without the validation message.
        PayCloseTradeRspBO rspBO = new PayCloseTradeRspBO();
        rspBO.setRespCode("8888");
        rspBO.setRespDesc("失败");
        //1.校验入参
        String validateCloseArg = validateCloseArg(reqBO);
        if (!StringUtils.isEmpty(validateCloseArg)) {
            return rspBO;
        }
        //2.获取支付宝地址
        String aliOpenApiDomain = payPropertiesVo.getAliOpenApiDomain();
        LOG.info("调用支付宝接口的地址（关闭订单）：" + aliOpenApiDomain);
        if (StringUtils.isEmpty(aliOpenApiDomain)) {
            LOG.error("支付宝请求地址(aliOpenApiDomain)未配置");
            throw new BusinessException("216010",
                    "支付宝请求地址(aliOpenApiDomain)未配置");
        }
        //3.构造客户端
        Map<String, String> paraMap = reqBO.getParaMap();
        String appId = paraMap.get("appid");
        String privateKey = paraMap.get("privateKey");
        String publicKey = paraMap.get("publicKey");
        AlipayClient alipayClient = new DefaultAlipayClient(aliOpenApiDomain,
                appId, privateKey, "json", "UTF-8",
                publicKey, "RSA2");
        AlipayTradeCloseRequest request = new AlipayTradeCloseRequest();
        //4.构造参数
        Map<String, String> dataMap = new LinkedHashMap<>();
        dataMap.put("out_trade_no", reqBO.getPayOrderId());
        request.setBizContent(JSON.toJSONString(dataMap));
        //5.关闭订单
        try {
            AlipayTradeCloseResponse response = alipayClient.execute(request);
            LOG.info("支付宝关闭订单接口出参为：" + JSON.toJSONString(response));
            // Any non-success close response becomes 8888 without Alipay's sub-message, unlike
            // refund and query.
            if (response.isSuccess()) {
                rspBO.setRespCode("0000");
                rspBO.setRespDesc("成功");
            } else {
                rspBO.setRespCode("8888");
                rspBO.setRespDesc("失败");
            }
            return rspBO;
        } catch (AlipayApiException e) {
            LOG.error("调用支付关闭订单接口异常：" + e);
            // Thrown with 219002.
            throw new BusinessException("219002",
                    "调用支付关闭订单接口异常：" + e, e);
        }
    }

    /**
     * 验签（支付宝回调）
     * @param reqBo
     * @param payCenterId 支付中心生成的支付流水
     * @param contractId 合同编码（支付宝回调中未返回，传null即可）
     * @return
     * @throws Exception 
     */
    public Boolean signatureValidation(PayAbleCallBackReqBo reqBo,String payCenterId,String contractId) throws Exception{
    	// Rebuilds the content Alipay signed from the notification fields and checks it against
    	// the stored public key for the order.
    	LOG.info("开始校验签名");
    	
    	// 获取支付参数  主要是为了取支付宝返回的公钥
    	PayProGetParamsBusiReqBo getParamsBusiReqBo = new PayProGetParamsBusiReqBo();
    	getParamsBusiReqBo.setPayOrderId(payCenterId);
    	getParamsBusiReqBo.setContractId(contractId);
    	PayProGetParamsBusiRspBo getParamsBusiRspBo = payProGetParamsBusiService.getParamMap(getParamsBusiReqBo);
    	// A non-0000 lookup returns false, which dealCallBack reports as a signature failure
    	// rather than a lookup error.
    	if(!"0000".equals(getParamsBusiRspBo.getRespCode())){
    		LOG.error("获取支付机构参数map失败："+getParamsBusiRspBo.getRespDesc());
    		return false;
    	}
    
    	// 获取回调报文中的信息
    	JSONObject reqDataJson = JSONObject.parseObject(reqBo.getReqData());
    	String charset = reqDataJson.getString("charset");
    	String sign = reqDataJson.getString("sign");
    	
    	// 将sign和sign_type排除
    	reqDataJson.remove("sign");
    	reqDataJson.remove("sign_type");
    	
    	StringBuilder content = new StringBuilder();
    	// 将key排序 并按照规定拼接
    	List<String> keys = new ArrayList<String>(reqDataJson.keySet());
        // Keys sorted in ascending String order, then joined as key=value with &; e.g. fields b=2,
        // a=1, sign=x give a=1&b=2.
        Collections.sort(keys);
    	for (String key : keys) {
    		String value = reqDataJson.getString(key);
			content.append(content.length() == 0?"":"&").append(key).append("=").append(value);
		}
    	LOG.info("排序后的参数为："+content.toString());
    	
    	KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        // The key comes from the stored parameters for this order, not from the notification, as
        // Base64 of an X.509-encoded RSA key.
        byte[] encodeKey = Base64.decodeBase64(getParamsBusiRspBo.getParamMap().get("publicKey"));
 
        PublicKey publicKey = keyFactory.generatePublic(new X509EncodedKeySpec(encodeKey));
        // The algorithm name comes from Configs and must match the one the notification was signed
        // with.
        Signature signature = Signature.getInstance(Configs.getDecodSingTypeInstance());
        
        signature.initVerify(publicKey);
        // Content bytes are taken in the charset the notification itself declares.
        signature.update(content.toString().getBytes(charset));
 
        // The sign field is Base64-decoded before verifying; true means the rebuilt content
        // matches the signature.
        return signature.verify(Base64.decodeBase64(sign));
    	
    }
    
    /**
     * 整理查询状态信息数据
     * @param reqBo
     * @param retBo
     * @param response
     */
    public void sortQryStatusRetBo(PayAbleQryPayStatusReqBo reqBo,PayAbleQryPayStatusRspBo retBo,AlipayTradeQueryResponse response){
		// Sets 0000 before looking at the status, so only the default branch turns a successful
		// query into 212008.
		retBo.setOrderId(reqBo.getOrderId());
		retBo.setPayOrderId(reqBo.getPayOrderId());
		retBo.setRespCode("0000");
		retBo.setRespDesc("查询成功");
		String tradeStatus = response.getTradeStatus();
		// Enum.valueOf throws IllegalArgumentException for a name that is not an AliPayTradeStatus
		// constant, so such a status leaves qryPayStatus as an exception rather than reaching the
		// default branch.
		PayProConstants.AliPayTradeStatus aliPayTradeStatus =
				PayProConstants.AliPayTradeStatus.valueOf(tradeStatus);
		switch (aliPayTradeStatus) {
		case TRADE_SUCCESS:// 支付成功
			// 支付宝传过来的支付时间/用户付款时间
			retBo.setTradeTime(new DateTime(response.getSendPayDate()).toString("yyyyMMddHHmmss"));
			// 支付宝交易号
			retBo.setPayNotifyTransId(response.getTradeNo());
			// 支付金额 （支付宝返回的是元）
			retBo.setRealFee(MoneyUtils.yuanToFen(response.getTotalAmount()).longValue());
			// realFee is thus in fen, the same unit dealRefund takes in refundFee.
			retBo.setPayStatus("SUCCESS");
			retBo.setPayStatusMsg("支付成功(alipay)");
			break;
		case TRADE_CLOSED:// 交易关闭
			retBo.setPayStatus("FAIL");
			retBo.setPayStatusMsg("订单已关闭(alipay)");
			break;
		case WAIT_BUYER_PAY:// 等待用户付款
			retBo.setPayStatus("PAYING");
			retBo.setPayStatusMsg("用户支付中(alipay)");
			break;
		case TRADE_FINISHED:// 交易结束，且不可退款
			// Unlike TRADE_SUCCESS, pay date and amount are copied only when present; both
			// statuses map to SUCCESS.
			if(!StringUtils.isEmpty(response.getSendPayDate())){
				retBo.setTradeTime(new DateTime(response.getSendPayDate()).toString("yyyyMMddHHmmss"));
			}
			if(!StringUtils.isEmpty(response.getTotalAmount())){
				retBo.setRealFee(MoneyUtils.yuanToFen(response.getTotalAmount()).longValue());
			}
			retBo.setPayNotifyTransId(response.getTradeNo());
			retBo.setPayStatus("SUCCESS");
			retBo.setPayStatusMsg("支付已完成(alipay)");
			break;
		// Reached for any AliPayTradeStatus constant other than the four above.
		default:// 支付宝返回状态码不在上列中：未知状态
			retBo.setRespCode("212008");
			retBo.setRespDesc("支付宝返回未知状态值");
			retBo.setPayStatus("FAIL");
			break;
		}
	}
    
    
    /**
     * 校验支付宝支付查询方法入参
     * @param reqBo
     * @return
     */
    public String validateQryArg(PayAbleQryPayStatusReqBo reqBo){
    	
    	// Returns the first failure message, or null when the request is usable; callers treat any
    	// non-empty string as failure.
    	if(reqBo == null){
    		return "入参对象不能为空";
    	}
    	// Spring's StringUtils.isEmpty(Object) is true only for null or an empty string, so a
    	// non-null empty map passes here and validateMap then reports the missing appid.
    	if(StringUtils.isEmpty(reqBo.getParaMap())){
    		return "入参对象属性paraMap不能为空";
    	}
    	if(StringUtils.isEmpty(reqBo.getPayOrderId())){
    		return "入参对象属性payOrderId不能为空";
    	}
    	
    	// 校验paramap
    	String validateMap = validateMap(reqBo.getParaMap());
    	if(!StringUtils.isEmpty(validateMap)){
    		return validateMap;
    	}
    	
    	return null;
    }
    

    /**
     * Checks payOrderId, then paraMap (null or no entries), refundFee, refundOrderId and the
     * credential keys, returning the first failure's message, or null when all pass.
     */
    public String validateRefundArg(PayAbleRefundReqBo reqBo){
    	
    	if(reqBo == null){
    		return "入参对象不能为空";
    	}
    	if(StringUtils.isEmpty(reqBo.getPayOrderId())){
    		return "入参对象属性payOrderId不能为空";
    	}
    	if(StringUtils.isEmpty(reqBo.getParaMap()) || reqBo.getParaMap().isEmpty()){
    		return "入参对象属性paraMap不能为空";
    	}
    	if(StringUtils.isEmpty(reqBo.getRefundFee())){
    		return "入参对象属性refundFee不能为空";
    	}
    	if(StringUtils.isEmpty(reqBo.getRefundOrderId())){
    		return "入参对象属性refundOrderId不能为空";
    	}
    	
    	String validateMap = validateMap(reqBo.getParaMap());
    	if(!StringUtils.isEmpty(validateMap)){
    		return validateMap;
    	}
    	
    	return null;
    }
    
    /**
     * 校验map
     * @param paraMap
     * @return
     */
    private String validateMap(Map<String, String> paraMap){
    	
    	// Expects a non-null map, which both callers ensure first; checks the three credentials
    	// each client construction reads, in the order appid, privateKey, publicKey.
    	String appId = paraMap.get("appid");
    	String privateKey = paraMap.get("privateKey");
    	String publicKey = paraMap.get("publicKey");
    	if(StringUtils.isEmpty(appId)){
    		return "入参对象属性paraMap中key(appId)不能为空";
    	}
    	if(StringUtils.isEmpty(privateKey)){
    		return "入参对象属性paraMap中key(privateKey)不能为空";
    	}
    	if(StringUtils.isEmpty(publicKey)){
    		return "入参对象属性paraMap中key(publicKey)不能为空";
    	}
    	
    	return null;
    }

    /**
     * 验证关闭交易接口入参
     */
    private String validateCloseArg(PayCloseTradeReqBO reqBO) {
        // Needs only payOrderId; the credentials in paraMap are not checked here.
        if (reqBO == null) {
            return "入参对象不能为空";
        }
        if (StringUtils.isEmpty(reqBO.getPayOrderId())) {
            return "入参对象属性(payOrderId)不能为空";
        }
        return null;
    }

}
