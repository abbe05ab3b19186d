/*
 * For a POST request, returns payment institutions together with each one's pay methods and
 * parameter rules. validateArgs parses the optional paymentInsId and, when present, checks that
 * the institution exists. That id, or null, then filters the institution query, and for each
 * institution found getPayMethod and getParaList run their own queries keyed by its id. An
 * institution without pay methods aborts the whole request with BusinessException 218004, while
 * one without parameters simply gets an empty list.
 */
package com.zenronix.payment.pay.ability.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.ability.PayProQryPayMethodAndParaAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProPayInsParaDataBo;
import com.zenronix.payment.pay.ability.bo.PayProPayMethodDataBo;
import com.zenronix.payment.pay.ability.bo.PayProPaymentInsDataBo;
import com.zenronix.payment.pay.ability.bo.PayProQryPayMethodAndParaReqBo;
import com.zenronix.payment.pay.ability.bo.PayProQryPayMethodAndParaRspBo;
import com.zenronix.payment.pay.atom.MerchantInfoAtomService;
import com.zenronix.payment.pay.atom.MerchantPayMethodRelAtomService;
import com.zenronix.payment.pay.atom.PayMethodAtomService;
import com.zenronix.payment.pay.atom.PayParaRuleAtomService;
import com.zenronix.payment.pay.atom.PaymentInsAtomService;
import com.zenronix.payment.pay.dao.po.PayMethodPo;
import com.zenronix.payment.pay.dao.po.PayParaRulePo;
import com.zenronix.payment.pay.dao.po.PaymentInsPo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.util.PayProRspUtil;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 支付机构支持的支付方式及参数列表
 */
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.ability.PayProQryPayMethodAndParaAbilityService")
public class PayProQryPayMethodAndParaAbilityServiceImpl implements PayProQryPayMethodAndParaAbilityService {
    private static final Logger log = LoggerFactory.getLogger(PayProQryPayMethodAndParaAbilityServiceImpl.class);

    @Autowired
    private PayMethodAtomService payMethodAtomService;
    @Autowired
    private PayParaRuleAtomService payParaRuleAtomService;
    @Autowired
    private PaymentInsAtomService paymentInsAtomService;
    @Autowired
    private MerchantInfoAtomService merchantInfoAtomService;
    @Autowired
    private MerchantPayMethodRelAtomService merchantPayMethodRelAtomService;

    private Long merchantId;

    @Override
    @PostMapping("qryPayMethodAndParas")
    public PayProQryPayMethodAndParaRspBo qryPayMethodAndParas(@RequestBody PayProQryPayMethodAndParaReqBo reqBo){
        // The guard keeps JSON serialisation of the request from running when debug logging is
        // off.
        if(log.isDebugEnabled()){
            log.debug("========查询支付机构信息列表，入参：{}",JSON.toJSONString(reqBo));
        }

        /** 参数校验 **/
        Long paymentInsId = validateArgs(reqBo);

        /** 构建出参 **/

        PaymentInsPo paymentInsReqPo = new PaymentInsPo();
        // When the request gave no id this is null, so the filter carries no institution id.
        paymentInsReqPo.setPaymentInsId(paymentInsId);
        List<PaymentInsPo> paymentInsPos = paymentInsAtomService.queryPaymentInf(paymentInsReqPo);
        // This query runs again even after validateArgs found the institution; an empty result
        // here ends the request with 218004.
        if(CollectionUtils.isEmpty(paymentInsPos)){
            throw new BusinessException("218004","未查询到支付机构信息");
        }

        List<PayProPaymentInsDataBo> paymentInsList = new ArrayList<PayProPaymentInsDataBo>();
        for(PaymentInsPo paymentInsPo  : paymentInsPos) {
            PayProPaymentInsDataBo paymentInsDataBo = new PayProPaymentInsDataBo();
            // Only the id and name are copied from the institution; its other fields do not appear
            // in the reply.
            paymentInsDataBo.setPaymentInsId(paymentInsPo.getPaymentInsId());
            paymentInsDataBo.setPaymentInsName(paymentInsPo.getPaymentInsName());

            //查询支付方式
            List<PayProPayMethodDataBo> payMethodList = getPayMethod(paymentInsPo.getPaymentInsId());
            paymentInsDataBo.setPayMethodList(payMethodList);
            //查询支付机构参数
            List<PayProPayInsParaDataBo> payParaList = getParaList(paymentInsPo.getPaymentInsId());
            // Parameters are fetched after pay methods, so an institution without pay methods
            // throws before its parameters are ever queried.
            paymentInsDataBo.setPayParaList(payParaList);
            paymentInsList.add(paymentInsDataBo);
        }

        /** 返回参数 **/
        PayProQryPayMethodAndParaRspBo retBo = PayProRspUtil.generateSucRspBo(PayProQryPayMethodAndParaRspBo.class);

        // generateSucRspBo supplies the success code and description; only the institution list is
        // added here.
        retBo.setPaymentInsList(paymentInsList);
        if (log.isDebugEnabled()) {
            log.debug("出参：{}", JSON.toJSONString(retBo));
        }
        log.info("================支付机构信息查询结束==================");
        return retBo;
    }

    /**
     * 查询支付方式
     * @param paymentInsId 支付机构id
     */
    private List<PayProPayMethodDataBo> getPayMethod(Long paymentInsId){

        List<PayProPayMethodDataBo> methodList = new ArrayList<PayProPayMethodDataBo>();

        PayMethodPo reqPo = new PayMethodPo();
        reqPo.setPaymentInsId(paymentInsId);
        List<PayMethodPo> payMethodPos = payMethodAtomService.queryPayMethod(reqPo);
        // An institution with no pay methods throws 218004 naming its id. The exception leaves
        // qryPayMethodAndParas, and results already built for other institutions are dropped.
        if(CollectionUtils.isEmpty(payMethodPos)){
            throw new BusinessException("218004","未查询到支付机构["+paymentInsId+"]下的支付方式");
        }

        for(PayMethodPo po : payMethodPos){
            PayProPayMethodDataBo dataBo = new PayProPayMethodDataBo();
            // The pay method code is sent as a string, so a code of 2 becomes "2".
            dataBo.setPayMethod(po.getPayMethod().toString());
            dataBo.setPayMethodName(po.getPayMethodName());
            dataBo.setPayMethodStatus(po.getPayMethodStatus());
            methodList.add(dataBo);
        }
        return methodList;
    }

    /**
     * 查询支付机构下的参数
     * @param paymentInsId 支付机构id
     */
    private List<PayProPayInsParaDataBo> getParaList(Long paymentInsId){
        List<PayProPayInsParaDataBo> payParaList = new ArrayList<PayProPayInsParaDataBo>();

        /* 参数查询 */
        PayParaRulePo reqParaPo = new PayParaRulePo();
        reqParaPo.setPaymentInsId(paymentInsId);
        List<PayParaRulePo> retParaPos = payParaRuleAtomService.queryPayParaRuleByCondition(reqParaPo);
        // Per the log text, having no parameters is a normal case, for example cash, so an empty
        // list is returned rather than an error.
        if (CollectionUtils.isEmpty(retParaPos)) {
            if (log.isDebugEnabled()) {
                log.debug("没有查询到支付机构的参数，可能是支付机构本身没有参数，如：现金");
            }
            return payParaList;
        }

        /** 转换数据格式 **/
        for (PayParaRulePo po  : retParaPos) {
            PayProPayInsParaDataBo dataBo = new PayProPayInsParaDataBo();
            BeanUtils.copyProperties(po, dataBo);
            // noNeedInput is set after copyProperties so that its string form is what ends up in
            // the BO. Null becomes "0", and any other value uses toString, so 1 becomes "1".
            if (null == po.getNoNeedInput()) {
                dataBo.setNoNeedInput("0"); //默认0-->需要输入
            } else {
                dataBo.setNoNeedInput(po.getNoNeedInput().toString());
            }
            payParaList.add(dataBo);
        }

        return payParaList;
    }

    /**
     * 校验入参
     * @return 入参中的支付机构id，未传时为null
     */
    private Long validateArgs(PayProQryPayMethodAndParaReqBo reqBo){
        // A null request fails with 218004. An id string that is null or empty is treated as
        // absent, and null is returned.
        if (null == reqBo) {
            throw new BusinessException("218004", "入参不能为空");
        }

        Long paymentInsId = null;
        if(!StringUtils.isEmpty(reqBo.getPaymentInsId())){
            // Long.parseLong throws NumberFormatException for a non-numeric id such as "abc"; that
            // exception is not turned into a BusinessException here.
            paymentInsId = Long.parseLong(reqBo.getPaymentInsId());
            PaymentInsPo insReqPo = new PaymentInsPo();
            insReqPo.setPaymentInsId(paymentInsId);
            List<PaymentInsPo> insRetPo = paymentInsAtomService.queryPaymentInf(insReqPo);
            // A numeric id with no matching institution fails with 218004 and names the id, so the
            // main query later runs only for known ids or for none.
            if(CollectionUtils.isEmpty(insRetPo)){
                throw new BusinessException("218004", "支付机构编码[" + paymentInsId + "]不存在");
            }
        }
        return paymentInsId;
    }
}
