/*
 * Feign client that pages through the reconciliation exception records held by fsc-service. It
 * uses one POST endpoint whose path repeats the @TempServiceInfo group and version.
 */
package com.zenronix.payment.pay.web.service;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.web.bo.req.BillCompareDiffQueryWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.BillCompareDiffQueryWebRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 查询对账异常表
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.BillCompareDiffQueryWebService")
public interface BillCompareDiffQueryWebService {

    // Posts the query to queryListWithPage and receives an RspPage of BillCompareDiffQueryWebRspBo
    // elements.
    @PostMapping(value = "queryListWithPage")
    RspPage<BillCompareDiffQueryWebRspBo> queryListWithPage(@RequestBody BillCompareDiffQueryWebReqBo reqBo);
}
