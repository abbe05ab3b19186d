/*
 * Declares an OpenFeign client for looking up how a merchant's business system sends requests. A
 * QueryAllInfoBusiSystemReqBo is POSTed as JSON to fsc-service, and the answer returns as a
 * QueryAllInfoBusiSystemRspBo inside the usual PayCenterRspBo wrapper.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.web.bo.req.QueryAllInfoBusiSystemReqBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryAllInfoBusiSystemRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The call lands on this path followed by "queryMerchantBusiSystemReqWay". The path spells out the
 * interface's package and name as plain text, so the server route depends on that string, not on
 * where this interface lives in the code.
 */
@TempServiceInfo(group = "PAYMENT_GROUP_DEV", version = "2.0.0", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service",
		path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConMerchantInfoMQueryMerchantBusiSystemReqWayWebService")
public interface ConMerchantInfoMQueryMerchantBusiSystemReqWayWebService {
    /**
     * 商户业务系统请求方式查询
     * @param queryAllInfoBusiSystemReqBo
     * @return
     */
    @PostMapping(value = "queryMerchantBusiSystemReqWay")
    PayCenterRspBo<QueryAllInfoBusiSystemRspBo> queryMerchantBusiSystemReqWay(@RequestBody QueryAllInfoBusiSystemReqBo queryAllInfoBusiSystemReqBo);
}
