/*
 * Sends a failure notice to an order's notify URL when a payment or refund fails, running on the
 * payAsyncExecutor pool. sendMessage picks the refund or pay branch. Each branch looks up the
 * transaction record by the request's transOrderId, then the order it belongs to, and stops with
 * only a log line if either lookup returns null. It then fills a message from the request status,
 * the order and the transaction, and assignMsg adds pay method, payment institution and merchant
 * details. doSend encrypts the message's JSON with the order's busiId, posts it, and only logs the
 * outcome.
 */
package com.zenronix.payment.pay.config;

import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.atom.MerchantInfoAtomService;
import com.zenronix.payment.pay.atom.PayMethodAtomService;
import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.atom.PaymentInsAtomService;
import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.atom.PorderRefundTransAtomService;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomReqBo;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomRspBo;
import com.zenronix.payment.pay.atom.bo.PorderRefundTransAtomReqBo;
import com.zenronix.payment.pay.atom.bo.PorderRefundTransAtomRspBo;
import com.zenronix.payment.pay.bo.PayProFailAsyncNoticeReqBo;
import com.zenronix.payment.pay.bo.PayProFailNoticeMessageBo;
import com.zenronix.payment.pay.busi.DataEncryptionService;
import com.zenronix.payment.pay.busi.bo.DataEncryptionReqBo;
import com.zenronix.payment.pay.busi.bo.DataEncryptionRspBo;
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
import org.springframework.util.CollectionUtils;

/**
 * 支付/退款失败异步通知处理类
 */
@Component
public class PayProFailAsyncNotice {

    private static final Logger log = LoggerFactory.getLogger(PayProFailAsyncNotice.class);
    /**
     * Markers searched for in the reply body. A reply counts as acknowledged only if it contains
     * one of these keys and also SUCCESS, and every match is case-sensitive.
     */
    private static final String RESULT_CODE = "resultCode";
    private static final String NOTIFY_RESULT = "notifyResult";
    private static final String NOTIFY_RESULT_CAPITAL = "NOTIFY_RESULT";
    private static final String SUCCESS = "SUCCESS";

    @Autowired
    private PayOrderAtomService payOrderAtomService;
    @Autowired
    private PorderPayTransAtomService porderPayTransAtomService;
    @Autowired
    private PorderRefundTransAtomService porderRefundTransAtomService;
    @Autowired
    private PayMethodAtomService payMethodAtomService;
    @Autowired
    private PaymentInsAtomService paymentInsAtomService;
    @Autowired
    private MerchantInfoAtomService merchantInfoAtomService;
    @Autowired
    private DataEncryptionService dataEncryptionService;

    /**
     * Spring runs this on the payAsyncExecutor bean, so the caller returns at once and gets no
     * result back. The isRefund flag is unboxed, so it must be non-null.
     */
    @Async("payAsyncExecutor")
    public void sendMessage(PayProFailAsyncNoticeReqBo reqBo) {
        if (reqBo.getIsRefund()) {
            log.info("退款失败异步通知");
            processRefundFailNotice(reqBo);
        } else {
            log.info("支付失败异步通知");
            processPayFailNotice(reqBo);
        }
    }

    /**
     * Resolves the refund record by the request's transOrderId, then its parent order. A null at
     * either step ends the notice after logging, and nothing is sent.
     */
    private void processRefundFailNotice(PayProFailAsyncNoticeReqBo reqBo) {
        PorderRefundTransAtomReqBo refundTransReqBo = new PorderRefundTransAtomReqBo();
        refundTransReqBo.setRefundOrderId(reqBo.getTransOrderId());
        PorderRefundTransAtomRspBo refundTransRetBo =
                porderRefundTransAtomService.queryOrderRefundTransByRefundOrderId(refundTransReqBo);
        if (null == refundTransRetBo) {
            log.info("===退款失败异步通知失败：未查询到退款流水ID【{}】的订单信息", reqBo.getTransOrderId());
            return;
        }
        Long orderId = refundTransRetBo.getOrderId();
        PorderPo orderInfo = payOrderAtomService.queryPorderInfo(orderId);
        if (null == orderInfo) {
            log.info("===退款失败异步通知失败：未查询到退款订单ID【{}】的信息", orderId);
            return;
        }

        PayProFailNoticeMessageBo messageBo = new PayProFailNoticeMessageBo();
        // Status code and description come from the request, not from any stored record.
        messageBo.setResultCode(reqBo.getOrderStatus());
        messageBo.setResultMsg(reqBo.getStatusDesc());
        messageBo.setReqWay(orderInfo.getReqWay());
        messageBo.setOutOrderId(orderInfo.getOutOrderId());
        // transactionsId carries the internal order id as text, while outOrderId is copied from
        // the order record.
        messageBo.setTransactionsId(orderId.toString());
        messageBo.setRefundOrderId(refundTransRetBo.getRefundOrderId());
        // Only the refund branch sets remark, taking it from the order's outRemark.
        messageBo.setRemark(orderInfo.getOutRemark());
        assignMsg(messageBo, refundTransRetBo.getPayMethod(), refundTransRetBo.getMerchantId());
        doSend(messageBo, orderInfo.getNotifyUrl(), orderInfo);
    }

    /**
     * Follows the same steps as the refund branch, but looks up the payment record by payOrderId.
     */
    private void processPayFailNotice(PayProFailAsyncNoticeReqBo reqBo) {
        PorderPayTransAtomReqBo payTransReqBo = new PorderPayTransAtomReqBo();
        payTransReqBo.setPayOrderId(reqBo.getTransOrderId());
        PorderPayTransAtomRspBo payTransRetBo =
                porderPayTransAtomService.queryOrderPayTransByPayOrderId(payTransReqBo);
        if (null == payTransRetBo) {
            log.info("===支付失败异步通知失败：未查询到支付流水ID【{}】订单信息", reqBo.getTransOrderId());
            return;
        }
        Long orderId = payTransRetBo.getOrderId();
        PorderPo orderInfo = payOrderAtomService.queryPorderInfo(orderId);
        if (null == orderInfo) {
            log.info("===支付失败异步通知失败：未查询到订单ID【{}】的信息", orderId);
            return;
        }

        PayProFailNoticeMessageBo messageBo = new PayProFailNoticeMessageBo();
        messageBo.setResultCode(reqBo.getOrderStatus());
        messageBo.setResultMsg(reqBo.getStatusDesc());
        messageBo.setReqWay(orderInfo.getReqWay());
        messageBo.setOutOrderId(orderInfo.getOutOrderId());
        messageBo.setTransactionsId(orderId.toString());
        // The pay order id goes into the refundOrderId field, so both kinds of notice carry their
        // transaction id in that same field.
        messageBo.setRefundOrderId(payTransRetBo.getPayOrderId());
        assignMsg(messageBo, payTransRetBo.getPayMethod(), payTransRetBo.getMerchantId());
        doSend(messageBo, orderInfo.getNotifyUrl(), orderInfo);
    }

    /**
     * The notifyUrl parameter is used only in the log line. The post goes to
     * orderInfo.getNotifyUrl(), and both callers pass that same value as the parameter.
     */
    private void doSend(PayProFailNoticeMessageBo messageBo, String notifyUrl, PorderPo orderInfo) {
        String messageStr = JSON.toJSONString(messageBo);
        log.info("本次通知的参数为：{}", messageStr);
        // 做数据加密
        DataEncryptionReqBo dataEncryptionReqBo = new DataEncryptionReqBo();
        // busiId is converted with toString, so the order must have one. It is passed along with
        // the content to the encryption service.
        dataEncryptionReqBo.setBusiId(orderInfo.getBusiId().toString());
        dataEncryptionReqBo.setContent(messageStr);
        DataEncryptionRspBo dataEncryptionRspBo = dataEncryptionService.dataEncryption(dataEncryptionReqBo);
        log.info("本次失败通知的消息主题内容为：{}，目标地址为：{}", dataEncryptionRspBo.getEncrypData(), notifyUrl);

        // 进行调用
        Map<String, Object> postData = new HashMap<String, Object>(16);
        postData.put("busiCode", orderInfo.getBusiCode());
        postData.put("content", dataEncryptionRspBo.getEncrypData());
        // hutool posts the map as form fields busiCode and content, and returns the reply body as
        // a string.
        String result = HttpUtil.post(orderInfo.getNotifyUrl(), postData);
        // 输出返回值
        log.info("返回参数为：{}", result);
        // For a body {"resultCode":"SUCCESS"} both checks pass and success is logged. A body of
        // just SUCCESS has no key marker, so it is logged as failed. No retry follows in either
        // case.
        if (result.contains(RESULT_CODE) || result.contains(NOTIFY_RESULT) || result.contains(NOTIFY_RESULT_CAPITAL)) {
            if (result.contains(SUCCESS)) {
                log.debug("===========本次失败状态通知成功===========");
            } else {
                log.debug("===========本次失败状态通知失败===========");
            }
        } else {
            log.debug("===========本次失败状态通知失败===========");
        }
    }

    /**
     * 填充支付方式、支付机构及商户信息
     */
    private void assignMsg(PayProFailNoticeMessageBo messageBo, Long payMethod, Long merchantId) {
        // Method and institution fields are filled only when the pay method is found. The
        // institution is the first entry returned by the query filtered on the method's
        // paymentInsId, and an empty result leaves those fields unset.
        PayMethodPo methodInfo = payMethodAtomService.queryPayMethodById(payMethod);
        if (null != methodInfo) {
            messageBo.setPayMethod(payMethod.toString());
            messageBo.setPayMethodName(methodInfo.getPayMethodName());

            // 查询支付机构ID以及支付机构名称
            PaymentInsPo paymentInsPo = new PaymentInsPo();
            paymentInsPo.setPaymentInsId(methodInfo.getPaymentInsId());
            List<PaymentInsPo> paymentInsList = paymentInsAtomService.queryPaymentInf(paymentInsPo);
            if (!CollectionUtils.isEmpty(paymentInsList)) {
                PaymentInsPo paymentInsInfo = paymentInsList.get(0);
                messageBo.setPaymentInsId(paymentInsInfo.getPaymentInsId().toString());
                messageBo.setPaymentInsName(paymentInsInfo.getPaymentInsName());
            }
        }
        // 查询商户名称
        if (null != merchantId) {
            messageBo.setMerchantId(merchantId.toString());
            MerChantInfoPo merChantInfo = merchantInfoAtomService.queryMerchantInfoById(merchantId);
            if (null != merChantInfo) {
                messageBo.setMerchantName(merChantInfo.getMerchantName());
            }
        }
    }

}
