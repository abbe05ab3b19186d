package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.ChinaPayBillUploadReqBO;
import com.zenronix.payment.pay.ability.bo.ChinaPayBillUploadRspBO;
import com.zenronix.payment.pay.payable.api.bo.PayBillAbleDownloadReqBo;
import com.zenronix.payment.pay.payable.api.bo.PayBillAbleDownloadRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 *  服务能力：账单文件上传开放服务(针对中国银联)
 */
@TempServiceInfo(
        version = "2.0.0",
        group = "PAYMENT_GROUP_DEV",
        invokeTypes = {ServiceInvokeType.SpringCloud}
)
@FeignClient(name = "fsc-service")
@RequestMapping(value = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.ChinaPayBillUploadAbilityService")
public interface ChinaPayBillUploadAbilityService {

    /**
     * 文件上传接口
     */
    @PostMapping(value = "uploadBillFile")
    ChinaPayBillUploadRspBO uploadBillFile (@RequestBody ChinaPayBillUploadReqBO req);

    /**
     * 文件下载接口(针对银联)
     */
    @PostMapping(value = "downLoadBillFile")
    PayBillAbleDownloadRspBo downLoadBillFile(@RequestBody PayBillAbleDownloadReqBo req);
}
