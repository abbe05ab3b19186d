/*
 * Builds a payment-result notice for one order and puts it on a message queue for asynchronous
 * delivery. dealPayPutMq loads the order, its A10 transaction rows and its business system record,
 * and checks each of them. It then calls packagPayNoticeData to turn the order and rows into a
 * JSON notice, with amounts passed through MoneyUtils.haoToFen. assignData then adds merchant, pay
 * method and payment institution names taken from the first row. The business system's callType
 * decides which routing fields are added before sending. Any failure becomes response code "8888"
 * and, when the order was loaded, is written back onto the order.
 */
package com.zenronix.payment.pay.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.mq.proxy.ProxyMessage;
import com.ohaotian.plugin.mq.proxy.ProxyMessageProducer;
import com.zenronix.payment.pay.atom.BusiSystemInfoAtomService;
import com.zenronix.payment.pay.atom.MerchantInfoAtomService;
import com.zenronix.payment.pay.atom.PayMethodAtomService;
import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.atom.PaymentInsAtomService;
import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.bo.CouponEntity;
import com.zenronix.payment.pay.bo.NoticePayData;
import com.zenronix.payment.pay.busi.CallBackNoticeService;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.busi.bo.CallBackNoticeReqBo;
import com.zenronix.payment.pay.busi.bo.CallBackNoticeRspBo;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.dao.po.BusiSystemInfoPO;
import com.zenronix.payment.pay.dao.po.MerChantInfoPo;
import com.zenronix.payment.pay.dao.po.PayMethodPo;
import com.zenronix.payment.pay.dao.po.PaymentInsPo;
import com.zenronix.payment.pay.dao.po.PorderPayTransPo;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service("callBackNoticeService")
public class CallBackNoticeServiceImpl implements CallBackNoticeService {

    private static final Logger log = LoggerFactory
            .getLogger(CallBackNoticeServiceImpl.class);
    @Autowired
    private PayOrderAtomService payOrderAtomService;
    @Autowired
    private PorderPayTransAtomService porderPayTransAtomService;
    @Autowired
    private BusiSystemInfoAtomService busiSystemInfoAtomService;

    @Autowired
    private QueryDBDateBusiService queryDBDateBusiService;
    @Autowired
    private PayPropertiesVo payPropertiesVo;
    @Autowired
    private MerchantInfoAtomService merchantInfoAtomService;
    @Autowired
    private PaymentInsAtomService paymentInsAtomService;
    @Autowired
    private PayMethodAtomService payMethodAtomService;

    /**
     * The only outgoing channel. Both accepted callTypes send through it, using the same topic and
     * tag from payPropertiesVo.
     */
    @Resource(name = "callBack")
    private ProxyMessageProducer callBack;

    /**
     * Returns "0000" when a message was sent or no notice is needed, and "8888" otherwise. Each
     * failed check throws a BusinessException, and the single catch at the end turns it into the
     * failure response. The order of checks matters: the notifyUrl check comes first, then the
     * transaction lookup, then the type, status and business system checks.
     */
    @Override
    public CallBackNoticeRspBo dealPayPutMq(CallBackNoticeReqBo callBackNoticeReqBo) {
        CallBackNoticeRspBo callBackNoticeRspBo = new CallBackNoticeRspBo();
        // Declared outside the try so the catch can record the failure on the order. It stays null
        // when the request or orderId is missing, and then no update is made.
        PorderPo orderInfo = null;
        try {
            if (callBackNoticeReqBo == null) {
                log.info("消息发送的入参不能为空");
                throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "消息发送的入参不能为空");
            }

            if (StringUtils.isEmpty(callBackNoticeReqBo.getOrderId())) {
                log.info("消息入参 ： orderId 不能为空");
                throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "消息入参 ： orderId 不能为空");
            }
            // Looks up the order by the request's orderId. This same object is later updated in
            // the catch block.
            orderInfo = payOrderAtomService.queryPorderInfo(callBackNoticeReqBo.getOrderId());

            if (orderInfo == null) {
                log.info("未查询到订单信息");
                throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "未查询到订单信息");
            }

            // An order with no notify URL counts as success ("0000") and nothing is sent. This
            // check runs before the transaction lookup, so such orders never need transaction
            // rows.
            if (StringUtils.isEmpty(orderInfo.getNotifyUrl())) {
                callBackNoticeRspBo.setRspCode("0000");
                callBackNoticeRspBo.setRspName("订单不需要进行异步通知；orderId = " + orderInfo.getOrderId());
                log.info("订单不需要进行异步通知；orderId = " + orderInfo.getOrderId());
                return callBackNoticeRspBo;
            }

            PorderPayTransPo porderPayTransPo = new PorderPayTransPo();
            porderPayTransPo.setOrderId(callBackNoticeReqBo.getOrderId());
            // Only transaction rows in status A10 are loaded. Every later use of pOrderTrans
            // (payMethod, coupons, payMsg, first-row fields) sees only these rows.
            porderPayTransPo.setOrderStatus("A10");
            List<PorderPayTransPo> pOrderTrans = porderPayTransAtomService.queryOrderPayTrans(porderPayTransPo);
            // This returns "8888" directly instead of throwing, so the catch block's order update
            // does not run for this case.
            if (pOrderTrans.size() == 0) {
                log.info("未查询到订单信息");
                callBackNoticeRspBo.setRspCode("8888");
                callBackNoticeRspBo.setRspName("未查询到订单信息");

                return callBackNoticeRspBo;
            }

            // Only order type "01" is notified. Any other type is rejected through the catch
            // block.
            if (!"01".equals(orderInfo.getOrderType())) {
                log.info("订单号 【orderId 】 =" + callBackNoticeReqBo.getOrderId() + "不是支付订单");
                throw new BusinessException("RSP_CODE_PARA_NOT_NULL",
                        "订单号 【orderId 】 =" + callBackNoticeReqBo.getOrderId() + "不是支付订单");
            }

            // Only A00 is rejected. Other statuses, such as A20, go on, and packagPayNoticeData
            // reports them as FAIL.
            if ("A00".equals(orderInfo.getOrderStatus())) {
                log.info("订单号 【orderId 】 =" + callBackNoticeReqBo.getOrderId() + "未支付，不能发起通知");
                throw new BusinessException("RSP_CODE_PARA_NOT_NULL",
                        "订单号 【orderId 】 =" + callBackNoticeReqBo.getOrderId() + "未支付，不能发起通知");
            }

            // Looks up the business system by the order's busiId. Only the first match is used,
            // both for callType and for the routing fields.
            BusiSystemInfoPO busiSystemInfoPO = new BusiSystemInfoPO();
            busiSystemInfoPO.setBusiId(orderInfo.getBusiId());
            List<BusiSystemInfoPO> busiSystem = busiSystemInfoAtomService.queryBusiSystemInfoByCondition(busiSystemInfoPO);
            if (busiSystem.size() == 0) {
                log.info("未查询到 业务系统【busiId = " + orderInfo.getBusiId() + "】的信息");
                throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "未查询到 业务系统【busiId = " + orderInfo.getBusiId() + "】的信息，不能发起通知");
            }
            // 封装支付回调参数实体，金额由hao转为分
            Object obj = packagPayNoticeData(orderInfo, pOrderTrans);
            // packagPayNoticeData returns a JSON string, so it is parsed back into a JSONObject
            // before the extra fields are added.
            JSONObject data = JSONObject.parseObject(obj.toString());
            // 给商户,支付方式及支付方式对应 通道号赋值
            assignData(data, pOrderTrans.get(0));

            // These keys are added after assignData. The key "creatOperName" is sent exactly as
            // spelled here, so changing it changes the payload.
            data.put("createOperId", orderInfo.getCreateOperId());
            data.put("creatOperName", orderInfo.getCreateOperIdName());
            // Taken from the first A10 row only, like the fields that assignData adds.
            String payNotifyTransId = pOrderTrans.get(0).getPayNotifyTransId();
            log.info("支付中心回调的payNotifyTransId为：" + payNotifyTransId);
            log.info("支付中心准备调了，回调类型为：" + busiSystem.get(0).getCallType());
            // 通知中心回调
            if (2 == busiSystem.get(0).getCallType().intValue()) {
                data.put("callType", busiSystem.get(0).getCallType());
                data.put("notifyUrl", orderInfo.getNotifyUrl());
                data.put("payNotifyTransId",payNotifyTransId);
                log.info("支付中心处理完成回调能力平台："+data.toJSONString());
                // The body is the JSONObject serialized back to a string, including every field
                // from packagPayNoticeData and assignData.
                callBack.send(new ProxyMessage(payPropertiesVo.getPayNotifyMqTopic(),payPropertiesVo.getPayNotifyMqTag(),JSONObject.toJSONString(data)));
            } else if (3 == busiSystem.get(0).getCallType().intValue()) {
                data.put("callType", busiSystem.get(0).getCallType());
                data.put("notifyUrl", orderInfo.getNotifyUrl());
                data.put("payNotifyTransId",payNotifyTransId);
                // A non-empty value from the request replaces any paymentInsReturnData taken from
                // the transaction's payMsg.
                if(!StringUtils.isEmpty(callBackNoticeReqBo.getPaymentInsReturnData())){
                    data.put("paymentInsReturnData",callBackNoticeReqBo.getPaymentInsReturnData());
                }
                log.info("支付中心通过http回调的参数："+data.toJSONString());
                callBack.send(new ProxyMessage(payPropertiesVo.getPayNotifyMqTopic(),payPropertiesVo.getPayNotifyMqTag(),JSONObject.toJSONString(data)));
            } else {
                // An unknown callType ends in the catch block. Because the order is already
                // loaded, the exception message is stored on it.
                log.info("请添加异步通知配置。异步通知类型为： callType = " + busiSystem.get(0).getCallType());
                throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "请添加异步通知配置。异步通知类型为： callType = " + busiSystem.get(0).getCallType());
            }

            // Reached only after a successful send. The response text carries the full message
            // body for tracing.
            callBackNoticeRspBo.setRspCode("0000");
            callBackNoticeRspBo.setRspName("发送消息为：" + data.toJSONString());
            log.info("发送消息为：" + data.toJSONString());
        } catch (Exception e) {
            // Catches every exception, including the BusinessExceptions from the checks above and
            // any exception raised by the send itself.
            log.error("消息队列 put  失败" + e.getMessage(), e);
            callBackNoticeRspBo.setRspCode("8888");
            callBackNoticeRspBo.setRspName("发送消息异常");
            // Records the failure on the order. The message becomes custNotifyMsg, the time comes
            // from the database date service, and the code is set to "-". An exception thrown by
            // this update is not caught and leaves the method.
            if (orderInfo != null) {
                orderInfo.setCustNotifyMsg(e.getMessage());
                orderInfo.setCustNotifyTime(queryDBDateBusiService.getDBDate());
                orderInfo.setCustyNotifyCode("-");
                payOrderAtomService.update(orderInfo);
            }

        }
        return callBackNoticeRspBo;
    }

    /**
     * Each lookup is optional. A missing id or a record that is not found just leaves that field
     * out of the message.
     */
    private void assignData(JSONObject data, PorderPayTransPo payTransPo) {
        // The caller passes the first A10 row, so names describe that row's merchant and pay
        // method only.
        Long merchantId = payTransPo.getMerchantId();
        Long payMethod = payTransPo.getPayMethod();

        if (null != merchantId) {
            MerChantInfoPo merChantInfo = merchantInfoAtomService.queryMerchantInfoById(merchantId);
            if (null != merChantInfo) {
                data.put("merchantName", merChantInfo.getMerchantName());
            }
        }

        // The payment institution is reached only through the pay method. Without a pay method
        // record, paymentInsId and paymentInsName are not added.
        if(null != payMethod) {
            PayMethodPo methodInfo = payMethodAtomService.queryPayMethodById(payMethod);
            if (null != methodInfo) {
                data.put("payMethodName", methodInfo.getPayMethodName());

                PaymentInsPo paymentInsPo = new PaymentInsPo();
                paymentInsPo.setPaymentInsId(methodInfo.getPaymentInsId());
                List<PaymentInsPo> paymentInsList = paymentInsAtomService.queryPaymentInf(paymentInsPo);

                // Only the first matching payment institution is used.
                if (!CollectionUtils.isEmpty(paymentInsList)) {
                    PaymentInsPo paymentInsInfo = paymentInsList.get(0);
                    data.put("paymentInsId", paymentInsInfo.getPaymentInsId());
                    data.put("paymentInsName", paymentInsInfo.getPaymentInsName());
                }
            }
        }
    }

    /**
     * @description:封装支付回调参数，金额由hao转为分
     * @return: java.lang.Object
     **/
    public static Object packagPayNoticeData(PorderPo orderInfo, List<PorderPayTransPo> pOrderTrans) {
        // For status A10 it fills a full SUCCESS notice. For A20 it gives FAIL with the first
        // row's payMsg, and for any other status FAIL with the unpaid text. An exception is
        // logged, and the fields set so far are still serialized, so a partial notice can come
        // back. The result is a JSON string typed as Object.
        NoticePayData data = new NoticePayData();
        try {
            if ("A10".equals(orderInfo.getOrderStatus())) {
                data.setResultCode("SUCCESS");

                data.setResultMsg("");
                data.setCreateOperId(orderInfo.getCreateOperId());
                data.setMerchantId(String.valueOf(orderInfo.getMerchantId()));
                data.setOrderAttrValue1(orderInfo.getOrderAttrValue1());
                data.setOrderAttrValue2(orderInfo.getOrderAttrValue2());
                data.setOrderAttrValue3(orderInfo.getOrderAttrValue3());
                data.setOutOrderId(orderInfo.getOutOrderId());
                // A null realFee stays null in the notice instead of being converted.
                data.setRealFee(!StringUtils.isEmpty(orderInfo.getRealFee()) ? String.valueOf(MoneyUtils.haoToFen(orderInfo.getRealFee())) : null);
                data.setRemark(orderInfo.getOutRemark());
                data.setReqWay(orderInfo.getReqWay());
                // The notice's busiId is filled from the order's busiCode, not from its busiId.
                data.setBusiId(String.valueOf(orderInfo.getBusiCode()));
                // Unlike realFee, totalFee is converted without an empty check. If haoToFen
                // throws, the catch keeps only the fields set above this line.
                data.setTotalFee(String.valueOf(MoneyUtils.haoToFen(orderInfo.getTotalFee())));
                data.setTradeTime(orderInfo.getTradeTime());
                // transactionsId is the order's own orderId, while payOrderId below comes from the
                // first transaction row.
                data.setTransactionsId(String.valueOf(orderInfo.getOrderId()));
                List<CouponEntity> couponList = new ArrayList<>();

                // Pay method "71" rows become coupon entries with their own converted payFee. For
                // other rows, the last one in the list sets payMethod.
                for (PorderPayTransPo transPo : pOrderTrans) {
                    CouponEntity couponEntity = null;
                    // The method is compared as text, so the check works whatever type
                    // getPayMethod returns. Example: rows with methods 71 then 10. The first pass
                    // adds a coupon and falls back to payMethod "71", and the second pass
                    // overwrites it with "10".
                    if ("71".equals(String.valueOf(transPo.getPayMethod()))) {
                        couponEntity = new CouponEntity();
                        couponEntity.setCouponType("1");
                        couponEntity.setCouponNo(transPo.getCouponNo());
                        couponEntity.setCouponValue(String.valueOf(MoneyUtils.haoToFen(transPo.getPayFee())));
                        couponList.add(couponEntity);
                    } else {
                        data.setPayMethod(String.valueOf(transPo.getPayMethod()));
                    }
                    // The same list object is set on each pass, so coupons added in later passes
                    // are still included.
                    if (couponList.size() > 0) {
                        data.setCouponEntity(couponList);
                    }
                    // When every row is a coupon, payMethod falls back to the first row's method.
                    if(couponList.size() > 0 && StringUtils.isEmpty(data.getPayMethod())){
                        data.setPayMethod(String.valueOf(pOrderTrans.get(0).getPayMethod()));
                    }
                }
                // Only the first row supplies payOrderId and paymentInsReturnData. An empty payMsg
                // leaves paymentInsReturnData unset, though dealPayPutMq may still add it from the
                // request for callType 3.
                if (!CollectionUtils.isEmpty(pOrderTrans)) {
                    data.setPayOrderId(pOrderTrans.get(0).getPayOrderId());
                    if(!StringUtils.isEmpty(pOrderTrans.get(0).getPayMsg())){
                        data.setPaymentInsReturnData(pOrderTrans.get(0).getPayMsg());
                    }
                }

            } else if ("A20".equals(orderInfo.getOrderStatus())) {
                data.setResultCode("FAIL");
                // This needs at least one transaction row. An empty list throws here and is
                // absorbed by the catch below.
                data.setResultMsg(pOrderTrans.get(0).getPayMsg());
            } else {
                // From dealPayPutMq this branch is reached only by statuses other than A00, A10
                // and A20, because A00 is rejected before packaging.
                data.setResultCode("FAIL");
                data.setResultMsg("订单未支付");
            }
        } catch (Exception e) {
            // Only logs. The caller still receives the JSON of whatever was set, with no sign that
            // packaging failed.
            log.error("封装金额异常:" + e.getMessage(), e);
        }
        // fastjson serializes the NoticePayData object. The caller parses this string back into a
        // JSONObject before adding more fields.
        return JSONObject.toJSONString(data);
    }
}
