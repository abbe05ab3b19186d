/*
 * Handles an immediate-payment POST request: it checks the input, looks up the pre-created order
 * by busiId and outOrderId, loads that order, and charges it through UniPayCombService. Each
 * failure before the charge, and an exception from the charge itself, returns a response with
 * rspCode "8888", rspName, payResultCode "FAIL" and a message rather than throwing. The lookup has
 * to come first because its orderId feeds both selectOrderByOrderId and the payment request. The
 * loaded order supplies the type, status and amount that the later checks and the charge rely on.
 */
package com.zenronix.payment.pay.ability.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.ability.ImmediatelyPayAbilityService;
import com.zenronix.payment.pay.ability.bo.ImmediatelyPayAbilityServiceReqBo;
import com.zenronix.payment.pay.ability.bo.ImmediatelyPayAbilityServiceRspBo;
import com.zenronix.payment.pay.busi.OrderQueryConstructionBusiService;
import com.zenronix.payment.pay.busi.PayOrderBusiService;
import com.zenronix.payment.pay.busi.bo.OrderQueryConstructionReqBo;
import com.zenronix.payment.pay.busi.bo.OrderQueryConstructionRspBo;
import com.zenronix.payment.pay.busi.bo.PayOrderRspBo;
import com.zenronix.payment.pay.comb.UniPayCombService;
import com.zenronix.payment.pay.comb.bo.UniPayCombReqBO;
import com.zenronix.payment.pay.comb.bo.UniPayCombRspBO;
import com.zenronix.payment.pay.common.util.MoneyUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 立即支付
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.ImmediatelyPayAbilityService")
public class ImmediatelyPayAbilityServiceImpl implements ImmediatelyPayAbilityService {
    private static final Logger LOG = LoggerFactory.getLogger(ImmediatelyPayAbilityServiceImpl.class);
    @Autowired
    private OrderQueryConstructionBusiService orderQueryConstructionBusiService;
    @Autowired
    private PayOrderBusiService payOrderBusiService;
    @Autowired
    private UniPayCombService uniPayCombService;//统一支付服务

    /**
     * Checks run in a fixed order and the first failure returns at once; only a request passing
     * all of them reaches dealUniPay.
     */
    @PostMapping("dealPay")
    public ImmediatelyPayAbilityServiceRspBo dealPay(@RequestBody ImmediatelyPayAbilityServiceReqBo payBo) {
        if(LOG.isDebugEnabled()){
            LOG.debug("立即支付接口入参为： "+JSONObject.toJSONString(payBo));
        }
        ImmediatelyPayAbilityServiceRspBo rspBo = new ImmediatelyPayAbilityServiceRspBo();
        //入参验证
        if(StringUtils.isEmpty(payBo.getOutOrderId())){
            rspBo.setRspCode("8888");
            rspBo.setRspName("立即支付接口调用失败");
            rspBo.setPayResultCode("FAIL");
            rspBo.setMsg("立即支付接口：入参outorderId 不能为空");
            return rspBo;
        }
        if (StringUtils.isEmpty(payBo.getPayMethod())){
            rspBo.setRspCode("8888");
            rspBo.setRspName("立即支付接口调用失败");
            rspBo.setPayResultCode("FAIL");
            rspBo.setMsg("立即支付接口：支付方式 payMethod 不能为空");
            return rspBo;
        }
        // authCode is required for every payMethod except "30"; a "30" request with an empty
        // authCode passes.
        if(!"30".equals(payBo.getPayMethod()) && StringUtils.isEmpty(payBo.getAuthCode())){
            rspBo.setRspCode("8888");
            rspBo.setRspName("立即支付接口调用失败");
            rspBo.setPayResultCode("FAIL");
            rspBo.setMsg("立即支付接口：扣款条形码 不能为空");
            return rspBo;
        }
        if(StringUtils.isEmpty(payBo.getBusiId())){
            rspBo.setRspCode("8888");
            rspBo.setRspName("立即支付接口调用失败");
            rspBo.setPayResultCode("FAIL");
            rspBo.setMsg("立即支付接口：busiId 不能为空");
            return rspBo;
        }
        OrderQueryConstructionReqBo orderQueryConstructionReqBo = new OrderQueryConstructionReqBo();
        // A non-numeric busiId makes Long.parseLong throw NumberFormatException, which is returned
        // as a failure response.
        try{
            orderQueryConstructionReqBo.setBusiId(Long.parseLong(payBo.getBusiId()));
        }catch(NumberFormatException e){
            rspBo.setRspCode("8888");
            rspBo.setRspName("立即支付接口调用失败");
            rspBo.setPayResultCode("FAIL");
            rspBo.setMsg("立即支付接口：busiId 格式不正确");
            return rspBo;
        }
        orderQueryConstructionReqBo.setOutOrderId(payBo.getOutOrderId());
        OrderQueryConstructionRspBo rsp = orderQueryConstructionBusiService.queryConstruction(orderQueryConstructionReqBo);
        // Any code other than "0000" is reported as a missing pre-created order, whatever the
        // query's actual reason was.
        if(!"0000".equals(rsp.getRspCode())){
            rspBo.setRspCode("8888");
            rspBo.setRspName("立即支付接口调用失败");
            rspBo.setPayResultCode("FAIL");
            rspBo.setMsg("未查询到预创建订单ID  - outOrderId ="+payBo.getOutOrderId());
            return rspBo;
        }
        // The order is loaded by the internal orderId from the lookup above, not by the caller's
        // outOrderId.
        PayOrderRspBo payOrderRspBo = payOrderBusiService.selectOrderByOrderId(rsp.getOrderId());
        // Only orders of type "01" may be paid through this endpoint.
        if(!"01".equals(payOrderRspBo.getOrderType())){
            rspBo.setRspCode("8888");
            rspBo.setRspName("立即支付接口调用失败");
            rspBo.setPayResultCode("FAIL");
            rspBo.setMsg("订单ID：outOrderId ="+payBo.getOutOrderId()+"非支付订单");
            return rspBo;
        }
        // Status "A10" marks an order already paid, so it is rejected to avoid charging it twice.
        if("A10".equals(payOrderRspBo.getOrderStatus())){
            rspBo.setRspCode("8888");
            rspBo.setRspName("立即支付接口调用失败");
            rspBo.setPayResultCode("FAIL");
            rspBo.setMsg("订单已经支付成功，请勿重复支付");
            return rspBo;
        }
        //调用统一支付服务
        UniPayCombReqBO uniPayCombReqBO = new UniPayCombReqBO();
        uniPayCombReqBO.setAuthCode(payBo.getAuthCode());
        uniPayCombReqBO.setOrderId(String.valueOf(rsp.getOrderId()));
        uniPayCombReqBO.setPayMethod(payBo.getPayMethod());
        // The charge amount comes from the stored order's totalFee passed through
        // MoneyUtils.haoToFen, never from the request, and is sent as its string form.
        uniPayCombReqBO.setRealFee(MoneyUtils.haoToFen(payOrderRspBo.getTotalFee()).toString());
        // The response starts as an empty object. If dealUniPay throws, the exception is
        // logged and a failure response is returned.
        UniPayCombRspBO uniPayCombRspBO = new UniPayCombRspBO();
        try{
            uniPayCombRspBO = uniPayCombService.dealUniPay(uniPayCombReqBO);
        }catch(Exception e){
            LOG.error("统一支付失败", e);
            rspBo.setRspCode("8888");
            rspBo.setRspName("立即支付接口调用失败");
            rspBo.setPayResultCode("FAIL");
            rspBo.setMsg("统一支付失败");
            return rspBo;
        }

        // The result is taken straight from the unified pay response; payResultCode carries its
        // payStatus value.
        rspBo.setRspCode(uniPayCombRspBO.getRspCode());
        rspBo.setRspName(uniPayCombRspBO.getRspName());
        rspBo.setPayResultCode(uniPayCombRspBO.getPayStatus());
        rspBo.setPayNotifyTransId(uniPayCombRspBO.getPayNotifyTransId());
        // Only on "8888" is msg filled, with the pay response's rspName; on other codes msg stays
        // unset, and both paths return the same object.
        if("8888".equals(uniPayCombRspBO.getRspCode())){
            rspBo.setMsg(uniPayCombRspBO.getRspName());
            return rspBo;
        }
        return  rspBo;

    }
}
