/*
 * Feign client for reconciliation result queries on fsc-service. Its @DocInterface describes it as
 * able to return a file address or pull the data directly. The client only forwards the request
 * object and returns the server's reply.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.PayProQueryBillResultReqBo;
import com.zenronix.payment.pay.ability.bo.PayProQueryBillResultRspBo;
import com.zenronix.utils.generatedoc.annotation.DocInterface;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * @Description: 对账结果查询
 */

@DocInterface(value = "对账结果查询，支持获取文件地址或者直接拉取数据",logic = {
        "",
        "",
        ""
})
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProQueryBillListAbilityService")
public interface PayProQueryBillListAbilityService {

    // Both result forms share this one method and response type. Which one comes back is therefore
    // carried in the request object's fields or decided by the server, not chosen by the
    // signature.
    @PostMapping("queryBill")
    PayProQueryBillResultRspBo queryBill(@RequestBody PayProQueryBillResultReqBo payProQueryBillResultReqBo);
}
