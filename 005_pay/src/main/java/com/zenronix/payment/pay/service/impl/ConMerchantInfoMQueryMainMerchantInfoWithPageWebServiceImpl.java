/*
 * Exposes a POST endpoint that returns the main merchants' IDs and names from
 * QueryMerchantInfoWebService, wrapped in a PayCenterRspBo. It does no field validation: a missing
 * body is replaced by an empty request, so every call reaches the service. The service's response
 * code and name become the wrapper's code and description. Exceptions leave as BusinessException.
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
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 查询主商户信息 服务实现
 * 查询主商户信息 服务实现
 */
@Service
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.ConMerchantInfoMQueryMainMerchantInfoWithPageWebService")
public class ConMerchantInfoMQueryMainMerchantInfoWithPageWebServiceImpl implements ConMerchantInfoMQueryMainMerchantInfoWithPageWebService {

    private static final Logger log = LoggerFactory.getLogger(ConMerchantInfoMQueryMainMerchantInfoWithPageWebServiceImpl.class);

    @Autowired
    private QueryMerchantInfoWebService queryMerchantInfoWebService;

    /**
     * 查询处于状态为有效的主商户信息
     * 1、主商户ID，2:商户名称；
     */
    @PostMapping("queryMainMerchantInfoWithPage")
    public PayCenterRspBo<QueryMerchantIdAndNameRspBo> queryMainMerchantInfoWithPage(@RequestBody QueryMerchantIdAndNameReqBo reqBo) {
        log.info("进入商户管理服务  ->  当前方法：查询处于已生效状态的主商户信息");
        try {
            PayCenterRspBo<QueryMerchantIdAndNameRspBo> payCenterRspBo = new PayCenterRspBo<QueryMerchantIdAndNameRspBo>();
            // These are default failure values, and on the normal path the service result below
            // overwrites them.
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");
            if (reqBo == null) {
                // A null body is not rejected as in the sibling endpoints. Instead, a default
                // QueryMerchantIdAndNameReqBo with no fields set is queried.
                reqBo = new QueryMerchantIdAndNameReqBo();
            }

            QueryMerchantIdAndNameRspBo rsp = queryMerchantInfoWebService.getAllMainMerchantIdAndName(reqBo);

            payCenterRspBo.setData(rsp);
            // If the service returned null, this line throws NullPointerException and the catch
            // turns it into a BusinessException.
            payCenterRspBo.setRespCode(rsp.getRspCode());
            payCenterRspBo.setRespDesc(rsp.getRspName());

            return payCenterRspBo;
        } catch (Exception e) {
            // Any exception becomes a BusinessException with code RSP_CODE_INTFCE_SERVICE_ERROR
            // carrying the original message.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
