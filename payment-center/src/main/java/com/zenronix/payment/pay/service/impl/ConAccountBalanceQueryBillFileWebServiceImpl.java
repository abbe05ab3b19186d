/*
 * Exposes a POST endpoint that pages through settlement bill files. The request body goes
 * unchanged to the injected QueryPaySettleBillFileWebService, and the page it returns is wrapped
 * in a PayPageRspBo with code 0000. Any exception from the delegate becomes a BusinessException
 * instead of an error response object.
 */
package com.zenronix.payment.pay.service.impl;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.bo.PayPageRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.QueryPaySettleBillFileWebServiceReqBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryPaySettleBillFileRspBo;
import com.zenronix.payment.pay.web.service.ConAccountBalanceQueryBillFileWebService;
import com.zenronix.payment.pay.web.service.QueryPaySettleBillFileWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 支付中心对账文件分页查询实现
 */
@RestController
@RequestMapping(value = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConAccountBalanceQueryBillFileWebService")
public class ConAccountBalanceQueryBillFileWebServiceImpl implements ConAccountBalanceQueryBillFileWebService {
    private static final Logger log = LoggerFactory.getLogger(ConAccountBalanceQueryBillFileWebServiceImpl.class);

    /**
     * Delegate that performs the actual paged query; this class adds only the response envelope
     * and the error translation.
     */
    @Autowired
    private QueryPaySettleBillFileWebService queryPaySettleBillFileWebService;

    @Override
    @PostMapping(value = "queryBillFile")
    public PayPageRspBo <RspPage <QueryPaySettleBillFileRspBo>> queryBillFile(@RequestBody QueryPaySettleBillFileWebServiceReqBo reqBo) {

        log.info("进入对账管理服务  ->  当前方法：分页查询对账文件");
        try {
            // The envelope is marked successful before the query runs. Any failure leaves through
            // the catch block, so a response is returned only once the delegate has completed.
            PayPageRspBo <RspPage <QueryPaySettleBillFileRspBo>> payPageRspBo =new PayPageRspBo <> ();
            payPageRspBo.setRespCode("0000");
            payPageRspBo.setRespDesc("成功");
            RspPage <QueryPaySettleBillFileRspBo> queryList = queryPaySettleBillFileWebService.queryBillFile(reqBo);
            payPageRspBo.setData(queryList);
            payPageRspBo.setRespCode("0000");
            payPageRspBo.setRespDesc("成功");

            return payPageRspBo;
        }catch (Exception e){
            // Failures are reported by exception, not by a non-0000 code; the exception carries
            // the code RSP_CODE_INTFCE_SERVICE_ERROR and the original message.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }

}
