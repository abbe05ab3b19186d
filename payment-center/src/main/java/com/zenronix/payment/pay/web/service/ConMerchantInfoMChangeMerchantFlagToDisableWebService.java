/*
 * Declares an OpenFeign client that posts an UpdateMechartBaseInfoWebReqBo to fsc-service and
 * reads the reply as a PayCenterRspBo carrying BaseRspInfoBO. The enable client shares both of
 * these types.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.web.bo.req.UpdateMechartBaseInfoWebReqBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The mapping changeMerchantFlagToDisable is the only difference from the enable client's target;
 * the full path is PAYMENT_GROUP_DEV/2.0.0/<this interface's full
 * name>/changeMerchantFlagToDisable.
 */
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConMerchantInfoMChangeMerchantFlagToDisableWebService")
@TempServiceInfo(version = "2.0.0",group = "PAYMENT_GROUP_DEV",invokeTypes = ServiceInvokeType.SpringCloud)
public interface ConMerchantInfoMChangeMerchantFlagToDisableWebService {
    /**
     * 商户变更为失效
     *
     * @param req
     * @return
     */
    @PostMapping(value = "changeMerchantFlagToDisable")
    PayCenterRspBo<BaseRspInfoBO> changeMerchantFlagToDisable(@RequestBody UpdateMechartBaseInfoWebReqBo req);
}
