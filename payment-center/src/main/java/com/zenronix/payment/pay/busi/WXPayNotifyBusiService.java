package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.WXPayNotifyBusiReqBO;
import com.zenronix.payment.pay.busi.bo.WXPayNotifyBusiRspBO;
import com.zenronix.payment.pay.busi.bo.WXPayNotifyBusiServiceRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * <p>
 * 页面支付通知处理
 * </p>
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.busi.WXPayNotifyBusiService")
public interface WXPayNotifyBusiService {

    /**
     *  功能：微信异步通知
     */
    @PostMapping(value = "dealWxPayNotify")
    public WXPayNotifyBusiServiceRspBo dealWxPayNotify(@RequestBody String notifyData) throws Exception;


    /**
     *  功能：处理来自综合能力多次推送的消息，但是这个消息不处理，只回微信
     */
    @PostMapping(value = "dealPayNotifyFromAbility")
    public WXPayNotifyBusiRspBO dealPayNotifyFromAbility(@RequestBody WXPayNotifyBusiReqBO reqBO) throws Exception;

}
