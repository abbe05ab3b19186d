/*
 * Deletes the order-query rows for a single order id and reports the result as a response code
 * rather than an exception. revertOrderQuery validates through validateArgs, and any message ends
 * the call with code 212033. It then deletes by the order id parsed to a Long. Fewer than one
 * deleted row also returns 212033, and success echoes the order id with code 0000.
 */
package com.zenronix.payment.pay.busi.impl;

import com.zenronix.payment.pay.busi.PayProRevertOrderQueryBusiService;
import com.zenronix.payment.pay.busi.bo.PayProRevertOrderQueryBusiServiceReqBo;
import com.zenronix.payment.pay.busi.bo.PayProRevertOrderQueryBusiServiceRspBo;
import com.zenronix.payment.pay.dao.PayProOrderQueryMapper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
* 描述：订单查询信息回退
**/
@Service("payProRevertOrderQueryBusiService")
public class PayProRevertOrderQueryBusiServiceImpl implements PayProRevertOrderQueryBusiService {

    private final Logger LOGGER = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private PayProOrderQueryMapper payProOrderQueryMapper;

    @Override
    public PayProRevertOrderQueryBusiServiceRspBo revertOrderQuery(PayProRevertOrderQueryBusiServiceReqBo reqBo) {
        PayProRevertOrderQueryBusiServiceRspBo retBo = new PayProRevertOrderQueryBusiServiceRspBo();
        String validateStr = this.validateArgs(reqBo);
        if(!StringUtils.isEmpty(validateStr)){
            LOGGER.error("入参校验失败："+validateStr);
            retBo.setRespCode("212033");
            retBo.setRespDesc("入参校验失败："+validateStr);
            return retBo;
        }
        // 2.回滚订单查询表信息
        int result = payProOrderQueryMapper.deleteOrderQueryByOrderId(Long.valueOf(reqBo.getOrderId()));
        // Zero rows means nothing was stored for this order id. That reuses code 212033, so only
        // the description tells it apart from bad input.
        if(result < 1){
            LOGGER.error("回滚订单查询表失败：返回值小于1");
            retBo.setRespCode("212033");
            retBo.setRespDesc("回滚订单查询表失败：返回值小于1");
            return retBo;
        }
        // Only orderId is echoed back, since the request carries no other field that this method
        // uses.
        retBo.setOrderId(reqBo.getOrderId());
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        return retBo;
    }

    /**
     * 入参校验
     * @param reqBo
     * @return 校验结果
     */
    private String validateArgs(PayProRevertOrderQueryBusiServiceReqBo reqBo){
        // Returns null when the input is acceptable, which the caller treats as an empty message.
        if(reqBo == null){
            return "入参对象不能为空";
        }
        if(StringUtils.isEmpty(reqBo.getOrderId())){
            return "入参对象属性'orderId'不能为空";
        }
        return null;
    }
}
