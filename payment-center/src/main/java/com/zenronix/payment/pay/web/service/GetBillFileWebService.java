/*
 * Feign client that requests a single flow reconciliation bill file from fsc-service. It posts a
 * GetBillFileWebServiceReqBo and returns a GetBillFileWebServiceRspBo.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.web.bo.req.GetBillFileWebServiceReqBo;
import com.zenronix.payment.pay.web.bo.rsp.GetBillFileWebServiceRspBo;

import java.io.IOException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The only method declares the checked IOException, so every caller must catch or rethrow it. Its
 * endpoint is this path plus downloadSingleBillFile.
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV",invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.GetBillFileWebService")
public interface GetBillFileWebService {

    /**
     * 单个下载流水对账文件
     */
    @PostMapping(value = "downloadSingleBillFile")
    public GetBillFileWebServiceRspBo downloadSingleBillFile(@RequestBody GetBillFileWebServiceReqBo reqBo) throws IOException;
}
