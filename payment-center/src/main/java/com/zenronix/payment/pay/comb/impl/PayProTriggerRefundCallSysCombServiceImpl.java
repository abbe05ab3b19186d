/*
 * Sends a refund-success notice for one order to the business system that owns it, over HTTP.
 * noticeBusiSys validates the order id and loads the order, which must have a notify URL, an
 * accepted order type and status B10. It then loads a refund transaction with that status and the
 * business system's call type. assignMsg enriches the message before dealHttpPost encrypts and
 * posts it and records the reply on the order. Every failure comes back as code "8888" with a
 * reason, and success comes back as "0000".
 */
package com.zenronix.payment.pay.comb.impl;

import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.atom.BusiSystemInfoAtomService;
import com.zenronix.payment.pay.atom.MerchantInfoAtomService;
import com.zenronix.payment.pay.atom.PayMethodAtomService;
import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.atom.PaymentInsAtomService;
import com.zenronix.payment.pay.atom.PorderRefundTransAtomService;
import com.zenronix.payment.pay.atom.bo.PorderRefundTransAtomReqBo;
import com.zenronix.payment.pay.atom.bo.PorderRefundTransAtomRspBo;
import com.zenronix.payment.pay.bo.PayProBaseRspBo;
import com.zenronix.payment.pay.busi.DataEncryptionService;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.busi.bo.DataEncryptionReqBo;
import com.zenronix.payment.pay.busi.bo.DataEncryptionRspBo;
import com.zenronix.payment.pay.comb.PayProTriggerRefundCallSysCombService;
import com.zenronix.payment.pay.comb.bo.PayProTriggerRefundCallSysCombReqBo;
import com.zenronix.payment.pay.comb.bo.PayProTriggerRefundCallSysCombRspBo;
import com.zenronix.payment.pay.config.PayProAsyncNotice;
import com.zenronix.payment.pay.constant.OrderConstant;
import com.zenronix.payment.pay.dao.po.BusiSystemInfoPO;
import com.zenronix.payment.pay.dao.po.MerChantInfoPo;
import com.zenronix.payment.pay.dao.po.PayMethodPo;
import com.zenronix.payment.pay.dao.po.PaymentInsPo;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.util.PayProRspUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service("payProTriggerRefundCallSysCombService")
public class PayProTriggerRefundCallSysCombServiceImpl implements PayProTriggerRefundCallSysCombService {

	private static final Logger log = LoggerFactory.getLogger(PayProTriggerRefundCallSysCombServiceImpl.class);

	/**
	 * Key searched for in the raw reply text; if it is absent, the reply is treated as a failure
	 * without being parsed.
	 */
	private static final String RESULT_CODE = "resultCode";

	private static final String SUCCESS = "SUCCESS";

	/**
	 * Stored as the customer notify code on success; saveFailNotice stores "1" instead.
	 */
	private static final String NOTIFY_SUCCESS = "0";

	@Autowired
	private PayOrderAtomService payOrderAtomService;

	@Autowired
	private PorderRefundTransAtomService porderRefundTransAtomService;

	@Autowired
	private QueryDBDateBusiService queryDbDateBusiService;

	@Autowired
	private DataEncryptionService dataEncryptionService;
	@Autowired
	private BusiSystemInfoAtomService busiSystemInfoAtomService;

	@Autowired
    private MerchantInfoAtomService merchantInfoAtomService;

	@Autowired
    private PaymentInsAtomService paymentInsAtomService;

	@Autowired
    private PayMethodAtomService payMethodAtomService;

	/**
	 * Checks run in a fixed order, and each one returns at the first failure. Only when every
	 * check passes is the HTTP notice sent, so no notice goes out for an order that is missing,
	 * unpaid or has no URL.
	 */
	@Override
	public PayProTriggerRefundCallSysCombRspBo noticeBusiSys(PayProTriggerRefundCallSysCombReqBo reqBo) {
		log.info("支付中心主动回调发起http请求回调业务系统退款成功服务入参：{}" , JSON.toJSONString(reqBo));

		PayProTriggerRefundCallSysCombRspBo retBo = new PayProTriggerRefundCallSysCombRspBo();

		// Validation must come first: it guarantees that the Long.parseLong below cannot throw for
		// a blank or non-numeric id.
		String validateStr = validateArgs(reqBo);
		// 入参校验
		if (!StringUtils.isEmpty(validateStr)) {
			retBo.setRespCode("8888");
			retBo.setRespDesc("入参校验失败：" + validateStr);
			return retBo;
		}

		// 查询订单详情
		Long orderId = Long.parseLong(reqBo.getOrderId());
		PorderPo orderInfo = payOrderAtomService.queryPorderInfo(orderId);
		if (null == orderInfo) {
			retBo.setRespCode("8888");
			retBo.setRespDesc("未查询到订单：" + orderId + "的信息");
			return retBo;
		}

		// 校验回调地址是否为空
		if (StringUtils.isEmpty(orderInfo.getNotifyUrl())) {
			retBo.setRespCode("8888");
			retBo.setRespDesc("订单：" + orderId + "不需要回调通知");
			return retBo;
		}

		// 校验订单是否为退款成功
		if (!"06".equals(orderInfo.getOrderType()) && !"02".equals(orderInfo.getOrderType())) {
			log.debug("订单号orderId(" + orderInfo.getOrderId() + ")不是退款订单");
			retBo.setRespCode("8888");
			retBo.setRespDesc("订单号orderId(" + orderInfo.getOrderId() + ")不是退款订单");
			return retBo;
		}
		// Only status B10 may be notified; the refund-transaction query below filters on the same
		// status.
		if (!"B10".equals(orderInfo.getOrderStatus())) {
			log.debug("订单号orderId(" + orderInfo.getOrderId() + ")未退款成功，不能发起通知");
			retBo.setRespCode("8888");
			retBo.setRespDesc("订单号orderId(" + orderInfo.getOrderId() + ")未退款成功，不能发起通知");
			return retBo;
		}

		// 查询退款交易流水
		PorderRefundTransAtomReqBo refundTransReqBo = new PorderRefundTransAtomReqBo();

		refundTransReqBo.setOrderId(orderInfo.getOrderId());
		// Matching on both order id and B10 means only refund records in that status are picked;
		// when several match, just the first returned one is used.
		refundTransReqBo.setOrderStatus("B10");

		List<PorderRefundTransAtomRspBo> refundTranRetBos = porderRefundTransAtomService.queryOrderRefundTransByCondition(refundTransReqBo);
		if(CollectionUtils.isEmpty(refundTranRetBos)){
			log.info("未查询到退款流水订单信息");
			retBo.setRespCode("8888");
			retBo.setRespDesc("未查询到退款流水订单信息，不能发起通知");
			return retBo;
		}
		PorderRefundTransAtomRspBo refundTranBo = refundTranRetBos.get(0);
		BusiSystemInfoPO busiSystemInfoPO = new BusiSystemInfoPO();
		busiSystemInfoPO.setBusiId(orderInfo.getBusiId());
		List<BusiSystemInfoPO> busiSystem = busiSystemInfoAtomService.queryBusiSystemInfoByCondition(busiSystemInfoPO);
		// An empty list means the order's busiId has no registered business system, so there is
		// nothing to dispatch on.
		if(busiSystem.size() == 0){
			log.error("未查询到 业务系统【busiId = " + orderInfo.getBusiId() + "】的信息");
			retBo.setRespCode("8888");
			retBo.setRespDesc("未查询到 业务系统【busiId = " + orderInfo.getBusiId() + "】的信息");
			return retBo;
		}
		// Only the first matching system's call type decides the channel; HTTP is the only one
		// handled, and every other value is rejected.
		int callType = busiSystem.get(0).getCallType();
		if(OrderConstant.CallType.NOTIFY_HTPP == callType){
			//将商户信息、支付方式、支付机构的信息与退款流水一并通知
			Object msgData = PayProAsyncNotice.assignData(orderInfo, refundTranBo);
			// Serialising and re-parsing turns the assigned data into a mutable JSONObject, so
			// assignMsg can add name fields to it.
			JSONObject msgJson = JSON.parseObject(JSON.toJSONString(msgData));
			assignMsg(msgJson, refundTranBo);
			log.debug("回调通知的参数为: {}", msgJson.toJSONString());
			//调用业务系统的http请求
			String dealResult = dealHttpPost(msgJson, orderInfo);
			// dealHttpPost returns null or an empty string only on success; any other text is the
			// failure reason passed back to the caller.
			if(!StringUtils.isEmpty(dealResult)){
				retBo.setRespCode("8888");
				retBo.setRespDesc(dealResult);
				return retBo;
			} else {
				retBo.setRespCode("0000");
				retBo.setRespDesc("成功");
				return retBo;
			}
		} else {
			log.error("不支持的异步通知类型为：callType = " + callType + "," + "仅支持http回调");
			retBo.setRespCode("8888");
			retBo.setRespDesc("不支持的异步通知类型为：callType = " + callType);
			return retBo;
		}
	}

	/**
	 * Returns null when the reply is accepted and the order update succeeds; otherwise it returns
	 * a message describing the failure.
	 */
	private String dealHttpPost(Object msgData,PorderPo orderInfo) {
		PayProBaseRspBo retBo = PayProRspUtil.generateSucRspBo(PayProBaseRspBo.class);
		// 调用接口发送通知
		DataEncryptionReqBo dataEncryptionReqBo = new DataEncryptionReqBo();
		// The content is encrypted per business id, so the receiver gets only ciphertext together
		// with the plain busiCode.
		dataEncryptionReqBo.setBusiId(orderInfo.getBusiId().toString());
		dataEncryptionReqBo.setContent(JSON.toJSONString(msgData));
		DataEncryptionRspBo dataEncryptionRspBo = dataEncryptionService.dataEncryption(dataEncryptionReqBo);
		log.info("通知的消息主题内容为：{}，目标地址为：{}", dataEncryptionRspBo.getEncrypData(), orderInfo.getNotifyUrl());
		// These two entries are the whole request body: busiCode and the encrypted content.
		Map<String, Object> postData = new HashMap<>(16);
		postData.put("busiCode", orderInfo.getBusiCode());
		postData.put("content", dataEncryptionRspBo.getEncrypData());
		// 目标地址回调
		String result;
		try {
			// Any exception during the post (connection, timeout or bad URL) is turned into a
			// returned message. Nothing is written to the order in that case.
			result = HttpUtil.post(orderInfo.getNotifyUrl(), postData);
		} catch (Exception e) {
			log.error("调用目标地址异常：" + e.getMessage(), e);
			return "调用目标地址异常：" + e.getMessage();
		}
		log.info("返回参数为：{}", result);

		// Like a post exception, an empty reply returns a message without saveFailNotice, so the
		// order's notify fields stay unchanged.
		if (StringUtils.isEmpty(result)) {
			log.debug("调用目标地址返回结果为空");
			retBo.setRespCode("8888");
			retBo.setRespDesc("调用目标地址返回结果为空");
			return "调用目标地址返回结果为空";
		}
		PorderPo pOrder = new PorderPo();
		// The update object carries the order id plus only the notify fields set below.
		pOrder.setOrderId(orderInfo.getOrderId());
		// A JSON reply passes only when its resultCode is SUCCESS, e.g. {"resultCode":"SUCCESS"};
		// another body passes when it contains both "resultCode" and "SUCCESS". A reply without
		// "resultCode" fails even if it says SUCCESS.
		if (result.contains(RESULT_CODE)) {
			if (PayProAsyncNotice.isSuccessReply(result)) {
				log.debug("===========本次通知成功===========");
				pOrder.setCustyNotifyCode(NOTIFY_SUCCESS);
				pOrder.setCustNotifyMsg(SUCCESS);
				// The success time comes from the database clock rather than this server's clock.
				pOrder.setCustNotifyTime(queryDbDateBusiService.getDBDate());
				try {
					payOrderAtomService.update(pOrder);
					// Null signals success to noticeBusiSys; an update exception instead turns a
					// delivered notice into a reported failure.
					return null;
				} catch (Exception e) {
					log.error("支付中心通知，更新数据异常：" + e.getMessage(), e);
					return "支付中心更新订单数据异常：" + e.getMessage();
				}
			} else {
				log.debug("===========本次通知失败===========");
				saveFailNotice(pOrder);
				return "目标地址返回结果：" + result;
			}
		} else {
			// A reply lacking the resultCode key is recorded as failed, and the raw reply is
			// returned for diagnosis.
			saveFailNotice(pOrder);
			return "目标地址返回结果未包含正确：" + result;
		}
	}

	/** 记录本次通知失败 */
	private void saveFailNotice(PorderPo pOrder) {
		// Marks the order "1"/"FAIL" without setting a notify time. An update exception is only
		// logged, so the caller still returns its reply-based message.
		pOrder.setCustyNotifyCode("1");
		pOrder.setCustNotifyMsg("FAIL");
		try {
			payOrderAtomService.update(pOrder);
		} catch (Exception e) {
			log.error("支付中心通知，更新数据异常：" + e.getMessage(), e);
		}
	}

	/**
	 * Adds display names to the message in place. Each lookup is optional: a null id or a missing
	 * record leaves that key out instead of failing the notice.
	 */
	private void assignMsg(JSONObject msgJson, PorderRefundTransAtomRspBo refundTranBo) {
        Long merchantId = refundTranBo.getMerchantId();
        Long payMethod = refundTranBo.getPayMethod();
        if(null != merchantId){
            MerChantInfoPo merChantInfo = merchantInfoAtomService.queryMerchantInfoById(merchantId);
            if(null != merChantInfo){
                msgJson.put("merchantName", merChantInfo.getMerchantName());
            }
        }
        if(null != payMethod){
            PayMethodPo methodInfo = payMethodAtomService.queryPayMethodById(payMethod);
            if(null != methodInfo){
                msgJson.put("payMethodName", methodInfo.getPayMethodName());
                PaymentInsPo paymentInsPo = new PaymentInsPo();
                paymentInsPo.setPaymentInsId(methodInfo.getPaymentInsId());
                // The payment institution is looked up only when the pay method record exists. Its
                // id and name come from the first matching institution record.
                List<PaymentInsPo> paymentInsList = paymentInsAtomService.queryPaymentInf(paymentInsPo);
                if(!CollectionUtils.isEmpty(paymentInsList)){
                    PaymentInsPo paymentInsInfo = paymentInsList.get(0);
                    msgJson.put("paymentInsId", paymentInsInfo.getPaymentInsId());
                    msgJson.put("paymentInsName", paymentInsInfo.getPaymentInsName());
                }
            }

        }
    }


	/**
	 * Returns null when valid, and otherwise the first problem found. The caller treats null and
	 * "" alike as success.
	 */
	private String validateArgs(PayProTriggerRefundCallSysCombReqBo reqBo) {
		if (null == reqBo) {
			return "入参对象不能为空";
		}
		String orderId = reqBo.getOrderId();
		if (StringUtils.isEmpty(orderId)) {
			return "orderId不能为空";
		}
		try {
			// Rejects ids that do not parse as a long, such as "12a", as well as values beyond the
			// long range, such as "99999999999999999999"; both throw NumberFormatException.
			Long.parseLong(orderId);
		} catch (NumberFormatException e) {
			return "orderId必须为数字";
		}

		return null;
	}
}
