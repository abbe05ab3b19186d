/*
 * Exposes dealPay as an OpenFeign client of fsc-service. The request object is posted as the JSON
 * body and the reply is read into AliAppPayRspBo.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.AliAppPayReqBo;
import com.zenronix.payment.pay.busi.bo.AliAppPayRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The client URL is this literal path followed by dealPay. TempServiceInfo repeats the same group
 * and version with SpringCloud as the invoke type, so the two annotations should be kept in step.
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/" + "com.zenronix.payment.pay.busi.AliAppPayBusiService")
public interface AliAppPayBusiService {

	/**
	 * 支付宝APP支付
	 * @param aliAppPayReqBo
	 * @return
	 */
	@PostMapping("dealPay")
	public AliAppPayRspBo dealPay(@RequestBody AliAppPayReqBo aliAppPayReqBo);

}
