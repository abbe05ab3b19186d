/*
 * Feign client for merchant maintenance on fsc-service. Enabling and disabling return a
 * BaseRspInfoBO, while updating a main or sub merchant returns the merchant as MerchantInfoBoStr.
 * All four calls reuse UpdateMechartBaseInfoWebReqBo as the POST body.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.web.bo.MerchantInfoBoStr;
import com.zenronix.payment.pay.web.bo.req.UpdateMechartBaseInfoWebReqBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The literal path must be edited by hand if the interface is renamed or moved.
 */
@FeignClient(
        name = "fsc-service",
        path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.UpdateInfoMechartWebService"
)
@TempServiceInfo(
        group = "PAYMENT_GROUP_DEV",
        version = "2.0.0",
        invokeTypes = {ServiceInvokeType.SpringCloud}
)
public interface UpdateInfoMechartWebService {

    // Enable and disable have identical signatures, so only the mapping string tells them apart.
    // Swapping the strings would swap the remote operation without any compile error.
    @PostMapping("enableMerchant")
    public BaseRspInfoBO enableMerchant(@RequestBody UpdateMechartBaseInfoWebReqBo updateMechartBaseInfoWebReqBo);


    @PostMapping("disableMerchant")
    public BaseRspInfoBO disableMerchant(@RequestBody UpdateMechartBaseInfoWebReqBo updateMechartBaseInfoWebReqBo);


    // Main and sub merchant updates share request and response types, so again only the mapping
    // selects the server operation.
    @PostMapping("updateMainMerchant")
    public MerchantInfoBoStr updateMainMerchant(@RequestBody UpdateMechartBaseInfoWebReqBo updateMechartBaseInfoWebReqBo);

    /**
     * 修改子商户
     *
     * @param updateMechartBaseInfoWebReqBo
     * @return
     */
    @PostMapping("updateSubMerchant")
    public MerchantInfoBoStr updateSubMerchant(@RequestBody UpdateMechartBaseInfoWebReqBo updateMechartBaseInfoWebReqBo);

}
