/*
 * Exposes addInfoMerchant as an OpenFeign client of fsc-service. A call becomes an HTTP POST that
 * sends the request object as the body and reads the reply into AddInfoMerchantRspBo.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.AddInfoMerchantReqBo;
import com.zenronix.payment.pay.busi.bo.AddInfoMerchantRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/" + "com.zenronix.payment.pay.busi.AddInfoMerchantBusiService")
public interface AddInfoMerchantBusiService {

    // The URL is the literal path from the FeignClient annotation followed by addInfoMerchant.
    // Editing either string changes the endpoint the client calls.
    @PostMapping("addInfoMerchant")
    AddInfoMerchantRspBo addInfoMerchant(@RequestBody AddInfoMerchantReqBo addInfoMerchantReqBo);
}
