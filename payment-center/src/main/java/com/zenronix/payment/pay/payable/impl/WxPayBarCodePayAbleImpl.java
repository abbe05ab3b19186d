/*
 * Runs a WeChat barcode (micropay) payment in one synchronous call. dealPay validates the request
 * and its paraMap credentials, reads the micropay URL from PayPropertiesVo, builds a
 * WXApiMicroPayReqBO and posts it through HttpsRequest. It then parses the XML reply and, when
 * both return_code and result_code are SUCCESS, checks the reply's signature with the same
 * signkey. sortMicroRetBo maps the reply onto a SUCCESS, PAYING or FAIL pay result. Input problems
 * come back as a response with M212017, while a missing URL, send errors, an empty reply, a null
 * parsed reply and signature problems are thrown as BusinessException with M216016.
 */
package com.zenronix.payment.pay.payable.impl;

import com.zenronix.payment.pay.busi.bo.PayAbleDealPayReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayRspBo;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.constant.PayProConstants;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.payable.api.PayAble;
import com.zenronix.payment.pay.wx.req.bo.WXApiMicroPayReqBO;
import com.zenronix.payment.pay.wx.rsp.bo.WXApiMicroPayRspBO;
import com.zenronix.payment.pay.wx.util.HttpsRequest;
import com.zenronix.payment.pay.wx.util.Signature;
import com.zenronix.payment.pay.wx.util.Util;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
* title: 微信条码支付业务功能实现类
* describle: WxPayBarCodePayAbleImpl
*
**/
@Service
public class WxPayBarCodePayAbleImpl extends AbstractWxPayAble implements PayAble {
	
	private static final Logger LOG = LoggerFactory.getLogger(WxPayBarCodePayAbleImpl.class);
	
	private static final String SUCCESS ="SUCCESS";
	
	private static final String FAIL ="FAIL";
	
	// WeChat leaves the payment open on these codes: the user is paying, or the result is unknown until queried
	private static final List<String> PAYING_ERR_CODES = Arrays.asList("USERPAYING", "SYSTEMERROR", "BANKERROR");

    /**
     * Supplies the micropay endpoint, read on every dealPay call; a blank value aborts the payment
     * before any request is sent.
     */
    @Autowired
    private PayPropertiesVo payPropertiesVo;
	
	@Override
	public Long getPayMethod() {
		return PayProConstants.PayMethod.WX_BAR.getPayMethod();
	}

	/**
	 * 接口dealPay：
	 * 1 入参对象校验
	 * 2 读取paraMap中的支付参数（appid，mchid，signkey）
	 * 3 封装请求报文参数
	 * 4 将请求参数类转化为报文字符串
	 * 5 调用提供支付服务的微信接口
	 * 6 将接口调用结果转为业务输出参数
	 */
	@Override
	public PayAbleDealPayRspBo dealPay(PayAbleDealPayReqBo reqBo) {
		PayAbleDealPayRspBo retBo = new PayAbleDealPayRspBo();
		// 1入参校验
		String validataArgStr = validataArg(reqBo);
		// Validation failures are returned, not thrown, so callers see M212017 with the message of
		// the first rule that failed.
		if(!StringUtils.isEmpty(validataArgStr)){
			retBo.setRespCode(PayProConstants.MessageId.M212017);
			retBo.setRespDesc("入参校验失败："+validataArgStr);
			return retBo;
		}
        String wxMicoPayUrl = payPropertiesVo.getWXMicoPayUrl();
		if(StringUtils.isEmpty(wxMicoPayUrl)){
			LOG.error("微信条码支付地址(wxMicoPayUrl)未配置");
			throw new BusinessException(PayProConstants.MessageId.M216016,"微信条码支付地址(wxMicoPayUrl)未配置");
		}
		
		// 2读取支付参数
		Map<String, String> paraMap = reqBo.getParaMap();
		String appId = paraMap.get("appid");
		String mchId = paraMap .get("mchid");
		// validataMap has already required these three keys to be non-empty. The fee goes through
		// Integer.parseInt on payFee's string form, so a value like 12.5, or one beyond int range,
		// throws NumberFormatException before any request is sent. signkey is stored on the
		// request as its key and reused below to verify the reply.
		String signKey = paraMap.get("signkey");
		
		// 3封装请求报文参数
		WXApiMicroPayReqBO microPayReqData = new WXApiMicroPayReqBO()
			.setAppid(appId)
			.setMch_id(mchId)
			.setBody(reqBo.getDetailName())
			.setOut_trade_no(reqBo.getPayOrderId())
			.setTotal_fee(Integer.parseInt(reqBo.getPayFee()+""))
			.setSpbill_create_ip(reqBo.getCreateIpAddress())
			.setAuth_code(reqBo.getAuthCode())
			.setNonce_str("")
			.setKey(signKey);
		
		if (microPayReqData == null) {
			LOG.error("微信条码支付接口入参(WXApiMicroPayReqBO)为空");
			throw new BusinessException(PayProConstants.MessageId.M216016,"微信条码支付接口入参(WXApiMicroPayReqBO)为空");
		}
		
		// 4将请求参数类转化为报文字符串
		// 5调用提供支付服务的微信接口
		String resultStr = null;
		// Any exception while sending is logged and rethrown as BusinessException M216016, so no
		// partial result is returned.
		try {
			HttpsRequest httpsRequest = new HttpsRequest();
			resultStr = httpsRequest.sendPostPayPro(wxMicoPayUrl, microPayReqData);
		} catch (Exception e) {
			LOG.error("调用微信条码支付接口异常：" + e);
			throw new BusinessException(PayProConstants.MessageId.M216016,"调用微信条码支付接口异常：" + e);
		}
		if (StringUtils.isEmpty(resultStr)) {
			LOG.error("微信条码接口返回字符串为空");
			throw new BusinessException(PayProConstants.MessageId.M216016,"微信条码接口返回字符串为空");
		}
		
		// 6将接口调用结果转为业务输出参数
		WXApiMicroPayRspBO rspData = Util.getObjectFromXMLGeneric(resultStr, WXApiMicroPayRspBO.class);
		LOG.info(resultStr);
		if(rspData == null){
			LOG.error("微信条码支付接口返回对象为空");
			throw new BusinessException(PayProConstants.MessageId.M216016,"微信条码支付接口返回对象为空");
		}
		// Only a fully successful reply is signature-checked; FAIL replies reach sortMicroRetBo
		// without verification.
		if(SUCCESS.equals(rspData.getReturn_code()) && SUCCESS.equals(rspData.getResult_code())){
			// 验证签名
			try {
				// The BusinessException thrown for a mismatch is caught by the catch below, so a
				// bad signature surfaces with the 签名异常 message.
				if(!Signature.checkIsSignValidFromResponseString(resultStr,microPayReqData.getKey())){
					LOG.error("微信条码支付接口返回后签名错误");
					throw new BusinessException(PayProConstants.MessageId.M216016,"微信条码支付接口返回签名错误");
				}
			} catch (Exception e) {
				LOG.error("微信条码支付接口返回后签名异常："+e);
				throw new BusinessException(PayProConstants.MessageId.M216016,"微信条码支付接口返回后签名异常："+e);
			}
		}
		retBo = sortMicroRetBo(reqBo, retBo, rspData);
		return retBo;
	}

	/**
	 * 处理返回对象
	 * @param reqBo
	 * @param retBo
	 * @param rspData
	 * @return
	 */
	private PayAbleDealPayRspBo sortMicroRetBo(PayAbleDealPayReqBo reqBo, PayAbleDealPayRspBo retBo, WXApiMicroPayRspBO rspData) {
		// 通信失败
		if(!SUCCESS.equals(rspData.getReturn_code())){
			// respCode is M0000 in every branch because it reports that the call completed; the
			// payment outcome is carried in payResultCode.
			retBo.setRespCode(PayProConstants.MessageId.M0000);
			retBo.setRespDesc(rspData.getReturn_msg());
			// The four checks are independent ifs, not else-ifs. When return_code fails and
			// result_code is null, none of the later checks match and FAIL stands. If return_code
			// is SUCCESS but result_code is neither SUCCESS nor FAIL, no branch runs and
			// payResultCode is left unset.
			retBo.setPayResultCode(FAIL);
		}
		// 成功
		if(SUCCESS.equals(rspData.getResult_code())){
			retBo.setRespCode(PayProConstants.MessageId.M0000);
			retBo.setRespDesc("成功");
			retBo.setPayResultCode(SUCCESS);
			retBo.setPayResultMsg(rspData.getReturn_msg());
			retBo.setTradeTime(rspData.getTime_end());
			// transaction_id is mapped only here and in the PAYING branch; a FAIL result carries
			// none.
			retBo.setPayNotifyTransId(rspData.getTransaction_id());
		}
		// 用户支付中, or a result still unknown (SYSTEMERROR, BANKERROR): reported as PAYING
		if(FAIL.equals(rspData.getResult_code()) && PAYING_ERR_CODES.contains(rspData.getErr_code())){
			retBo.setRespCode(PayProConstants.MessageId.M0000);
			retBo.setRespDesc("成功");
			retBo.setPayResultCode("PAYING");
			retBo.setPayResultMsg(rspData.getErr_code_des());
			retBo.setPayNotifyTransId(rspData.getTransaction_id());
		}
		// Any other FAIL err_code, such as AUTH_CODE_INVALID, is reported as FAIL.
		if (FAIL.equals(rspData.getResult_code()) && !PAYING_ERR_CODES.contains(rspData.getErr_code())) {
			retBo.setRespCode(PayProConstants.MessageId.M0000);
			retBo.setRespDesc("成功");
			retBo.setPayResultCode(FAIL);
			retBo.setPayResultMsg(rspData.getErr_code_des());
		}
		//将入参中属性值拷贝到出参对象
		BeanUtils.copyProperties(reqBo, retBo);
		// The copy above runs after every branch, so any property retBo shares with reqBo by name
		// and type ends up with the request's value.
		return retBo;
	}

	/**
	 * 校验入参属性是否合法
	 * @param reqBo
	 * @return
	 */
	private String validataArg(PayAbleDealPayReqBo reqBo) {
		// Rules are checked in this order and the first failure's message is returned; null means
		// every rule passed.
		if (reqBo == null) {
			return "入参对象不能为空";
		} 
		if(StringUtils.isEmpty(reqBo.getPayOrderId())) {
			return "入参对象属性payOrderId不能为空";
		} 
		if(StringUtils.isEmpty(reqBo.getPayFee())) {
			return "入参对象属性payFee不能为空";
		} 
		if(StringUtils.isEmpty(reqBo.getDetailName())) {
			return "入参对象属性detailName不能为空 ";
		} 
		if(StringUtils.isEmpty(reqBo.getCreateIpAddress())){
			return "入参对象属性createIpAddress不能为空";
		} 
		if(StringUtils.isEmpty(reqBo.getAuthCode())){
			return "入参对象属性authCode不能为空";
		} 
		// Spring's StringUtils.isEmpty(Object) is true only for null or an empty string, so an
		// empty map passes here and is then reported by validataMap as a missing appid.
		if(StringUtils.isEmpty(reqBo.getParaMap())){
			return "入参对象属性paraMap不能为空";
		} else {
			// paramMap支付属性校验
			Map<String, String> paraMap = reqBo.getParaMap();
			String validataMapStr = validataMap(paraMap);
			if(!StringUtils.isEmpty(validataMapStr)){
				return validataMapStr;
			}
		}
		return null;
	}
	
	/**
	 * paraMap属性校验
	 * @param paraMap
	 * @return
	 */
	private String validataMap(Map<String, String> paraMap) {
		String appId = paraMap.get("appid");
		String mchId = paraMap.get("mchid");
		String signKey = paraMap.get("signkey");
		String certPath = paraMap.get("certname");
		String certPassword = paraMap.get("certpassword");
		// appid, mchid and signkey must each map to a non-empty string; checking stops at the
		// first missing one.
		if(StringUtils.isEmpty(appId)){
			return "入参对象属性paraMap中(appid)不能为空";
		} 
		if(StringUtils.isEmpty(mchId)){
			return "入参对象属性paraMap中(mchId)不能为空";
		} 
		if(StringUtils.isEmpty(signKey)){
			return "入参对象属性paraMap中(signKey)不能为空";
		} 
		return null;
	}

}
