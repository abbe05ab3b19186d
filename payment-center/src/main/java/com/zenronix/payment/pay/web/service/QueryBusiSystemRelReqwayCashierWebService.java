package com.zenronix.payment.pay.web.service;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.web.bo.req.QueryBusiSystemRelReqwayCashierWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryBusiSystemRelReqwayCashierWebRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 业务系统关联请求方式及收银台查询
 *
 */
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.QueryBusiSystemRelReqwayCashierWebService")
@TempServiceInfo(invokeTypes = {ServiceInvokeType.SpringCloud}, group = "PAYMENT_GROUP_DEV", version = "2.0.0")
public interface QueryBusiSystemRelReqwayCashierWebService {

    /**
     * 分页查询业务系统关联的请求方式及收银台
     *
     * @param reqBo
     * @return
     */
    @PostMapping(value = "queryBusiRelReqWayCashier")
    RspPage<QueryBusiSystemRelReqwayCashierWebRspBo> queryBusiRelReqWayCashier(@RequestBody QueryBusiSystemRelReqwayCashierWebReqBo reqBo);

}
