/*
 * Exposes dealAliWebPay as an OpenFeign client of fsc-service. A call posts AliWebPayReqBo as the
 * request body and returns the decoded AliWebPayRspBo.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.AliWebPayReqBo;
import com.zenronix.payment.pay.busi.bo.AliWebPayRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The endpoint is this literal path followed by dealAliWebPay. The path is a fixed string, so
 * renaming the interface or package leaves the URL unchanged.
 */
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/" + "com.zenronix.payment.pay.busi.AliWebPayBusiService")
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
public interface AliWebPayBusiService {

	/**
	 * 处理支付宝网页支付
	 * @param aliWebPayReqBo
	 * @return
	 */
	@PostMapping("dealAliWebPay")
	public AliWebPayRspBo dealAliWebPay(@RequestBody AliWebPayReqBo aliWebPayReqBo);
	
}
