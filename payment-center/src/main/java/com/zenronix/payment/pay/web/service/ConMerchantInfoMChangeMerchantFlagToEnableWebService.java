/*
 * Declares an OpenFeign client that posts an UpdateMechartBaseInfoWebReqBo to fsc-service and
 * decodes a PayCenterRspBo carrying BaseRspInfoBO. It pairs with the disable client, which uses
 * identical types.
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

@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConMerchantInfoMChangeMerchantFlagToEnableWebService")
@TempServiceInfo(version = "2.0.0",group = "PAYMENT_GROUP_DEV",invokeTypes = ServiceInvokeType.SpringCloud)
public interface ConMerchantInfoMChangeMerchantFlagToEnableWebService {
    /**
     * 商户变更为有效
     *
     * @param req
     * @return
     */
    @PostMapping(value = "changeMerchantFlagToEnable")
    PayCenterRspBo<BaseRspInfoBO> changeMerchantFlagToEnable(@RequestBody UpdateMechartBaseInfoWebReqBo req);
}
