/*
 * Saves, replaces and removes the bill-check (reconciliation) configuration row that links a
 * pay-center merchant to a payment institution's own merchant number. Adding looks up the
 * institution's main-merchant parameter rule, finds that parameter's value in the request, and
 * inserts one row stamped with the database date. Updating runs the same add in replace mode,
 * which calls the delete method first. Cash payment is accepted as success on every path and never
 * reaches the table, and bad input is rejected by throwing BusinessException with code 218024.
 */
package com.zenronix.payment.pay.busi.impl;

import com.zenronix.payment.pay.ability.bo.PayProMerchantPayInsDataBo;
import com.zenronix.payment.pay.ability.bo.PayProPayInsParaDataBo;
import com.zenronix.payment.pay.busi.PayProBillCheckConfigBusiService;
import com.zenronix.payment.pay.busi.bo.PayProBillCheckConfigBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProBillCheckConfigBusiRspBo;
import com.zenronix.payment.pay.constant.PayConfigConstants;
import com.zenronix.payment.pay.constant.PayProConstants;
import com.zenronix.payment.pay.dao.BillCheckConfigMapper;
import com.zenronix.payment.pay.dao.PayMethodMapper;
import com.zenronix.payment.pay.dao.PayParaRuleMapper;
import com.zenronix.payment.pay.dao.po.BillCheckConfigPO;
import com.zenronix.payment.pay.dao.po.PayParaRulePo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.icbc.util.StringUtils;
import com.zenronix.payment.pay.util.PayProRspUtil;

import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service("payProBillCheckConfigBusiService")
public class PayProBillCheckConfigBusiServiceImpl implements PayProBillCheckConfigBusiService {
    
    private static final Logger log = LoggerFactory.getLogger(PayProBillCheckConfigBusiServiceImpl.class);
    
    @Autowired
    private BillCheckConfigMapper billCheckConfigMapper;
    
    @Autowired
    private PayParaRuleMapper payParaRuleMapper;
    @Autowired
    private PayMethodMapper payMethodMapper;
    
    @Override
    public PayProBillCheckConfigBusiRspBo addBillConfig(PayProBillCheckConfigBusiReqBo reqBo) {
        return addBillConfig(reqBo, false);
    }

    private PayProBillCheckConfigBusiRspBo addBillConfig(PayProBillCheckConfigBusiReqBo reqBo, boolean replaceExisting) {
        // The response starts as failure (8888), so any early return below only needs to set a
        // description. Only the final two lines turn it into success.
        PayProBillCheckConfigBusiRspBo retBo = PayProRspUtil.generateRspBo("8888", "失败", PayProBillCheckConfigBusiRspBo.class);
        //入参校验
        validateArgs(reqBo);
    
        PayProMerchantPayInsDataBo paymentIns = reqBo.getPaymentIns();
    
        List<PayProPayInsParaDataBo> payParaList = paymentIns.getPayParaList();

        // Cash payment has no institution merchant number to reconcile, so it reports success
        // without looking up rules or writing anything.
        if(PayProConstants.PayMethod.CASH_PAY.equals(paymentIns.getPaymentInsId())) {
            retBo.setRespCode("0000");
            retBo.setRespDesc("成功");
            return retBo;
        }

        //获取支付机构的主商户参数规则
        PayParaRulePo queryRulePo = new PayParaRulePo();
        // Restricts the rule lookup to the institution's main-merchant rule. Only the first match
        // is used, and its parameter code names the request parameter that holds the merchant
        // number.
        queryRulePo.setPaymentInsMerchanted(PayConfigConstants.PAY_RULE_IS_PAYMENT_INS_MERCHANT);
        queryRulePo.setPaymentInsId(paymentIns.getPaymentInsId());
        List<PayParaRulePo> rulePos = payParaRuleMapper.queryPayParaRuleByCondition(queryRulePo);
        if (CollectionUtils.isEmpty(rulePos)) {
            log.error("未获取到支付机构的主商户参数规则");
            retBo.setRespDesc("未获取到支付机构的主商户参数规则");
            return retBo;
        }
        PayParaRulePo rulePo = rulePos.get(0);
        String paymentInsMerchantCode = rulePo.getParameterCode();
        //找出商户号
        String paymentMchId = null;
        // The loop does not stop at the first match, so if the parameter code appears twice the
        // last value wins.
        for (PayProPayInsParaDataBo paraData : payParaList) {
            if (paymentInsMerchantCode.equals(paraData.getParameterCode())) {
                paymentMchId = paraData.getParameterValue();
            }
        }
        if (StringUtils.isEmpty(paymentMchId)) {
            log.error("从入参中未获取到支付机构的商户号");
            retBo.setRespDesc("从入参中未获取到支付机构的商户号");
            return retBo;
        }
    
        // The date comes from the database, not the JVM clock, so nextDate follows the database
        // server's calendar day.
        Date nowTime = payMethodMapper.getDBDate().getDate();
        BillCheckConfigPO billConfigPo = new BillCheckConfigPO();
        
        billConfigPo.setPaymentInsId(paymentIns.getPaymentInsId());
        // Long.valueOf throws NumberFormatException if merchantId is not a plain decimal number.
        // validateArgs only checks that it is not empty.
        billConfigPo.setPayCenterMerchant(Long.valueOf(reqBo.getMerchantId()));
        
        billConfigPo.setPaymentMchId(paymentMchId);

        billConfigPo.setLastResult("1");
        // The date is formatted as yyyyMMdd and stored as a number, so a day written as year,
        // month and day digits becomes one eight-digit long.
        billConfigPo.setNextDate(Long.valueOf(new DateTime(nowTime).toString("yyyyMMdd")));
        billConfigPo.setEffFlag("1");
        billConfigPo.setLastResultCode("0000");
        billConfigPo.setLastResultDesc("成功");
        
        // The delete runs only after the rule and merchant number are found, so an early failure
        // above leaves the existing rows in place.
        if (replaceExisting) {
            //删除所有对账配置
            deleteBillConfig(reqBo);
        }
        int result = billCheckConfigMapper.insert(billConfigPo);
        // An insert that reports no affected row throws instead of returning the failure response,
        // unlike the checks above.
        if(result < 1){
            throw new BusinessException("218024","写入对账配置表失败：返回值小于1");
        }

        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        return retBo;
    }

    @Override
    public PayProBillCheckConfigBusiRspBo updateBillConfig(PayProBillCheckConfigBusiReqBo reqBo) {
        // This fresh response is only returned on the cash-payment path. Every other path returns
        // the add's response.
        PayProBillCheckConfigBusiRspBo retBo = new PayProBillCheckConfigBusiRspBo();
        PayProMerchantPayInsDataBo paymentIns = reqBo.getPaymentIns();
        if(PayProConstants.PayMethod.CASH_PAY.equals(paymentIns.getPaymentInsId())) {
            retBo.setRespCode("0000");
            retBo.setRespDesc("成功");
            return retBo;
        }
        // Existing rows for this merchant and institution are deleted just before the insert, once
        // the rule and merchant number are found, so the add does not leave a second row. The
        // delete result is not checked, and the add's response, success or
        // failure, is returned as is.
        retBo = addBillConfig(reqBo, true);
        return retBo;
    }

    @Override
    public PayProBillCheckConfigBusiRspBo deleteBillConfig(PayProBillCheckConfigBusiReqBo reqBo) {
        // Delete starts as success and stays so. The number of deleted rows is not checked, so
        // deleting nothing still reports 0000.
        PayProBillCheckConfigBusiRspBo retBo = PayProRspUtil.generateSucRspBo(PayProBillCheckConfigBusiRspBo.class);
        //入参校验
        validateArgs(reqBo);

        PayProMerchantPayInsDataBo paymentIns = reqBo.getPaymentIns();
        if(PayProConstants.PayMethod.CASH_PAY.equals(paymentIns.getPaymentInsId())) {
            retBo.setRespCode("0000");
            retBo.setRespDesc("成功");
            return retBo;
        }
        BillCheckConfigPO billConfigPo = new BillCheckConfigPO();
        // Rows are matched on pay-center merchant and institution together. Other institutions'
        // rows for the same merchant are kept.
        billConfigPo.setPayCenterMerchant(Long.valueOf(reqBo.getMerchantId()));
        billConfigPo.setPaymentInsId(paymentIns.getPaymentInsId());
        billCheckConfigMapper.deleteByCondition(billConfigPo);
        if(log.isDebugEnabled()){
            log.debug("对账配置删除：商户：[{}]，支付机构：[{}]", reqBo.getMerchantId(), paymentIns.getPaymentInsId());
        }
        return retBo;
    }

    /**
     * Checks run in order and throw at the first failure, so only one message is reported. The
     * institution's parameter list is not checked here.
     */
    private void validateArgs(PayProBillCheckConfigBusiReqBo reqBo) {
    
        if (null == reqBo) {
            throw new BusinessException("218024", "对账配置入参不能为空");
        }

        if(StringUtils.isEmpty(reqBo.getMerchantId())){
            throw new BusinessException("218024", "商户ID[merchantId]不能为空");
        }

        if(null == reqBo.getPaymentIns()){
            throw new BusinessException("218024", "支付机构信息[paymentIns]不能为空");
        }
    }
}
