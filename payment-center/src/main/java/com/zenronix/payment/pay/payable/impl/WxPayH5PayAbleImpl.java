/*
 * Starts a WeChat H5 (MWEB) payment by delegating to the unified-order service rather than calling
 * WeChat directly. dealPay validates the request and builds a scene_info JSON string describing a
 * Wap site named after detailName. It then fills a PayProWxUnifiedOrderBusiReqBo with trade type
 * MWEB and the WX_H5 pay method and calls unifiedOrder. A reply other than M0000 is returned as
 * M212018 with the service's description. Otherwise the response carries the MWEB URL and the
 * payOrderId from the unified-order reply.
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
 * Title: 微信H5支付业务逻辑实现类<br>
 *
 */
@Service
public class WxPayH5PayAbleImpl extends AbstractWxPayAble implements PayAble {

    private static final Logger LOG = LoggerFactory.getLogger(WxPayH5PayAbleImpl.class);

    /**
     * Trade type sent to the unified-order service for H5 payments.
     */
    private static final String MWEB = "MWEB";

    // H5场景信息中的WAP网站地址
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
        // 1入参校验
        String validataArgStr = validataArg(reqBo);
        // Validation failures are returned with M212018, not thrown.
        if (!StringUtils.isEmpty(validataArgStr)) {
            retBo.setRespCode(PayProConstants.MessageId.M212018);
            retBo.setRespDesc("微信H5支付能力实现类入参校验失败：" + validataArgStr);
            return retBo;
        }

        // 2需要传入的参数Scene_info
        JSONObject h5_info = new JSONObject();
        JSONObject jsonInfo = new JSONObject();
        h5_info.put("type", "Wap");
        h5_info.put("wap_url", WAP_URL);
        h5_info.put("wap_name", reqBo.getDetailName());
        jsonInfo.put("h5_info", h5_info);
        String SceneInfo = jsonInfo.toJSONString();

        // 3封装统一下单入参
        PayProWxUnifiedOrderBusiReqBo payProWxUnifiedOrderBusiReqBo = new PayProWxUnifiedOrderBusiReqBo();
        payProWxUnifiedOrderBusiReqBo.setParaMap(reqBo.getParaMap());
        // payFee is sent in its string form; validation rejects a null fee, so this is never the
        // string "null".
        payProWxUnifiedOrderBusiReqBo.setTotalFee(reqBo.getPayFee() + "");
        payProWxUnifiedOrderBusiReqBo.setPayOrderId(reqBo.getPayOrderId());
        payProWxUnifiedOrderBusiReqBo.setSpbillCreateIp(reqBo.getCreateIpAddress());
        payProWxUnifiedOrderBusiReqBo.setTradeType(MWEB);
        // The pay method is passed as the decimal string of the WX_H5 code.
        payProWxUnifiedOrderBusiReqBo.setPayMethod(PayProConstants.PayMethod.WX_H5.getPayMethod() + "");
        payProWxUnifiedOrderBusiReqBo.setBody(reqBo.getDetailName());
        payProWxUnifiedOrderBusiReqBo.setSceneInfo(SceneInfo);

        // 4调用微信统一下单服务
        PayProWxUnifiedOrderBusiRspBo unifiedRetData = payProWxUnifiedOrderBusiService
                .unifiedOrder(payProWxUnifiedOrderBusiReqBo);
        LOG.info("调用统一下单返回值为：" + unifiedRetData);
        // Only M0000 counts as success; on any other code M212018 is returned and nothing from
        // reqBo is copied.
        if (!PayProConstants.MessageId.M0000.equals(unifiedRetData.getRespCode())) {
            retBo.setRespCode(PayProConstants.MessageId.M212018);
            retBo.setRespDesc("调用微信统一下单busi服务失败：" + unifiedRetData.getRespDesc());
            return retBo;
        }
        // The copy runs first, so the explicit setters below win for any property it also fills.
        BeanUtils.copyProperties(reqBo, retBo);
        retBo.setWebUrl(unifiedRetData.getMwebUrl());
        retBo.setRespCode(PayProConstants.MessageId.M0000);
        retBo.setRespDesc("成功");
        // 5出参补充payOrderId
        retBo.setPayOrderId(unifiedRetData.getPayOrderId());
        return retBo;
    }

    /**
     * 参数校验
     *
     * @param reqBo
     * @return
     */
    private String validataArg(PayAbleDealPayReqBo reqBo) {
        // paraMap is checked first here and authCode is not required. The first failure's message
        // is returned, and null means every check passed.
        if (reqBo == null)
            return "入参对象不能为空";
        // isEmpty(Object) only catches null or "", so an empty map gets through and validataMap
        // reports the missing appid.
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
     * paraMap属性校验
     *
     * @param paraMap
     * @return
     */
    private String validataMap(Map<String, String> paraMap) {
        String appId = paraMap.get("appid");
        String mchId = paraMap.get("mchid");
        String signKey = paraMap.get("signkey");
        // appid, mchid and signkey must each be non-empty; the first missing one decides the
        // message.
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
