/*
 * Answers a refund-status query for a refund order, either from stored records or, on request, by
 * asking the payment channel live and writing a confirmed success back to the database.
 * queryRefundStatus validates the request, loads the order and its latest refund transaction, and
 * returns early in three cases: no refund yet, a success already recorded, or a query that is not
 * live. For a live query it picks the channel's PayAble by pay method, loads the merchant's pay
 * parameters and calls qryRefundStatus. A new SUCCESS is checked by validateQueryResult and saved
 * by updateOrderInfo, which updates the original pay order before the refund order. Failures come
 * back as response code 213015, except an incomplete channel success, which throws.
 */
package com.zenronix.payment.pay.comb.impl;

import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.atom.PorderRefundTransAtomService;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomReqBo;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomRspBo;
import com.zenronix.payment.pay.busi.PayOrderBusiService;
import com.zenronix.payment.pay.busi.PayProQueryPayParaBusiService;
import com.zenronix.payment.pay.busi.PayProUpdatePayOrderInfoAfterRefundBusiService;
import com.zenronix.payment.pay.busi.PayProUpdateRefundOrderInfoAfterRefundBusiService;
import com.zenronix.payment.pay.busi.bo.PayAbleQryRefundStatusReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleQryRefundStatusRspBo;
import com.zenronix.payment.pay.busi.bo.PayOrderRspBo;
import com.zenronix.payment.pay.busi.bo.PayProQueryPayParaBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProQueryPayParaBusiRspBo;
import com.zenronix.payment.pay.busi.bo.PayProUpdatePayOrderInfoAfterRefundBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProUpdatePayOrderInfoAfterRefundBusiRspBo;
import com.zenronix.payment.pay.busi.bo.PayProUpdateRefundOrderInfoAfterRefundBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProUpdateRefundOrderInfoAfterRefundBusiRspBo;
import com.zenronix.payment.pay.comb.PayAbleQryRefundStatusCombService;
import com.zenronix.payment.pay.comb.bo.PayAbleQryRefundStatusCombReqBo;
import com.zenronix.payment.pay.comb.bo.PayAbleQryRefundStatusCombRspBo;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.config.PayProAsyncNotice;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.dao.po.PorderRefundTransPo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.payable.api.PayAble;
import com.zenronix.payment.pay.util.BeanUtils;
import com.zenronix.payment.pay.util.PayAbleManager;

import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
@EnableAsync
public class PayAbleQryRefundStatusCombServiceImpl implements
        PayAbleQryRefundStatusCombService {

    private static final Logger log = LoggerFactory
            .getLogger(PayAbleQryRefundStatusCombServiceImpl.class);
    @Autowired
    private PayOrderBusiService payOrderBusiService;
    @Autowired
    private PorderRefundTransAtomService porderRefundTransAtomService;
    @Autowired
    private PayProQueryPayParaBusiService payProQueryPayParaBusiService;
    /**
     * Maps a pay method to the channel implementation that performs the live refund query.
     */
    @Autowired
    private PayAbleManager payAbleManager;
    @Autowired
    private PayOrderAtomService payOrderAtomService;
    @Autowired
    private PorderPayTransAtomService porderPayTransAtomService;
    /**
     * Receives the refund totals and refund id list to be written onto the original pay order.
     */
    @Autowired
    private PayProUpdatePayOrderInfoAfterRefundBusiService payProUpdatePayOrderInfoAfterRefundBusiService;
    /**
     * Receives the channel's refund id, transaction id, fee and trade time for the refund order.
     */
    @Autowired
    private PayProUpdateRefundOrderInfoAfterRefundBusiService payProUpdateRefundOrderInfoAfterRefundBusiService;
    /**
     * Sends the asynchronous refund notice when a stored success is queried again with needNotify
     * 1.
     */
    @Autowired
    private PayProAsyncNotice payProAsyncNotice;

    /**
     * Response description used on every 0000 response this class builds.
     */
    private static final String QUERY_SUCCESS = "查询成功";

    /**
     * Full-width comma placed between refund order ids when updateOrderInfo appends to the
     * original order's refund id list.
     */
    private static final String ORDER_REFUND_ID_SPLIT = "，";

    @Override
    public PayAbleQryRefundStatusCombRspBo queryRefundStatus(
            PayAbleQryRefundStatusCombReqBo reqBo) {

        PayAbleQryRefundStatusCombRspBo retBo = new PayAbleQryRefundStatusCombRspBo();

        // validateArgs returns null when the request is usable; Spring's isEmpty treats null and
        // "" alike, so only a real message rejects it.
        String validateStr = validateArgs(reqBo);
        if (!StringUtils.isEmpty(validateStr)) {
            retBo.setRespCode("213015");
            retBo.setRespDesc("入参校验失败：" + validateStr);
            return retBo;
        }

        Long orderId = reqBo.getOrderId();
        PayOrderRspBo orderInfoBo = payOrderBusiService
                .selectOrderByOrderId(reqBo.getOrderId());

        // The order counts as missing unless the lookup both returns a bean and reports 0000;
        // either failure falls to the else branch at the end.
        if (orderInfoBo != null
                && "0000".equals(orderInfoBo.getRspCode())) {
            // 获取流水退款信息
            PorderRefundTransPo refundTransPo = porderRefundTransAtomService
                    .queryLastRecordByOrderId(orderId);

            // With no refund transaction yet, the order is reported with status PAYING and code
            // 0000 rather than as a failure.
            if (null == refundTransPo) {
                retBo.setRespCode("0000");
                retBo.setRespDesc(QUERY_SUCCESS);
                retBo.setRefundStatus("PAYING");
                retBo.setRefundStatusDesc("该订单(" + orderId + ")还未发起退款");
                return retBo;
            }

            String refundOrderId = refundTransPo.getRefundOrderId();
            // The refund transaction's pay method drives both the channel choice and the pay
            // parameter lookup below.
            Long payMethod = refundTransPo.getPayMethod();

            // 订单和退款流水均已退款
            if ("B10".equals(orderInfoBo
                    .getOrderStatus())
                    && "B10".equals(refundTransPo
                    .getOrderStatus())) {
                // When both records carry B10 this method reports SUCCESS straight from stored
                // data, without contacting the channel.
                retBo.setRespCode("0000");
                retBo.setRespDesc(QUERY_SUCCESS);
                retBo.setRefundOrderId(refundOrderId);
                retBo.setTradeTime(orderInfoBo.getTradeTime());
                retBo.setRefundStatus("SUCCESS");
                retBo.setRefundStatusDesc("退款成功");
                retBo.setRefundTransId(refundTransPo.getPayNotifyTransId());
                setProparedData(retBo, orderInfoBo, refundTransPo);

                // With needNotify 1 the stored success is pushed again through payProAsyncNotice,
                // keyed by order id and the channel's transaction id; the response is returned
                // either way.
                if("1".equals(reqBo.getNeedNotify())){
                    payProAsyncNotice.sendMessage(orderId,refundTransPo.getPayNotifyTransId());
                }
                return retBo;
            }
            // Without realQueryFlag 1, a refund not recorded as B10 on both records is reported
            // FAIL from stored data; only flag 1 reaches the channel.
            if (!"1".equals(reqBo.getRealQueryFlag())) {
                retBo.setRespCode("0000");
                retBo.setRespDesc(QUERY_SUCCESS);
                retBo.setRefundStatus("FAIL");
                retBo.setRefundStatusDesc("该订单(" + orderId + ")未退款");
                return retBo;
            } else {
                // 调用支付接口查询退款状态
                // 查询参数
                PayAble payAble = payAbleManager
                        .getPayAbleByPayMethod(payMethod);

                // Pay parameters are looked up per merchant and pay method; their detail
                // attributes become paraMap for the channel call.
                PayProQueryPayParaBusiReqBo qryParaBo = new PayProQueryPayParaBusiReqBo();
                qryParaBo.setMerchantId(orderInfoBo.getMerchantId());
                qryParaBo.setPayMethod(payMethod);
                PayProQueryPayParaBusiRspBo payProQueryPayParaBusiRspBo = payProQueryPayParaBusiService
                        .queryPayPara(qryParaBo);
                if (!"0000".equals(payProQueryPayParaBusiRspBo
                        .getRespCode())) {
                    retBo.setRespCode("213015");
                    retBo.setRespDesc("查询支付参数失败："
                            + payProQueryPayParaBusiRspBo.getRespDesc());
                    return retBo;
                }

                PayAbleQryRefundStatusReqBo qryRefundStatusReqBo = new PayAbleQryRefundStatusReqBo();
                // Copying from the request first lets the explicit assignments below overwrite any
                // same-named properties with values from the stored order and refund transaction.
                BeanUtils.copyProperties(reqBo, qryRefundStatusReqBo);
                qryRefundStatusReqBo.setOrderId(orderId);
                qryRefundStatusReqBo.setRefundOrderId(refundOrderId);
                qryRefundStatusReqBo.setPayOrderId(refundTransPo
                        .getPayOrderId());
                qryRefundStatusReqBo.setParaMap(payProQueryPayParaBusiRspBo
                        .getDetailAttrs());
                qryRefundStatusReqBo.setTradeTime(refundTransPo.getTradeTime());
                qryRefundStatusReqBo.setPayNotifyTransId(refundTransPo
                        .getPayNotifyTransId());
                qryRefundStatusReqBo.setCreateTime(refundTransPo
                        .getCreateTime());
                qryRefundStatusReqBo
                        .setTradeTime(refundTransPo.getTradeTime());

                // The channel implementation was chosen by the refund transaction's pay method,
                // not by anything in the request.
                PayAbleQryRefundStatusRspBo qryRefundStatusRetBo = payAble.qryRefundStatus(qryRefundStatusReqBo);
                if (!"0000".equals(qryRefundStatusRetBo
                        .getRespCode())) {
                    retBo.setRespCode("213015");
                    retBo.setRespDesc("调用支付机构查询退款状态失败："
                            + qryRefundStatusRetBo.getRespDesc());
                    return retBo;
                }

                // A channel SUCCESS is written back only while the refund transaction is not yet
                // B10; if it already is, and only the order is not, the else branch returns the
                // channel's status without updating anything.
                if ("SUCCESS"
                        .equals(qryRefundStatusRetBo.getRefundStatus())
                        && !"B10"
                        .equals(refundTransPo.getOrderStatus())) {

                    String validateQueryResultStr = validateQueryResult(
                            qryRefundStatusRetBo, payMethod);

                    if (!StringUtils.isEmpty(validateQueryResultStr)) {
                        log.error(validateQueryResultStr);
                        // An incomplete success is thrown as BusinessException 217001 instead of
                        // returned, so no update runs and the caller gets no response object.
                        throw new BusinessException(
                                "217001",
                                validateQueryResultStr);
                    }

                    // 更新订单信息和流水信息
                    String reslut = updateOrderInfo(orderInfoBo,
                            qryRefundStatusRetBo, refundTransPo);

                    // A non-null message from updateOrderInfo means one of its lookups or updates
                    // failed; writes that completed before that step are not undone here.
                    if (!StringUtils.isEmpty(reslut)) {
                        retBo.setRespCode("213015");
                        retBo.setRespDesc("查询回来更新数据失败：" + reslut);
                        return retBo;
                    }
                    // Refund fields come from the channel result, and order fields from the stored
                    // order via setProparedDate.
                    setRetBoData(retBo, qryRefundStatusRetBo);

                    setProparedDate(retBo, orderInfoBo, refundTransPo);
                } else {
                    // Any other outcome passes the channel's status and description through with
                    // code 0000, so a query that reached the channel succeeds even when the refund
                    // itself did not.
                    retBo.setRefundStatusDesc(qryRefundStatusRetBo
                            .getStatusDesc());
                    retBo.setRefundStatus(qryRefundStatusRetBo.getRefundStatus());
                    retBo.setRefundOrderId(refundOrderId);
                    retBo.setRespCode("0000");
                    retBo.setRespDesc(QUERY_SUCCESS);
                    retBo.setPayMethod(payMethod);
                }
            }
        } else {
            retBo.setRespCode("213015");
            retBo.setRespDesc("该订单(" + orderId + ")不存在");
            return retBo;
        }

        return retBo;
    }

    /**
     * Copies order-level fields from the stored order into the response, plus the pay method from
     * the refund transaction; totalFee goes out as a decimal string after converting the stored
     * hao value to fen.
     */
    private void setProparedDate(PayAbleQryRefundStatusCombRspBo retBo,
                                 PayOrderRspBo orderInfoBo, PorderRefundTransPo refundTransPo) {
        retBo.setCreateOperId(orderInfoBo.getCreateOperId());
        retBo.setMerchantId(orderInfoBo.getMerchantId());
        retBo.setOrderId(orderInfoBo.getOrderId());
        retBo.setOutOrderId(orderInfoBo.getOutOrderId());
        retBo.setOutRemark(orderInfoBo.getOutRemark());
        retBo.setReqWay(orderInfoBo.getReqWay());
        retBo.setTotalFee(MoneyUtils.haoToFen(orderInfoBo.getTotalFee()).longValue() + "");
        retBo.setPayMethod(refundTransPo.getPayMethod());
        retBo.setDetailName(orderInfoBo.getDetailName());
        retBo.setRedirectUrl(orderInfoBo.getRedirectUrl());
    }

    /**
     * Fills the success response from the channel result; refundStatus is set to SUCCESS because
     * the caller only reaches here on a channel SUCCESS.
     */
    private void setRetBoData(PayAbleQryRefundStatusCombRspBo retBo,
                              PayAbleQryRefundStatusRspBo qryRefundStatusRetBo) {
        retBo.setRespCode("0000");
        retBo.setRespDesc(QUERY_SUCCESS);
        retBo.setRefundOrderId(qryRefundStatusRetBo.getRefundOrderId());
        retBo.setRefundStatus("SUCCESS");
        retBo.setRefundStatusDesc(qryRefundStatusRetBo.getStatusDesc());

        retBo.setTradeTime(qryRefundStatusRetBo.getTradeTime());
        retBo.setRefundTransId(qryRefundStatusRetBo.getPayNotifyTransId());
    }

    /**
     * Saves a channel-confirmed refund in two steps, original pay order first and refund order
     * second, and returns null on success or the first failure message. Both lookups must succeed
     * before any write happens.
     */
    private String updateOrderInfo(PayOrderRspBo orderInfoBo,
                                   PayAbleQryRefundStatusRspBo qryRefundStatusRetBo,
                                   PorderRefundTransPo refundTransPo) {

        // The original pay order is found by using this refund order's outRefundNo as its outer
        // order id, within the same busiId.
        PorderPo oriOrderInfo = payOrderAtomService.queryPorderByOutOrderIdAndBusiId(orderInfoBo.getOutRefundNo(),orderInfoBo.getBusiId());
        if (null == oriOrderInfo) {
            log.error("没有查询到原支付外部订单[{}]的信息", orderInfoBo.getOutRefundNo());
            return "没有查询到原支付外部订单[" + orderInfoBo.getOutRefundNo() + "]的信息";
        }

        // 根据退款支付编码，查询原支付的信息
        // 查询原支付流水信息
        PorderPayTransAtomReqBo orderPayTransAtomReq = new PorderPayTransAtomReqBo();
        String payOrderId = refundTransPo.getPayOrderId();
        orderPayTransAtomReq.setPayOrderId(payOrderId);
        orderPayTransAtomReq.setPayMethod(refundTransPo.getPayMethod());

        List<PorderPayTransAtomRspBo> transAtomList = porderPayTransAtomService
                .queryOrderPayTransByCondition(orderPayTransAtomReq);
        // An original pay transaction matching the refund's payOrderId and pay method must exist,
        // or nothing is updated.
        if (transAtomList == null || transAtomList.isEmpty()) {
            log.error("没有查询到原支付流水订单[{}]的信息", payOrderId);
            return "没有查询到原支付流水订单[" + payOrderId + "]的信息";
        }
        PorderPayTransAtomRspBo payTrans = transAtomList.get(0);
        PayProUpdatePayOrderInfoAfterRefundBusiReqBo updatePayOrderInfoAfterBo = new PayProUpdatePayOrderInfoAfterRefundBusiReqBo();
        updatePayOrderInfoAfterBo.setOrderId(oriOrderInfo.getOrderId());
        updatePayOrderInfoAfterBo.setPayOrderId(payOrderId);
        // refundedFee is the amount already refunded on the original order, converted from hao to
        // fen. refundFee is this refund's pay fee (stored in hao), converted to fen the same way.
        updatePayOrderInfoAfterBo.setRefundedFee(MoneyUtils.haoToFen(
                oriOrderInfo.getRefundFee()).longValue());
        updatePayOrderInfoAfterBo.setRefundFee(MoneyUtils.haoToFen(refundTransPo.getPayFee()).longValue());
        // 退款订单ID字符串
        String oldRefundOrderStr = oriOrderInfo.getOrderRefundId();
        String refundOrderStr = null;
        // Builds the original order's refund id list: the first refund stores just its own id, and
        // later ones append this order's id after the full-width comma, e.g. "101" becomes
        // "101，102".
        if (StringUtils.isEmpty(oldRefundOrderStr)) {
            refundOrderStr = refundTransPo.getOrderId().toString();
        } else {
            refundOrderStr = oldRefundOrderStr + ORDER_REFUND_ID_SPLIT
                    + orderInfoBo.getOrderId();
        }
        updatePayOrderInfoAfterBo.setOrderRefundIdStr(refundOrderStr);
        // When this refund id is already recorded on the original order, that order was updated
        // by an earlier query or notice and is left as it is. The ids are read split on either
        // separator, since the refund and notice paths join them with ",".
        boolean oriOrderUpdated = !StringUtils.isEmpty(oldRefundOrderStr)
                && Arrays.asList(oldRefundOrderStr.split("[,，]"))
                .contains(refundTransPo.getOrderId().toString());

        // 更新原订单和原流水订单信息
        if (!oriOrderUpdated) {
            PayProUpdatePayOrderInfoAfterRefundBusiRspBo updateRetBo = payProUpdatePayOrderInfoAfterRefundBusiService
                    .updatePayOrderInfo(updatePayOrderInfoAfterBo);

            if (!"0000".equals(updateRetBo.getRespCode())) {
                log.error("更新原支付订单及原支付流水订单信息失败：{}", updateRetBo.getRespDesc());
                return "更新原支付订单及原支付流水订单信息失败：" + updateRetBo.getRespDesc();
            }
        }

        // 更新退款订单信息及流水信息
        PayProUpdateRefundOrderInfoAfterRefundBusiReqBo updateRefundBo = new PayProUpdateRefundOrderInfoAfterRefundBusiReqBo();
        updateRefundBo.setOrderId(refundTransPo.getOrderId());
        updateRefundBo.setRefundOrderId(qryRefundStatusRetBo.getRefundOrderId());
        updateRefundBo.setRefundTransId(qryRefundStatusRetBo
                .getPayNotifyTransId());
        // realFee is passed on exactly as the channel returned it, without the hao-to-fen
        // conversion applied to the fees above.
        updateRefundBo.setRefundFee(qryRefundStatusRetBo.getRealFee());
        updateRefundBo.setTradeTime(qryRefundStatusRetBo.getTradeTime());

        PayProUpdateRefundOrderInfoAfterRefundBusiRspBo updateRefundRetBo = payProUpdateRefundOrderInfoAfterRefundBusiService.updateRefundInfo(updateRefundBo);
        if (!"0000".equals(updateRefundRetBo.getRespCode())) {
            log.error("调用更新退款数据服务失败：{}", updateRefundRetBo.getRespDesc());
            return "调用更新退款数据服务失败：" + updateRefundRetBo.getRespDesc();
        }
        // Null signals success to queryRefundStatus, which tests the result with isEmpty.
        return null;
    }

    /**
     * Checks, in a fixed order, the five fields that updateOrderInfo and setRetBoData need from a
     * successful channel result. It returns a message naming the first missing one, or null when
     * all are present; an empty string counts as missing.
     */
    private String validateQueryResult(
            PayAbleQryRefundStatusRspBo qryRefundStatusRetBo, Long payMethod) {
        if (StringUtils.isEmpty(qryRefundStatusRetBo.getOrderId())) {
            return "查询退款状态成功时，支付方式(" + payMethod + ")未返回orderId";
        }
        if (StringUtils.isEmpty(qryRefundStatusRetBo.getPayNotifyTransId())) {
            return "查询退款状态成功时，支付方式(" + payMethod + ")未返回payNotifyTransId";
        }
        if (StringUtils.isEmpty(qryRefundStatusRetBo.getRefundOrderId())) {
            return "查询退款状态成功时，支付方式(" + payMethod + ")未返回refundOrderId";
        }
        if (StringUtils.isEmpty(qryRefundStatusRetBo.getRealFee())) {
            return "查询退款状态成功时，支付方式(" + payMethod + ")未返回realFee";
        }
        if (StringUtils.isEmpty(qryRefundStatusRetBo.getTradeTime())) {
            return "查询退款状态成功时，支付方式(" + payMethod + ")未返回tradeTime";
        }
        return null;
    }

    /**
     * Same field copy as setProparedDate, used for the stored-success response built before any
     * channel call.
     */
    private void setProparedData(PayAbleQryRefundStatusCombRspBo retBo,
                                 PayOrderRspBo orderInfoBo, PorderRefundTransPo refundTransPo) {
        retBo.setCreateOperId(orderInfoBo.getCreateOperId());
        retBo.setMerchantId(orderInfoBo.getMerchantId());
        retBo.setOrderId(orderInfoBo.getOrderId());
        retBo.setOutOrderId(orderInfoBo.getOutOrderId());
        retBo.setOutRemark(orderInfoBo.getOutRemark());
        retBo.setReqWay(orderInfoBo.getReqWay());
        retBo.setTotalFee(MoneyUtils.haoToFen(orderInfoBo.getTotalFee()).longValue() + "");
        retBo.setPayMethod(refundTransPo.getPayMethod());
        retBo.setDetailName(orderInfoBo.getDetailName());
        retBo.setRedirectUrl(orderInfoBo.getRedirectUrl());
    }

    /**
     * Only the request itself and its orderId are required; every other field, including the
     * flags, may be absent, and an absent flag behaves as anything other than 1.
     */
    private String validateArgs(PayAbleQryRefundStatusCombReqBo reqBo) {
        if (null == reqBo) {
            return "入参对象不能为空";
        }
        if (null == reqBo.getOrderId()) {
            return "入参对象属性[orderId]不能为空";
        }
        return null;
    }

}
