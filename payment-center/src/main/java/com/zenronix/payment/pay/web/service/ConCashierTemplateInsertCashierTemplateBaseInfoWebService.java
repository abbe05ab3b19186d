/*
 * Declares an OpenFeign client whose one method posts an AddCashierServiceReqBo as the request
 * body to fsc-service. The reply is decoded into a PayCenterRspBo that carries an
 * AddCashierServiceRsqBo.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.web.bo.req.AddCashierServiceReqBo;
import com.zenronix.payment.pay.web.bo.rsp.AddCashierServiceRsqBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConCashierTemplateInsertCashierTemplateBaseInfoWebService")
@TempServiceInfo(version = "2.0.0",group = "PAYMENT_GROUP_DEV",invokeTypes = ServiceInvokeType.SpringCloud)
public interface ConCashierTemplateInsertCashierTemplateBaseInfoWebService {
    /**
     * 收银模板新增
     *
     * @param addCashierServiceReqBo
     * @return
     */
    @PostMapping(value = "insertCashierTemplateBaseInfo")
    public PayCenterRspBo<AddCashierServiceRsqBo> insertCashierTemplateBaseInfo(@RequestBody AddCashierServiceReqBo addCashierServiceReqBo);
}
