package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.UniQrCodePollingScanStateBusiReqBo;
import com.zenronix.payment.pay.busi.bo.UniQrCodePollingScanStateBusiRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 轮询扫码状态
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.busi.UniQrCodePollingScanStateBusiService")
public interface UniQrCodePollingScanStateBusiService {

    /**
     * 轮询扫码状态
     *
     * @param req 请求参数
     * @return 扫码状态
     */
    @PostMapping("pollingScanState")
    UniQrCodePollingScanStateBusiRspBo pollingScanState(@RequestBody UniQrCodePollingScanStateBusiReqBo req);

}
