package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.PollingPayStateBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PollingPayStateBusiRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 轮询支付状态
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.busi.PollingPayStateBusiService")
public interface PollingPayStateBusiService {

    /**
     * 轮询支付状态
     * <p>
     * 接口能力：
     * 1、轮询查询订单状态
     * 2、记录轮询次数
     * 3、返回订单支付状态
     *
     * @param req 请求参数
     * @return 支付结果
     */
    @PostMapping("pollingPayState")
    PollingPayStateBusiRspBo pollingPayState(@RequestBody PollingPayStateBusiReqBo req) throws Exception;

}
