package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.web.bo.req.DelBusiSystemReqWayCashierReqBo;
import com.zenronix.payment.pay.web.bo.req.DelInfoBusiSystemWebReqBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * @功能说明:业务系统管理-业务系统管理删除调用
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV",invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.DelInfoBusiSystemWebService")
public interface DelInfoBusiSystemWebService {
    /**
     * @功能说明:根据入参 业务系统ID 判断所删除的业务系统是否关联了下面的支付渠道，若未关联，则直接删除，
                若关联了，则退出提示 ‘该系统存在支付渠道信息，需RP-支付管理-商户管理-业务系统管理-业务系统支付格式管理中进行清除操作，方可删除成功’
     */
    @PostMapping(value = "delInfoBusiSystem")
    BaseRspInfoBO delInfoBusiSystem(@RequestBody DelInfoBusiSystemWebReqBo reqBo);
    /**
     * @功能说明:根据入参 业务系统ID， 判断该业务系统所关联的请求方式及收银台信息的个数 若不为0，则提示：
     该业务系统存在请求方式及收银台信息，需在下拉框中选择请求方式及收银台后，点执行删除
     若为0  执行删除操作
     */
    @PostMapping(value = "delBusiSystemReqWayCashier")
    BaseRspInfoBO delBusiSystemReqWayCashier(@RequestBody DelBusiSystemReqWayCashierReqBo reqBo);
}
