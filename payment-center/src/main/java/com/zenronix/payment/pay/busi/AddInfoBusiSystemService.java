/*
 * Exposes addInfoBusiSystem as a Spring Cloud OpenFeign client of fsc-service. Each call becomes
 * an HTTP POST whose body is the serialized request object.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.AddInfoBusiSystemReqBo;
import com.zenronix.payment.pay.busi.bo.AddInfoBusiSystemRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The path is a literal made of group, version and interface name. It does not follow renames of
 * the interface or package, and the POST goes to that path plus addInfoBusiSystem.
 */
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/" + "com.zenronix.payment.pay.busi.AddInfoBusiSystemService")
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
public interface AddInfoBusiSystemService {

    @PostMapping("addInfoBusiSystem")
    AddInfoBusiSystemRspBo addInfoBusiSystem(@RequestBody AddInfoBusiSystemReqBo infoBusiSystemBO);
}
