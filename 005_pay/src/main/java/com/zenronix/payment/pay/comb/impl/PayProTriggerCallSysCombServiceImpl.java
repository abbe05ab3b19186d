/*
 * Exposes a POST endpoint that re-sends the payment-result notification for an order that has
 * already been paid to the business system that owns it. callSys validates the request and
 * resolves the order, either directly by orderId or by busiCode plus outOrderId. It then checks
 * that the order has a notifyUrl, is a payment order, is not unpaid and has an A10 transaction,
 * and it loads the business system's call type. For HTTP-type systems it builds and enriches the
 * payload through assignData and hands it to dealPayNoticeByHttp, which encrypts it, posts it and
 * records a successful notification on the order. Responses use "0000" for success and "8888" for
 * failure, unless a lookup service's own code is passed through.
 */
package com.zenronix.payment.pay.comb.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.atom.BusiSystemInfoAtomService;
import com.zenronix.payment.pay.atom.MerchantInfoAtomService;
import com.zenronix.payment.pay.atom.PayMethodAtomService;
import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.atom.PaymentInsAtomService;
import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.bo.PayProBaseRspBo;
import com.zenronix.payment.pay.busi.DataEncryptionService;
import com.zenronix.payment.pay.busi.PayProOrderQueryBusiService;
import com.zenronix.payment.pay.busi.PayProQueryInfoBusiSystemByConditionService;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.busi.bo.DataEncryptionReqBo;
import com.zenronix.payment.pay.busi.bo.DataEncryptionRspBo;
import com.zenronix.payment.pay.busi.bo.PayProOrderQueryBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProOrderQueryByOutOrderIdAndBusiIdBusiRspBo;
import com.zenronix.payment.pay.busi.bo.PayProQueryInfoBusiSystemByConditionBusiInfoRspBo;
import com.zenronix.payment.pay.busi.impl.CallBackNoticeServiceImpl;
import com.zenronix.payment.pay.comb.PayProTriggerCallSysCombService;
import com.zenronix.payment.pay.comb.bo.PayProTriggerCallSysCombRspBo;
import com.zenronix.payment.pay.comb.bo.PayProTriigerCallSysCombReqBo;
import com.zenronix.payment.pay.common.util.HttpUtil;
import com.zenronix.payment.pay.dao.po.BusiSystemInfoPO;
import com.zenronix.payment.pay.dao.po.MerChantInfoPo;
import com.zenronix.payment.pay.dao.po.PayMethodPo;
import com.zenronix.payment.pay.dao.po.PaymentInsPo;
import com.zenronix.payment.pay.dao.po.PorderPayTransPo;
import com.zenronix.payment.pay.dao.po.PorderPo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = {"PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.comb.PayProTriggerCallSysCombService"})
public class PayProTriggerCallSysCombServiceImpl implements PayProTriggerCallSysCombService {

    private final Logger LOGGER = LoggerFactory.getLogger(this.getClass());

    /**
     * POST发送方式 1 JSON方式发送数据，其他 FORM-DATA方式发送数据
     */
    @Value("${send.post.way:0}")
    private String sendPostWay;

    @Autowired
    private PayProOrderQueryBusiService payProOrderQueryBusiService;

    @Autowired
    private PayProQueryInfoBusiSystemByConditionService payProQueryInfoBusiSystemByConditionService;

    @Autowired
    private PayOrderAtomService payOrderAtomService;

    @Autowired
    private PorderPayTransAtomService porderPayTransAtomService;

    @Autowired
    private BusiSystemInfoAtomService busiSystemInfoAtomService;

    @Autowired
    private DataEncryptionService dataEncryptionService;

    // Supplies the notification timestamp from the database, so the time stored on the order comes
    // from the database rather than this host's clock.
    @Autowired
    private QueryDBDateBusiService queryDBDateBusiService;

    @Autowired
    private MerchantInfoAtomService merchantInfoAtomService;

    @Autowired
    private PaymentInsAtomService paymentInsAtomService;

    @Autowired
    private PayMethodAtomService payMethodAtomService;
    /**
     * 主动触发支付成功后，调用业务系统回调地址
     */
    @PostMapping(value = {"callSys"})
    @Override
    public PayProTriggerCallSysCombRspBo callSys(@RequestBody PayProTriigerCallSysCombReqBo reqBo) {
        LOGGER.info("接受外部主动触发请求回调入参为：" + JSONObject.toJSONString(reqBo));
        PayProTriggerCallSysCombRspBo rspBo = new PayProTriggerCallSysCombRspBo();
        //1、入参校验，orderId为空时busiCode和outOrderId都不能为空，否则报错
        String validateArgStr = validateArg(reqBo);
        // validateArg returns null when the input is valid, and isEmpty treats null as empty, so
        // only a real message fails here, before any lookup runs.
        if (!StringUtils.isEmpty(validateArgStr)) {
            rspBo.setRespCode("8888");
            rspBo.setRespDesc("入参校验失败：" + validateArgStr);
            return rspBo;
        }
        //2、获取订单信息

        String busiCode = reqBo.getBusiCode();
        String outOrderId = reqBo.getOutOrderId();
        String orderId = reqBo.getOrderId();
        // Both branches overwrite this value. validateArg has already proved that a non-empty
        // orderId parses, so parseLong on the next line cannot throw.
        Long orderIdLong = 0L;
        if (!StringUtils.isEmpty(orderId)) {
            orderIdLong = Long.parseLong(orderId);
        } else {
            //（1）查询业务系统信息
            PayProQueryInfoBusiSystemByConditionBusiInfoRspBo qryBusiCode = payProQueryInfoBusiSystemByConditionService.queryBusiSysByBusiCode(busiCode);
            // The lookup's own response code and description are returned unchanged, not mapped to
            // 8888.
            if (!"0000".equals(qryBusiCode.getRespCode())) {
                rspBo.setRespCode(qryBusiCode.getRespCode());
                rspBo.setRespDesc(qryBusiCode.getRespDesc());
                return rspBo;
            }
            //（2）获取orderId
            PayProOrderQueryBusiReqBo queryOrderBo = new PayProOrderQueryBusiReqBo();
            queryOrderBo.setOutOrderId(outOrderId);
            queryOrderBo.setBusiId(qryBusiCode.getBusiId());
            // The order is found by the business system's id, resolved from busiCode, together
            // with the external order number.
            PayProOrderQueryByOutOrderIdAndBusiIdBusiRspBo orderIdRspBo = payProOrderQueryBusiService.queryOrderQueryByBusiIdAndOutOrderId(queryOrderBo);
            if (!"0000".equals(orderIdRspBo.getRespCode())) {
                rspBo.setRespCode(orderIdRspBo.getRespCode());
                rspBo.setRespDesc(orderIdRspBo.getRespDesc());
                return rspBo;
            }
            // The string form is kept for log and error texts, and the long form is used for the
            // database queries below.
            orderId = orderIdRspBo.getOrderId().toString();
            orderIdLong = orderIdRspBo.getOrderId();
        }
        PorderPo orderInfo = payOrderAtomService.queryPorderInfo(orderIdLong);
        if (orderInfo == null) {
            rspBo.setRespCode("8888");
            rspBo.setRespDesc("未查询到订单信息");
            return rspBo;
        }
        // A missing notifyUrl is reported as success ("0000"), because there is nothing to notify.
        // This check runs before the type and status checks, so an order of any type without a
        // notifyUrl also gets "0000".
        if (StringUtils.isEmpty(orderInfo.getNotifyUrl())) {
            LOGGER.debug("订单无notifyUrl，不需要进行异步通知；orderId = " + orderInfo.getOrderId());
            rspBo.setRespCode("0000");
            rspBo.setRespDesc("订单无notifyUrl，不需要进行异步通知；orderId = " + orderInfo.getOrderId());
            return rspBo;
        }
        // Only order type "01" goes on.
        if (!"01".equals(orderInfo.getOrderType())) {
            LOGGER.debug("订单号orderId(" + orderInfo.getOrderId() + ")不是支付订单");
            rspBo.setRespCode("8888");
            rspBo.setRespDesc("订单号orderId(" + orderInfo.getOrderId() + ")不是支付订单");
            return rspBo;
        }
        // Only status A00 is rejected here. Any other status passes, and the A10 transaction check
        // below decides whether the order was actually paid.
        if ("A00".equals(orderInfo.getOrderStatus())) {
            LOGGER.debug("订单号orderId(" + orderInfo.getOrderId() + ")未支付，不能发起通知");
            rspBo.setRespCode("8888");
            rspBo.setRespDesc("订单号orderId(" + orderInfo.getOrderId() + ")未支付，不能发起通知");
            return rspBo;
        }
        //3、根据orderId获取交易详情，并判断是否支付成功(不限制交易渠道)
        PorderPayTransPo porderPayTransPo = new PorderPayTransPo();
        porderPayTransPo.setOrderId(orderIdLong);
        porderPayTransPo.setOrderStatus("A10");
        List<PorderPayTransPo> pOrderTrans = porderPayTransAtomService.queryOrderPayTrans(porderPayTransPo);
        if (pOrderTrans.size() == 0) {
            LOGGER.error("该订单" + "(" + orderId + ")未查询到支付订单信息");
            rspBo.setRespCode("8888");
            rspBo.setRespDesc("该订单" + "(" + orderId + ")未查询到支付订单信息");
            return rspBo;
        }

        //4、查询业务系统信息atomService
        BusiSystemInfoPO busiSystemInfoPO = new BusiSystemInfoPO();
        // The business system comes from the order's own busiId, not from the busiCode in the
        // request. Only the first match is used.
        busiSystemInfoPO.setBusiId(orderInfo.getBusiId());
        List<BusiSystemInfoPO> busiSystem = busiSystemInfoAtomService.queryBusiSystemInfoByCondition(busiSystemInfoPO);
        if (busiSystem.size() == 0) {
            LOGGER.error("未查询到 业务系统【busiId = " + orderInfo.getBusiId() + "】的信息");
            rspBo.setRespCode("8888");
            rspBo.setRespDesc("未查询到 业务系统【busiId = " + orderInfo.getBusiId() + "】的信息");
            return rspBo;
        }

        // The result's toString is parsed as JSON below, so the payload built here must render as
        // a JSON object.
        Object obj = CallBackNoticeServiceImpl.packagPayNoticeData(orderInfo, pOrderTrans);

        // The first A10 transaction supplies the notify id here and the merchant and pay method
        // used by assignData.
        String payNotifyTransId = pOrderTrans.get(0).getPayNotifyTransId(); //支付中心回调唯一id
        LOGGER.info("支付中心回调的payNotifyTransId为：" + payNotifyTransId);
        LOGGER.info("支付中心准备调了，回调类型为：" + busiSystem.get(0).getCallType());
        //5，根据业务系统暴露的接口来执行发送步骤
        int callType = busiSystem.get(0).getCallType();

        // Only call type 3, the HTTP callback, is handled. Every other value ends with 8888 and no
        // notification is sent.
        if (3 == callType) {
            JSONObject data = JSONObject.parseObject(obj.toString());
            assignData(data, pOrderTrans.get(0));
            data.put("callType", callType);
            // dealPayNoticeByHttp reads the notifyUrl and busiId keys back and strips them before
            // encrypting. callType and payNotifyTransId stay in the encrypted content.
            data.put("notifyUrl", orderInfo.getNotifyUrl());
            data.put("payNotifyTransId", payNotifyTransId);
            LOGGER.info("支付中心通过http回调的参数：" + data.toJSONString());
            PayProBaseRspBo callRsp = dealPayNoticeByHttp(JSONObject.toJSONString(data));
            // Any failure from the HTTP step becomes 8888 and keeps its description, which is
            // "FAIL", an exception message or an update error.
            if (!"0000".equals(callRsp.getRespCode())) {
                rspBo.setRespCode("8888");
                rspBo.setRespDesc(callRsp.getRespDesc());
                return rspBo;
            }
            rspBo.setRespCode("0000");
            rspBo.setRespDesc("成功");
            return rspBo;

        } else {
            LOGGER.error("不支持的异步通知类型为：callType = " + callType + ",仅支持http回调");
            rspBo.setRespCode("8888");
            rspBo.setRespDesc("不支持的异步通知类型为：callType = " + callType);
            return rspBo;
        }
    }

    // Takes the JSON payload, encrypts it for the order's business system, posts it to notifyUrl
    // and records the result. The order is reloaded using the "transactionsId" key, so the payload
    // must carry the numeric order id under that name.
    public PayProBaseRspBo dealPayNoticeByHttp(String data) {
        PayProBaseRspBo rspBo = new PayProBaseRspBo();
        LOGGER.info("支付结果http回调，接收到回调的入参为：" + data);
        JSONObject req = JSONObject.parseObject(data);
        String busiId = req.getString("busiId");//业务系统编码
        String notifyUrl = req.getString("notifyUrl");//业务系统回调地址 notifyUrl入参
        // Removing these keys keeps the routing data out of the content that is encrypted and
        // sent.
        req.remove("busiId");
        req.remove("notifyUrl");
        String orderId = req.getString("transactionsId"); //交易ID
        PorderPo tempOrder = payOrderAtomService.queryPorderInfo(Long.parseLong(orderId));
        // This object carries only the orderId and the notification fields set below. It is what
        // gets written back, not the reloaded order.
        PorderPo pOrder = new PorderPo();
        pOrder.setOrderId(tempOrder.getOrderId());
        try {
            DataEncryptionReqBo dataEncryptionReqBo = new DataEncryptionReqBo();
            // Encryption is keyed by the order's busiId, and the content is the remaining JSON.
            dataEncryptionReqBo.setBusiId(String.valueOf(tempOrder.getBusiId()));
            dataEncryptionReqBo.setContent(req.toJSONString());
            DataEncryptionRspBo dataEncryptionRspBo = dataEncryptionService.dataEncryption(dataEncryptionReqBo);
            LOGGER.info("消息发送的主题内容为 ：" + dataEncryptionRspBo.getEncrypData() + "目标地址为：" + notifyUrl);

            // The outgoing body has exactly three fields: busiId, busiCode and the encrypted
            // content.
            Map<String, String> postParams = new HashMap<String, String>();
            postParams.put("busiId", tempOrder.getBusiId() + "");
            postParams.put("busiCode", tempOrder.getBusiCode());
            postParams.put("content", dataEncryptionRspBo.getEncrypData());
            String resultData;
            // Only "1" selects a JSON body built from the same three entries. Any other value,
            // including the default "0", sends them as form data.
            if ("1".equals(sendPostWay)){
                JSONObject paramJson = new JSONObject();
                for (Map.Entry<String, String> entry : postParams.entrySet()) {
                    paramJson.put(entry.getKey(),entry.getValue());
                }
                LOGGER.info("发送方式为(json)：" + sendPostWay + "发送参数：" + paramJson.toJSONString());
                resultData = HttpUtil.sendPost(notifyUrl, paramJson.toJSONString());
            }else {
                LOGGER.info("发送方式为(form-data)：" + sendPostWay);
                resultData = HttpUtil.sendPost(notifyUrl, postParams);
            }

            LOGGER.info("busiCode = " + busiId + "返回参数为：" + resultData);
            // The reply is matched by substring: it must contain NOTIFY_RESULT or notifyResult and
            // also SUCCESS. For example, {"notifyResult":"SUCCESS"} gives code 0,
            // {"notifyResult":"FAIL"} gives code 1, and a bare "SUCCESS" with no marker gives code
            // 1.
            if (resultData.contains("NOTIFY_RESULT") || resultData.contains("notifyResult")) {
                if (resultData.contains("SUCCESS")) {
                    pOrder.setCustyNotifyCode("0");
                    pOrder.setCustNotifyMsg("SUCCESS");
                } else {
                    pOrder.setCustyNotifyCode("1");
                    pOrder.setCustNotifyMsg("FAIL");
                }
            } else {
                pOrder.setCustyNotifyCode("1");
                pOrder.setCustNotifyMsg("FAIL");
            }
        } catch (Exception e) {
            LOGGER.error("回调通知异常： orderId = " + orderId + "异常信息为：" + e.getMessage(), e);
            pOrder.setCustyNotifyCode("1");
            pOrder.setCustNotifyMsg(e.getMessage());
        }

        // Only a successful notification writes to the database. On failure the order is left
        // unchanged and only the reason is returned.
        if ("0".equals(pOrder.getCustyNotifyCode()) && "SUCCESS".equals
                (pOrder.getCustNotifyMsg())) {
            pOrder.setCustNotifyTime(queryDBDateBusiService.getDBDate());
            try {
                // If the notification was delivered but the write fails, the call is still
                // reported as 8888.
                payOrderAtomService.update(pOrder);
            } catch (Exception e) {
                LOGGER.error("回调消息队列更新数据异常：" + e.getMessage(), e);
                rspBo.setRespDesc("更新回调结果异常：" + e.getMessage());
                rspBo.setRespCode("8888");
                return rspBo;
            }
            rspBo.setRespDesc("成功");
            rspBo.setRespCode("0000");
            return rspBo;
        } else {
            rspBo.setRespDesc(pOrder.getCustNotifyMsg());
            rspBo.setRespCode("8888");
            return rspBo;
        }
    }

    /**
     * 组装参数 补充商户名称、支付方式名称、支付机构编码、支付机构名称
     */
    private void assignData(JSONObject data, PorderPayTransPo payTransPo) {
        // Each lookup is optional. A null merchantId or payMethod, or a missing record, just
        // leaves that key out of the payload instead of failing the notification.
        Long merchantId = payTransPo.getMerchantId();
        Long payMethod = payTransPo.getPayMethod();
        if (null != merchantId) {
            MerChantInfoPo merChantInfo = merchantInfoAtomService.queryMerchantInfoById(merchantId);
            if (null != merChantInfo) {
                data.put("merchantName", merChantInfo.getMerchantName());
            }
        }
        if (null != payMethod) {
            PayMethodPo methodInfo = payMethodAtomService.queryPayMethodById(payMethod);
            if (null != methodInfo) {
                data.put("payMethodName", methodInfo.getPayMethodName());
                PaymentInsPo paymentInsPo = new PaymentInsPo();
                // The payment institution is reached through the pay method's paymentInsId, and
                // only the first matching record is used.
                paymentInsPo.setPaymentInsId(methodInfo.getPaymentInsId());
                List<PaymentInsPo> paymentInsList = paymentInsAtomService.queryPaymentInf(paymentInsPo);
                if (!CollectionUtils.isEmpty(paymentInsList)) {
                    PaymentInsPo paymentInsInfo = paymentInsList.get(0);
                    data.put("paymentInsId", paymentInsInfo.getPaymentInsId());
                    data.put("paymentInsName", paymentInsInfo.getPaymentInsName());
                }
            }
        }
    }

    // Returns null when the request is usable, otherwise a message. A non-empty orderId takes
    // priority and must be numeric, and busiCode and outOrderId are then ignored. Without an
    // orderId, both busiCode and outOrderId are required. For example, orderId "abc" fails, while
    // an empty orderId with busiCode "X" and a null outOrderId also fails.
    private String validateArg(PayProTriigerCallSysCombReqBo reqBo) {
        if (reqBo == null) {
            return "入参对象不能为空";
        }
        String busiCode = reqBo.getBusiCode();
        String outOrderId = reqBo.getOutOrderId();
        String orderId = reqBo.getOrderId();
        if (!StringUtils.isEmpty(orderId)) {
            try {
                // The parse only tests the format and its result is discarded. callSys parses the
                // value again.
                Long.parseLong(orderId);
            } catch (NumberFormatException e) {
                return "orderId必须为数字";
            }
        } else {
            if (StringUtils.isEmpty(busiCode) || StringUtils.isEmpty(outOrderId)) {
                return "orderId为空时，outOrderId和busiCode不能为空";
            }
        }
        return null;
    }
}
