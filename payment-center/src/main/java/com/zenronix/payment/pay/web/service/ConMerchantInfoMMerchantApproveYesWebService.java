/*
 * Declares an OpenFeign client that posts a MerchantInfoApproveManagerReqBo to fsc-service and
 * decodes a PayCenterRspBo carrying BaseRspInfoBO. It is the counterpart of the reject client,
 * with matching types.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.web.bo.req.MerchantInfoApproveManagerReqBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConMerchantInfoMMerchantApproveYesWebService")
@TempServiceInfo(version = "2.0.0",group = "PAYMENT_GROUP_DEV",invokeTypes = ServiceInvokeType.SpringCloud)
public interface ConMerchantInfoMMerchantApproveYesWebService {
    /**
     * 商户审批通过
     *
     * @param req
     * @return
     */
    @PostMapping(value = "merchantApproveYes")
    PayCenterRspBo<BaseRspInfoBO> merchantApproveYes(@RequestBody MerchantInfoApproveManagerReqBo req);
}
