/*
 * Creates a deduction-contract row. It validates the request and defaults contractStatus, then
 * builds a PayInfoContractPo. The creation time comes from queryDBDateBusiService and the numeric
 * fields are converted to Long. It inserts the row through PayInfoContractMapper and echoes the
 * request back in the response. Validation and insert failures are returned as respCode 212049,
 * while conversion failures are thrown.
 */
package com.zenronix.payment.pay.busi.impl;

import com.zenronix.payment.pay.busi.PayInfoContractCreateBusiService;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.busi.bo.PayInfoContractCreateBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayInfoContractCreateBusiRspBo;
import com.zenronix.payment.pay.dao.PayInfoContractMapper;
import com.zenronix.payment.pay.dao.po.PayInfoContractPo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 扣款协议表添加实现
 */

@Service("payInfoContractCreateBusiService")
public class PayInfoContractCreateBusiServiceImpl implements PayInfoContractCreateBusiService {
    private final Logger LOGGER = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private PayInfoContractMapper payInfoContractMapper;

    @Autowired
    private QueryDBDateBusiService queryDBDateBusiService;

    @Override
    public PayInfoContractCreateBusiRspBo crateContract(PayInfoContractCreateBusiReqBo reqBo) {
        LOGGER.info("创建扣款协议busi服务：" + reqBo);
        PayInfoContractCreateBusiRspBo retBo = new PayInfoContractCreateBusiRspBo();
        //参数校验
        String validateStr = validateArgs(reqBo);
        // Failed validation is reported as response code 212049 instead of an exception. The
        // message names the first field that failed.
        if (!StringUtils.isEmpty(validateStr)) {
            LOGGER.error("入参校验失败：" + validateStr);
            retBo.setRespCode("212049");
            retBo.setRespDesc("入参校验失败：" + validateStr);
            return retBo;
        }
        PayInfoContractPo po = new PayInfoContractPo();
        // The property copy comes first, and the explicit Long conversions below then set the
        // numeric fields. validateArgs must run before this because it fills contractStatus with
        // "0", which would otherwise reach Long.valueOf unset.
        BeanUtils.copyProperties(reqBo, po);
        //获取时间
        Date nowTime = queryDBDateBusiService.getDBDate();
        po.setCreateTime(nowTime);
        // Any exception from these conversions, such as a non-numeric merchantId, is rethrown as
        // BusinessException 216032, not returned as a response code.
        try {
            po.setMerchantId(Long.valueOf(reqBo.getMerchantId()));
            po.setPaymentInsId(Long.valueOf(reqBo.getPaymentInsId()));
            po.setPayMethod(Long.valueOf(reqBo.getPayMethod()));
            po.setSingleAmount(Long.valueOf(reqBo.getSingleAmount()));
            po.setContractStatus(Long.valueOf(reqBo.getContractStatus()));
        } catch (Exception e){
            LOGGER.error("获取参数异常：" + e);
            throw new BusinessException("216032","获取参数异常："+e);
        }
        //写协议信息表  返回值应为1
        int result = payInfoContractMapper.insert(po);
        // A successful insert is expected to affect one row, and anything less is answered with
        // 212049. Exceptions from insert itself are not caught here.
        if (result < 1) {
            LOGGER.error("写协议信息表返回值小于1");
            retBo.setRespCode("212049");
            retBo.setRespDesc("添加协议信息失败：返回值小于1");
            return retBo;
        }
        //返回信息
        BeanUtils.copyProperties(reqBo,retBo);
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        return retBo;

    }

    /**
     * 参数校验
     */
    private String validateArgs( PayInfoContractCreateBusiReqBo reqBo){
        // Spring's StringUtils.isEmpty(Object) is true for null or an empty String, so this one
        // helper covers both the null request and each field check.
        if(StringUtils.isEmpty(reqBo)){
            return "入参对象不能为空";
        }
        if(StringUtils.isEmpty(reqBo.getContractId())){
            return "入参对象属性'contractId'不能为空";
        }
        if(StringUtils.isEmpty(reqBo.getOrderId())){
            return "入参对象属性'orderId'不能为空";
        }
        if(StringUtils.isEmpty(reqBo.getOutOrderId())){
            return "入参对象属性'outOrderId'不能为空";
        }
        if(StringUtils.isEmpty(reqBo.getMerchantId())){
            return "入参对象属性'merchantId'不能为空";
        }
        if(StringUtils.isEmpty(reqBo.getPaymentInsId())){
            return "入参对象属性'paymentInsId'不能为空";
        }
        if(StringUtils.isEmpty(reqBo.getPayMethod())){
            return "入参对象属性'payMethod'不能为空";
        }
        if(StringUtils.isEmpty(reqBo.getProductCode())){
            return "入参对象属性'productCode'不能为空";
        }
        if(StringUtils.isEmpty(reqBo.getSingleAmount())){
            return "入参对象属性'singleAmount'不能为空";
        }
        // A missing contractStatus is not an error: it is written as "0" into the caller's request
        // object itself, which the later copy and conversion then pick up.
        if(StringUtils.isEmpty(reqBo.getContractStatus())){
            reqBo.setContractStatus("0");
        }
        return null;
    }
}
