/*
 * Deletes one order record by order id and reports the outcome in the response instead of
 * throwing. revertOrderInfo checks that an order id is present and deletes through
 * deletePorderByOrderId. It returns code 212032 with a reason when the check fails or no row is
 * deleted; on success it copies the request's matching properties into the response with code
 * 0000.
 */
package com.zenronix.payment.pay.busi.impl;

import com.zenronix.payment.pay.busi.PayProRevertOrderBusiService;
import com.zenronix.payment.pay.busi.bo.PayProRevertOrderBusiServiceReqBo;
import com.zenronix.payment.pay.busi.bo.PayProRevertOrderBusiServiceRspBo;
import com.zenronix.payment.pay.dao.PorderMapper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 
 * 按订单ID删除订单信息
 *
 */
@Service("payProRevertOrderBusiService")
public class PayProRevertOrderBusiServiceImpl implements PayProRevertOrderBusiService {

	private static final Logger LOGGER = LoggerFactory.getLogger(PayProRevertOrderBusiServiceImpl.class);
	@Autowired
	private PorderMapper porderMapper;
	/**
	 * 删除订单，成功时返回入参中的订单信息
	 */
	@Override
	public PayProRevertOrderBusiServiceRspBo revertOrderInfo(PayProRevertOrderBusiServiceReqBo reqBo) {
		
		PayProRevertOrderBusiServiceRspBo retBo = new PayProRevertOrderBusiServiceRspBo();
		
		String validateStr = validateArgs(reqBo);
		if(!StringUtils.isEmpty(validateStr)){
			LOGGER.error("入参校验失败：" + validateStr);
			retBo.setRespCode("212032");
			retBo.setRespDesc("入参校验失败：" + validateStr);
			return retBo;
		}
		
		// The order id string is parsed with Long.valueOf, so a non-numeric id throws
		// NumberFormatException rather than returning 212032.
		int result = porderMapper.deletePorderByOrderId(Long.valueOf(reqBo.getOrderId()));
		
		if(result < 1) {
			LOGGER.error("订单信息删除失败");
			retBo.setRespCode("212032");
			retBo.setRespDesc("订单信息删除失败");
			return retBo;
		}
		
		BeanUtils.copyProperties(reqBo, retBo);
		retBo.setRespCode("0000");
		retBo.setRespDesc("成功");
		return retBo;
	}

	private String validateArgs(PayProRevertOrderBusiServiceReqBo reqBo){
		
		if (reqBo == null) {
			return "入参对象不能为空";
		}
		
		//第一步：必传参数校验
		if (StringUtils.isEmpty(reqBo.getOrderId())) {
			return "入参对象属性\'orderId\'不能为空";
		}
		// A null return means the arguments passed; any non-empty string is the reason for
		// rejection.
		return null;
	}
}
