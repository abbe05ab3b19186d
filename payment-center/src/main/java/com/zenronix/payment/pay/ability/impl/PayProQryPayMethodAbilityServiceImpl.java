/*
 * Exposes a POST endpoint that lists the payment methods a request may use: those both enabled for
 * a payment institution and configured on the cashier template for the business system and request
 * way. The request is checked for required fields, and the business system is looked up by code
 * and must be in state "1". The institution's active methods are then read, and the cashier
 * template and its methods are queried in turn. Each step can end early with code 214036 or a
 * passed-through 8888 answer. Collaborators arrive through the constructor, and no request data is
 * kept in fields.
 */
package com.zenronix.payment.pay.ability.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.zenronix.payment.pay.ability.PayProQryPayMethodAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProQryPayMethodReqBo;
import com.zenronix.payment.pay.ability.bo.PayProQryPayMethodRspBo;
import com.zenronix.payment.pay.busi.PayProQueryInfoBusiSystemByConditionService;
import com.zenronix.payment.pay.busi.QueryCashierPayMethodService;
import com.zenronix.payment.pay.busi.QueryCashierService;
import com.zenronix.payment.pay.busi.bo.PayMethodBo;
import com.zenronix.payment.pay.busi.bo.PayProQueryInfoBusiSystemByConditionBusiInfoRspBo;
import com.zenronix.payment.pay.busi.bo.QueryCashierPayMethodReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCashierPayMethodRspBo;
import com.zenronix.payment.pay.busi.bo.QueryCashierReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCashierRspBo;
import com.zenronix.payment.pay.dao.PayMethodMapper;
import com.zenronix.payment.pay.dao.po.PayMethodPo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 搜索支付方式能力实现
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProQryPayMethodAbilityService")
public class PayProQryPayMethodAbilityServiceImpl implements PayProQryPayMethodAbilityService {

    private static final Logger log = LoggerFactory.getLogger(PayProQryPayMethodAbilityServiceImpl.class);
    private QueryCashierService queryCashierService;
    private QueryCashierPayMethodService queryCashierPayMethodService;
    private PayProQueryInfoBusiSystemByConditionService queryInfoBusiSystemByConditionService;
    private PayMethodMapper payMethodMapper;

    public PayProQryPayMethodAbilityServiceImpl(QueryCashierService queryCashierService, QueryCashierPayMethodService queryCashierPayMethodService, PayProQueryInfoBusiSystemByConditionService queryInfoBusiSystemByConditionService, PayMethodMapper payMethodMapper) {
        this.queryCashierService = queryCashierService;
        this.queryCashierPayMethodService = queryCashierPayMethodService;
        this.payMethodMapper = payMethodMapper;
        this.queryInfoBusiSystemByConditionService = queryInfoBusiSystemByConditionService;
    }

    /**
     * Most failures come back as a normal response with code 214036 and a description. The
     * exception is the cashier method query reporting 8888, which is thrown as a BusinessException
     * instead.
     */
    @Override
    @PostMapping("queryPayMethods")
    public PayProQryPayMethodRspBo queryPayMethods(@RequestBody PayProQryPayMethodReqBo reqBo) {
        PayProQryPayMethodRspBo retBo = new PayProQryPayMethodRspBo();
        // 参数校验
        String validateArgStr = validateArg(reqBo);
        if (!StringUtils.isEmpty(validateArgStr)) {
            retBo.setRespCode("214036");
            retBo.setRespDesc("入参校验失败" + validateArgStr);
            return retBo;
        }

        // 校验业务系统编码
        PayProQueryInfoBusiSystemByConditionBusiInfoRspBo busiCodeRspBo = queryInfoBusiSystemByConditionService.queryBusiSysByBusiCode(reqBo.getBusiCode());
        if (!"0000".equals(busiCodeRspBo.getRespCode())) {
            retBo.setRespCode("214036");
            retBo.setRespDesc("查询业务系统失败");
            return retBo;
        }
        // Even when the lookup succeeds with 0000, a business system whose state is anything other
        // than "1" is reported as no longer valid.
        if (!"1".equals(busiCodeRspBo.getState())) {
            retBo.setRespCode("214036");
            retBo.setRespDesc("该业务系统(" + reqBo.getBusiCode() + ")已失效");
            return retBo;
        }
        // 校验支付机构是否支持支付方式
        PayMethodPo quryPo = new PayMethodPo();
        // paymentInsId is parsed with Long.valueOf, so a non-numeric value throws
        // NumberFormatException instead of giving a 214036 response. Only methods with status "1"
        // are loaded, and an empty result stops the request.
        quryPo.setPaymentInsId(Long.valueOf(reqBo.getPaymentInsId()));
        quryPo.setPayMethodStatus("1");
        List<PayMethodPo> payInsMethodPos = payMethodMapper.queryPayMethod(quryPo);
        if (CollectionUtil.isEmpty(payInsMethodPos)) {
            retBo.setRespCode("214036");
            retBo.setRespDesc("该支付机构(" + reqBo.getPaymentInsId() + "未配置有效的支付方式");
            return retBo;
        }
        // Institution method ids are turned into strings because the later intersection compares
        // them with the cashier's method values through List.contains.
        List<String> payMethodIds = payInsMethodPos.stream().map((item) -> {
            return String.valueOf(item.getPayMethod());
        }).collect(Collectors.toList());
        // 查询收银台模板
        QueryCashierReqBo queryCashierReqBo = new QueryCashierReqBo();
        // The template lookup uses the business system id from the previous lookup, not the code
        // the caller sent.
        queryCashierReqBo.setBusiId(busiCodeRspBo.getBusiId().toString());
        queryCashierReqBo.setReqWay(reqBo.getReqWay());
        QueryCashierRspBo queryCashierRspBo = queryCashierService.queryCashier(queryCashierReqBo);
        // A "8888" answer from the cashier query is returned without an exception, its code and
        // name set as the response's code and description.
        if ("8888".equals(queryCashierRspBo.getRspCode())) {
            // copyProperties first carries over any same-named properties from the cashier answer;
            // the code and description are then set explicitly, because their property names
            // differ between the two objects.
            BeanUtils.copyProperties(queryCashierRspBo, retBo);
            retBo.setRespCode(queryCashierRspBo.getRspCode());
            retBo.setRespDesc(queryCashierRspBo.getRspName());
            return retBo;
        }
        // 查询收银台支持的支付方式
        QueryCashierPayMethodReqBo queryCashierPayMethodReqBo = new QueryCashierPayMethodReqBo();
        queryCashierPayMethodReqBo.setMerchantId(String.valueOf(reqBo.getMerchantId()));
        // The template id found in the previous step selects which configured methods are read for
        // this merchant.
        queryCashierPayMethodReqBo.setCashierTemplate(queryCashierRspBo.getCashierTemplate());
        QueryCashierPayMethodRspBo queryCashierPayMethodRspBo = queryCashierPayMethodService.queryCashierPayMethod(queryCashierPayMethodReqBo);
        if ("8888".equals(queryCashierPayMethodRspBo.getRspCode())) {
            throw new BusinessException("214036", "商户未配置支付方式");
        }
        //取交集
        List<PayMethodBo> payMethods = new ArrayList<PayMethodBo>();
        payMethods.addAll(queryCashierPayMethodRspBo.getCodePayMethodList());
        // Keeps only cashier methods whose payMethod equals one of the institution ids. For
        // example, if the institution allows "1", "2" and "3" and the cashier lists "2" and "5",
        // only "2" is returned. An empty cashier list yields an empty list with code 0000 rather
        // than an error.
        if (CollectionUtil.isNotEmpty(payMethods)) {
            payMethods = payMethods.stream().filter(item -> payMethodIds.contains(item.getPayMethod())).collect(Collectors.toList());
        }
        retBo.setPayMethods(payMethods);
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        return retBo;
    }

    /**
     * Returns the message for the first failing check, in the order busiCode, merchantId,
     * paymentInsId, reqWay, or null when all four are non-empty. The caller treats any non-empty
     * result as a validation failure.
     */
    private String validateArg(PayProQryPayMethodReqBo reqBo) {
        if (null == reqBo) {
            return "入参不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getBusiCode())) {
            return "入参对象属性busiCode不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getMerchantId())) {
            return "入参对象属性merchantId不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPaymentInsId())) {
            return "入参对象属性paymentInsId不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getReqWay())) {
            return "入参对象属性reqWay不能为空";
        }
        return null;
    }

}
