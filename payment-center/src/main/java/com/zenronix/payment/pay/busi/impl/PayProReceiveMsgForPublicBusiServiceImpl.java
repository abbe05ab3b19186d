/*
 * Applies a corporate-payment notification to an order. dealMsg loads the order by id and rejects
 * the notice if the notified amount differs from the stored one or the order already has status
 * A10. Otherwise it marks the order paid and saves it, records a pay transaction through the
 * create-pay-trans service and queues a callback notice for the order. The order update runs
 * before the transaction insert, and a failed insert is thrown as BusinessException rather than
 * returned as a code.
 */
package com.zenronix.payment.pay.busi.impl;

import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.busi.CallBackNoticeService;
import com.zenronix.payment.pay.busi.PayProCreateOrderPayTransBusiService;
import com.zenronix.payment.pay.busi.PayProReceiveMsgForPublicBusiService;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.busi.bo.CallBackNoticeReqBo;
import com.zenronix.payment.pay.busi.bo.CallBackNoticeRspBo;
import com.zenronix.payment.pay.busi.bo.PayProCreateOrderPayTransBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProCreateOrderPayTransBusiRspBo;
import com.zenronix.payment.pay.busi.bo.PayProReceiveMsgForPublicBusiReqBO;
import com.zenronix.payment.pay.busi.bo.PayProReceiveMsgForPublicBusiRspBO;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.exception.BusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 处理对公通知 业务处理类
 */
@Service
public class PayProReceiveMsgForPublicBusiServiceImpl implements PayProReceiveMsgForPublicBusiService {

	private static final Logger LOG = LoggerFactory.getLogger(PayProReceiveMsgForPublicBusiServiceImpl.class);

	@Autowired
	private PayProCreateOrderPayTransBusiService payProCreateOrderPayTransBusiService;
	@Autowired
	private PayOrderAtomService payOrderAtomService;
	@Autowired
	private QueryDBDateBusiService queryDBDateBusiService;
	@Autowired
	private CallBackNoticeService callBackNoticeService;

	/**
	 * 处理对公通知
	 */
	@Override
	public PayProReceiveMsgForPublicBusiRspBO dealMsg(PayProReceiveMsgForPublicBusiReqBO reqBO) {

		PayProReceiveMsgForPublicBusiRspBO retBo = new PayProReceiveMsgForPublicBusiRspBO();
		// A null or non-numeric orderId throws NumberFormatException here instead of producing an
		// 8888 response.
		Long orderId = Long.parseLong(reqBO.getOrderId());
		PorderPo porderPo = payOrderAtomService.queryByOrderId(orderId);
		if (null == porderPo) {
			retBo.setRespCode("8888");
			retBo.setRespDesc("该orderId[" + orderId + "]不存在");
			return retBo;
		}

		long inputFee = Long.parseLong(reqBO.getTotalFee());
		// The stored total goes through MoneyUtils.haoToFen before the comparison, and longValue
		// drops any fractional part, so reqBO's totalFee must already be in the unit that method
		// returns, e.g. only 1500 against a converted 1500 continues.
		long dbFee = MoneyUtils.haoToFen(porderPo.getTotalFee()).longValue();

		if (inputFee != dbFee) {
			retBo.setRespCode("8888");
			retBo.setRespDesc("该orderId[" + orderId + "]和下单金额不一致，下单金额(" + dbFee + ")");
			return retBo;
		}

		// The status check comes after the amount check, so a repeated notice with a wrong amount
		// reports the mismatch, and a repeated notice with the right amount returns 8888 without
		// writing a second transaction.
		if ("A10".equals(porderPo.getOrderStatus())) {
			retBo.setRespCode("8888");
			retBo.setRespDesc("该orderId[" + orderId + "]已经更新过了");
			return retBo;
		}

		// 当订单不是支付成功时，更新相关字段
		porderPo.setOrderStatus("A10");// 订单状态，成功用A10表示
		porderPo.setPayNotifyCode("0");// 更新异步通知code，0表示成功
		porderPo.setPayNotifyMsg("对公支付-回调成功");
		porderPo.setTradeTime(reqBO.getTradeTime());
		// realFee and onlineFee take the stored total, which at this point has matched the
		// notified fee after conversion.
		porderPo.setRealFee(porderPo.getTotalFee());
		porderPo.setOnlineFee(porderPo.getTotalFee());
		payOrderAtomService.update(porderPo);

		// 插入orderTrans数据
		PayProCreateOrderPayTransBusiReqBo createTransBo = new PayProCreateOrderPayTransBusiReqBo();

		// The updated order fields are copied first, and the setters below then override
		// payMethod, status, trade time and the other listed fields.
		BeanUtils.copyProperties(porderPo, createTransBo);

		createTransBo.setPayMethod(Long.parseLong("130"));
		// payFee takes the notified value, the same number that matched the converted stored
		// total.
		createTransBo.setPayFee(inputFee);
		createTransBo.setOrderStatus("A10");
		createTransBo.setTradeTime(reqBO.getTradeTime());
		createTransBo.setPayNotifyTransId(reqBO.getPayNotifyTransId());
		createTransBo.setUpdateTime(queryDBDateBusiService.getDBDate());
		createTransBo.setPayMsg("对公支付-回调成功");
		createTransBo.setPayOrderId(reqBO.getPayOrderId());

		PayProCreateOrderPayTransBusiRspBo payTrans = payProCreateOrderPayTransBusiService.createPayTrans(createTransBo);

		if (!"0000".equals(payTrans.getRespCode())) {
			// The exception is thrown after the order row has already been saved as A10, and
			// whether that update is undone depends on transaction handling outside this method.
			throw new BusinessException("216003", "处理对公通知busi服务，插入orderTans数据失败：" + payTrans.getRespDesc());
		}

		// 插入回调通知队列，异步发送
		CallBackNoticeReqBo callBackNoticeReqBo = new CallBackNoticeReqBo();
		callBackNoticeReqBo.setOrderId(orderId);
		CallBackNoticeRspBo callBackNoticeRspBo = callBackNoticeService.dealPayPutMq(callBackNoticeReqBo);

		// The callback result only affects logging, so any other code from dealPayPutMq is ignored
		// and the method still reports success.
		if ("0000".equals(callBackNoticeRspBo.getRspCode())) {
			if (LOG.isDebugEnabled()) {
				LOG.error(orderId + ":发送回调消息队列成功");
			}
		}

		// The payOrderId in the response comes from the created transaction, not from reqBO.
		retBo.setPayOrderId(payTrans.getPayOrderId());
		retBo.setRespCode("0000");
		retBo.setRespDesc("处理成功");
		return retBo;
	}

}
