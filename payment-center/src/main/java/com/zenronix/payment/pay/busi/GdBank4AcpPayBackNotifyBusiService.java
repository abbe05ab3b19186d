/*
 * Feign client contract: Spring Cloud OpenFeign builds a proxy for this interface and sends each
 * call as an HTTP POST to fsc-service, under a path that repeats the @TempServiceInfo group and
 * version.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.GdBank4AcpPayBackNotifyReqBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * <p>Title: 广发银行支付回调通知处理接口</p>
 */
@FeignClient(value = "fsc-service",path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.busi.GdBank4AcpPayBackNotifyBusiService")
@TempServiceInfo(version = "2.0.0",group = "PAYMENT_GROUP_DEV",invokeTypes = ServiceInvokeType.SpringCloud)
public interface GdBank4AcpPayBackNotifyBusiService {

	/**
	 * The request becomes the POST body sent to the interface path plus /dealNotify, and the
	 * response is read back as a boolean.
	 */
	@PostMapping("dealNotify")
    boolean dealNotify(@RequestBody GdBank4AcpPayBackNotifyReqBo req);
}
