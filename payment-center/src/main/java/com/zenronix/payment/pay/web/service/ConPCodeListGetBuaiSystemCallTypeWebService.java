/*
 * Declares an OpenFeign client that fetches the business-system access-type code list. It POSTs a
 * QueryCodeListByTypecodeReqBo as JSON to fsc-service. Unlike most clients here, it returns the
 * bare QueryCodeListByTypecodeRspBo without a PayCenterRspBo wrapper.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The method mapping "getBusiSystemCallType" matches the one in
 * ConPCodeListGetBusiSystemCallTypeWebService. The base paths differ by interface name, though, so
 * the two clients reach different URLs with different signatures.
 */
@TempServiceInfo(group = "PAYMENT_GROUP_DEV", version = "2.0.0", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service",
		path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConPCodeListGetBuaiSystemCallTypeWebService")
public interface ConPCodeListGetBuaiSystemCallTypeWebService {
    /**
     * 业务系统接入方式
     * @return
     */
    @PostMapping(value = "getBusiSystemCallType")
    QueryCodeListByTypecodeRspBo getBusiSystemCallType(@RequestBody QueryCodeListByTypecodeReqBo queryCodeListByTypecodeReqBo);
}
