package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.AlipayNotifyReqBo;
import com.zenronix.payment.pay.busi.bo.AlipayNotifyRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 通知处理Busi层
 */
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/" + "com.zenronix.payment.pay.busi.AlipayNotifyBusiService")
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
public interface AlipayNotifyBusiService {

    /**
     * AlipayNotifyBusiService处理类
     * @param alipayNotifyReqBo
     * @return
     */
    @PostMapping("dealAliNotify")
    AlipayNotifyRspBo dealAliNotify(@RequestBody AlipayNotifyReqBo alipayNotifyReqBo);
}
