/*
 * Feign client contract: OpenFeign proxies these four methods as HTTP POSTs to fsc-service. Each
 * one appends its mapping name to the path built from the group and version.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.PayOrderReqBo;
import com.zenronix.payment.pay.busi.bo.PayOrderRspBo;

import java.util.List;
import java.util.Map;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * <p>Title: 支付订单服务</p>
 */
@FeignClient(value = "fsc-service",path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.busi.PayOrderBusiService")
@TempServiceInfo(version = "2.0.0",group = "PAYMENT_GROUP_DEV",invokeTypes = ServiceInvokeType.SpringCloud)
public interface PayOrderBusiService {


	/**
	 * Sends the PayOrderReqBo as the body of a POST to the interface path plus /update.
	 */
	@PostMapping("update")
    PayOrderRspBo update(@RequestBody PayOrderReqBo payOrderReqBo);


	/**
	 * The bare Long id travels as the request body, not as a path or query parameter.
	 */
	@PostMapping("selectOrderByOrderId")
	PayOrderRspBo selectOrderByOrderId(@RequestBody Long id);

	@PostMapping("dealDelay")
	PayOrderRspBo dealDelay(@RequestBody Long id);

	/**
	 * Posts the whole params map as the body, for example to
	 * PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.busi.PayOrderBusiService/selectOrder, and
	 * returns a list.
	 */
	@PostMapping("selectOrder")
	List<PayOrderRspBo> selectOrder(@RequestBody Map<String, Object> params);
}
