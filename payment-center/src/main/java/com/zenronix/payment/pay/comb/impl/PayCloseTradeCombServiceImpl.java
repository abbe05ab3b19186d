/*
 * Closes the pending payment of an order at its payment channel. After checking the orderId, it
 * asks PayQryStayCloseTransAtomService for the order's "A00" transactions and takes the first one.
 * It then loads that merchant's payment parameters for the transaction's pay method. The pay order
 * id and those parameters go to the PayAble chosen by pay method, and the channel's close result
 * becomes this response.
 */
package com.zenronix.payment.pay.comb.impl;

import com.zenronix.payment.pay.atom.PayQryStayCloseTransAtomService;
import com.zenronix.payment.pay.atom.bo.PayQryStayCloseTransAtomReqBO;
import com.zenronix.payment.pay.atom.bo.PayQryStayCloseTransAtomRspBO;
import com.zenronix.payment.pay.busi.PayProQueryPayParaBusiService;
import com.zenronix.payment.pay.busi.bo.PayCloseTradeReqBO;
import com.zenronix.payment.pay.busi.bo.PayCloseTradeRspBO;
import com.zenronix.payment.pay.busi.bo.PayProQueryPayParaBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProQueryPayParaBusiRspBo;
import com.zenronix.payment.pay.comb.PayCloseTradeCombService;
import com.zenronix.payment.pay.comb.bo.PayCloseTradeCombReqBO;
import com.zenronix.payment.pay.comb.bo.PayCloseTradeCombRspBO;
import com.zenronix.payment.pay.dao.po.PorderPayTransPo;
import com.zenronix.payment.pay.icbc.util.StringUtils;
import com.zenronix.payment.pay.payable.api.PayAble;
import com.zenronix.payment.pay.util.BeanUtils;
import com.zenronix.payment.pay.util.PayAbleManager;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 描述：关闭交易组合服务
 *
 */
@Service("payCloseTradeCombService")
public class PayCloseTradeCombServiceImpl implements PayCloseTradeCombService {

	@Autowired
	private PayQryStayCloseTransAtomService payQryStayCloseTransAtomService;
	@Autowired
	private PayAbleManager payAbleManager;
	@Autowired
	private PayProQueryPayParaBusiService payProQueryPayParaBusiService;
	
	@Override
	public PayCloseTradeCombRspBO closeTrade(PayCloseTradeCombReqBO payCloseTradeCombReqBO) {
		PayCloseTradeCombRspBO rspBO =new PayCloseTradeCombRspBO();
		//校验入参
		String validParam = validParam(payCloseTradeCombReqBO);
		// Validation failures are returned as "8888" with the message rather than thrown.
		if(!StringUtils.isEmpty(validParam)) {
			rspBO.setRespCode("8888");
			rspBO.setRespDesc(validParam);
			return rspBO;
		}
		//1.查询对应订单状态A00支付单一条或多条
		PayQryStayCloseTransAtomReqBO payQryStayCloseTransAtomReqBO=new PayQryStayCloseTransAtomReqBO();
		// Only orderId is set, so the lookup takes its orderId branch; the check above already
		// guarantees it is non-empty, so the lookup's own validation passes.
		payQryStayCloseTransAtomReqBO.setOrderId(payCloseTradeCombReqBO.getOrderId());
		PayQryStayCloseTransAtomRspBO payQryStayCloseTransAtomRspBO = payQryStayCloseTransAtomService.qryStayClose(payQryStayCloseTransAtomReqBO);
		List<PorderPayTransPo> transPos = payQryStayCloseTransAtomRspBO.getTransPos();
		// With no pending transactions nothing is closed, and the response goes back with no code
		// set here.
		if(!transPos.isEmpty()) {
			//取第一条支付单重新查询支付参数
			PorderPayTransPo trans = transPos.get(0);
			Long payMethod = trans.getPayMethod();
			PayProQueryPayParaBusiReqBo qryPayParaBo=new PayProQueryPayParaBusiReqBo();
			qryPayParaBo.setPayMethod(payMethod);
			qryPayParaBo.setMerchantId(trans.getMerchantId());
			//2.查询支付参数
			PayProQueryPayParaBusiRspBo payProQueryPayParaBusiRspBo = payProQueryPayParaBusiService.queryPayPara(qryPayParaBo);
			// Any code other than "0000" from the parameter query stops the close, and the message
			// reports the merchant id.
			if(!"0000".equals(payProQueryPayParaBusiRspBo.getRespCode())) {
				rspBO.setRespCode("8888");
				rspBO.setRespDesc("商户【"+trans.getMerchantId()+"】查询支付参数失败");
				return rspBO;
			}
			Map<String, String> detailAttrs = payProQueryPayParaBusiRspBo.getDetailAttrs();
			// The pay method picks the channel implementation that performs the close.
			PayAble payAble = payAbleManager.getPayAbleByPayMethod(payMethod);
			PayCloseTradeReqBO payCloseTradeReqBO=new PayCloseTradeReqBO();
			payCloseTradeReqBO.setPayOrderId(trans.getPayOrderId());
			payCloseTradeReqBO.setParaMap(detailAttrs);
			PayCloseTradeRspBO payCloseTradeRspBO = payAble.dealCloseTrade(payCloseTradeReqBO);
			BeanUtils.copyProperties(payCloseTradeRspBO,rspBO);
			// On a failed close the pay order id is set explicitly, so the caller can tell which
			// transaction the failure belongs to.
			if(!payCloseTradeRspBO.getRespCode().equals("0000")) {
				rspBO.setPayOrderId(trans.getPayOrderId());
			}
		}
		return rspBO;
	}
	
	
	private String validParam(PayCloseTradeCombReqBO payCloseTradeCombReqBO) {
	    if(payCloseTradeCombReqBO==null)
	        return "关闭订单comb服务入参对象不能为空";
	    if(StringUtils.isEmpty(payCloseTradeCombReqBO.getOrderId()))
	        return "关闭订单comb服务入参对象属性【orderId】不能为空";
	    return null;
	}

}
