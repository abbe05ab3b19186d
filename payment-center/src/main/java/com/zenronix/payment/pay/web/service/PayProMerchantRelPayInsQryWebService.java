package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.common.base.bo.PayProPageRspBo;
import com.zenronix.payment.pay.web.bo.req.PayProMerchantRelPayInsQryWebServiceReqBo;
import com.zenronix.payment.pay.web.bo.rsp.PayProMerchantRelPayInsQryWebServiceRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 查询与商户号存在关联关系的支付机构接口服务
 *
 */
@FeignClient(value = "pay")
@TempServiceInfo(version = "2.0-SNAPSHOT",
        group = "PAY_GROUP_LOCAL" ,
        invokeTypes = ServiceInvokeType.SpringCloud)
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.PayProMerchantRelPayInsQryWebService")
public interface PayProMerchantRelPayInsQryWebService {

    /**
     * 入参及返回参详情参照：
     * PayProMerchantRelPayInsQryWebServiceReqBo
     * PayProMerchantRelPayInsQryWebServiceRspBo
     */
    @PostMapping("qryRelPayIns")
    PayProPageRspBo<PayProMerchantRelPayInsQryWebServiceRspBo> qryRelPayIns(@RequestBody PayProMerchantRelPayInsQryWebServiceReqBo relPayInsQryWebServiceReqDo);
}
