/*
 * Declares a Spring Cloud OpenFeign client with a single call. The call posts an
 * UpdateBusiSystemInfoSimpleWebReqBo as the request body to the fsc-service service and reads the
 * reply as a PayCenterRspBo wrapping UpdateBusiSystemInfoSimpleWebRspBo.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.web.bo.req.UpdateBusiSystemInfoSimpleWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.UpdateBusiSystemInfoSimpleWebRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConBusiSystemUpdateBaseBusiSystemInfoWebService")
@TempServiceInfo(version = "2.0.0",group = "PAYMENT_GROUP_DEV",invokeTypes = ServiceInvokeType.SpringCloud)
public interface ConBusiSystemUpdateBaseBusiSystemInfoWebService {
    /**
     * 修改业务系统
     *
     * @param reqBo
     * @return
     */
    @PostMapping(value = "updateBaseBusiSystemInfo")
    PayCenterRspBo<UpdateBusiSystemInfoSimpleWebRspBo> updateBaseBusiSystemInfo(@RequestBody UpdateBusiSystemInfoSimpleWebReqBo reqBo);
}
