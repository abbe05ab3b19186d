/*
 * Declares an OpenFeign client for a fuzzy search of main merchants by code and name. Callers pass
 * a QueryMerchantIdAndNameReqBo, Feign POSTs it as JSON to fsc-service, and the matches come back
 * in a QueryMerchantIdAndNameRspBo wrapped in PayCenterRspBo.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.web.bo.req.QueryMerchantIdAndNameReqBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryMerchantIdAndNameRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The full request path is this Feign path plus "queryMainMerchantInfoWithPage". It embeds the
 * interface's qualified name as a fixed string, which keeps this client's URL apart from the other
 * fsc-service clients in the package.
 */
@TempServiceInfo(group = "PAYMENT_GROUP_DEV", version = "2.0.0", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service",
		path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConMerchantInfoMQueryMainMerchantInfoWithPageWebService")
public interface ConMerchantInfoMQueryMainMerchantInfoWithPageWebService {
    /**
     * 商户编码和名称模糊查询
     * @param queryMerchantIdAndNameReqBo
     * @return
     */
    @PostMapping(value = "queryMainMerchantInfoWithPage")
    PayCenterRspBo<QueryMerchantIdAndNameRspBo> queryMainMerchantInfoWithPage(@RequestBody QueryMerchantIdAndNameReqBo queryMerchantIdAndNameReqBo);
}
