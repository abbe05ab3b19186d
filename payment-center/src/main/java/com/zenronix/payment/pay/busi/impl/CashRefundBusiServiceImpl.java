/*
 * Completes a cash refund by marking both the refund order and its refund transaction as B10 with
 * a database-clock trade time. The response is filled as a success first and then downgraded to
 * FAIL with code 8888 when either update reports zero rows or throws; no exception leaves
 * dealCashRefund.
 */
package com.zenronix.payment.pay.busi.impl;

import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.atom.PorderRefundTransAtomService;
import com.zenronix.payment.pay.atom.bo.PorderRefundTransAtomReqBo;
import com.zenronix.payment.pay.busi.CashRefundBusiService;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.busi.bo.CashRefundBusiReqBo;
import com.zenronix.payment.pay.busi.bo.CashRefundBusiRspBo;
import com.zenronix.payment.pay.dao.po.PorderPo;

import java.text.SimpleDateFormat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("cashRefundBusiService")
public class CashRefundBusiServiceImpl implements CashRefundBusiService {

	private static final Logger log = LoggerFactory.getLogger(CashRefundBusiServiceImpl.class);

	@Autowired
	private PayOrderAtomService payOrderAtomService;

	@Autowired
	private PorderRefundTransAtomService porderRefundTransAtomService;

	@Autowired
	private QueryDBDateBusiService queryDBDateBusiService;

	/**
	 * 处理订单现金退款
	 *
	 * @param cashRefundReqBo
	 * @return CashRefundBusiRspBo
	 */
	@Override
	public CashRefundBusiRspBo dealCashRefund(CashRefundBusiReqBo cashRefundReqBo) {
		CashRefundBusiRspBo cashRefundRspBo = new CashRefundBusiRspBo();

		// orderNew is a new object holding only refundId and the fields set below, not an order
		// loaded from storage.
		PorderPo orderNew = new PorderPo();
		orderNew.setOrderId(cashRefundReqBo.getRefundId());
		PorderRefundTransAtomReqBo porderRefundTransAtomReqBo = new PorderRefundTransAtomReqBo();
		porderRefundTransAtomReqBo.setOrderId(cashRefundReqBo.getRefundId());
		// refundOrderId is the key handed to updateOrderRefundTransByRefundOrderId, and refundId
		// goes along as orderId.
		porderRefundTransAtomReqBo.setRefundOrderId(cashRefundReqBo.getRefundOrderId());
		orderNew.setOrderStatus("B10");
		orderNew.setRealFee(orderNew.getTotalFee());
		orderNew.setTradeTime(new SimpleDateFormat("yyyyMMddHHmmss").format(queryDBDateBusiService.getDBDate()));
		orderNew.setPayNotifyTime(queryDBDateBusiService.getDBDate());
		orderNew.setPayNotifyCode("0");

		// Success is assumed up front; the checks in the try block overwrite these fields on
		// failure, while payMethod and tradeTime keep the values set here.
		cashRefundRspBo.setRefundStatus("SUCCESS");
		cashRefundRspBo.setRspCode("0000");
		cashRefundRspBo.setRspName("现金退款成功");
		cashRefundRspBo.setPayMethod(cashRefundReqBo.getPayMethod());
		cashRefundRspBo.setTradeTime(orderNew.getTradeTime());
		int count = 0;
		try {
			count = payOrderAtomService.update(orderNew);
			// A zero count on the order update marks the response failed but does not stop the
			// refund transaction update that follows.
			if (count == 0) {
				log.info("退款账单更新异常");
				cashRefundRspBo.setMsg("退款账单更新异常");
				cashRefundRspBo.setRefundStatus("FAIL");
				cashRefundRspBo.setRspCode("8888");
				cashRefundRspBo.setRspName("失败");
			}
			porderRefundTransAtomReqBo.setOrderStatus("B10");
			porderRefundTransAtomReqBo
					.setTradeTime(new SimpleDateFormat("yyyyMMddHHmmss").format(queryDBDateBusiService.getDBDate()));
			count = porderRefundTransAtomService.updateOrderRefundTransByRefundOrderId(porderRefundTransAtomReqBo);
			if (count == 0) {
				log.info("更新退款流水订单数据异常");
				// If both updates touch zero rows, this message replaces the one set for the order
				// update.
				cashRefundRspBo.setMsg("更新退款流水订单数据异常");
				cashRefundRspBo.setRefundStatus("FAIL");
				cashRefundRspBo.setRspCode("8888");
				cashRefundRspBo.setRspName("失败");
			}
		} catch (Exception e) {
			// On an exception msg stays unset, and only the status and codes show the failure.
			log.error("现金退款异常：" + e.getMessage(), e);
			cashRefundRspBo.setRefundStatus("FAIL");
			cashRefundRspBo.setRspCode("8888");
			cashRefundRspBo.setRspName("失败");
		}
		return cashRefundRspBo;
	}
}
