/*
 * Serves two POST queries for the hcx flow under /pay/rest/hcx/query. The quota query validates
 * orderId and then passes the service's code, name and data straight through, turning any service
 * exception into BusinessException. The merchant/purchaser query builds its answer from two
 * sources: the merchant's payment-institution parameters supply corpNameAccept, and a core-library
 * lookup by numeric order id supplies corpNameCore. Both handlers start from an 8888 failure
 * response and overwrite it only on success or with a passed-through result.
 */
package com.zenronix.payment.pay.controller.busi;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.comb.PayHcxCancelIssueService;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.icbc.util.StringUtils;
import com.zenronix.payment.pay.web.bo.req.QueryHcxCorpNameCoreReqBO;
import com.zenronix.payment.pay.web.bo.req.QueryHcxCorpNameCoreRspBO;
import com.zenronix.payment.pay.web.bo.req.QueryMerchRelBusiAndPaymWebReqBo;
import com.zenronix.payment.pay.web.bo.req.QueryMerchantAndPurchaserReqBO;
import com.zenronix.payment.pay.web.bo.req.QueryQuotaInfoReqBO;
import com.zenronix.payment.pay.web.bo.rsp.QueryInfoMechartParaAttrRspBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryMerchRelBusiAndPaymWebPaymentRspBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryMerchRelBusiAndPaymWebRspBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryMerchantAndPurchaserRspBO;
import com.zenronix.payment.pay.web.bo.rsp.QueryQuotaInfoRspBO;
import com.zenronix.payment.pay.web.service.ConMerchantInfoMQueryMerchantRelBusiAndPaymentWebService;
import com.zenronix.payment.pay.web.service.QueryHcxCorpNameCoreService;
import com.zenronix.payment.pay.web.service.QueryHcxQuotaInfoBusiService;

import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 核财信查询控制层
 */
@RestController
@RequestMapping("/pay/rest/hcx/query")
public class PayHcxQueryController {
    @Autowired
    private QueryHcxQuotaInfoBusiService queryHcxQuotaInfoBusiService;
    @Autowired
    private ConMerchantInfoMQueryMerchantRelBusiAndPaymentWebService conMerchantInfoMQueryMerchantRelBusiAndPaymentWebService;
    @Autowired
    private PayHcxCancelIssueService payHcxCancelIssueService;
    @Autowired
    private QueryHcxCorpNameCoreService queryHcxCorpNameCoreService;
    private static final Logger log = LoggerFactory.getLogger(PayHcxQueryController.class);
    /**
     * 核财信接口 查询额度接口
     */
    @RequestMapping(value = "quota",method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<QueryQuotaInfoRspBO.DataDTO> getQuotaInfo(QueryQuotaInfoReqBO reqBO){
        log.info("进入核财信查询额度详情controller   -》 入参：{}", JSONObject.toJSONString(reqBO));
        PayCenterRspBo<QueryQuotaInfoRspBO.DataDTO> rspBO = new PayCenterRspBo<>();
        rspBO.setRespCode("8888") ;
        rspBO.setRespDesc("失败");
        if(reqBO == null){
            rspBO.setRespDesc("入参对象不能为空") ;
            return rspBO;
        }
        // Only orderId is checked here, and the other request fields go to the service as
        // received.
        if(StringUtils.isEmpty(reqBO.getOrderId())){
            rspBO.setRespDesc("订单号不能为空") ;
            return rspBO;
        }
        try {
            QueryQuotaInfoRspBO queryQuotaInfoRspBO = queryHcxQuotaInfoBusiService.queryQuota(reqBO);
            // The response code comes from the service's rspCode. A failure reported by the
            // service is therefore returned with the service's own code rather than 8888.
            rspBO.setRespCode(queryQuotaInfoRspBO.getRspCode());
            rspBO.setRespDesc(queryQuotaInfoRspBO.getRspName());
            rspBO.setData(queryQuotaInfoRspBO.getData());
            return rspBO;
        }catch (Exception e){
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }


    /**
     * 查询商户信息-》购物方信息
     */
    @PostMapping("merchantAndPurchaserInfo")
    public PayCenterRspBo<QueryMerchantAndPurchaserRspBO> queryMerchantAndPurchaserInfo(QueryMerchantAndPurchaserReqBO reqBO){
        PayCenterRspBo<QueryMerchantAndPurchaserRspBO> rspBO = new PayCenterRspBo<>();
        rspBO.setRespCode("8888");
        rspBO.setRespDesc("失败");
        if (reqBO == null) {
            rspBO.setRespDesc("入参对象不能为空");
            return rspBO;
        }
        //校验商户Id
        if (org.springframework.util.StringUtils.isEmpty(reqBO.getMerchantId())) {
            rspBO.setRespDesc("商户【id】不能为空");
            return rspBO;
        }
        //校验订单号
        if (org.springframework.util.StringUtils.isEmpty(reqBO.getOrderId())) {
            rspBO.setRespDesc("orderId 不能为空");
            return rspBO;
        }
        // Only merchantId is forwarded to the merchant relation query, and orderId is used later
        // for the core lookup.
        QueryMerchRelBusiAndPaymWebReqBo queryReqBO = new QueryMerchRelBusiAndPaymWebReqBo();
        queryReqBO.setMerchantId(reqBO.getMerchantId());
        PayCenterRspBo<QueryMerchRelBusiAndPaymWebRspBo> queryRspBO = conMerchantInfoMQueryMerchantRelBusiAndPaymentWebService.queryMerchantRelBusiAndPayment(queryReqBO);
        // Any non-0000 result from the merchant query is reported with the generic description
        // 查询失败 in place of the service's own description.
        if (!queryRspBO.getRespCode().equals("0000")) {
            rspBO.setRespDesc("查询失败");
            return rspBO;
        }
        QueryMerchantAndPurchaserRspBO queryMerchantAndPurchaserRspBO = new QueryMerchantAndPurchaserRspBO();
        List<QueryMerchRelBusiAndPaymWebPaymentRspBo> paymentInsList = queryRspBO.getData().getPaymentInsList();
        // Only payment-institution entries with id "6" are kept, and the first one is read. Without
        // such an entry the call ends in failure.
        List<QueryMerchRelBusiAndPaymWebPaymentRspBo> collect = paymentInsList.stream().filter(bo -> bo.getPaymentInsId().equals("6")).collect(Collectors.toList());
        if (collect.isEmpty()) {
            rspBO.setRespDesc("查询失败");
            return rspBO;
        }
        // Within the first matching institution, parameters whose attrCode is corpNameAccept are
        // kept, and the value of the first one becomes corpNameAccept. If there is no such
        // parameter, the field stays unset and processing continues.
        List<QueryInfoMechartParaAttrRspBo> boList = collect.get(0).getPayParaList().stream().filter(bo -> bo.getAttrCode().equals("corpNameAccept")).collect(Collectors.toList());
        if(boList.size()>0){
            queryMerchantAndPurchaserRspBO.setCorpNameAccept(boList.get(0).getAttrValue());
        }
        //调用核心库查询核财信订单中的购物方名称
        QueryHcxCorpNameCoreReqBO queryHcxCorpNameCoreReqBO = new QueryHcxCorpNameCoreReqBO();
        // The orderId must parse as a long. For example, "12345" becomes 12345L, while "A12" makes
        // Long.valueOf throw NumberFormatException out of this method.
        queryHcxCorpNameCoreReqBO.setOrderId(Long.valueOf(reqBO.getOrderId()));
        QueryHcxCorpNameCoreRspBO queryHcxCorpNameCoreRspBO = queryHcxCorpNameCoreService.getName(queryHcxCorpNameCoreReqBO);
        // The core service's corpNameCore is copied as returned, so the response carries the name
        // accepted by the merchant alongside the name held by the core library for the order.
        queryMerchantAndPurchaserRspBO.setCorpNameCore(queryHcxCorpNameCoreRspBO.getCorpNameCore());
        rspBO.setData(queryMerchantAndPurchaserRspBO);
        // Success is reported once the core name is set, even when corpNameAccept was not found.
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;

    }


}
