/*
 * Exposes an HTTP POST endpoint that refunds an existing order, found by its original order id,
 * for a known and active business system. It checks the required fields, looks up the business
 * system by busiCode and loads the original order through PayOrderAtomService. It then converts
 * that order's total fee with MoneyUtils.haoToFen and hands a refund for the whole amount to
 * RefundCombService. Validation and lookup failures return "214005", and an exception from the
 * refund call returns "8888". Otherwise the refund service's own code and name are returned.
 */
package com.zenronix.payment.pay.ability.impl;

import com.zenronix.payment.pay.ability.PayProOrderRefundAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProOrderRefundAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProOrderRefundAbilityRspBo;
import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.busi.PayProQueryInfoBusiSystemByConditionService;
import com.zenronix.payment.pay.busi.bo.PayProQueryInfoBusiSystemByConditionBusiInfoRspBo;
import com.zenronix.payment.pay.comb.RefundCombService;
import com.zenronix.payment.pay.comb.bo.RefundCombReqBO;
import com.zenronix.payment.pay.comb.bo.RefundCombRspBO;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.dao.po.PorderPo;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProOrderRefundAbilityService")
public class PayProOrderRefundAbilityServiceImpl implements PayProOrderRefundAbilityService {
    private Logger LOG = LoggerFactory.getLogger(PayProOrderRefundAbilityServiceImpl.class);
    @Autowired
    private RefundCombService refundCombService;
    @Autowired
    private PayProQueryInfoBusiSystemByConditionService queryInfoBusiSystemByConditionService;
    @Autowired
    private PayOrderAtomService payOrderAtomService;

    /**
     * 退款能力服务。
     * 根据原订单号全额退款
     */
    @Override
    @PostMapping(value = "refund")
    public PayProOrderRefundAbilityRspBo refund(@RequestBody PayProOrderRefundAbilityReqBo reqBo) {
        PayProOrderRefundAbilityRspBo retBo = new PayProOrderRefundAbilityRspBo();
        // validateArg checks outOrderId, busiCode and oriOrderId in that order and reports only
        // the first one that is missing.
        String validateArgStr = validateArg(reqBo);
        if (!StringUtils.isEmpty(validateArgStr)) {
            retBo.setRespCode("214005");
            retBo.setRespDesc("入参校验失败："+validateArgStr);
            return retBo;
        }
        String busiCode = reqBo.getBusiCode();
        String oriOrderId = reqBo.getOriOrderId();
        PayProQueryInfoBusiSystemByConditionBusiInfoRspBo busiCodeRspBo = queryInfoBusiSystemByConditionService.queryBusiSysByBusiCode(busiCode);
        // A lookup code other than "0000" is a failure; its description is passed through.
        if (!"0000".equals(busiCodeRspBo.getRespCode())) {
            retBo.setRespCode("214005");
            retBo.setRespDesc("查询业务系统失败:" + busiCodeRspBo.getRespDesc());
            return retBo;
        }
        // Only state "1" continues; any other state is rejected with the busiCode in the message.
        if (!"1".equals(busiCodeRspBo.getState())) {
            retBo.setRespCode("214005");
            retBo.setRespDesc("该业务系统(" + busiCode + ")已失效");
            return retBo;
        }
        PorderPo qryPo = new PorderPo();
        // The original order is queried with outOrderId as the only field set, using the caller's
        // oriOrderId.
        qryPo.setOutOrderId(oriOrderId);
        List<PorderPo> porderPos = payOrderAtomService.queryRefundListByCondition(qryPo);
        // An empty result ends the call; when several orders match, only the first one's total fee
        // is used.
        if (porderPos.isEmpty()) {
            retBo.setRespCode("214005");
            retBo.setRespDesc("该订单" + oriOrderId + ")不存在");
            return retBo;
        }
        // The refund amount is the first order's whole total fee, converted by MoneyUtils.haoToFen
        // and then taken as a long.
        long totalFee = MoneyUtils.haoToFen(porderPos.get(0).getTotalFee()).longValue();

        RefundCombReqBO refundCombBo = new RefundCombReqBO();
        refundCombBo.setBusiCode(reqBo.getBusiCode());
        refundCombBo.setBusiId(busiCodeRspBo.getBusiId().longValue() + "");
        // orderType and refundFlag are fixed constants, the same on every call.
        refundCombBo.setOrderType("02");
        // The caller's outOrderId becomes the refund's outOrderId, while oriOrderId is sent as
        // outRefundId.
        refundCombBo.setOutOrderId(reqBo.getOutOrderId());
        refundCombBo.setOutRefundId(oriOrderId);
        refundCombBo.setRefundFee(totalFee + "");
        refundCombBo.setRefundFlag("0");

        try {
            RefundCombRspBO refundCombRspBO = refundCombService.dealRefund(refundCombBo);
            // copyProperties fills the same-named properties first. respCode and respDesc are then
            // set from rspCode and rspName because the refund response names them differently.
            BeanUtils.copyProperties(refundCombRspBO, retBo);
            retBo.setRespCode(refundCombRspBO.getRspCode());
            retBo.setRespDesc(refundCombRspBO.getRspName());
            return retBo;
        } catch (Exception e) {
            LOG.error("调用退款组合服务异常：" + e);
            retBo.setRespCode("8888");
            retBo.setRespDesc("调用退款组合服务异常：" + e.getMessage());
            return retBo;
        }
    }

    private String validateArg(PayProOrderRefundAbilityReqBo reqBo) {
        if (reqBo == null) {
            return "入参对象不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getOutOrderId())) {
            return "入参对象属性outOrderId不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getBusiCode())) {
            return "入参对象属性busiCode不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getOriOrderId())) {
            return "入参对象属性oriOrderId不能为空";
        }
        return null;
    }
}
