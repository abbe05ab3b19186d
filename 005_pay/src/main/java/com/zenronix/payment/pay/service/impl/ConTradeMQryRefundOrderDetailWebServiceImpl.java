/*
 * Answers a POST request for the details of one refund order by calling the injected refund-detail
 * query service. The response is first preset to failure code 8888, a failure description and null
 * data. Because of that preset, the two validation exits (a null request and an empty order id)
 * return that code with their own description. A completed query overwrites the preset with its
 * result, code 0000 and success; an exception from it is rethrown as a BusinessException.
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
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Service
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.ConTradeMQryRefundOrderDetailWebService")
public class ConTradeMQryRefundOrderDetailWebServiceImpl implements ConTradeMQryRefundOrderDetailWebService {
    private static final Logger log = LoggerFactory.getLogger(ConTradeMQryRefundOrderDetailWebServiceImpl.class);
    @Autowired
    private RefundOrderDetailQryWebService refundOrderDetailQryWebService;
    @Override
    @PostMapping("qryRefundOrderDetail")
    public PayCenterRspBo<RefundOrderDetailQryRspBO> qryRefundOrderDetail(@RequestBody RefundOrderDetailQryReqBO reqBo) {
        log.info("进入交易管理服务  ->  当前方法：获取退款订单详细信息");

        // These are preset failure values; the validation branches change only the description, so
        // their responses keep 8888 and null data.
        PayCenterRspBo<RefundOrderDetailQryRspBO> payCenterRspBo = new PayCenterRspBo<>();
        payCenterRspBo.setRespCode("8888");
        payCenterRspBo.setRespDesc("失败");
        payCenterRspBo.setData(null);

        // Validation runs before the try, so a bad request produces a normal failure response and
        // never the BusinessException.
        if (reqBo == null){
            payCenterRspBo.setRespDesc("入参对象不能为空");
            return payCenterRspBo;
        }

        // Null or empty order ids stop here. For example, orderId "" yields 8888 with the order-id
        // description and no call to the query service.
        if (StringUtils.isEmpty(reqBo.getOrderId())){
            payCenterRspBo.setRespDesc("订单ID不能为空");
            return payCenterRspBo;
        }
        try {
            // The result is stored exactly as returned, so a null detail still produces code 0000.
            RefundOrderDetailQryRspBO refundOrderDetailQryRspBO = refundOrderDetailQryWebService.qryRefundOrderDetail(reqBo);

            payCenterRspBo.setData(refundOrderDetailQryRspBO);
            payCenterRspBo.setRespCode("0000");
            payCenterRspBo.setRespDesc("成功");
            return payCenterRspBo;
        } catch (Exception e) {
            // The original exception's message is the only detail carried onward.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }

    }
}
