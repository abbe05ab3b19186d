/*
 * Answers a POST request asking whether an order has been paid. It validates the request, loads
 * the order and its latest payment transaction, and returns SUCCESS from local data alone when
 * both carry status A10, optionally re-queuing the callback notice. Otherwise, and only when
 * realQueryFlag equals "1", it asks the payment channel picked by the transaction's pay method. On
 * a newly confirmed success it checks the channel's fields, marks the order A10, queues a callback
 * notice and fills the response. Every exit sets respCode "0000" or "213004", except a failed
 * check of the channel's result, which throws.
 */
package com.zenronix.payment.pay.comb.impl;

import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomRspBo;
import com.zenronix.payment.pay.busi.CallBackNoticeService;
import com.zenronix.payment.pay.busi.PayOrderBusiService;
import com.zenronix.payment.pay.busi.PayProQueryPayParaBusiService;
import com.zenronix.payment.pay.busi.PayProUpdateOrderTransBusiService;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.busi.bo.CallBackNoticeReqBo;
import com.zenronix.payment.pay.busi.bo.CallBackNoticeRspBo;
import com.zenronix.payment.pay.busi.bo.PayAbleQryPayStatusReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleQryPayStatusRspBo;
import com.zenronix.payment.pay.busi.bo.PayOrderRspBo;
import com.zenronix.payment.pay.busi.bo.PayProQueryPayParaBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProQueryPayParaBusiRspBo;
import com.zenronix.payment.pay.busi.bo.PayProUpdateOrderTransBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProUpdateOrderTransBusiRspBo;
import com.zenronix.payment.pay.comb.PayAbleQryPayStatusCombService;
import com.zenronix.payment.pay.comb.bo.PayAbleQryPayStatusCombReqBo;
import com.zenronix.payment.pay.comb.bo.PayAbleQryPayStatusCombRspBo;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.payable.api.PayAble;
import com.zenronix.payment.pay.util.BeanUtils;
import com.zenronix.payment.pay.util.PayAbleManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 支付状态查询
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.comb.PayAbleQryPayStatusCombService")
public class PayAbleQryPayStatusCombServiceImpl implements PayAbleQryPayStatusCombService {

    private static final Logger LOG = LoggerFactory.getLogger(PayAbleQryPayStatusCombServiceImpl.class);

    /**
     * Resolves the channel implementation from the pay method stored on the latest transaction.
     */
    @Autowired
    private PayAbleManager payAbleManager;
    @Autowired
    private PayOrderBusiService payOrderBusiService;
    @Autowired
    private PayProQueryPayParaBusiService payProQueryPayParaBusiService;
    @Autowired
    private PorderPayTransAtomService porderPayTransAtomService;
    @Autowired
    private PayProUpdateOrderTransBusiService payProUpdateOrderTransBusiService;
    /**
     * Supplies the database time that is written as payNotifyTime when a queried success is saved.
     */
    @Autowired
    private QueryDBDateBusiService queryDBDateBusiService;
    @Autowired
    private CallBackNoticeService callBackNoticeService;

    /**
     * Compared against both needCallBack and realQueryFlag, so "1" switches on either behaviour.
     */
    private static final String NEED_CALLBACK = "1";

    private static final String QUERY_SUCCESS = "查询成功";

    /**
     * Returns respCode "0000" whenever the status could be determined, even if the order is
     * unpaid; payStatus then carries SUCCESS or FAIL. "213004" is returned for bad input, a
     * missing order, or a failed downstream call.
     */
    @Override
    @PostMapping("qryOrderStatus")
    public PayAbleQryPayStatusCombRspBo qryOrderStatus(@RequestBody PayAbleQryPayStatusCombReqBo reqBo){
        PayAbleQryPayStatusCombRspBo retBo = new PayAbleQryPayStatusCombRspBo();
        // validateArg returns null when the request is usable; StringUtils.isEmpty treats both
        // null and "" as no error.
        String validateArgStr = validateArg(reqBo);
        if(!StringUtils.isEmpty(validateArgStr)){
            retBo.setRespCode("213004");
            retBo.setRespDesc("入参校验失败："+validateArgStr);
            return retBo;
        }
        Long orderId = reqBo.getOrderId();

        //校验订单是否存在
        PayOrderRspBo orderInfoBo = payOrderBusiService.selectOrderByOrderId(reqBo.getOrderId());

        // A null result and any rspCode other than "0000" are both reported as a missing order.
        if (orderInfoBo == null || !"0000".equals(orderInfoBo.getRspCode())) {
            retBo.setRespCode("213004");
            retBo.setRespDesc("该订单("+orderId+")不存在");
            return retBo;
        }

        String payOrderId = null;
        //查找是否已发起支付
        PorderPayTransAtomRspBo transAtomRspBo = porderPayTransAtomService.queryLastRecordByOrderId(orderId);
        // No transaction record means payment was never started; the query itself still counts as
        // successful, so respCode is "0000" with payStatus FAIL.
        if(transAtomRspBo==null){
            retBo.setRespCode("0000");
            retBo.setRespDesc("查询成功");
            retBo.setPayStatus("FAIL");
            retBo.setPayStatusMsg("该订单("+orderId+")还未发起支付");
            return retBo;
        }
        payOrderId = transAtomRspBo.getPayOrderId();
        Long payMethod = transAtomRspBo.getPayMethod();

        // Paid only when the order and its latest transaction are both A10; this path never
        // contacts the channel.
        if("A10".equals(orderInfoBo.getOrderStatus()) && "A10".equals(transAtomRspBo.getOrderStatus())){
            // The notice is re-sent only when the caller asks with needCallBack "1". A failed
            // enqueue is only logged, and the response still reports SUCCESS.
            if (NEED_CALLBACK.equals(reqBo.getNeedCallBack())) {
                //发送回调通知消息
                CallBackNoticeReqBo callBackNoticeReqBo = new CallBackNoticeReqBo();
                callBackNoticeReqBo.setOrderId(orderId);
                CallBackNoticeRspBo callBackNoticeRspBo = callBackNoticeService.dealPayPutMq(callBackNoticeReqBo);
                if ("0000".equals(callBackNoticeRspBo.getRspCode())){
                    LOG.info("订单："+orderId+"发送消息队列成功");
                } else {
                    LOG.error("订单："+orderId+"发送消息队列失败："+callBackNoticeRspBo.getRspName());
                }
            }

            retBo.setRespCode("0000");
            retBo.setRespDesc(QUERY_SUCCESS);
            retBo.setPayOrderId(payOrderId);
            retBo.setTradeTime(orderInfoBo.getTradeTime());
            retBo.setPayStatus("SUCCESS");
            retBo.setPayStatusMsg("支付成功");
            retBo.setPayNotifyTransId(orderInfoBo.getPayNotifyTransId());
            /**********设置准备数据**********/
            setProparedDate(retBo,orderInfoBo,transAtomRspBo);
            retBo.setDetailName(orderInfoBo.getDetailName());
            retBo.setRedirectUrl(orderInfoBo.getRedirectUrl());
            return retBo;

        }else{

            // Any realQueryFlag other than "1", null included, skips the channel and falls through
            // to the FAIL reply.
            if(NEED_CALLBACK.equals(reqBo.getRealQueryFlag())){

                // Payment parameters are looked up per merchant and pay method, and their detail
                // attributes go to the channel as paraMap.
                PayAble payAble = payAbleManager.getPayAbleByPayMethod(payMethod);
                PayProQueryPayParaBusiReqBo qryParaBo = new PayProQueryPayParaBusiReqBo();
                qryParaBo.setMerchantId(orderInfoBo.getMerchantId());
                qryParaBo.setPayMethod(payMethod);
                PayProQueryPayParaBusiRspBo payProQueryPayParaBusiRspBo = payProQueryPayParaBusiService.queryPayPara(qryParaBo);
                if(!"0000".equals(payProQueryPayParaBusiRspBo.getRespCode())){
                    retBo.setRespCode("213004");
                    retBo.setRespDesc("查询支付参数失败："+payProQueryPayParaBusiRspBo.getRespDesc());
                    return retBo;
                }
                PayAbleQryPayStatusReqBo qryPayStatusBo = new PayAbleQryPayStatusReqBo();
                // Request fields are copied first so that the order id, payOrderId, times and
                // notify id set next, taken from the transaction record, override them.
                BeanUtils.copyProperties(reqBo,qryPayStatusBo);
                qryPayStatusBo.setOrderId(orderId);
                qryPayStatusBo.setPayOrderId(payOrderId);
                qryPayStatusBo.setParaMap(payProQueryPayParaBusiRspBo.getDetailAttrs());
                qryPayStatusBo.setTradeTime(transAtomRspBo.getTradeTime());
                qryPayStatusBo.setPayNotifyTransId(transAtomRspBo.getPayNotifyTransId());
                qryPayStatusBo.setCreateTime(transAtomRspBo.getCreateTime());

                //查询
                PayAbleQryPayStatusRspBo payAbleQryPayStatusRspBo = payAble.qryPayStatus(qryPayStatusBo);

                // A channel error is reported as "213004" rather than as an unpaid order.
                if (!"0000".equals(payAbleQryPayStatusRspBo.getRespCode())) {
                    retBo.setRespCode("213004");
                    retBo.setRespDesc("调用支付机构查询支付状态失败："+payAbleQryPayStatusRspBo.getRespDesc());
                    return retBo;
                }
                // Returns the channel's own status when it is not SUCCESS. It also returns when
                // the transaction is already A10 while the order is not: for example, order not
                // A10, transaction A10, channel SUCCESS gives SUCCESS without any update or
                // callback.
                if(!"SUCCESS".equals(payAbleQryPayStatusRspBo.getPayStatus())
                        || "A10".equals(transAtomRspBo.getOrderStatus())){
                    //如果订单确实未支付则直接返回；如果订单已支付则直接返回支付成功情况
                    retBo.setPayStatusMsg(payAbleQryPayStatusRspBo.getPayStatusMsg());
                    retBo.setPayStatus(payAbleQryPayStatusRspBo.getPayStatus());
                    retBo.setPayOrderId(payOrderId);
                    retBo.setRespCode("0000");
                    retBo.setRespDesc(QUERY_SUCCESS);
                    retBo.setPayMethod(payMethod);
                    return retBo;
                }

                // A newly confirmed success must carry all four identifiers. If any is missing, a
                // BusinessException "217001" is thrown before the order is updated or any notice
                // is sent.
                String validateQueryResultStr = validateQueryResult(payAbleQryPayStatusRspBo,payMethod);
                if(!StringUtils.isEmpty(validateQueryResultStr)){
                    LOG.error(validateQueryResultStr);
                    throw new BusinessException("217001",validateQueryResultStr);
                }
                //更新订单数据
                PayProUpdateOrderTransBusiReqBo updateOrderData = makeUpdateBo(reqBo, payAbleQryPayStatusRspBo);
                // The callback is queued only after this update returns "0000"; a failed update
                // returns "213004" and sends no notice.
                PayProUpdateOrderTransBusiRspBo payProUpdateOrderTransBusiRspBo = payProUpdateOrderTransBusiService.updateOrderData(updateOrderData);
                if(!"0000".equals(payProUpdateOrderTransBusiRspBo.getRespCode())){
                    retBo.setRespCode("213004");
                    retBo.setRespDesc("查询回来更新数据失败："+payProUpdateOrderTransBusiRspBo.getRespDesc());
                    return retBo;
                }

                //发送回调通知消息
                CallBackNoticeReqBo callBackNoticeReqBo = new CallBackNoticeReqBo();
                callBackNoticeReqBo.setOrderId(orderId);
                // As in the A10 path, an enqueue failure is only logged and does not change the
                // reply.
                CallBackNoticeRspBo callBackNoticeRspBo = callBackNoticeService.dealPayPutMq(callBackNoticeReqBo);
                if ("0000".equals(callBackNoticeRspBo.getRspCode())){
                    LOG.info("订单："+orderId+"发送消息队列成功");
                } else {
                    LOG.error("订单："+orderId+"发送消息队列失败："+callBackNoticeRspBo.getRspName());
                }

                // setRetBoData fills status, ids and trade time from the channel. setProparedDate
                // then adds order details and the transaction's payMethod without touching those
                // channel values.
                setRetBoData(retBo, payAbleQryPayStatusRspBo);

                /**********设置准备数据**********/
                setProparedDate(retBo,orderInfoBo,transAtomRspBo);
                return retBo;
            }

            // Reached when the order is not A10 on both records and no real-time query was
            // requested.
            retBo.setRespCode("0000");
            retBo.setRespDesc(QUERY_SUCCESS);
            retBo.setPayStatus("FAIL");
            retBo.setPayStatusMsg("该订单("+orderId+")未支付");
            return retBo;
        }

    }

    /**
     * Copies identity, request-way and display fields from the order. Fees are converted with
     * MoneyUtils.haoToFen, cut to a long and sent as strings. refundedFee is left unset when the
     * order has no refund amount.
     */
    private void setProparedDate(PayAbleQryPayStatusCombRspBo retBo, PayOrderRspBo orderInfoBo, PorderPayTransAtomRspBo transAtomRspBo) {
        retBo.setCreateOperId(orderInfoBo.getCreateOperId());
        retBo.setMerchantId(orderInfoBo.getMerchantId());
        retBo.setOrderId(orderInfoBo.getOrderId());
        retBo.setOutOrderId(orderInfoBo.getOutOrderId());
        retBo.setOutRemark(orderInfoBo.getOutRemark());
        retBo.setReqWay(orderInfoBo.getReqWay());
        retBo.setTotalFee(MoneyUtils.haoToFen( orderInfoBo.getTotalFee()).longValue()+"");
        retBo.setPayMethod(transAtomRspBo.getPayMethod());
        if(orderInfoBo.getRefundFee()!=null){
            retBo.setRefundedFee(MoneyUtils.haoToFen(orderInfoBo.getRefundFee()).longValue()+"");
        }
        retBo.setDetailName(orderInfoBo.getDetailName());
        retBo.setRedirectUrl(orderInfoBo.getRedirectUrl());
    }

    /**
     * Builds the order update for a success found by querying. The order id comes from the
     * request, but payOrderId, notify id and trade time come from the channel. Notify code "0" and
     * message "查询更新" mark the record as set by a query rather than by a channel notification.
     */
    private PayProUpdateOrderTransBusiReqBo makeUpdateBo(PayAbleQryPayStatusCombReqBo reqBo, PayAbleQryPayStatusRspBo payAbleQryPayStatusRspBo) {
        PayProUpdateOrderTransBusiReqBo updateOrderData = new PayProUpdateOrderTransBusiReqBo();
        updateOrderData.setOrderId(reqBo.getOrderId());
        updateOrderData.setOrderStatus("A10");
        updateOrderData.setPayNotifyTransId(payAbleQryPayStatusRspBo.getPayNotifyTransId());
        updateOrderData.setPayOrderId(payAbleQryPayStatusRspBo.getPayOrderId());
        updateOrderData.setTradeTime(payAbleQryPayStatusRspBo.getTradeTime());
        updateOrderData.setPayNotifyCode("0");
        updateOrderData.setPayNotifyMsg("查询更新");
        updateOrderData.setPayNotifyTime(queryDBDateBusiService.getDBDate());
        return updateOrderData;

    }

    /**
     * Forces payStatus to SUCCESS. It is only called after the channel reported SUCCESS and the
     * order update succeeded.
     */
    private void setRetBoData(PayAbleQryPayStatusCombRspBo retBo, PayAbleQryPayStatusRspBo payAbleQryPayStatusRspBo) {
        retBo.setRespCode("0000");
        retBo.setRespDesc(QUERY_SUCCESS);
        retBo.setPayOrderId(payAbleQryPayStatusRspBo.getPayOrderId());
        retBo.setPayStatus("SUCCESS");
        retBo.setPayStatusMsg(payAbleQryPayStatusRspBo.getPayStatusMsg());
        retBo.setTradeTime(payAbleQryPayStatusRspBo.getTradeTime());
        retBo.setPayNotifyTransId(payAbleQryPayStatusRspBo.getPayNotifyTransId());
    }

    /**
     * Checks orderId, payNotifyTransId, payOrderId and tradeTime in that order and returns the
     * message for the first one that is null or empty. It returns null only when all four are
     * present.
     */
    private String validateQueryResult(PayAbleQryPayStatusRspBo payBo,Long payMethod){
        if(StringUtils.isEmpty(payBo.getOrderId())){
            return "查询支付状态成功时，支付方式("+payMethod+")未返回orderId";
        }
        if(StringUtils.isEmpty(payBo.getPayNotifyTransId())){
            return "查询支付状态成功时，支付方式("+payMethod+")未返回payNotifyTransId";
        }
        if(StringUtils.isEmpty(payBo.getPayOrderId())){
            return "查询支付状态成功时，支付方式("+payMethod+")未返回payOrderId";
        }
        if(StringUtils.isEmpty(payBo.getTradeTime())){
            return "查询支付状态成功时，支付方式("+payMethod+")未返回tradeTime";
        }
        return null;
    }

    /**
     * Returns the first problem found, checking the request object before its orderId, or null
     * when both are present.
     */
    private String validateArg(PayAbleQryPayStatusCombReqBo reqBo){
        if(reqBo==null){
            return "入参对象不能为空";
        }
        if(null == reqBo.getOrderId()){
            return "入参对象属性orderId不能为空";
        }
        return null;
    }



}
