/*
 * Creates a payment order for a business system and returns either a cashier URL or the result of
 * a custom payment step. orderUrl validates the request and then looks up the business system by
 * busiCode. If payMethod is empty, it resolves a cashier template URL, creates the order and
 * appends the encoded order id to that URL. If payMethod is "50", it creates the order and then
 * hands it to the custom payment combination service. Each rejection goes through retFail, except
 * a cashier lookup failure, which passes the cashier service's own code through.
 */
package com.zenronix.payment.pay.ability.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.ability.PayProOrderUrlAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProOrderUrlAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProOrderUrlAbilityRspBo;
import com.zenronix.payment.pay.busi.PayProQueryInfoBusiSystemByConditionService;
import com.zenronix.payment.pay.busi.QueryCashierService;
import com.zenronix.payment.pay.busi.bo.PayProQueryInfoBusiSystemByConditionBusiInfoRspBo;
import com.zenronix.payment.pay.busi.bo.QueryCashierReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCashierRspBo;
import com.zenronix.payment.pay.comb.PayAbleDealPayCombService;
import com.zenronix.payment.pay.comb.PayProPreparedOrderCombService;
import com.zenronix.payment.pay.comb.bo.PayAbleDealPayCombReqBo;
import com.zenronix.payment.pay.comb.bo.PayAbleDealPayCombRspBo;
import com.zenronix.payment.pay.comb.bo.PayProPreparedOrderCombReqBo;
import com.zenronix.payment.pay.comb.bo.PayProPreparedOrderCombRspBo;
import com.zenronix.payment.pay.common.util.OrderCiphertext;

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
 * 下单返回URL Ability服务(支付-产品)
 */
@RestController
@RequestMapping(value = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProOrderUrlAbilityService")
public class PayProOrderUrlAbilityServiceImpl implements PayProOrderUrlAbilityService {

    /**
     * Prefix for the debug log line that records the incoming request.
     */
    private static final String SERVICE_NAME = "下单返回URL Ability服务(支付-产品)";

    private static final Logger LOGGER = LoggerFactory.getLogger(PayProOrderUrlAbilityServiceImpl.class);

    /**
     * Looks up the business system by busiCode; its respCode and state decide whether any order is
     * created.
     */
    @Autowired
    private PayProQueryInfoBusiSystemByConditionService queryInfoBusiSystemByConditionService;

    @Autowired
    private PayProPreparedOrderCombService payProPreparedOrderCombService;

    /**
     * Consulted only when payMethod is empty, to find the cashier template URL for the request's
     * reqWay.
     */
    @Autowired
    private QueryCashierService queryCashierService;

    /**
     * Called only when payMethod is given, after the order already exists.
     */
    @Autowired
    private PayAbleDealPayCombService payAbleDealPayCombService;

    @Override
    @PostMapping(value = "orderUrl")
    public PayProOrderUrlAbilityRspBo orderUrl(@RequestBody PayProOrderUrlAbilityReqBo reqBo) {
        // The guard skips JSON serialization of the request when debug logging is off.
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug(SERVICE_NAME + " -> 入参：" + JSON.toJSONString(reqBo));
        }
        PayProOrderUrlAbilityRspBo retBo = new PayProOrderUrlAbilityRspBo();

        // validateArg returns the first failed rule's message, or null when every rule passes.
        String validateArgStr = validateArg(reqBo);
        if (!StringUtils.isEmpty(validateArgStr)) {
            return retFail(retBo, validateArgStr);
        }

        // Empty payMethod selects the cashier-URL flow and "50" selects the custom-payment flow;
        // any other numeric value is rejected. validateArg runs first, so a non-numeric value such
        // as "abc" gets the "must be a number" message instead of this one.
        String reqPayMethod = reqBo.getPayMethod();
        if (!StringUtils.isEmpty(reqPayMethod) && !"50".equals(reqPayMethod)) {
            return retFail(retBo, "本下单返回URL接口，payMethod仅支持(50)");
        }

        //获取业务系统信息
        String busiCode = reqBo.getBusiCode();
        PayProQueryInfoBusiSystemByConditionBusiInfoRspBo busiCodeRspBo = queryInfoBusiSystemByConditionService
                .queryBusiSysByBusiCode(busiCode);
        // "0000" is the success code used by every downstream call in this method.
        if (!"0000".equals(busiCodeRspBo.getRespCode())) {
            return retFail(retBo, "查询busiCode失败:" + busiCodeRspBo.getRespDesc());
        }

        // The business system must be in state "1"; any other state, including null, rejects the
        // request.
        if (!"1".equals(busiCodeRspBo.getState())) {
            return retFail(retBo, "该业务系统(" + busiCode + ")已失效");
        }

        // Stays empty when payMethod is given, so no URL is set on the response in that flow.
        String cashierTemplateUrl = "";
        if (StringUtils.isEmpty(reqPayMethod)) {
            //收银台地址
            QueryCashierReqBo queryCashierReqBo = new QueryCashierReqBo();
            queryCashierReqBo.setBusiId(busiCodeRspBo.getBusiId().toString());
            queryCashierReqBo.setReqWay(reqBo.getReqWay());
            QueryCashierRspBo queryCashierRspBo = queryCashierService
                    .queryCashier(queryCashierReqBo );
            // Unlike the other failures, this one keeps the cashier service's rspCode and rspName
            // rather than the generic 8888.
            if (!"0000".equals(queryCashierRspBo.getRspCode())) {
                retBo.setRespCode(queryCashierRspBo.getRspCode());
                retBo.setRespDesc(queryCashierRspBo.getRspName());
                return retBo;
            }

            cashierTemplateUrl = queryCashierRspBo.getCashierTemplateUrl();
            if (StringUtils.isEmpty(cashierTemplateUrl)) {
                return retFail(retBo, "该接入方式对应的收银台没有配置收银台地址");
            }
        }

        //下单
        PayProPreparedOrderCombReqBo createOrderBo = new PayProPreparedOrderCombReqBo();
        // Copies every same-named property from the request into the order request; busiCode is
        // then set explicitly from the validated value.
        BeanUtils.copyProperties(reqBo, createOrderBo);
        createOrderBo.setBusiCode(busiCode);
        PayProPreparedOrderCombRspBo order = payProPreparedOrderCombService.createOrder(createOrderBo);
        if (!"0000".equals(order.getRespCode())) {
            return retFail(retBo, "调用comb服务下单失败：" + order.getRespDesc());
        }

        //对收银台地址传递的订单号进行加密
        String secreteOrde = OrderCiphertext.encode(order.getOrderId().getBytes());

        //拼装url
        if (!StringUtils.isEmpty(cashierTemplateUrl)) {
            // For example, a template "/cashier" becomes "/cashier?orderId=" followed by the
            // OrderCiphertext encoding of the order id's bytes.
            cashierTemplateUrl = cashierTemplateUrl + "?orderId=" + secreteOrde;
            retBo.setUrl(cashierTemplateUrl);
        }
        // Runs after the URL is set; remark and orderId are assigned afterwards, so outRemark and
        // the created order's id override any same-named copied values.
        BeanUtils.copyProperties(reqBo, retBo);
        retBo.setRemark(reqBo.getOutRemark());
        retBo.setOrderId(order.getOrderId());

        //处理定制化支付
        if (!StringUtils.isEmpty(reqPayMethod)) {
            // Both the order id and payMethod are parsed as longs here; payMethod was already
            // checked as numeric in validateArg.
            PayAbleDealPayCombReqBo combOrderBo = new PayAbleDealPayCombReqBo();
            combOrderBo.setOrderId(Long.parseLong(order.getOrderId()));
            combOrderBo.setPayMethod(Long.parseLong(reqPayMethod));
            combOrderBo.setExtReqDatas(reqBo.getExtReqDatas());
            PayAbleDealPayCombRspBo payAbleDealPayCombRspBo = payAbleDealPayCombService.dealOrder(combOrderBo);
            LOGGER.info("调用下单接口返回出参[{}]", JSON.toJSONString(payAbleDealPayCombRspBo));
            // The order has already been created in the payment center at this point, so a failure
            // here still returns the populated retBo (order id and copied fields) with code 8888.
            if(!"0000".equals(payAbleDealPayCombRspBo.getRespCode())){
                return retFail(retBo, "支付中心下单成功，但外部下单失败：" + payAbleDealPayCombRspBo.getRespDesc());
            }else{
                retBo.setExtRspDatas(payAbleDealPayCombRspBo.getExtRspDatas());
            }
        }

        retBo.setRespCode("0000");
        // The success description comes from the order creation response, not from the custom
        // payment step.
        retBo.setRespDesc(order.getRespDesc());
        return retBo;
    }

    /**
     * 设置失败返回码(8888)及描述
     */
    private PayProOrderUrlAbilityRspBo retFail(PayProOrderUrlAbilityRspBo retBo, String respDesc) {
        // Mutates and returns the caller's retBo, so any fields set before the failure stay in the
        // response.
        retBo.setRespCode("8888");
        retBo.setRespDesc(respDesc);
        return retBo;
    }

    /**
     * 校验入参，校验通过返回null，否则返回错误信息
     */
    private String validateArg(PayProOrderUrlAbilityReqBo reqBo) {
        // Rules are checked in this order and the first failure wins; for example, a request
        // missing both busiCode and reqWay reports only busiCode.
        if (reqBo == null) {
            return "入参BO对象不能为空";
        }

        if (StringUtils.isEmpty(reqBo.getBusiCode())) {
            return "busiCode不能为空";
        }

        if (StringUtils.isEmpty(reqBo.getReqWay())) {
            return "reqWay不能为空";
        }

        if (StringUtils.isEmpty(reqBo.getOutOrderId())) {
            return "outOrderId不能为空";
        }

        if (StringUtils.isEmpty(reqBo.getMerchantId())) {
            return "merchantId不能为空";
        }

        String totalFee = reqBo.getTotalFee();
        if (StringUtils.isEmpty(totalFee)) {
            return "totalFee不能为空";
        }

        // Only checks that payMethod is numeric; the rule restricting it to "50" is applied in
        // orderUrl.
        if (!StringUtils.isEmpty(reqBo.getPayMethod())) {
            try {
                Long.parseLong(reqBo.getPayMethod());
            } catch (NumberFormatException e) {
                return "payMethod只能为数字";
            }
        }

        // totalFee must be a whole number greater than zero: "0" fails with "must be greater than
        // zero", while "12.5" throws NumberFormatException and fails with "must be a number".
        try {
            Long fee = Long.parseLong(totalFee);
            if (fee <= 0) {
                return "totalFee必须大于零";
            }
        } catch (NumberFormatException e) {
            return "totalFee必须为数字";
        }

        if (StringUtils.isEmpty(reqBo.getDetailName())) {
            return "detailName不能为空";
        }

        return null;
    }
}
