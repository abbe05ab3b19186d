/*
 * Records that a unified payment QR code has been scanned. The pay method is stored in the cache
 * under a key built from the order id, with an expiry. The polling service reads the same
 * "PAY_PRO_ONECODE_" + orderId key to report scan state. The request is validated first, and
 * validation also makes sure extTime is safe to multiply. After writing, the entry is read back to
 * decide between "0000" and "8888".
 */
package com.zenronix.payment.pay.busi.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.cache.CacheClient;
import com.zenronix.payment.pay.busi.UniQrCodeCreateScanStateBusiService;
import com.zenronix.payment.pay.busi.bo.UniQrCodeCreateScanStateBusiReqBo;
import com.zenronix.payment.pay.busi.bo.UniQrCodeCreateScanStateBusiRspBo;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.busi.UniQrCodeCreateScanStateBusiService")
public class UniQrCodeCreateScanStateBusiServiceImpl implements UniQrCodeCreateScanStateBusiService {

    @Autowired
    private CacheClient cacheClient;

    private static final String SERVICE_NAME = "一码付二维码扫码状态服务 ";

    /**
     * Default expiry in minutes, used when extTime is not supplied.
     */
    private static int EXPIRE_TIME = 1;
    private static final Logger LOG = LoggerFactory.getLogger(UniQrCodeCreateScanStateBusiServiceImpl.class);

    @PostMapping("createScanState")
    @Override
    public UniQrCodeCreateScanStateBusiRspBo createScanState(@RequestBody UniQrCodeCreateScanStateBusiReqBo reqBo) {
        if (LOG.isDebugEnabled()) {
            LOG.debug(SERVICE_NAME + "添加扫码记录->入参" + JSON.toJSONString(reqBo));
        }
        UniQrCodeCreateScanStateBusiRspBo rspBo = new UniQrCodeCreateScanStateBusiRspBo();
        // A null result means the request passed; any non-empty text is the first problem found.
        String validateArgStr = validateArg(reqBo);
        if (!StringUtils.isEmpty(validateArgStr)) {
            rspBo.setRespCode("8888");
            rspBo.setRespDesc(SERVICE_NAME + "添加扫码记录入参校验失败 ->" + validateArgStr);
            return rspBo;
        }
        // 过期时间（分钟）按请求计算，未传入时使用默认值
        int expireTime = StringUtils.isEmpty(reqBo.getExtTime()) ? EXPIRE_TIME : Integer.parseInt(reqBo.getExtTime());
        // The prefix must stay identical to the polling service's YMF constant, or polling will
        // never find the entry.
        String key = "PAY_PRO_ONECODE_" + reqBo.getOrderId();
        String value = reqBo.getPayMethod();
        cacheClient.set(key, value, 60 * expireTime);
        // Success is judged by reading the key back, not by anything set returns.
        if(cacheClient.get(key) != null){
            rspBo.setRespCode("0000");
            rspBo.setRespDesc("成功");
        }else{
            rspBo.setRespCode("8888");
            rspBo.setRespDesc("添加扫码记录失败");
        }
        return rspBo;
    }

    /**
     * Checks in order: request present, orderId non-empty, payMethod non-empty, then extTime when
     * supplied. Returns the message for the first check that fails.
     */
    private String validateArg(UniQrCodeCreateScanStateBusiReqBo reqBo){
        if(reqBo == null){
            return "入参不能为空";
        }
        if(StringUtils.isEmpty(reqBo.getOrderId())){
            return "orderId不能为空";
        }
        if(StringUtils.isEmpty(reqBo.getPayMethod())){
            return "payMethod不能为空";
        }
        if(!StringUtils.isEmpty(reqBo.getExtTime())){
            LOG.error("添加扫码记录传入的过期时间为空，将使用默认过期时间 一分钟");
            // A non-numeric extTime returns a message.
            int extTime;
            try {
                extTime = Integer.parseInt(reqBo.getExtTime());
            } catch (NumberFormatException e) {
                return "extTime格式不正确";
            }
            // The upper bound Integer.MAX_VALUE / 60 (35791394) keeps 60 * extTime within int
            // range. Zero and negative values are refused.
            if (extTime <= 0 || extTime > Integer.MAX_VALUE / 60) {
                return "extTime超出有效范围";
            }
        }
        return null;
    }
}
