package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 数据字典查询
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.busi.QueryCodeListByTypecodeService")
public interface QueryCodeListByTypecodeService {

    /**
     * 数据字典查询
     * <p>
     * 接口能力：
     * 1、根据参数组装查询数据字典
     * 2、返回数据字典指定查询结果
     *
     * @param req 请求参数
     * @return 数据字典
     */
    @PostMapping("queryPCodeListMethod")
    QueryCodeListByTypecodeRspBo queryPCodeListMethod(@RequestBody QueryCodeListByTypecodeReqBo req);

}
