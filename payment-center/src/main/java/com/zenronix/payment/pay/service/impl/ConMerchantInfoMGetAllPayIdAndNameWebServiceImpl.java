/*
 * Exposes a POST endpoint that returns the IDs and names of all merchants. It delegates to
 * QueryMerchantInfoWebService.getAllMerchantIdAndName and wraps the result in a PayCenterRspBo. No
 * field of the request is validated here, so apart from an exception every reply is whatever the
 * service reports.
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.QueryMerchantIdAndNameReqBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryMerchantIdAndNameRspBo;
import com.zenronix.payment.pay.web.service.ConMerchantInfoMGetAllPayIdAndNameWebService;
import com.zenronix.payment.pay.web.service.QueryMerchantInfoWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.ConMerchantInfoMGetAllPayIdAndNameWebService")
@Service
@RestController
public class ConMerchantInfoMGetAllPayIdAndNameWebServiceImpl implements ConMerchantInfoMGetAllPayIdAndNameWebService {

    private static final Logger log = LoggerFactory.getLogger(ConMerchantInfoMGetAllPayIdAndNameWebServiceImpl.class);

    @Autowired
    private QueryMerchantInfoWebService queryMerchantInfoWebService;

    @Override
    @PostMapping("getAllPayIdAndName")
    public PayCenterRspBo<QueryMerchantIdAndNameRspBo> getAllPayIdAndName(@RequestBody QueryMerchantIdAndNameReqBo reqBo) {
        log.info("进入商户管理服务  ->  当前方法：获取所有商户的Id和名称");
        try {
            // Unlike the other merchant endpoints in this package, no failure code or description
            // is preset; both come only from the service result below.
            PayCenterRspBo<QueryMerchantIdAndNameRspBo> payCenterRspBo = new PayCenterRspBo<>();
            // A null request is replaced by a new, empty QueryMerchantIdAndNameReqBo, so the
            // service always receives an object carrying that type's default field values.
            if (reqBo == null) {
                reqBo = new QueryMerchantIdAndNameReqBo();
            }
            QueryMerchantIdAndNameRspBo merchantIdAndNameRspBo = queryMerchantInfoWebService.getAllMerchantIdAndName(reqBo);
            payCenterRspBo.setData(merchantIdAndNameRspBo);
            payCenterRspBo.setRespCode(merchantIdAndNameRspBo.getRspCode());
            payCenterRspBo.setRespDesc(merchantIdAndNameRspBo.getRspName());
            return payCenterRspBo;
        } catch (Exception e) {
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
