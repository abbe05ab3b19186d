/*
 * Queries UnionPay for the state of one gateway transaction and maps the reply to a response
 * object; the same method is exposed as a POST endpoint. query looks up the merchant's parameters
 * for pay method 110. Then, while holding the UnionPayAcpSdkConfigUtils class lock, it loads them
 * into SdkConfig, builds the request and signs it, so another thread cannot swap the config
 * between those steps. The signed map is posted to the single-query URL, and buildRspBO takes the
 * same lock again to reload the config before checking the reply's signature. Only a valid,
 * successful reply yields code 0000 and the copied transaction fields.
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
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 银联网关支付交易状态查询业务服务
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.busi.UnionAcpPayQueryBusiService")
public class UnionAcpPayQueryBusiServiceImpl implements UnionAcpPayQueryBusiService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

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
        // 查询支付参数
        Map<String, String> paramMap = getPayParamMap(reqBO.getMerchantId());
        // 加载证书信息并初始化环境
        Map<String, String> reqData;
        // Loading, building and signing share one lock because buildRequestData and sign read the
        // SdkConfig values that loadProperties has just set.
        synchronized (UnionPayAcpSdkConfigUtils.class) {
            loadProperties(paramMap);
            Map<String, String> requestData = buildRequestData(reqBO, paramMap);

            /**请求*/
            reqData = AcpService.sign(requestData, "UTF-8");// 签名
        }
        // The URL comes from the config loaded above for this merchant.
        String url = SdkConfig.getConfig().getSingleQueryUrl();

        // The HTTP post runs outside the lock, so other requests can load their config while this
        // one waits for a reply.
        Map<String, String> rspData = AcpService.post(reqData, url, "UTF-8");
        return buildRspBO(reqBO, paramMap, rspData);

    }

    /**
     * The checks run in order: empty reply, bad signature, unsuccessful respCode, then success.
     * Each early return keeps the default code 8888 with its own message.
     */
    private UnionAcpPayQueryBusiRspBO buildRspBO(UnionAcpPayQueryBusiReqBO reqBO, Map<String, String> paramMap, Map<String, String> rspData) {
        UnionAcpPayQueryBusiRspBO rspBO = new UnionAcpPayQueryBusiRspBO();
        rspBO.setRspCode("8888");
        if (rspData.isEmpty()) {
            //没有返回报文或者返回http状态码非200
            rspBO.setRspName("未获取到返回报文或返回http状态码非200");
            return rspBO;
        }
        boolean valid;
        synchronized (UnionPayAcpSdkConfigUtils.class) {
            // The config is loaded again because another thread may have loaded a different
            // merchant's settings during the post, and validation must use this merchant's
            // settings.
            loadProperties(paramMap);
            valid = AcpService.validate(rspData, "UTF-8");
        }
        if (!valid) {
            rspBO.setRspName("解析响应报文，验证签名失败");
            return rspBO;
        }
        String respCode = rspData.get("respCode");
        if (!UnionPayAcpSdkRspUtils.isSuccess(respCode)) {
            // UnionPay's respMsg is passed through as the message. respCode is judged only by
            // UnionPayAcpSdkRspUtils.isSuccess.
            rspBO.setRspName(rspData.get("respMsg"));
            return rspBO;
        }
        rspBO.setRspCode("0000");
        rspBO.setRspName("查询成功");
        rspBO.setQueryId(rspData.get("queryId"));
        rspBO.setTraceTime(rspData.get("traceTime"));
        rspBO.setTxnTime(rspData.get("txnTime"));
        rspBO.setTxnAmt(rspData.get("txnAmt"));
        rspBO.setMerId(rspData.get("merId"));
        rspBO.setTxnType(rspData.get("txnType"));
        // origRespCode and origRespMsg are copied as received; this method does not interpret
        // them.
        rspBO.setOrigRespCode(rspData.get("origRespCode"));
        rspBO.setOrigRespMsg(rspData.get("origRespMsg"));
        return rspBO;
    }


    private Map<String, String> buildRequestData(UnionAcpPayQueryBusiReqBO reqBO, Map<String, String> paramMap) {
        Map<String, String> data = new HashMap<>(32);
        /***银联全渠道系统，产品参数，除了encoding自行选择外其他不需修改***/
        data.put("version", SdkConfig.getConfig().getVersion());                  //版本号
        data.put("encoding", "UTF-8");                 //字符集编码 可以使用UTF-8,GBK两种方式
        data.put("signMethod", SdkConfig.getConfig().getSignMethod());            //签名方法
        // Type and subtype 00 mark this as a query, unlike the 01/01 payment request, while
        // bizType matches the payment.
        data.put("txnType", "00");                               //交易类型 00-默认
        data.put("txnSubType", "00");                            //交易子类 默认00
        data.put("bizType", "000201");                           //填写000201

        /***商户接入参数***/
        String merId = paramMap.get("merId");
        // merId is taken from the stored merchant parameters, not from the request, so it matches
        // the config loaded for signing.
        data.put("merId", merId);                            //商户代码
        data.put("accessType", "0");                             //接入类型，0：直连商户
        // The transaction is identified by the orderId and txnTime it was created with. For
        // payments from the gateway service, these are the payOrderId and the database time.
        data.put("orderId", reqBO.getOrderId());                //被查询的交易的订单号，8-40位字母数字
        data.put("txnTime", reqBO.getTxnTime());                   //被查询的交易的订单发送时间，格式为yyyyMMddHHmmss
        return data;
    }

    private void loadProperties(Map<String, String> paramMap) {
        UnionPayAcpSdkConfigUtils.setMerInfoByMap(payPropertiesVo, fileClient, paramMap);
    }


    /**
     * 通过【商户号、支付方式】查询获取银联网关支付需要的param_code及value
     */
    private Map<String, String> getPayParamMap(String merchantId) {
        QueryCashierInfoPayParaAttrReqBo paraReq = new QueryCashierInfoPayParaAttrReqBo();
        // String.valueOf turns a null merchantId into the text "null" rather than throwing.
        paraReq.setMerchantId(String.valueOf(merchantId));
        paraReq.setPayMethod("110");
        QueryCashierInfoPayParaAttrRspBo paraInfo = queryCashierInfoPayParaAttrService.queryPayParaAttr(paraReq);
        // A null reply or any code other than 0000 stops the query before any config is loaded.
        if (paraInfo == null || !"0000".equals(paraInfo.getRspCode())) {
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", "根据商户号【" + merchantId + "】查询支付参数配置失败！");
        }
        if (paraInfo.getInfoPayParaAttrList() == null || paraInfo.getInfoPayParaAttrList().size() < 1) {
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", "根据商户号【" + merchantId + "】查询无支付参数配置！");
        }

        Map<String, String> paramMap = new HashMap<>(8);
        // Attribute codes become map keys; if a code repeats, the last value in the list wins.
        for (PayParaInfoAttrBo para : paraInfo.getInfoPayParaAttrList()) {
            paramMap.put(para.getAttrCode(), para.getAttrValue());
        }
        return paramMap;
    }

}
