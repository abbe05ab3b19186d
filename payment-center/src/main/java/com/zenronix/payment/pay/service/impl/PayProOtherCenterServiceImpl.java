/*
 * Relays requests to two other services over HTTP. Each handler serialises the incoming request
 * object to JSON, posts it to a URL taken from configuration, and parses the reply with fastjson.
 * transUms converts the reply's rows array into data objects. tranFsc only reads respCode and
 * respDesc and passes a failure code through. Both handlers fill respCode/respDesc and
 * rspCode/rspName with the same values.
 */
package com.zenronix.payment.pay.service.impl;

import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.PayProOtherCenterReqBo;
import com.zenronix.payment.pay.web.bo.rsp.PayProOtherCenterRspBo;
import com.zenronix.payment.pay.web.bo.rsp.PayProUmcDataBo;
import com.zenronix.payment.pay.web.service.PayProOtherCenterService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Service("payProOtherCenterService")
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.PayProOtherCenterService")
public class PayProOtherCenterServiceImpl implements PayProOtherCenterService {

    private static final Logger log = LoggerFactory.getLogger(PayProOtherCenterServiceImpl.class);

    /**
     * Both URLs come from configuration and fall back to the default written in the annotation
     * when the property is unset.
     */
    @Value("${cnnc.umc.url:http://baidu.com}")
    private String umcUrl;

    @Value("${cnnc.fsc.url:http://baidu.com}")
    private String fscUrl;

    @PostMapping(value = "transUms")
    public PayCenterRspBo<PayProOtherCenterRspBo> transUms(@RequestBody PayProOtherCenterReqBo reqBo) {
        if (log.isDebugEnabled()) {
            log.debug("入参：{}", JSON.toJSONString(reqBo));
        }
        String reqJson = JSON.toJSONString(reqBo);
        // The post runs outside the try, so network failures from HttpUtil.post reach the caller
        // unchanged.
        String result = HttpUtil.post(umcUrl, reqJson);
        log.info("得到的出参：{}", result);
        JSONObject resultJson = JSONObject.parseObject(result);

        PayProOtherCenterRspBo data = new PayProOtherCenterRspBo();
        try {
            // Any exception while reading or converting rows is rethrown as a BusinessException
            // with code 8888.
            String rows = resultJson.getString("rows");
            List<PayProUmcDataBo> dataBos = JSON.parseArray(rows, PayProUmcDataBo.class);
            data.setDataBos(dataBos);
        } catch (Exception e) {
            log.error("获取数据列表失败异常: {}", e.getMessage());
            throw new BusinessException("8888", "获取数据列表失败异常: {}" + e.getMessage());
        }

        PayCenterRspBo<PayProOtherCenterRspBo> retBo = new PayCenterRspBo<>();
        // Both field pairs get the same code and text, so callers reading either pair see the
        // outcome.
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        retBo.setRspCode("0000");
        retBo.setRspName("成功");
        retBo.setData(data);
        if (log.isDebugEnabled()) {
            log.debug("出参：{}", JSON.toJSONString(retBo));
        }

        return retBo;
    }

    @PostMapping(value = "tranFsc")
    public PayCenterRspBo<PayProOtherCenterRspBo> tranFsc(@RequestBody PayProOtherCenterReqBo reqBo) {
        if (log.isDebugEnabled()) {
            log.debug("入参：{}", JSON.toJSONString(reqBo));
        }
        String reqJson = JSON.toJSONString(reqBo);
        String result = HttpUtil.post(fscUrl, reqJson);
        log.info("得到的出参：{}", result);
        JSONObject resultJson = JSONObject.parseObject(result);
        String respCode;
        String respDesc;
        try {
            // A key missing from the reply gives null from getString, which the check below treats
            // as a failure and copies through.
            respCode = resultJson.getString("respCode");
            respDesc = resultJson.getString("respDesc");
        } catch (Exception e) {
            log.error("调用结算异常: {}", e.getMessage());
            throw new BusinessException("8888", "调用结算异常: {}" + e.getMessage());
        }

        PayCenterRspBo<PayProOtherCenterRspBo> retBo = new PayCenterRspBo<>();
        // Any code other than 0000 is returned as given, with its description and no data. For
        // example, 1001 and its text come back unchanged.
        if (!"0000".equals(respCode)) {
            retBo.setRespCode(respCode);
            retBo.setRespDesc(respDesc);
            retBo.setRspCode(respCode);
            retBo.setRspName(respDesc);
            return retBo;
        }

        // On success the downstream description is replaced by the fixed success text, and data
        // stays unset.
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        retBo.setRspCode("0000");
        retBo.setRspName("成功");
        if (log.isDebugEnabled()) {
            log.debug("出参：{}", JSON.toJSONString(retBo));
        }
        return retBo;
    }

}
