/*
 * Answers a REST query for an order's payment status. It reads the local order and
 * payment-transaction records and, when the caller asks for a real-time check, also asks the
 * channel that each transaction's pay method selects. qryOrderStatus walks the order's
 * transactions in the order the atom service returns them, filling one response object that later
 * iterations overwrite, and stops at the first success. When the channel reports a success the
 * local transaction has not yet recorded, validateQueryResult checks it and makeUpdateBo writes it
 * back before setRetBoData and setProparedDate fill the reply. A success already recorded locally
 * can also trigger a merchant callback through the message-queue notice service.
 */
package com.zenronix.payment.pay.comb.impl;

import com.alibaba.fastjson.JSON;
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
import com.zenronix.payment.pay.dao.po.PorderPayTransPo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.payable.api.PayAble;
import com.zenronix.payment.pay.util.BeanUtils;
import com.zenronix.payment.pay.util.PayAbleManager;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 查询支付状态组合服务实现
 */
@Service
@RestController
@RequestMapping(value = "PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.comb.PayAbleQryPayStatusCombService")
public class PayAbleQryPayStatusCombServiceImpl implements PayAbleQryPayStatusCombService {
    private static final Logger LOG = LoggerFactory.getLogger(PayAbleQryPayStatusCombServiceImpl.class);
    /**
     * getPayAbleByPayMethod on this manager picks the channel implementation for each
     * transaction's payMethod.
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
    @Autowired
    private QueryDBDateBusiService queryDBDateBusiService;
    @Autowired
    private CallBackNoticeService callBackNoticeService;
    /**
     * Compared with reqBo.getNeedCallBack(). Any other value, null included, skips the merchant
     * callback.
     */
    private static final String NEED_CALLBACK = "1";    //是否需要回调 1:需要回调
    /**
     * The respDesc paired with code "0000" on every answer where the query itself ran.
     */
    private static final String  QUERY_SUCCESS = "查询成功";
    /**
     * A respCode of "0000" only means the query ran, so the outcome must be read from payStatus:
     * ORDER_NOT_EXIST, FAIL, SUCCESS, whatever status the channel reports, or PAYING as a
     * fallback. Failures use 214008 for bad input and 213004 for parameter, channel or update
     * errors. A channel success that lacks required fields throws BusinessException instead of
     * returning.
     */
    @Override
    @PostMapping(value = "qryOrderStatus")
    public PayAbleQryPayStatusCombRspBo qryOrderStatus(@RequestBody PayAbleQryPayStatusCombReqBo reqBo) {
        PayAbleQryPayStatusCombRspBo retBo = new PayAbleQryPayStatusCombRspBo();
        // validateArg returns null for valid input. Any non-empty message rejects the call with
        // 214008 before any lookup.
        String validateArgStr = validateArg(reqBo);
        if (!StringUtils.isEmpty(validateArgStr)) {
            retBo.setRespCode("214008");
            retBo.setRespDesc("入参校验失败：" + validateArgStr);
            return retBo;
        }
        Long orderId = reqBo.getOrderId();
        // 1.校验订单是否存在
        PayOrderRspBo orderInfoBo = payOrderBusiService.selectOrderByOrderId(reqBo.getOrderId());
        // A missing order still answers "0000" with payStatus ORDER_NOT_EXIST, so a caller
        // checking only respCode would treat it as a normal result.
        if (orderInfoBo == null || !"0000".equals(orderInfoBo.getRspCode())) {
            retBo.setRespCode("0000");
            retBo.setPayStatus("ORDER_NOT_EXIST");
            retBo.setRespDesc("该订单(" + orderId + ")不存在");
            retBo.setPayStatusMsg("该订单(" + orderId + ")不存在");
            return retBo;
        }
        String payOrderId = null;
        PorderPayTransPo payTransPo = new PorderPayTransPo();
        payTransPo.setOrderId(orderId);
        List<PorderPayTransPo> porderPayTransPos = porderPayTransAtomService.queryOrderPayTrans(payTransPo);
        // An order with no transactions has never started payment, and is reported as FAIL rather
        // than PAYING.
        if (CollectionUtils.isEmpty(porderPayTransPos) || porderPayTransPos.size() < 1) {
            retBo.setRespCode("0000");
            retBo.setRespDesc(QUERY_SUCCESS);
            retBo.setPayStatus("FAIL");
            retBo.setPayStatusMsg("该订单(" + orderId + ")还未发起支付");
            return retBo;
        }
        // 2.查询支付单状态
        for (PorderPayTransPo transPo : porderPayTransPos ) {
            LOG.info("查询支付单状态： 支付单信息{}", JSON.toJSONString(transPo));
            PorderPayTransAtomRspBo transAtomRspBo =new PorderPayTransAtomRspBo();
            BeanUtils.copyProperties(transPo,transAtomRspBo);
            payOrderId = transAtomRspBo.getPayOrderId();
            Long payMethod = transAtomRspBo.getPayMethod();
            /**
             *  如果本地判断是「支付成功」，直接返回状态，需要回调时调用 支付回调通知服务 回调通知商家订单最终状态
             */
            if ("A10".equals(orderInfoBo.getOrderStatus()) && "A10".equals(transAtomRspBo.getOrderStatus())) {
                if (NEED_CALLBACK.equals(reqBo.getNeedCallBack())) {
                    //2-1通知商家支付结果
                    CallBackNoticeReqBo callBackNoticeReqBo = new CallBackNoticeReqBo();
                    callBackNoticeReqBo.setOrderId(orderId);
                    // The callback result is only logged. A non-"0000" result does not change the
                    // response.
                    CallBackNoticeRspBo callBackNoticeRspBo =callBackNoticeService.dealPayPutMq(callBackNoticeReqBo);
                    if("0000".equals(callBackNoticeRspBo.getRspCode())){
                        LOG.info("订单："+orderId+"发送消息队列成功");
                    }
                }
                retBo.setRespCode("0000");
                retBo.setRespDesc(QUERY_SUCCESS);
                retBo.setPayOrderId(payOrderId);
                retBo.setTradeTime(orderInfoBo.getTradeTime());
                retBo.setPayStatus("SUCCESS");
                retBo.setPayStatusMsg("支付成功");
                retBo.setPayNotifyTransId(orderInfoBo.getPayNotifyTransId());
                setProparedDate(retBo, orderInfoBo, transAtomRspBo);
                retBo.setDetailName(orderInfoBo.getDetailName());//温馨提示
                retBo.setRedirectUrl(orderInfoBo.getRedirectUrl());//返回链接
                return retBo;
            }
            /**
             *  如果实时查询状态标识不为1，直接返回本地状态，无需再向第三方查询
             */
            if (!"1".equals(reqBo.getRealQueryFlag())) {
                retBo.setRespCode("0000");
                retBo.setRespDesc(QUERY_SUCCESS);
                retBo.setPayStatus("FAIL");
                retBo.setPayStatusMsg("该订单(" + orderId + ")未支付");
                continue;
            }
            // The channel is chosen per transaction, so transactions of one order can be queried
            // against different channels.
            PayAble payAble = payAbleManager.getPayAbleByPayMethod(payMethod);
            // 获取支付参数
            PayProQueryPayParaBusiReqBo qryParaBo = new PayProQueryPayParaBusiReqBo();
            qryParaBo.setMerchantId(orderInfoBo.getMerchantId());
            qryParaBo.setPayMethod(payMethod);
            // Parameters are looked up by the order's merchant and this transaction's pay method.
            // Their detailAttrs become the paraMap passed to the channel.
            PayProQueryPayParaBusiRspBo payProQueryPayParaBusiRspBo = payProQueryPayParaBusiService.queryPayPara(qryParaBo);

            // A parameter failure returns 213004 at once, so any remaining transactions are not
            // examined.
            if (!"0000".equals(payProQueryPayParaBusiRspBo.getRespCode())) {   // 支付参数获取失败
                retBo.setRespCode("213004");
                retBo.setRespDesc("查询支付参数失败：" + payProQueryPayParaBusiRspBo.getRespDesc());
                return retBo;
            }
            // 3.调用底层服务查询支付状态
            PayAbleQryPayStatusReqBo qryPayStatusBo = new PayAbleQryPayStatusReqBo();
            // The caller's request is copied first, so the explicit setters below take precedence
            // over any values the copy brought in.
            BeanUtils.copyProperties(reqBo, qryPayStatusBo);
            qryPayStatusBo.setOrderId(orderId);
            qryPayStatusBo.setPayOrderId(payOrderId);
            qryPayStatusBo.setParaMap(payProQueryPayParaBusiRspBo.getDetailAttrs());
            qryPayStatusBo.setTradeTime(transAtomRspBo.getTradeTime());
            qryPayStatusBo.setPayNotifyTransId(transAtomRspBo.getPayNotifyTransId());
            qryPayStatusBo.setCreateTime(transAtomRspBo.getCreateTime());
            PayAbleQryPayStatusRspBo payAbleQryPayStatusRspBo = payAble.qryPayStatus(qryPayStatusBo);
            LOG.info("调用第三方机构查询支付单状态， id：{}, 状态：{}", payAbleQryPayStatusRspBo.getPayOrderId(), payAbleQryPayStatusRspBo.getPayStatus());
            // A channel error likewise ends the whole query with 213004 instead of moving on to
            // the next transaction.
            if (!"0000".equals(payAbleQryPayStatusRspBo.getRespCode())) {
                retBo.setRespCode("213004");
                retBo.setRespDesc("调用支付机构查询支付状态失败：" + payAbleQryPayStatusRspBo.getRespDesc());
                return retBo;
            }
            /**
             *  第三方机构查询支付成功，本地状态为未成功， 更新本地订单状态，返回给网关
             */
            if ("SUCCESS".equals(payAbleQryPayStatusRspBo.getPayStatus()) && !"A10".equals(transAtomRspBo.getOrderStatus())) {
                // All four fields must be present before anything is written. A missing one aborts
                // with 217001 and leaves the local order unchanged.
                String validateQueryResultStr = validateQueryResult(payAbleQryPayStatusRspBo, payMethod);
                if (!StringUtils.isEmpty(validateQueryResultStr)) {
                    LOG.error(validateQueryResultStr);
                    throw new BusinessException("217001", validateQueryResultStr);
                }
                // 更新本地订单状态
                PayProUpdateOrderTransBusiReqBo updateOrderData = makeUpdateBo(reqBo, payAbleQryPayStatusRspBo);
                PayProUpdateOrderTransBusiRspBo payProUpdateOrderTransBusiRspBo = payProUpdateOrderTransBusiService
                        .updateOrderData(updateOrderData);
                // The reply is filled only after the update reports "0000".
                if (!"0000".equals(payProUpdateOrderTransBusiRspBo.getRespCode())) {
                    retBo.setRespCode("213004");
                    retBo.setRespDesc("查询回来更新数据失败：" + payProUpdateOrderTransBusiRspBo.getRespDesc());
                    return retBo;
                }
                // 组装返回参数
                setRetBoData(retBo, payAbleQryPayStatusRspBo);
                setProparedDate(retBo, orderInfoBo, transAtomRspBo);
                // At most one transaction is promoted to success per call.
                break;
            }else {
                //本次支付没有成功继续循环
                retBo.setPayStatusMsg(payAbleQryPayStatusRspBo.getPayStatusMsg());
                retBo.setPayStatus(payAbleQryPayStatusRspBo.getPayStatus());
                retBo.setPayOrderId(payOrderId);
                retBo.setRespCode("0000");
                retBo.setRespDesc(QUERY_SUCCESS);
                retBo.setPayMethod(payMethod);
                // Reached when the channel says SUCCESS but this transaction is already A10 while
                // the order is not. No update is made and the loop stops with SUCCESS.
                if ("SUCCESS".equals(payAbleQryPayStatusRspBo.getPayStatus())) {
                    break;
                }
            }
        }
        // Only an empty or null channel status on the last examined transaction leaves payStatus
        // empty here, because the other paths set FAIL or SUCCESS.
        if (StringUtils.isEmpty(retBo.getPayStatus())) {
            LOG.info("支付机构返回支付单状态为空(未支付), 支付中心补充支付状态为(支付中)");
            retBo.setPayStatus("PAYING");
        }
        return retBo;
    }

    /**
     * 生成返回数据
     */
    private void setProparedDate(PayAbleQryPayStatusCombRspBo retBo, PayOrderRspBo orderInfoBo, PorderPayTransAtomRspBo transAtomRspBo) {
        // Order-level identity and display fields come from the local order, while payMethod comes
        // from the transaction that produced the result.
        retBo.setCreateOperId(orderInfoBo.getCreateOperId());
        retBo.setMerchantId(orderInfoBo.getMerchantId());
        retBo.setOrderId(orderInfoBo.getOrderId());
        retBo.setOutOrderId(orderInfoBo.getOutOrderId());
        retBo.setOutRemark(orderInfoBo.getOutRemark());
        retBo.setReqWay(orderInfoBo.getReqWay());
        // The stored total is converted with MoneyUtils.haoToFen and then reduced to its long
        // integer part before being sent as a string.
        retBo.setTotalFee(MoneyUtils.haoToFen(orderInfoBo.getTotalFee()).longValue()+"");
        retBo.setPayMethod(transAtomRspBo.getPayMethod());
        // refundedFee is set only when a refund amount exists; otherwise it stays unset in the
        // reply.
        if (orderInfoBo.getRefundFee() != null) {
            retBo.setRefundedFee(MoneyUtils.haoToFen(orderInfoBo.getRefundFee()).longValue()+"");
        }
        retBo.setDetailName(orderInfoBo.getDetailName());
        retBo.setRedirectUrl(orderInfoBo.getRedirectUrl());
    }

    /**
     * 生成更新订单表参数
     */
    private PayProUpdateOrderTransBusiReqBo makeUpdateBo(PayAbleQryPayStatusCombReqBo reqBo, PayAbleQryPayStatusRspBo payAbleQryPayStatusRspBo) {
        // Builds the write-back for a channel-confirmed success. orderId comes from the caller's
        // request, while the payment identifiers and trade time come from the channel response.
        PayProUpdateOrderTransBusiReqBo updateOrderData = new PayProUpdateOrderTransBusiReqBo();
        updateOrderData.setOrderId(reqBo.getOrderId());
        updateOrderData.setOrderStatus("A10");
        updateOrderData.setPayNotifyTransId(payAbleQryPayStatusRspBo.getPayNotifyTransId());
        updateOrderData.setPayOrderId(payAbleQryPayStatusRspBo.getPayOrderId());
        updateOrderData.setTradeTime(payAbleQryPayStatusRspBo.getTradeTime());
        updateOrderData.setPayNotifyCode("0");
        updateOrderData.setPayNotifyMsg("查询更新");
        // The notify time is read from the database through queryDBDateBusiService rather than
        // from the application's own clock.
        updateOrderData.setPayNotifyTime(queryDBDateBusiService.getDBDate());
        return updateOrderData;
    }

    /**
     * 生成返回信息
     */
    private void setRetBoData(PayAbleQryPayStatusCombRspBo retBo, PayAbleQryPayStatusRspBo payAbleQryPayStatusRspBo) {
        // payStatus is forced to SUCCESS because this method runs only after a channel success has
        // been validated and stored. The payment ids and trade time are taken from the channel.
        retBo.setRespCode("0000");
        retBo.setRespDesc(QUERY_SUCCESS);
        retBo.setPayOrderId(payAbleQryPayStatusRspBo.getPayOrderId());
        retBo.setPayStatus("SUCCESS");
        retBo.setPayStatusMsg(payAbleQryPayStatusRspBo.getPayStatusMsg());
        retBo.setTradeTime(payAbleQryPayStatusRspBo.getTradeTime());
        retBo.setPayNotifyTransId(payAbleQryPayStatusRspBo.getPayNotifyTransId());
    }

    /**
     * 校验查询返回结果不能为空
     */
    private String validateQueryResult(PayAbleQryPayStatusRspBo payBo, Long payMethod) {
        // Fields are checked in a fixed order and only the first missing one is reported. A null
        // return means all four are present.
        if (StringUtils.isEmpty(payBo.getOrderId())) {
            return "查询支付状态成功时，支付方式(" + payMethod + ")未返回orderId";
        } else if (StringUtils.isEmpty(payBo.getPayNotifyTransId())) {
            return "查询支付状态成功时，支付方式(" + payMethod + ")未返回payNotifyTransId";
        } else if (StringUtils.isEmpty(payBo.getPayOrderId())) {
            return "查询支付状态成功时，支付方式(" + payMethod + ")未返回payOrderId";
        } else if (StringUtils.isEmpty(payBo.getTradeTime())) {
            return "查询支付状态成功时，支付方式(" + payMethod + ")未返回tradeTime";
        }
        return null;
    }

    /**
     * 入参校验
     */
    private String validateArg(PayAbleQryPayStatusCombReqBo reqBo) {
        // Only a null request or a null orderId is rejected. A null return tells the caller the
        // input is acceptable.
        if (reqBo == null) {
            return "入参对象不能为空";
        } else if (null == reqBo.getOrderId()){
            return "入参对象属性orderId不能为空";
        }
        return null;
    }
}
