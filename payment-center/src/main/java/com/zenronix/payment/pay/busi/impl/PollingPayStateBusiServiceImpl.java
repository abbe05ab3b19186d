/*
 * Reports a pay order's payment state to a polling client through a POST endpoint. If only an
 * order id is given, it first picks that order's newest pay transaction to get a pay order id. It
 * then loads the transaction by that id and the order it points to, and maps the two records'
 * status codes to FAIL, PAYING or SUCCESS. Lookups that find nothing return code 8888 instead of
 * throwing, while a null request or an unresolved payOrderId throws BusinessException.
 */
package com.zenronix.payment.pay.busi.impl;

import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomReqBo;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomRspBo;
import com.zenronix.payment.pay.busi.PollingPayStateBusiService;
import com.zenronix.payment.pay.busi.bo.PollingPayStateBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PollingPayStateBusiRspBo;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.busi.PollingPayStateBusiService")
public class PollingPayStateBusiServiceImpl implements PollingPayStateBusiService {
	private static final Logger log = LoggerFactory.getLogger(PollingPayStateBusiServiceImpl.class);

	@Autowired
	private PayOrderAtomService payOrderAtomService;
	@Autowired
	private PorderPayTransAtomService porderPayTransAtomService;

	@PostMapping(value="pollingPayState")
	public PollingPayStateBusiRspBo pollingPayState(@RequestBody PollingPayStateBusiReqBo req) throws Exception {

		if (req == null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "轮询支付状态业务服务入参不能为空！");
		}
		PollingPayStateBusiRspBo rsp = new PollingPayStateBusiRspBo();
		String orderId = req.getOrderId();
		// The orderId route runs only when payOrderId is blank, so a supplied payOrderId wins and
		// orderId is then ignored. A non-numeric orderId makes Long.valueOf throw
		// NumberFormatException.
		if (!StringUtils.isEmpty(orderId) && StringUtils.isEmpty(req.getPayOrderId())) {

			// Look up the latest pay order of this order
			PorderPayTransAtomReqBo qryPayOrderIdBo = new PorderPayTransAtomReqBo();
			qryPayOrderIdBo.setOrderId(Long.valueOf(orderId));
			// Element 0 of the result is read as the latest pay attempt, which relies on this
			// descending create-time flag.
			qryPayOrderIdBo.setOrderByCreateTimeDesc("1");
			List<PorderPayTransAtomRspBo> porderPayTransAtomRspBos = porderPayTransAtomService.queryOrderPayTransByCondition(qryPayOrderIdBo);
			// No transaction yet is reported as PAYING with success code 0000 rather than as an
			// error, so the caller simply keeps polling.
			if (porderPayTransAtomRspBos.isEmpty()) {
				rsp.setRspCode("0000");
				rsp.setRspName("该订单【" + orderId+"】还未支付");
				rsp.setPayStatus("PAYING");
				return rsp;
			}

			String payOrderId = porderPayTransAtomRspBos.get(0).getPayOrderId();
			// Writing the resolved id back into the request lets the rest of the method handle
			// both input routes the same way.
			req.setPayOrderId(payOrderId);

		}
		// This is reached when both ids were blank, or when the newest transaction found by
		// orderId carried no payOrderId.
		if (StringUtils.isEmpty(req.getPayOrderId())) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "轮询支付状态业务服务入参orderId为空时：【payOrderId】不能为空！");
		}

		rsp.setPayOrderId(req.getPayOrderId());

		PorderPayTransAtomReqBo orderPayTransAtomReq = new PorderPayTransAtomReqBo();
		orderPayTransAtomReq.setPayOrderId(req.getPayOrderId());

		PorderPayTransAtomRspBo orderPayTrans = porderPayTransAtomService.queryOrderPayTransByPayOrderId(orderPayTransAtomReq);

		if (orderPayTrans == null) {
			rsp.setRspCode("8888");
			rsp.setRspName("轮询支付异步通知结果业务服务根据【payOrderId=" + req.getPayOrderId() + "】查询不到支付请求信息！");
			return rsp;
		}

		// The order is fetched by the order id stored on the transaction, not by the request's
		// orderId.
		PorderPo orderInfo = payOrderAtomService.queryPorderInfo(orderPayTrans.getOrderId());

		if (orderInfo == null) {
			rsp.setRspCode("8888");
			rsp.setRspName("轮询支付状态业务服务根据【payOrderId=" + req.getPayOrderId() + "】查询不到订单信息！");
			return rsp;
		}

		String pOrderStatus = orderInfo.getOrderStatus();
		String transOrderStatus = orderPayTrans.getOrderStatus();
		// Failure is checked first, so A20 on either record wins over A00 or A10. A00 on either
		// record means paying. Success needs A10 on both records. Any other pair is still paying.
		if ("A20".equals(pOrderStatus) || "A20".equals(transOrderStatus)) {
			rsp.setRspCode("0000");
			rsp.setRspName("支付失败！");
			rsp.setPayStatus("FAIL");

		} else if ("A00".equals(pOrderStatus) || "A00".equals(transOrderStatus)) {
			rsp.setRspCode("0000");
			rsp.setRspName("该订单【" + req.getPayOrderId()+"】还未支付");
			rsp.setPayStatus("PAYING");
		} else if ("A10".equals(pOrderStatus) && "A10".equals(transOrderStatus)) {
			rsp.setRspCode("0000");
			rsp.setRspName("支付成功");
			rsp.setPayStatus("SUCCESS");
		} else {
			rsp.setRspCode("0000");
			rsp.setRspName("该订单【" + req.getPayOrderId() + "】支付处理中");
			rsp.setPayStatus("PAYING");
		}

		return rsp;

	}

}
