/*
 * Receives a public (corporate) payment notification, validates its required fields, and forwards
 * it to the busi service. A validation failure returns "8888" with the message and never reaches
 * the busi layer. Otherwise the request is copied into a busi request, and the busi response is
 * copied back as the whole answer.
 */
package com.zenronix.payment.pay.ability.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.ability.PayProReceiveMsgForPublicAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProReceiveMsgForPublicAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProReceiveMsgForPublicAbilityRspBo;
import com.zenronix.payment.pay.busi.PayProReceiveMsgForPublicBusiService;
import com.zenronix.payment.pay.busi.bo.PayProReceiveMsgForPublicBusiReqBO;
import com.zenronix.payment.pay.busi.bo.PayProReceiveMsgForPublicBusiRspBO;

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
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProReceiveMsgForPublicAbilityService")
public class PayProReceiveMsgForPublicAbilityServiceImpl implements PayProReceiveMsgForPublicAbilityService {

    @Autowired
    private PayProReceiveMsgForPublicBusiService payProReceiveMsgForPublicBusiService;

    private static final Logger LOG = LoggerFactory.getLogger(PayProReceiveMsgForPublicAbilityServiceImpl.class);

    @Override
    @PostMapping("dealMsg")
    public PayProReceiveMsgForPublicAbilityRspBo dealMsg(@RequestBody PayProReceiveMsgForPublicAbilityReqBo reqBo){

        // The guard skips JSON serialization of the request entirely when debug logging is off.
        if(LOG.isDebugEnabled()) {
            LOG.debug("对公支付通知ability(pro)入参：" + JSON.toJSONString(reqBo));
        }

        PayProReceiveMsgForPublicAbilityRspBo retBo = new PayProReceiveMsgForPublicAbilityRspBo();

        //======校验
        String validateArgStr = validateArg(reqBo);
        if (!StringUtils.isEmpty(validateArgStr)) {
            retBo.setRespCode("8888");
            retBo.setRespDesc("入参校验失败：" + validateArgStr);
            return retBo;
        }

        PayProReceiveMsgForPublicBusiReqBO dealBo=new PayProReceiveMsgForPublicBusiReqBO();
        BeanUtils.copyProperties(reqBo, dealBo);
        PayProReceiveMsgForPublicBusiRspBO payProReceiveMsgForPublicBusiRspBO=payProReceiveMsgForPublicBusiService.dealMsg(dealBo);

        // No result code is checked here. Whatever the busi service returns, success or failure,
        // reaches the caller through this copy.
        BeanUtils.copyProperties(payProReceiveMsgForPublicBusiRspBO, retBo);

        return retBo;
    }

    /**
     * 方法描述 入参校验
     *
     * @param reqBo
     * @return java.lang.String
     */
    private String validateArg(PayProReceiveMsgForPublicAbilityReqBo reqBo) {

        // Checks run in a fixed order and the first failure returns, so a request missing several
        // fields reports only the earliest one.
        if (reqBo == null) {
            return "入参对象不能为空";
        }

        if (StringUtils.isEmpty(reqBo.getOrderId())) {
            return "orderId不能为空";
        }

        // totalFee is checked for presence only; its format is not validated here.
        if (StringUtils.isEmpty(reqBo.getTotalFee())) {
            return "totalFee不能为空";
        }

        if (StringUtils.isEmpty(reqBo.getPayNotifyTransId())) {
            return "payNotifyTransId不能为空";
        }

        if (StringUtils.isEmpty(reqBo.getPayOrderId())) {
            return "payOrderId不能为空";
        }

        if (StringUtils.isEmpty(reqBo.getTradeTime())) {
            return "tradeTime不能为空";
        } else{
            // parseLong only proves the text is a number that fits in a long. It accepts any
            // length, so a 12-digit value passes just as a 14-digit one does, and the stated
            // pattern is not enforced.
            try{
                Long.parseLong(reqBo.getTradeTime());
            } catch (NumberFormatException e) {
                return "tradeTime格式必须为：yyyyMMddHHmmss，且只能包含数字";
            }
        }
        // A null return signals that every check passed, which is what dealMsg tests with isEmpty.
        return null;
    }
}
