/*
 * Maps the request into a TransCebPayPO by matching property names and hands it to the mapper.
 * createTrans inserts it and deleteTrans removes rows matching it. Both return the mapper's
 * integer result unchanged.
 */
package com.zenronix.payment.pay.busi.impl;

import com.zenronix.payment.pay.busi.TransCebPayBusiService;
import com.zenronix.payment.pay.busi.bo.TransCebPayBusiServiceReqBo;
import com.zenronix.payment.pay.dao.TranCebPayMapper;
import com.zenronix.payment.pay.dao.po.TransCebPayPO;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <br>
 * <p>
 * Title: 交易号对照业务服务
 * </p>
 * <p>
 * Description: 交易号对照业务服务
 * </p>
 * <br>
 */
@Service("transCebPayBusiService")
public class TransCebPayBusiServiceImpl implements TransCebPayBusiService {
	@Autowired
	private TranCebPayMapper tranCebPayMapper;

	@Override
	public int createTrans(TransCebPayBusiServiceReqBo bo) {
		TransCebPayPO po = new TransCebPayPO();
		BeanUtils.copyProperties(bo, po);
		return tranCebPayMapper.create(po);
	}

	@Override
	public int deleteTrans(TransCebPayBusiServiceReqBo bo) {
		TransCebPayPO po = new TransCebPayPO();
		BeanUtils.copyProperties(bo, po);
		// The copied request object serves as the removal condition for the mapper's batch delete.
		return tranCebPayMapper.removeBatch(po);
	}

}
