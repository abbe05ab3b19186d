/*
 * Signs an automatic-deduction agreement as a fixed chain of steps. It validates the request,
 * creates an order, writes a payment transaction, reads the merchant's payment parameters,
 * generates a contract ID, calls the payment plugin chosen by pay method, and stores the contract.
 * Each step reports success with the code "0000"; any other code ends the chain at once with an
 * error response. Steps that already succeeded are not undone by this class. Values from earlier
 * steps feed later ones: the order ID, the pay order ID, the contract ID and the parameter map.
 */
package com.zenronix.payment.pay.comb.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.busi.PayInfoContractCreateBusiService;
import com.zenronix.payment.pay.busi.PayProCreateOrderPayTransBusiService;
import com.zenronix.payment.pay.busi.PayProQueryPayParaBusiService;
import com.zenronix.payment.pay.busi.bo.PayAbleBusiReqDataBo;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayRspBo;
import com.zenronix.payment.pay.busi.bo.PayInfoContractCreateBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayInfoContractCreateBusiRspBo;
import com.zenronix.payment.pay.busi.bo.PayProCreateOrderPayTransBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProCreateOrderPayTransBusiRspBo;
import com.zenronix.payment.pay.busi.bo.PayProQueryPayParaBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProQueryPayParaBusiRspBo;
import com.zenronix.payment.pay.comb.PayProPreparedOrderCombService;
import com.zenronix.payment.pay.comb.PayProSignAutoDeductCombService;
import com.zenronix.payment.pay.comb.bo.PayProPreparedOrderCombReqBo;
import com.zenronix.payment.pay.comb.bo.PayProPreparedOrderCombRspBo;
import com.zenronix.payment.pay.comb.bo.PayProSignAutoDeductCombReqBo;
import com.zenronix.payment.pay.comb.bo.PayProSignAutoDeductCombRspBo;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.config.PaySequenceConfigManager;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.constant.PaySequenceKeys;
import com.zenronix.payment.pay.payable.api.PayAble;
import com.zenronix.payment.pay.util.PayAbleManager;

import java.math.BigDecimal;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * @description: 签订自动扣款协议comb服务
 */
@Service("payProSignAutoDeductCombService")
public class PayProSignAutoDeductCombServiceImpl implements PayProSignAutoDeductCombService {

    /**
     * Built from getClass(), so log lines carry the runtime class name.
     */
    private final Logger LOGGER = LoggerFactory.getLogger(getClass());
    @Autowired
    private PaySequenceConfigManager paySequenceConfigManager;
    @Autowired
    private PayProPreparedOrderCombService payProPreparedOrderCombService;
    @Autowired
    private PayInfoContractCreateBusiService payInfoContractCreateBusiService;
    @Autowired
    private PayProQueryPayParaBusiService payProQueryPayParaBusiService;
    @Autowired
    private PayProCreateOrderPayTransBusiService payProCreateOrderPayTransBusiService;
    @Autowired
    private PayAbleManager payAbleManager;
    @Autowired
    private PayPropertiesVo payPropertiesVo;


    /**
     * Returns an error response rather than throwing for validation and downstream failures.
     * Parsing errors from Long.valueOf or JSON are not caught here, except inside the plugin call.
     */
    @Override
    public PayProSignAutoDeductCombRspBo signAgreement(PayProSignAutoDeductCombReqBo reqBo) {
        LOGGER.info("签订自动扣款协议comb服务入参：" + reqBo);

        PayProSignAutoDeductCombRspBo retBo = new PayProSignAutoDeductCombRspBo();

        //参数校验
        String validateStr = validateArgs(reqBo);
        // validateArgs returns null when every required field is present, and StringUtils.isEmpty
        // treats null as empty.
        if (!StringUtils.isEmpty(validateStr)) {
            LOGGER.error("入参校验失败：" + validateStr);
            retBo.setRespCode("213013");
            retBo.setRespDesc("入参校验失败：" + validateStr);
            return retBo;
        }

        // 创建订单信息
        PayProPreparedOrderCombReqBo createOrderReqBo = new PayProPreparedOrderCombReqBo();
        // This copy runs after validation, so a defaulted extTime of "5m" is already on reqBo when
        // its properties are copied.
        sortCreateOrderReqBo(reqBo, createOrderReqBo);
        PayProPreparedOrderCombRspBo createOrderRspBo = payProPreparedOrderCombService.createOrder(createOrderReqBo);
        // The order service's own code and description are passed through unchanged.
        if (!"0000".equals(createOrderRspBo.getRespCode())) {
            LOGGER.error("创建订单信息失败：" + createOrderRspBo.getRespDesc());
            retBo.setRespCode(createOrderRspBo.getRespCode());
            retBo.setRespDesc(createOrderRspBo.getRespDesc());
            return retBo;
        }
        // The order ID stays a string here and is parsed as a long in sortTransBo, sortPayAble and
        // createContractInfo; a non-numeric ID throws NumberFormatException.
        String orderId = createOrderRspBo.getOrderId();

        // 写入交易流水
        PayProCreateOrderPayTransBusiReqBo createTransBo = new PayProCreateOrderPayTransBusiReqBo();
        sortTransBo(reqBo, createOrderRspBo, createTransBo);
        PayProCreateOrderPayTransBusiRspBo createTransRetBo = payProCreateOrderPayTransBusiService.createPayTrans(createTransBo);
        if (!"0000".equals(createTransRetBo.getRespCode())) {
            // 写入交易流水失败
            retBo.setRespCode("213007");
            // A failed transaction write always maps to 213007, with the service's description
            // appended.
            retBo.setRespDesc("调用写trans表busi服务失败：" + createTransRetBo.getRespDesc());
            return retBo;
        }
        String payOrderId = createTransRetBo.getPayOrderId();

        //查询支付参数
        PayProQueryPayParaBusiReqBo qryPayParaBo = new PayProQueryPayParaBusiReqBo();
        // Validation only checks that payMethod and merchantId are non-empty. A value such as
        // "abc" throws NumberFormatException here, after the order and transaction have already
        // been written.
        qryPayParaBo.setPayMethod(Long.valueOf(reqBo.getPayMethod()));
        qryPayParaBo.setMerchantId(Long.valueOf(reqBo.getMerchantId()));
        PayProQueryPayParaBusiRspBo payProQueryPayParaBusiRspBo = payProQueryPayParaBusiService.queryPayPara(qryPayParaBo);
        if (!"0000".equals(payProQueryPayParaBusiRspBo.getRespCode())) {
            // 查询支付参数失败
            retBo.setRespCode(payProQueryPayParaBusiRspBo.getRespCode());
            // Unlike the transaction step, this step keeps the query service's own response code.
            retBo.setRespDesc("查询支付参数失败：" + payProQueryPayParaBusiRspBo.getRespDesc());
            return retBo;
        }
        // These detail attributes reach the plugin unchanged as its paraMap.
        Map<String, String> paramMap = payProQueryPayParaBusiRspBo.getDetailAttrs();


        //处理业务参数
        PayAbleBusiReqDataBo busiReqDataBo = JSONObject.toJavaObject(JSONObject.parseObject(reqBo.getBusiReqData()), PayAbleBusiReqDataBo.class);
        //合同ID生成器生成合同ID
        String contractId = getContractId();

        //根据第三方支付渠道寻址实现类
        Long payMethod = Long.valueOf(reqBo.getPayMethod());
        // The plugin is resolved only after the contract ID has been taken from the sequence, so a
        // failed lookup still consumes one sequence value.
        PayAble payAble = payAbleManager.getPayAbleByPayMethod(payMethod);
        //封装支付插件入参
        PayAbleDealPayReqBo payAbleReqBo = new PayAbleDealPayReqBo();
        // This also writes the contract ID into busiReqDataBo, which createContractInfo later
        // reads.
        sortPayAble(reqBo, orderId, payOrderId, contractId, paramMap, busiReqDataBo, payAbleReqBo);
        //调用指定插件服务实现类
        PayAbleDealPayRspBo payAbleRetBo = null;
        // Stays true only when dealPay returns without throwing.
        boolean callAble = true;
        // A null payAble from the lookup throws inside this try, so it is reported as 213007 like
        // any other exception. A thrown exception or a plugin response code other than "0000"
        // counts as failure here.
        try {
            payAbleRetBo = payAble.dealPay(payAbleReqBo);
        } catch (Exception e) {
            LOGGER.error("调用payable实现类签约异常：" + e.getMessage(), e);
            // A placeholder response, so the failure branch below has a description to return; its
            // response code is never set.
            payAbleRetBo = new PayAbleDealPayRspBo();
            payAbleRetBo.setRespDesc("调用payable实现类签约异常：" + e.getMessage());
            callAble = false;
        }
        // When callAble is false the second test is skipped, so the placeholder's unset code is
        // never compared.
        if (!callAble || !"0000".equals(payAbleRetBo.getRespCode())) {
            //调用payable实现类签约失败，返回
            retBo.setRespCode("213007");
            // Plugin failures of both kinds share code 213007 and carry the plugin's description.
            retBo.setRespDesc(payAbleRetBo.getRespDesc());
            return retBo;
        }

        //签约信息写表
        PayInfoContractCreateBusiRspBo contractCreateBusiRspBo = createContractInfo(reqBo, orderId, contractId, busiReqDataBo);
        // On failure every same-named readable property of the contract response is copied,
        // including its code and description. The plugin has already succeeded at this point.
        if (!"0000".equals(contractCreateBusiRspBo.getRespCode())) {
            BeanUtils.copyProperties(contractCreateBusiRspBo, retBo);
            //签约写入db表失败
            return retBo;
        }

        // Reached only when all five downstream steps returned "0000".
        sortRetBo(reqBo, retBo, orderId, payOrderId, payAbleRetBo, contractCreateBusiRspBo);
        return retBo;
    }

    /**
     * 说明：签约ID是由项目名称+签约ID的序列号构成
     */
    private String getContractId() {
        // The ID is the project name followed by the next sequence value; for example, "pay" and
        // 1001 give "pay1001". A null project name gives the prefix "null".
        String projectName = this.payPropertiesVo.getProjectName();
        return projectName + this.paySequenceConfigManager.nextId(PaySequenceKeys.SEQUENCE_CONTRACT_ID.getSequenceName());
    }

    /**
     * Spring's copyProperties copies properties that match by name and type. remark has a
     * different target name, so it is set by hand as outRemark.
     */
    private void sortCreateOrderReqBo(PayProSignAutoDeductCombReqBo reqBo, PayProPreparedOrderCombReqBo createOrderReqBo) {
        BeanUtils.copyProperties(reqBo, createOrderReqBo);
        createOrderReqBo.setBusiId(reqBo.getBusiId());
        createOrderReqBo.setOutRemark(reqBo.getRemark());
    }

    /**
     * busiId comes from the order response, not the request. totalFee is parsed as a whole number
     * of fen, so "12.50" throws NumberFormatException.
     */
    private void sortTransBo(PayProSignAutoDeductCombReqBo reqBo, PayProPreparedOrderCombRspBo createOrderRetBo, PayProCreateOrderPayTransBusiReqBo createTransBo) {
        createTransBo.setOrderId(Long.parseLong(createOrderRetBo.getOrderId()));
        createTransBo.setBusiId(createOrderRetBo.getBusiId());
        createTransBo.setPayMethod(Long.valueOf(reqBo.getPayMethod()));
        createTransBo.setMerchantId(Long.parseLong(reqBo.getMerchantId()));
        createTransBo.setPayFee(Long.parseLong(reqBo.getTotalFee()));
    }

    /**
     * The business data is deserialized, given the contract ID and serialized again. The plugin
     * therefore sees the same contract ID that is later stored. The full request, including the
     * merchant parameter map, is logged.
     */
    private void sortPayAble(PayProSignAutoDeductCombReqBo reqBo, String orderId, String payOrderId, String contractId, Map<String, String> paramMap, PayAbleBusiReqDataBo busiReqDataBo, PayAbleDealPayReqBo payAbleReqBo) {
        BeanUtils.copyProperties(reqBo, payAbleReqBo);
        //设置金额为金额最小单位（分）
        payAbleReqBo.setPayFee(Long.valueOf(reqBo.getTotalFee()));
        payAbleReqBo.setPayOrderId(payOrderId);
        payAbleReqBo.setParaMap(paramMap);
        payAbleReqBo.setOrderId(Long.valueOf(orderId));
        busiReqDataBo.setContractId(contractId);
        payAbleReqBo.setBusiReqData(JSON.toJSONString(busiReqDataBo));
        LOGGER.info("支付能力实现类的入参：" + JSON.toJSONString(payAbleReqBo));
    }

    /**
     * Copies the request's matching properties, then overrides them with order, contract and
     * schedule fields taken from the business data.
     */
    private PayInfoContractCreateBusiRspBo createContractInfo(PayProSignAutoDeductCombReqBo reqBo, String orderId, String contractId, PayAbleBusiReqDataBo busiReqDataBo) {
        PayInfoContractCreateBusiReqBo contractCreateBusiReqBo = new PayInfoContractCreateBusiReqBo();
        BeanUtils.copyProperties(reqBo, contractCreateBusiReqBo);
        contractCreateBusiReqBo.setOrderId(Long.valueOf(orderId));
        contractCreateBusiReqBo.setContractId(contractId);
        contractCreateBusiReqBo.setProductCode(busiReqDataBo.getProductCode());
        contractCreateBusiReqBo.setPeriodType(busiReqDataBo.getPeriodType());
        contractCreateBusiReqBo.setExecuteTime(busiReqDataBo.getExecuteTime());
        //签约协议有效期
        contractCreateBusiReqBo.setExpireTime(busiReqDataBo.getContractExtTime());
        contractCreateBusiReqBo.setAgreementNotifyUrl(busiReqDataBo.getContractNotifyUrl());
        //将分转为毫，舍去小数部分
        BigDecimal singleAmount = MoneyUtils.fenToHao(new BigDecimal(busiReqDataBo.getSingleAmount())).setScale(0, BigDecimal.ROUND_DOWN);
        contractCreateBusiReqBo.setSingleAmount(singleAmount.toString());
        // period is optional; when it is empty the request's period is left unset rather than set
        // to zero.
        if (!StringUtils.isEmpty(busiReqDataBo.getPeriod())) {
            contractCreateBusiReqBo.setPeriod(Long.valueOf(busiReqDataBo.getPeriod()));
        }
        // The contract service's response is returned as is, so the caller decides success from
        // its code.
        return payInfoContractCreateBusiService.crateContract(contractCreateBusiReqBo);
    }

    /**
     * Request properties are copied first so that the explicit setters below override any
     * same-named values. The contract ID and status come from the contract service's response.
     */
    private void sortRetBo(PayProSignAutoDeductCombReqBo reqBo, PayProSignAutoDeductCombRspBo retBo, String orderId, String payOrderId, PayAbleDealPayRspBo payAbleRetBo, PayInfoContractCreateBusiRspBo contractCreateBusiRspBo) {
        BeanUtils.copyProperties(reqBo, retBo);
        retBo.setBusiRspData(payAbleRetBo.getBusiRspDataBo());
        retBo.setPayFee(reqBo.getTotalFee());
        retBo.setOrderId(orderId);
        retBo.setPayOrderId(payOrderId);
        retBo.setContractId(contractCreateBusiRspBo.getContractId());
        retBo.setContractStatus(contractCreateBusiRspBo.getContractStatus());
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        // This logs only the success response; the error paths above return without logging their
        // response.
        LOGGER.info("扣款协议签订comb服务出参：" + retBo);
    }

    /**
     * Checks fields in a fixed order and reports only the first missing one. A null request
     * returns before any getter is called.
     */
    private String validateArgs(PayProSignAutoDeductCombReqBo reqBo) {
        if (null == reqBo) {
            return "入参对象不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getReqWay())) {
            return "入参对象属性'reqWay'不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getMerchantId())) {
            return "入参对象属性'merchantId'不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getOutOrderId())) {
            return "入参对象属性'outOrderId'不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getTotalFee())) {
            return "入参对象属性'totalFee'不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getDetailName())) {
            return "入参对象属性'detailName'不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayMethod())) {
            return "入参对象属性'payMethod'不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getBusiReqData())) {
            // The message names 'busiReqDataBo', although the checked property is busiReqData.
            return "入参对象属性'busiReqDataBo'不能为空";
        }
        // This changes the caller's request object: an empty extTime is replaced with "5m" instead
        // of being reported.
        if (StringUtils.isEmpty(reqBo.getExtTime())) {
            reqBo.setExtTime("5m");
        }
        return null;
    }

}
