/*
 * Exposes a POST endpoint that takes a bank real-payment request, checks its required fields,
 * resolves the business code to an active business system, then forwards the request to the
 * business-layer real-pay service and maps that reply back. Control runs through validateArg, then
 * the business-system lookup, then the business call. Each failure returns early with a response
 * code and description instead of throwing.
 */
package com.zenronix.payment.pay.ability.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.ability.ChinaBankRealPayAbilityService;
import com.zenronix.payment.pay.ability.bo.ChinaBankRealPayAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.ChinaBankRealPayAbilityRspBo;
import com.zenronix.payment.pay.busi.ChinaBankRealPayBusiService;
import com.zenronix.payment.pay.busi.PayProQueryInfoBusiSystemByConditionService;
import com.zenronix.payment.pay.busi.bo.ChinaBankRealPayBusiReqBo;
import com.zenronix.payment.pay.busi.bo.ChinaBankRealPayBusiRspBo;
import com.zenronix.payment.pay.busi.bo.PayProQueryInfoBusiSystemByConditionBusiInfoRspBo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 中行-实付ability服务实现
 *
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.ChinaBankRealPayAbilityService")
public class ChinaBankPayAbilityServiceImpl implements ChinaBankRealPayAbilityService {

    private static final Logger log = LoggerFactory.getLogger(ChinaBankPayAbilityServiceImpl.class);

    private static final String SERVICE_NAME = "中行-实付ability服务";

    @Autowired
    private PayProQueryInfoBusiSystemByConditionService queryInfoBusiSystemByConditionService;

    @Autowired
    private ChinaBankRealPayBusiService chinaBankRealPayBusiService;

    @PostMapping("realPay")
    public ChinaBankRealPayAbilityRspBo realPay(@RequestBody ChinaBankRealPayAbilityReqBo reqBo) {
        if (log.isDebugEnabled()) {
            log.info(SERVICE_NAME + "-> 入参：" + JSON.toJSONString(reqBo));
        }
        ChinaBankRealPayAbilityRspBo retBo = new ChinaBankRealPayAbilityRspBo();

        // validateArg returns null when every check passes, otherwise the first failing message;
        // StringUtils.isEmpty treats null and "" alike, so either value lets the call continue.
        String validateArgStr = validateArg(reqBo);
        if (!StringUtils.isEmpty(validateArgStr)) {
            retBo.setRespCode("214030");
            retBo.setRespDesc("入参校验失败：" + validateArgStr);
            return retBo;
        }

        String busiCode = reqBo.getBusiCode();
        //调用查询业务系统信息pro服务
        PayProQueryInfoBusiSystemByConditionBusiInfoRspBo busiCodeRspBo = queryInfoBusiSystemByConditionService.queryBusiSysByBusiCode(busiCode);
        // The lookup must answer "0000" and then report state "1"; any other code or state stops
        // here with 214030, quoting the lookup's own description or the business code.
        if (!"0000".equals(busiCodeRspBo.getRespCode())) {
            retBo.setRespCode("214030");
            retBo.setRespDesc("查询业务系统失败:" + busiCodeRspBo.getRespDesc());
            return retBo;
        }
        if (!"1".equals(busiCodeRspBo.getState())) {
            retBo.setRespCode("214030");
            retBo.setRespDesc("该业务系统(" + busiCode + ")已失效");
            return retBo;
        }
        // This id goes into the business request and later becomes the reply's busiCode as text.
        Long busiId = busiCodeRspBo.getBusiId();

        ChinaBankRealPayBusiReqBo orderReqBo = new ChinaBankRealPayBusiReqBo();
        // copyProperties copies same-named properties whose types fit; payMethod is a String on
        // the request but is set here as a Long, e.g. "3" becomes 3L. The parse cannot fail
        // because validateArg already parsed the same value.
        BeanUtils.copyProperties(reqBo, orderReqBo);
        orderReqBo.setBusiId(busiId);
        orderReqBo.setPayMethod(Long.parseLong(reqBo.getPayMethod()));

        ChinaBankRealPayBusiRspBo orderRspBo = chinaBankRealPayBusiService.realPay(orderReqBo);
        if (!"0000".equals(orderRspBo.getRespCode())) {
            retBo.setRespCode("214018");
            retBo.setRespDesc("调用不加密服务失败：" + orderRspBo.getRespDesc());
            return retBo;
        }
        // Copying the business reply first means the three setters after it override whatever was
        // copied; busiCode ends up as the busiId text, e.g. busiId 15 gives "15".
        BeanUtils.copyProperties(orderRspBo,retBo);
        retBo.setBusiCode(busiId.toString());
        retBo.setRespCode("0000");
        retBo.setRespDesc(orderRspBo.getRespDesc());
        return retBo;
    }

    /**
     * Checks the null request, busiCode, outOrderId, merchantId, totalFee and payMethod in that
     * order, returning on the first failure; payMethod must also parse as a long, so "12a" fails
     * while "-3" passes.
     */
    private String validateArg(ChinaBankRealPayAbilityReqBo reqBo) {
        if (reqBo == null) {
            return "入参对象不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getBusiCode())) {
            return "入参对象中的'busiCode'不能为空";
        }
        if(StringUtils.isEmpty(reqBo.getOutOrderId())){
            return "入参对象中的'outOrderId'不能为空";
        }
        if(StringUtils.isEmpty(reqBo.getMerchantId())){
            return "入参对象中的'merchantId'不能为空";
        }
        if(StringUtils.isEmpty(reqBo.getTotalFee())){
            return "入参对象中的'totalFee'不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayMethod())) {
            return "入参对象中的'payMethod'不能为空";
        }
        try {
            Long.parseLong(reqBo.getPayMethod());
        } catch (NumberFormatException e) {
            return "入参对象中的'payMethod'必须为数字";
        }

        return null;
    }


}
