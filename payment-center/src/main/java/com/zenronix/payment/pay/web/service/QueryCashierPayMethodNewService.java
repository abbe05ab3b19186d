package com.zenronix.payment.pay.web.service;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.web.bo.CodePayMethodStr;
import com.zenronix.payment.pay.web.bo.req.QueryCashierPayMethodNewServiceReqBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryCashierPayMethodAvailableRspBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryCashierPayMethodNewServiceRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 查询可用支付方式
 *
 */
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.QueryCashierPayMethodNewService")
@TempServiceInfo(invokeTypes = {ServiceInvokeType.SpringCloud}, group = "PAYMENT_GROUP_DEV", version = "2.0.0")
public interface QueryCashierPayMethodNewService {

    /**
     * 查询收银台支付方式
     *
     * @param reqBo
     * @return
     */
    @PostMapping(value = "queryCashierPayMethod")
    QueryCashierPayMethodNewServiceRspBo queryCashierPayMethod(@RequestBody QueryCashierPayMethodNewServiceReqBo reqBo);

    /**
     * 查询收银台可用的支付方式
     *
     * @param reqBo
     * @return
     */
    @PostMapping(value = "queryCashierAvailablePayMethod")
    QueryCashierPayMethodAvailableRspBo queryCashierAvailablePayMethod(@RequestBody QueryCashierPayMethodNewServiceReqBo reqBo);

    /**
     * 分页查询收银台已绑定的支付方式列表
     *
     * @param reqBo
     * @return
     */
    @PostMapping(value = "queryCashierPayMethodWithPage")
    RspPage<CodePayMethodStr> queryCashierPayMethodWithPage(@RequestBody QueryCashierPayMethodNewServiceReqBo reqBo);

}
