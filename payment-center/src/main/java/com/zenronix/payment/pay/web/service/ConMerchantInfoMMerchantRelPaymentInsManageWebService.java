/*
 * Declares an OpenFeign client for maintaining the link between a merchant and a payment
 * institution. Each call POSTs a MerchantInfoPaymentManagerReqBO as JSON to fsc-service and
 * returns the outcome as a PayCenterRspBo wrapping BaseRspInfoBO, the same reply shape as the
 * business-system link client.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.web.bo.req.MerchantInfoPaymentManagerReqBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The URL resolves to the path below plus "merchantRelPaymentInsManage". The group and version in
 * this annotation and in that path are separate literals, so a version change has to be made in
 * both places.
 */
@TempServiceInfo(group = "PAYMENT_GROUP_DEV", version = "2.0.0", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service",
		path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConMerchantInfoMMerchantRelPaymentInsManageWebService")
public interface ConMerchantInfoMMerchantRelPaymentInsManageWebService {
    /**
     * 商户与支付机构关系维护
     * @param merchantInfoPaymentManagerReqBO
     * @return
     */
    @PostMapping(value = "merchantRelPaymentInsManage")
    PayCenterRspBo<BaseRspInfoBO> merchantRelPaymentInsManage(@RequestBody MerchantInfoPaymentManagerReqBO merchantInfoPaymentManagerReqBO);
}
