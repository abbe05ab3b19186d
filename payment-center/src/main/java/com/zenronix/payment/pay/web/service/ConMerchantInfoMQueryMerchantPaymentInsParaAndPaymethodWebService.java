/*
 * Declares an OpenFeign client that reads which payment institutions a merchant is bound to, along
 * with their configuration parameters and payment methods. It POSTs a
 * QueryPaymentInsPayMethodWebReqBo as JSON to fsc-service and returns a
 * QueryPaymentInsListWebRspBo wrapped in PayCenterRspBo.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.web.bo.req.QueryPaymentInsPayMethodWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryPaymentInsListWebRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The endpoint is this path plus "queryMerchantPaymentInsParaAndPayMethod". Note the capital "M"
 * in PayMethod in the mapping, which differs from the lowercase "m" in the interface name. The
 * path's group and version duplicate the values in this annotation.
 */
@TempServiceInfo(group = "PAYMENT_GROUP_DEV", version = "2.0.0", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service",
		path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConMerchantInfoMQueryMerchantPaymentInsParaAndPaymethodWebService")
public interface ConMerchantInfoMQueryMerchantPaymentInsParaAndPaymethodWebService {
    /**
     * 查询商户绑定支付机构配置和支付方式
     * @param queryPaymentInsPayMethodWebReqBo
     * @return
     */
    @PostMapping(value = "queryMerchantPaymentInsParaAndPayMethod")
    PayCenterRspBo<QueryPaymentInsListWebRspBo> queryMerchantPaymentInsParaAndPayMethod(@RequestBody QueryPaymentInsPayMethodWebReqBo queryPaymentInsPayMethodWebReqBo);
}
