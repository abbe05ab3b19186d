/*
 * Implements PayAble refunds and payment status queries by posting JSON to a member-center balance
 * service. Each operation validates its request, fills a PayAbleUmcEnterpriseChargeBo with the
 * orgId from paraMap, an operType and the order ids, and sends it through callUmc. callUmc reads
 * the URL and access token from PayPropertiesVo, posts the request and returns the raw response
 * body. It throws BusinessException "216035" when either setting is blank or the post fails.
 * Refund responses are judged by dealResult, while the status query reads code and payResult
 * itself. dealCallBack does no processing.
 */
package com.zenronix.payment.pay.payable.impl;

import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.bo.PayProBaseRspBo;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.busi.bo.PayAbleCallBackReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleCallBackRspBo;
import com.zenronix.payment.pay.busi.bo.PayAbleQryPayStatusReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleQryPayStatusRspBo;
import com.zenronix.payment.pay.busi.bo.PayAbleRefundReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleRefundRspBo;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.payable.api.PayAble;
import com.zenronix.payment.pay.payable.impl.transbo.PayAbleUmcEnterpriseChargeBo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

/**
 * <B>说明：</B>会员中心扣减支付能力接口实现类<BR>
 */
public abstract class AbstractUmcPayAble implements PayAble {
    private static final Logger log = LoggerFactory.getLogger(AbstractUmcPayAble.class);

    @Autowired
    private PayPropertiesVo payPropertiesVo;

    @Autowired
    private QueryDBDateBusiService queryDBDateBusiService;

    /**
     * A response counts as accepted only when its "code" field equals this string, and its
     * "message" field is the text reported on failure.
     */
    private final static String UMC_SUCCESS_CODE = "0";
    private final static String UMC_CODE_STR = "code";
    private final static String UMC_MSG_CODE = "message";

    @Override
    public PayAbleRefundRspBo dealRefund(PayAbleRefundReqBo reqBo) {
        PayAbleRefundRspBo retBo = new PayAbleRefundRspBo();

        String validateStr = validateRefundArgs(reqBo);
        if (!StringUtils.isEmpty(validateStr)) {
            log.error("入参校验失败：" + validateStr);
            retBo.setRespCode("212038");
            retBo.setRespDesc("会员余额退款方法，入参校验失败：" + validateStr);
            return retBo;
        }
        Map<String, String> paraMap = reqBo.getParaMap();

        // The refund fee is read as a whole number of fen, for example 1050, and MoneyUtils turns
        // it into the yuan string that is sent as amount.
        BigDecimal fen = new BigDecimal(reqBo.getRefundFee().longValue());
        String yuan = MoneyUtils.fenToYuanToString(fen);

        PayAbleUmcEnterpriseChargeBo chargeBo = new PayAbleUmcEnterpriseChargeBo();
        // The validation above guarantees that orgId is non-empty, but a non-numeric value still
        // makes parseLong throw NumberFormatException.
        chargeBo.setOrgId(Long.parseLong(paraMap.get("orgId")));
        chargeBo.setAmount(yuan);
        // Refunds are sent with operType "3" and status queries with "4".
        chargeBo.setOperType("3");
        chargeBo.setPayOrderId(reqBo.getPayOrderId());
        chargeBo.setRefundOrderId(reqBo.getRefundOrderId());

        // A configuration or HTTP failure surfaces here as a BusinessException rather than as a
        // response code.
        String resultStr = callUmc(chargeBo);

        // Request properties are copied before dealResult runs, so the result code and description
        // written by dealResult are not overwritten.
        BeanUtils.copyProperties(reqBo, retBo);
        dealResult(retBo, resultStr);

        // "0000" is set only when dealResult has confirmed the code, payResult and a non-empty
        // logId, so the lookup below has data to read.
        if ("0000".equals(retBo.getRespCode())) {
            JSONObject jsonObject = JSONObject.parseObject(resultStr);
            // The service's logId becomes the refund transaction id.
            retBo.setRefundTransId(jsonObject.getJSONObject("data").getLong("logId").toString());

            Date nowTime = this.queryDBDateBusiService.getDBDate();
            // Unlike the cash refund, this time string uses dashes, spaces and colons.
            retBo.setTradeTime(new DateTime(nowTime).toString("yyyy-MM-dd HH:mm:ss"));
        }

        return retBo;
    }

    @Override
    public PayAbleCallBackRspBo dealCallBack(PayAbleCallBackReqBo reqBo) {
        return null;
    }

    @Override
    public PayAbleQryPayStatusRspBo qryPayStatus(PayAbleQryPayStatusReqBo reqBo) {

        PayAbleQryPayStatusRspBo retBo = new PayAbleQryPayStatusRspBo();

        String validateStr = validateQryStatusArgs(reqBo);
        if (!StringUtils.isEmpty(validateStr)) {
            log.error("入参校验失败：" + validateStr);
            retBo.setRespCode("212039");
            retBo.setRespDesc("会员余额支付状态查询方法，入参校验失败：" + validateStr);
            return retBo;
        }
        Map<String, String> paraMap = reqBo.getParaMap();
        PayAbleUmcEnterpriseChargeBo chargeBo = new PayAbleUmcEnterpriseChargeBo();
        chargeBo.setOrgId(Long.parseLong(paraMap.get("orgId")));
        // No amount is set for a status query, so the posted JSON carries only orgId, operType,
        // payOrderId and the token.
        chargeBo.setOperType("4");
        chargeBo.setPayOrderId(reqBo.getPayOrderId());
        String result = callUmc(chargeBo);

        // A failing code is passed through unchanged as respCode, with the service's message as
        // respDesc.
        JSONObject jsonObject = JSONObject.parseObject(result);
        String code = jsonObject.getString(UMC_CODE_STR);
        String message = jsonObject.getString(UMC_MSG_CODE);
        if (!UMC_SUCCESS_CODE.equals(code)) {
            log.error("调用会员中心接口失败：" + message);
            retBo.setRespDesc(message);
            retBo.setRespCode(code);
            return retBo;
        }

        // On the failure path above this copy is skipped, so the early response carries only the
        // code and message.
        BeanUtils.copyProperties(reqBo, retBo);
        JSONObject data = jsonObject.getJSONObject("data");
        String sucCode = data.getString("payResult");
        // Any payResult other than "0000", including a missing one, is reported as FAIL, yet the
        // call itself still returns "0000".
        if ("0000".equals(sucCode)) {
            retBo.setPayStatus("SUCCESS");
        } else {
            retBo.setPayStatus("FAIL");
        }
        retBo.setRespCode("0000");// 设置返回码
        retBo.setRespDesc("成功");// 设置返回消息
        return retBo;
    }

    /**
     * 支付状态查询入参校验
     */
    private String validateQryStatusArgs(PayAbleQryPayStatusReqBo reqBo) {
        if (StringUtils.isEmpty(reqBo.getPayOrderId())) return "入参对象属性'payOrderId'不能为空";
        // StringUtils.isEmpty(Object) is true only for null or "", so an empty map passes this
        // check and is caught by the orgId check that follows.
        if (StringUtils.isEmpty(reqBo.getParaMap())) return "入参对象属性'paraMap'不能为空'";
        if (StringUtils.isEmpty(reqBo.getParaMap().get("orgId"))) return "入参对象属性'paraMap'中的'orgId'不能为空";
        return null;
    }

    /**
     * 退款入参校验。
     */
    private String validateRefundArgs(PayAbleRefundReqBo reqBo) {
        if (StringUtils.isEmpty(reqBo.getRefundOrderId())) return "入参对象属性'refundOrderId'不能为空";
        if (StringUtils.isEmpty(reqBo.getPayOrderId())) return "入参对象属性'payOrderId'不能为空";
        if (StringUtils.isEmpty(reqBo.getRefundFee())) return "入参对象属性'payFee'不能为空";
        if (StringUtils.isEmpty(reqBo.getParaMap())) return "入参对象属性'paraMap'不能为空'";
        if (StringUtils.isEmpty(reqBo.getParaMap().get("orgId"))) return "入参对象属性'paraMap'中的'orgId'不能为空";
        return null;
    }

    /**
     * 向会员中心请求信息。
     */
    public String callUmc(PayAbleUmcEnterpriseChargeBo chargeBo) {
        // The URL is read on every call, so a changed setting takes effect without rebuilding this
        // object.
        String url = payPropertiesVo.getValueByKey("umc.balance.url");
        if (StringUtils.isEmpty(url)) {
            log.error("会员中心请求地址(umc.balance.url)未配置");
            throw new BusinessException("216035", "会员中心请求地址(umc.balance.url)未配置");
        }
        log.info("会员中心请求地址:" + url);
        String accessToken = payPropertiesVo.getValueByKey("umc.balance.access.token");
        if (StringUtils.isEmpty(accessToken)) {
            log.error("会员中心请求令牌(umc.balance.access.token)未配置");
            throw new BusinessException("216035", "会员中心请求令牌(umc.balance.access.token)未配置");
        }
        // The token is placed in the request body and is not sent as a header.
        chargeBo.setAccessToken(accessToken);
        String reqDataJsonStr = JSONObject.toJSONString(chargeBo);
        // 日志中隐去请求令牌
        log.info("请求会员中心的参数为：" + reqDataJsonStr.replace(accessToken, "******"));

        String result = "";
        try {
            // Any exception from the post is replaced by a BusinessException with a fixed message.
            result = HttpUtil.post(url, reqDataJsonStr);
        } catch (Exception e) {
            throw new BusinessException("216035", "调用会员中心扣减接口异常");
        }
        log.info("会员中心返回的参数为：" + result);
        return result;
    }

    /**
     * 处理返回结果。
     */
    public void dealResult(PayProBaseRspBo retBo, String resultStr) {
        // The failure code is written first, so every early return below leaves "8888" with a
        // description taken from the response.
        retBo.setRespCode("8888");
        JSONObject jsonObject = JSONObject.parseObject(resultStr);
        String code = jsonObject.getString(UMC_CODE_STR);
        String message = jsonObject.getString(UMC_MSG_CODE);
        // For example, a body of {"code":"1","message":"no balance"} ends here with respCode
        // "8888" and respDesc "no balance".
        if (!UMC_SUCCESS_CODE.equals(code)) {
            log.error("调用会员中心接口失败：{}", message);
            retBo.setRespDesc(message);
            return;
        }
        JSONObject data = jsonObject.getJSONObject("data");
        // The call is accepted, but the operation itself failed, so payResultDesc becomes the
        // description.
        if (!"0000".equals(data.getString("payResult"))) {
            String errorStr = data.getString("payResultDesc");
            log.error("调用会员中心处理失败：" + errorStr);
            retBo.setRespDesc(errorStr);
            return;
        }
        // A missing logId counts as a failure, because dealRefund reads it as the refund
        // transaction id.
        if (StringUtils.isEmpty(data.get("logId"))) {
            log.error("调用会员中心接口返回流水号为空");
            retBo.setRespDesc("调用会员中心接口返回流水号为空");
            return;
        }
        // This point is reached only for a body like
        // {"code":"0","data":{"payResult":"0000","logId":42}}.
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
    }
}
