/*
 * Starts the WeChat official-account (JSAPI) payment for an existing order through a POST
 * endpoint. The request is validated first, and then the order is loaded by its numeric id. If the
 * order is already paid or refunded, a status code is returned without calling the payment
 * service. Otherwise the merchant's signed-up parameters for pay method "14" are gathered and
 * passed, with the order id, amount and openId, to the business service. That service's result is
 * copied onto the response. Each call keeps its own state; the fields are only injected services.
 */
package com.zenronix.payment.pay.ability.impl;

import com.zenronix.payment.pay.ability.WXJsapiPayAbilityService;
import com.zenronix.payment.pay.ability.bo.WXJsapiPayAbilityReqBO;
import com.zenronix.payment.pay.ability.bo.WXJsapiPayAbilityRspBO;
import com.zenronix.payment.pay.bo.PayParaInfoAttrBo;
import com.zenronix.payment.pay.busi.PayOrderBusiService;
import com.zenronix.payment.pay.busi.QueryCashierInfoPayParaAttrService;
import com.zenronix.payment.pay.busi.WXJsapiPayBusiService;
import com.zenronix.payment.pay.busi.bo.PayOrderRspBo;
import com.zenronix.payment.pay.busi.bo.QueryCashierInfoPayParaAttrReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCashierInfoPayParaAttrRspBo;
import com.zenronix.payment.pay.busi.bo.WXJsapiPayBusiReqBO;
import com.zenronix.payment.pay.busi.bo.WXJsapiPayBusiRspBO;
import com.zenronix.payment.pay.exception.BusinessException;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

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
 * 微信公众号支付对外能力服务实现
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.WXJsapiPayAbilityService")
public class WXJsapiPayAbilityServiceImpl implements WXJsapiPayAbilityService {
    private static final Logger LOGGER = LoggerFactory.getLogger(WXJsapiPayAbilityServiceImpl.class);

    @Autowired
    private PayOrderBusiService payOrderBusiService;
    @Autowired
    private QueryCashierInfoPayParaAttrService queryCashierInfoPayParaAttrService;
    @Autowired
    private WXJsapiPayBusiService wxJsapiPayBusiService;

    @PostMapping(value = "jsapiPay")
    @Override
    public WXJsapiPayAbilityRspBO jsapiPay(@RequestBody WXJsapiPayAbilityReqBO req) {
        WXJsapiPayAbilityRspBO rsp = new WXJsapiPayAbilityRspBO();
        //校验入参
        checkInputParas(req);
        // The parse cannot throw here because checkInputParas has already confirmed that orderId
        // parses as a Long.
        PayOrderRspBo orderInfo = payOrderBusiService.selectOrderByOrderId(Long.valueOf(req.getOrderId()));
        // A failed order lookup, meaning any rspCode other than "0000", is thrown as an exception
        // rather than returned as a response code.
        if (!"0000".equals(orderInfo.getRspCode())) {
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", "微信公众号支付根据订单id【ORDER_ID=" +
                    req.getOrderId() + "】查询不到订单信息！");
        }
        // The merchant id is required because the payment parameters are looked up by it below.
        if(StringUtils.isEmpty(orderInfo.getMerchantId())){
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", "微信公众号支付根据订单id【ORDER_ID=" +
                    req.getOrderId() + "】查询到订单信息中无商户号！");
        }
        // These two fields are set before the status checks, so the early returns below also carry
        // them.
        rsp.setRedirectUrl(orderInfo.getRedirectUrl());
        rsp.setDetailName(orderInfo.getDetailName());
        // Statuses A10, B10 and B20 each return their own code (214003, 214004 or 214005) without
        // throwing. Any other status goes on to payment.
        if ("A10".equals(orderInfo.getOrderStatus())) {
            rsp.setRspCode("214003");
            rsp.setRspName("该订单【"+req.getOrderId()+"】已经支付过");
            return rsp;
        }
        if ("B10".equals(orderInfo.getOrderStatus())) {
            rsp.setRspCode("214004");
            rsp.setRspName("该订单【"+req.getOrderId()+"】已经退款，请不要再支付！");
            return rsp;
        }
        if ("B20".equals(orderInfo.getOrderStatus())) {
            rsp.setRspCode("214005");
            rsp.setRspName("该订单【"+req.getOrderId()+"】已经支付过，并尝试过退款但退款失败，请不要再支付！");
            return rsp;
        }


        String merchantId = String.valueOf(orderInfo.getMerchantId());
        //根据支付方式和商户号查询参数
        Map<String, Object> paramMap = getParamMap(merchantId, "14");

        //封装业务层请求结构体
        WXJsapiPayBusiReqBO wxJsapiPayBusiReqBO = new WXJsapiPayBusiReqBO();
        wxJsapiPayBusiReqBO.setOrderId(req.getOrderId());
        wxJsapiPayBusiReqBO.setMerchantId(merchantId);
        // This parse repeats the one in checkInputParas, so it cannot fail. For example, "12.50"
        // becomes a BigDecimal with scale 2.
        wxJsapiPayBusiReqBO.setTotalFee(new BigDecimal(req.getTotalFee()));
        wxJsapiPayBusiReqBO.setOpenid(req.getOpenId());
        wxJsapiPayBusiReqBO.setParamMap(paramMap);
        // This must match the pay method "14" used for the parameter lookup above.
        wxJsapiPayBusiReqBO.setPayMethod("14");//14公众号支付
        //调用业务层服务
        WXJsapiPayBusiRspBO wxJsapiPayBusiRspBO;
        try {
            wxJsapiPayBusiRspBO = wxJsapiPayBusiService.dealWxJsapiPay(wxJsapiPayBusiReqBO);
            // A business-level failure is returned as code 214002 with the business service's
            // message, not thrown.
            if(!"0000".equals(wxJsapiPayBusiRspBO.getRspCode())){
                rsp.setRspCode("214002");
                rsp.setRspName(wxJsapiPayBusiRspBO.getRspName());
                return rsp;
            }
            // Copies properties with matching names and types onto rsp, so it can overwrite values
            // set earlier, including the redirect URL and detail name.
            BeanUtils.copyProperties(wxJsapiPayBusiRspBO, rsp);
        } catch (Exception e) {
            // Every exception from the business call, including a BusinessException, is logged and
            // rethrown under one interface-error code.
            LOGGER.error("微信公众号支付对外能力服务异常：" + e.getMessage(), e);
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR","微信公众号支付调用微信公众号支付业务服务异常：" + e.getMessage());
        }
        return rsp;
    }

    /**
     * The checks run in order and the first failure throws. Empty-value checks come before the
     * format checks, so a missing value is reported as missing rather than malformed.
     */
    private void checkInputParas(WXJsapiPayAbilityReqBO req) {
        if (req == null) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "微信公众号支付入参不能为空！");
        }
        if (StringUtils.isEmpty(req.getOrderId())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "微信公众号支付入参订单编号【orderId】不能为空！");
        }
        if (StringUtils.isEmpty(req.getTotalFee())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "微信公众号支付入参支付金额【totalFee】不能为空！");
        }
        if (StringUtils.isEmpty(req.getOpenId())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "微信公众号支付入参【openId】不能为空！");
        }
        try {
            // Rejects values such as "12a", decimals like "1.5", and anything beyond the long
            // range, such as "9223372036854775808".
            Long.valueOf(req.getOrderId());
        } catch (NumberFormatException e) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "微信公众号支付入参订单编号【orderId】格式不正确！");
        }
        try {
            // BigDecimal also accepts forms like "1e3" and "0.010", so this checks only that the
            // text is a number.
            new BigDecimal(req.getTotalFee());
        } catch (NumberFormatException e) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "微信公众号支付入参支付金额【totalFee】格式不正确！");
        }
    }

    /**
     * 描述:根据支付方式和商户号获取商户签约时的支付参数配置
     */
    private Map<String, Object> getParamMap(String merchantId, String payMethod) {
        QueryCashierInfoPayParaAttrReqBo paraReq = new QueryCashierInfoPayParaAttrReqBo();
        paraReq.setMerchantId(merchantId);
        paraReq.setPayMethod(payMethod);
        // Queried with the order's merchant id and the given pay method.
        QueryCashierInfoPayParaAttrRspBo paraInfo = queryCashierInfoPayParaAttrService.queryPayParaAttr(paraReq);

        // A null reply and a non-"0000" code are both treated as a failed query.
        if (paraInfo == null || !"0000".equals(paraInfo.getRspCode())) {
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR",
                    "微信公众号支付根据商户号【" + merchantId + "】查询支付参数配置失败！");
        }
        if (paraInfo.getInfoPayParaAttrList() == null || paraInfo.getInfoPayParaAttrList().size() < 1) {
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR",
                    "微信公众号支付根据商户号【" + merchantId + "】查询无支付参数配置！");
        }

        Map<String, Object> paramMap = new HashMap<>();
        // Flattens the attribute list into code→value pairs. If an attrCode repeats, the later
        // entry overwrites the earlier one.
        for (PayParaInfoAttrBo para : paraInfo.getInfoPayParaAttrList()) {
            paramMap.put(para.getAttrCode(), para.getAttrValue());
        }
        return paramMap;
    }
}
