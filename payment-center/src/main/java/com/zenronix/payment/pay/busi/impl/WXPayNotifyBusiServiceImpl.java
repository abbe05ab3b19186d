/*
 * Receives asynchronous WeChat payment-result notifications and records the outcome. They arrive
 * either as the raw XML body posted to dealWxPayNotify or as a bean forwarded by the ability
 * platform to dealPayNotifyFromAbility. Both paths run the same sequence: look up the
 * pay-transaction rows by out-trade number, load the order from the first row's order id, and stop
 * early if both records already carry A10. They then fetch the merchant's pay parameters for the
 * signkey, verify the signature, update the transaction row and the order, and queue the order id
 * through CallBackNoticeService. The XML path reports failures by throwing BusinessException,
 * while the forwarded path returns 8888 codes.
 */
package com.zenronix.payment.pay.busi.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomReqBo;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomRspBo;
import com.zenronix.payment.pay.bo.PayParaInfoAttrBo;
import com.zenronix.payment.pay.busi.CallBackNoticeService;
import com.zenronix.payment.pay.busi.QueryCashierInfoPayParaAttrService;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.busi.WXPayNotifyBusiService;
import com.zenronix.payment.pay.busi.bo.CallBackNoticeReqBo;
import com.zenronix.payment.pay.busi.bo.CallBackNoticeRspBo;
import com.zenronix.payment.pay.busi.bo.QueryCashierInfoPayParaAttrReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCashierInfoPayParaAttrRspBo;
import com.zenronix.payment.pay.busi.bo.WXPayNotifyBusiReqBO;
import com.zenronix.payment.pay.busi.bo.WXPayNotifyBusiRspBO;
import com.zenronix.payment.pay.busi.bo.WXPayNotifyBusiServiceRspBo;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.wx.req.bo.WXApiNotifyReqBO;
import com.zenronix.payment.pay.wx.util.Signature;
import com.zenronix.payment.pay.wx.util.Util;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Exposed as a REST controller under a versioned service path so both handlers are reachable by
 * HTTP POST; each call works only with locals and the injected services, keeping no per-request
 * state in fields.
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.busi.WXPayNotifyBusiService")
public class WXPayNotifyBusiServiceImpl implements WXPayNotifyBusiService {

    private static final Logger log = LoggerFactory.getLogger(WXPayNotifyBusiServiceImpl.class);

    /**
     * Reads the order by id and later writes its status, fees, trade time and notify transaction
     * id.
     */
    @Autowired
    private PayOrderAtomService payOrderAtomService;

    /**
     * Supplies merchant- and pay-method-specific attributes, among them the signkey used for the
     * signature check.
     */
    @Autowired
    private QueryCashierInfoPayParaAttrService queryCashierInfoPayParaAttrService;
    
    /**
     * Reads and updates pay-transaction rows keyed by the pay order id carried as out_trade_no.
     */
    @Autowired
    private PorderPayTransAtomService porderPayTransAtomService;
    
    /**
     * Source of the database clock, used as trade time when a notification has no end time.
     */
    @Autowired
    private QueryDBDateBusiService queryDBDateBusiService;
    
    /**
     * Receives the order id after both tables are updated so the payment result is passed on
     * through the message queue.
     */
    @Autowired
    private CallBackNoticeService callBackNoticeService;
    
    /**
     * Parses the XML, resolves order and merchant key, then verifies the signature over the raw
     * string. Only when return_code is SUCCESS does it write the result; otherwise it replies 8888
     * with no database writes. Lookup and signature failures throw instead of returning a code.
     */
    @PostMapping("dealWxPayNotify")
    public WXPayNotifyBusiServiceRspBo dealWxPayNotify(@RequestBody String reqStr) throws Exception {
    	// 响应报文
    	WXPayNotifyBusiServiceRspBo rspBo = new WXPayNotifyBusiServiceRspBo();
    	
    	// 返回之后进入该异步渠道业务处理处理
    	log.info("微信直接返回，进入微信支付结果通知业务服务："+reqStr);
        // A null or empty body is rejected before parsing, since there is nothing to map onto
        // WXApiNotifyReqBO.
        if (StringUtils.isEmpty(reqStr)) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL","微信返回通知结果内容为空，无内容，处理结束！");
        }
        // 解析返回的报文
        WXApiNotifyReqBO data = Util.getObjectFromXMLGeneric(reqStr, WXApiNotifyReqBO.class);
        // out_trade_no is the pay order id used as the key into the transaction table.
        String payOrderId = data.getOut_trade_no();
        // 查支付请求表：
    	PorderPayTransAtomReqBo orderPayTransAtomReq = new PorderPayTransAtomReqBo();
    	orderPayTransAtomReq.setPayOrderId(payOrderId);
    	// Several rows may match; every later step reads only the first row for order id, status
    	// and pay method.
    	List<PorderPayTransAtomRspBo> transAtomList = porderPayTransAtomService.queryOrderPayTransByCondition(orderPayTransAtomReq);
        // 判断数据是否为空；
    	if(transAtomList == null || transAtomList.isEmpty()){
    		log.info("微信异步回调根据【payOrderId="+payOrderId+ "】查询支付请求表无数据");
    		throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR","微信异步回调查询支付请求表无数据！");
    	}
    	// 从订单请求表中取出订单号
        Long orderId = transAtomList.get(0).getOrderId();
        // 查订单表：
    	PorderPo orderInfo = payOrderAtomService.queryPorderInfo(orderId);
    	// The order id taken from the transaction row must resolve to an order, otherwise the
    	// notification cannot be applied.
    	if(orderInfo == null) {
    		log.info("微信异步回调根据【orderId="+orderId+ "】查询订单表无数据");
    		throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR","微信异步回调查询订单表无数据！");
    	}
    	// 判断是否已经更新过支付返回状态，如果更新过支付返回状态，则直接返回；
    	String payTransStatus = transAtomList.get(0).getOrderStatus();
    	String orderStatus = orderInfo.getOrderStatus();
    	// A repeated notification for a payment already at A10 on both records ends here with 0000
    	// and no writes, so the updates and queue message are not repeated. If only one record is
    	// A10, processing continues and both are rewritten.
    	if("A10".equals(orderStatus) && "A10".equals(payTransStatus)) {
    		rspBo.setRespCode("0000");
    		rspBo.setRespDesc("成功");
    		return rspBo;
    	}
    	String merchant_id = String.valueOf(orderInfo.getMerchantId());
    	// 按商户号和支付方式查询支付参数配置
    	String payMethod = String.valueOf(transAtomList.get(0).getPayMethod());
    	QueryCashierInfoPayParaAttrReqBo paraReq = new QueryCashierInfoPayParaAttrReqBo();
    	paraReq.setMerchantId(merchant_id);
    	paraReq.setPayMethod(payMethod);
    	// The parameter service must answer 0000 and then return at least one attribute; either
    	// failure stops processing before any signature check.
    	QueryCashierInfoPayParaAttrRspBo paraInfo = queryCashierInfoPayParaAttrService.queryPayParaAttr(paraReq);
    	if(paraInfo == null || !"0000".equals(paraInfo.getRspCode())) {
    		log.info("微信异步回调根据商户号【"+merchant_id+"】查询支付参数配置失败");
    		throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR","微信异步回调获取支付参数配置失败！");
    	}
    	// 判断返回参数是否为空；
    	if(paraInfo.getInfoPayParaAttrList() == null || paraInfo.getInfoPayParaAttrList().size()<1) {
    		throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR","微信异步回调查询无支付参数配置！");
    	}
    	String signkey = "";
    	// The first attribute whose code is exactly signkey provides the key; the break ignores
    	// any later duplicates.
    	for(PayParaInfoAttrBo para : paraInfo.getInfoPayParaAttrList() ) {
    		if("signkey".equals(para.getAttrCode())) {
    			signkey = para.getAttrValue();
    			break;
    		}
    	}
    	//验证签名是否正确
        if (!Signature.checkIsSignValidFromResponseString(reqStr,signkey)){
            // A signature mismatch throws before any update, so neither the order nor the
            // transaction row changes.
            log.info("微信异步回调签名验证失败");
            throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR","微信异步回调签名验证失败！");
        }
        //支付成功之后的业务处理；
        if("SUCCESS".equals(data.getReturn_code())){
        	// 更新支付请求表中：反馈结果，支付通知单号
        	PorderPayTransAtomReqBo orderPayTransUpdateReq = new PorderPayTransAtomReqBo();
        	// The transaction update is keyed by pay order id; the order id and WeChat transaction
        	// id are stored on the row.
        	orderPayTransUpdateReq.setPayOrderId(payOrderId);
        	orderPayTransUpdateReq.setOrderId(orderId);
        	orderPayTransUpdateReq.setPayNotifyTransId(data.getTransaction_id());
        	// 更新定单号
        	PorderPo updatePo = new PorderPo();
        	updatePo.setOrderId(orderId);
        	
        	// 如果支付返回信息中支付成功时间为空，则使用数据库当前时间；
        	if(!StringUtils.isEmpty(data.getTime_end())) {
        		
        		// A present end time is stored unchanged on both records so they agree.
        		orderPayTransUpdateReq.setTradeTime(data.getTime_end());
        		updatePo.setTradeTime(data.getTime_end());
        	}else {
        		// 获取数据库当前日期时间
            	Date dbDate = queryDBDateBusiService.getDBDate();
            	// The fallback uses the database clock rather than the JVM clock, formatted as
            	// yyyyMMddHHmmss, and the same string goes to both records.
            	String tradeTime = new SimpleDateFormat("yyyyMMddHHmmss").format(dbDate);
        		orderPayTransUpdateReq.setTradeTime(tradeTime);
        		updatePo.setTradeTime(tradeTime);
        	}
        	
        	// 更新实际费用和在线支付费用
        	long totalFee = data.getTotal_fee();
        	// Positive fees are multiplied by 100 before storage, for example 25 is saved as 2500;
        	// zero or negative values pass through unchanged.
        	if(totalFee > 0) {
        		totalFee = totalFee * 100;
        	}
        	// Real fee and online fee both receive the same value.
        	updatePo.setRealFee(totalFee);
        	updatePo.setOnlineFee(totalFee);
        	updatePo.setPayNotifyTransId(data.getTransaction_id());
        	// result_code decides the status: SUCCESS sets A10 on both records, any other value
        	// sets A20.
        	if("SUCCESS".equals(data.getResult_code())) {
        		orderPayTransUpdateReq.setOrderStatus("A10");
        		updatePo.setOrderStatus("A10");
        	}else {
        		orderPayTransUpdateReq.setOrderStatus("A20");
        		updatePo.setOrderStatus("A20");
        	}
        	// 更新支付请求表中：反馈结果，支付通知单号
        	porderPayTransAtomService.updateOrderPayTransByPayOrderId(orderPayTransUpdateReq);
        	// 更新定单表中：订单状态,实际费用,在线支付费用，支付通知单号
        	payOrderAtomService.update(updatePo);
        	// 放入消息队列；
        	CallBackNoticeReqBo callBackNoticeReqBo = new CallBackNoticeReqBo();
        	// Only the order id is queued. The queue result is only logged and never changes the
        	// reply, so a failed enqueue still returns 0000 after the writes.
        	callBackNoticeReqBo.setOrderId(orderId);
        	CallBackNoticeRspBo callBackNoticeRspBo = callBackNoticeService.dealPayPutMq(callBackNoticeReqBo);
        	if("0000".equals(callBackNoticeRspBo.getRspCode())) {
        		log.info(orderId+"发送消息队列成功");
        	} else {
        		log.error(orderId+"发送消息队列失败："+callBackNoticeRspBo.getRspName());
        	}
        	
        	rspBo.setRespCode("0000");
    		rspBo.setRespDesc("成功");
    		return rspBo;
        }else{
        	// 支付返回失败
        	rspBo.setRespCode("8888");
    		// Reached when return_code is not SUCCESS; neither table is touched.
    		rspBo.setRespDesc("失败");
        	return rspBo;
        }
   }
    
    /**
     * 处理能力平台转发的微信支付结果通知
     */
	@Override
    @PostMapping("dealPayNotifyFromAbility")
	public WXPayNotifyBusiRspBO dealPayNotifyFromAbility(@RequestBody WXPayNotifyBusiReqBO req)throws Exception {
    	// Same flow as dealWxPayNotify for a forwarded bean, but each expected failure is reported
    	// through ReturnCode 8888 and ReturnMsg instead of an exception. The outer catch turns
    	// unexpected errors into an 8888 reply.
    	WXPayNotifyBusiRspBO rsp = new WXPayNotifyBusiRspBO();
  	  	log.info("微信-》能力平台-》支付中心服务入参："+JSON.toJSONString(req));
        // A missing request body gets 8888 immediately.
        if (req == null) {
      	  	log.info("支付结果通知能力平台返回通知结果内容为空，无内容，处理结束！");
        	rsp.setReturnCode("8888");
      	  	rsp.setReturnMsg("支付结果通知能力平台返回通知结果内容为空，无内容，处理结束！");
          	return rsp;
        }
      	log.info("支付结果通知能力平台返回通知结果内容：req="+req.toString());
      	
      	try {
      		// 解析返回的报文
          	String payOrderId = req.getOutTradeNo();
          	// An empty outTradeNo is answered with 8888 before any query is made.
          	if(StringUtils.isEmpty(payOrderId)) {
      	  		log.info("能力平台支付结果通知outTradeNo入参为空");
          		rsp.setReturnCode("8888");
      	  		rsp.setReturnMsg("能力平台支付结果通知outTradeNo入参为空");
      	  		return rsp;
          	}

          	// 查支付请求表：
          	PorderPayTransAtomReqBo orderPayTransAtomReq = new PorderPayTransAtomReqBo();
          	orderPayTransAtomReq.setPayOrderId(payOrderId);
          	// As in the XML path, only the first matching row is used.
          	List<PorderPayTransAtomRspBo> transAtomList = porderPayTransAtomService.queryOrderPayTransByCondition(orderPayTransAtomReq);
              // 判断数据是否为空；
          	if(transAtomList == null || transAtomList.size() <= 0){
          		log.info("能力平台支付结果通知根据【payOrderId="+payOrderId+ "】查询支付请求表无数据");
          		rsp.setReturnCode("8888");
          		rsp.setReturnMsg("能力平台支付结果通知根据【payOrderId="+payOrderId+ "】查询支付请求表无数据");
              	return rsp;
          	}
          	// 从订单请求表中取出订单号
              Long orderId = transAtomList.get(0).getOrderId();
              // 查订单表：
          	PorderPo orderInfo = payOrderAtomService.queryPorderInfo(orderId);
          	if(orderInfo == null) {
          		log.info("能力平台支付结果通知根据【orderId="+orderId+ "】查询订单表无数据");
          		rsp.setReturnCode("8888");
          		rsp.setReturnMsg("能力平台支付结果通知根据【orderId="+orderId+ "】查询订单表无数据");
              	return rsp;
          	}
          	// 判断是否已经更新过支付返回状态，如果更新过支付返回状态，则直接返回；
          	String payTransStatus = transAtomList.get(0).getOrderStatus();
          	String orderStatus = orderInfo.getOrderStatus();
          	// A payment already at A10 on both records returns 0000 with its own message and no
          	// writes, so repeated forwards do not redo the updates or the queue message.
          	if("A10".equals(orderStatus) && "A10".equals(payTransStatus)) {
          		rsp.setReturnCode("0000");
          		rsp.setReturnMsg("已经支付成功，状态已更新");
          		return rsp;
          	}	          	
          	String merchant_id = String.valueOf(orderInfo.getMerchantId());
          	// 按商户号和支付方式查询支付参数配置
          	String payMethod = String.valueOf(transAtomList.get(0).getPayMethod());
          	QueryCashierInfoPayParaAttrReqBo paraReq = new QueryCashierInfoPayParaAttrReqBo();
          	paraReq.setMerchantId(merchant_id);
          	paraReq.setPayMethod(payMethod);
          	// A null result or a non-0000 answer from the parameter service ends with 8888 naming
          	// the merchant.
          	QueryCashierInfoPayParaAttrRspBo paraInfo = queryCashierInfoPayParaAttrService.queryPayParaAttr(paraReq);
          	if(paraInfo == null || !"0000".equals(paraInfo.getRspCode())) {
          		log.info("能力平台支付结果通知根据商户号【"+merchant_id+"】查询支付参数配置失败");
          		rsp.setReturnCode("8888");
          		rsp.setReturnMsg("能力平台支付结果通知根据商户号【"+merchant_id+"】查询支付参数配置失败");
              	return rsp;
          	}
          	// 判断返回参数是否为空；
          	if(paraInfo.getInfoPayParaAttrList() == null || paraInfo.getInfoPayParaAttrList().size()<1) {
      	  		log.info("能力平台支付结果通知查询无支付参数配置");
          		rsp.setReturnCode("8888");
          		rsp.setReturnMsg("能力平台支付结果通知查询无支付参数配置");
              	return rsp;
          	}
          	// As in the XML path, the first signkey attribute supplies the key.
          	String signkey = "";
          	for(PayParaInfoAttrBo para : paraInfo.getInfoPayParaAttrList() ) {
          		if("signkey".equals(para.getAttrCode())) {
          			signkey = para.getAttrValue();
          			break;
          		}
          	}
          	//验证签名是否正确
          	JSONObject infoDetail = (JSONObject) JSONObject.toJSON(Util.beanToMapUnderlineLowerCase(req));
          	
          	// The bean is converted by Util.beanToMapUnderlineLowerCase and then into a
          	// JSONObject, the form the ability-platform signature check takes. A failed check
          	// returns 8888 before any write.
          	if (!Signature.checkIsSignValidFromAbilityResponse(infoDetail,signkey)){
      	  		log.info("能力平台支付结果通知签名验证失败");
          		rsp.setReturnCode("8888");
          		rsp.setReturnMsg("能力平台支付结果通知签名验证失败");
              	return rsp;
          	}
          	// These three fields drive the branch and updates below, in the roles return_code,
          	// result_code and transaction_id play in the XML path.
          	String return_code = req.getReturnCode();
          	String result_code = req.getResultCode();
          	String transaction_id = req.getTransactionId();
          	
          //支付成功之后的业务处理；
          if("SUCCESS".equals(return_code)){
          	// 更新支付请求表中：反馈结果，支付通知单号
          	PorderPayTransAtomReqBo orderPayTransUpdateReq = new PorderPayTransAtomReqBo();
          	orderPayTransUpdateReq.setPayOrderId(payOrderId);
          	orderPayTransUpdateReq.setOrderId(orderId);
          	orderPayTransUpdateReq.setPayNotifyTransId(transaction_id);
          	// 更新定单号
          	PorderPo updatePo = new PorderPo();
          	updatePo.setOrderId(orderId);
          	// 如果支付返回信息中支付成功时间为空，则使用数据库当前时间；
          	if(!StringUtils.isEmpty(req.getTimeEnd())) {
          		// A present timeEnd goes to both records; otherwise the database time below is
          		// used.
          		orderPayTransUpdateReq.setTradeTime(req.getTimeEnd());
          		updatePo.setTradeTime(req.getTimeEnd());
          	}else {
          		// 获取数据库当前日期时间
              	Date dbDate = queryDBDateBusiService.getDBDate();
              	String tradeTime = new SimpleDateFormat("yyyyMMddHHmmss").format(dbDate);
          		orderPayTransUpdateReq.setTradeTime(tradeTime);
          		updatePo.setTradeTime(tradeTime);
          	}
          	
          	// 更新实际费用和在线支付费用
          	String totalFee = req.getTotalFee();
          	if(!StringUtils.isEmpty(totalFee)) {        		
          		// The fee arrives as a decimal string and is scaled by 100 with BigDecimal, for
          		// example 12.34 becomes 1234, and longValue drops any remaining fraction, so 0.015
          		// gives 1. A non-numeric string throws before any write and ends in the 8888
          		// catch. An empty fee leaves both fee fields unset.
          		updatePo.setRealFee(new BigDecimal(totalFee).multiply(new BigDecimal("100")).longValue());
          		updatePo.setOnlineFee(new BigDecimal(totalFee).multiply(new BigDecimal("100")).longValue());
          	}
          	// resultCode decides the status as in the XML path: SUCCESS gives A10, anything else
          	// gives A20.
          	if("SUCCESS".equals(result_code)) {
          		orderPayTransUpdateReq.setOrderStatus("A10");
          		updatePo.setOrderStatus("A10");
          	}else {
          		orderPayTransUpdateReq.setOrderStatus("A20");
          		updatePo.setOrderStatus("A20");
          	}
          	// 更新支付请求表中：反馈结果，支付通知单号
          	porderPayTransAtomService.updateOrderPayTransByPayOrderId(orderPayTransUpdateReq);
          	// 更新定单表中：订单状态,实际费用,在线支付费用，支付通知单号
          	payOrderAtomService.update(updatePo);
          	// 放入消息队列；
      		CallBackNoticeReqBo callBackNoticeReqBo = new CallBackNoticeReqBo();
      		callBackNoticeReqBo.setOrderId(orderId);
      		log.info("支付中心处理完能力平台的回调之后放入消息队列的对象："+JSON.toJSONString(callBackNoticeReqBo));
      		// The enqueue outcome is only logged; the reply below is 0000 even when the queue call
      		// reports failure.
      		CallBackNoticeRspBo callBackNoticeRspBo = callBackNoticeService.dealPayPutMq(callBackNoticeReqBo);
      		if("0000".equals(callBackNoticeRspBo.getRspCode())) {
      			log.info(orderId+"发送消息队列成功");
      		} else {
      			log.error(orderId+"发送消息队列失败："+callBackNoticeRspBo.getRspName());
      		}
      		rsp.setReturnCode("0000");
      		rsp.setReturnMsg("支付结果通知成功");
          	return rsp;
          }else{
          	// 支付返回失败
          	rsp.setReturnCode("8888");
      		// Reached when returnCode is not SUCCESS: 8888 is returned and nothing is written.
      		rsp.setReturnMsg("支付结果通知失败");
          	return rsp;
          }
      	}catch(Exception e) {
    		// Any exception inside the try becomes an 8888 reply carrying its message instead of
    		// reaching the caller; writes made before the failure are not undone here.
    		rsp.setReturnCode("8888");
      		rsp.setReturnMsg("支付结果通知失败，处理出异常："+e.getMessage());
          	return rsp;
      	}
        
   }
 }
