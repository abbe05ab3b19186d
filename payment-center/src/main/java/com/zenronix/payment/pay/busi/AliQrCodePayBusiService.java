/*
 * Exposes dealAliQrCodePay as an OpenFeign client of fsc-service. A call posts AliQrCodePayReqBO
 * as the body and returns the decoded AlipayQrCodeRspBo.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.AliQrCodePayReqBO;
import com.zenronix.payment.pay.busi.bo.AlipayQrCodeRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/" + "com.zenronix.payment.pay.busi.AliQrCodePayBusiService")
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
public interface AliQrCodePayBusiService {
    /**
     * The POST goes to the FeignClient path followed by dealAliQrCodePay. The request and response
     * types follow different naming patterns, so they need to be checked separately when changing
     * either.
     */
    @PostMapping("dealAliQrCodePay")
    AlipayQrCodeRspBo dealAliQrCodePay(@RequestBody AliQrCodePayReqBO aliQrCodePayReqBO);
}
