/*
 * Declares a Feign client that queries bill comparison differences from fsc-service and returns
 * them as a page.
 */
package com.zenronix.payment.pay.web.service;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.bo.PayPageRspBo;
import com.zenronix.payment.pay.web.bo.req.BillCompareDiffQueryWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.BillCompareDiffQueryWebRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 账单对账配置管理-账单核对
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConBillCompareDiffCompareDiffQueryWebService")
public interface ConBillCompareDiffCompareDiffQueryWebService {
    /**
     * The mapping segment starts with a capital C and is sent exactly as written, unlike the
     * lower-case segments of the other clients. The decoder reads each row as
     * BillCompareDiffQueryWebRspBo.
     */
    @PostMapping("CompareDiffQuery")
    PayPageRspBo<RspPage<BillCompareDiffQueryWebRspBo>> CompareDiffQuery(@RequestBody BillCompareDiffQueryWebReqBo compareDiffQueryWebReqBo);
}
