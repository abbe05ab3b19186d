package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.QueryInfoBusiSystemReqBo;
import com.zenronix.payment.pay.busi.bo.QueryInfoBusiSystemRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 查询系统编码对应商户号
 */

@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.busi.QueryInfoBusiSystemService")
public interface QueryInfoBusiSystemService {


    /**
     * 根据包厢系统编码查询对应商户号
     */
    @PostMapping("queryInfoBusiSystem")
    QueryInfoBusiSystemRspBo queryInfoBusiSystem(@RequestBody QueryInfoBusiSystemReqBo reqBo);

}
