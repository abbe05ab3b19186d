/*
 * Serves five POST endpoints that each return one group of dictionary codes, picked by a fixed
 * type code and wrapped in the pay-center response envelope. Each handler logs its entry, builds a
 * request that carries just the type code, calls the shared by-typecode service, and copies the
 * service's response and its result code and name into PayCenterRspBo. Any exception is rethrown
 * as BusinessException with RSP_CODE_INTFCE_SERVICE_ERROR and the caught message. The handlers
 * read no request body and keep no state between calls, so they need no call order.
 */
package com.zenronix.payment.pay.controller.busi;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.busi.QueryCodeListByTypecodeService;
import com.zenronix.payment.pay.busi.QueryPCodeInfoService;
import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeRspBo;
import com.zenronix.payment.pay.exception.BusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 数据字典表管理
 */
@RestController
@RequestMapping("/pay/rest/pCodeList")
public class PCodeListController {

    @Autowired
    QueryPCodeInfoService queryPCodeInfoService;
    /**
     * Every handler calls this service's queryPCodeListMethod, so a change to that method's
     * contract affects all five endpoints at once.
     */
    @Autowired
    QueryCodeListByTypecodeService queryCodeListByTypecodeService;
    private static final Logger log = LoggerFactory.getLogger(PCodeListController.class);

    // 翻译支付机构支付参数noNeedInput
    @RequestMapping(value = "/paymentIns/para/noNeedInput", method = RequestMethod.POST)
    public @ResponseBody
    PayCenterRspBo<QueryCodeListByTypecodeRspBo> getPaymentInsParaNoNeedInput() {
        // Logs entry only; neither the type code nor the outcome is logged, so a failure shows up
        // to callers only as the BusinessException.
        log.info("进入数据字典表管理controller  ->  当前方法：翻译支付机构支付参数noNeedInput");
        try {

            // The typeCode alone selects which dictionary group the service returns. These
            // translation endpoints differ only in this constant and the log text.
            QueryCodeListByTypecodeReqBo qryReqBo = new QueryCodeListByTypecodeReqBo();
            qryReqBo.setTypeCode("NO_NEED_INPUT_FLAG");
            // The request object is built fresh per call and nothing else is set on it, so the
            // type code is the service's only input.
            QueryCodeListByTypecodeRspBo qryRspBo = queryCodeListByTypecodeService.queryPCodeListMethod(qryReqBo);
            PayCenterRspBo<QueryCodeListByTypecodeRspBo> payCenterRspBo = new PayCenterRspBo<QueryCodeListByTypecodeRspBo>();
            // Data holds the whole service response, so its rspCode and rspName also appear inside
            // data besides the envelope fields set below.
            payCenterRspBo.setData(qryRspBo);
            // respCode and respDesc mirror the service's rspCode and rspName, so callers see the
            // service's own result. A null response throws NullPointerException here and reaches
            // the catch.
            payCenterRspBo.setRespCode(qryRspBo.getRspCode());
            payCenterRspBo.setRespDesc(qryRspBo.getRspName());
            return payCenterRspBo;
        } catch (Exception e) {
            // All exceptions, including a NullPointerException from a null service response,
            // become BusinessException with code RSP_CODE_INTFCE_SERVICE_ERROR. Only the message
            // is passed on and nothing is logged here.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }

    // 翻译支付机构支付参数storeType
    @RequestMapping(value = "/paymentIns/para/storeType", method = RequestMethod.POST)
    public @ResponseBody
    PayCenterRspBo<QueryCodeListByTypecodeRspBo> getPaymentInsParaStoreType() {

        // Same log-then-query shape as the first handler; only the message text and type code
        // differ.
        log.info("进入数据字典表管理controller  ->  当前方法：翻译支付机构支付参数storeType");

        try {

            QueryCodeListByTypecodeReqBo qryReqBo = new QueryCodeListByTypecodeReqBo();
            // The dictionary group for payment parameter store types. Changing this string changes
            // which codes this endpoint translates.
            qryReqBo.setTypeCode("PAY_PARA_STORE_TYPE");
            // A throw from the service, checked or unchecked, is caught below and rethrown as
            // BusinessException.
            QueryCodeListByTypecodeRspBo qryRspBo = queryCodeListByTypecodeService.queryPCodeListMethod(qryReqBo);
            PayCenterRspBo<QueryCodeListByTypecodeRspBo> payCenterRspBo = new PayCenterRspBo<QueryCodeListByTypecodeRspBo>();
            payCenterRspBo.setData(qryRspBo);
            // Copying the service codes means a service-reported failure still comes back as a
            // normal return, not as an exception.
            payCenterRspBo.setRespCode(qryRspBo.getRspCode());
            payCenterRspBo.setRespDesc(qryRspBo.getRspName());
            return payCenterRspBo;
        } catch (Exception e) {
            // The caught message may be null, for example for some NullPointerException cases, and
            // BusinessException then receives that null.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }

    // 翻译支付机构支付方式payType
    @RequestMapping(value = "/paymentIns/payMethod/payType", method = RequestMethod.POST)
    public @ResponseBody
    PayCenterRspBo<QueryCodeListByTypecodeRspBo> getPaymentInsPayMethodPayType() {
        log.info("进入数据字典表管理controller  ->  当前方法：翻译支付机构支付方式payType");

        try {

            // A new request per call keeps concurrent requests on this singleton controller from
            // sharing a type code.
            QueryCodeListByTypecodeReqBo qryReqBo = new QueryCodeListByTypecodeReqBo();
            // The dictionary group for payment method pay types, requested with the same service
            // call as the other endpoints.
            qryReqBo.setTypeCode("PAY_METHOD_PAY_TYPE");
            QueryCodeListByTypecodeRspBo qryRspBo = queryCodeListByTypecodeService.queryPCodeListMethod(qryReqBo);
            PayCenterRspBo<QueryCodeListByTypecodeRspBo> payCenterRspBo = new PayCenterRspBo<QueryCodeListByTypecodeRspBo>();
            payCenterRspBo.setData(qryRspBo);
            // As in the other handlers, respCode reflects the service result, so callers must
            // check it even when the HTTP call returns normally.
            payCenterRspBo.setRespCode(qryRspBo.getRspCode());
            payCenterRspBo.setRespDesc(qryRspBo.getRspName());
            return payCenterRspBo;
        } catch (Exception e) {
            // Every handler maps every failure to the same code, so a caller cannot tell which
            // endpoint or step failed from the code alone.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }

    // 翻译业务系统状态
    @RequestMapping(value = "/busiSystem/state", method = RequestMethod.POST)
    public @ResponseBody
    PayCenterRspBo<QueryCodeListByTypecodeRspBo> getBusiSystemState() {

        log.info("进入数据字典表管理controller  ->  当前方法：翻译业务系统状态");

        try {

            QueryCodeListByTypecodeReqBo qryReqBo = new QueryCodeListByTypecodeReqBo();
            // The dictionary group for business system states.
            qryReqBo.setTypeCode("BUSI_SYSTEM_STATE");
            // If the group has no codes, what comes back depends on the service; this handler adds
            // no empty check.
            QueryCodeListByTypecodeRspBo qryRspBo = queryCodeListByTypecodeService.queryPCodeListMethod(qryReqBo);
            PayCenterRspBo<QueryCodeListByTypecodeRspBo> payCenterRspBo = new PayCenterRspBo<QueryCodeListByTypecodeRspBo>();
            payCenterRspBo.setData(qryRspBo);
            // A null rspCode from the service is passed through to the envelope unchanged.
            payCenterRspBo.setRespCode(qryRspBo.getRspCode());
            payCenterRspBo.setRespDesc(qryRspBo.getRspName());
            return payCenterRspBo;
        } catch (Exception e) {
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }

    // 返回所有的P_ORDER的ORDER_STATUS
    @RequestMapping(value = "/trade/query/porder/pay/successAndFail", method = RequestMethod.POST)
    public @ResponseBody
    PayCenterRspBo<QueryCodeListByTypecodeRspBo> getTradeQueryPorderPaySuccessAndFail() {
        // The log text and comment name P_ORDER statuses, while the path names success and fail.
        log.info("进入数据字典表管理controller  ->  当前方法：返回所有的P_ORDER的ORDER_STATUS");
        try {

            QueryCodeListByTypecodeReqBo qryReqBo = new QueryCodeListByTypecodeReqBo();
            // This handler applies no filter of its own, so whatever codes the service returns for
            // this group are sent back, not only success and fail.
            qryReqBo.setTypeCode("P_ORDER_ORDER_STATUS");
            QueryCodeListByTypecodeRspBo qryRspBo = queryCodeListByTypecodeService.queryPCodeListMethod(qryReqBo);
            PayCenterRspBo<QueryCodeListByTypecodeRspBo> payCenterRspBo = new PayCenterRspBo<QueryCodeListByTypecodeRspBo>();
            payCenterRspBo.setData(qryRspBo);
            payCenterRspBo.setRespCode(qryRspBo.getRspCode());
            payCenterRspBo.setRespDesc(qryRspBo.getRspName());
            // The envelope is returned as the response body through @ResponseBody.
            return payCenterRspBo;
        } catch (Exception e) {
            // A NullPointerException from a null service response at the lines above also ends
            // here with the same error code.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
