/*
 * Declares a Feign client that queries settlement bill files from fsc-service and receives them as
 * a page.
 */
package com.zenronix.payment.pay.web.service;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.bo.PayPageRspBo;
import com.zenronix.payment.pay.web.bo.req.QueryPaySettleBillFileWebServiceReqBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryPaySettleBillFileRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConAccountBalanceQueryBillFileWebService")
public interface ConAccountBalanceQueryBillFileWebService {
    /**
     * The reply is decoded into the full nested generic type: an outer page wrapper around RspPage
     * of bill file rows. Changing either type argument changes how the body is read.
     */
    @PostMapping("queryBillFile")
    PayPageRspBo<RspPage<QueryPaySettleBillFileRspBo>> queryBillFile(@RequestBody QueryPaySettleBillFileWebServiceReqBo reqBo);
}
