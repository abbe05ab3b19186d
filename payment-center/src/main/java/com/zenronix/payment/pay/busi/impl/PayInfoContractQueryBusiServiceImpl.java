/*
 * Looks up contract rows by contractId and returns one of them as the response. After a contractId
 * check, the whole request is copied into a PayInfoContractPo condition for
 * PayInfoContractMapper.selectByCondition. A row's properties are copied into the response with
 * code 0000. Both a failed check and an empty result are returned as 212051 and are told apart
 * only by respDesc.
 */
package com.zenronix.payment.pay.busi.impl;

import com.zenronix.payment.pay.busi.PayInfoContractQueryBusiService;
import com.zenronix.payment.pay.busi.bo.PayInfoContractQueryBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayInfoContractQueryBusiRspBo;
import com.zenronix.payment.pay.dao.PayInfoContractMapper;
import com.zenronix.payment.pay.dao.po.PayInfoContractPo;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 查询协议信息服务实现
 */
@Service("payInfoContractQueryBusiService")
public class PayInfoContractQueryBusiServiceImpl implements PayInfoContractQueryBusiService {
    private final Logger LOGGER = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private PayInfoContractMapper payInfoContractMapper;

    @Override
    public PayInfoContractQueryBusiRspBo queryContractInfo(PayInfoContractQueryBusiReqBo reqBo) {
        LOGGER.info("协议信息表查询服务：" + reqBo);
        PayInfoContractQueryBusiRspBo retBo = new PayInfoContractQueryBusiRspBo();
        //参数校验
        String validateStr = validateArgs(reqBo);
        if (!StringUtils.isEmpty(validateStr)) {
            LOGGER.error("入参校验失败：" + validateStr);
            retBo.setRespCode("212051");
            retBo.setRespDesc("入参校验失败：" + validateStr);
            return retBo;
        }
        PayInfoContractPo reqPo = new PayInfoContractPo();
        // Every matching property of the request goes into the condition object, so
        // selectByCondition receives contractId plus whatever other fields the caller filled in.
        BeanUtils.copyProperties(reqBo, reqPo);
        List<PayInfoContractPo> contractInfos = payInfoContractMapper.selectByCondition(reqPo);
        // A null or empty result list gives 212051, the same code as a validation failure.
        if(CollectionUtils.isEmpty(contractInfos)){
            LOGGER.error("未查询到有效数据");
            retBo.setRespCode("212051");
            retBo.setRespDesc("未查询到有效数据");
            return retBo;
        }
        // Each row is copied onto the same response in turn, so with several rows the later copies
        // overwrite the earlier ones. With two rows, for example, the response ends up holding the
        // second row's values.
        for(PayInfoContractPo po : contractInfos) {
            BeanUtils.copyProperties(po,retBo);
        }
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        LOGGER.info("协议信息表查询服务出参：" + retBo);
        return retBo;
    }

    /**
     * 入参校验
     */
    private String validateArgs( PayInfoContractQueryBusiReqBo reqBo){
        // contractId is the only field this query requires; null and empty strings are both
        // rejected.
        if(reqBo == null){
            return "入参对象不能为空";
        }
        if(StringUtils.isEmpty(reqBo.getContractId())){
            return "入参对象属性'contractId'不能为空";
        }
        return null;
    }
}
