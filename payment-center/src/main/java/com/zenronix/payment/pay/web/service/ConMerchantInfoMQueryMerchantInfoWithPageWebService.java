/*
 * Declares an OpenFeign client for a paged query of merchant information. Callers send a
 * QueryMerchantWebReqBo, Feign POSTs it as JSON to fsc-service, and the matching MerchantInfoBoStr
 * rows return inside an RspPage carried by PayPageRspBo.
 */
package com.zenronix.payment.pay.web.service;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.bo.PayPageRspBo;
import com.zenronix.payment.pay.web.bo.MerchantInfoBoStr;
import com.zenronix.payment.pay.web.bo.req.QueryMerchantWebReqBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The resolved URL is this path plus "queryMerchantInfoWithPage". Because the path is a literal
 * copy of the qualified interface name, any rename must be mirrored here and on the serving side.
 */
@TempServiceInfo(group = "PAYMENT_GROUP_DEV", version = "2.0.0", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service",
		path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConMerchantInfoMQueryMerchantInfoWithPageWebService")
public interface ConMerchantInfoMQueryMerchantInfoWithPageWebService {
    /**
     * 查询商户信息
     * @param queryMerchantWebReqBo
     * @return
     */
    @PostMapping(value = "queryMerchantInfoWithPage")
    PayPageRspBo<RspPage<MerchantInfoBoStr>> queryMerchantInfoWithPage(@RequestBody QueryMerchantWebReqBo queryMerchantWebReqBo);
}
