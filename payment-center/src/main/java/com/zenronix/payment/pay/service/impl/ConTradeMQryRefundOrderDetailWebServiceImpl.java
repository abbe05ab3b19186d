/*
 * Serves a POST endpoint that fetches the details of one refund order by its order ID. It presets
 * failure code 8888 with null data. A null request or an empty order ID gets that preset with a
 * specific description. Otherwise it asks the injected refund-detail service for the record. The
 * result becomes the data under code 0000, and any exception from the service call is rethrown as
 * a BusinessException carrying its message.
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.RefundOrderDetailQryReqBO;
import com.zenronix.payment.pay.web.bo.rsp.RefundOrderDetailQryRspBO;
import com.zenronix.payment.pay.web.service.ConTradeMQryRefundOrderDetailWebService;
import com.zenronix.payment.pay.web.service.RefundOrderDetailQryWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 获取退款订单详细信息
 */
@RestController
@RequestMapping(value = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConTradeMQryRefundOrderDetailWebService")
public class ConTradeMQryRefundOrderDetailWebServiceImpl implements ConTradeMQryRefundOrderDetailWebService {
    private static final Logger log = LoggerFactory.getLogger(ConTradeMQryRefundOrderDetailWebServiceImpl.class);

    @Autowired
    private RefundOrderDetailQryWebService refundOrderDetailQryWebService;

    /**
     *@param refundOrderDetailQryReqBO   : 入参对象
     *@return com.zenronix.payment.pay.bo.PayCenterRspBo<RefundOrderDetailQryRspBO>
     */
    @PostMapping("qryRefundOrderDetail")
    public PayCenterRspBo<RefundOrderDetailQryRspBO> qryRefundOrderDetail(@RequestBody RefundOrderDetailQryReqBO refundOrderDetailQryReqBO){
        log.info("进入交易管理服务  ->  当前方法：获取退款订单详细信息");
        PayCenterRspBo<RefundOrderDetailQryRspBO> payCenterRspBo = new PayCenterRspBo<>();
        // Presetting failure means the validation returns below only need to replace the
        // description.
        payCenterRspBo.setRespCode("8888");
        payCenterRspBo.setRespDesc("失败");
        payCenterRspBo.setData(null);

        // Validation runs outside the try, so these returns are plain responses and never reach
        // the catch.
        if (refundOrderDetailQryReqBO == null){
            payCenterRspBo.setRespDesc("入参对象不能为空");
            return payCenterRspBo;
        }
        // Both null and the empty string count as a missing order ID.
        if (StringUtils.isEmpty(refundOrderDetailQryReqBO.getOrderId())){
            payCenterRspBo.setRespDesc("订单ID不能为空");
            return payCenterRspBo;
        }

        try {
            RefundOrderDetailQryRspBO refundOrderDetailQryRspBO = refundOrderDetailQryWebService.qryRefundOrderDetail(refundOrderDetailQryReqBO);
            payCenterRspBo.setData(refundOrderDetailQryRspBO);
            payCenterRspBo.setRespCode("0000");
            payCenterRspBo.setRespDesc("成功");
            return payCenterRspBo;

        }catch (Exception e){
            // Wraps any exception from the detail query under the interface-error code, keeping
            // only its message.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
