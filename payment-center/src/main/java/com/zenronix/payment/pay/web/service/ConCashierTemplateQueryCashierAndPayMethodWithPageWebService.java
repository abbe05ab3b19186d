/*
 * Declares an OpenFeign client that posts a QueryCashierPayMethodNewServiceReqBo to fsc-service.
 * It reads the reply as a PayPageRspBo wrapping an RspPage of CodePayMethodStr entries. This is a
 * page-shaped result, unlike the PayCenterRspBo used by the non-paged query that takes the same
 * request type.
 */
package com.zenronix.payment.pay.web.service;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.bo.PayPageRspBo;
import com.zenronix.payment.pay.web.bo.CodePayMethodStr;
import com.zenronix.payment.pay.web.bo.req.QueryCashierPayMethodNewServiceReqBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConCashierTemplateQueryCashierAndPayMethodWithPageWebService")
@TempServiceInfo(version = "2.0.0",group = "PAYMENT_GROUP_DEV",invokeTypes = ServiceInvokeType.SpringCloud)
public interface ConCashierTemplateQueryCashierAndPayMethodWithPageWebService {
    /**
     * 查询收银模板信息
     *
     * @param queryCashierListServiceReqBo
     * @return
     */
    @PostMapping(value = "queryCashierAndPayMethodWithPage")
    PayPageRspBo<RspPage<CodePayMethodStr>> queryCashierAndPayMethodWithPage(@RequestBody QueryCashierPayMethodNewServiceReqBo queryCashierListServiceReqBo);
}
