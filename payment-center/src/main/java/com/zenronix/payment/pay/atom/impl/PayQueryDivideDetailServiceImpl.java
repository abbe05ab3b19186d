/*
 * Finds one merchant's split-payment entry for an order. It reads the order's parameter rows with
 * key DEAL_DIVIDE and status 1, parses the first row's text as a JSON array of split entries, and
 * copies the first entry whose merchantNo equals the requested merchantId into the response.
 * Missing input throws BusinessException with code 8888. An order with no such row returns success
 * with empty detail fields. Blank text, an empty array or no matching merchant returns code 8888.
 */
package com.zenronix.payment.pay.atom.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.atom.PayQueryDivideDetailService;
import com.zenronix.payment.pay.atom.bo.PayQueryDivideDetailReqBO;
import com.zenronix.payment.pay.atom.bo.PayQueryDivideDetailRspBO;
import com.zenronix.payment.pay.dao.PRelOrderParamMapper;
import com.zenronix.payment.pay.dao.po.PRelOrderParamPO;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.icbc.util.StringUtils;
import com.zenronix.payment.pay.payable.impl.transbo.DivideDataBO;

import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 查询订单分账明细
 */
@Service("payQueryDivideDetailService")
public class PayQueryDivideDetailServiceImpl implements PayQueryDivideDetailService {

    private static final Logger log = LoggerFactory.getLogger(PayQueryDivideDetailServiceImpl.class);

    @Autowired
    private PRelOrderParamMapper pRelOrderParamMapper;

    private static final String DEAL_DIVIDE = "DEAL_DIVIDE";

    @Override
    public PayQueryDivideDetailRspBO queryDivideDetail(PayQueryDivideDetailReqBO reqBO) {

        PayQueryDivideDetailRspBO rspBO = new PayQueryDivideDetailRspBO();
        // 入参非空判断
        String checkResult = checkReqParam(reqBO);
        if (!StringUtils.isEmpty(checkResult)) {
            log.error("------------查询明细入参异常----------------");
            throw new BusinessException("8888", checkResult);
        }

        PRelOrderParamPO relOrderParamPO = new PRelOrderParamPO();
        // Long.valueOf throws NumberFormatException when orderId is not a decimal number.
        relOrderParamPO.setOrderId(Long.valueOf(reqBO.getOrderId()));
        relOrderParamPO.setParamKey(DEAL_DIVIDE);
        relOrderParamPO.setStatus(1);
        List<PRelOrderParamPO> list = pRelOrderParamMapper.getList(relOrderParamPO);

        // Having no split record is reported as success with no details, unlike the 8888 cases
        // below.
        if (CollectionUtils.isEmpty(list)) {
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("成功");
            return rspBO;
        }
        PRelOrderParamPO resultPo = list.get(0);
        String text = resultPo.getText();
        if (StringUtils.isEmpty(text)) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("失败");
            return rspBO;
        }
        List<DivideDataBO> divideDataBOS = JSON.parseArray(text, DivideDataBO.class);
        if (CollectionUtils.isEmpty(divideDataBOS)) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("失败");
            return rspBO;
        }
        // Matching calls equals on each entry's merchantNo, so an entry with a null merchantNo
        // throws NullPointerException. Only the first match is used.
        List<DivideDataBO> collect = divideDataBOS.stream().filter(bo -> bo.getMerchantNo().equals(reqBO.getMerchantId())).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(collect)){
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("失败");
            return rspBO;
        }
        DivideDataBO dataBO = collect.get(0);
        // Spring copies only same-named properties with compatible types, so response fields
        // without a counterpart in DivideDataBO stay null.
        BeanUtils.copyProperties(dataBO,rspBO);
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }

    private String checkReqParam(PayQueryDivideDetailReqBO reqBO) {
        if (reqBO == null) {
            return "入参对象不能为空";
        }
        // Checks run in order and return the first missing field's message; null means the request
        // passed.
        if (StringUtils.isEmpty(reqBO.getOrderId())) {
            return "入参【orderId】不能为空";
        }
        if (StringUtils.isEmpty(reqBO.getMerchantId())) {
            return "入参【merchantId】不能为空";
        }
        return null;
    }
}
