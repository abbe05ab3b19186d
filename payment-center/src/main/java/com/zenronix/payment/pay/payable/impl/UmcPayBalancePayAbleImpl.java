/*
 * Pays from a member balance by sending a charge request through the parent's callUmc. dealPay
 * validates the request and converts payFee from fen to a yuan string. It builds the charge with
 * the orgId from paraMap and operType "2", copies the request fields into the response, and then
 * interprets the result. The result is read by this class's dealResult, which first lets the
 * parent set the response code. Only on "0000" does it add the logId, a trade time from the
 * database clock, and the SUCCESS result fields.
 */
package com.zenronix.payment.pay.payable.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayRspBo;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.constant.PayProConstants;
import com.zenronix.payment.pay.payable.impl.transbo.PayAbleUmcEnterpriseChargeBo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 会员余额支付
 */
@Service
public class UmcPayBalancePayAbleImpl extends AbstractUmcPayAble {
    private static final Logger log = LoggerFactory.getLogger( UmcPayBalancePayAbleImpl.class);

    @Autowired
    private PayPropertiesVo payPropertiesVo;
    @Autowired
    private QueryDBDateBusiService queryDBDateBusiService;


    @Override
    public Long getPayMethod() {
        return PayProConstants.PayMethod.UMC_PAY_BALANCE.getPayMethod();
    }


    @Override
    public PayAbleDealPayRspBo dealPay(PayAbleDealPayReqBo reqBo) {
        PayAbleDealPayRspBo retBo = new PayAbleDealPayRspBo();
        String validateStr = validateArgs(reqBo);

        // A validation failure is returned as code 212037 rather than thrown.
        if(!StringUtils.isEmpty(validateStr)){
            log.error("会员余额支付能力实现类："+validateStr);
            retBo.setRespCode("212037");
            retBo.setRespDesc("会员余额支付能力实现类，入参校验失败："+validateStr);
            return retBo;
        }

        Map<String, String> paraMap = reqBo.getParaMap();
        // 金额转为元
        BigDecimal fen = new BigDecimal(reqBo.getPayFee().longValue());
        String yuan = MoneyUtils.fenToYuanToString(fen);

        PayAbleUmcEnterpriseChargeBo chargeBo = new PayAbleUmcEnterpriseChargeBo();
        // Validation only checks that orgId is non-empty, so a non-numeric value throws
        // NumberFormatException here.
        chargeBo.setOrgId(Long.parseLong(paraMap.get("orgId")));
        chargeBo.setAmount(yuan);
        chargeBo.setOperType("2");
        chargeBo.setPayOrderId(reqBo.getPayOrderId());
        String resultStr = super.callUmc(chargeBo);
        // The copy runs before dealResult, so the response code and result fields that dealResult
        // sets are not overwritten by copied request properties.
        BeanUtils.copyProperties(reqBo,retBo);
        dealResult(retBo, resultStr);

        return retBo;
    }

    private void dealResult(PayAbleDealPayRspBo retBo, String resultStr) {
        // The parent fills respCode and respDesc from the raw result; only the success code "0000"
        // leads to the extra fields below.
        super.dealResult(retBo,resultStr);

        if("0000".equals(retBo.getRespCode())){
            JSONObject jsonObject = JSONObject.parseObject(resultStr);
            // On success the result must hold data.logId, otherwise this chain throws a
            // NullPointerException.
            String logId = jsonObject.getJSONObject("data").getLong("logId").toString();
            retBo.setPayNotifyTransId(logId);
            // The trade time comes from the database clock rather than the JVM clock.
            Date nowTime = queryDBDateBusiService.getDBDate();
            retBo.setTradeTime(new DateTime(nowTime).toString("yyyy-MM-dd HH:mm:ss"));
            retBo.setPayResultCode("SUCCESS");
            retBo.setPayResultMsg(retBo.getRespDesc());
        }
    }


    /**
     * 入参合法化校验
     * @param reqBo
     * @return
     */
    private String validateArgs(PayAbleDealPayReqBo reqBo) {
        if(StringUtils.isEmpty(reqBo.getPayOrderId())){
            return "入参对象属性'payOrderId'不能为空";
        }

        // StringUtils.isEmpty(Object) is true only for null or an empty String, so for a numeric
        // payFee this is a null check.
        if(StringUtils.isEmpty(reqBo.getPayFee())){
            return "入参对象属性'payFee'不能为空";
        }

        // An empty map passes this check, but the orgId check below then rejects it.
        if(StringUtils.isEmpty(reqBo.getParaMap())){
            return "入参对象属性'paraMap'不能为空'";
        }

        if(StringUtils.isEmpty(reqBo.getParaMap().get("orgId"))){
            return "入参对象属性'paraMap'中的'orgId'不能为空";
        }

        return null;
    }


}
