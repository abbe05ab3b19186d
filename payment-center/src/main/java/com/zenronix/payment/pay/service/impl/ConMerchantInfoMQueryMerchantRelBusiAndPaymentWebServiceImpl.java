/*
 * Serves a POST endpoint that checks the request and passes it to
 * QueryMerchRelBusiAndPaymWebService.queryMerchantInfo to look up the business systems and payment
 * institutions linked to a merchant. The delegate's response becomes the data of a PayCenterRspBo,
 * with its code and name copied into the wrapper's code and description. A request that fails a
 * check gets failure code 8888 and an explanatory description without reaching the delegate.
 * Exceptions are rethrown as BusinessException.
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
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 查询商户关联的业务系统和支付机构信息服务
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/"
    + "com.zenronix.payment.pay.web.service.ConMerchantInfoMQueryMerchantRelBusiAndPaymentWebService")
public class ConMerchantInfoMQueryMerchantRelBusiAndPaymentWebServiceImpl
    implements ConMerchantInfoMQueryMerchantRelBusiAndPaymentWebService {

    private static final Logger log =
        LoggerFactory.getLogger(ConMerchantInfoMQueryMerchantRelBusiAndPaymentWebServiceImpl.class);

    @Autowired
    private QueryMerchRelBusiAndPaymWebService queryMerchRelBusiAndPaymWebService;

    @Override
    @PostMapping(value = "queryMerchantRelBusiAndPayment")
    public PayCenterRspBo<QueryMerchRelBusiAndPaymWebRspBo> queryMerchantRelBusiAndPayment(@RequestBody QueryMerchRelBusiAndPaymWebReqBo reqBo) {
        log.info("进入商户管理服务  ->  当前方法：查询商户关联的业务系统和支付机构信息");
        try {
            PayCenterRspBo<QueryMerchRelBusiAndPaymWebRspBo> payCenterRspBo =
                new PayCenterRspBo<QueryMerchRelBusiAndPaymWebRspBo>();
            // The default failure code 8888 stays on both early-return branches, and only a
            // delegate call replaces it.
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");
            if (reqBo == null) {
                payCenterRspBo.setRespDesc("入参对象不能为空");
                return payCenterRspBo;
            }
            // StringUtils.isEmpty treats both null and "" as missing, so either one stops the
            // call. A string of spaces passes.
            if (StringUtils.isEmpty(reqBo.getMerchantId())) {
                payCenterRspBo.setRespDesc("商户ID不能为空");
                return payCenterRspBo;
            }
            QueryMerchRelBusiAndPaymWebRspBo enMerRspBo = queryMerchRelBusiAndPaymWebService.queryMerchantInfo(reqBo);
            payCenterRspBo.setData(enMerRspBo);
            payCenterRspBo.setRespCode(enMerRspBo.getRspCode());
            payCenterRspBo.setRespDesc(enMerRspBo.getRspName());
            return payCenterRspBo;
        } catch (Exception e) {
            // Exceptions, such as one thrown by the delegate, leave as BusinessException with the
            // original message rather than as an 8888 response.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
