/*
 * Keeps one reconciliation config row for each pair of platform merchant and payment institution,
 * written only for institutions listed in the supported set that init fills from a comma-separated
 * property. addBillConfig finds the institution's main-merchant parameter rule, takes the matching
 * merchant number from the request's parameter list and inserts a row scheduled from the database
 * date. deleteBillConfig removes rows by merchant and institution. updateBillConfig runs delete
 * and then add, but skips the delete when hasPaymentMchId, which repeats add's rule and parameter
 * lookup, says add will find no merchant number.
 */
package com.zenronix.payment.pay.busi.impl;

import com.zenronix.payment.pay.ability.bo.PayProMerchantPayInsDataBo;
import com.zenronix.payment.pay.ability.bo.PayProPayInsParaDataBo;
import com.zenronix.payment.pay.busi.PayProBillCheckConfigBusiService;
import com.zenronix.payment.pay.busi.bo.PayProBillCheckConfigBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProBillCheckConfigBusiRspBo;
import com.zenronix.payment.pay.constant.PayConfigConstants;
import com.zenronix.payment.pay.dao.BillCheckConfigMapper;
import com.zenronix.payment.pay.dao.PayMethodMapper;
import com.zenronix.payment.pay.dao.PayParaRuleMapper;
import com.zenronix.payment.pay.dao.po.BillCheckConfigPO;
import com.zenronix.payment.pay.dao.po.PayParaRulePo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.icbc.util.StringUtils;
import com.zenronix.payment.pay.util.PayProRspUtil;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.PostConstruct;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service("payProBillCheckConfigBusiService")
public class PayProBillCheckConfigBusiServiceImpl implements PayProBillCheckConfigBusiService {
    private static final Logger log = LoggerFactory.getLogger(PayProBillCheckConfigBusiServiceImpl.class);

    /**
     * Comma-separated institution ids, each split item is stored as a string; an empty item
     * between two commas becomes an empty-string entry.
     */
    @Value(value = "${supported.bill.payment.ins:1,2,18,,19,16}")
    private String supportedPayment;
    @Autowired
    private BillCheckConfigMapper billCheckConfigMapper;
    @Autowired
    private PayParaRuleMapper payParaRuleMapper;
    @Autowired
    private PayMethodMapper payMethodMapper;

    /**
     * Read-only after init; lookups compare against paymentInsId.toString(), so entries must match
     * that text exactly.
     */
    private Set<String> supportedPaymentSet = new HashSet<>(16);

    @PostConstruct
    private void init() {
        // When the property resolves to empty, the set stays empty and every request takes the
        // unsupported branch that answers success.
        if (!StringUtils.isEmpty(supportedPayment)) {
            Collections.addAll(supportedPaymentSet, supportedPayment.split(","));
        }
    }

    @Override
    public PayProBillCheckConfigBusiRspBo addBillConfig(PayProBillCheckConfigBusiReqBo reqBo) {
        // The response starts as failure code 8888, so each early return below reports failure
        // unless it sets 0000 itself.
        PayProBillCheckConfigBusiRspBo retBo = PayProRspUtil.generateRspBo("8888", "失败", PayProBillCheckConfigBusiRspBo.class);

        validateArgs(reqBo);
        PayProMerchantPayInsDataBo paymentIns = reqBo.getPaymentIns();

        List<PayProPayInsParaDataBo> payParaList = paymentIns.getPayParaList();
        // An unsupported institution is answered with success and nothing is written.
        if (!supportedPaymentSet.contains(paymentIns.getPaymentInsId().toString())) {
            retBo.setRespCode("0000");
            retBo.setRespDesc("成功");
            return retBo;
        }

        PayParaRulePo queryRulePo = new PayParaRulePo();
        // Only rules flagged as the institution's main-merchant parameter are queried, and just
        // the first returned rule is used.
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
        String paymentMchId = null;

        // The loop does not stop at a match, so if several parameters carry the rule's code, the
        // last one's value wins.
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

        // The date comes from the database rather than the JVM clock, so the schedule follows the
        // database server's date.
        Date nowTime = payMethodMapper.getDBDate().getDate();

        BillCheckConfigPO billConfigPo = new BillCheckConfigPO();
        billConfigPo.setPaymentInsId(paymentIns.getPaymentInsId());
        // Long.valueOf throws NumberFormatException when merchantId is not numeric, after
        // validateArgs has only checked that it is non-empty.
        billConfigPo.setPayCenterMerchant(Long.valueOf(reqBo.getMerchantId()));
        billConfigPo.setPaymentMchId(paymentMchId);
        billConfigPo.setLastResult("1");
        // Joda formats the database date as eight digits, year then month then day, and stores
        // that number as the next date to run, so the first check is due the same day.
        billConfigPo.setNextDate(Long.valueOf(new DateTime(nowTime).toString("yyyyMMdd")));
        billConfigPo.setEffFlag("1");
        billConfigPo.setLastResultCode("0000");
        billConfigPo.setLastResultDesc("成功");

        int result = billCheckConfigMapper.insert(billConfigPo);
        // A failed insert throws instead of returning the 8888 response, so callers see the
        // exception and not a failure code.
        if (result < 1) {
            throw new BusinessException("218024", "写入对账配置表失败：返回值小于1");
        }

        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        return retBo;
    }

    @Override
    public PayProBillCheckConfigBusiRspBo updateBillConfig(PayProBillCheckConfigBusiReqBo reqBo) {
        // Built empty and returned as is only for unsupported institutions; otherwise it is
        // replaced by add's result.
        PayProBillCheckConfigBusiRspBo retBo = new PayProBillCheckConfigBusiRspBo();

        PayProMerchantPayInsDataBo paymentIns = reqBo.getPaymentIns();
        if (!supportedPaymentSet.contains(paymentIns.getPaymentInsId().toString())) {
            retBo.setRespCode("0000");
            retBo.setRespDesc("成功");
            return retBo;
        }

        // Delete runs before add so the pair never has two rows. A request whose rule or merchant
        // number is missing is passed to add without deleting, so the old rows stay.
        if (!hasPaymentMchId(paymentIns)) {
            return addBillConfig(reqBo);
        }
        deleteBillConfig(reqBo);

        // Whatever add returns, failure codes included, becomes the update's result.
        retBo = addBillConfig(reqBo);
        return retBo;
    }

    @Override
    public PayProBillCheckConfigBusiRspBo deleteBillConfig(PayProBillCheckConfigBusiReqBo reqBo) {
        // Starts as success, and no later step changes it.
        PayProBillCheckConfigBusiRspBo retBo = PayProRspUtil.generateSucRspBo(PayProBillCheckConfigBusiRspBo.class);

        validateArgs(reqBo);

        PayProMerchantPayInsDataBo paymentIns = reqBo.getPaymentIns();
        if (!supportedPaymentSet.contains(paymentIns.getPaymentInsId().toString())) {
            retBo.setRespCode("0000");
            retBo.setRespDesc("成功");
            return retBo;
        }

        BillCheckConfigPO billConfigPo = new BillCheckConfigPO();
        billConfigPo.setPayCenterMerchant(Long.valueOf(reqBo.getMerchantId()));
        billConfigPo.setPaymentInsId(paymentIns.getPaymentInsId());

        // The delete's row count is not checked, so removing nothing still answers success.
        billCheckConfigMapper.deleteByCondition(billConfigPo);

        if (log.isDebugEnabled()) {
            log.debug("对账配置删除：商户：[{}]，支付机构：[{}]", reqBo.getMerchantId(), paymentIns.getPaymentInsId());
        }

        return retBo;
    }

    /**
     * Returns false when no main-merchant rule exists or when the request has no non-empty value
     * for the rule's parameter code, which are exactly the cases where addBillConfig stops before
     * inserting.
     */
    private boolean hasPaymentMchId(PayProMerchantPayInsDataBo paymentIns) {
        PayParaRulePo queryRulePo = new PayParaRulePo();
        queryRulePo.setPaymentInsMerchanted(PayConfigConstants.PAY_RULE_IS_PAYMENT_INS_MERCHANT);
        queryRulePo.setPaymentInsId(paymentIns.getPaymentInsId());
        List<PayParaRulePo> rulePos = payParaRuleMapper.queryPayParaRuleByCondition(queryRulePo);
        if (CollectionUtils.isEmpty(rulePos)) {
            return false;
        }
        String paymentInsMerchantCode = rulePos.get(0).getParameterCode();
        String paymentMchId = null;
        for (PayProPayInsParaDataBo paraData : paymentIns.getPayParaList()) {
            if (paymentInsMerchantCode.equals(paraData.getParameterCode())) {
                paymentMchId = paraData.getParameterValue();
            }
        }
        return !StringUtils.isEmpty(paymentMchId);
    }

    /**
     * Each check throws BusinessException 218024 with its own message; none of them looks at
     * paymentInsId or the parameter list.
     */
    private void validateArgs(PayProBillCheckConfigBusiReqBo reqBo) {
        if (null == reqBo) {
            throw new BusinessException("218024", "对账配置入参不能为空");
        }
        if (StringUtils.isEmpty(reqBo.getMerchantId())) {
            throw new BusinessException("218024", "商户ID[merchantId]不能为空");
        }
        if (null == reqBo.getPaymentIns()) {
            throw new BusinessException("218024", "支付机构信息[paymentIns]不能为空");
        }
    }
}
