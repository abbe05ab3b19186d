/*
 * Records the payment method tied to a one-code-pay QR scan as a cache entry keyed by order id,
 * expiring after a given number of minutes. createScanState checks the request with validateArg,
 * writes the entry, then reads it back to choose the response code.
 */
package com.zenronix.payment.pay.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.cache.CacheClient;
import com.zenronix.payment.pay.busi.UniQrCodeCreateScanStateBusiService;
import com.zenronix.payment.pay.busi.bo.UniQrCodeCreateScanStateBusiReqBo;
import com.zenronix.payment.pay.busi.bo.UniQrCodeCreateScanStateBusiRspBo;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 一码付二维码扫码状态服务
 */
@HSFProvider(serviceVersion = "2.0.0", serviceGroup = "PAYMENT_GROUP_DEV", serviceInterface = UniQrCodeCreateScanStateBusiService.class)
public class UniQrCodeCreateScanStateBusiServiceImpl implements UniQrCodeCreateScanStateBusiService {

    @Autowired
    private CacheClient cacheClient;

    private static final String SERVICE_NAME = "一码付二维码扫码状态服务 ";

    /**
     * Default lifetime in minutes, used when extTime is empty and converted to seconds on write.
     */
    private static int EXPIRE_TIME = 1;

    private static final Logger LOG  = LoggerFactory.getLogger(UniQrCodeCreateScanStateBusiServiceImpl.class);

    @Override
    public UniQrCodeCreateScanStateBusiRspBo createScanState(UniQrCodeCreateScanStateBusiReqBo reqBo){
        if(LOG.isDebugEnabled()){
            LOG.debug(SERVICE_NAME + "添加扫码记录->入参" + JSON.toJSONString(reqBo));
        }
        UniQrCodeCreateScanStateBusiRspBo rspBo = new UniQrCodeCreateScanStateBusiRspBo();

        //校验入参
        String validateArgStr = validateArg(reqBo);
        if(!StringUtils.isEmpty(validateArgStr)){
            rspBo.setRespCode("8888");
            rspBo.setRespDesc(SERVICE_NAME + "添加扫码记录入参校验失败 ->" + validateArgStr);
            return rspBo;
        }
        // One entry per order id, so a repeat call for the same order overwrites the earlier
        // method and expiry.
        String key = "PAY_PRO_ONECODE_" + reqBo.getOrderId();
        String value = reqBo.getPayMethod();
        // validateArg has already parsed and range-checked extTime, so this parse cannot throw;
        // for example "5" gives 300 seconds.
        int expireTime = StringUtils.isEmpty(reqBo.getExtTime()) ? EXPIRE_TIME : Integer.parseInt(reqBo.getExtTime());
        cacheClient.set(key,value,expireTime * 60);
        // Reading the entry back makes a failed write return 8888 instead of success.
        if(cacheClient.get(key)!= null){
            rspBo.setRespCode("0000");
            rspBo.setRespDesc("成功");
        }else{
            rspBo.setRespCode("8888");
            rspBo.setRespDesc("添加扫码记录失败");
        }
        return rspBo;
    }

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
        // An empty extTime is only logged, not rejected.
        if(StringUtils.isEmpty(reqBo.getExtTime())){
            LOG.error("添加扫码记录传入的过期时间为空，将使用默认过期时间 一分钟");
        }else{
            int extTime;
            try{
                extTime = Integer.parseInt(reqBo.getExtTime());
            }catch(NumberFormatException e){
                return "extTime格式不正确";
            }
            // The upper bound keeps extTime * 60 within int range: Integer.MAX_VALUE / 60 is
            // 35791394, and any larger value would overflow.
            if(extTime <= 0 || extTime > Integer.MAX_VALUE / 60){
                return "extTime超出范围";
            }
        }
        // null means the request is valid; any non-empty result becomes the failure description.
        return null;
    }
}
