package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.web.bo.req.QueryIncomeTrendChartWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryIncomeTrendChartWebRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 首页收入趋势图
 *
 */
@FeignClient(value = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConTradeMQueryIndexPageIncomeTrendChartWebService")
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV",invokeTypes = ServiceInvokeType.SpringCloud)
public interface ConTradeMQueryIndexPageIncomeTrendChartWebService {

    /**
     *交易中心-查询首页收入趋势图业务服务
     */
    @PostMapping(value = "queryIndexPageIncomeTrendChart")
    public PayCenterRspBo<QueryIncomeTrendChartWebRspBo> queryIndexPageIncomeTrendChart(@RequestBody QueryIncomeTrendChartWebReqBo reqBo);
}
