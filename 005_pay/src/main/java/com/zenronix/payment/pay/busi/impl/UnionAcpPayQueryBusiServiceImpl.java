/*
 * Queries the status of one gateway payment order. It loads the merchant's payment parameters from
 * the cashier configuration service and hands them to the SDK configuration. It then builds and
 * signs a single-query request, posts it to the query URL read from SdkConfig, and maps the signed
 * reply into a response object. The same paramMap feeds both the SDK setup and the merId request
 * field. Configuration lookup failures throw BusinessException, while gateway-side failures come
 * back as a response with code 8888 and a message.
 */
package com.zenronix.payment.pay.busi.impl;

import com.ohaotian.plugin.file.FileClient;
import com.zenronix.payment.pay.bo.PayParaInfoAttrBo;
import com.zenronix.payment.pay.busi.QueryCashierInfoPayParaAttrService;
import com.zenronix.payment.pay.busi.UnionAcpPayQueryBusiService;
import com.zenronix.payment.pay.busi.bo.QueryCashierInfoPayParaAttrReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCashierInfoPayParaAttrRspBo;
import com.zenronix.payment.pay.busi.bo.UnionAcpPayQueryBusiReqBO;
import com.zenronix.payment.pay.busi.bo.UnionAcpPayQueryBusiRspBO;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.sdk.unionpay.AcpService;
import com.zenronix.payment.pay.sdk.unionpay.SdkConfig;
import com.zenronix.payment.pay.util.UnionPayAcpSdkConfigUtils;
import com.zenronix.payment.pay.util.UnionPayAcpSdkRspUtils;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Registered both as a Spring service and as a REST controller, so query is reachable in-process
 * through the interface and over HTTP as POST on the mapped path plus query.
 */
@Service
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.busi.UnionAcpPayQueryBusiService")
public class UnionAcpPayQueryBusiServiceImpl implements UnionAcpPayQueryBusiService {

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private PayPropertiesVo payPropertiesVo;

    @Resource
    private FileClient fileClient;

    @Autowired
    private QueryCashierInfoPayParaAttrService queryCashierInfoPayParaAttrService;

    @Override
    @PostMapping("query")
    public UnionAcpPayQueryBusiRspBO query(@RequestBody UnionAcpPayQueryBusiReqBO reqBO) {
        logger.debug("银联网关支付交易状态查询业务服务入参：" + reqBO);

        // 从数据库获取配置信息
        Map<String, String> paramMap = getPayParamMap(reqBO.getMerchantId());
        // Merchant settings are handed to the SDK before buildRequestData, AcpService.sign and the
        // URL lookup, which read their values through SdkConfig.getConfig().
        loadProperties(paramMap);

        // 构建请求报文
        Map<String, String> requestData = buildRequestData(reqBO, paramMap);

        // 签名
        Map<String, String> reqData = AcpService.sign(requestData, "UTF-8");

        // 交易请求url 从配置文件读取
        String url = SdkConfig.getConfig().getSingleQueryUrl();

        // 发起http方式交易
        Map<String, String> rspData = AcpService.post(reqData, url, "UTF-8");

        return buildRspBO(reqBO, paramMap, rspData);
    }

    /**
     * Runs three checks in order, and the first that fails returns with the default code 8888 and
     * its own message; only a reply that passes all three gets 0000 and the copied transaction
     * fields.
     */
    private UnionAcpPayQueryBusiRspBO buildRspBO(UnionAcpPayQueryBusiReqBO reqBO, Map<String, String> paramMap, Map<String, String> rspData) {
        UnionAcpPayQueryBusiRspBO rspBO = new UnionAcpPayQueryBusiRspBO();
        rspBO.setRspCode("8888");

        // An empty map is reported as no reply or a non-200 HTTP status, and signature checking is
        // skipped because there is nothing to verify.
        if (rspData.isEmpty()) {
            rspBO.setRspName("未获取到返回报文或返回http状态码非200");
            return rspBO;
        }

        if (!AcpService.validate(rspData, "UTF-8")) {
            rspBO.setRspName("解析响应报文，验证签名失败");
            return rspBO;
        }

        String respCode = rspData.get("respCode");
        // When UnionPayAcpSdkRspUtils.isSuccess rejects respCode, the gateway's respMsg becomes
        // the response name, which is null if the reply lacks it.
        if (!UnionPayAcpSdkRspUtils.isSuccess(respCode)) {
            rspBO.setRspName(rspData.get("respMsg"));
            return rspBO;
        }

        // rspCode 0000 only says the query call succeeded; origRespCode and origRespMsg are copied
        // from the reply unchanged, and any field missing from the reply stays null.
        rspBO.setRspCode("0000");
        rspBO.setRspName("查询成功");
        rspBO.setQueryId(rspData.get("queryId"));
        rspBO.setTraceTime(rspData.get("traceTime"));
        rspBO.setTxnTime(rspData.get("txnTime"));
        rspBO.setTxnAmt(rspData.get("txnAmt"));
        rspBO.setMerId(rspData.get("merId"));
        rspBO.setTxnType(rspData.get("txnType"));
        rspBO.setOrigRespCode(rspData.get("origRespCode"));
        rspBO.setOrigRespMsg(rspData.get("origRespMsg"));
        return rspBO;
    }

    /**
     * Version and sign method come from the SDK configuration, the type, subtype, business type
     * and access type codes are fixed, and the order is identified by orderId plus txnTime, both
     * taken from the request as given.
     */
    private Map<String, String> buildRequestData(UnionAcpPayQueryBusiReqBO reqBO, Map<String, String> paramMap) {
        Map<String, String> data = new HashMap<>(32);
        // 版本号
        data.put("version", SdkConfig.getConfig().getVersion());
        // 字符集编码
        data.put("encoding", "UTF-8");
        // 签名方法
        data.put("signMethod", SdkConfig.getConfig().getSignMethod());
        // 交易类型
        data.put("txnType", "00");
        // 交易子类型
        data.put("txnSubType", "00");
        // 业务类型
        data.put("bizType", "000201");
        // 商户代码
        String merId = paramMap.get("merId");
        // merId comes from the merchant's configured attributes, not from the request; if no
        // attribute has the code merId, null is stored under this key.
        data.put("merId", merId);
        // 接入类型，商户接入固定填0
        data.put("accessType", "0");
        // 商户订单号
        data.put("orderId", reqBO.getOrderId());
        // 订单发送时间
        data.put("txnTime", reqBO.getTxnTime());
        return data;
    }

    private void loadProperties(Map<String, String> paramMap) {
        UnionPayAcpSdkConfigUtils.setMerInfoByMap(payPropertiesVo, fileClient, paramMap);
    }

    private Map<String, String> getPayParamMap(String merchantId) {
        // 查询支付参数配置
        QueryCashierInfoPayParaAttrReqBo paraReq = new QueryCashierInfoPayParaAttrReqBo();
        // String.valueOf turns a null merchantId into the text null rather than failing here.
        paraReq.setMerchantId(String.valueOf(merchantId));
        paraReq.setPayMethod("110");
        QueryCashierInfoPayParaAttrRspBo paraInfo = queryCashierInfoPayParaAttrService.queryPayParaAttr(paraReq);
        // A null reply or any code other than 0000 aborts the query with a BusinessException
        // before the gateway is contacted.
        if (paraInfo == null || !"0000".equals(paraInfo.getRspCode())) {
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", "根据商户号【" + merchantId + "】查询支付参数配置失败！");
        }
        // A successful lookup that returns no attributes also throws, so an empty paramMap never
        // reaches the SDK setup.
        if ((paraInfo.getInfoPayParaAttrList() == null) || paraInfo.getInfoPayParaAttrList().size() < 1) {
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", "根据商户号【" + merchantId + "】查询无支付参数配置！");
        }

        // 构建支付参数Map
        Map<String, String> paramMap = new HashMap<>(8);
        // If two attributes share an attrCode, the later one in the list overwrites the earlier
        // one.
        for (PayParaInfoAttrBo para : paraInfo.getInfoPayParaAttrList()) {
            paramMap.put(para.getAttrCode(), para.getAttrValue());
        }
        return paramMap;
    }
}
