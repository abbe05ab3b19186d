package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.PaymentMethodInquiryReqBo;
import com.zenronix.payment.pay.busi.bo.PaymentMethodInquiryRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 支付方式查询
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.busi.PaymentMethodInquiryService")
public interface PaymentMethodInquiryService {

    /**
     * 支付方式查询
     * <p>
     * 接口能力：
     * 1、过滤掉平台未开启的支付编码
     * 2、判断商家是否开启
     * 3、获取微信小程序支付方式openId
     *
     * @param req 请求参数
     * @return 应答参数
     */
    @PostMapping("paymentMethodInquiryService")
    PaymentMethodInquiryRspBo paymentMethodInquiryService(@RequestBody PaymentMethodInquiryReqBo req);

}
