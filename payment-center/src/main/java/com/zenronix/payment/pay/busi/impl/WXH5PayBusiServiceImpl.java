/*
 * Starts a WeChat H5 (MWEB) payment by validating the caller's request, building a unified-order
 * request from its parameter map and handing it to WXUnifiedOrderService. dealWxH5Pay reads appid,
 * mchid, signkey and an optional subMchId from paramMap and adds fixed scene info describing a Wap
 * site. On success it returns the pay order id and the mweb_url the client opens to pay.
 * checkInputParas runs inside the same try block, so its BusinessException, like any other
 * exception, becomes an 8888 response instead of reaching the caller.
 */
package com.zenronix.payment.pay.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.busi.WXH5PayBusiService;
import com.zenronix.payment.pay.busi.WXUnifiedOrderService;
import com.zenronix.payment.pay.busi.bo.WXH5PayBusiReqBO;
import com.zenronix.payment.pay.busi.bo.WXH5PayBusiRspBO;
import com.zenronix.payment.pay.busi.bo.WXUnifiedOrderReqBO;
import com.zenronix.payment.pay.busi.bo.WXUnifiedOrderRspBO;
import com.zenronix.payment.pay.exception.BusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service("wXH5PayBusiService")
public class WXH5PayBusiServiceImpl implements WXH5PayBusiService{

    private static final Logger log = LoggerFactory.getLogger(WXH5PayBusiServiceImpl.class);
    @Autowired
    private WXUnifiedOrderService wXUnifiedOrderService;

    @Override
    public WXH5PayBusiRspBO dealWxH5Pay(WXH5PayBusiReqBO req) throws Exception {
        /********************** 第一步：入参校验  **************************************/
        log.info("进入微信H5支付服务" + req);
        WXH5PayBusiRspBO rsp = new WXH5PayBusiRspBO();
        try {
            checkInputParas(req);
            /********************** 第二步：取得微信参数，并调用统一下单接口  **************************************/
            String appid = (String) req.getParamMap().get("appid");
            String mchid = (String) req.getParamMap().get("mchid");
            String key = (String) req.getParamMap().get("signkey");
            String subMchId = (String) req.getParamMap().get("subMchId");
            String trade_type = "MWEB";
            // These two objects serialize into scene_info as
            // {"h5_info":{"type":"Wap","wap_url":...,"wap_name":...}}, the same for every order.
            JSONObject h5_info = new JSONObject();
            JSONObject jsonInfo = new JSONObject();
            h5_info.put("type", "Wap");
            h5_info.put("wap_url", "https://pay.qq.com");
            h5_info.put("wap_name", "支付中心");
            jsonInfo.put("h5_info", h5_info);
            String scene_info = jsonInfo.toJSONString();
            // 组装统一下单请求
            WXUnifiedOrderReqBO unifiedOrderReq = new WXUnifiedOrderReqBO();
            unifiedOrderReq.setAppId(appid);
            unifiedOrderReq.setMchId(mchid);
            unifiedOrderReq.setSubMchId(subMchId);
            unifiedOrderReq.setKey(key);
            unifiedOrderReq.setTradeType(trade_type);
            unifiedOrderReq.setTotalFee(req.getTotalFee());
            unifiedOrderReq.setSceneInfo(scene_info);
            unifiedOrderReq.setOrderId(req.getOrderId());
            unifiedOrderReq.setMerchantId(req.getMerchantId());
            unifiedOrderReq.setPayMethod("13");//告知微信统一下单的方式为微信h5
            //调用统一下单服务
            WXUnifiedOrderRspBO unifiedOrderRsp = wXUnifiedOrderService.dealUnifiedOrder(unifiedOrderReq);
            // Any code other than 0000 is passed through with its name unchanged, so callers see
            // the unified-order service's own failure code rather than 8888.
            if (!"0000".equals(unifiedOrderRsp.getRspCode())) {
                rsp.setRspCode(unifiedOrderRsp.getRspCode());
                rsp.setRspName(unifiedOrderRsp.getRspName());
                return rsp;
            }
            //获取到返回成功
            String mweb_url = unifiedOrderRsp.getMwebUrl();
            // A 0000 reply without mweb_url is still treated as a failure, because the client has
            // no page to open without it.
            if (StringUtils.isEmpty(mweb_url)) {
                rsp.setRspCode("8888");
                rsp.setRspName("微信H5支付服务没有取到微信返回的mweb_url值");
                return rsp;
            }
            // 组织返回内容返回
            rsp.setPayOrderId(unifiedOrderRsp.getPayOrderId());
            rsp.setMwebUrl(mweb_url);
            rsp.setRspCode("0000");
            rsp.setRspName("成功");
        } catch (Exception e) {
            rsp.setRspCode("8888");
            rsp.setRspName("微信H5支付异常：" + e.getMessage());
        }
        return rsp;
    }

    /**
     * Checks run in order and the first failure throws. Spring's StringUtils.isEmpty(Object) is
     * true only for null or the empty string. An empty paramMap therefore passes the map check,
     * then fails on appid because get returns null. Any totalFee other than null or "" passes, so
     * no amount range is enforced here.
     */
    private void checkInputParas(WXH5PayBusiReqBO req) {
        if (req == null) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "微信H5支付入参不能为空！");
        }
        if (StringUtils.isEmpty(req.getOrderId())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "微信H5支付入参订单编号【orderId】不能为空！");
        }
        if (StringUtils.isEmpty(req.getMerchantId())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "微信H5支付入参订单编号【merchantId】不能为空！");
        }
        if (StringUtils.isEmpty(req.getTotalFee())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "微信H5支付入参支付金额【totalFee】不能为空！");
        }
        if (StringUtils.isEmpty(req.getParamMap())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "微信H5支付入参参数MAP【paramMap】不能为空！");
        }
        if (StringUtils.isEmpty(req.getParamMap().get("appid"))) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "微信H5支付入参参数MAP中没有应用id【appid】！");
        }
        if (StringUtils.isEmpty(req.getParamMap().get("mchid"))) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "微信H5支付入参参数MAP没有商户号【mchid】！");
        }
        if (StringUtils.isEmpty(req.getParamMap().get("signkey"))) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "微信H5支付入参参数MAP中没有签名密钥【sign_key】！");
        }
    }


}
