/*
 * Declares an OpenFeign client that posts a QueryCashierListServiceReqBo to fsc-service and maps
 * the reply into a PayCenterRspBo holding QueryCashierOfReqWayRspBo. The paged template query
 * sends the same request type but expects a page result.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.web.bo.req.QueryCashierListServiceReqBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryCashierOfReqWayRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConCashierTemplateQueryCashierOfReqWayWebService")
@TempServiceInfo(version = "2.0.0",group = "PAYMENT_GROUP_DEV",invokeTypes = ServiceInvokeType.SpringCloud)
public interface ConCashierTemplateQueryCashierOfReqWayWebService {
    /**
     * 查询收银模板信息
     *
     * @param reqBo
     * @return
     */
    @PostMapping(value = "queryCashierOfReqWay")
    PayCenterRspBo<QueryCashierOfReqWayRspBo> queryCashierOfReqWay(@RequestBody QueryCashierListServiceReqBo reqBo);
}
