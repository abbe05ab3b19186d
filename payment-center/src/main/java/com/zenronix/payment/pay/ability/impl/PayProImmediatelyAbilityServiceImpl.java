/*
 * Serves a POST endpoint that carries out an immediate payment for an order identified by its
 * external order number. dealPay validates the request with validateArg and confirms the business
 * code names an active business system. It then resolves the internal order ID from that system's
 * ID and the external order number, and passes a request built from the input to the payment
 * combination service. Each failure returns 214015 with a message naming the failed step; on
 * success the combination result is copied into the response, with order ID and fee rendered as
 * strings.
 */
package com.zenronix.payment.pay.ability.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.ability.PayProImmediatelyAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProImmediatelyAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProImmediatelyAbilityRspBo;
import com.zenronix.payment.pay.busi.PayProOrderQueryBusiService;
import com.zenronix.payment.pay.busi.PayProQueryInfoBusiSystemByConditionService;
import com.zenronix.payment.pay.busi.bo.PayProOrderQueryBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProOrderQueryByOutOrderIdAndBusiIdBusiRspBo;
import com.zenronix.payment.pay.busi.bo.PayProQueryInfoBusiSystemByConditionBusiInfoRspBo;
import com.zenronix.payment.pay.comb.PayAbleDealPayCombService;
import com.zenronix.payment.pay.comb.bo.PayAbleDealPayCombReqBo;
import com.zenronix.payment.pay.comb.bo.PayAbleDealPayCombRspBo;
import com.zenronix.payment.pay.constant.PayProConstants;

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
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProImmediatelyAbilityService")
public class PayProImmediatelyAbilityServiceImpl implements PayProImmediatelyAbilityService {

    private static final Logger LOG = LoggerFactory.getLogger(PayProImmediatelyAbilityServiceImpl.class);

    @Autowired
    private PayAbleDealPayCombService payAbleDealPayCombService;
    @Autowired
    private PayProQueryInfoBusiSystemByConditionService queryInfoBusiSystemByConditionService;
    @Autowired
    private PayProOrderQueryBusiService payProOrderQueryBusiService;

    /**
     * 实现即时支付
     *
     * @param reqBo 请求入参对象
     * @return 服务出参对象
     */
    @Override
    @PostMapping("dealPay")
    public PayProImmediatelyAbilityRspBo dealPay(@RequestBody PayProImmediatelyAbilityReqBo reqBo) {
        // The guard skips serialising the request to JSON when debug logging is off.
        if (LOG.isDebugEnabled()) {
            LOG.debug("即时支付ability服务入参：" + JSON.toJSONString(reqBo));
        }
        // retBo carries no response code until a failure branch sets 214015 or the final copy from
        // the combination service result fills it.
        PayProImmediatelyAbilityRspBo retBo = new PayProImmediatelyAbilityRspBo();
        //校验入参是否合法,校验失败返回错误描述，成功返回null
        String validateArgStr = validateArg(reqBo);
        if (!StringUtils.isEmpty(validateArgStr)) {
            retBo.setRespCode("214015");
            retBo.setRespDesc("入参校验失败：" + validateArgStr);
            return retBo;
        }
        //检查busiCode是否有效
        String busiCode = reqBo.getBusiCode();
        PayProQueryInfoBusiSystemByConditionBusiInfoRspBo busiCodeRspBo =
                queryInfoBusiSystemByConditionService.queryBusiSysByBusiCode(busiCode);
        // Unlike the lookup's own code, every failure here is reported as 214015, with the
        // lookup's description appended.
        if (!"0000".equals(busiCodeRspBo.getRespCode())) {
            retBo.setRespCode("214015");
            retBo.setRespDesc("查询业务系统失败:" + busiCodeRspBo.getRespDesc());
            return retBo;
        }

        if (!"1".equals(busiCodeRspBo.getState())) {
            retBo.setRespCode("214015");
            retBo.setRespDesc("该业务系统(" + busiCode + ")已失效");
            return retBo;
        }
        //根据业务系统查询出busiId，再根据busiId与外部订单号查询出orderId
        Long busiId = busiCodeRspBo.getBusiId();
        PayProOrderQueryBusiReqBo qryOrderBo = new PayProOrderQueryBusiReqBo();
        qryOrderBo.setBusiId(busiId);
        qryOrderBo.setOutOrderId(reqBo.getOriOutOrderId());
        PayProOrderQueryByOutOrderIdAndBusiIdBusiRspBo qryOrderRetBo = payProOrderQueryBusiService.queryOrderQueryByBusiIdAndOutOrderId(qryOrderBo);
        if (!"0000".equals(qryOrderRetBo.getRespCode())) {
            retBo.setRespCode("214015");
            retBo.setRespDesc("查询订单信息失败:" + qryOrderRetBo.getRespDesc());
            return retBo;
        }
        //补充入参 setOrderId  setPayMethod
        //调用支付组合服务处理订单
        PayAbleDealPayCombReqBo dealOrderBo = new PayAbleDealPayCombReqBo();
        // copyProperties copies same-named properties from the request; orderId and payMethod are
        // set explicitly afterwards, so those two always take the values assigned below.
        BeanUtils.copyProperties(reqBo, dealOrderBo);
        dealOrderBo.setOrderId(qryOrderRetBo.getOrderId());
        // parseLong cannot fail here because validateArg has already parsed payMethod.
        dealOrderBo.setPayMethod(Long.parseLong(reqBo.getPayMethod()));
        PayAbleDealPayCombRspBo payAbleDealPayCombRspBo = payAbleDealPayCombService.dealOrder(dealOrderBo);
        if (!"0000".equals(payAbleDealPayCombRspBo.getRespCode())) {
            retBo.setRespCode("214015");
            retBo.setRespDesc("调用支付组合服务失败:" + payAbleDealPayCombRspBo.getRespDesc());
            return retBo;
        }

        //把支付组合服务的返回结果复制给服务出参
        BeanUtils.copyProperties(payAbleDealPayCombRspBo, retBo);
        retBo.setOutOrderId(reqBo.getOriOutOrderId());
        // Values become decimal strings via longValue, so a payFee of 1500 becomes "1500", while
        // null becomes the empty string rather than null.
        retBo.setPayFee(payAbleDealPayCombRspBo.getPayFee() != null ? payAbleDealPayCombRspBo.getPayFee().longValue() + "" : "");
        retBo.setOrderId(payAbleDealPayCombRspBo.getOrderId() != null ? payAbleDealPayCombRspBo.getOrderId().longValue() + "" : "");
        return retBo;
    }

    /**
     * 校验入参是否合法，条码支付时去除authCode首尾空格，
     * 校验不通过返回错误描述，校验通过返回null
     *
     * @param reqBo 入参对象
     * @return 返回校验结果
     */
    private String validateArg(PayProImmediatelyAbilityReqBo reqBo) {
        if (reqBo == null) {
            return "入参对象不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getBusiCode())) {
            return "入参对象属性busiCode不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getOriOutOrderId())) {
            return "入参对象属性oriOutOrderId不能为空";
        }
        String payMethod = reqBo.getPayMethod();
        if (StringUtils.isEmpty(payMethod)) {
            return "入参对象属性payMethod不能为空！";
        }
        try {
            Long.parseLong(payMethod);
        } catch (NumberFormatException e) {
            return "入参对象属性payMethod格式错误";
        }
        String wxBarCodePayMethod = PayProConstants.PayMethod.WX_BAR.getPayMethod().longValue() + "";
        String aliPayBarCodePayMethod = PayProConstants.PayMethod.ALI_BAR.getPayMethod().longValue() + "";
        if (wxBarCodePayMethod.equals(payMethod) || aliPayBarCodePayMethod.equals(payMethod)) {
            if (StringUtils.isEmpty(reqBo.getAuthCode())) {
                return "微信，支付宝条码支付时，authCode必传";
            } else {
                reqBo.setAuthCode(reqBo.getAuthCode().trim());
            }
        }
        return null;
    }

}
