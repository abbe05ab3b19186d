/*
 * Asks the bank gateway for the payment status of one pay order and, when the bank reports it
 * paid, brings the local order and pay-transaction records into line. The flow first checks the
 * input and loads the pay transaction. If the caller gave no parameters, it builds the merchant's
 * payment parameters from configuration. If the transaction is already in "A10" it stops there.
 * Otherwise it builds an ordered JSON query, adds a signature made with the merchant key, sends it
 * as one URL-encoded GET parameter and parses the JSON reply. On status "0" it moves the order and
 * the transaction to "A10" and enqueues a callback notice.
 */
package com.zenronix.payment.pay.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomReqBo;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomRspBo;
import com.zenronix.payment.pay.bo.PayParaInfoAttrBo;
import com.zenronix.payment.pay.busi.CallBackNoticeService;
import com.zenronix.payment.pay.busi.GdBank4PayStateQueryBusiService;
import com.zenronix.payment.pay.busi.QueryCashierInfoPayParaAttrService;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.busi.WXOrderQueryBusiService;
import com.zenronix.payment.pay.busi.bo.CallBackNoticeReqBo;
import com.zenronix.payment.pay.busi.bo.CallBackNoticeRspBo;
import com.zenronix.payment.pay.busi.bo.GdBank4PayStateQueryBusiReqBo;
import com.zenronix.payment.pay.busi.bo.GdBank4PayStateQueryBusiRspBo;
import com.zenronix.payment.pay.busi.bo.QueryCashierInfoPayParaAttrReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCashierInfoPayParaAttrRspBo;
import com.zenronix.payment.pay.common.util.HttpUtil;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.util.BankPayUtil;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * Spring registers the bean under this name, so any injection by name must use exactly this
 * string.
 */
@Service("gbBank4PayStateQueryBusiService")
public class GdBank4PayStateQueryBusiServiceImpl implements GdBank4PayStateQueryBusiService {

	private static final Logger LOGGER = LoggerFactory.getLogger(GdBank4PayStateQueryBusiServiceImpl.class);

	@Autowired
	private PorderPayTransAtomService porderPayTransAtomService;
	
	@Autowired
	private PayOrderAtomService payOrderAtomService;
	
	@Autowired
	private CallBackNoticeService callBackNoticeService;
	
	@Autowired
	private QueryDBDateBusiService queryDBDateBusiService;
	
	@Autowired
	private WXOrderQueryBusiService wXOrderQueryBusiService;
	
	@Autowired
	private PayPropertiesVo payPropertiesVo;
	
	@Autowired
	private QueryCashierInfoPayParaAttrService queryCashierInfoPayParaAttrService;
	
	@Override
	public GdBank4PayStateQueryBusiRspBo dealGbBank4QueryStateQuery(GdBank4PayStateQueryBusiReqBo req) throws Exception {

		LOGGER.info("进入查询光大银行支付订单业务服务"+req);

		GdBank4PayStateQueryBusiRspBo rsp = new GdBank4PayStateQueryBusiRspBo();
		rsp.setPayOrderId(req.getPayOrderId());
		
		//检查入参
		checkInputParas(req);
		
		// Input validation runs before this block, so its exceptions skip the error logging in the
		// catch below.
		try {
			
			PorderPayTransAtomReqBo orderPayTransAtomReq = new PorderPayTransAtomReqBo();
			// A non-numeric orderId throws NumberFormatException here, which is logged and
			// rethrown by the outer catch.
			orderPayTransAtomReq.setOrderId(Long.valueOf(req.getOrderId()));
			orderPayTransAtomReq.setPayOrderId(req.getPayOrderId());
			// Merchant id is optional in the lookup and is set only when the caller supplied one.
			if(!StringUtils.isEmpty(req.getMerchantId())){
				orderPayTransAtomReq.setMerchantId(Long.valueOf(req.getMerchantId()));
			}
			
			PorderPayTransAtomRspBo orderPayTransAtomRsp = porderPayTransAtomService.queryOrderPayTransByPayOrderId(orderPayTransAtomReq);
			// A null result means no pay transaction exists for this payOrderId.
			if(orderPayTransAtomRsp == null){
				throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR",
						"查询光大银行支付订单服务【payOrderId="+req.getPayOrderId()+"】查询不到支付请求信息，请检查流水是否正确！");
			}
			
			//获取支付参数信息
			if (req.getParamMap() == null || req.getParamMap().isEmpty()) {
				// 根据订单编号，查询订单信息
				PorderPo orderInfo = payOrderAtomService.queryPorderInfo(orderPayTransAtomRsp.getOrderId());
				if (orderInfo == null) {
					throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR",
							"查询支付订单组合服务根据订单id【ORDER_ID=" + orderPayTransAtomRsp.getOrderId() + "】查询不到订单信息！");
				}
				
				//商户号
				Long merchant_id = orderInfo.getMerchantId();
				String orderId=String.valueOf(orderPayTransAtomRsp.getOrderId());
				if (StringUtils.isEmpty(merchant_id)) {
					throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR",
							"查询支付订单组合服务根据订单id【ORDER_ID=" + orderPayTransAtomRsp.getOrderId() + "】查询到订单信息中无商户号！");
				}
				// The transaction's pay method, together with the order's merchant, selects which
				// payment parameter set is loaded.
				String payMethod = String.valueOf(orderPayTransAtomRsp.getPayMethod());
				// 查询支付参数信息
				QueryCashierInfoPayParaAttrReqBo paraReq = new QueryCashierInfoPayParaAttrReqBo();
				paraReq.setMerchantId(String.valueOf(merchant_id));
				paraReq.setPayMethod(payMethod);
				QueryCashierInfoPayParaAttrRspBo paraInfo = queryCashierInfoPayParaAttrService.queryPayParaAttr(paraReq);
				// "0000" is the success code expected from the parameter query.
				if (paraInfo == null || !"0000".equals(paraInfo.getRspCode())) {
					throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR",
							"查询支付订单组合服务根据商户号【" + merchant_id + "】查询支付参数配置失败！");
				}
				if (paraInfo.getInfoPayParaAttrList() == null || paraInfo.getInfoPayParaAttrList().size() < 1) {
					throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR",
							"查询支付订单组合服务根据商户号【" + merchant_id + "】查询无支付参数配置！");
				}
				
				//组织支付参数
				Map<String, Object> paramMap = new HashMap<String, Object>();
				// Builds a map from attribute code to value; with duplicate codes the later entry
				// wins, so [key=a, key=b] yields key=b.
				for (PayParaInfoAttrBo para : paraInfo.getInfoPayParaAttrList()) {
					paramMap.put(para.getAttrCode(), para.getAttrValue());
				}
				// Writing the map back into req means the code below always reads parameters from
				// req, whichever way they were obtained.
				req.setParamMap(paramMap);
			}

			//判断是否已经支付成功
			if("A10".equals(orderPayTransAtomRsp.getOrderStatus())){
				// A transaction already in "A10" counts as paid, so no bank request is made. This
				// check reads the transaction status, not the order's.
				rsp.setRspCode("0000");
				rsp.setRspName("支付成功");
				rsp.setPayStatus("SUCCESS");
				return rsp;
			}
			
			// 取得商户签名信息
			String key = req.getParamMap().get("key") + "";
			String merid = req.getParamMap().get("merid") + "";
			String banknumber = req.getParamMap().get("banknumber") + "";
			String numberName = req.getParamMap().get("numbername") + "";
			
			String timeEnd = "180";		
			// The LinkedHashMap backing fixes field order (merid, ordernumber, remark1-4), so the
			// signed JSON text is stable.
			JSONObject jo = new JSONObject(new LinkedHashMap());
			jo.put("merid", merid);
			jo.put("ordernumber", req.getPayOrderId());
			jo.put("remark1","");
			jo.put("remark2","");
			jo.put("remark3","");
			jo.put("remark4","");
			
			// 计算签名信息
			String sign = BankPayUtil.generateSignature(key, jo.toString());
			LOGGER.info("jo:"+JSONObject.toJSONString(jo));
			LOGGER.info("sign:"+sign);
			
			// The request body is the JSON text followed directly by the signature, with no
			// separator.
			LOGGER.info("请求报文：result=" + JSONObject.toJSONString(jo) + sign);
			
			LOGGER.info("请求地址："+payPropertiesVo.getGdBankPay4QueryOrderUrl());
			
			String result = "";
			try {
				// The JSON plus signature is UTF-8 URL-encoded as the single "result" query
				// parameter of a GET request.
				result = HttpUtil.sendRequest("result=" + URLEncoder.encode(JSONObject.toJSONString(jo) + sign, "UTF-8"),
						payPropertiesVo.getGdBankPay4QueryOrderUrl(), "GET", "UTF-8");	
			} catch (Exception e) {
				LOGGER.error(e.getMessage(), e);
				// Transport failures are logged here and rethrown, so the caller sees the original
				// exception.
				throw e;
			}
			
			LOGGER.info("返回信息："+result);
			
			JSONObject resultJson = JSONObject.parseObject(result);
			
			//返回map数据
			Map<String,String> resultMap =new HashMap<String,String>();
			// Null or empty values are dropped, so a blank "status" is treated as absent and leads
			// to the "8888" branch.
			for(String temp:resultJson.keySet()){
				String value = resultJson.getString(temp);
				if(!StringUtils.isEmpty(value)){
					resultMap.put(temp, value);
				}
			}
			// Trade time comes from the database clock, formatted as a 14-digit yyyyMMddHHmmss
			// string shared by both updates below.
			String tradeTime = new SimpleDateFormat("yyyyMMddHHmmss").format(queryDBDateBusiService.getDBDate());
			//判断是否支付成功
			if(resultMap.get("status")!=null){
				// Only "0" means paid; any other non-empty status reports FAIL.
				if(resultMap.get("status").equals("0")){
					
					//查询的订单
					PorderPo queryPorderInfo = payOrderAtomService.queryPorderInfo(orderPayTransAtomRsp.getOrderId());
					//判断此订单是否更新状态
					if(!queryPorderInfo.getOrderStatus().equals("A10")){
						
						// The order is updated only when not already "A10". Both online and real
						// fee are set to the order's total fee.
						PorderPo updateOrderPo = new PorderPo();
						updateOrderPo.setOrderId(Long.valueOf(req.getOrderId()));
						updateOrderPo.setOrderStatus("A10");
						updateOrderPo.setOnlineFee(queryPorderInfo.getTotalFee());
						updateOrderPo.setRealFee(queryPorderInfo.getTotalFee());
						updateOrderPo.setTradeTime(tradeTime);
						payOrderAtomService.update(updateOrderPo);
						
					}
					
					//查询订单流水数据
					PorderPayTransAtomReqBo queryPorderPayTransReq = new PorderPayTransAtomReqBo();
					queryPorderPayTransReq.setPayOrderId(req.getPayOrderId());
					// The transaction is re-read by payOrderId alone to check its current status
					// before updating.
					PorderPayTransAtomRspBo queryPorderPayTransInfo = porderPayTransAtomService.queryOrderPayTransByPayOrderId(queryPorderPayTransReq);
					
					//判断订单流水是否更新状态
					if(!queryPorderPayTransInfo.getOrderStatus().equals("A10")){
						
						PorderPayTransAtomReqBo updorderPayTransReq =new PorderPayTransAtomReqBo();
						updorderPayTransReq.setOrderId(Long.valueOf(req.getOrderId()));
						updorderPayTransReq.setPayOrderId(req.getPayOrderId());
						updorderPayTransReq.setTradeTime(tradeTime);
						updorderPayTransReq.setOrderStatus("A10");
						
						if(resultMap.get("info")!=null){
							// The bank's info text is stored as the pay message only when the
							// reply contained a non-empty one.
							updorderPayTransReq.setPayMsg(resultMap.get("info"));
						}
						porderPayTransAtomService.updateOrderPayTransByPayOrderId(updorderPayTransReq);
						
					}
					
					rsp.setRspCode("0000");
					rsp.setRspName("成功");
					rsp.setPayStatus("SUCCESS");
					
					//支付成功，订单入队
					CallBackNoticeReqBo callBackNoticeReqBo = new CallBackNoticeReqBo();
					callBackNoticeReqBo.setOrderId(Long.parseLong(req.getOrderId()));
					// Queueing the paid order for callback runs even if both records were already
					// "A10". A failed enqueue is only logged, and the response stays SUCCESS.
					CallBackNoticeRspBo rspBo = callBackNoticeService.dealPayPutMq(callBackNoticeReqBo);
					if(!"0000".equals(rspBo.getRspCode())){
						LOGGER.info("查询支付状态返回，发送消息队列失败：orderId=" + req.getOrderId());
					}
					
				}else{
					// The query itself succeeded, so rspCode stays "0000"; FAIL reports the
					// payment outcome.
					rsp.setRspCode("0000");
					rsp.setRspName("成功");
					rsp.setPayStatus("FAIL");
				}
			}else{
				// The raw reply is parsed again so that rspName gets the bank's info text; it
				// stays null when the reply has no info field.
				JSONObject err = JSONObject.parseObject(result);
				rsp.setRspCode("8888");
				rsp.setRspName(err.getString("info"));
			}
		} catch (Exception e) {
			LOGGER.error(e.getMessage(), e);
			throw e;
		}
			return rsp;
	}

	

	/**
	 * 检查入参
	 * @param req
	 */
	private void checkInputParas(GdBank4PayStateQueryBusiReqBo req) {
		
		// StringUtils.isEmpty is true for both null and "", so either value is rejected.
		if(StringUtils.isEmpty(req.getOrderId())){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL","查询光大银行支付订单业务服务入参订单编号【orderId】不能为空！");
		}
		
		if(StringUtils.isEmpty(req.getPayOrderId())){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL","查询光大银行支付订单业务服务入参【payOrderId】不能为空！");
		}
		
	}

	
	

}
