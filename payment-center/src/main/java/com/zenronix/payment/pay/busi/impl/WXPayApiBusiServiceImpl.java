/*
 * Wraps the WeChat Pay calls for unified order, card-swipe pay, order query, reverse, refund,
 * close order and bill download. Each method posts its request object to an endpoint URL read from
 * the injected properties, logs the raw reply and parses it as XML into the matching response
 * type. When both return_code and result_code are SUCCESS, the raw reply's signature is checked
 * against the request's key. Reverse and refund open their connection with a certificate path and
 * password. The download call treats a reply that is not XML as the bill text itself.
 */
package com.zenronix.payment.pay.busi.impl;

import com.thoughtworks.xstream.io.StreamException;
import com.zenronix.payment.pay.busi.WXPayApiBusiService;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.wx.req.bo.WXApiCloseOrderReqBO;
import com.zenronix.payment.pay.wx.req.bo.WXApiDownloadBillReqBO;
import com.zenronix.payment.pay.wx.req.bo.WXApiMicroPayReqBO;
import com.zenronix.payment.pay.wx.req.bo.WXApiOrderQueryReqBO;
import com.zenronix.payment.pay.wx.req.bo.WXApiRefundReqBO;
import com.zenronix.payment.pay.wx.req.bo.WXApiReverseReqBO;
import com.zenronix.payment.pay.wx.req.bo.WXApiUnifiedOrderReqBO;
import com.zenronix.payment.pay.wx.rsp.bo.WXApiCloseOrderRspBO;
import com.zenronix.payment.pay.wx.rsp.bo.WXApiDownloadBillRspBO;
import com.zenronix.payment.pay.wx.rsp.bo.WXApiMicroPayRspBO;
import com.zenronix.payment.pay.wx.rsp.bo.WXApiOrderQueryRspBO;
import com.zenronix.payment.pay.wx.rsp.bo.WXApiRefundRspBO;
import com.zenronix.payment.pay.wx.rsp.bo.WXApiReverseRspBO;
import com.zenronix.payment.pay.wx.rsp.bo.WXApiUnifiedOrderRspBO;
import com.zenronix.payment.pay.wx.util.HttpsRequest;
import com.zenronix.payment.pay.wx.util.Signature;
import com.zenronix.payment.pay.wx.util.Util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 微信支付api
 */
@Service("wXPayApiBusiService")
public class WXPayApiBusiServiceImpl implements WXPayApiBusiService {

	private static final Logger log = LoggerFactory.getLogger(WXPayApiBusiServiceImpl.class);

	/**
	 * Supplies the endpoint URL for each call; it is the only state the methods share, so the
	 * calls need no set order.
	 */
	@Autowired
	private PayPropertiesVo payPropertiesVo;

	/**
	 *微信统一下单api
	 */
	@Override
	public WXApiUnifiedOrderRspBO unifiedOrder(WXApiUnifiedOrderReqBO req) throws Exception {
		log.info("微信统一下单api"+req);
		// A fresh connection object is built on every call, with no certificate arguments.
		HttpsRequest httpsRequest = new HttpsRequest();
		String resultString = httpsRequest.sendPost(payPropertiesVo.getWXUnifiedOrderUrl(), req);
		log.info("---------微信统一下单请求返回结果----------");
		log.info(resultString);
		// The raw string is kept alongside the parsed object because the signature check below
		// runs on resultString, not on the parsed fields.
		WXApiUnifiedOrderRspBO rsp = Util.getObjectFromXMLGeneric(resultString,WXApiUnifiedOrderRspBO.class);
		// 验签 
		if(rsp!=null){
			// Only a reply where both codes are SUCCESS is verified; for example, return_code
			// SUCCESS with result_code FAIL is returned unchecked, so callers must read the codes
			// themselves before trusting the result.
			if("SUCCESS".equals(rsp.getReturn_code()) && "SUCCESS".equals(rsp.getResult_code())){
				// 校验微信数据签名
				if(!Signature.checkIsSignValidFromResponseString(resultString,req.getKey())){
					// Throwing here keeps a success reply whose signature does not match from ever
					// reaching the caller.
					throw new Exception("微信统一下单签名验证失败");
				}
			}
		}
		// Also returns null unchanged when parsing gives no object.
		return rsp;
	}

	// 微信刷卡支付
	@Override
	public WXApiMicroPayRspBO microPay(WXApiMicroPayReqBO req) throws Exception{
		log.info("微信刷卡支付api"+req);
		HttpsRequest httpsRequest = new HttpsRequest();
		// The URL getter name is spelled as the properties class defines it.
		String resultString = httpsRequest.sendPost(payPropertiesVo.getWXMicoPayUrl(), req);
		log.info("---------微信刷卡支付请求返回结果----------");
		log.info(resultString);
		WXApiMicroPayRspBO resData = Util.getObjectFromXMLGeneric(resultString, WXApiMicroPayRspBO.class);
		// 签名验证
		if(resData!=null){
			String returnCode = resData.getReturn_code();
			String resultCode = resData.getResult_code();
			// The two nested checks amount to the same rule as the combined condition in
			// unifiedOrder: verify only when both codes are SUCCESS.
			if("SUCCESS".equals(returnCode)){
				if("SUCCESS".equals(resultCode)){
					// 校验微信数据签名
					if(!Signature.checkIsSignValidFromResponseString(resultString,req.getKey())){
						throw new Exception("签名验证失败");
					}
				}
			}
		}
		return resData;
	}

	// 微信查询订单api
	@Override
	public WXApiOrderQueryRspBO orderQuery(WXApiOrderQueryReqBO req)throws Exception {
		log.info("微信查询订单api"+req);
		HttpsRequest httpsRequest = new HttpsRequest();
		String resultString = httpsRequest.sendPost(payPropertiesVo.getWXOrderQueryUrl(), req);
		log.info("---------微信查询订单请求返回结果----------");
		log.info(resultString);
		WXApiOrderQueryRspBO resData = Util.getObjectFromXMLGeneric(resultString, WXApiOrderQueryRspBO.class);
		// 签名验证
		if(resData!=null){
			String returnCode = resData.getReturn_code();
			String resultCode = resData.getResult_code();
			if("SUCCESS".equals(returnCode)){
				if("SUCCESS".equals(resultCode)){
					// 校验微信数据签名
					if(!Signature.checkIsSignValidFromResponseString(resultString,req.getKey())){
						throw new Exception("签名验证失败");
					}
				}
			}
		}
		return resData;
	}

	//微信撤销订单api
	@Override
	public WXApiReverseRspBO reverse(WXApiReverseReqBO req,String certPath,String certPassword) throws Exception {
		log.info("微信撤销订单api"+req);
		// Reverse needs a client certificate, so the certificate path and password go into this
		// connection, unlike the query and order calls.
		HttpsRequest httpsRequest = new HttpsRequest(certPath,certPassword);
		String resultString = httpsRequest.sendPost(payPropertiesVo.getWXReverse(), req);
		log.info("---------微信撤销订单请求返回结果----------");
		log.info(resultString);
		WXApiReverseRspBO resData = Util.getObjectFromXMLGeneric(resultString, WXApiReverseRspBO.class);
		// 签名验证
		if(resData!=null){
			String returnCode = resData.getReturn_code();
			String resultCode = resData.getResult_code();
			if("SUCCESS".equals(returnCode)){
				if("SUCCESS".equals(resultCode)){
					// 校验微信数据签名
					if(!Signature.checkIsSignValidFromResponseString(resultString,req.getKey())){
						throw new Exception("签名验证失败");
					}
				}
			}
		}
		return resData;
	}

	// 微信申请退款api
	@Override
	public WXApiRefundRspBO refund(WXApiRefundReqBO req,String certPath,String certPassword) throws Exception {
		log.info("微信申请退款api"+req);
		// Refund also opens its connection with the caller's certificate path and password.
		HttpsRequest httpsRequest = new HttpsRequest(certPath,certPassword);
		String resultString = httpsRequest.sendPost(payPropertiesVo.getWXRefund(), req);
		log.info("---------微信申请退款api请求返回结果----------");
		log.info(resultString);
		WXApiRefundRspBO resData = Util.getObjectFromXMLGeneric(resultString, WXApiRefundRspBO.class);
		// 签名验证
		if("SUCCESS".equals(resData.getReturn_code())){
			if("SUCCESS".equals(resData.getResult_code())){
				// 校验微信数据签名
				if(!Signature.checkIsSignValidFromResponseString(resultString,req.getKey())){
					throw new Exception("签名验证失败");
				}
			}
		}
		return resData;
	}

	// 微信关闭订单
	@Override
	public WXApiCloseOrderRspBO closeOrder(WXApiCloseOrderReqBO req) throws Exception {
		log.info("微信关闭订单api"+req);
		HttpsRequest httpsRequest = new HttpsRequest();
		// Close order uses a plain connection without a certificate, like unifiedOrder.
		String resultString = httpsRequest.sendPost(payPropertiesVo.getWXCloseOrder(), req);
		log.info("---------微信关闭订单api请求返回结果----------");
		log.info(resultString);
		WXApiCloseOrderRspBO resData = Util.getObjectFromXMLGeneric(resultString, WXApiCloseOrderRspBO.class);
		// 签名验证
		if("SUCCESS".equals(resData.getReturn_code())){
			if("SUCCESS".equals(resData.getResult_code())){
				// 校验微信数据签名
				if(!Signature.checkIsSignValidFromResponseString(resultString,req.getKey())){
					throw new Exception("关闭订单签名验证失败");
				}
			}
		}
		return resData;
	}

	//下载对账单api
	@Override
	public WXApiDownloadBillRspBO downloadBill(WXApiDownloadBillReqBO req) throws Exception {
		log.info("微信下载对账单api"+req);
		HttpsRequest httpsRequest = new HttpsRequest();
		String resultString = httpsRequest.sendPost(payPropertiesVo.getWXDownloadBill(), req);
		log.info("---------微信下载对账单api请求返回结果----------");
		log.info(resultString);
		// An empty response is created first so the catch branch has an object to put the bill
		// text into. A successful parse replaces it.
		WXApiDownloadBillRspBO resData = new WXApiDownloadBillRspBO();
		try{
			// An error or status reply arrives as XML and parses normally. A plain-text bill makes
			// the parser throw StreamException, which sends the code to the catch branch.
			resData = Util.getObjectFromXMLGeneric(resultString, WXApiDownloadBillRspBO.class);
		}catch (StreamException e){
			// 非XML返回即为对账单内容
			resData.setBillContent(resultString);
		}
		// The result holds either the parsed XML fields or only the bill text, and this call runs
		// no signature check in either case.
		return resData;
	}

}
