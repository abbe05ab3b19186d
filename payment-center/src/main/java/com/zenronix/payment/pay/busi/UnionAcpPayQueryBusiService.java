/*
 * Spring Cloud OpenFeign client for fsc-service with one query operation. Its path joins the group
 * and version from TempServiceInfo with the interface's fully qualified name.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.UnionAcpPayQueryBusiReqBO;
import com.zenronix.payment.pay.busi.bo.UnionAcpPayQueryBusiRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 山东银联支付查询(暂定)
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.busi.UnionAcpPayQueryBusiService")
public interface UnionAcpPayQueryBusiService {


    /**
     * Feign posts reqBO as the request body to the client path joined with query, then maps the
     * reply body onto UnionAcpPayQueryBusiRspBO.
     */
    @PostMapping("query")
    UnionAcpPayQueryBusiRspBO query(@RequestBody UnionAcpPayQueryBusiReqBO reqBO);
}
