/*
 * Feign client that asks fsc-service to delete a store belonging to a merchant. It sends an
 * InfoStoreDeleteWebReqBo and receives a BaseRspInfoBO wrapped in PayCenterRspBo.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.web.bo.req.InfoStoreDeleteWebReqBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The group and version in TempServiceInfo repeat the first two segments of this path.
 */
@FeignClient(value = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConPInfoStoreDeleteStoreOfMerchantWebService")
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV",invokeTypes = ServiceInvokeType.SpringCloud)
public interface ConPInfoStoreDeleteStoreOfMerchantWebService {

    /**
     * Feign writes reqBo into the POST body and sends it to this client's path with
     * /deleteStoreOfMerchant appended.
     */
    @PostMapping(value = "deleteStoreOfMerchant")
    public PayCenterRspBo<BaseRspInfoBO> deleteStoreOfMerchant(@RequestBody InfoStoreDeleteWebReqBo reqBo);
}
