/*
 * Serves a POST endpoint that looks up a merchant's related business systems and payment
 * institutions through QueryMerchRelBusiAndPaymWebService. The request must be non-null and carry
 * a non-empty merchant id. Otherwise code 8888 is returned with a message naming the missing
 * input, and the downstream service is not called. When the call runs, the downstream rspCode and
 * rspName become the response code and description, and any exception becomes a BusinessException.
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.QueryMerchRelBusiAndPaymWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryMerchRelBusiAndPaymWebRspBo;
import com.zenronix.payment.pay.web.service.ConMerchantInfoMQueryMerchantRelBusiAndPaymentWebService;
import com.zenronix.payment.pay.web.service.QueryMerchRelBusiAndPaymWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 功  能： 商户信息管理  ->  查询商户关联的业务系统和支付机构信息
 */
@Service
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.ConMerchantInfoMQueryMerchantRelBusiAndPaymentWebService")
public class ConMerchantInfoMQueryMerchantRelBusiAndPaymentWebServiceImpl implements
        ConMerchantInfoMQueryMerchantRelBusiAndPaymentWebService {

    private static final Logger log = LoggerFactory.getLogger(ConMerchantInfoMQueryMerchantRelBusiAndPaymentWebServiceImpl.class);
    @Autowired
    private QueryMerchRelBusiAndPaymWebService queryMerchRelBusiAndPaymWebService;

    @Override
    @PostMapping("queryMerchantRelBusiAndPayment")
    public PayCenterRspBo<QueryMerchRelBusiAndPaymWebRspBo> queryMerchantRelBusiAndPayment(@RequestBody QueryMerchRelBusiAndPaymWebReqBo reqBo) {
        log.info("进入商户管理服务  ->  当前方法：查询商户关联的业务系统和支付机构信息");

        try {
            PayCenterRspBo<QueryMerchRelBusiAndPaymWebRspBo> payCenterRspBo = new PayCenterRspBo<QueryMerchRelBusiAndPaymWebRspBo>();
            // This default failure code stays in place for both validation exits below; each exit
            // only replaces the description.
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");
            if (reqBo == null) {
                payCenterRspBo.setRespDesc("入参对象不能为空");
                return payCenterRspBo;
            }

            // StringUtils.isEmpty treats both null and the empty string as missing, but a blank id
            // such as a single space passes this check.
            if (StringUtils.isEmpty(reqBo.getMerchantId())) {
                payCenterRspBo.setRespDesc("商户ID不能为空");
                return payCenterRspBo;
            }

            QueryMerchRelBusiAndPaymWebRspBo enMerRspBo = queryMerchRelBusiAndPaymWebService.queryMerchantInfo(reqBo);

            payCenterRspBo.setData(enMerRspBo);
            // The downstream result serves as both the data and the source of code and
            // description. A downstream failure therefore reaches the caller with its own code,
            // not 8888.
            payCenterRspBo.setRespCode(enMerRspBo.getRspCode());
            payCenterRspBo.setRespDesc(enMerRspBo.getRspName());

            return payCenterRspBo;
        } catch (Exception e) {
            // Exceptions surface as a BusinessException with the interface error code and the
            // cause's message.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }

    }
}
