/*
 * Deletes the order-pay-transaction record matched by an order id together with a pay order id,
 * and reports the outcome through a response code and description instead of exceptions.
 * revertOrderTrans first calls validateArgs, which returns the first failing message or null. A
 * non-empty message ends the call with code 212034. Otherwise the method builds a PorderPayTransPo
 * key and asks the mapper to delete. No affected row is a failure with that same code, and success
 * echoes the request into the response with 0000.
 */
package com.zenronix.payment.pay.busi.impl;

import com.zenronix.payment.pay.busi.PayProRevertOrderPayTransBusiService;
import com.zenronix.payment.pay.busi.bo.PayProRevertOrderPayTransBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProRevertOrderPayTransBusiRsqBo;
import com.zenronix.payment.pay.dao.PorderPayTransMapper;
import com.zenronix.payment.pay.dao.po.PorderPayTransPo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
* 描述：订单业务服务--回滚订单支付交易信息
**/
@Service("payProRevertOrderPayTransBusiService")
public class PayProRevertOrderPayTransBusiServiceImpl implements PayProRevertOrderPayTransBusiService {
    private final Logger LOGGER =  LoggerFactory.getLogger(this.getClass());

    @Autowired
    private PorderPayTransMapper porderPayTransMapper;

    @Override
    public PayProRevertOrderPayTransBusiRsqBo revertOrderTrans(PayProRevertOrderPayTransBusiReqBo reqBo) {
        PayProRevertOrderPayTransBusiRsqBo retBo = new PayProRevertOrderPayTransBusiRsqBo();
        String validateStr = this.validateArgs(reqBo);
        if(!StringUtils.isEmpty(validateStr)){
            LOGGER.error("入参校验失败："+validateStr);
            retBo.setRespCode("212034");
            retBo.setRespDesc("入参校验失败："+validateStr);
            return retBo;
        }

        // 2.根据orderId和payOrderId删除订单交易表中的信息
        PorderPayTransPo transPo = new PorderPayTransPo();
        // Validation only checks that orderId is not empty, so a non-numeric orderId reaches
        // Long.valueOf and surfaces as a NumberFormatException, not as a 212034 response.
        transPo.setOrderId(Long.valueOf(reqBo.getOrderId()));
        transPo.setPayOrderId(reqBo.getPayOrderId());
        int result = porderPayTransMapper.deleteRecordByPayOrderId(transPo);
        // A count of 0, for example when no row has this orderId and payOrderId pair, gives the
        // same code as a validation failure, so callers can tell the two apart only by the
        // description.
        if(result < 1){
            LOGGER.error("删除订单交易表信息失败");
            retBo.setRespCode("212034");
            retBo.setRespDesc("删除订单交易表信息失败");
            return retBo;
        }

        // Same-named properties are copied first, so the response code and description set
        // afterwards always win.
        BeanUtils.copyProperties(reqBo,retBo);
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        return retBo;
    }

    /**
     * 入参校验
     * @param reqBo
     * @return 校验结果
     */
    private String validateArgs(PayProRevertOrderPayTransBusiReqBo reqBo){
        if(reqBo == null){
            return "入参对象不能为空";
        }
        if(StringUtils.isEmpty(reqBo.getOrderId())){
            return "入参对象属性'orderId'不能为空'";
        }
        if(StringUtils.isEmpty(reqBo.getPayOrderId())){
            return "入参对象属性'payOrderId'不能为空";
        }
        return null;
    }
}
