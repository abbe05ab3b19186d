/*
 * Handles one POST endpoint that calculates installment fees for an order. It checks that an order
 * ID is present and passes the request to the fee business service. It then copies that service's
 * result code and name into the response wrapper. A missing order ID is reported with code "8888".
 * Exceptions become a BusinessException.
 */
package com.zenronix.payment.pay.controller.busi;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.busi.AliHbfqQueryPayFeeBusiService;
import com.zenronix.payment.pay.busi.bo.AliHbfqQueryPayFeeBusiReqBo;
import com.zenronix.payment.pay.busi.bo.AliHbfqQueryPayFeeBusiRspBo;
import com.zenronix.payment.pay.exception.BusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 支付宝花呗分期controller
 */
@RestController
@RequestMapping("/pay/rest/aliHbfq")
public class AliHbfqController {

    private static final Logger log = LoggerFactory.getLogger(AliHbfqController.class);

    @Autowired
    private AliHbfqQueryPayFeeBusiService aliHbfqQueryPayFeeBusiService;

    /**
     * 计算花呗分期费率
     *
     * @param reqBo 请求bo
     * @return 费率计算结果
     */
    @RequestMapping(value = "/calculateFee", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<AliHbfqQueryPayFeeBusiRspBo> queryBillFile(AliHbfqQueryPayFeeBusiReqBo reqBo) {
        log.info("进入支付宝花呗分期controller  ->  当前方法：计算花呗分期费率");
        try {
            PayCenterRspBo<AliHbfqQueryPayFeeBusiRspBo> payRspBo = new PayCenterRspBo<>();
            payRspBo.setRespCode("8888");
            payRspBo.setRespDesc("失败");
            // If reqBo itself were null, this call would throw, and the catch below would turn
            // that into a BusinessException.
            if (StringUtils.isEmpty(reqBo.getOrderId())) {
                payRspBo.setRespDesc("计算花呗分期费率Controller，入参订单ID(orderId)不能为空");
                return payRspBo;
            }
            // 具体逻辑处理
            AliHbfqQueryPayFeeBusiRspBo payFeeRspBo = aliHbfqQueryPayFeeBusiService.dealQueryHbfqPayFee(reqBo);
            payRspBo.setData(payFeeRspBo);
            // The outcome comes entirely from the service's own code rather than a fixed "0000".
            // It is copied into both field pairs, respCode/respDesc and rspCode/rspName, so
            // callers reading either pair see the same result.
            payRspBo.setRespCode(payFeeRspBo.getRspCode());
            payRspBo.setRespDesc(payFeeRspBo.getRspName());
            payRspBo.setRspCode(payFeeRspBo.getRspCode());
            payRspBo.setRspName(payFeeRspBo.getRspName());
            return payRspBo;
        } catch (Exception e) {
            // Only the exception's message is carried into the BusinessException, under code
            // RSP_CODE_INTFCE_SERVICE_ERROR.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }

    }
}
