/*
 * Updates one order's data in two tables from a single request. The request is validated first,
 * and a validation failure returns response code 212009 with the message and no exception.
 * Otherwise the same request fields are copied into an order row and a pay transaction row, which
 * are updated in that order. If either update reports zero rows it throws BusinessException
 * 216009, so a failure on the second table comes after the first has already been written. Success
 * returns code 0000.
 */
package com.zenronix.payment.pay.busi.impl;

import com.zenronix.payment.pay.busi.PayProUpdateOrderTransBusiService;
import com.zenronix.payment.pay.busi.bo.PayProUpdateOrderTransBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProUpdateOrderTransBusiRspBo;
import com.zenronix.payment.pay.dao.PorderMapper;
import com.zenronix.payment.pay.dao.PorderPayTransMapper;
import com.zenronix.payment.pay.dao.po.PorderPayTransPo;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.exception.BusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 更新订单信息
 */
@Service
public class PayProUpdateOrderTransBusiServiceImpl implements PayProUpdateOrderTransBusiService {

    private static final Logger LOG = LoggerFactory.getLogger(PayProUpdateOrderTransBusiServiceImpl.class);

    @Autowired
    private PorderPayTransMapper porderPayTransMapper;

    @Autowired
    private PorderMapper porderMapper;

    /**
     * Simple class name, used as the prefix of the error log and exception messages.
     */
    private String className = this.getClass().getSimpleName();

    @Override
    public PayProUpdateOrderTransBusiRspBo updateOrderData(PayProUpdateOrderTransBusiReqBo reqBo) {
        PayProUpdateOrderTransBusiRspBo retBo = new PayProUpdateOrderTransBusiRspBo();
        String validateArgStr = validateArg(reqBo);
        if (!StringUtils.isEmpty(validateArgStr)) {
            retBo.setRespCode("212009");
            retBo.setRespDesc("入参校验失败：" + validateArgStr);
            return retBo;
        }

        PorderPo updateOrderBo = new PorderPo();
        // BeanUtils.copyProperties copies only properties whose names and types match between the
        // request and the row object, so which columns are updated depends on those matching
        // fields and on the update mapping.
        BeanUtils.copyProperties(reqBo, updateOrderBo);
        int updatePorderResult = porderMapper.update(updateOrderBo);
        // Only a zero count is rejected; any positive count, including more than one row, passes.
        if (updatePorderResult == 0) {
            LOG.error(className + ":更新p_order表返回结果不为1");
            throw new BusinessException("216009",className + ":更新p_order表返回结果不为1");
        }

        PorderPayTransPo updateTransBo = new PorderPayTransPo();
        BeanUtils.copyProperties(reqBo, updateTransBo);
        int updateTransResult = porderPayTransMapper.update(updateTransBo);
        if (updateTransResult == 0) {
            LOG.error(className + ":更新p_order_pay_trans表返回结果不为1");
            throw new BusinessException("216009",className + ":更新p_order_pay_trans表返回结果不为1");
        }

        retBo.setRespCode("0000");
        retBo.setRespDesc("更新成功");
        return retBo;
    }

    /**
     * Returns the first failing check's message, or null when orderId and payOrderId are both
     * present; a null request is reported rather than causing a NullPointerException.
     */
    private String validateArg(PayProUpdateOrderTransBusiReqBo reqBo) {
        if (reqBo == null) {
            return "入参对象不能为空";
        }

        if (StringUtils.isEmpty(reqBo.getOrderId())) {
            return "入参对象属性orderId不能为空";
        }

        if (StringUtils.isEmpty(reqBo.getPayOrderId())) {
            return "入参对象属性payOrderId不能为空";
        }

        return null;
    }

    /**
     * Same shape as validateArg, but requires payNotifyTransId instead of payOrderId.
     */
    private String validatePOrderArg(PayProUpdateOrderTransBusiReqBo reqBo) {
        if (reqBo == null) {
            return "入参对象不能为空";
        }

        if (StringUtils.isEmpty(reqBo.getOrderId())) {
            return "入参对象属性orderId不能为空";
        }

        if (StringUtils.isEmpty(reqBo.getPayNotifyTransId())) {
            return "入参对象payNotifyTransId不能为空";
        }

        return null;
    }
}
