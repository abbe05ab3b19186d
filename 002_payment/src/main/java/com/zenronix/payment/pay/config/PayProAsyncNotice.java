/*
 * Pushes the result of a refund order to the caller's notify URL on the payAsyncExecutor pool, so
 * callers of sendMessage return at once. sendMessage loads the order, stops when it has no URL or
 * is already marked notified, and routes it by order type. The refund path picks the refund
 * transaction whose third-party serial number matches, builds the payload with assignData, adds
 * merchant, pay-method and payment-institution names in assignMsg, encrypts it and POSTs it with
 * busiCode. dealNoticeResult writes the outcome onto the order, and a failure can hand the order
 * to RefundCallBackSender for repeated callbacks.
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
 * 描述: 异步通知
 */
@Component
public class PayProAsyncNotice {

    /** 日志对象 **/
    private static final Logger log = LoggerFactory.getLogger(com.zenronix.payment.pay.config.PayProAsyncNotice.class);
    /** 通知结果的返回标识 **/
    private static final String RESULT_CODE = "resultCode";
    /** 通知结果的返回值 **/
    private static final String SUCCESS = "SUCCESS";
    /**
     * Same code that dealNoticeResult writes on success; sendMessage compares against it to skip
     * orders already notified.
     */
    private static final String NOTIFY_SUCCESS = "0";

    /** Start Of AtomService  **/
    @Autowired
    private PayOrderAtomService payOrderAtomService;
    @Autowired
    private PorderPayTransAtomService porderPayTransAtomService;
    @Autowired
    private PorderRefundTransAtomService porderRefundTransAtomService;
    /** End Of AtomService  **/

    /** Start Of BusiService **/
    @Autowired
    private QueryDBDateBusiService queryDbDateBusiService;
    @Autowired
    private PayPropertiesVo payPropertiesVo;
    /** End Of BusiService  **/

    /** 多次回调机制 **/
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
     * 异步通知接口
     * @param orderId 订单ID
     * @param payNotifyTransId 第三方支付单流水号
     */
    @Async("payAsyncExecutor")
    public void sendMessage(Long orderId, String payNotifyTransId) {
        // Assertion failures throw IllegalArgumentException inside the async task; because the
        // method returns void, the caller never sees them.
        Assert.notNull(orderId,"异步通知服务，入参'orderId'为空，触发支付中心通知失败");
        PorderPo orderInfo = payOrderAtomService.queryPorderInfo(orderId);
        Assert.notNull(orderInfo,"未查询到订单:"+orderId+"的信息");
        // A null notify URL means the order wants no callback, but this aborts with an exception
        // rather than returning quietly.
        Assert.notNull(orderInfo.getNotifyUrl(),"订单:"+orderId+"不需要回调通知");
        // Once a success has been recorded, repeated calls for the same order send nothing, which
        // makes retries harmless.
        if (NOTIFY_SUCCESS.equals(orderInfo.getCustyNotifyCode())) {
            log.info("订单[{}]已经异步通知成功，无需再次通知", orderInfo.getOrderId());
            return;
        }
        //判断订单类型
        if ("01".equals(orderInfo.getOrderType())) {
            //支付单
            processPayNotice(orderInfo, payNotifyTransId);
        } else if ("02".equals(orderInfo.getOrderType())
                || "06".equals(orderInfo.getOrderType())) {
            //退款单
            processRefundNotice(orderInfo,payNotifyTransId);
        } else {
            // Orders whose type is not "01", "02" or "06" are only logged.
            log.info("订单[{}]既非支付单，也非退款单，无需通知！", orderId);
        }
    }

    /**
     * A notice is sent only when refund transactions exist, the order status is B10, and one
     * transaction's payNotifyTransId equals the given id; a null id never matches, so nothing is
     * sent.
     */
    private void processRefundNotice(PorderPo orderInfo, String payNotifyTransId) {
        PorderRefundTransAtomReqBo refundTransReqBo = new PorderRefundTransAtomReqBo();
        refundTransReqBo.setOrderId(orderInfo.getOrderId());
        List<PorderRefundTransAtomRspBo> refundTranRetBos = porderRefundTransAtomService.queryOrderRefundTransByCondition(refundTransReqBo);
        if (CollectionUtils.isEmpty(refundTranRetBos)) {
            log.info("未查询到退款流水订单信息");
            return;
        }
        if (!"B10".equals(orderInfo.getOrderStatus())) {
            log.info("订单[{}]未退款成功，无需通知", orderInfo.getOrderId());
            return;
        }
        PorderRefundTransAtomRspBo refundTranBo = null;
        for (PorderRefundTransAtomRspBo refundBo : refundTranRetBos) {
            // The first matching transaction wins; later ones with the same payNotifyTransId are
            // ignored.
            if (payNotifyTransId == null || !payNotifyTransId.equals(refundBo.getPayNotifyTransId())) {
                continue;
            }
            refundTranBo = refundBo;
            break;
        }
        if (refundTranBo == null) {
            log.info("订单[{}]未查询到匹配的退款流水，无需通知", orderInfo.getOrderId());
            return;
        }
        Object msgData = assignData(orderInfo, refundTranBo);
        // Round-tripping the bean through a JSON string yields a mutable JSONObject, so assignMsg
        // can add keys that PayProAsyncNoticeDataBo does not declare.
        JSONObject msgJson = JSON.parseObject(JSON.toJSONString(msgData));
        assignMsg(msgJson, refundTranBo);
        log.debug("回调通知的参数为: {}", msgJson.toJSONString());
        //进行加密处理
        DataEncryptionReqBo dataEncryptionReqBo = new DataEncryptionReqBo();
        // The order's business id goes with the content to the encryption service; a null busiId
        // throws NullPointerException here.
        dataEncryptionReqBo.setBusiId(orderInfo.getBusiId().toString());
        dataEncryptionReqBo.setContent(msgJson.toJSONString());
        DataEncryptionRspBo dataEncryptionRspBo = dataEncryptionService.dataEncryption(dataEncryptionReqBo);
        //2、调用对应的通知接口
        log.info("通知的消息主题内容为：{}，目标地址为：{}", dataEncryptionRspBo.getEncrypData(), orderInfo.getNotifyUrl());
        // The form body carries busiCode in plain text next to the encrypted content; Hutool sends
        // a Map as form fields.
        Map<String,Object> postData = new HashMap<>(16);
        postData.put("busiCode",orderInfo.getBusiCode());
        postData.put("content",dataEncryptionRspBo.getEncrypData());
        String result;
        try {
            // Any exception, such as a timeout or an unreachable URL, becomes a null result, which
            // dealNoticeResult treats as a failure.
            result = HttpUtil.post(orderInfo.getNotifyUrl(),postData);
        } catch (Exception e) {
            log.error("调用通知地址异常："+e.getMessage(),e);
            result = null;
        }
        log.info("返回参数为：{}",result);
        //3、处理回调结果
        Boolean isFail = dealNoticeResult(result,orderInfo);
        // Retries start only when the notice failed, the multiple-callback switch is on, and
        // currentNoticeTime is still below P_ORDER_CURRENT_NOTICE_TIME_MAX.
        if (isFail && payPropertiesVo.isUseMulitpleCallBack()) {
            if (orderInfo.getCurrentNoticeTime() < CodeTypeValueConstants.P_ORDER_CURRENT_NOTICE_TIME_MAX) {
                //首次回调失败后，触发多次回调机制
                PayProBaseRspBo rspBo = refundCallBackSender.sendTask(orderInfo.getOrderId().toString());
                log.info("首次回调失败，多次回调机制触发，返回参数为：" + JSONObject.toJSONString(rspBo));
            }
        }
    }

    /**
     * 回调结果处理
     * @param orderInfo 订单数据（退款单）
     * @return {@link Boolean}
     */
    private Boolean dealNoticeResult(String result, PorderPo orderInfo) {
        boolean isFail = false;
        // A null or empty body returns failure before any update, so the order's stored notify
        // code is left as it was.
        if (StringUtils.isEmpty(result)) {
            log.debug("调用目标地址返回结果为空");
            return true;
        }
        // A fresh PorderPo carrying only the order id and the notify fields is what gets passed to
        // update.
        PorderPo pOrder = new PorderPo();
        pOrder.setOrderId(orderInfo.getOrderId());
        // Success is found by substring search: a body such as {"resultCode":"SUCCESS"} counts,
        // while a body lacking the text resultCode is a failure even if it says SUCCESS.
        if (result.contains(RESULT_CODE)) {
            if(result.contains(SUCCESS)){
                log.debug("===========本次通知成功===========");
                pOrder.setCustyNotifyCode("0");
                pOrder.setCustNotifyMsg(SUCCESS);
            }else{
                log.debug("===========本次通知失败===========");
                pOrder.setCustyNotifyCode("1");
                pOrder.setCustNotifyMsg("FAIL");
                isFail = true;
            }
        } else {
            pOrder.setCustyNotifyCode("1");
            pOrder.setCustNotifyMsg("FAIL");
            isFail = true;
        }
        //更新数据库订单信息
        pOrder.setCustNotifyTime(queryDbDateBusiService.getDBDate());
        try {
            payOrderAtomService.update(pOrder);
        } catch (Exception e) {
            log.error("支付中心通知，更新数据异常："+e.getMessage(),e);
            // A failed update reports failure even if the callee answered SUCCESS, so the retry
            // path can still fire.
            isFail = true;
        }
        return isFail;
    }

    /**
     * 为消息通知返回参数赋值
     * @param orderInfo 订单数据
     * @param refundTranBo 退款单数据
     * @return {@link Object}
     */
    public static Object assignData(PorderPo orderInfo, PorderRefundTransAtomRspBo refundTranBo) {
        // Payload depends on order status: B10 fills in the full order and refund details, B20
        // gives FAIL with the transaction's pay message, and any other status gives FAIL with a
        // refund-in-progress message.
        PayProAsyncNoticeDataBo dataBo = new PayProAsyncNoticeDataBo();
        if ("B10".equals(orderInfo.getOrderStatus())) {
            dataBo.setResultCode("SUCCESS");
            dataBo.setResultMsg("");
            dataBo.setCreateOperId(orderInfo.getCreateOperId());
            // merchantId must be non-null on this branch, or toString throws.
            dataBo.setMerchantId(orderInfo.getMerchantId().toString());
            dataBo.setOrderAttrValue1(orderInfo.getOrderAttrValue1());
            dataBo.setOrderAttrValue2(orderInfo.getOrderAttrValue2());
            dataBo.setOrderAttrValue3(orderInfo.getOrderAttrValue3());
            dataBo.setOutOrderId(orderInfo.getOutOrderId());
            // realFee is optional and yields null when empty, while totalFee is always converted
            // with MoneyUtils.haoToFen.
            dataBo.setRealFee(!StringUtils.isEmpty(orderInfo.getRealFee()) ? String.valueOf(MoneyUtils.haoToFen(orderInfo.getRealFee())) : null);
            dataBo.setRemark(orderInfo.getOutRemark());
            dataBo.setReqWay(orderInfo.getReqWay());
            dataBo.setTotalFee(String.valueOf(MoneyUtils.haoToFen(orderInfo.getTotalFee())));
            dataBo.setTradeTime(orderInfo.getTradeTime());
            // transactionsId carries the internal order id, not the third-party serial, which goes
            // into payNotifyTransId.
            dataBo.setTransactionsId(String.valueOf(orderInfo.getOrderId()));
            dataBo.setRefundOrderId(refundTranBo.getRefundOrderId());
            dataBo.setPayNotifyTransId(refundTranBo.getPayNotifyTransId());
        } else if ("B20".equals(orderInfo.getOrderStatus())) {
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

    /***
     * 为通知添加公共属性参数
     * @param msgJson 通知消息
     * @param refundTranBo 退款流水
     */
    private void assignMsg(JSONObject msgJson, PorderRefundTransAtomRspBo refundTranBo) {
        // Each enrichment is optional: a null id or a missing record just leaves that key out of
        // the message.
        Long merchantId = refundTranBo.getMerchantId();
        Long payMethod = refundTranBo.getPayMethod();
        if (null != merchantId) {
            MerChantInfoPo merChantInfo = merchantInfoAtomService.queryMerchantInfoById(merchantId);
            if (null != merChantInfo) {
                msgJson.put("merchantName", merChantInfo.getMerchantName());
            }
        }
        if (null != payMethod) {
            PayMethodPo methodInfo = payMethodAtomService.queryPayMethodById(payMethod);
            if (null != methodInfo) {
                msgJson.put("payMethodName", methodInfo.getPayMethodName());
                PaymentInsPo paymentInsPo = new PaymentInsPo();
                paymentInsPo.setPaymentInsId(methodInfo.getPaymentInsId());
                List<PaymentInsPo> paymentInsList = paymentInsAtomService.queryPaymentInf(paymentInsPo);
                if (!CollectionUtils.isEmpty(paymentInsList)) {
                    // Only the first payment-institution record returned is used for paymentInsId
                    // and paymentInsName.
                    PaymentInsPo paymentInsInfo = paymentInsList.get(0);
                    msgJson.put("paymentInsId", paymentInsInfo.getPaymentInsId());
                    msgJson.put("paymentInsName", paymentInsInfo.getPaymentInsName());
                }
            }
        }
    }
}
