/*
 * Records a cash payment against an existing order. The request is validated and the order loaded,
 * then a payment transaction is created in status A10 with pay method 30. The order itself is then
 * marked A10 with the same fee and trade time. Every failure, a failed input check included, is
 * caught and turned into a response with code 8888 and status FAIL, so callers learn the outcome
 * only from the response.
 */
package com.zenronix.payment.pay.busi.impl;

import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomReqBo;
import com.zenronix.payment.pay.busi.CashPayBusiService;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.busi.bo.CashPayBusiReqBo;
import com.zenronix.payment.pay.busi.bo.CashPayBusiRspBo;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.text.SimpleDateFormat;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service("cashPayBusiService")
public class CashPayBusiServiceImpl implements CashPayBusiService {

	@Autowired
	private PayOrderAtomService payOrderAtomService;

	@Autowired
	private PorderPayTransAtomService porderPayTransAtomService;

	@Autowired
	private QueryDBDateBusiService queryDBDateBusiService;

	@Override
	public CashPayBusiRspBo dealCashPay(CashPayBusiReqBo req) throws Exception {
		CashPayBusiRspBo rsp = new CashPayBusiRspBo();
		try {
			checkInputParas(req);
			// orderId arrives as a string and must be numeric; a Long.valueOf failure lands in the
			// catch below like any other error.
			PorderPo orderInfo = payOrderAtomService.queryPorderInfo(Long.valueOf(req.getOrderId()));

			if (orderInfo == null) {
				throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR",
						"微信条码支付业务服务根据订单id【ORDER_ID=" + req.getOrderId() + "】查询不到订单信息！");
			}
			PorderPayTransAtomReqBo orderPayTransAtomReq = new PorderPayTransAtomReqBo();
			orderPayTransAtomReq.setOrderId(orderInfo.getOrderId());
			orderPayTransAtomReq.setBusiId(orderInfo.getBusiId());
			orderPayTransAtomReq.setMerchantId(Long.parseLong(req.getMerchantId()));
			orderPayTransAtomReq.setPayMethod(Long.parseLong("30"));
			orderPayTransAtomReq.setOrderStatus("A10");
			// Trade time is the database clock formatted as yyyyMMddHHmmss, and this same text is
			// later copied onto the order.
			orderPayTransAtomReq
					.setTradeTime(new SimpleDateFormat("yyyyMMddHHmmss").format(queryDBDateBusiService.getDBDate()));
			// totalFee is converted by MoneyUtils.fenToHaoToLong, and that converted value also
			// becomes the order's real fee below.
			orderPayTransAtomReq.setPayFee(MoneyUtils.fenToHaoToLong(req.getTotalFee()));
			String payOrderId = porderPayTransAtomService.createOrderPayTrans(orderPayTransAtomReq);

			orderInfo.setOrderStatus("A10");
			orderInfo.setRealFee(orderPayTransAtomReq.getPayFee());
			orderInfo.setTradeTime(orderPayTransAtomReq.getTradeTime());
			orderInfo.setPayNotifyCode("0");
			// A second getDBDate call supplies the notify time, so it can differ slightly from the
			// trade time taken above.
			orderInfo.setPayNotifyTime(queryDBDateBusiService.getDBDate());
			orderInfo.setRealFee(orderPayTransAtomReq.getPayFee());
			payOrderAtomService.update(orderInfo);

			rsp.setRspCode("0000");
			rsp.setRspName("成功");
			rsp.setPayStatus("SUCCESS");
			rsp.setPayOrderId(payOrderId);
		} catch (Exception e) {
			rsp.setRspCode("8888");
			// The exception's toString, class name included, is appended to the message.
			rsp.setRspName("现金支付业务服务异常：" + e);
			rsp.setPayStatus("FAIL");
		}
		return rsp;
	}

	/**
	 * Checks run in the order orderId, merchantId, totalFee, and only the first missing one is
	 * reported; null and empty strings both fail.
	 */
	private void checkInputParas(CashPayBusiReqBo req) {
		if (StringUtils.isEmpty(req.getOrderId())) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "现金支付业务服务入参订单编号【orderId】不能为空！");
		} else if (StringUtils.isEmpty(req.getMerchantId())) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "现金支付业务服务入参订单编号【merchantId】不能为空！");
		} else if (StringUtils.isEmpty(req.getTotalFee())) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "现金支付业务服务入参支付金额【totalFee】不能为空！");
		}
	}
}
