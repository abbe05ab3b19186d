package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.UnionPayFileTransferBusiReqBO;
import com.zenronix.payment.pay.busi.bo.UnionPayFileTransferBusiRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 统一支付:支付对账文件，山东银联接口
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.busi.UnionPayFileTransferBusiService")
public interface UnionPayFileTransferBusiService {

    /**
     * 支付对账文件，山东银联接口
     */
    @PostMapping("dealUnionPayFileTransfer")
    UnionPayFileTransferBusiRspBO dealUnionPayFileTransfer(@RequestBody UnionPayFileTransferBusiReqBO reqBO);
}
