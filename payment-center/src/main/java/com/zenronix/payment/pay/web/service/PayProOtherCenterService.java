package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.web.bo.req.PayProOtherCenterReqBo;
import com.zenronix.payment.pay.web.bo.rsp.PayProOtherCenterRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 支付中心调用其他中心服务
 */
@FeignClient(value = "pay")
@TempServiceInfo(version = "2.0-SNAPSHOT",
        group = "PAY_GROUP_LOCAL" ,
        invokeTypes = ServiceInvokeType.SpringCloud)
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.PayProOtherCenterService")
public interface PayProOtherCenterService {

    /**
     * 银联相关服务
     * 入参参照：
     * PayProOtherCenterReqBo
     * 返回参参照：
     * PayCenterRspBo<PayProOtherCenterRspBo>
     */
    @PostMapping("transUms")
    PayCenterRspBo<PayProOtherCenterRspBo> transUms(@RequestBody PayProOtherCenterReqBo reqDo);

    /**
     * 费用中心相关服务
     * 入参参照：
     * PayProOtherCenterReqBo
     * 返回参参照：
     * PayCenterRspBo<PayProOtherCenterRspBo>
     */
    @PostMapping("tranFsc")
    PayCenterRspBo<PayProOtherCenterRspBo> tranFsc(@RequestBody PayProOtherCenterReqBo reqDo);
}
