/*
 * Serves a paged merchant query by forwarding the request body to
 * QueryMerchantInfoWebService.queryMerchantInfo and returning the resulting RspPage of
 * MerchantInfoBoStr inside a PayPageRspBo. A missing body is replaced by an empty request rather
 * than rejected. Any page returned is reported as 0000.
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
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConMerchantInfoMQueryMerchantInfoWithPageWebService")
/**
 * 商户管理中心查询商户信息的服务
 */
public class ConMerchantInfoMQueryMerchantInfoWithPageWebServiceImpl implements ConMerchantInfoMQueryMerchantInfoWithPageWebService {
    private static final Logger log = LoggerFactory.getLogger(ConMerchantInfoMQueryMerchantInfoWithPageWebServiceImpl.class);
    /**
     * The same QueryMerchantInfoWebService type also backs the main-merchant id and name endpoint,
     * through a different method.
     */
    @Autowired
    private QueryMerchantInfoWebService queryMerchantInfoWebService;
    /**
     * 商户-分页查询商户信息
     */
    @Override
    @PostMapping("queryMerchantInfoWithPage")
    public PayPageRspBo<RspPage<MerchantInfoBoStr>> queryMerchantInfoWithPage(@RequestBody QueryMerchantWebReqBo reqBo) {
        log.info("进入商户管理服务  ->  当前方法：分页查询商户信息");
        try{
            PayPageRspBo<RspPage<MerchantInfoBoStr>> payCenterRspBo = new PayPageRspBo<>();
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");
            if(reqBo == null){
                // A null body becomes an empty QueryMerchantWebReqBo, so the service always gets a
                // non-null request.
                reqBo = new QueryMerchantWebReqBo();
            }
            RspPage<MerchantInfoBoStr> rspPage = queryMerchantInfoWebService.queryMerchantInfo(reqBo);
            payCenterRspBo.setData(rspPage);
            // The 8888 defaults set above are always overwritten here when the query returns; no
            // branch returns them.
            payCenterRspBo.setRespCode("0000");
            payCenterRspBo.setRespDesc("成功");
            return payCenterRspBo;
        } catch (Exception e) {
            // Any exception in the try becomes a BusinessException carrying the original message.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());

        }
    }
}
