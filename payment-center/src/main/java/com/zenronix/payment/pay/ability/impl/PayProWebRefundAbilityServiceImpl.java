/*
 * Handles a refund started from the web management page. It validates the order id, loads the
 * order and checks that it is paid. It then finds the order's successful pay transaction, works
 * out the amount still refundable and hands a refund request to
 * PayProRefundAbilityService.dealRefund. Each failed check returns at once with respCode 214016,
 * and only some of those paths also set resultCode FAIL and a resultMsg. On success the refund
 * service's response fields are copied into the reply and the code is forced to 0000.
 */
package com.zenronix.payment.pay.ability.impl;

import com.zenronix.payment.pay.ability.PayProRefundAbilityService;
import com.zenronix.payment.pay.ability.PayProWebRefundAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProRefundAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProRefundAbilityRspBo;
import com.zenronix.payment.pay.ability.bo.PayProWebRefundAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProWebRefundAbilityRspBo;
import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomReqBo;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomRspBo;
import com.zenronix.payment.pay.busi.PayOrderBusiService;
import com.zenronix.payment.pay.busi.bo.PayOrderRspBo;
import com.zenronix.payment.pay.common.util.MoneyUtils;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProWebRefundAbilityService")
public class PayProWebRefundAbilityServiceImpl implements PayProWebRefundAbilityService {
	
	private static final Logger log = LoggerFactory.getLogger(PayProWebRefundAbilityServiceImpl.class);
	
	@Autowired
	private PayOrderBusiService payOrderBusiService;
	
	@Autowired
	private PayProRefundAbilityService payProRefundAbilityService;
	
	@Autowired
	private PorderPayTransAtomService porderPayTransAtomService;

	@PostMapping("refund")
	public PayProWebRefundAbilityRspBo refund(@RequestBody PayProWebRefundAbilityReqBo reqBo) {
		
		PayProWebRefundAbilityRspBo retBo = new PayProWebRefundAbilityRspBo();
		
		log.info("进入支付web管理页面退款按钮ability服务，入参为："+reqBo);
		// 入参校验
		String validateArgStr = validateArg(reqBo);
		if (!StringUtils.isEmpty(validateArgStr)) {
			retBo.setRespCode("214016");
			retBo.setRespDesc("入参校验失败：" + validateArgStr);
			return retBo;
		}
		
		// validateArg rejects only a null or empty id, so a non-numeric orderId reaches this line
		// and parseLong throws NumberFormatException out of the handler.
		Long orderId = Long.parseLong(reqBo.getOrderId());

		// 2.根据主单号查询订单信息
		
		PayOrderRspBo payOrderRspBo = payOrderBusiService.selectOrderByOrderId(orderId);
		// A non-0000 code from the lookup is reported as a missing order; an order returned with
		// code 0000 but no orderId is caught by the next check instead.
		if (!"0000".equals(payOrderRspBo.getRspCode())) {
			retBo.setRespCode("214016");
			retBo.setRespDesc("订单(" + orderId + ")不存在");
			return retBo;
		}
		
		String resuitMsg = "";
		
		//支付完成的订单才能进行退款操作
		
		if (StringUtils.isEmpty(payOrderRspBo.getOrderId())) {
			resuitMsg = "未查询到该订单数据！";
			log.info("未查询到订单数据 orderId = "+ payOrderRspBo.getOrderId());
			retBo.setRespCode("214016");
			retBo.setRespDesc("查询订单数据失败！");
			retBo.setResultCode("FAIL");
			retBo.setResultMsg(resuitMsg);
			return retBo;
		}

		// Only orders in status A10 move on, and the same status code is used below to filter the
		// pay transactions.
		if (!"A10".equals(payOrderRspBo.getOrderStatus())) {
			resuitMsg = "该订单未支付成功！";
			log.info("该订单（"+payOrderRspBo.getOrderId()+")未支付成功！");
			retBo.setRespCode("214016");
			retBo.setRespDesc("该订单未支付成功！");
			retBo.setResultCode("FAIL");
			retBo.setResultMsg(resuitMsg);
			return retBo;
		}
		
		//判断是否为光大银行支付宝小程序支付
		
		PorderPayTransAtomReqBo qryTransBo = new PorderPayTransAtomReqBo();
		qryTransBo.setOrderId(orderId);

		qryTransBo.setOrderStatus("A10");

		// Lists this order's pay transactions in status A10; when several match, only the first
		// one's payMethod is checked.
		List<PorderPayTransAtomRspBo> porderPayTransAtomRspBos = porderPayTransAtomService.queryOrderPayTransByCondition(qryTransBo);

		if (porderPayTransAtomRspBos.isEmpty()) {

			retBo.setRespCode("214016");
			retBo.setRespDesc("订单(" + orderId + ")未查询到支付成功的支付单");
			return retBo;
		}

		Long payMethod = porderPayTransAtomRspBos.get(0).getPayMethod();
		
		//光大银行支付宝小程序支付不能在web进行退款
		if("121".equals(payMethod.toString())) {
			resuitMsg = "光大银行支付宝小程序订单不能在此退款！";
			log.info("该订单（"+payOrderRspBo.getOrderId()+")为光大银行支付宝小程序支付，不能在此退款！");
			retBo.setRespCode("214016");
			retBo.setRespDesc("光大银行支付宝小程序订单不能在此退款！");
			retBo.setResultCode("FAIL");
			retBo.setResultMsg(resuitMsg);
			return retBo;
		}
		
		// 支付金额减退款金额为0时表示已全额退款完，不能再进行退款
		long refundableFee = (long)payOrderRspBo.getTotalFee() - (long)payOrderRspBo.getRefundFee();
		if (refundableFee == 0) {
			resuitMsg = "该订单号 orderId ="+payOrderRspBo.getOrderId()+"无可退金额！";
			log.info("订单号 orderId ="+payOrderRspBo.getOrderId()+"无可退金额！");
			retBo.setRespCode("214016");
			retBo.setRespDesc("已退款，无可退金额！");
			retBo.setResultCode("FAIL");
			retBo.setResultMsg(resuitMsg);
			return retBo;
		}
		
		PayProRefundAbilityReqBo payProRefundAbilityReqBo = new PayProRefundAbilityReqBo();
		
		// This is the same difference as refundableFee, kept as a Long for the conversion below;
		// the whole remainder is always refunded, and no amount is read from the request.
		Long realRefundFee = payOrderRspBo.getTotalFee() - payOrderRspBo.getRefundFee();
		// The refund out-order id is the WEB_REFUND prefix followed by the current epoch
		// milliseconds.
		String refundOutOrderId = "WEB_REFUND" + System.currentTimeMillis();
		// 已退款金额为0则该订单为全额退款，否则为部分金额退款
		if(payOrderRspBo.getRefundFee() == 0) {
			//全额退款订单类型为02
			log.info("该订单号 orderId ="+payOrderRspBo.getOrderId()+"为全额退款！");
			payProRefundAbilityReqBo.setOrderType("02");
		}else{
			//部分金额退款订单类型为06
			log.info("该订单号 orderId ="+payOrderRspBo.getOrderId()+"为部分金额退款！");
			payProRefundAbilityReqBo.setOrderType("06");
		}
		
		payProRefundAbilityReqBo.setBusiCode(payOrderRspBo.getBusiCode());
		// The remainder passes through MoneyUtils.haoToFen and is sent as the decimal string of
		// its long value.
		payProRefundAbilityReqBo.setRefundFee(MoneyUtils.haoToFen(realRefundFee).longValue() + "");
		payProRefundAbilityReqBo.setRefundOutOrderId(refundOutOrderId);
		// The refund is tied to the original payment through its outOrderId and busiCode rather
		// than through the numeric orderId.
		payProRefundAbilityReqBo.setOriOutOrderId(payOrderRspBo.getOutOrderId());

		PayProRefundAbilityRspBo payProRefundAbilityRspBo = null;
		// Any exception from the refund service becomes a FAIL reply that carries the exception
		// message as resultMsg.
		try {
			// 5.调用退款服务
			payProRefundAbilityRspBo = payProRefundAbilityService.dealRefund(payProRefundAbilityReqBo);
		} catch (Exception e) {
			resuitMsg = e.getMessage();
			log.error("调用退款Ability服务异常："+e.getMessage(),e);
			retBo.setRespCode("214016");
			retBo.setRespDesc("调用退款服务捕捉到异常！");
			retBo.setResultCode("FAIL");
			retBo.setResultMsg(resuitMsg);
			return retBo;
		}
		// 6.判断退款服务结果，若失败，则直接返回退款失败信息
		if (!"0000".equals(payProRefundAbilityRspBo.getRespCode())) {
			log.error("退款失败："+payProRefundAbilityRspBo.getRespDesc());
			retBo.setRespCode("214016");
			retBo.setRespDesc(payProRefundAbilityRspBo.getRespDesc());
			return retBo;
		} 
		
		//退款成功后将退款服务结果返回给web
		BeanUtils.copyProperties(payProRefundAbilityRspBo, retBo);
		retBo.setRespCode("0000");
		retBo.setRespDesc("退款成功！");
		log.info("退款成功！");
		return retBo;
	}
	
	/**
	 * Returns an error message for a null request or an empty orderId, otherwise null; the caller
	 * treats any non-empty string as a failure.
	 */
	private String validateArg(PayProWebRefundAbilityReqBo reqBo) {
		
		if(null == reqBo){
            return "入参对象不能为空！";
        }
        if(StringUtils.isEmpty(reqBo.getOrderId())){
            return "入参对象属性OrderId不能为空！";
        }
		return null;
		
	}

}
