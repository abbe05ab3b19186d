/*
 * Exposes dealAliScanPay as an OpenFeign client of fsc-service. The call posts AliScanPayReqBO as
 * the body and returns the decoded AliScanPayRspBO.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.AliScanPayReqBO;
import com.zenronix.payment.pay.busi.bo.AliScanPayRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The URL is this literal path followed by dealAliScanPay. The group and version here should match
 * those in TempServiceInfo, since both annotations repeat them.
 */
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/" + "com.zenronix.payment.pay.busi.AliScanPayBusiService")
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
public interface AliScanPayBusiService {

	/**
	 * 处理支付宝当面付
	 * @param aliScanPayReqBO
	 * @return
	 */
	@PostMapping("dealAliScanPay")
	public AliScanPayRspBO dealAliScanPay(@RequestBody AliScanPayReqBO aliScanPayReqBO);
	
}
