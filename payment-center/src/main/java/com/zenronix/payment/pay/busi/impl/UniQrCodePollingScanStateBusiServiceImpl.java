/*
 * Reports whether a unified payment QR code has been scanned by checking the cache for
 * "PAY_PRO_ONECODE_" + orderId. The create-scan-state service writes that key with the pay method
 * as its value. A present entry yields scanState "00" with the pay method name. An absent one
 * yields "01". Both results carry code "0000", and only a failed validation gives "8888".
 */
package com.zenronix.payment.pay.busi.impl;

import com.ohaotian.plugin.cache.CacheClient;
import com.zenronix.payment.pay.busi.UniQrCodePollingScanStateBusiService;
import com.zenronix.payment.pay.busi.bo.UniQrCodePollingScanStateBusiReqBo;
import com.zenronix.payment.pay.busi.bo.UniQrCodePollingScanStateBusiRspBo;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.busi.UniQrCodePollingScanStateBusiService")
public class UniQrCodePollingScanStateBusiServiceImpl implements UniQrCodePollingScanStateBusiService {

    @Autowired
    private CacheClient cacheClient;

    private static final String SERVICE_NAME = "一码付二维码扫码状态服务 ";

    /**
     * Must match the prefix used when the scan record is written.
     */
    private static final String YMF = "PAY_PRO_ONECODE_";

    private static final Logger LOG = LoggerFactory.getLogger(UniQrCodePollingScanStateBusiServiceImpl.class);

    @PostMapping("pollingScanState")
    public UniQrCodePollingScanStateBusiRspBo pollingScanState(@RequestBody UniQrCodePollingScanStateBusiReqBo reqBo) {
        if (LOG.isDebugEnabled()) {
        }
        UniQrCodePollingScanStateBusiRspBo rspBo = new UniQrCodePollingScanStateBusiRspBo();
        String validateArgStr = validateArg(reqBo);
        if (!StringUtils.isEmpty(validateArgStr)) {
            rspBo.setRespCode("8888");
            rspBo.setRespDesc(SERVICE_NAME + "轮询扫码入参校验失败 ->" + validateArgStr);
            return rspBo;
        }
        String key = YMF + reqBo.getOrderId();
        // The cached entry disappears when its expiry passes. After that, an absent value looks
        // the same as a code that was never scanned.
        Object value = cacheClient.get(key);
        // Both respCode/respDesc and rspCode/rspName are filled with the same values in each
        // branch.
        if(value != null){
            rspBo.setRespCode("0000");
            rspBo.setRespDesc("用户已扫码");
            rspBo.setRspCode("0000");
            rspBo.setRspName("用户已扫码");
            rspBo.setScanState("00");
            // The cached value is the payMethod stored at scan time, returned here as its text
            // form.
            rspBo.setPayMethodName(value.toString());
        }else{
            rspBo.setRespCode("0000");
            rspBo.setRespDesc("等待用户扫码");
            rspBo.setRspCode("0000");
            rspBo.setRspName("等待用户扫码");
            // Waiting is not an error: the code stays "0000" and only scanState tells the caller
            // to keep polling.
            rspBo.setScanState("01");
        }
        return rspBo;
    }

    /**
     * Returns null when the request and its orderId are present, otherwise the reason text.
     */
    private String validateArg(UniQrCodePollingScanStateBusiReqBo reqBo){
        if(reqBo == null){
            return "入参不能为空";
        }
        if(StringUtils.isEmpty(reqBo.getOrderId())){
            return "orderId不能为空";
        }
        return null;
    }
}
