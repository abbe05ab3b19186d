/*
 * Consumes payment-result messages from a message queue and forwards each one to the business
 * side, either through a platform gateway or by a direct HTTP POST, depending on the message's
 * callType. Both paths do the same steps: load the order, encrypt the remaining message body with
 * DataEncryptionService keyed by the order's busiId, send it, read the reply as success or
 * failure, and write the notify code, message and database time back to the order. The HTTP path
 * also adds the first matching pay transaction's payOrderId to the payload, and can store
 * paymentInsReturnData on that transaction. When multiple callbacks are enabled, it schedules a
 * retry through CallBackSender. Notify code "0" with message "SUCCESS" marks success, and "1"
 * marks failure.
 */
package com.zenronix.payment.pay.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.mq.proxy.DefaultProxyMessageConfig;
import com.ohaotian.plugin.mq.proxy.ProxyMessage;
import com.ohaotian.plugin.mq.proxy.ProxyMessageConsumer;
import com.ohaotian.plugin.mq.proxy.status.ProxyConsumerStatus;
import com.zenronix.payment.pay.atom.AbilityToPayPlatformService;
import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomReqBo;
import com.zenronix.payment.pay.bo.PayProBaseRspBo;
import com.zenronix.payment.pay.busi.DataEncryptionService;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.busi.bo.DataEncryptionReqBo;
import com.zenronix.payment.pay.busi.bo.DataEncryptionRspBo;
import com.zenronix.payment.pay.common.util.HttpUtil;
import com.zenronix.payment.pay.config.quartz.CallBackSender;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.constant.CodeTypeValueConstants;
import com.zenronix.payment.pay.dao.po.PorderPayTransPo;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class CallBackNoticeConsume extends DefaultProxyMessageConfig implements ProxyMessageConsumer {

    private final static Logger log = LoggerFactory.getLogger(CallBackNoticeConsume.class);

    /**
     * Only "1" sends the HTTP notification as a JSON body; any other value, including the default
     * "0", sends form parameters.
     */
    @Value("${send.post.way:0}")
    private String sendPostWay;

    @Autowired
    private DataEncryptionService dataEncryptionService;

    @Autowired
    private PayOrderAtomService payOrderAtomService;
    
    @Autowired
    private PayPropertiesVo payPropertiesVo ;
    
    @Autowired
    private AbilityToPayPlatformService abilityToPayPlatformService;
    
    @Autowired
    private QueryDBDateBusiService queryDBDateBusiService;
    
    @Autowired
	private CallBackSender callBackSender;
    
    @Autowired
	private PorderPayTransAtomService porderPayTransAtomService;


	/**
	 * Posts to abilityPayNotifyUrl + busiId + "/v1"; busiId and notifyUrl are removed first so
	 * they are not part of the encrypted content.
	 */
	public void dealPayNoticeByAbility(String data) {
		log.info("支付中心消费者启动，入参为："+data);
		JSONObject req = JSONObject.parseObject(data);
		String busiId = req.getString("busiId");
		req.getString("busiData");
		req.remove("busiId");
		req.remove("notifyUrl");
		//查询原数据
		String orderId = req.getString("transactionsId");
		// The lookup sits outside the try, so a missing or non-numeric transactionsId throws out
		// of onMessage and no order update happens.
		PorderPo pOrder = payOrderAtomService.queryPorderInfo(Long.parseLong(orderId));
		// Failures in encryption, the gateway call or reply parsing are caught and recorded on the
		// order as a failure with the exception message, rather than rethrown.
		try {
			//调 加密服务
			DataEncryptionReqBo dataEncryptionReqBo = new DataEncryptionReqBo();
			dataEncryptionReqBo.setBusiId(String.valueOf(pOrder.getBusiId()));
			dataEncryptionReqBo.setContent(req.toJSONString());
			DataEncryptionRspBo dataEncryptionRspBo = dataEncryptionService.dataEncryption(dataEncryptionReqBo);
			//调 抽象化能力平台服务
			JSONObject reqData = new JSONObject();
			reqData.put("BUSI_ID", busiId);
			reqData.put("CONTENT",dataEncryptionRspBo.getEncrypData() );
			JSONObject json = new JSONObject();
			json.put("CALL_BACK_NOTICE_REQ", reqData);
			log.info("调用能力平台的目标地址为："+payPropertiesVo.getAbilityPayNotifyUrl());
			log.info("调用参数为："+json);
			String resultData = abilityToPayPlatformService.abilityToPayPlatform(payPropertiesVo.getAbilityPayNotifyUrl()+busiId+"/v1", json);
			JSONObject result = JSONObject.parseObject(resultData);
			// Expects {"UNI_BSS_BODY":{"CALL_BACK_NOTICE_RSP":{"NOTIFY_RESULT":...}}}; a missing
			// node raises an exception that the catch records as failure. The match is
			// case-insensitive, so "success" also counts.
			String backMessage = result.getJSONObject("UNI_BSS_BODY").getJSONObject("CALL_BACK_NOTICE_RSP").getString("NOTIFY_RESULT");
			//根据回参更新回调状态
			if("SUCCESS".equalsIgnoreCase(backMessage)) {
				pOrder.setCustyNotifyCode("0");
				pOrder.setCustNotifyMsg("SUCCESS");
			}else {
				pOrder.setCustyNotifyCode("1");
				pOrder.setCustNotifyMsg("FAIL");
			}
		} catch (Exception e) {
			log.error("回调通知异常： orderId = "+orderId+"异常信息为："+e.getMessage(),e);
			pOrder.setCustyNotifyCode("1");
			pOrder.setCustNotifyMsg(e.getMessage());
		}
		// The notify time comes from the database clock, not the local one. The update is outside
		// the try, so its errors propagate to the consumer.
		pOrder.setCustNotifyTime(queryDBDateBusiService.getDBDate());
		payOrderAtomService.update(pOrder);
	}


	/**
	 * Unlike the gateway path, this path writes a new order object holding only the id and notify
	 * fields, and it logs update errors instead of propagating them.
	 */
	public void dealPayNoticeByHttp(String data) {
		log.info("支付结果http回调，接收到回调的入参为：" + data);
		JSONObject req = JSONObject.parseObject(data);
		String busiId = req.getString("busiId");
		// notifyUrl is read before removal because it is the POST target.
		String notifyUrl = req.getString("notifyUrl");
		req.remove("busiId");
		req.remove("notifyUrl");

		String orderIdStr = req.getString("transactionsId");
		String paymentInsReturnData = req.getString("paymentInsReturnData");
		Long orderId = Long.parseLong(orderIdStr);
        PorderPo tempOrder = payOrderAtomService.queryPorderInfo(orderId);
        
        //查询订单支付流水，更新其支付消息
        final PorderPayTransPo porderPayTransPo = new PorderPayTransPo();
        porderPayTransPo.setOrderId(orderId);
        // Only transactions with order status "A10" are matched; if several match, the first
        // supplies payOrderId.
        porderPayTransPo.setOrderStatus("A10");
        final List<PorderPayTransPo> pOrderTrans = porderPayTransAtomService.queryOrderPayTrans(porderPayTransPo);
        if(!CollectionUtils.isEmpty(pOrderTrans)) {
        	String payOrderId = pOrderTrans.get(0).getPayOrderId();
        	req.put("payOrderId", payOrderId);
        	req.put("paymentInsReturnData", paymentInsReturnData);
        	if(!StringUtils.isEmpty(paymentInsReturnData)) {
        		//更新流水表的支付消息
        		PorderPayTransAtomReqBo updateTransPo = new PorderPayTransAtomReqBo();
        		updateTransPo.setPayMsg(paymentInsReturnData);
        		updateTransPo.setOrderId(orderId);
        		updateTransPo.setPayOrderId(payOrderId);
        		// A failure to store payMsg throws here, ending the callback before any
        		// notification is sent or the order is updated.
        		try {
					porderPayTransAtomService.updateOrderPayTransByPayOrderId(updateTransPo);
				} catch (Exception e) {
					throw new BusinessException("216033","回调更新payMsg异常",e);
				}
        	}
        }
        
		
		// tempOrder keeps the loaded state, including the notice count used by the retry check
		// below; pOrder carries only what this attempt changes.
		PorderPo pOrder = new PorderPo();
		pOrder.setOrderId(tempOrder.getOrderId());

		// Taken before sending, so the notify time marks when the attempt started.
		Date dbDate = queryDBDateBusiService.getDBDate() ;
		try {
			// 调 加密服务
			DataEncryptionReqBo dataEncryptionReqBo = new DataEncryptionReqBo();
			dataEncryptionReqBo.setBusiId(String.valueOf(tempOrder.getBusiId()));
			dataEncryptionReqBo.setContent(req.toJSONString());
			DataEncryptionRspBo dataEncryptionRspBo = dataEncryptionService.dataEncryption(dataEncryptionReqBo);
			log.info("消息发送的主题内容为 ："+dataEncryptionRspBo.getEncrypData()+"目标地址为："+notifyUrl);
			Map<String, String> postParams = new HashMap<>();
			postParams.put("busiId", tempOrder.getBusiId() + "");
			postParams.put("busiCode", tempOrder.getBusiCode());
			postParams.put("content", dataEncryptionRspBo.getEncrypData());

			String resultData;
			if ("1".equals(sendPostWay)) {
				JSONObject paramJson = new JSONObject();
				for (Map.Entry<String, String> entry : postParams.entrySet()) {
					paramJson.put(entry.getKey(), entry.getValue());
				}
				log.info("发送方式为(json)：" + sendPostWay + "发送参数：" + paramJson.toJSONString());
				resultData = HttpUtil.sendPost(notifyUrl, paramJson.toJSONString());
			}else {
				log.info("发送方式为(form-data)：" + sendPostWay);
				resultData = HttpUtil.sendPost(notifyUrl, postParams);
			}
			
			log.info("busiCode = " + busiId + "返回参数为：" + resultData);

			// Success is found by substring. The reply must contain "NOTIFY_RESULT" or
			// "notifyResult", and also "SUCCESS" anywhere, case-sensitive. For example,
			// {"notifyResult":"SUCCESS"} gives code 0, while {"notifyResult":"success"} gives code
			// 1.
			if (resultData.contains("NOTIFY_RESULT") || resultData.contains("notifyResult")) {
				if (resultData.contains("SUCCESS")) {
					pOrder.setCustyNotifyCode("0");
					pOrder.setCustNotifyMsg("SUCCESS");
				} else {
					pOrder.setCustyNotifyCode("1");
					pOrder.setCustNotifyMsg("FAIL");
				}
			}else {
				pOrder.setCustyNotifyCode("1");
				pOrder.setCustNotifyMsg("FAIL");
			}
		} catch (Exception e) {
			log.error("回调通知异常： orderId = "+orderIdStr+"异常信息为："+e.getMessage(),e);
			pOrder.setCustyNotifyCode("1");
			pOrder.setCustNotifyMsg(e.getMessage());
		}
		pOrder.setCustNotifyTime(dbDate);
		
		//如果开启了多次回调机制，当前通知次数小于最大通知次数，且通知状态不是通知成功，需要进行二次发送
		if(payPropertiesVo.isUseMulitpleCallBack()) {
			// A retry is queued when the count read before this attempt is below
			// P_ORDER_CURRENT_NOTICE_TIME_MAX and the result is not both code "0" and message
			// "SUCCESS". It is queued before the order update below.
			if (tempOrder.getCurrentNoticeTime() < CodeTypeValueConstants.P_ORDER_CURRENT_NOTICE_TIME_MAX
					&& (!"0".equals(pOrder.getCustyNotifyCode()) || !"SUCCESS".equals(pOrder.getCustNotifyMsg()))) {
				//放置定时回调任务
				PayProBaseRspBo rspBo = callBackSender.sendTask(orderIdStr);
				log.info("首次回调失败，多次回调机制触发，返回参数为："+JSONObject.toJSONString(rspBo));
			}	
		}
		// Errors are only logged, so the message is still reported as consumed.
		try {
			// 回调更新数据
			payOrderAtomService.update(pOrder);
		} catch (Exception e) {
			log.error("回调消息队列更新数据异常："+e.getMessage(),e);
		}
		
	}

	/**
	 * callType 2 goes to the gateway path and 3 to HTTP. It is removed before the message is
	 * handed on. Any other value returns RECONSUME_LATER so the queue delivers it again. A missing
	 * callType makes parseInt throw. Notification failures still return CONSUME_SUCCESS, because
	 * they are recorded on the order instead.
	 */
	@Override
	public ProxyConsumerStatus onMessage(ProxyMessage message) {
		JSONObject data = JSONObject.parseObject(message.getContent());
		
		if (2 == Integer.parseInt(data.getString("callType"))){
			log.info("------------------------------------消息即将返回能力平台---------------------------------------");
			data.remove("callType");
			dealPayNoticeByAbility(data.toJSONString());
		}else if(3 == Integer.parseInt(data.getString("callType"))) {
			log.info("------------------------------------消息即将返回-http_start------------------------------------");
			data.remove("callType");
			//将消息发送至http的目标地址
			dealPayNoticeByHttp(data.toJSONString());
			log.info("------------------------------------消息即将返回-http_end------------------------------------");
		}else {
			log.info("未配置的回调方式");
			return ProxyConsumerStatus.RECONSUME_LATER;
		}
		log.info("------------------------------------消息即将返回------------------------------------");
		return ProxyConsumerStatus.CONSUME_SUCCESS;
		
	}
}
