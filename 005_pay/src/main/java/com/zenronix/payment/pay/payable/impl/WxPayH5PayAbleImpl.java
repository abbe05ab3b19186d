/*
 * Starts a WeChat H5 (MWEB) payment by validating the request, building a scene-info JSON and
 * calling the unified-order busi service. dealPay runs validataArg first, and validataArg hands
 * the credential map to validataMap. Any failure, in validation or in the downstream call, ends
 * with code "212018" and a message. On success the result is built from the request's own fields,
 * overlaid with the URL and pay order id that the unified order returned.
 */
package com.zenronix.payment.pay.payable.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.busi.PayProWxUnifiedOrderBusiService;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayRspBo;
import com.zenronix.payment.pay.busi.bo.PayProWxUnifiedOrderBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProWxUnifiedOrderBusiRspBo;
import com.zenronix.payment.pay.constant.PayProConstants;
import com.zenronix.payment.pay.payable.api.PayAble;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 微信H5支付实现类
 */
@Service
public class WxPayH5PayAbleImpl extends AbstractWxPayAble  implements PayAble {

    private static final Logger LOG = LoggerFactory.getLogger(WxPayH5PayAbleImpl.class);

    /**
     * Trade type that the unified order request sends for H5 payments.
     */
    private static final String MWEB = "MWEB";

    /**
     * Sent as wap_url inside the scene info, whatever site the payer actually uses.
     */
    private static final String WAP_URL = "https://pay.qq.com";

    @Autowired
    private PayProWxUnifiedOrderBusiService payProWxUnifiedOrderBusiService;


    @Override
    public Long getPayMethod() {
        return PayProConstants.PayMethod.WX_H5.getPayMethod();
    }

    @Override
    public PayAbleDealPayRspBo dealPay(PayAbleDealPayReqBo reqBo) {
        PayAbleDealPayRspBo retBo = new PayAbleDealPayRspBo();
        String validataArgStr = validataArg(reqBo);
        // A non-empty string is the message of the first failed check, and it is appended to the
        // description.
        if (!StringUtils.isEmpty(validataArgStr)) {
            retBo.setRespCode("212018");
            retBo.setRespDesc("微信H5支付能力实现类入参校验失败：" + validataArgStr);
            return retBo;
        }

        // Builds the nested scene info
        // {"h5_info":{"type":"Wap","wap_url":WAP_URL,"wap_name":detailName}} and serialises it to
        // a string.
        JSONObject h5_info = new JSONObject();
        JSONObject jsonInfo = new JSONObject();
        h5_info.put("type", "Wap");
        h5_info.put("wap_url", WAP_URL);
        h5_info.put("wap_name", reqBo.getDetailName());
        jsonInfo.put("h5_info", h5_info);
        String SceneInfo = jsonInfo.toJSONString();


        PayProWxUnifiedOrderBusiReqBo payProWxUnifiedOrderBusiReqBo = new PayProWxUnifiedOrderBusiReqBo();
        payProWxUnifiedOrderBusiReqBo.setParaMap(reqBo.getParaMap());
        // The fee is passed on as the decimal text of the request value; validation has already
        // guaranteed it is non-null.
        payProWxUnifiedOrderBusiReqBo.setTotalFee(reqBo.getPayFee() + "");
        // 支付单ID
        payProWxUnifiedOrderBusiReqBo.setPayOrderId(reqBo.getPayOrderId());
        payProWxUnifiedOrderBusiReqBo.setSpbillCreateIp(reqBo.getCreateIpAddress());
        payProWxUnifiedOrderBusiReqBo.setTradeType(MWEB);
        payProWxUnifiedOrderBusiReqBo.setPayMethod(PayProConstants.PayMethod.WX_H5.getPayMethod() + "");
        payProWxUnifiedOrderBusiReqBo.setBody(reqBo.getDetailName());
        payProWxUnifiedOrderBusiReqBo.setSceneInfo(SceneInfo);
        PayProWxUnifiedOrderBusiRspBo unifiedRetData = payProWxUnifiedOrderBusiService
                .unifiedOrder(payProWxUnifiedOrderBusiReqBo);
        LOG.info("调用统一下单返回值为：" + unifiedRetData);

        // Only the exact code "0000" counts as success; any other code, or a null code, is
        // reported as a failure.
        if (!"0000".equals(unifiedRetData.getRespCode())) {
            retBo.setRespCode("212018");
            retBo.setRespDesc("调用微信统一下单busi服务失败：" + unifiedRetData.getRespDesc());
            return retBo;
        }
        // Copies every matching property from the request into the response before the fields set
        // below overwrite theirs.
        BeanUtils.copyProperties(reqBo, retBo);

        // The URL returned by the unified order goes into the QR-code field so the caller can
        // redirect the payer.
        retBo.setQrCodeUrl(unifiedRetData.getCodeUrl());

        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");

        // 支付单ID
        retBo.setPayOrderId(unifiedRetData.getPayOrderId());
        return retBo;
    }

    /**
     * 校验入参
     *
     * @param reqBo
     * @return
     */
    private String validataArg(PayAbleDealPayReqBo reqBo) {
        if (reqBo == null) {
            return "入参对象不能为空";
        }
        // For non-string values Spring's isEmpty only rejects null, so an empty map passes here
        // and then fails the key checks in validataMap.
        if (StringUtils.isEmpty(reqBo.getParaMap())) {
            return "入参对象属性paraMap不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayOrderId())) {
            return "入参对象属性parOrderId不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayFee())) {
            return "入参对象属性payFee不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getDetailName())) {
            return "入参对象属性detailName不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getCreateIpAddress())) {
            return "入参对象属性createIpAddress不能为空";
        }
        Map<String, String> paraMap = reqBo.getParaMap();
        String validataMapStr = validataMap(paraMap);
        if (!StringUtils.isEmpty(validataMapStr)) {
            return validataMapStr;
        }

        return null;
    }

    /**
     * 校验Map
     *
     * @param paraMap
     * @return
     */
    private String validataMap(Map<String, String> paraMap) {
        // Keys are looked up in lower case; for example a map holding "appid", "mchid" and
        // "signkey" with non-empty values passes.
        String appId = paraMap.get("appid");
        String mchId = paraMap.get("mchid");
        String signKey = paraMap.get("signkey");
        if (StringUtils.isEmpty(appId)) {
            return "入参对象属性paraMap中(appid)不能为空";
        }
        if (StringUtils.isEmpty(mchId)) {
            return "入参对象属性paraMap中(mchId)不能为空";
        }
        if (StringUtils.isEmpty(signKey)) {
            return "入参对象属性paraMap中(signKey)不能为空";
        }
        return null;
    }


}
