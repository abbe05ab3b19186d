/*
 * Sends the encrypted asynchronous callback for a completed refund to the order's notifyUrl,
 * records how the receiver answered, and can schedule a retry. sendMessage runs on the
 * payAsyncExecutor pool, loads the order, returns early if it was already notified successfully,
 * and routes refund orders (types 02 and 06) to processRefundNotice. That method picks the refund
 * record whose payNotifyTransId matches, builds the body with assignData and assignMsg, encrypts
 * it per busiId and posts it with busiCode. dealNoticeResult then writes the notify code, message
 * and database time back to the order. If it reports failure and multiple callbacks are
 * configured, refundCallBackSender schedules another attempt.
 */
package com.zenronix.payment.pay.config;

import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.atom.MerchantInfoAtomService;
import com.zenronix.payment.pay.atom.PayMethodAtomService;
import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.atom.PaymentInsAtomService;
import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.atom.PorderRefundTransAtomService;
import com.zenronix.payment.pay.atom.bo.PorderRefundTransAtomReqBo;
import com.zenronix.payment.pay.atom.bo.PorderRefundTransAtomRspBo;
import com.zenronix.payment.pay.bo.PayProAsyncNoticeDataBo;
import com.zenronix.payment.pay.bo.PayProBaseRspBo;
import com.zenronix.payment.pay.busi.DataEncryptionService;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.busi.bo.DataEncryptionReqBo;
import com.zenronix.payment.pay.busi.bo.DataEncryptionRspBo;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.config.quartz.RefundCallBackSender;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.constant.CodeTypeValueConstants;
import com.zenronix.payment.pay.dao.po.MerChantInfoPo;
import com.zenronix.payment.pay.dao.po.PayMethodPo;
import com.zenronix.payment.pay.dao.po.PaymentInsPo;
import com.zenronix.payment.pay.dao.po.PorderPo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Component;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 支付中心异步通知配置类,用于订单支付/退款成功后的异步通知
 *
 */
@Component
public class PayProAsyncNotice {

    private final static Logger log = LoggerFactory.getLogger(PayProAsyncNotice.class);

    /**
     * Reply field and value looked for by dealNoticeResult and isSuccessReply; SUCCESS is also
     * what gets stored as custNotifyMsg after an accepted callback.
     */
    private static final String RESULT_CODE = "resultCode";

    private static final String SUCCESS = "SUCCESS";

    /**
     * Stored in custyNotifyCode once the receiver accepts a callback, and checked by sendMessage
     * to skip further sends; failed attempts store "1" instead.
     */
    private static final String NOTIFY_SUCCESS = "0";

    @Autowired
    private PayOrderAtomService payOrderAtomService;

    @Autowired
    private PorderPayTransAtomService porderPayTransAtomService;

    @Autowired
    private PorderRefundTransAtomService porderRefundTransAtomService;

    @Autowired
    private QueryDBDateBusiService queryDbDateBusiService;

    /**
     * Read for isUseMulitpleCallBack, which decides whether a failed refund notice is handed to
     * refundCallBackSender for another attempt.
     */
    @Autowired
    private PayPropertiesVo payPropertiesVo;

    @Autowired
    private RefundCallBackSender refundCallBackSender;

    @Autowired
    private DataEncryptionService dataEncryptionService;

    @Autowired
    private MerchantInfoAtomService merchantInfoAtomService;

    @Autowired
    private PaymentInsAtomService paymentInsAtomService;

    @Autowired
    private PayMethodAtomService payMethodAtomService;

    /**
     * 异步通知
     * @param orderId
     * @param payNotifyTransId
     */
    @Async("payAsyncExecutor")
    public void sendMessage(Long orderId, String payNotifyTransId){

        // Assert.notNull throws IllegalArgumentException; because this method is @Async and
        // returns void, the exception stays on the executor thread and never reaches the caller.
        Assert.notNull(orderId, "异步通知服务，入参'orderId'为空，触发支付中心通知失败");

        //查询订单记录
        PorderPo orderInfo = payOrderAtomService.queryPorderInfo(orderId);

        Assert.notNull(orderInfo, "未查询到订单:" + orderId + "的信息");

        // An order without a notifyUrl ends here with an exception rather than a quiet return.
        Assert.notNull(orderInfo.getNotifyUrl(), "订单:" + orderId + "不需要回调通知");

        // Repeated triggers for an order already marked "0" make no further HTTP call.
        if(NOTIFY_SUCCESS.equals(orderInfo.getCustyNotifyCode())){
            log.info("订单[{}]已经异步通知成功，无需再次通知", orderInfo.getOrderId());
            return;
        }

        //如果是支付订单
        if("01".equals(orderInfo.getOrderType())){
            processPayNotice(orderInfo, payNotifyTransId);
        } else if ("02".equals(orderInfo.getOrderType()) || "06".equals(orderInfo.getOrderType())) {
            processRefundNotice(orderInfo, payNotifyTransId);
        } else{
            log.info("订单[{}]既非支付单，也非退款单，无需通知！", orderId);
        }



    }

    /**
     * 处理退款回调
     * @param orderInfo
     * @param payNotifyTransId
     */
    private void processRefundNotice(PorderPo orderInfo, String payNotifyTransId) {
        PorderRefundTransAtomReqBo refundTransReqBo = new PorderRefundTransAtomReqBo();
        refundTransReqBo.setOrderId(orderInfo.getOrderId());
        // All refund records of the order are loaded; the one for this notice is chosen below by
        // payNotifyTransId.
        List<PorderRefundTransAtomRspBo> refundTranRetBos = porderRefundTransAtomService.queryOrderRefundTransByCondition(refundTransReqBo);
        //判断退款流水是否存在，若不存在，则直接退出
        if(CollectionUtils.isEmpty(refundTranRetBos)){
            log.info("未查询到退款流水订单信息");
            return;
        }
        // Only orders in status B10 are notified, so on this path assignData always fills the
        // complete success body.
        if(!"B10".equals(orderInfo.getOrderStatus())){
            log.info("订单[{}]未退款成功，无需通知", orderInfo.getOrderId());
            return;
        }

        PorderRefundTransAtomRspBo refundTranBo = null;
        // An order can have several refund records; the first whose payNotifyTransId equals the
        // one passed in is used.
        for(PorderRefundTransAtomRspBo refundBo : refundTranRetBos){
            if(payNotifyTransId.equals(refundBo.getPayNotifyTransId())){
                refundTranBo = refundBo;
                break;
            }
        }
        if(refundTranBo == null){
            log.info("订单[{}]未查询到对应的退款流水", orderInfo.getOrderId());
            return;
        }

        //通知
        Object msgData = assignData(orderInfo, refundTranBo);
        // Serialising and reparsing turns the data object into a mutable JSONObject, so assignMsg
        // can add merchant and payment names that PayProAsyncNoticeDataBo has no fields for.
        JSONObject msgJson = JSON.parseObject(JSON.toJSONString(msgData));
        assignMsg(msgJson, refundTranBo);
        log.debug("回调通知的参数为: {}", msgJson.toJSONString());
        DataEncryptionReqBo dataEncryptionReqBo = new DataEncryptionReqBo();
        dataEncryptionReqBo.setBusiId(orderInfo.getBusiId().toString());
        dataEncryptionReqBo.setContent(msgJson.toJSONString());
        DataEncryptionRspBo dataEncryptionRspBo = dataEncryptionService.dataEncryption(dataEncryptionReqBo);

        log.info("通知的消息主题内容为：{}，目标地址为：{}",dataEncryptionRspBo.getEncrypData(),orderInfo.getNotifyUrl());

        //定义参数容器
        Map<String, Object> postData = new HashMap<String, Object>(16);
        postData.put("busiCode", orderInfo.getBusiCode());
        postData.put("content", dataEncryptionRspBo.getEncrypData());
        String result = null;
        try {
            // If the call throws, result stays null, and dealNoticeResult treats that as a failure
            // without writing to the order.
            result = HttpUtil.post(orderInfo.getNotifyUrl(), postData);
        } catch (Exception e) {
            log.error("调用目标地址异常：" + e.getMessage(), e);
        }
        log.info("返回参数为：{}", result);
        Boolean isFail = dealNoticeResult(result, orderInfo);

        // orderInfo was loaded before this attempt, so the retry check compares the notice count
        // as it stood then against P_ORDER_CURRENT_NOTICE_TIME_MAX.
        if (isFail && payPropertiesVo.isUseMulitpleCallBack()) {
            // 通知不成功，且配置为多次回调，且没达到最大回调次数
            if(orderInfo.getCurrentNoticeTime().intValue() < CodeTypeValueConstants.P_ORDER_CURRENT_NOTICE_TIME_MAX.intValue()){
                PayProBaseRspBo rspBo = refundCallBackSender.sendTask(orderInfo.getOrderId().toString());
                log.info("首次回调失败，多次回调机制触发，返回参数为：" + JSONObject.toJSONString(rspBo));
            }
        }
    }

    /**
     * 处理通知结果
     * @param result
     * @param orderInfo
     * @return
     */
    private Boolean dealNoticeResult(String result, PorderPo orderInfo) {

        // Returns true when the notice failed. An empty or null reply returns at once and leaves
        // the order's notify fields untouched.
        boolean isFail = false;

        if (StringUtils.isEmpty(result)) {
            log.debug("调用目标地址返回结果为空");
            return true;
        }

        //记录本次通知后，原订单表信息
        PorderPo pOrder = new PorderPo();
        pOrder.setOrderId(orderInfo.getOrderId());
        // A JSON reply is matched on its resultCode value, other bodies by substring. {"resultCode":"SUCCESS"} counts as success,
        // {"resultCode":"FAIL"} as failure, and a body without "resultCode" as failure.
        if (result.contains(RESULT_CODE)) {
            if (isSuccessReply(result)) {// 通知成功
                log.debug("===========本次通知成功===========");
                pOrder.setCustyNotifyCode(NOTIFY_SUCCESS);
                pOrder.setCustNotifyMsg(SUCCESS);// 通知成功信息
            } else {// 通知失败
                log.debug("===========本次通知失败===========");
                pOrder.setCustyNotifyCode("1");
                pOrder.setCustNotifyMsg("FAIL");// 通知失败信息
                isFail = true;
            }
        } else {// 通知失败
            pOrder.setCustyNotifyCode("1");
            pOrder.setCustNotifyMsg("FAIL");// 通知失败信息
            isFail = true;
        }
        // The notify time comes from the database clock via queryDbDateBusiService rather than
        // from this JVM.
        pOrder.setCustNotifyTime(queryDbDateBusiService.getDBDate());

        try {
            payOrderAtomService.update(pOrder);
        } catch (Exception e) {
            log.error("支付中心通知，更新数据异常：" + e.getMessage(), e);
            // A failed update also counts as failure, so a retry can be scheduled even when the
            // receiver accepted the callback.
            isFail = true;
        }

        return isFail;
    }

    /**
     * 退款回调。结构化组装报文
     * @param orderInfo
     * @param refundTranBo
     */
    public static Object assignData(PorderPo orderInfo, PorderRefundTransAtomRspBo refundTranBo) {

        // Builds the callback body from the order status: B10 gives SUCCESS with order and refund
        // details, B20 gives FAIL with the refund record's payMsg, and any other status gives FAIL
        // with a "refund in progress" message. Amounts are converted with MoneyUtils.haoToFen
        // before being sent as strings.
        PayProAsyncNoticeDataBo dataBo  = new PayProAsyncNoticeDataBo();

        if("B10".equals(orderInfo.getOrderStatus())){
            dataBo.setResultCode("SUCCESS");
            dataBo.setResultMsg("");
            dataBo.setCreateOperId(orderInfo.getCreateOperId());
            dataBo.setMerchantId(orderInfo.getMerchantId().toString());
            dataBo.setOrderAttrValue1(orderInfo.getOrderAttrValue1());
            dataBo.setOrderAttrValue2(orderInfo.getOrderAttrValue2());
            dataBo.setOrderAttrValue3(orderInfo.getOrderAttrValue3());
            dataBo.setOutOrderId(orderInfo.getOutOrderId());
            // realFee is optional and becomes null when empty, while totalFee is converted without
            // such a check.
            dataBo.setRealFee(!StringUtils.isEmpty(orderInfo.getRealFee())? String.valueOf(MoneyUtils.haoToFen(orderInfo.getRealFee())) : null);
            dataBo.setRemark(orderInfo.getOutRemark());
            dataBo.setReqWay(orderInfo.getReqWay());
            dataBo.setTotalFee(String.valueOf(MoneyUtils.haoToFen(orderInfo.getTotalFee())));
            dataBo.setTradeTime(orderInfo.getTradeTime());
            dataBo.setTransactionsId(String.valueOf(orderInfo.getOrderId()));

            dataBo.setRefundOrderId(refundTranBo.getRefundOrderId());
            dataBo.setPayNotifyTransId(refundTranBo.getPayNotifyTransId());

        } else if("B20".equals(orderInfo.getOrderStatus())) {
            dataBo.setResultCode("FAIL");
            dataBo.setResultMsg(refundTranBo.getPayMsg());
        } else {
            dataBo.setResultCode("FAIL");
            dataBo.setResultMsg("订单退款中");
        }
        return dataBo;
    }

    private void processPayNotice(PorderPo orderInfo, String payNotifyTransId) {

    }

    /**
     * JSON replies must carry resultCode exactly equal to SUCCESS; a reply that throws while being
     * parsed or read falls back to a plain substring test for SUCCESS.
     */
    public static boolean isSuccessReply(String result) {
        try {
            return SUCCESS.equals(JSON.parseObject(result).getString(RESULT_CODE));
        } catch (Exception e) {
            return result.contains(SUCCESS);
        }
    }

    /**
     * 通知消息补全商户名称，支付渠道名称，支付方式名称。
     * @param msgJson
     * @param refundTranBo
     */
    private void assignMsg(JSONObject msgJson, PorderRefundTransAtomRspBo refundTranBo) {
        // Merchant and pay method ids come from the refund record. Each lookup that finds nothing
        // simply leaves its keys out of the message, and the payment institution is looked up only
        // when the pay method was found, taking the first match.
        Long merchantId = refundTranBo.getMerchantId();
        Long payMethod = refundTranBo.getPayMethod();
        /*
         商户名称
          */
        if(null != merchantId){
            MerChantInfoPo merChantInfo = merchantInfoAtomService.queryMerchantInfoById(merchantId);
            if(null != merChantInfo){
                msgJson.put("merchantName", merChantInfo.getMerchantName());
            }
        }
        if(null != payMethod){
            /*
            支付方式名称
             */
            PayMethodPo methodInfo = payMethodAtomService.queryPayMethodById(payMethod);
            if(null != methodInfo){
                msgJson.put("payMethodName", methodInfo.getPayMethodName());
                /*
                支付渠道名称
                 */
                PaymentInsPo paymentInsPo = new PaymentInsPo();
                paymentInsPo.setPaymentInsId(methodInfo.getPaymentInsId());
                List<PaymentInsPo> paymentInsList = paymentInsAtomService.queryPaymentInf(paymentInsPo);
                if(!CollectionUtils.isEmpty(paymentInsList)){
                    PaymentInsPo paymentInsInfo = paymentInsList.get(0);
                    msgJson.put("paymentInsId", paymentInsInfo.getPaymentInsId());
                    msgJson.put("paymentInsName", paymentInsInfo.getPaymentInsName());
                }
            }
        }
    }


}
