/*
 * Updates one contract record by its key. updateContractInfo checks that the request and its
 * contractId are present, copies the request's matching properties onto a PayInfoContractPo, and
 * passes it to the mapper's updateByPrimaryKeySelective. A failed check and an update count below
 * one both return code 212052 with a message. On success the response echoes the request fields
 * with code 0000.
 */
package com.zenronix.payment.pay.busi.impl;

import com.zenronix.payment.pay.busi.PayInfoContractUpdateService;
import com.zenronix.payment.pay.busi.bo.PayInfoContractUpdateBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayInfoContractUpdateBusiRspBo;
import com.zenronix.payment.pay.dao.PayInfoContractMapper;
import com.zenronix.payment.pay.dao.po.PayInfoContractPo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 协议信息表更新服务
 * */
@Service("payInfoContractUpdateService")
public	class PayInfoContractUpdateServiceImpl implements PayInfoContractUpdateService{
    private final Logger LOGGER = LoggerFactory.getLogger(this.getClass());

    @Autowired
	private PayInfoContractMapper payInfoContractMapper;

    /**
     * 协议信息表更新服务
     * */
	@Override
    public PayInfoContractUpdateBusiRspBo updateContractInfo(PayInfoContractUpdateBusiReqBo reqBo) {
		LOGGER.info("协议信息表更新服务："+reqBo);
        PayInfoContractUpdateBusiRspBo retBo = new PayInfoContractUpdateBusiRspBo();

        //校验入参
        String validateStr = validateArgs(reqBo);
        // validateArgs returns null when the input passes, so any non-empty text means the request
        // is rejected; a null reqBo is caught here before any of its properties is read.
        if (!StringUtils.isEmpty(validateStr)) {
        	LOGGER.error("入参校验失败："+validateStr);
        	retBo.setRespCode("212052");
        	retBo.setRespDesc("入参校验失败："+validateStr);
        	return retBo;
        }
        
        //转换入参对象
        PayInfoContractPo reqPo = new PayInfoContractPo();
        // BeanUtils copies properties that share a name and a compatible type, so the update only
        // finds its row if contractId is carried across onto the PO this way.
        BeanUtils.copyProperties(reqBo, reqPo);

        //业务逻辑处理
    	int result = payInfoContractMapper.updateByPrimaryKeySelective(reqPo);
        // A count of zero, for example when no row matches the given contractId, is treated as a
        // failure and reuses code 212052 from the validation path.
        if(result<1) {
        	LOGGER.error("更新协议信息失败：返回值小于1");
        	retBo.setRespCode("212052");
        	retBo.setRespDesc("更新协议信息失败：返回值小于1");
        	return retBo;
        }
        
        // The response carries back the request's own values, not values read again from the table
        // after the update.
        BeanUtils.copyProperties(reqBo, retBo);
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        return retBo;
	}

    /**
     * 校验入参
     * */
	private String validateArgs(PayInfoContractUpdateBusiReqBo reqBo) {
		// Returns the first failing check's message, or null when both checks pass.
		if(reqBo==null) {
			return "入参对象不能为空'";
		}else if(StringUtils.isEmpty(reqBo.getContractId())) {
			return "入参对象属性'contractId'不能为空";
		}
		return null;
	}
}
