/*
 * Declares a Spring Cloud OpenFeign client that adds cashier configuration on the fsc-service
 * application. Each call becomes an HTTP POST under a path built from the group, the version and
 * this interface's fully qualified name, which repeat the group and version given in
 * @TempServiceInfo.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.web.bo.req.AddCashierServiceReqBo;
import com.zenronix.payment.pay.web.bo.rsp.AddCashierServiceRsqBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * <p>功能描述：新增收银台收银信息配置接口</p>
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.AddCashierBusiService")
public interface AddCashierBusiService {
          // Serializes the request as the POST body to addCashier under the interface path and
          // maps the reply into AddCashierServiceRsqBo.
          @PostMapping("addCashier")
        AddCashierServiceRsqBo addCashier(@RequestBody AddCashierServiceReqBo req);



}
