/*
 * Declares an OpenFeign client that posts an AddMechartBaseInfoWebReqBo to fsc-service and decodes
 * a PayCenterRspBo carrying AddInfoMechartWebRspBo. It mirrors the main-merchant insert client
 * type for type.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.web.bo.req.AddMechartBaseInfoWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.AddInfoMechartWebRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The request goes to PAYMENT_GROUP_DEV/2.0.0/<this interface's full
 * name>/insertSubMerchantBaseInfo; calling the main client instead would send the same body to a
 * different endpoint.
 */
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConMerchantInfoMInsertSubMerchantInfoWebService")
@TempServiceInfo(version = "2.0.0",group = "PAYMENT_GROUP_DEV",invokeTypes = ServiceInvokeType.SpringCloud)
public interface ConMerchantInfoMInsertSubMerchantInfoWebService {
    /**
     * 子商户新增
     *
     * @param req
     * @return
     */
    @PostMapping(value = "insertSubMerchantBaseInfo")
    PayCenterRspBo<AddInfoMechartWebRspBo> insertSubMerchantBaseInfo(@RequestBody AddMechartBaseInfoWebReqBo req);
}
