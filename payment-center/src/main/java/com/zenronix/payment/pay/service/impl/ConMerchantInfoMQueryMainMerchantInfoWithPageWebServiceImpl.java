/*
 * Serves a paged query for main merchant ids and names by forwarding the request body to
 * QueryMerchantInfoWebService.getAllMainMerchantIdAndName and wrapping the returned object in a
 * PayCenterRspBo. A missing body is not rejected; it is replaced by an empty request so the query
 * still runs.
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.QueryMerchantIdAndNameReqBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryMerchantIdAndNameRspBo;
import com.zenronix.payment.pay.web.service.ConMerchantInfoMQueryMainMerchantInfoWithPageWebService;
import com.zenronix.payment.pay.web.service.QueryMerchantInfoWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConMerchantInfoMQueryMainMerchantInfoWithPageWebService")
/**
 * 商户管理中心查询所有的主商户ID的服务
 */
public class ConMerchantInfoMQueryMainMerchantInfoWithPageWebServiceImpl implements ConMerchantInfoMQueryMainMerchantInfoWithPageWebService {
    private static final Logger log = LoggerFactory.getLogger(ConMerchantInfoMQueryMainMerchantInfoWithPageWebServiceImpl.class);
    @Autowired
    private QueryMerchantInfoWebService queryMerchantInfoWebService;
    /**
     * 商户-查询所有的主商户ID和商户名称
     */
    @Override
    @PostMapping("queryMainMerchantInfoWithPage")
    public PayCenterRspBo<QueryMerchantIdAndNameRspBo> queryMainMerchantInfoWithPage(@RequestBody QueryMerchantIdAndNameReqBo reqBo) {
        log.info("进入商户管理服务  ->  当前方法：查询处于已生效状态的主商户信息");
        try{
            PayCenterRspBo<QueryMerchantIdAndNameRspBo> payCenterRspBo = new PayCenterRspBo<>();
            // No branch here returns early, so these 8888 defaults are overwritten on every path
            // that returns normally.
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");
            if(reqBo == null){
                // A null body becomes a new QueryMerchantIdAndNameReqBo, so the service is always
                // called with a non-null argument.
                reqBo = new QueryMerchantIdAndNameReqBo();
            }
            QueryMerchantIdAndNameRspBo rsp = queryMerchantInfoWebService.getAllMainMerchantIdAndName(reqBo);
            payCenterRspBo.setData(rsp);
            // The response code and description are copied from the service result, so that result
            // decides whether the caller sees success or failure.
            payCenterRspBo.setRespCode(rsp.getRspCode());
            payCenterRspBo.setRespDesc(rsp.getRspName());
            return payCenterRspBo;
        } catch (Exception e) {
            // An exception from the service, or from reading rsp, is rethrown as a
            // BusinessException that carries its message.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());

        }
    }
}
