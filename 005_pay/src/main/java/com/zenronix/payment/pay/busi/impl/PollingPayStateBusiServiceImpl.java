/*
 * Reports a payment status of PAYING, FAIL or SUCCESS for polling clients. If only an orderId is
 * given, the first pay transaction returned for that order supplies the payOrderId; if there is
 * none, the answer is PAYING. The transaction is then loaded by payOrderId, then its order by the
 * transaction's order id. The two order statuses are combined into a single result, and a missing
 * record yields 8888. A null request or no usable id is thrown as a BusinessException.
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
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Service("pollingPayStateBusiService")
@RestController
@RequestMapping(value = {"PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.busi.PollingPayStateBusiService"})
public class PollingPayStateBusiServiceImpl implements PollingPayStateBusiService {

	private static final Logger log = LoggerFactory.getLogger(PollingPayStateBusiServiceImpl.class);

	@Autowired
	private PayOrderAtomService payOrderAtomService;

	@Autowired
	private PorderPayTransAtomService porderPayTransAtomService;

	@PostMapping(value = "pollingPayState")
	public PollingPayStateBusiRspBo pollingPayState(@RequestBody PollingPayStateBusiReqBo req) throws Exception {

		if (req == null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "轮询支付状态业务服务入参不能为空！");
		}

		PollingPayStateBusiRspBo rsp = new PollingPayStateBusiRspBo();
		String orderId = req.getOrderId();

		// 根据订单号查询出支付订单号
		if (!StringUtils.isEmpty(orderId) && StringUtils.isEmpty(req.getPayOrderId())) {
			PorderPayTransAtomReqBo qryPayOrderIdBo = new PorderPayTransAtomReqBo();
			qryPayOrderIdBo.setOrderId(Long.valueOf(orderId));
			qryPayOrderIdBo.setOrderByCreateTimeDesc("1");
			// Only the first row is used; which row comes first depends on the ordering flag set
			// on the request.
			List<PorderPayTransAtomRspBo> porderPayTransAtomRspBos = porderPayTransAtomService.queryOrderPayTransByCondition(qryPayOrderIdBo);
			// Having no transaction is a normal answer (0000, PAYING), not an error.
			if (porderPayTransAtomRspBos.isEmpty()) {
				rsp.setRspCode("0000");
				rsp.setRspName("该订单【" + orderId + "】还未支付");
				rsp.setPayStatus("PAYING");
				return rsp;
			}
			String payOrderId = porderPayTransAtomRspBos.get(0).getPayOrderId();
			// The found id is written back into the request so that both entry paths continue
			// through the same payOrderId lookup.
			req.setPayOrderId(payOrderId);
		}

		// Reached with an empty payOrderId only when orderId was also empty.
		if (StringUtils.isEmpty(req.getPayOrderId())) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "轮询支付状态业务服务入参orderId为空时：【payOrderId】不能为空！");
		}
		rsp.setPayOrderId(req.getPayOrderId());

		//查询相关订单信息
		PorderPayTransAtomReqBo orderPayTransAtomReq = new PorderPayTransAtomReqBo();
		orderPayTransAtomReq.setPayOrderId(req.getPayOrderId());
		PorderPayTransAtomRspBo orderPayTrans = porderPayTransAtomService.queryOrderPayTransByPayOrderId(
				orderPayTransAtomReq);
		if (orderPayTrans == null) {
			rsp.setRspCode("8888");
			rsp.setRspName("轮询支付异步通知结果业务服务根据【payOrderId=" + req.getPayOrderId() + "】查询不到支付请求信息！");
			return rsp;
		}
		// The order comes from the transaction's orderId, not from the request's orderId.
		PorderPo orderInfo = payOrderAtomService.queryPorderInfo(orderPayTrans.getOrderId());
		if (orderInfo == null) {
			rsp.setRspCode("8888");
			rsp.setRspName("轮询支付状态业务服务根据【payOrderId=" + req.getPayOrderId() + "】查询不到订单信息！");
			return rsp;
		}

		//判断支付状态
		String pOrderStatus = orderInfo.getOrderStatus();
		String transOrderStatus = orderPayTrans.getOrderStatus();
		// The order of checks matters: A20 on either side beats A00, which beats success, and
		// success needs A10 on both. Example: order A10 with transaction A20 gives FAIL; order A10
		// with transaction A00 gives PAYING.
		if ("A20".equals(pOrderStatus) || "A20".equals(
				transOrderStatus)) {
			//支付失败
			rsp.setRspCode("0000");
			rsp.setRspName("支付失败！");
			rsp.setPayStatus("FAIL");
		} else if ("A00".equals(pOrderStatus) || "A00".equals(
				transOrderStatus)) {
			//未支付
			rsp.setRspCode("0000");
			rsp.setRspName("该订单【" + req.getPayOrderId() + "】还未支付");
			rsp.setPayStatus("PAYING");
		} else if ("A10".equals(pOrderStatus) && "A10".equals(
				transOrderStatus)) {
			//支付成功
			rsp.setRspCode("0000");
			rsp.setRspName("支付成功");
			rsp.setPayStatus("SUCCESS");
		} else {
			//支付处理中
			rsp.setRspCode("0000");
			rsp.setRspName("该订单【" + req.getPayOrderId() + "】支付处理中");
			rsp.setPayStatus("PAYING");
		}
		return rsp;
	}

}
