/*
 * Serves a POST endpoint that returns a page of payment orders by passing the request to
 * QueryPayOrderOfSuccAndFailWebService. The handler prepares a failure response, stores the
 * delegate's page on return, and reports success. It never rejects a request.
 */
package com.zenronix.payment.pay.service.impl;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.bo.PayPageRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.QueryPayOrderOfSuccAndFailWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryPayOrderWebRspBo;
import com.zenronix.payment.pay.web.service.ConTradeMQueryPorderSuccessAndFailWebService;
import com.zenronix.payment.pay.web.service.QueryPayOrderOfSuccAndFailWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 查询支付成功和支付失败的订单列表(分页)
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConTradeMQueryPorderSuccessAndFailWebService")
public class ConTradeMQueryPorderSuccessAndFailWebServiceImpl implements ConTradeMQueryPorderSuccessAndFailWebService {
    private static final Logger log = LoggerFactory.getLogger(ConTradeMQueryPorderSuccessAndFailWebServiceImpl.class);

    /**
     * Delegate that performs the filtered, paged query.
     */
    @Autowired
    private QueryPayOrderOfSuccAndFailWebService queryPayOrderOfSuccAndFailWebService;


    /**
     * Unlike the sibling endpoints, only the delegate call is inside the try block, and the
     * response is returned after it.
     */
    @Override
    @PostMapping("queryPorderSuccessAndFail")
    public PayPageRspBo<RspPage<QueryPayOrderWebRspBo>> queryPorderSuccessAndFail(@RequestBody QueryPayOrderOfSuccAndFailWebReqBo reqBo) {
        log.info("进入交易管理服务  ->  当前方法：查询支付成功和支付失败的订单列表");
        PayPageRspBo<RspPage<QueryPayOrderWebRspBo>> payCenterRspBo = new PayPageRspBo<>();
        payCenterRspBo.setRespCode("8888");
        payCenterRspBo.setRespDesc("失败");
        payCenterRspBo.setData(null);

        // A missing body is replaced by an empty request object instead of being rejected, so the
        // delegate always receives a non-null request whose filters are left at their defaults.
        if (reqBo == null) {
            reqBo = new QueryPayOrderOfSuccAndFailWebReqBo();
        }

        try {
            RspPage<QueryPayOrderWebRspBo> rspBo = queryPayOrderOfSuccAndFailWebService.qryPaySuccessAndFail(reqBo);
            payCenterRspBo.setData(rspBo);
            // Set only when the delegate returns; if it throws, the catch below rethrows and these
            // lines are skipped.
            payCenterRspBo.setRespCode("0000");
            payCenterRspBo.setRespDesc("成功");
        } catch (Exception e) {
            // Rethrown as BusinessException with the original message, so the 8888 defaults are
            // never sent to the caller.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR",
                    e.getMessage());
        }
        return payCenterRspBo;
    }


}
