package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.web.bo.req.MerchantInfoApproveManagerReqBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * @功能说明:商户信息审批管理-审批操作接口
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV",invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.MerchantInfoApproveManagerService")
public interface MerchantInfoApproveManagerService {
    /**
     * @功能说明:通过审批按钮的调用
     */
    @PostMapping(value = "approveYes")
    BaseRspInfoBO approveYes(@RequestBody MerchantInfoApproveManagerReqBo reqBo);

    /**
     * @功能说明:拒绝审批按钮调用
     */
    @PostMapping(value = "approveReject")
    BaseRspInfoBO approveReject(@RequestBody MerchantInfoApproveManagerReqBo reqBo);
}
