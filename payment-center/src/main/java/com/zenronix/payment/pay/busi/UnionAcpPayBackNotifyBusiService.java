package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.UnionAcpPayBackNotifyBusiReqBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 统一支付:被山东银联前置机器调用,处理支付成功后支付平台发送ated通知
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.busi.UnionAcpPayBackNotifyBusiService")
public interface UnionAcpPayBackNotifyBusiService {

    /**
     * 统一支付:被山东银联前置机器调用,处理支付成功后支付平台发送ated通知
     * 删除redis银联缓存
     * 修改派发记录信息插入返回ack
     * 更新交易表/业务系统/关联关系表
     * 删除bank.yml里面此笔业务的ack
     */
    @PostMapping("dealNotify")
    void dealNotify(@RequestBody UnionAcpPayBackNotifyBusiReqBO reqBO);
}
