/*
 * Consumes queued payment-result messages, reports each result to the business system that owns
 * the order, and then records the outcome on the order. onMessage reads callType and routes the
 * message to either the ability-platform path or the direct HTTP path. Both paths load the order,
 * strip routing fields from the payload, encrypt the rest per business id and send it. Each maps
 * the reply to notify code 0 with SUCCESS or 1 with a failure text, stamps the database time and
 * updates the order. The HTTP path also copies the institution's return data onto the A10
 * transaction record and, when multiple callbacks are enabled, schedules a retry through
 * CallBackSender.
 */
package com.zenronix.payment.pay.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.mq.proxy.DefaultProxyMessageConfig;
import com.ohaotian.plugin.mq.proxy.ProxyMessage;
import com.ohaotian.plugin.mq.proxy.ProxyMessageConsumer;
import com.ohaotian.plugin.mq.proxy.status.ProxyConsumerStatus;
import com.zenronix.payment.pay.atom.AbilityToPayPlatformService;
import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomReqBo;
import com.zenronix.payment.pay.bo.PayProBaseRspBo;
import com.zenronix.payment.pay.busi.DataEncryptionService;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.busi.bo.DataEncryptionReqBo;
import com.zenronix.payment.pay.busi.bo.DataEncryptionRspBo;
import com.zenronix.payment.pay.common.util.HttpUtil;
import com.zenronix.payment.pay.config.quartz.CallBackSender;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.constant.CodeTypeValueConstants;
import com.zenronix.payment.pay.dao.po.PorderPayTransPo;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 *  @desc  负责将处理的结果回调业务系统
 *
 */
public class CallBackNoticeConsume extends DefaultProxyMessageConfig implements ProxyMessageConsumer {

    private static final Logger log = LoggerFactory.getLogger(CallBackNoticeConsume.class);

    @Autowired
    private DataEncryptionService dataEncryptionService;

    @Autowired
    private PayOrderAtomService payOrderAtomService;

    @Autowired
    private PayPropertiesVo payPropertiesVo;

    @Autowired
    private AbilityToPayPlatformService abilityToPayPlatformService;
    @Autowired
    private QueryDBDateBusiService queryDBDateBusiService;
    /**
     * Used only in the HTTP path, to queue a later retry by order id.
     */
    @Autowired
    private CallBackSender callBackSender;
    @Autowired
    private PorderPayTransAtomService porderPayTransAtomService;


    /**
     * Pushes the result to the ability platform. The encrypted content is req after busiId and
     * notifyUrl have been removed.
     */
    public void dealPayNoticeByAbility(String data) {
        log.info("支付中心消费者启动，入参为：" + data);

        // busiId and notifyUrl are read before being removed, so they steer the call without
        // appearing in the encrypted content.
        JSONObject req = JSONObject.parseObject(data);
        String busiId = req.getString("busiId");
        req.getString("busiData");
        req.remove("busiId");
        req.remove("notifyUrl");
        //订单号
        String orderId = req.getString("transactionsId");

        //查询订单信息
        PorderPo pOrder = payOrderAtomService.queryPorderInfo(Long.parseLong(orderId));

        // A missing or non-numeric transactionsId throws before this try, so no notify result is
        // recorded for it.
        try {

            DataEncryptionReqBo dataEncryptionReqBo = new DataEncryptionReqBo();
            // The encryption is keyed by the order's stored busiId, while the envelope below
            // carries the busiId from the message.
            dataEncryptionReqBo.setBusiId(String.valueOf(pOrder.getBusiId()));
            dataEncryptionReqBo.setContent(req.toJSONString());
            DataEncryptionRspBo dataEncryptionRspBo = dataEncryptionService.dataEncryption(dataEncryptionReqBo);

            JSONObject reqData = new JSONObject();
            reqData.put("BUSI_ID", busiId);
            reqData.put("CONTENT", dataEncryptionRspBo.getEncrypData());

            JSONObject json = new JSONObject();
            json.put("CALL_BACK_NOTICE_REQ", reqData);
            log.info("调用能力平台的目标地址为：" + payPropertiesVo.getAbilityPayNotifyUrl());
            log.info("调用参数为：" + json);
            // The target URL is the configured base followed by the busiId and /v1, for example
            // base + 1001 + /v1.
            String resultData = abilityToPayPlatformService.abilityToPayPlatform(payPropertiesVo.getAbilityPayNotifyUrl() + busiId + "/v1", json);
            JSONObject result = JSONObject.parseObject(resultData);
            // If any level of UNI_BSS_BODY.CALL_BACK_NOTICE_RSP is missing, a NullPointerException
            // is thrown, and the catch below records it as a failure with that exception's
            // message.
            String backMessage = result.getJSONObject("UNI_BSS_BODY").getJSONObject("CALL_BACK_NOTICE_RSP").getString("NOTIFY_RESULT");
            // Unlike the HTTP path, this check ignores case, so success or Success also count.
            if ("SUCCESS".equalsIgnoreCase(backMessage)) {
                //回调通知
                pOrder.setCustyNotifyCode("0");
                pOrder.setCustNotifyMsg("SUCCESS");
            } else {
                //回调通知
                pOrder.setCustyNotifyCode("1");
                pOrder.setCustNotifyMsg("FAIL");
            }

        } catch (Exception e) {
            log.error("回调通知异常： orderId = " + orderId + "异常信息为：" + e.getMessage(), e);
            //回调通知
            pOrder.setCustyNotifyCode("1");
            pOrder.setCustNotifyMsg(e.getMessage());
        }
        // The time comes from the database rather than the local clock, and it is set on both
        // success and failure before the order update.
        pOrder.setCustNotifyTime(queryDBDateBusiService.getDBDate());
        //更新数据库信息
        payOrderAtomService.update(pOrder);

    }


    /**
     * Posts the encrypted result straight to the notifyUrl carried in the message, as a map of
     * busiId, busiCode and content, with busiId and busiCode taken from the stored order.
     */
    public void dealPayNoticeByHttp(String data) {
        log.info("支付结果http回调，接收到回调的入参为：" + data);

        JSONObject req = JSONObject.parseObject(data);
        String busiId = req.getString("busiId");
        String notifyUrl = req.getString("notifyUrl");
        req.remove("busiId");
        req.remove("notifyUrl");
        //订单号
        String orderIdStr = req.getString("transactionsId");
        String paymentInsReturnData = req.getString("paymentInsReturnData");
        Long orderId = Long.parseLong(orderIdStr);
        //查询订单信息
        PorderPo tempOrder = payOrderAtomService.queryPorderInfo(orderId);
        //查询状态为A10的交易记录，取其交易ID
        PorderPayTransPo porderPayTransPo = new PorderPayTransPo();
        // Only transaction records in status A10 are considered, and the first one supplies the
        // payOrderId added to the payload.
        porderPayTransPo.setOrderId(orderId);
        porderPayTransPo.setOrderStatus("A10");
        List<PorderPayTransPo> pOrderTrans = porderPayTransAtomService.queryOrderPayTrans(porderPayTransPo);
        if(!CollectionUtils.isEmpty(pOrderTrans)){
            String payOrderId = pOrderTrans.get(0).getPayOrderId();
            req.put("payOrderId",payOrderId);
            req.put("paymentInsReturnData",paymentInsReturnData);
            //更新交易记录的payMsg
            if(!StringUtils.isEmpty(paymentInsReturnData)){
                PorderPayTransAtomReqBo updateTransPo = new PorderPayTransAtomReqBo();
                updateTransPo.setPayMsg(paymentInsReturnData);
                updateTransPo.setOrderId(orderId);
                updateTransPo.setPayOrderId(payOrderId);
                try {
                    porderPayTransAtomService.updateOrderPayTransByPayOrderId(updateTransPo);
                }catch (Exception e){
                    throw new BusinessException("216033","回调更新payMsg异常",e);
                }
            }
        }

        // A fresh PO, holding only the order id and the notify fields set below, is what gets
        // written instead of the loaded order.
        PorderPo pOrder = new PorderPo();
        pOrder.setOrderId(tempOrder.getOrderId());
        // The timestamp is taken before the POST, so it marks when the attempt started.
        Date dbDate=queryDBDateBusiService.getDBDate();
        try {

            //加密
            DataEncryptionReqBo dataEncryptionReqBo = new DataEncryptionReqBo();
            dataEncryptionReqBo.setBusiId(String.valueOf(tempOrder.getBusiId()));
            dataEncryptionReqBo.setContent(req.toJSONString());
            DataEncryptionRspBo dataEncryptionRspBo = dataEncryptionService.dataEncryption(dataEncryptionReqBo);

            log.info("消息发送的主题内容为 ：" + dataEncryptionRspBo.getEncrypData() + "目标地址为：" + notifyUrl);
            Map<String, String> postParams = new HashMap<>();
            postParams.put("busiId", tempOrder.getBusiId() + "");
            postParams.put("busiCode", tempOrder.getBusiCode());
            postParams.put("content", dataEncryptionRspBo.getEncrypData());
            String resultData = HttpUtil.sendPost(notifyUrl, postParams);
            log.info("busiCode = " + busiId + "返回参数为：" + resultData);

            // The body must mention NOTIFY_RESULT or notifyResult. A JSON reply then succeeds only
            // when that field is SUCCESS, another body when it holds "SUCCESS" anywhere. A null
            // response throws and is caught as a failure.
            if (!resultData.contains("NOTIFY_RESULT") && !resultData.contains("notifyResult")) {
                //回调通知
                pOrder.setCustyNotifyCode("1");
                pOrder.setCustNotifyMsg("FAIL");
            } else {
                //回调通知
                if (isNotifySuccess(resultData)) {
                    pOrder.setCustyNotifyCode("0");
                    pOrder.setCustNotifyMsg("SUCCESS");
                } else {
                    //回调通知
                    pOrder.setCustyNotifyCode("1");
                    pOrder.setCustNotifyMsg("FAIL");
                }
            }

        } catch (Exception e) {
            log.error("回调通知异常： orderId = " + orderIdStr + "异常信息为：" + e.getMessage(), e);
            //回调通知
            pOrder.setCustyNotifyCode("1");
            pOrder.setCustNotifyMsg(e.getMessage());

        }
        pOrder.setCustNotifyTime(dbDate);
        //多次回调功能是否使用
        if (payPropertiesVo.isUseMulitpleCallBack()) {
            //订单的回调次数是否小于定时器最大处理次数，且回调接口的返回值不是SUCCESS
            if (tempOrder.getCurrentNoticeTime() < CodeTypeValueConstants.P_ORDER_CURRENT_NOTICE_TIME_MAX && !("0".equals(pOrder.getCustyNotifyCode()) && "SUCCESS".equals(pOrder.getCustNotifyMsg()))) {
                PayProBaseRspBo rspBo = callBackSender.sendTask(orderIdStr);
                log.info("首次回调失败，多次回调机制触发，返回参数为：" + JSONObject.toJSONString(rspBo));
            }
        }

        //更新订单
        try {
            //更新回调订单信息
            payOrderAtomService.update(pOrder);
        } catch (Exception e) {
            // An update failure is only logged, so the message still counts as consumed.
            log.error("回调消息队列更新数据异常：" + e.getMessage(), e);
        }
    }

    /**
     * 判断业务系统返回的通知结果字段是否为SUCCESS
     *
     * @param resultData
     */
    public static boolean isNotifySuccess(String resultData) {
        // A JSON reply prefers NOTIFY_RESULT, falls back to notifyResult, and passes only on an
        // exact SUCCESS, so a notifyResult of success gives false. A reply that cannot be parsed,
        // such as NOTIFY_RESULT=SUCCESS, throws inside the try and is then judged by whether the
        // text contains SUCCESS anywhere, which here gives true.
        try {
            JSONObject result = JSONObject.parseObject(resultData);
            if (result != null) {
                String notifyResult = result.containsKey("NOTIFY_RESULT") ? result.getString("NOTIFY_RESULT") : result.getString("notifyResult");
                return "SUCCESS".equals(notifyResult);
            }
        } catch (Exception e) {
            log.debug("回调返回参数非JSON格式：" + e.getMessage());
        }
        // Also reached when parsing returns null instead of throwing.
        return resultData.contains("SUCCESS");
    }


    /**
     * callType 2 goes to the ability platform and 3 goes to HTTP. Any other number asks for
     * redelivery with RECONSUME_LATER. callType is removed before the payload is handed on. A
     * missing or non-numeric callType makes Integer.parseInt throw out of this method.
     */
    @Override
    public ProxyConsumerStatus onMessage(ProxyMessage message) {

        JSONObject data = JSONObject.parseObject(message.getContent());
        //回调方式为能力接口
        if (2== Integer.parseInt(data.getString("callType"))) {
            log.info("------------------------------------消息即将返回能力平台---------------------------------------");
            //设置入参
            data.remove("callType");
            dealPayNoticeByAbility(data.toJSONString());
        } else  if (3== Integer.parseInt(data.getString("callType"))) {
            log.info("------------------------------------消息即将返回-http_start------------------------------------");
            data.remove("callType");
            dealPayNoticeByHttp(data.toJSONString());
            log.info("------------------------------------消息即将返回-http_end------------------------------------");

        }else{
            log.info("未配置的回调方式");
            //稍后重试
            return ProxyConsumerStatus.RECONSUME_LATER;
        }
        log.info("------------------------------------消息即将返回------------------------------------");
        // Once the chosen handler returns, success is reported whatever the notify outcome,
        // because failures are recorded on the order rather than through redelivery.
        return ProxyConsumerStatus.CONSUME_SUCCESS;
    }
}
