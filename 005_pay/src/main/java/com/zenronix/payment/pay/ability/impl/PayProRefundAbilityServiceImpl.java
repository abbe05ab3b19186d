/*
 * Handles a plain refund request sent by HTTP POST. It checks the request fields, resolves the
 * caller's busiCode to a business-system record, converts the request into the comb-layer refund
 * bean and passes it on, then maps the comb result back into the response. Each failure in
 * validation, the business-system lookup or the refund call returns early with respCode 214007 and
 * a description. The steps run in that order because the comb request needs the busiId from the
 * lookup and a refundFee already proven numeric.
 */
package com.zenronix.payment.pay.ability.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.ability.PayProRefundAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProRefundAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProRefundAbilityRspBo;
import com.zenronix.payment.pay.busi.PayProQueryInfoBusiSystemByConditionService;
import com.zenronix.payment.pay.busi.bo.PayProQueryInfoBusiSystemByConditionBusiInfoRspBo;
import com.zenronix.payment.pay.comb.PayAbleRefundCombService;
import com.zenronix.payment.pay.comb.bo.PayAbleRefundCombReqBo;
import com.zenronix.payment.pay.comb.bo.PayAbleRefundCombRspBo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Service
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.ability.PayProRefundAbilityService")
public class PayProRefundAbilityServiceImpl implements PayProRefundAbilityService {
    private static final Logger LOG = LoggerFactory.getLogger(PayProRefundAbilityServiceImpl.class);
    @Autowired
    private PayAbleRefundCombService payAbleRefundCombService;
    @Autowired
    private PayProQueryInfoBusiSystemByConditionService payProQueryInfoBusiSystemByConditionService;

    @Override
    @PostMapping("dealRefund")
    public PayProRefundAbilityRspBo dealRefund(@RequestBody PayProRefundAbilityReqBo reqBo) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("payPro退款ability服务入参：" + JSON.toJSONString(reqBo));
        }
        PayProRefundAbilityRspBo retBo = new PayProRefundAbilityRspBo();
        // 入参校验
        String validateArgStr = validateArg(reqBo);
        // validateArg returns null when every check passes, and StringUtils.isEmpty treats both
        // null and "" as empty, so only a real message string takes this branch.
        if (!StringUtils.isEmpty(validateArgStr)) {
            retBo.setRespCode("214007");
            retBo.setRespDesc("入参校验失败：" + validateArgStr);
            return retBo;
        }
        // 查询业务系统入参busiCode是否存在
        PayProQueryInfoBusiSystemByConditionBusiInfoRspBo busiCodeRetBo = payProQueryInfoBusiSystemByConditionService.queryBusiSysByBusiCode(reqBo.getBusiCode());
        // Any respCode other than the literal "0000" counts as failure, including a null code. The
        // description names the busiCode rather than repeating the lookup's own message.
        if (!"0000".equals(busiCodeRetBo.getRespCode())) {
            retBo.setRespCode("214007");
            retBo.setRespDesc("查询业务系统失败,busiCode:" + reqBo.getBusiCode());
            return retBo;
        }

        // 入参参数转换
        PayAbleRefundCombReqBo combRefundBo = new PayAbleRefundCombReqBo();
        // copyProperties copies only same-named properties whose types are assignable, so the
        // request's String refundFee does not reach the comb bean's Long field and is set
        // explicitly below. busiId comes from the lookup, not from the request.
        BeanUtils.copyProperties(reqBo, combRefundBo);
        // This cannot throw, because validateArg already ran Long.parseLong on the same string;
        // for example "1500" becomes 1500L.
        combRefundBo.setRefundFee(Long.parseLong(reqBo.getRefundFee()));
        combRefundBo.setBusiId(busiCodeRetBo.getBusiId());

        // 调用payAble的refund接口dealRefund
        PayAbleRefundCombRspBo payAbleRefundCombRspBo = payAbleRefundCombService.dealRefund(combRefundBo);
        if (!"0000".equals(payAbleRefundCombRspBo.getRespCode())) {
            retBo.setRespCode("214007");
            retBo.setRespDesc(payAbleRefundCombRspBo.getRespDesc());
            return retBo;
        }

        // 返回信息赋值
        BeanUtils.copyProperties(payAbleRefundCombRspBo, retBo);
        // The caller's original string is echoed back rather than the converted Long.
        retBo.setRefundFee(reqBo.getRefundFee());
        // Appending "" turns the comb layer's order id into the String that the response field
        // takes.
        retBo.setPayCenterRefundTransOrderId(payAbleRefundCombRspBo.getPayCenterRefundOrderId() + "");
        retBo.setResultCode("SUCCESS");
        retBo.setResultMsg("退款成功");
        retBo.setBusiCode(reqBo.getBusiCode());
        retBo.setRefundRspExtendValue1(payAbleRefundCombRspBo.getWebUrl());

        // 判断是否退款申请提交成功
        if (StringUtils.isEmpty(payAbleRefundCombRspBo.getRefundTransId()) || StringUtils.isEmpty(payAbleRefundCombRspBo.getTradeTime())) {
            retBo.setResultCode("SUBMITTED");
            retBo.setResultMsg("退款申请提交成功");
        }
        return retBo;
    }

    /**
     * 入参校验
     *
     * @return 校验失败信息，校验通过时为null
     */
    private String validateArg(PayProRefundAbilityReqBo reqBo) {
        // The checks run in a fixed order, and only the first failing field's message is returned.
        if (reqBo == null) {
            return "入参对象不能为空";
        }

        if (StringUtils.isEmpty(reqBo.getBusiCode())) {
            return "入参对象属性busiCode不能为空";
        }

        if (StringUtils.isEmpty(reqBo.getOriOutOrderId())) {
            return "入参对象属性oriOutOrderId不能为空";
        }

        String refundFee = reqBo.getRefundFee();
        if (StringUtils.isEmpty(refundFee)) {
            return "入参对象属性refundFee不能为空";
        } else {
            try {
                // The parse result is used only as a test. Any text that Long.parseLong rejects,
                // such as "12.5", "abc" or a value above Long.MAX_VALUE, is reported as not
                // numeric.
                Long.parseLong(refundFee);
            } catch (NumberFormatException e) {
                return "入参对象属性refundFee必须为数字";
            }
        }

        if (StringUtils.isEmpty(reqBo.getRefundOutOrderId())) {
            return "入参对象属性refundOutOrderId不能为空";
        }
        return null;
    }
}
