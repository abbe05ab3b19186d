/*
 * Handles a POST "dealPay" request that turns a caller's busiId, outOrderId and payMethod into
 * client-side payment parameters. It checks the request fields, maps busiId and outOrderId to an
 * internal order id with OrderQueryConstructionBusiService, loads that order from
 * PayOrderBusiService to check its type and status, then calls UniPayCombService.dealUniPay with
 * the order id, pay method and fee. On success the params map from that call fills either an Ali
 * or a Wx data object, chosen by payMethod. Each check before and around dealUniPay returns early
 * with rspCode "8888" instead of throwing.
 */
package com.zenronix.payment.pay.ability.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.ability.NativePayAbilityService;
import com.zenronix.payment.pay.ability.bo.NativeAliDataBo;
import com.zenronix.payment.pay.ability.bo.NativePayAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.NativePayAbilityRspBo;
import com.zenronix.payment.pay.ability.bo.NativeWxDataBo;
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
 * 原生支付获取参数SERVICE
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.NativePayAbilityService")
public class NativePayAbilityServiceImpl implements NativePayAbilityService {

    private static final Logger LOG = LoggerFactory.getLogger(NativePayAbilityServiceImpl.class);

    /**
     * Performs the unified pay call; its params map supplies redirectUrl and the fields for the
     * method-specific data objects.
     */
    @Autowired
    private UniPayCombService uniPayCombService;

    /**
     * Maps busiId plus outOrderId to the internal order id; a rspCode other than "0000" is treated
     * as no pre-created order.
     */
    @Autowired
    private OrderQueryConstructionBusiService orderQueryConstructionBusiService;
    /**
     * Loads the order by internal id for its type, status and totalFee.
     */
    @Autowired
    private PayOrderBusiService payOrderBusiService;

    /**
     * 原生支付获取参数
     */
    @PostMapping("dealPay")
    public NativePayAbilityRspBo dealPay(@RequestBody NativePayAbilityReqBo reqBo) {

        // The guard keeps fastjson from serialising the request unless debug logging is on.
        if (LOG.isDebugEnabled()) {
            LOG.debug("产品：原生支付获取参数入参为：" + JSONObject.toJSONString(reqBo));
        }
        final NativePayAbilityRspBo rspBo = new NativePayAbilityRspBo();

        // Checks run in this order, so a request missing several fields reports only the first
        // one: busiId, then outOrderId, then payMethod.
        if(StringUtils.isEmpty(reqBo.getBusiId())) {
            rspBo.setRspCode("8888");
            rspBo.setRspName("busiId 不能为空");
            return rspBo;
        }
        if(StringUtils.isEmpty(reqBo.getOutOrderId())){
            rspBo.setRspCode("8888");
            rspBo.setRspName("out_order_id 不能为空");
            return rspBo;
        }
        if(StringUtils.isEmpty(reqBo.getPayMethod())) {
            rspBo.setRspCode("8888");
            rspBo.setRspName("payMethod 不能为空");
            return rspBo;
        }
        // Only "12" and "22" pass, so any other value such as "13" stops here and the branches at
        // the end only ever see these two.
        if(!"12".equals(reqBo.getPayMethod()) && !"22".equals(reqBo.getPayMethod())){
            rspBo.setRspCode("8888");
            rspBo.setRspName("请传入有效的 payMethod");
            return rspBo;
        }
        OrderQueryConstructionReqBo orderQueryConstructionReqBo = new OrderQueryConstructionReqBo();
        // busiId arrives as a string; a non-numeric value such as "abc" throws
        // NumberFormatException, which is turned into a format error response.
        try {
            orderQueryConstructionReqBo.setBusiId(Long.parseLong(reqBo.getBusiId()));
        }catch (NumberFormatException e){
            rspBo.setRspCode("8888");
            rspBo.setRspName("busiId 格式不正确");
            return rspBo;
        }
        orderQueryConstructionReqBo.setOutOrderId(reqBo.getOutOrderId());
        OrderQueryConstructionRspBo rsp = orderQueryConstructionBusiService.queryConstruction(orderQueryConstructionReqBo);
        if(!"0000".equals(rsp.getRspCode())){
            rspBo.setRspCode("8888");
            rspBo.setRspName("立即支付接口调用失败");
            rspBo.setPayResultCode("FAIL");
            rspBo.setMsg("未查询到预创建订单ID " + " - outOrderId =" + reqBo.getOutOrderId());
            return rspBo;
        }
        //判断当前订单类型是否是支付订单
        PayOrderRspBo payOrderRspBo = payOrderBusiService.selectOrderByOrderId(rsp.getOrderId());
        // Any order type other than "01" is refused before payment starts.
        if (!"01".equals(payOrderRspBo.getOrderType())){
            rspBo.setRspCode("8888");
            rspBo.setRspName("立即支付接口调用失败");
            rspBo.setPayResultCode("FAIL");
            rspBo.setMsg("订单ID：" + "outOrderId =" + reqBo.getOutOrderId() +"非支付订单");
            return rspBo;
        }
        // Status "A10" blocks a second payment attempt on the same order.
        if("A10".equals(payOrderRspBo.getOrderStatus())){
            rspBo.setRspCode("8888");
            rspBo.setRspName("立即支付接口调用失败");
            rspBo.setPayResultCode("FAIL");
            rspBo.setMsg("订单已经支付成功，请勿重复支付");
            return rspBo;
        }

        UniPayCombReqBO uniPayCombReqBO = new UniPayCombReqBO();
        uniPayCombReqBO.setOrderId(String.valueOf(rsp.getOrderId()));
        uniPayCombReqBO.setPayMethod(reqBo.getPayMethod());
        // The order's totalFee goes through MoneyUtils.haoToFen and is sent as a string.
        uniPayCombReqBO.setRealFee(MoneyUtils.haoToFen(payOrderRspBo.getTotalFee()).toString());

        // The empty object is replaced by the call's result; any exception from dealUniPay is
        // logged and mapped to a FAIL response.
        UniPayCombRspBO uniPayCombRspBO = new UniPayCombRspBO();
        try {
            uniPayCombRspBO = uniPayCombService.dealUniPay(uniPayCombReqBO);
        }catch (Exception e){
            LOG.error("统一支付失败", e);
            rspBo.setRspCode("8888");
            rspBo.setRspName("立即支付接口调用失败");
            rspBo.setPayResultCode("FAIL");
            rspBo.setMsg("统一支付失败");
            return rspBo;
        }
        // From here the downstream rspCode and rspName pass straight through, so a failure
        // reported by dealUniPay reaches the caller with its own code, not "8888".
        rspBo.setRspCode(uniPayCombRspBO.getRspCode());
        rspBo.setRspName(uniPayCombRspBO.getRspName());
        if(!"0000".equals(uniPayCombRspBO.getRspCode())) {
            rspBo.setMsg(uniPayCombRspBO.getRspName());
            rspBo.setPayResultCode("FAIL");
        }else {
            // redirectUrl is read for both methods; "22" also reads the "body" entry and "12"
            // reads seven entries under the exact keys below, including "package_".
            rspBo.setRedirectUrl(uniPayCombRspBO.getParams().get("redirectUrl"));
            rspBo.setPayResultCode("SUCCESS");
            if("22".equals(reqBo.getPayMethod())){
                NativeAliDataBo ali =new NativeAliDataBo();
                ali.setData(uniPayCombRspBO.getParams().get("body"));
                rspBo.setAliDataBo(ali);
            }
            if("12".equals(reqBo.getPayMethod())){
                NativeWxDataBo wx =new NativeWxDataBo();
                wx.setAppid(uniPayCombRspBO.getParams().get("appId"));
                wx.setNoncestr(uniPayCombRspBO.getParams().get("nonceStr"));
                wx.setPackage_(uniPayCombRspBO.getParams().get("package_"));
                wx.setPartnerid(uniPayCombRspBO.getParams().get("partnerId"));
                wx.setPrepay_id(uniPayCombRspBO.getParams().get("prepayId"));
                wx.setSign(uniPayCombRspBO.getParams().get("sign"));
                wx.setTimestamp(uniPayCombRspBO.getParams().get("timeStamp"));
                rspBo.setWxDataBo(wx);
            }
        }
        return rspBo;
    }

}
