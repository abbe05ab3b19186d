/*
 * Feign client for a paged lookup of a merchant's stores on fsc-service. The filters in
 * InfoStoreQueryWebReqBo are posted, and a page of InfoStoreBoStr records comes back inside
 * PayPageRspBo instead of PayCenterRspBo.
 */
package com.zenronix.payment.pay.web.service;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.bo.PayPageRspBo;
import com.zenronix.payment.pay.web.bo.InfoStoreBoStr;
import com.zenronix.payment.pay.web.bo.req.InfoStoreQueryWebReqBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The group and version in TempServiceInfo match the PAYMENT_GROUP_DEV/2.0.0 prefix of this path.
 */
@FeignClient(value = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConPInfoStoreQueryStoreOfMerchantWithPageWebService")
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV",invokeTypes = ServiceInvokeType.SpringCloud)
public interface ConPInfoStoreQueryStoreOfMerchantWithPageWebService {

    /**
     * The result nests RspPage inside PayPageRspBo, so callers unwrap two levels to reach the
     * store entries.
     */
    @PostMapping(value = "queryStoreOfMerchantWithPage")
    public PayPageRspBo<RspPage<InfoStoreBoStr>> queryStoreOfMerchantWithPage(@RequestBody InfoStoreQueryWebReqBo reqBo);
}
