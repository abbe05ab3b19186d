package com.zenronix.payment.pay.web.service;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.web.bo.MerchantInfoBoStr;
import com.zenronix.payment.pay.web.bo.req.QueryMerchantIdAndNameReqBo;
import com.zenronix.payment.pay.web.bo.req.QueryMerchantWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryMerchantIdAndNameRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 查询商户服务
 *
 */
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.QueryMerchantInfoWebService")
@TempServiceInfo(invokeTypes = {ServiceInvokeType.SpringCloud}, group = "PAYMENT_GROUP_DEV", version = "2.0.0")
public interface QueryMerchantInfoWebService {

    /**
     * 分页查询商户列表
     *
     * @param reqBo
     * @return
     */
    @PostMapping(value = "queryMerchantInfo")
    RspPage<MerchantInfoBoStr> queryMerchantInfo(@RequestBody QueryMerchantWebReqBo reqBo);

    /**
     * 查询全部商户的ID和名称
     *
     * @param reqBo
     * @return
     */
    @PostMapping("getAllMerchantIdAndName")
    QueryMerchantIdAndNameRspBo getAllMerchantIdAndName(@RequestBody QueryMerchantIdAndNameReqBo reqBo);

    /**
     * 查询全部主商户的ID和名称
     *
     * @param reqBo
     * @return
     */
    @PostMapping("getAllMainMerchantIdAndName")
    QueryMerchantIdAndNameRspBo getAllMainMerchantIdAndName(@RequestBody QueryMerchantIdAndNameReqBo reqBo);

    /**
     * 查询商户基本信息
     *
     * @param reqBo
     * @return
     */
    @PostMapping(value = "queryMerchantBaseInfo")
    MerchantInfoBoStr queryMerchantBaseInfo(@RequestBody QueryMerchantIdAndNameReqBo reqBo);

}
