package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.web.bo.req.QueryYesterdayIncomeWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryYesterdayIncomeWebRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 交易中心我的昨日收入
 *
 */
@FeignClient(value = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConTradeMQueryMyIncomeYesterdayWebService")
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV",invokeTypes = ServiceInvokeType.SpringCloud)
public interface ConTradeMQueryMyIncomeYesterdayWebService {

    /**
     * 服务描述：查询我的昨日收入
     */
    @PostMapping(value = "queryMyIncomeYesterday")
    public PayCenterRspBo<QueryYesterdayIncomeWebRspBo> queryMyIncomeYesterday(@RequestBody QueryYesterdayIncomeWebReqBo reqBo);
}
