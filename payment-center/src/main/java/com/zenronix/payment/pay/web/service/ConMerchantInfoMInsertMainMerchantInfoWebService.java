/*
 * Declares an OpenFeign client that posts an AddMechartBaseInfoWebReqBo to fsc-service and reads
 * back a PayCenterRspBo carrying AddInfoMechartWebRspBo. The sub-merchant insert client uses
 * exactly the same request and reply types.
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
 * Because the body type is shared, only the mapping insertMainMerchantBaseInfo, under
 * PAYMENT_GROUP_DEV/2.0.0/<this interface's full name>, decides which insert endpoint receives the
 * request.
 */
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConMerchantInfoMInsertMainMerchantInfoWebService")
@TempServiceInfo(version = "2.0.0",group = "PAYMENT_GROUP_DEV",invokeTypes = ServiceInvokeType.SpringCloud)
public interface ConMerchantInfoMInsertMainMerchantInfoWebService {
    /**
     * 主商户新增
     *
     * @param req
     * @return
     */
    @PostMapping(value = "insertMainMerchantBaseInfo")
    PayCenterRspBo<AddInfoMechartWebRspBo> insertMainMerchantBaseInfo(@RequestBody AddMechartBaseInfoWebReqBo req);
}
