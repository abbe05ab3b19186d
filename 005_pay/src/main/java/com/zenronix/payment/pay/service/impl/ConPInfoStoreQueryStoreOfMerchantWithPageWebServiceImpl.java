/*
 * Serves a POST endpoint that returns one page of store records. A null request is replaced by an
 * empty InfoStoreQueryWebReqBo so the query service still runs, and its RspPage result is wrapped
 * in a PayPageRspBo. Unlike the other store endpoints, it validates no fields and sets a success
 * code itself rather than copying one from the service.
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
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>类说明：公用 - 调度个服务（前端）进行方法的转换与调度（分页查询门店信息）</p>
 */
@Service
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.ConPInfoStoreQueryStoreOfMerchantWithPageWebService")
public class ConPInfoStoreQueryStoreOfMerchantWithPageWebServiceImpl implements ConPInfoStoreQueryStoreOfMerchantWithPageWebService {

    private static final Logger log = LoggerFactory.getLogger(ConPInfoStoreQueryStoreOfMerchantWithPageWebServiceImpl.class);
    @Autowired
    private InfoStoreQueryWebService infoStoreQueryWebService;

    @PostMapping("queryStoreOfMerchantWithPage")
    public PayPageRspBo<RspPage<InfoStoreBoStr>> queryStoreOfMerchantWithPage(@RequestBody InfoStoreQueryWebReqBo reqBo) {
        log.info("进入门店管理服务  ->  当前方法：分页查询门店信息");
        try {
            if (reqBo == null) {
                // An empty request object stands in for a missing body, so the service is never
                // passed null.
                reqBo = new InfoStoreQueryWebReqBo();
            }
            RspPage<InfoStoreBoStr> qryRspBo = infoStoreQueryWebService.queryInfoStoreWithPage(reqBo);
            PayPageRspBo<RspPage<InfoStoreBoStr>> payPageRspBo = new PayPageRspBo<>();
            payPageRspBo.setData(qryRspBo);
            // "0000" and "成功" are set whenever the query returns without throwing, even if the
            // page is empty or null; errors only surface through the catch below as a
            // BusinessException carrying the original message.
            payPageRspBo.setRespCode("0000");
            payPageRspBo.setRespDesc("成功");
            return payPageRspBo;
        } catch (Exception e) {
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
