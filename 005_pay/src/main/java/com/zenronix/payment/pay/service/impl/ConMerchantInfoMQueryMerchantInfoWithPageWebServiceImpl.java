/*
 * Exposes a POST endpoint that runs a paged merchant query through QueryMerchantInfoWebService and
 * wraps the returned page in a PayPageRspBo. A null request body is replaced with an empty
 * QueryMerchantWebReqBo rather than rejected, so the lookup runs on every call. A completed lookup
 * always yields code 0000, and any exception from the lookup is rethrown as a BusinessException
 * instead of being returned as a failure response.
 */
package com.zenronix.payment.pay.service.impl;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.bo.PayPageRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.MerchantInfoBoStr;
import com.zenronix.payment.pay.web.bo.req.QueryMerchantWebReqBo;
import com.zenronix.payment.pay.web.service.ConMerchantInfoMQueryMerchantInfoWithPageWebService;
import com.zenronix.payment.pay.web.service.QueryMerchantInfoWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 功  能： 商户信息管理  ->  分页查询商户信息
 */
@Service
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.ConMerchantInfoMQueryMerchantInfoWithPageWebService")
public class ConMerchantInfoMQueryMerchantInfoWithPageWebServiceImpl implements
        ConMerchantInfoMQueryMerchantInfoWithPageWebService {

    private static final Logger log = LoggerFactory.getLogger(ConMerchantInfoMQueryMerchantInfoWithPageWebServiceImpl.class);

    @Autowired
    private QueryMerchantInfoWebService queryMerchantInfoWebService;

    @PostMapping("queryMerchantInfoWithPage")
    public PayPageRspBo<RspPage<MerchantInfoBoStr>> queryMerchantInfoWithPage(@RequestBody QueryMerchantWebReqBo reqBo) {
        log.info("进入商户管理服务  ->  当前方法：分页查询商户信息");
        try {
            // The response starts as code 8888 with a failure description. It only reaches the
            // caller after being overwritten with 0000 and a success description, because every
            // failing path throws instead of returning.
            PayPageRspBo<RspPage<MerchantInfoBoStr>> payCenterRspBo = new PayPageRspBo<RspPage<MerchantInfoBoStr>>();
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");

            if (reqBo == null) {
                // An empty request object is sent downstream, so the query receives no filter
                // values rather than a null argument.
                reqBo = new QueryMerchantWebReqBo();
            }
            RspPage<MerchantInfoBoStr> rspPage = queryMerchantInfoWebService.queryMerchantInfo(reqBo);

            // Whatever page the service returns, including null or an empty page, is set as data
            // and reported as success.
            payCenterRspBo.setData(rspPage);
            payCenterRspBo.setRespCode("0000");
            payCenterRspBo.setRespDesc("成功");

            return payCenterRspBo;
        } catch (Exception e) {
            // Any exception, including one from the lookup, becomes a BusinessException with the
            // interface error code and only the cause's message.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }

    }
}
