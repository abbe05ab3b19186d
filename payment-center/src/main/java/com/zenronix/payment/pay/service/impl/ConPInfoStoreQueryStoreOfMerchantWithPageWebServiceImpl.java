/*
 * Exposes a POST endpoint that returns one page of store records. It performs no field validation:
 * a missing body is replaced with an empty query object, and the request goes straight to
 * InfoStoreQueryWebService. The returned RspPage is wrapped in a PayPageRspBo marked "0000"/"成功".
 * Exceptions raised inside the try block are rethrown as BusinessException.
 */
package com.zenronix.payment.pay.service.impl;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.bo.PayPageRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.InfoStoreBoStr;
import com.zenronix.payment.pay.web.bo.req.InfoStoreQueryWebReqBo;
import com.zenronix.payment.pay.web.service.ConPInfoStoreQueryStoreOfMerchantWithPageWebService;
import com.zenronix.payment.pay.web.service.InfoStoreQueryWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description： 分页查询门店信息
 */
@RestController
@RequestMapping(value = "PAYMENT_GROUP_DEV/2.0.0/"
        + "com.zenronix.payment.pay.web.service.ConPInfoStoreQueryStoreOfMerchantWithPageWebService")
public class ConPInfoStoreQueryStoreOfMerchantWithPageWebServiceImpl implements ConPInfoStoreQueryStoreOfMerchantWithPageWebService {
    private static final Logger log = LoggerFactory.getLogger(ConPInfoStoreQueryStoreOfMerchantWithPageWebServiceImpl.class);

    /**
     * Backend query service that builds the page of stores; this class only supplies defaults and
     * wraps the result.
     */
    @Autowired
    private InfoStoreQueryWebService infoStoreQueryWebService;

    @PostMapping("queryStoreOfMerchantWithPage")
    @Override
    public PayPageRspBo<RspPage<InfoStoreBoStr>> queryStoreOfMerchantWithPage(@RequestBody InfoStoreQueryWebReqBo reqBo) {
        log.info("进入门店管理服务  ->  当前方法：分页查询门店信息");
        try {
            // A null body becomes a fresh request with default fields, so the query still runs
            // instead of failing.
            if (reqBo == null) {
                reqBo = new InfoStoreQueryWebReqBo();
            }
            // Unlike the create, update and delete endpoints, this one does not log the request
            // body.
            RspPage<InfoStoreBoStr> qryRspBo = infoStoreQueryWebService.queryInfoStoreWithPage(reqBo);

            PayPageRspBo<RspPage<InfoStoreBoStr>> payPageRspBo = new PayPageRspBo<>();
            payPageRspBo.setData(qryRspBo);
            // Success is fixed rather than read from the result. Any page that returns without an
            // exception, including an empty one, is reported as "0000"/"成功".
            payPageRspBo.setRespCode("0000");
            payPageRspBo.setRespDesc("成功");
            return payPageRspBo;
        } catch (Exception e) {
            // Failures from the query service surface as a BusinessException carrying only the
            // original message.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
