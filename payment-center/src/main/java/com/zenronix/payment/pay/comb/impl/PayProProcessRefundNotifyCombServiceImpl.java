/*
 * Handles a refund result notice: it checks the request, has a payment-method component parse the
 * raw notice content, loads the refund transaction and its refund order, updates the original
 * payment order and then the refund record, and finally queues an asynchronous message with the
 * order id and notice transaction id. The steps run in that order, and each one can stop the flow
 * early. Every early failure answers with respCode "213014" and a description. Success answers
 * with "0000". A notice that has already been handled returns success before any record is
 * changed.
 */
package com.zenronix.payment.pay.comb.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.atom.PorderRefundTransAtomService;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomReqBo;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomRspBo;
import com.zenronix.payment.pay.atom.bo.PorderRefundTransAtomReqBo;
import com.zenronix.payment.pay.atom.bo.PorderRefundTransAtomRspBo;
import com.zenronix.payment.pay.busi.PayProUpdatePayOrderInfoAfterRefundBusiService;
import com.zenronix.payment.pay.busi.PayProUpdateRefundOrderInfoAfterRefundBusiService;
import com.zenronix.payment.pay.busi.bo.PayAbleCallBackReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleCallBackRspBo;
import com.zenronix.payment.pay.busi.bo.PayProUpdatePayOrderInfoAfterRefundBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProUpdatePayOrderInfoAfterRefundBusiRspBo;
import com.zenronix.payment.pay.busi.bo.PayProUpdateRefundOrderInfoAfterRefundBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProUpdateRefundOrderInfoAfterRefundBusiRspBo;
import com.zenronix.payment.pay.comb.PayProProcessRefundNotifyCombService;
import com.zenronix.payment.pay.comb.bo.PayProProcessRefundNotifyCombReqBo;
import com.zenronix.payment.pay.comb.bo.PayProProcessRefundNotifyCombRspBo;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.config.PayProAsyncNotice;
import com.zenronix.payment.pay.constant.PayProConstants;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.payable.api.PayAble;
import com.zenronix.payment.pay.util.PayAbleManager;

import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 在able获取退款结果后，出到so层之前的会话方法
 *
 */
@EnableAsync
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.comb.PayProProcessRefundNotifyCombService")
public class PayProProcessRefundNotifyCombServiceImpl implements PayProProcessRefundNotifyCombService {

	private final static Logger log = LoggerFactory.getLogger(PayProProcessRefundNotifyCombServiceImpl.class);
	
	@Autowired
	private PayAbleManager payAbleManager;
	
	@Autowired
	private PayProAsyncNotice payProAsyncNotice;
	
	@Autowired
	private PorderRefundTransAtomService porderRefundTransAtomService;	
	@Autowired
	private PayOrderAtomService payOrderAtomService;
	
	@Autowired
	private PorderPayTransAtomService porderPayTransAtomService;
	
	@Autowired
	private PayProUpdateRefundOrderInfoAfterRefundBusiService payProUpdateRefundOrderInfoAfterRefundBusiService;
	
	@Autowired
	private PayProUpdatePayOrderInfoAfterRefundBusiService payProUpdatePayOrderInfoAfterRefundBusiService;
	
	/**
	 * Separator used when appending a refund order id to the original order's refund id list; the
	 * duplicate check further down also splits on a full-width comma.
	 */
	private static final String ORDER_REFUND_ID_SPLIT = ",";

	/**
	 * Steps are numbered as in the inline comments. The original payment order is updated before
	 * the refund record, so a redelivered notice that reaches step 6 again is stopped by the
	 * id-list check in updateOriOrderInfo instead of updating the original order twice.
	 */
	@Override
	@PostMapping("processNotice")
	public PayProProcessRefundNotifyCombRspBo processNotice(@RequestBody PayProProcessRefundNotifyCombReqBo reqBo) {
		PayProProcessRefundNotifyCombRspBo retBo = new PayProProcessRefundNotifyCombRspBo();
		//1、参数完整性校验
		String validateStr = validateArgs(reqBo);
		// A non-empty message means validation failed; validateArgs returns null when all required
		// fields are present.
		if(!StringUtils.isEmpty(validateStr)) {
			retBo.setRespCode("213014");
			retBo.setRespDesc("入参校验失败：" + validateStr);
			return retBo;
		}
		
		//3、系列服务（平台化项目改造，根据支付方式选择可用组建来调用），支付方式170和171共用170的able
		PayAble payAble = null;
		// The two China Pay methods share the component registered for the no-card method; any
		// other method looks up its own component. getPayMethod() is known to be non-null here
		// because validateArgs rejected null.
		if (PayProConstants.PayMethod.CHINA_PAY_NO_CARD.getPayMethod() == reqBo.getPayMethod().longValue() || PayProConstants.PayMethod.CHINA_PAY_QR.getPayMethod() == reqBo.getPayMethod().longValue()) {
			payAble = payAbleManager.getPayAbleByPayMethod(PayProConstants.PayMethod.CHINA_PAY_NO_CARD.getPayMethod());
		} else {
			payAble = payAbleManager.getPayAbleByPayMethod(reqBo.getPayMethod());
		}
		PayAbleCallBackReqBo callBackReqBo = new PayAbleCallBackReqBo();
		callBackReqBo.setReqData(reqBo.getContent());
		// Flags this callback to the component as a refund rather than a payment notice.
		callBackReqBo.setRefund(true);
		PayAbleCallBackRspBo callBackRspBo = payAble.dealCallBack(callBackReqBo);
		log.info("调用支付方式{}的able处理回调的结果为：{}", reqBo.getPayMethod(), JSON.toJSON(callBackRspBo));
		// Any component result other than "0000" ends processing before any record is read.
		if (!"0000".equals(callBackRspBo.getRespCode())) {
			log.error("able处理退款回调失败：{}", callBackRspBo.getRespDesc());
			retBo.setRespCode("213014");
			retBo.setRespDesc(callBackRspBo.getRespDesc());
			return retBo;
		}
		
		//校验able回调结果
		String validateAbleRspArgStr = validateAbleRspArg(callBackRspBo);
		// tradeTime, refundOrderId and refundNotifyTransId are all used below, so an empty value
		// in any of them stops here.
		if(!StringUtils.isEmpty(validateAbleRspArgStr)) {
			log.error("able返回出参校验失败：{}", validateAbleRspArgStr);
			retBo.setRespCode("213014");
			retBo.setRespDesc("able返回出参校验失败：" + validateAbleRspArgStr);
			return retBo;
		}
		
		//4、查询退款流水订单
		String refundOrderId = callBackRspBo.getRefundOrderId();
		
		String refundTransId = callBackRspBo.getRefundNotifyTransId();
		
		PorderRefundTransAtomReqBo refundTransAtomReqBo = new PorderRefundTransAtomReqBo();
		refundTransAtomReqBo.setRefundOrderId(refundOrderId);
		refundTransAtomReqBo.setPayMethod(reqBo.getPayMethod());
		// The lookup is by refund order id plus pay method; when several rows match, only the
		// first is used.
		List<PorderRefundTransAtomRspBo> refundTransAtoms = porderRefundTransAtomService.queryOrderRefundTransByCondition(refundTransAtomReqBo);
		if(CollectionUtils.isEmpty(refundTransAtoms)) {
			log.error("支付成功异步回调根据【refundOrderId={}】查询支付请求表无数据", refundOrderId);
			retBo.setRespCode("213014");
			retBo.setRespDesc("支付成功异步回调根据【refundOrderId=" + refundOrderId + "】查询支付请求表无数据");
			return retBo;
		}
		PorderRefundTransAtomRspBo refundTrans = refundTransAtoms.get(0);
		// This is the refund order's own id in the order table; it is used to load the refund
		// order and is later appended to the original order's refund id list.
		Long orderId = refundTrans.getOrderId();

		//如果重复通知则直接返回
		if("B10".equals(refundTrans.getOrderStatus())) {
			// Status "B10" is treated as already processed: success is returned with the
			// component's dealResult, no record is updated and no message is sent, and the
			// response carries no refundOrderId.
			retBo.setRespCode("0000");
			retBo.setRespDesc("退款成功");
			retBo.setResult(callBackRspBo.getDealResult());
			return retBo;
		}
		
		//5、查询退款订单信息
		PorderPo orderInfo = payOrderAtomService.queryPorderInfo(orderId);
		//根据orderId没查询到订单
		if(null == orderInfo) {
			log.info("退款成功异步回调根据【orderId={}】查询订单表无数据", orderId);
			retBo.setRespCode("213014");
			retBo.setRespDesc("退款成功异步回调根据【orderId=" + orderId + "】查询订单表无数据");
			return retBo;
		}
		
		//6、更新原支付订单及原支付流水订单信息
		String result = updateOriOrderInfo(orderInfo, refundTrans);
		// updateOriOrderInfo returns null on success or an error description to pass back.
		if(!StringUtils.isEmpty(result)) {
			retBo.setRespCode("213014");
			retBo.setRespDesc(result);
			return retBo;
		}
		
		//7、更新退款消息
		PayProUpdateRefundOrderInfoAfterRefundBusiReqBo updateRefundBo = new PayProUpdateRefundOrderInfoAfterRefundBusiReqBo();
		updateRefundBo.setOrderId(refundTrans.getOrderId());
		updateRefundBo.setRefundOrderId(refundOrderId);
		updateRefundBo.setRefundTransId(refundTransId);
		//(重新取退款支付流水得付款金额，)
		updateRefundBo.setRefundFee(refundTrans.getPayFee());
		updateRefundBo.setTradeTime(callBackRspBo.getTradeTime());
		PayProUpdateRefundOrderInfoAfterRefundBusiRspBo updateRefundRetBo = payProUpdateRefundOrderInfoAfterRefundBusiService.updateRefundInfo(updateRefundBo);
		if(!"0000".equals(updateRefundRetBo.getRespCode())) {
			log.error("调用更新退款数据服务失败：{}", updateRefundRetBo.getRespDesc());
			retBo.setRespCode("213014");
			retBo.setRespDesc("调用更新退款数据服务失败：" + updateRefundRetBo.getRespDesc());
			return retBo;
		}
		
		//8、异步发送交易消息给业务平台
		payProAsyncNotice.sendMessage(orderId,refundTransId);
		retBo.setRefundOrderId(refundOrderId);
		retBo.setResult(callBackRspBo.getDealResult());
		retBo.setRespCode("0000");
		retBo.setRespDesc("成功");
		return retBo;
	}
	
	/**
	 * 更新原支付订单和原支付流水订单
	 */
	private String updateOriOrderInfo(PorderPo refundOrderInfo, PorderRefundTransAtomRspBo refundTrans) {
		// The original payment order is found through the refund order's outRefundNo together with
		// its busiId.
		PorderPo oriOrderInfo = payOrderAtomService.queryPorderByOutOrderIdAndBusiId(refundOrderInfo.getOutRefundNo(), refundOrderInfo.getBusiId());
		if(null == oriOrderInfo) {
			log.error("没有查询到原支付外部订单[{}]的信息", refundOrderInfo.getOutRefundNo());
			return "没有查询到原支付外部订单[" + refundOrderInfo.getOutRefundNo() + "]的信息";
		}
		
		PorderPayTransAtomReqBo orderPayTransAtomReq = new PorderPayTransAtomReqBo();
		String payOrderId = refundTrans.getPayOrderId();
		orderPayTransAtomReq.setPayOrderId(payOrderId);
		orderPayTransAtomReq.setPayMethod(refundTrans.getPayMethod());
		List<PorderPayTransAtomRspBo> transAtomList = porderPayTransAtomService.queryOrderPayTransByCondition(orderPayTransAtomReq);
		if(transAtomList == null || transAtomList.isEmpty()) {
			log.error("没有查询到原支付流水订单[{}]的信息", payOrderId);
			return "没有查询到原支付流水订单[" + payOrderId + "]的信息";
		}
		// Only the first matching payment transaction is used; its data is not read further, so
		// the lookup serves as an existence check.
		PorderPayTransAtomRspBo payTrans = transAtomList.get(0);
		
		//更新原支付订单的退款相关信息
		PayProUpdatePayOrderInfoAfterRefundBusiReqBo updatePayOrderInfoAfterBo = new PayProUpdatePayOrderInfoAfterRefundBusiReqBo();
		updatePayOrderInfoAfterBo.setOrderId(oriOrderInfo.getOrderId());
		updatePayOrderInfoAfterBo.setPayOrderId(payOrderId);
		// refundedFee is the amount already refunded on the original order and refundFee is this
		// refund's amount; both pass through MoneyUtils.haoToFen and are truncated to long.
		updatePayOrderInfoAfterBo.setRefundedFee(MoneyUtils.haoToFen(oriOrderInfo.getRefundFee()).longValue());
		updatePayOrderInfoAfterBo.setRefundFee(MoneyUtils.haoToFen(refundTrans.getPayFee()).longValue());
		String oldRefundOrderStr = oriOrderInfo.getOrderRefundId();
		String refundOrderStr = null;
		// Builds the new id list; for example, an empty list with refund order 123 gives "123",
		// and a list "101" gives "101,123".
		if(StringUtils.isEmpty(oldRefundOrderStr)) {
			refundOrderStr = refundTrans.getOrderId().toString();
		} else {
			refundOrderStr = oldRefundOrderStr + ORDER_REFUND_ID_SPLIT + refundOrderInfo.getOrderId();
		}
		updatePayOrderInfoAfterBo.setOrderRefundIdStr(refundOrderStr);
		// When this refund id is already recorded on the original order, an earlier notice (or
		// refund-status query) updated that order, and it is left as it is.
		if(!StringUtils.isEmpty(oldRefundOrderStr)
				&& Arrays.asList(oldRefundOrderStr.split("[,，]")).contains(refundTrans.getOrderId().toString())) {
			// Returns null, which counts as success, so processNotice still goes on to update the
			// refund record; for example, an old list "101，123" holding 123 reaches this return.
			return null;
		}
		// The update service receives both fees and the extended refund id list in a single
		// request.
		PayProUpdatePayOrderInfoAfterRefundBusiRspBo updateRetBo = payProUpdatePayOrderInfoAfterRefundBusiService.updatePayOrderInfo(updatePayOrderInfoAfterBo);
		if(!"0000".equals(updateRetBo.getRespCode())) {
			log.error("更新原支付订单及原支付流水订单信息失败：{}", updateRetBo.getRespDesc());
			return "更新原支付订单及原支付流水订单信息失败：" + updateRetBo.getRespDesc();
		}
		
		return null;
		
	}
	/**
	 * Checks the fields in a fixed order and returns the message for the first empty one; null
	 * means all three are present.
	 */
	private String validateAbleRspArg(PayAbleCallBackRspBo callBackRspBo) {
		if(StringUtils.isEmpty(callBackRspBo.getTradeTime())) {
			return "able处理回调返回的结果，属性'tradeTime'不能为空";
		}
		if(StringUtils.isEmpty(callBackRspBo.getRefundOrderId())) {
			return "able处理回调返回的结果，属性'refundOrderId'不能为空";
		}
		if(StringUtils.isEmpty(callBackRspBo.getRefundNotifyTransId())) {
			return "able处理回调返回的结果，属性'refundNotifyTransId'不能为空";
		}
		
		return null;
	}
	
	/**
	 * Runs before anything else in processNotice, which reads payMethod and content without
	 * further null checks; an empty content string is rejected the same way as null.
	 */
	private String validateArgs(PayProProcessRefundNotifyCombReqBo reqBo) {
		if(null == reqBo) {
			return "入参对象不能为空";
		}
		if(null == reqBo.getPayMethod()) {
			return "入参对象属性'payMethod'不能为空";
		}
		if(StringUtils.isEmpty(reqBo.getContent())) {
			return "入参对象属性'content'不能为空";
		}
		return null;
	}

}
