/*
 * Carries out a WeChat refund: it validates the request, loads the merchant's payment parameters
 * as an attribute-code map, builds a refund request from them, and sends it either through an
 * ability platform or straight to the WeChat API, as a configured switch selects. Both paths
 * return a response whose code and refund status then decide how the refund order and its refund
 * transaction row are updated. Every trade time comes from the database clock, not the JVM clock.
 * A failed parameter lookup returns early without touching any order, while any later failure is
 * reported as 8888 and still recorded.
 */
package com.zenronix.payment.pay.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.file.FileClient;
import com.zenronix.payment.pay.atom.AbilityToPayPlatformService;
import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.atom.PorderRefundTransAtomService;
import com.zenronix.payment.pay.atom.bo.PorderRefundTransAtomReqBo;
import com.zenronix.payment.pay.bo.PayParaInfoAttrBo;
import com.zenronix.payment.pay.busi.QueryCashierInfoPayParaAttrService;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.busi.WXPayApiBusiService;
import com.zenronix.payment.pay.busi.WXRefundBusiService;
import com.zenronix.payment.pay.busi.bo.QueryCashierInfoPayParaAttrReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCashierInfoPayParaAttrRspBo;
import com.zenronix.payment.pay.busi.bo.WXRefundBusiReqBo;
import com.zenronix.payment.pay.busi.bo.WXRefundBusiRspBo;
import com.zenronix.payment.pay.common.util.ParseAbilityResponse;
import com.zenronix.payment.pay.common.util.ParseInfo;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.wx.req.bo.WXApiRefundReqBO;
import com.zenronix.payment.pay.wx.rsp.bo.WXApiRefundRspBO;
import com.zenronix.payment.pay.wx.util.Signature;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service("wXRefundBusiService")
public class WXRefundBusiServiceImpl implements WXRefundBusiService {

	private static final Logger log = LoggerFactory.getLogger(WXRefundBusiServiceImpl.class);
	
	/**
	 * Supplies the switch that picks the refund path and the URL template for the ability
	 * platform.
	 */
	@Autowired
	private PayPropertiesVo payPropertiesVo;
	@Autowired
	private AbilityToPayPlatformService abilityToPayPlatformService;
	@Autowired
	private QueryCashierInfoPayParaAttrService queryCashierInfoPayParaAttrService;
	@Autowired
	private PayOrderAtomService payOrderAtomService;
	@Autowired
	private PorderRefundTransAtomService porderRefundTransAtomService;
	/**
	 * Database clock, read both for the recorded trade time and for the settlement-cycle day
	 * count.
	 */
	@Autowired
	private QueryDBDateBusiService queryDBDateBusiService;
	@Autowired
	private WXPayApiBusiService wXPayApiBusiService;
	
	/**
	 * Fetches the merchant certificate to a local file for the direct WeChat API path.
	 */
	@Resource
	FileClient fileClient;
	private static final String PAY_CENTER_BASE_PATH = "payCenter/";
	@Override
	public WXRefundBusiRspBo dealWxRefund(WXRefundBusiReqBo req) throws Exception {
		log.info("进入微信退款业务服务:"+req);
		WXRefundBusiRspBo rsp = new WXRefundBusiRspBo();
		
		checkInputParas(req);
		
		Map<String,Object> paramMap = new HashMap<String,Object>();
		try {
			// A lookup failure returns 8888 at once, before updateOrder runs, so no order row is
			// changed.
			paramMap = getParamMap(String.valueOf(req.getMerchantId()), req.getPayMethod());
		} catch (Exception e) {
			rsp.setRspCode("8888");
			rsp.setRspName(e.getMessage());
			rsp.setMsg(e.getMessage());
			return rsp;
		}
		try {
			WXApiRefundReqBO refundReqData = createRefundReq(paramMap,req);
			// If the switch is neither "1" nor "0", rsp stays empty with a null code, so
			// updateOrder marks the order B20.
			if("1".equals(payPropertiesVo.getAbilitySwitch())){
				//0为调用原接口，1为能力平台接口
				rsp = refundByAbility(refundReqData);
			}else if("0".equals(payPropertiesVo.getAbilitySwitch())){
				//读取密钥
				String cert_path = (String) paramMap.get("certname");
				// The stored certname value is a path in the file store; its downloaded local
				// absolute path is passed on together with the stored password.
				File downLoadFile = fileClient.downloadToFile(cert_path);
				cert_path = downLoadFile.getAbsolutePath();

				String cert_password = (String) paramMap.get("certpassword");
				rsp = refundByWxApi(refundReqData, cert_path, cert_password);
			}
		} catch (Exception e) {
			// The catch sets no refund status, but the code is not 0000, so updateOrder still
			// records B20.
			rsp.setRspCode("8888");
			rsp.setRspName("退款业务服务异常："+e);
			rsp.setMsg("退款业务服务异常："+e);
		}
		
		String tradeTime = new SimpleDateFormat("yyyyMMddHHmmss").format(queryDBDateBusiService.getDBDate());
		// Must run before the refund id is overwritten below, because updateOrder reads rsp's
		// refund id as the WeChat-side id for a successful refund.
		updateOrder(req, tradeTime, rsp);
		
		rsp.setTradeTime(tradeTime);
		// The caller gets its own refund id back, replacing the WeChat refund id set by the refund
		// path.
		rsp.setRefundId(String.valueOf(req.getRefundId()));
		rsp.setPayMethod(req.getPayMethod());
		return rsp;
	}

	/**
	 * Chooses the appid key by payment method, then reads the merchant id, sign key and
	 * sub-merchant id from the same map. It also picks the refund source account from how many
	 * days have passed since the trade.
	 */
	private WXApiRefundReqBO createRefundReq(Map<String, Object> paramMap,WXRefundBusiReqBo req) {
		String appid = null;
		if("15".equals(req.getPayMethod())){
			//小程序微信app支付编号15
			appid = (String) paramMap.get("applets_appid");
		}else if("12".equals(req.getPayMethod())){
			//扫码微信app支付编号12
			appid = (String) paramMap.get("native_appid");
			// Without native_appid, app pay uses the appid key, as the app pay itself does.
			if(StringUtils.isEmpty(appid)){
				appid = (String) paramMap.get("appid");
			}
		}else{
			appid = (String) paramMap.get("appid");
		}
		
		String mchid = (String) paramMap.get("mchid");
		String key = (String) paramMap.get("signkey");
		String sub_mch_id = (String) paramMap.get("subMchId");
		
		int totalFee = req.getTotalFee().intValue();
		int refundFee = req.getRefundFee().intValue();
		
		String wxBalanceCycle = (String) paramMap.get("wxBalanceCycle");
		long cycle = 0;
		// wxBalanceCycle must exist and parse as a long; otherwise the BusinessException is caught
		// in dealWxRefund and reported as 8888.
		if(StringUtils.isEmpty(wxBalanceCycle)){
			throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR","退款失败，微信结算周期参数必须配置！");
		}else{
			try {
				cycle = Long.parseLong(wxBalanceCycle);
			} catch (NumberFormatException e) {
				throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR","退款失败，微信结算周期参数必须配置数字格式！");
			}
		}
		String refundAccount="REFUND_SOURCE_UNSETTLED_FUNDS";//默认退款源账户未结算周期退款
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		Date tradeDate = null;
		Date nowDate = null;
		try {
			// Formatting and parsing back with yyyyMMdd cuts both values to midnight, so the
			// difference below counts whole days.
			nowDate = sdf.parse(sdf.format(queryDBDateBusiService.getDBDate()));
			// Only the first eight characters of tradeTime are read as the date; a shorter or null
			// value throws a non-ParseException that dealWxRefund reports as 8888.
			tradeDate = sdf.parse(req.getTradeTime().substring(0,8));
		} catch (ParseException e) {
			// On a parse error both dates are now, giving a difference of 0, so the unsettled
			// source stays unless the cycle is negative.
			tradeDate = nowDate = new Date();
		}
		// For example, a trade ten days before today with a cycle of 7 gives 10 > 7, so recharge
		// funds are used; exactly 7 days keeps unsettled funds.
		long dateDiff = (nowDate.getTime() - tradeDate.getTime())/(1000 * 60 * 60 * 24);
		if (dateDiff>cycle) {
			refundAccount="REFUND_SOURCE_RECHARGE_FUNDS";//退款源账户充值退款
		}
		/**微信api请求参数**/
		WXApiRefundReqBO refundReqData = new WXApiRefundReqBO()
		.setAppid(appid)
		.setMch_id(mchid)
		.setTransaction_id(req.getTransactionId())
		.setOut_trade_no(req.getOutTradeNo())
		.setOut_refund_no(req.getOutRefundNo())
		.setTotal_fee(totalFee)
		.setRefund_fee(refundFee)
		.setSub_mch_id(sub_mch_id)
		.setRefund_account(refundAccount)
		.setNonce_str("")
		.setKey(key);
		return refundReqData;
	}

	/**
	 * The refund order is keyed by the refund id, and the transaction row by the merchant refund
	 * number. Both get the same status: B10 only when the code is 0000 and the status is SUCCESS,
	 * otherwise B20.
	 */
	private void updateOrder(WXRefundBusiReqBo req, String tradeTime,WXRefundBusiRspBo rsp) throws Exception {
		/**更新退款单主状态**/
		PorderPo orderNew = new PorderPo();
		orderNew.setOrderId(req.getRefundId());
		orderNew.setTradeTime(tradeTime);
		
		PorderRefundTransAtomReqBo porderRefundTransAtomReqBo = new PorderRefundTransAtomReqBo();
		porderRefundTransAtomReqBo.setRefundOrderId(req.getOutRefundNo());
		porderRefundTransAtomReqBo.setOrderId(req.getRefundId());
		porderRefundTransAtomReqBo.setTradeTime(tradeTime);
		// Carries the response message, which stays null on paths that set only the response name.
		porderRefundTransAtomReqBo.setPayMsg(rsp.getMsg());
		
        if("0000".equals(rsp.getRspCode())&&"SUCCESS".equals(rsp.getRefundStatus())){
        	orderNew.setOrderStatus("B10");
        	porderRefundTransAtomReqBo.setOrderStatus("B10");
        	porderRefundTransAtomReqBo.setPayNotifyTransId(rsp.getRefundId());
        }else{
        	orderNew.setOrderStatus("B20");
        	porderRefundTransAtomReqBo.setOrderStatus("B20");
        }
        // The order update runs before the transaction update, so a zero-row transaction update
        // leaves the order already updated.
        payOrderAtomService.update(orderNew);
        
        // A refund transaction row that matches nothing fails the refund: 8888 with status FAIL.
        int count = porderRefundTransAtomService.updateOrderRefundTransByRefundOrderId(porderRefundTransAtomReqBo);
        if(count==0){
        	log.info("更新退款数据失败");
        	rsp.setRspCode("8888");
        	rsp.setRefundStatus("FAIL");
        	rsp.setRspName("更新退款数据失败");
        	rsp.setMsg("更新退款数据失败");
        }
	}

	private void checkInputParas(WXRefundBusiReqBo req) {
		// Spring's StringUtils.isEmpty(Object) is true only for null or an empty string, so for
		// the request object this is a null check.
		if(StringUtils.isEmpty(req)){
    		throw new BusinessException("RSP_CODE_PARA_NOT_NULL","微信退款业务服务入参不能为空！");
    	}
		// One of the two order numbers is enough; both may be given.
		if(StringUtils.isEmpty(req.getOutTradeNo())&&StringUtils.isEmpty(req.getTransactionId())){
    		throw new BusinessException("RSP_CODE_PARA_NOT_NULL","微信退款业务服务入参微信订单号【transactionId】和商户订单号【outTradeNo】不能同时为空，两者必选其一！");
    	}
		if(StringUtils.isEmpty(req.getOutRefundNo())){
    		throw new BusinessException("RSP_CODE_PARA_NOT_NULL","微信退款业务服务入参商户退款单号【outRefundNo】不能为空！");
    	}
		if(StringUtils.isEmpty(req.getTotalFee())){
    		throw new BusinessException("RSP_CODE_PARA_NOT_NULL","微信退款业务服务入参订单总金额【totalFee】不能为空！");
    	}
		if(StringUtils.isEmpty(req.getRefundFee())){
    		throw new BusinessException("RSP_CODE_PARA_NOT_NULL","微信退款业务服务入参申请退款金额【refundFee】不能为空！");
    	}
	}

	private WXRefundBusiRspBo refundByWxApi(WXApiRefundReqBO refundReqData, String certPath, String certPassword) throws Exception {
		// The certificate path and password go to the WeChat API service along with the request.
		WXApiRefundRspBO refundResData = wXPayApiBusiService.refund(refundReqData, certPath, certPassword);
		
		WXRefundBusiRspBo rsp = new WXRefundBusiRspBo();
		// A failed call here returns 8888 with status FAIL, so updateOrder marks the
		// order B20. The message is return_msg.
		if(!"SUCCESS".equals(refundResData.getReturn_code())){//SUCCESS/FAIL
			String return_msg = refundResData.getReturn_msg();
			rsp.setRspCode("8888");
			rsp.setRefundStatus("FAIL");
			rsp.setRspName(return_msg);
			rsp.setMsg(return_msg);
			return rsp;
		}
		// Success needs result_code SUCCESS and no err_code; any other case reports err_code_des
		// as the message.
		if("SUCCESS".equals(refundResData.getResult_code())&&StringUtils.isEmpty(refundResData.getErr_code())){//SUCCESS/FAIL
			rsp.setRspCode("0000");
			rsp.setRspName("成功");
			//获取微信返回的数据
			rsp.setRefundId(refundResData.getRefund_id());
			rsp.setRefundStatus("SUCCESS");
			return rsp;
		}else{
			String err_code_des = refundResData.getErr_code_des();
			rsp.setRspCode("8888");
			rsp.setRefundStatus("FAIL");
			rsp.setRspName(err_code_des);
			rsp.setMsg(err_code_des);
			return rsp;
		}
	}

	/**
	 * Sends the refund as a REFUND_REQ JSON object with upper-case keys and fees as strings. It
	 * then reads REFUND_RSP from the reply and checks its signature with the merchant sign key
	 * before treating the refund as successful.
	 */
	private WXRefundBusiRspBo refundByAbility(WXApiRefundReqBO refundReqData) throws Exception {
		WXRefundBusiRspBo rsp = new WXRefundBusiRspBo();

		JSONObject body = new JSONObject();
		JSONObject bodyInfo = new JSONObject();
		bodyInfo.put("APP_ID", refundReqData.getAppid());
		bodyInfo.put("MCH_ID", refundReqData.getMch_id());
		bodyInfo.put("SUB_MCH_ID", refundReqData.getSub_mch_id());
		bodyInfo.put("NONCE_STR", refundReqData.getNonce_str());
		bodyInfo.put("SIGN", refundReqData.getSign());
		bodyInfo.put("TRANSACTION_ID", refundReqData.getTransaction_id());
		bodyInfo.put("OUT_TRADE_NO", refundReqData.getOut_trade_no());
		bodyInfo.put("OUT_REFUND_NO", refundReqData.getOut_refund_no());
		bodyInfo.put("TOTAL_FEE", String.valueOf(refundReqData.getTotal_fee()));
		bodyInfo.put("REFUND_FEE", String.valueOf(refundReqData.getRefund_fee()));
		body.put("REFUND_REQ", bodyInfo);
		String resultStr = abilityToPayPlatformService.abilityToPayPlatform(
				payPropertiesVo.getAbilityWxRefundUrl().replace("MCH_ID", refundReqData.getMch_id()),body);
		
		ParseInfo parseInfo = ParseAbilityResponse.getRspBodyInfo(resultStr,"REFUND_RSP");
		// The platform's own code and message are passed through with no refund status or msg set,
		// so updateOrder records B20 with a null message.
		if(!"0000".equals(parseInfo.getRsp_code())){
			rsp.setRspCode(parseInfo.getRsp_code());
			rsp.setRspName(parseInfo.getRsp_msg());
			return rsp;
		}else if("0000".equals(parseInfo.getRsp_code())){
			// Even a 0000 reply becomes 8888 if its signature does not verify against the sign
			// key.
			if(!Signature.checkIsSignValidFromAbilityResponse(parseInfo.getJsonInfo(), refundReqData.getKey())){
				rsp.setRspCode("8888");
				rsp.setRspName("校验查询订单api返回签名失败");
				rsp.setMsg("签名校验失败");
				return rsp;
			}
		}	
		rsp.setRspCode(parseInfo.getRsp_code());
		rsp.setRspName(parseInfo.getRsp_msg());
		rsp.setRefundId(parseInfo.getJsonInfo().getString("REFUND_ID"));
		rsp.setRefundStatus("SUCCESS");
		return rsp;
	}

	/**
	 * Turns the merchant's payment parameter list into a map from attribute code to value. If two
	 * attributes share a code, the later one in the list wins.
	 */
	private Map<String, Object> getParamMap(String merchantId,String payMethod) {
		
		QueryCashierInfoPayParaAttrReqBo paraReq = new QueryCashierInfoPayParaAttrReqBo();
		paraReq.setMerchantId(merchantId);
		paraReq.setPayMethod(payMethod);
		QueryCashierInfoPayParaAttrRspBo paraInfo = queryCashierInfoPayParaAttrService.queryPayParaAttr(paraReq);
		
		// A null reply, a non-0000 code or an empty list throws, and dealWxRefund turns this into
		// an early 8888 response.
		if(paraInfo==null||!"0000".equals(paraInfo.getRspCode())){
			throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR","退款组合服务根据商户号【"+merchantId+"】查询支付参数配置失败！");
		}
		if(paraInfo.getInfoPayParaAttrList()==null||paraInfo.getInfoPayParaAttrList().size()<1){
			throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR","退款组合服务根据商户号【"+merchantId+"】查询无支付参数配置！");
		}
		Map<String,Object> paramMap = new HashMap<String,Object>();
		for (PayParaInfoAttrBo para : paraInfo.getInfoPayParaAttrList()) {
			paramMap.put(para.getAttrCode(), para.getAttrValue());
		}
		return paramMap;
	}
}
