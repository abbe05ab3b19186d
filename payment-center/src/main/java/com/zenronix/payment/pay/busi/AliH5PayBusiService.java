/*
 * Exposes dealAliH5Pay as an OpenFeign client of fsc-service. A call posts the AliH5PayBusiReqBO
 * as the body and reads the reply into AliH5PayBusiRspBO.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.AliH5PayBusiReqBO;
import com.zenronix.payment.pay.busi.bo.AliH5PayBusiRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 阿里H5支付
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/" + "com.zenronix.payment.pay.busi.AliH5PayBusiService")
public interface AliH5PayBusiService {

    /**
     * The method declares the checked type Exception, so every caller must catch it or declare it.
     * The endpoint is the FeignClient path followed by dealAliH5Pay.
     */
    @PostMapping("dealAliH5Pay")
    AliH5PayBusiRspBO dealAliH5Pay(@RequestBody AliH5PayBusiReqBO aliH5PayBusiReqBO) throws Exception;

}
