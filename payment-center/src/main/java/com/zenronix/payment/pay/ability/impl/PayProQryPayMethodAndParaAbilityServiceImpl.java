/*
 * Serves the query that lists payment institutions together with their payment methods and
 * parameter rules. The request is validated first. Institutions are then loaded: only the one with
 * the given id, or with no id filter when none is given. For each institution, getPayMethod and
 * getParaList run their own queries keyed by that institution's id. An institution with no payment
 * methods aborts the whole request with BusinessException 218004, while one with no parameter
 * rules just gets an empty list. PayProRspUtil wraps the finished list in a success response.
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

@RestController
@RequestMapping(value = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProQryPayMethodAndParaAbilityService")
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

    @PostMapping(value = "qryPayMethodAndParas")
    public PayProQryPayMethodAndParaRspBo qryPayMethodAndParas(@RequestBody PayProQryPayMethodAndParaReqBo reqBo) {
        if (log.isDebugEnabled()) {
            log.debug("========查询支付机构信息列表，入参：{}", JSON.toJSONString(reqBo));
        }
        // Besides the null check, this parses the id and confirms that the institution exists, so
        // the conversion below cannot fail for an id that is present.
        validateArgs(reqBo);

        PaymentInsPo paymentInsReqPo = new PaymentInsPo();
        // A null or empty id leaves the filter without an institution id, so the query is not
        // narrowed to one institution.
        if (!StringUtils.isEmpty(reqBo.getPaymentInsId())) {
            paymentInsReqPo.setPaymentInsId(Long.valueOf(reqBo.getPaymentInsId()));
        }

        List<PaymentInsPo> paymentInsPos = paymentInsAtomService.queryPaymentInf(paymentInsReqPo);
        // When an id is given this repeats the existence check in validateArgs; without an id it
        // fails only when the query returns nothing at all.
        if (CollectionUtils.isEmpty(paymentInsPos)) {
            throw new BusinessException("218004", "未查询到支付机构信息");
        }

        List<PayProPaymentInsDataBo> paymentInsList = new ArrayList<>();

        // Each institution triggers two more queries, so the cost grows with the number of
        // institutions returned; an exception from either helper abandons the list built so far.
        for (PaymentInsPo paymentInsPo : paymentInsPos) {
            PayProPaymentInsDataBo paymentInsDataBo = new PayProPaymentInsDataBo();
            paymentInsDataBo.setPaymentInsId(paymentInsPo.getPaymentInsId());
            paymentInsDataBo.setPaymentInsName(paymentInsPo.getPaymentInsName());

            //支付方式
            List<PayProPayMethodDataBo> payMethodList = getPayMethod(paymentInsPo.getPaymentInsId());
            paymentInsDataBo.setPayMethodList(payMethodList);

            //参数列表
            List<PayProPayInsParaDataBo> payParaList = getParaList(paymentInsPo.getPaymentInsId());
            paymentInsDataBo.setPayParaList(payParaList);

            paymentInsList.add(paymentInsDataBo);
        }

        // PayProRspUtil supplies the success code and description; only the institution list is
        // set here.
        PayProQryPayMethodAndParaRspBo retBo = PayProRspUtil.generateSucRspBo(PayProQryPayMethodAndParaRspBo.class);
        retBo.setPaymentInsList(paymentInsList);
        if (log.isDebugEnabled()) {
            log.debug("出参：{}", JSON.toJSONString(retBo));
        }
        log.info("================支付机构信息查询结束==================");
        return retBo;
    }

    /**
     * Maps each payment method record to a response item and turns the method code into a string.
     * An empty result counts as an error with code 218004, and the message includes the
     * institution id.
     */
    private List<PayProPayMethodDataBo> getPayMethod(Long paymentInsId) {
        List<PayProPayMethodDataBo> methodList = new ArrayList<>();
        PayMethodPo reqPo = new PayMethodPo();
        reqPo.setPaymentInsId(paymentInsId);
        List<PayMethodPo> payMethodPos = payMethodAtomService.queryPayMethod(reqPo);
        if (CollectionUtils.isEmpty(payMethodPos)) {
            throw new BusinessException("218004", "未查询到支付机构[" + paymentInsId + "]下的支付方式");
        }

        for (PayMethodPo po : payMethodPos) {
            PayProPayMethodDataBo dataBo = new PayProPayMethodDataBo();
            dataBo.setPayMethod(po.getPayMethod().toString());
            dataBo.setPayMethodName(po.getPayMethodName());
            dataBo.setPayMethodStatus(po.getPayMethodStatus());
            methodList.add(dataBo);
        }

        return methodList;
    }

    /**
     * Unlike getPayMethod, finding no rules is normal here, as for an institution such as cash
     * that takes no parameters, so an empty list is returned instead of an exception.
     */
    private List<PayProPayInsParaDataBo> getParaList(Long paymentInsId) {
        List<PayProPayInsParaDataBo> payParaList = new ArrayList<>();
        PayParaRulePo reqParaPo = new PayParaRulePo();
        reqParaPo.setPaymentInsId(paymentInsId);
        List<PayParaRulePo> retParaPos = payParaRuleAtomService.queryPayParaRuleByCondition(reqParaPo);
        if (CollectionUtils.isEmpty(retParaPos)) {
            if (log.isDebugEnabled()) {
                log.debug("没有查询到支付机构的参数，可能是支付机构本身没有参数，如：现金");
            }
            return payParaList;
        }

        for (PayParaRulePo po : retParaPos) {
            PayProPayInsParaDataBo dataBo = new PayProPayInsParaDataBo();
            BeanUtils.copyProperties(po, dataBo);
            // A null noNeedInput is reported as "0", so every item carries a value; a non-null
            // value is passed on in its string form, so 1 becomes "1".
            if (null == po.getNoNeedInput()) {
                dataBo.setNoNeedInput("0");
            } else {
                dataBo.setNoNeedInput(po.getNoNeedInput().toString());
            }
            payParaList.add(dataBo);
        }

        return payParaList;
    }

    /**
     * Throws 218004 for a null body, a non-numeric id such as "12a", or an id with no institution
     * record; an absent or empty id passes without any query.
     */
    private void validateArgs(PayProQryPayMethodAndParaReqBo reqBo) {
        if (null == reqBo) {
            throw new BusinessException("218004", "入参不能为空");
        }
        //支付机构ID
        if (!StringUtils.isEmpty(reqBo.getPaymentInsId())) {
            Long paymentInsId;
            try {
                paymentInsId = Long.parseLong(reqBo.getPaymentInsId());
            } catch (NumberFormatException e) {
                throw new BusinessException("218004", "支付机构编码[" + reqBo.getPaymentInsId() + "]格式不正确");
            }
            PaymentInsPo insReqPo = new PaymentInsPo();
            insReqPo.setPaymentInsId(paymentInsId);
            List<PaymentInsPo> insRetPo = paymentInsAtomService.queryPaymentInf(insReqPo);
            if (CollectionUtils.isEmpty(insRetPo)) {
                throw new BusinessException("218004", "支付机构编码[" + paymentInsId + "]不存在");
            }
        }
    }
}
