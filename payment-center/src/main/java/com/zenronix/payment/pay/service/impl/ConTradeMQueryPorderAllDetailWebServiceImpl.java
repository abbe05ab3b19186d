/*
 * Serves a POST endpoint that returns the full details of one payment order by passing the request
 * to PayOrderDetailInfoQryWebService. The handler prepares a failure response and returns it early
 * when the body or the order ID is missing. Otherwise it stores the delegate's result and reports
 * success. Exceptions thrown inside are rethrown as BusinessException.
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.PayOrderDetailInfoQryWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.PayOrderDetailInfoQryWebRspBo;
import com.zenronix.payment.pay.web.service.ConTradeMQueryPorderAllDetailWebService;
import com.zenronix.payment.pay.web.service.PayOrderDetailInfoQryWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConTradeMQueryPorderAllDetailWebService")
public class ConTradeMQueryPorderAllDetailWebServiceImpl implements ConTradeMQueryPorderAllDetailWebService {

    private static final Logger log = LoggerFactory.getLogger(ConTradeMQueryPorderAllDetailWebServiceImpl.class);

    /**
     * Delegate that loads the order details; this controller adds only validation and the response
     * envelope.
     */
    @Autowired
    private PayOrderDetailInfoQryWebService payOrderDetailInfoQryWebService;

    /**
     * 获取订单详细信息
     */
    @Override
    @PostMapping("queryPorderAllDetail")
    public PayCenterRspBo<PayOrderDetailInfoQryWebRspBo> queryPorderAllDetail(@RequestBody PayOrderDetailInfoQryWebReqBo reqBo) {
        log.info("进入交易管理服务  ->  当前方法：获取订单详细信息");
        try {
            // Starts as a failure (8888, 失败, null data); validation branches overwrite only the
            // description.
            PayCenterRspBo<PayOrderDetailInfoQryWebRspBo> payCenterRspBo = new PayCenterRspBo();
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");
            payCenterRspBo.setData(null);

            if (reqBo == null) {
                payCenterRspBo.setRespDesc("入参对象不能为空");
                return payCenterRspBo;
            }

            // Here the order ID is required rather than an operator ID; Spring's isEmpty lets a
            // blank string of spaces through.
            if (StringUtils.isEmpty(reqBo.getOrderId())) {
                payCenterRspBo.setRespDesc("订单ID不能为空");
                return payCenterRspBo;
            }

            //执行详情查询委托方法
            PayOrderDetailInfoQryWebRspBo payOrderDetailRspBo = payOrderDetailInfoQryWebService.qryPayOrderInfo(reqBo);

            payCenterRspBo.setData(payOrderDetailRspBo);
            // Code 0000 is set as soon as the delegate returns, even when it returns null for an
            // unknown order, in which case the data is simply null.
            payCenterRspBo.setRespCode("0000");
            payCenterRspBo.setRespDesc("成功");
            return payCenterRspBo;
        } catch (Exception e) {
            // Exceptions from the delegate become BusinessException with their message, so callers
            // see an error rather than an 8888 response.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR",
                    e.getMessage());
        }
    }
}
