/*
 * Starts a WeChat QR-code payment and returns the code URL to show. dealWxQrCodePay validates the
 * request and builds a unified order request from the paramMap credentials, with trade type NATIVE
 * and pay method "11". It passes that request to WXUnifiedOrderService.dealUnifiedOrder. A
 * non-0000 result is copied back, a missing code URL becomes 8888, and success returns the URL
 * with payOrderId and effectiveSeconds. Every exception, including a validation failure, is caught
 * and reported as 8888 instead of being thrown.
 */
package com.zenronix.payment.pay.busi.impl;

import com.zenronix.payment.pay.busi.WXQrCodePayBusiService;
import com.zenronix.payment.pay.busi.WXUnifiedOrderService;
import com.zenronix.payment.pay.busi.bo.WXQrCodePayBusiReqBO;
import com.zenronix.payment.pay.busi.bo.WXQrCodePayBusiRspBO;
import com.zenronix.payment.pay.busi.bo.WXUnifiedOrderReqBO;
import com.zenronix.payment.pay.busi.bo.WXUnifiedOrderRspBO;
import com.zenronix.payment.pay.exception.BusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 微信扫码支付:微信扫码支付BusiServiceImpl
 */
@Service("wXQrCodePayBusiService")
public class WXQrCodePayBusiServiceImpl implements WXQrCodePayBusiService {

    private static final Logger log = LoggerFactory.getLogger(WXQrCodePayBusiServiceImpl.class);

    @Autowired
    private WXUnifiedOrderService wXUnifiedOrderService;

    @Override
    public WXQrCodePayBusiRspBO dealWxQrCodePay(WXQrCodePayBusiReqBO req) throws Exception {
        log.info("\u8fdb\u5165\u5fae\u4fe1\u626b\u7801\u652f\u4ed8\u670d\u52a1\uff1a" + req);
        // rsp is created before the try so that the catch block can fill it and it can still be
        // returned.
        WXQrCodePayBusiRspBO rsp = new WXQrCodePayBusiRspBO();
        try {
            //校验入参
			checkInputParas(req);
            String appid = (String) req.getParamMap().get("appid");
            String mchid = (String) req.getParamMap().get("mchid");
            String key = (String) req.getParamMap().get("signkey");//签名密钥
            // subMchId is not validated and may be null; it is passed on as is.
            String sub_mch_id = (String) req.getParamMap().get("subMchId");
            String trade_type = "NATIVE";
            WXUnifiedOrderReqBO unifiedOrderReq = new WXUnifiedOrderReqBO();
            unifiedOrderReq.setAppId(appid);
            unifiedOrderReq.setMchId(mchid);
            unifiedOrderReq.setSubMchId(sub_mch_id);//子商户号
            unifiedOrderReq.setKey(key);
            unifiedOrderReq.setTradeType(trade_type);
            // totalFee, orderId and merchantId are passed through unchanged; no amount conversion
            // happens here.
            unifiedOrderReq.setTotalFee(req.getTotalFee());
            unifiedOrderReq.setOrderId(req.getOrderId());
            unifiedOrderReq.setMerchantId(req.getMerchantId());
            unifiedOrderReq.setPayMethod("11");//扫码支付
            WXUnifiedOrderRspBO unifiedOrderRsp = wXUnifiedOrderService.dealUnifiedOrder(unifiedOrderReq);

            // A non-0000 result from the unified order is returned with its own code and name, so
            // the caller sees the downstream reason.
            if (!"0000".equals(unifiedOrderRsp.getRspCode())) {
				rsp.setRspCode(unifiedOrderRsp.getRspCode());
				rsp.setRspName(unifiedOrderRsp.getRspName());
                return rsp;
            }
            String code_url = unifiedOrderRsp.getCodeUrl();
            // A 0000 result without a code URL still counts as a failure, since there is no QR
            // code to return.
            if (StringUtils.isEmpty(code_url)) {
                rsp.setRspCode("8888");
                rsp.setRspName("\u5fae\u4fe1\u626b\u7801\u652f\u4ed8\u670d\u52a1\u6ca1\u6709\u53d6\u5230\u5fae\u4fe1\u8fd4\u56de\u7684code_url\u503c");
                return rsp;
            }
            rsp.setQrCode(code_url);
            rsp.setRspCode("0000");
            rsp.setRspName("\u6210\u529f");
            // payOrderId is taken from the unified order response, not from the request.
            rsp.setPayOrderId(unifiedOrderRsp.getPayOrderId());
            rsp.setEffectiveSeconds(unifiedOrderRsp.getEffectiveSeconds());
        } catch (Exception e) {
            // Catches every exception, including the BusinessException from checkInputParas, so
            // any error yields rspCode 8888 with the exception message appended to rspName.
            rsp.setRspCode("8888");
            rsp.setRspName("\u7edf\u4e00\u652f\u4ed8\u5f02\u5e38\uff1a" + e.getMessage());
        }
        return rsp;
    }

    /**
     * merchantId and totalFee are required here, while the state query treats merchantId as
     * optional. Only a null paramMap fails the map check; an empty map or a missing key is stopped
     * by the appid, mchid or signkey check.
     */
    private void checkInputParas(WXQrCodePayBusiReqBO req) {
        if (StringUtils.isEmpty(req.getOrderId())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "\u5fae\u4fe1\u626b\u7801\u652f\u4ed8\u5165\u53c2\u8ba2\u5355\u7f16\u53f7\u3010orderId\u3011\u4e0d\u80fd\u4e3a\u7a7a\uff01");
        }
		if (StringUtils.isEmpty(req.getMerchantId())) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "\u5fae\u4fe1\u626b\u7801\u652f\u4ed8\u5165\u53c2\u8ba2\u5355\u7f16\u53f7\u3010merchantId\u3011\u4e0d\u80fd\u4e3a\u7a7a\uff01");
		}
        if (StringUtils.isEmpty(req.getTotalFee())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "\u5fae\u4fe1\u626b\u7801\u652f\u4ed8\u5165\u53c2\u652f\u4ed8\u91d1\u989d\u3010totalFee\u3011\u4e0d\u80fd\u4e3a\u7a7a\uff01");
        }

        if (StringUtils.isEmpty(req.getParamMap())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "\u5fae\u4fe1\u626b\u7801\u652f\u4ed8\u5165\u53c2\u53c2\u6570MAP\u3010paramMap\u3011\u4e0d\u80fd\u4e3a\u7a7a\uff01");
        }
        if (StringUtils.isEmpty(req.getParamMap().get("appid"))) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "\u5fae\u4fe1\u626b\u7801\u652f\u4ed8\u5165\u53c2\u53c2\u6570MAP\u4e2d\u6ca1\u6709\u5e94\u7528id\u3010appid\u3011\uff01");
        }
        if (StringUtils.isEmpty(req.getParamMap().get("mchid"))) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "\u5fae\u4fe1\u626b\u7801\u652f\u4ed8\u5165\u53c2\u53c2\u6570MAP\u6ca1\u6709\u5546\u6237\u53f7\u3010mchid\u3011\uff01");
        }
        if (StringUtils.isEmpty(req.getParamMap().get("signkey"))) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "\u5fae\u4fe1\u626b\u7801\u652f\u4ed8\u5165\u53c2\u53c2\u6570MAP\u4e2d\u6ca1\u6709\u7b7e\u540d\u5bc6\u94a5\u3010sign_key\u3011\uff01");
        }
    }
}
