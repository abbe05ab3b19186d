/*
 * Handles a refund request against an earlier paid order and is exposed as a POST endpoint.
 * dealRefund validates and defaults the request, loads the original order and rejects a refund
 * out-order id already in use. checkOrderInfo then confirms the order is paid, optionally asking
 * the payment channel through its PayAble when the local status is not A10, and checks the amount
 * and refund type. Next the method creates a refund order, writes a refund transaction, loads
 * channel and transaction parameters and calls the channel's dealRefund. When the channel returns
 * both a refund transaction id and a trade time, the original order and the refund record are
 * updated before success is returned.
 */
package com.zenronix.payment.pay.comb.impl;

import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomReqBo;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomRspBo;
import com.zenronix.payment.pay.busi.PayProCreateOrderRefundTransBusiService;
import com.zenronix.payment.pay.busi.PayProOrderQueryBusiService;
import com.zenronix.payment.pay.busi.PayProQueryPayParaBusiService;
import com.zenronix.payment.pay.busi.PayProUpdateOrderTransBusiService;
import com.zenronix.payment.pay.busi.PayProUpdatePayOrderInfoAfterRefundBusiService;
import com.zenronix.payment.pay.busi.PayProUpdateRefundOrderInfoAfterRefundBusiService;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.busi.bo.PayAbleQryPayStatusReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleQryPayStatusRspBo;
import com.zenronix.payment.pay.busi.bo.PayAbleRefundReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleRefundRspBo;
import com.zenronix.payment.pay.busi.bo.PayProCreateOrderRefundTransBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProCreateOrderRefundTransBusiRspBo;
import com.zenronix.payment.pay.busi.bo.PayProOrderQueryBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProOrderQueryByOutOrderIdAndBusiIdBusiRspBo;
import com.zenronix.payment.pay.busi.bo.PayProQueryPayParaBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProQueryPayParaBusiRspBo;
import com.zenronix.payment.pay.busi.bo.PayProUpdateOrderTransBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProUpdateOrderTransBusiRspBo;
import com.zenronix.payment.pay.busi.bo.PayProUpdatePayOrderInfoAfterRefundBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProUpdatePayOrderInfoAfterRefundBusiRspBo;
import com.zenronix.payment.pay.busi.bo.PayProUpdateRefundOrderInfoAfterRefundBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProUpdateRefundOrderInfoAfterRefundBusiRspBo;
import com.zenronix.payment.pay.comb.PayAbleRefundCombService;
import com.zenronix.payment.pay.comb.PayProPreparedOrderCombService;
import com.zenronix.payment.pay.comb.bo.PayAbleRefundCombReqBo;
import com.zenronix.payment.pay.comb.bo.PayAbleRefundCombRspBo;
import com.zenronix.payment.pay.comb.bo.PayProPreparedOrderCombReqBo;
import com.zenronix.payment.pay.comb.bo.PayProPreparedOrderCombRspBo;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.dao.POrderPayTransParamMapper;
import com.zenronix.payment.pay.dao.po.POrderPayTransParamPo;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.payable.api.PayAble;
import com.zenronix.payment.pay.util.BeanUtils;
import com.zenronix.payment.pay.util.PayAbleManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Spring exposes this implementation over HTTP under a path naming the service interface, and
 * dealRefund is reached below it as a POST taking a JSON body.
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.comb.PayAbleRefundCombService")
public class PayAbleRefundCombServiceImpl implements PayAbleRefundCombService {

    private static final Logger log = LoggerFactory.getLogger(PayAbleRefundCombServiceImpl.class);

    @Autowired
    private PayProOrderQueryBusiService payProOrderQueryBusiService;

    @Autowired
    private PayOrderAtomService payOrderAtomService;

    @Autowired
    private PorderPayTransAtomService porderPayTransAtomService;

    @Autowired
    private PayProCreateOrderRefundTransBusiService payProCreateOrderRefundTransBusiService;

    /**
     * Creates the refund order itself; its returned orderId is used for the refund transaction,
     * the refund record update, the original order's refund-id list and the response.
     */
    @Autowired
    private PayProPreparedOrderCombService payProPreparedOrderCombService;

    /**
     * Maps a pay method id to the PayAble for that channel; used here for the refund call and in
     * checkOrderInfo for the status query.
     */
    @Autowired
    private PayAbleManager payAbleManager;

    @Autowired
    private PayProQueryPayParaBusiService payProQueryPayParaBusiService;
    @Autowired
    private PayProUpdatePayOrderInfoAfterRefundBusiService payProUpdatePayOrderInfoAfterRefundBusiService;
    @Autowired
    private PayProUpdateRefundOrderInfoAfterRefundBusiService payProUpdateRefundOrderInfoAfterRefundBusiService;
    @Autowired
    private PayProUpdateOrderTransBusiService payProUpdateOrderTransBusiService;
    @Autowired
    private QueryDBDateBusiService queryDBDateBusiService;
    /**
     * Reads the stored key/value parameters of the original payment transaction, which are sent to
     * the channel with the refund request.
     */
    @Autowired
    private POrderPayTransParamMapper pOrderPayTransParamMapper;

    /**
     * Default refund reason that validateArg fills in when the caller sends none; preparedPOrderBo
     * then also uses it as the refund order's detail name.
     */
    private static final String NORMAL_REFUND_DESC = "正常退款";

    /**
     * Sentinel that checkOrderInfo returns in place of an error message when the original order is
     * already fully refunded, so dealRefund can tell it apart from real failures.
     */
    private static final String REFUND_OK = "refund-ok";

    /**
     * The value "1" is compared against both the request's idempotent flag and its
     * activeQueryFlag.
     */
    private static final String REFUND_ACTIVE_QUERY = "1";

    /**
     * Separator for the list of refund order ids kept on the original order; for example an
     * existing "101" plus a new id "205" becomes "101,205".
     */
    private static final String ORDER_REFUND_ID_SPLIT = ",";


    /**
     * Steps run in a fixed order because each one uses ids produced earlier: the refund order id
     * feeds the refund transaction, and the refund transaction's id feeds the channel request and
     * the final updates.
     */
    @Override
    @PostMapping("dealRefund")
    public PayAbleRefundCombRspBo dealRefund(@RequestBody PayAbleRefundCombReqBo reqBo) {
        PayAbleRefundCombRspBo retBo = new PayAbleRefundCombRspBo();

        // validateArg also changes reqBo, filling a missing refundReason and defaulting orderType
        // to 02, so every later step sees those values.
        String validateArgStr = validateArg(reqBo);
        if (!StringUtils.isEmpty(validateArgStr)) {
            // 213005 marks request and order-check failures; 213004 is used further down for
            // failures in the parameter lookup, the channel refund and the post-refund updates.
            retBo.setRespCode("213005");
            retBo.setRespDesc("入参校验失败：" + validateArgStr);
            return retBo;
        }
        Long busiId = reqBo.getBusiId();
        String refundOutOrderId = reqBo.getRefundOutOrderId();
        String oriOutOrderId = reqBo.getOriOutOrderId();

        PayProOrderQueryBusiReqBo queryOriOutOrderBo = new PayProOrderQueryBusiReqBo();
        queryOriOutOrderBo.setBusiId(busiId);
        queryOriOutOrderBo.setOutOrderId(oriOutOrderId);
        PayProOrderQueryByOutOrderIdAndBusiIdBusiRspBo queryOriOutOrderRetBo =
                payProOrderQueryBusiService.queryOrderQueryByBusiIdAndOutOrderId(queryOriOutOrderBo);
        // Any code other than 0000 is treated as the original order not existing; the orderId from
        // this response is used next to load the full order.
        if (!"0000".equals(queryOriOutOrderRetBo.getRespCode())) {
            retBo.setRespCode("213005");
            retBo.setRespDesc("该原支付外部订单(" + oriOutOrderId + ")不存在！");
            return retBo;
        }

        //判断是否存在重复提交
        PayProOrderQueryBusiReqBo queryRefundBo = new PayProOrderQueryBusiReqBo();
        queryRefundBo.setBusiId(busiId);
        queryRefundBo.setOutOrderId(refundOutOrderId);
        PayProOrderQueryByOutOrderIdAndBusiIdBusiRspBo queryRefundRetBo =
                payProOrderQueryBusiService.queryOrderQueryByBusiIdAndOutOrderId(queryRefundBo);
        // A found refund out-order id means this refund number was already used under this
        // business id; this check runs before the idempotent path, so a repeat with the same
        // refundOutOrderId stops here.
        if ("0000".equals(queryRefundRetBo.getRespCode())) {
            retBo.setRespCode("213005");
            retBo.setRespDesc("该外部订单(" + refundOutOrderId + ")已存在！");
            return retBo;
        }

        // transAtomList holds only transactions in status A10; checkOrderInfo may append the
        // latest transaction to it after a successful active query.
        PorderPo orderInfo = payOrderAtomService.queryPorderByOutOrderId(oriOutOrderId, queryOriOutOrderRetBo.getOrderId());
        PorderPayTransAtomReqBo orderPayTransAtomReq = new PorderPayTransAtomReqBo();
        orderPayTransAtomReq.setOrderId(orderInfo.getOrderId());
        orderPayTransAtomReq.setOrderStatus("A10");
        List<PorderPayTransAtomRspBo> transAtomList = porderPayTransAtomService.queryOrderPayTransByCondition(orderPayTransAtomReq);
        // checkOrderInfo returns null when the refund may proceed, REFUND_OK when the order is
        // fully refunded, or an error message; it can also change orderInfo and transAtomList in
        // place.
        String checkResult = checkOrderInfo(orderInfo, oriOutOrderId, reqBo, transAtomList);
        if (checkResult != null) {
            // A fully refunded order is reported as success only when idempotent is "1"; the reply
            // echoes request fields and no refund is performed.
            if (REFUND_OK.equals(checkResult) && REFUND_ACTIVE_QUERY.equals(reqBo.getIdempotent())) {
                //幂等返回
                BeanUtils.copyProperties(reqBo, retBo);
                retBo.setRespCode("0000");
                retBo.setRespDesc("退款完成(idempotent)");
                return retBo;
            } else if (REFUND_OK.equals(checkResult)) {
                retBo.setRespCode("213005");
                retBo.setRespDesc("该支付订单(" + oriOutOrderId + ")已退完款了！");
                return retBo;
            } else {
                retBo.setRespCode("213005");
                retBo.setRespDesc(checkResult);
                return retBo;
            }
        }
        // Reaching here means checkOrderInfo saw exactly one A10 transaction, since an empty list
        // or more than one returns a message, so index 0 is the paid transaction whose pay method
        // picks the channel.
        PorderPayTransAtomRspBo payTransBo = transAtomList.get(0);
        Long payMethod = payTransBo.getPayMethod();
        PayAble payAbleByPayMethod = payAbleManager.getPayAbleByPayMethod(payMethod);

        //调用下单组合服务生成退款单
        PayProPreparedOrderCombReqBo createRefundOrderBo = new PayProPreparedOrderCombReqBo();
        // The refund order is created before any channel call so that the refund transaction and
        // the channel request can refer to its id.
        preparedPOrderBo(reqBo, orderInfo, createRefundOrderBo);
        PayProPreparedOrderCombRspBo createRefundOrderRetBo = payProPreparedOrderCombService.createOrder(createRefundOrderBo);
        if (!"0000".equals(createRefundOrderRetBo.getRespCode())) {
            retBo.setRespCode("213005");
            retBo.setRespDesc("调用支付中心下单组合服务失败：" + createRefundOrderRetBo.getRespDesc());
            return retBo;
        }

        //写退款交易信息
        PayProCreateOrderRefundTransBusiReqBo addRefundBo = new PayProCreateOrderRefundTransBusiReqBo();
        // The refund transaction is written in status B00 against the new refund order; its
        // returned refundOrderId is what the channel receives.
        preparedRefundTransBo(reqBo, orderInfo, payTransBo, addRefundBo, createRefundOrderRetBo);
        PayProCreateOrderRefundTransBusiRspBo addRefundRetBo =
                payProCreateOrderRefundTransBusiService.addRefundTrans(addRefundBo);
        if (!"0000".equals(addRefundRetBo.getRespCode())) {
            retBo.setRespCode("213005");
            retBo.setRespDesc("调用写入p_order_refund_trans服务失败：" + addRefundRetBo.getRespDesc());
            return retBo;
        }

        //退款
        PayProQueryPayParaBusiReqBo qryParaBo = new PayProQueryPayParaBusiReqBo();
        // Channel parameters are looked up by the original order's merchant and the original
        // transaction's pay method; their detailAttrs become the refund request's paraMap.
        qryParaBo.setMerchantId(orderInfo.getMerchantId());
        qryParaBo.setPayMethod(payMethod);
        PayProQueryPayParaBusiRspBo payProQueryPayParaBusiRspBo
                = payProQueryPayParaBusiService.queryPayPara(qryParaBo);
        if (!"0000".equals(payProQueryPayParaBusiRspBo.getRespCode())) {
            retBo.setRespCode("213004");
            retBo.setRespDesc("查询支付参数失败：" + payProQueryPayParaBusiRspBo.getRespDesc());
            return retBo;
        }

        //退款请求对象
        PayAbleRefundReqBo refundBo = new PayAbleRefundReqBo();
        // Copied request fields are overridden below where the original order or transaction
        // supplies a value; totalFee is the original order total converted with
        // MoneyUtils.haoToFen, while refundFee is passed exactly as the caller gave it.
        BeanUtils.copyProperties(reqBo, refundBo);
        refundBo.setPayOrderId(payTransBo.getPayOrderId());
        refundBo.setRefundFee(reqBo.getRefundFee());
        // refundOrderId here is the refund transaction's id from addRefundTrans, not the refund
        // order id created by the prepared-order service.
        refundBo.setRefundOrderId(addRefundRetBo.getRefundOrderId());
        refundBo.setParaMap(payProQueryPayParaBusiRspBo.getDetailAttrs());
        refundBo.setOrderId(orderInfo.getOrderId());
        refundBo.setTotalFee(MoneyUtils.haoToFen(orderInfo.getTotalFee()).longValue());
        refundBo.setRefundReason(reqBo.getRefundReason());
        refundBo.setTradeTime(payTransBo.getTradeTime());
        refundBo.setPayNotifyTransId(payTransBo.getPayNotifyTransId());
        refundBo.setMerchantId(orderInfo.getMerchantId().toString());
        // The original payment's stored parameters travel with the request; a payment with no
        // stored rows sends an empty map.
        Map<String,String> payTransParam = qryPayTransParam(payTransBo.getPayOrderId());
        refundBo.setPayTransParam(payTransParam);
        PayAbleRefundRspBo payAbleRefundRspBo = payAbleByPayMethod.dealRefund(refundBo);

        //处理退款结果
        if (!"0000".equals(payAbleRefundRspBo.getRespCode())) {
            retBo.setRespCode("213004");
            retBo.setRespDesc(payAbleRefundRspBo.getRespDesc());
            return retBo;
        }

        // Local records are updated only when the channel returns both a refund transaction id and
        // a trade time; if either is empty the method still ends with 0000 and passes the
        // channel's webUrl back.
        if (!StringUtils.isEmpty(payAbleRefundRspBo.getRefundTransId()) &&
                !StringUtils.isEmpty(payAbleRefundRspBo.getTradeTime())) {
            //更新支付订单退款金额
            PayProUpdatePayOrderInfoAfterRefundBusiReqBo updatePayOrderInfoAfterBo =
                    new PayProUpdatePayOrderInfoAfterRefundBusiReqBo();
            updatePayOrderInfoAfterBo.setOrderId(orderInfo.getOrderId());
            updatePayOrderInfoAfterBo.setPayOrderId(payTransBo.getPayOrderId());
            // refundedFee is the amount refunded before this request, converted from the stored
            // unit with MoneyUtils.haoToFen, and refundFee is this request's amount.
            updatePayOrderInfoAfterBo.setRefundedFee(MoneyUtils.haoToFen(orderInfo.getRefundFee()).longValue());
            updatePayOrderInfoAfterBo.setRefundFee(reqBo.getRefundFee());
            String oldRefundOrderStr = orderInfo.getOrderRefundId();
            String refundOrderStr = null;
            // The new refund order id becomes the list when the order has none (null or empty),
            // otherwise it is appended, so "101" becomes "101,205".
            if (StringUtils.isEmpty(oldRefundOrderStr)) {
                refundOrderStr = createRefundOrderRetBo.getOrderId();
            } else {
                refundOrderStr = oldRefundOrderStr + ORDER_REFUND_ID_SPLIT + createRefundOrderRetBo.getOrderId();
            }
            updatePayOrderInfoAfterBo.setOrderRefundIdStr(refundOrderStr);
            PayProUpdatePayOrderInfoAfterRefundBusiRspBo updateRetBo
                    = payProUpdatePayOrderInfoAfterRefundBusiService.updatePayOrderInfo(updatePayOrderInfoAfterBo);
            // From this point a failure is reported after the channel has already accepted the
            // refund.
            if (!"0000".equals(updateRetBo.getRespCode())) {
                retBo.setRespCode("213004");
                retBo.setRespDesc("调用支付机构退款接口后调用更新支付数据服务失败：" + updateRetBo.getRespDesc());
                return retBo;
            }

            //更新退款数据
            PayProUpdateRefundOrderInfoAfterRefundBusiReqBo updateRefundBo
                    = new PayProUpdateRefundOrderInfoAfterRefundBusiReqBo();
            // Long.parseLong throws NumberFormatException if the refund order id returned by the
            // prepared-order service is not numeric.
            updateRefundBo.setOrderId(Long.parseLong(createRefundOrderRetBo.getOrderId()));
            updateRefundBo.setRefundOrderId(addRefundRetBo.getRefundOrderId());
            updateRefundBo.setRefundFee(reqBo.getRefundFee());
            updateRefundBo.setRefundTransId(payAbleRefundRspBo.getRefundTransId());
            updateRefundBo.setTradeTime(payAbleRefundRspBo.getTradeTime());
            PayProUpdateRefundOrderInfoAfterRefundBusiRspBo updateRefundRetBo
                    = payProUpdateRefundOrderInfoAfterRefundBusiService.updateRefundInfo(updateRefundBo);
            if (!"0000".equals(updateRefundRetBo.getRespCode())) {
                retBo.setRespCode("213004");
                retBo.setRespDesc("调用支付机构退款接口后调用更新退款数据服务失败：" + updateRefundRetBo.getRespDesc());
                return retBo;
            }
        }

        // The success reply echoes request fields, then adds the channel's results and both
        // pay-center ids: the refund order id and the refund transaction's id.
        BeanUtils.copyProperties(reqBo, retBo);
        retBo.setTradeTime(payAbleRefundRspBo.getTradeTime());
        retBo.setRefundTransId(payAbleRefundRspBo.getRefundTransId());
        retBo.setWebUrl(payAbleRefundRspBo.getWebUrl());
        retBo.setPayCenterRefundOrderId(Long.parseLong(createRefundOrderRetBo.getOrderId()));
        retBo.setPayCenterRefundTransOrderId(addRefundRetBo.getRefundOrderId());
        retBo.setRespCode("0000");
        retBo.setRespDesc("调用成功");
        return retBo;
    }

    /**
     * Builds a key-to-value map from the original payment's parameter rows; a repeated key keeps
     * the value of the last row returned.
     */
    private Map<String, String> qryPayTransParam(String payOrderId) {
        POrderPayTransParamPo qryPo = new POrderPayTransParamPo();
        qryPo.setPayOrderId(payOrderId);
        List<POrderPayTransParamPo> pOrderPayTransParamPos = pOrderPayTransParamMapper.selectByCondition(qryPo);
        Map<String, String> retMap = new HashMap<>();
        for (POrderPayTransParamPo po : pOrderPayTransParamPos) {
            retMap.put(po.getParamKey(), po.getParamValue());
        }
        return retMap;
    }

    /**
     * Fills the refund transaction request: payFee carries the refund amount rather than the
     * original payment amount, and orderId is the new refund order's id parsed to Long.
     */
    private void preparedRefundTransBo(PayAbleRefundCombReqBo reqBo, PorderPo orderInfo, PorderPayTransAtomRspBo payTransBo, PayProCreateOrderRefundTransBusiReqBo addRefundBo, PayProPreparedOrderCombRspBo createRefundOrderRetBo) {
        addRefundBo.setPayOrderId(payTransBo.getPayOrderId());
        addRefundBo.setOrderId(Long.parseLong(createRefundOrderRetBo.getOrderId()));
        addRefundBo.setBusiId(orderInfo.getBusiId());
        addRefundBo.setMerchantId(orderInfo.getMerchantId());
        addRefundBo.setPayMethod(payTransBo.getPayMethod());
        addRefundBo.setPayFee(reqBo.getRefundFee());
        addRefundBo.setOrderStatus("B00");
    }

    /**
     * Builds the refund order from the request, then overrides fields with the original order's
     * merchant, business and request-way values; the refund amount becomes totalFee as a string,
     * and outRefundNo points back to the original out-order id.
     */
    private void preparedPOrderBo(PayAbleRefundCombReqBo reqBo, PorderPo orderInfo, PayProPreparedOrderCombReqBo createRefundOrderBo) {
        BeanUtils.copyProperties(reqBo, createRefundOrderBo);
        createRefundOrderBo.setMerchantId(orderInfo.getMerchantId() + "");
        createRefundOrderBo.setOutOrderId(reqBo.getRefundOutOrderId());
        createRefundOrderBo.setBusiCode(orderInfo.getBusiCode());
        createRefundOrderBo.setBusiId(orderInfo.getBusiId());
        createRefundOrderBo.setTotalFee(reqBo.getRefundFee().longValue() + "");
        createRefundOrderBo.setReqWay(orderInfo.getReqWay());
        createRefundOrderBo.setDetailName(reqBo.getRefundReason());
        createRefundOrderBo.setRefundFee(reqBo.getRefundFee());
        //退款类型，为空时默认整单退款
        createRefundOrderBo.setOrderType(reqBo.getOrderType());
        if (StringUtils.isEmpty(createRefundOrderBo.getOrderType())) {
            createRefundOrderBo.setOrderType("02");
        }
        createRefundOrderBo.setOutRefundNo(reqBo.getOriOutOrderId());
    }

    /**
     * Checks run in order and the first failure wins: order exists, order is paid (with an
     * optional active query), a paid transaction exists, the order is not already fully refunded,
     * there is a single paid transaction, the amount fits, and the refund-type rules hold.
     */
    private String checkOrderInfo(PorderPo orderInfo, String oriOutOrderId, PayAbleRefundCombReqBo reqBo, List<PorderPayTransAtomRspBo> transAtomList) {
        if (orderInfo == null) {
            return "该原支付外部订单(" + oriOutOrderId + ")对应的订单不存在！";
        }
        // A non-A10 order is refused unless activeQueryFlag is "1", in which case the channel is
        // asked whether the latest transaction was in fact paid.
        if (!"A10".equals(orderInfo.getOrderStatus())) {
            if (!REFUND_ACTIVE_QUERY.equals(reqBo.getActiveQueryFlag())) {
                return "该支付订单(" + oriOutOrderId + ")还未支付，不能退款！";
            } else {
                //主动查询
                PorderPayTransAtomReqBo orderPayTransAtomReq = new PorderPayTransAtomReqBo();
                orderPayTransAtomReq.setOrderId(orderInfo.getOrderId());
                // The unfiltered list only shows that some payment transaction exists; the latest
                // record from queryLastRecordByOrderId drives the query and the later update.
                List<PorderPayTransAtomRspBo> porderPayTransAtomRspBos = porderPayTransAtomService.queryOrderPayTransByCondition(orderPayTransAtomReq);
                PorderPayTransAtomRspBo transAtomRspBo = porderPayTransAtomService.queryLastRecordByOrderId(orderInfo.getOrderId());
                if (porderPayTransAtomRspBos.isEmpty() || transAtomRspBo == null) {
                    return "该订单" + orderInfo.getOrderId() + "还未发起支付";
                }
                // The pay method and the status query both use the latest record from
                // queryLastRecordByOrderId.
                Long payMethod = transAtomRspBo.getPayMethod();
                PayAble payAble = payAbleManager.getPayAbleByPayMethod(payMethod);

                //查询支付参数
                PayProQueryPayParaBusiReqBo qryParaBo = new PayProQueryPayParaBusiReqBo();
                qryParaBo.setMerchantId(orderInfo.getMerchantId());
                qryParaBo.setPayMethod(payMethod);
                PayProQueryPayParaBusiRspBo payProQueryPayParaBusiRspBo
                        = payProQueryPayParaBusiService.queryPayPara(qryParaBo);
                if (!"0000".equals(payProQueryPayParaBusiRspBo.getRespCode())) {
                    return "查询支付参数失败：" + payProQueryPayParaBusiRspBo.getRespDesc();
                }

                if (transAtomRspBo == null) {
                    return "该订单" + orderInfo.getOrderId() + "还未发起支付";
                } else {
                    String payOrderId = transAtomRspBo.getPayOrderId();
                    //查询支付服务状态
                    PayAbleQryPayStatusReqBo qryPayStatusBo = new PayAbleQryPayStatusReqBo();
                    BeanUtils.copyProperties(reqBo, qryPayStatusBo);
                    qryPayStatusBo.setOrderId(orderInfo.getOrderId());
                    qryPayStatusBo.setPayOrderId(payOrderId);
                    qryPayStatusBo.setParaMap(payProQueryPayParaBusiRspBo.getDetailAttrs());
                    qryPayStatusBo.setTradeTime(transAtomRspBo.getTradeTime());
                    qryPayStatusBo.setPayNotifyTransId(transAtomRspBo.getPayNotifyTransId());
                    qryPayStatusBo.setCreateTime(transAtomRspBo.getCreateTime());
                    // The status query carries the copied request fields plus the latest
                    // transaction's pay order id, trade time, notify id and creation time, and the
                    // channel parameters.
                    PayAbleQryPayStatusRspBo payAbleQryPayStatusRspBo = payAble.qryPayStatus(qryPayStatusBo);
                    if (!"0000".equals(payAbleQryPayStatusRspBo.getRespCode())) {
                        return "调用支付机构查询支付状态失败：" + payAbleQryPayStatusRspBo.getRespDesc();
                    } else {
                        //判断返回的状态
                        if ("SUCCESS".equals(payAbleQryPayStatusRspBo.getPayStatus())) {
                            //判断查询的是否完整
                            String validateQueryResultStr = validateQueryResult(payAbleQryPayStatusRspBo, payMethod);
                            if (!StringUtils.isEmpty(validateQueryResultStr)) {
                                log.error(validateQueryResultStr);
                                throw new BusinessException("217001", validateQueryResultStr);
                            } else {
                                //数据变为A10
                                PayProUpdateOrderTransBusiReqBo updateOrderData = makeUpdateBo(orderInfo.getOrderId(), payAbleQryPayStatusRspBo);
                                // The order and transaction are stored as A10 before the in-memory
                                // copies change; if storing fails a message is returned and
                                // orderInfo and transAtomList stay as they were.
                                PayProUpdateOrderTransBusiRspBo payProUpdateOrderTransBusiRspBo = payProUpdateOrderTransBusiService.updateOrderData(updateOrderData);
                                if (!"0000".equals(payProUpdateOrderTransBusiRspBo.getRespCode())) {
                                    return "查询回来更新数据失败：" + payProUpdateOrderTransBusiRspBo.getRespDesc();
                                }
                                //放到transAtomList
                                transAtomRspBo.setOrderStatus("A10");
                                // The confirmed transaction is appended so that the
                                // transaction-count checks below and dealRefund's get(0) see it,
                                // and orderInfo is marked A10 in memory with the queried notify id
                                // and trade time.
                                transAtomList.add(transAtomRspBo);
                                //修改订单状态
                                orderInfo.setOrderStatus("A10");
                                orderInfo.setPayNotifyTransId(payAbleQryPayStatusRspBo.getPayNotifyTransId());
                                orderInfo.setTradeTime(payAbleQryPayStatusRspBo.getTradeTime());
                            }
                        } else {
                            return "该支付订单(" + oriOutOrderId + ")还未支付成功，不能退款！";
                        }
                    }
                }
            }
        }
        if (transAtomList.isEmpty()) {
            return "该支付订单(" + oriOutOrderId + ")没有支付成功的支付订单！";
        } else {
            // Fee fields are read in the order's stored unit (hao) and converted to fen with
            // MoneyUtils.haoToFen only for comparison with refundFee, which is treated as fen; a
            // null refunded fee counts as 0.
            long orderRefundFeeHao = orderInfo.getRefundFee() == null ? 0L : orderInfo.getRefundFee().longValue();
            long orderTotalFeeHao = orderInfo.getTotalFee();
            long orderTotalFeeFen = MoneyUtils.haoToFen(Long.valueOf(orderTotalFeeHao)).longValue();
            // The refundable amount is total minus already refunded, converted after subtracting;
            // for example a total of 10000 hao with 4000 refunded leaves 6000 hao, which is
            // converted to fen for the comparison.
            long canRefundFeeFen = MoneyUtils.haoToFen(Long.valueOf(orderTotalFeeHao - orderRefundFeeHao)).longValue();
            long refundFeeFen = reqBo.getRefundFee();
            //已经全部退完款了则返回退款成功即可(为幂等)
            if (orderTotalFeeHao == orderRefundFeeHao) {
                return REFUND_OK;
            }
            //校验是否存在多笔支付成功的支付交易信息
            if (transAtomList.size() > 1) {
                // Reached only when the order is not fully refunded; more than one A10 transaction
                // leaves no single payment to refund against.
                return "该支付订单(" + oriOutOrderId + ")有多笔支付成功的单子！";
            }
            //校验退款金额是否大于当前可退款金额
            if (refundFeeFen > canRefundFeeFen) {
                // A request above the fen value of the remaining amount stops here, and the
                // message reports both amounts in fen.
                return "退款金额不能大于当前可退款金额，当前可退金额：(" + canRefundFeeFen + ")分，欲退款金额：(" + refundFeeFen + ")分";
            }
            //校验退款类型
            if ("02".equals(reqBo.getOrderType())
                    && orderRefundFeeHao > 0) {
                //校验是否进行过部分退款
                return "该订单已进行过部分退款，不能再进行全额退款";
            }
            // Type 02 needs both no earlier refund and refundFee equal to the order total in fen;
            // with 4000 hao already refunded, the check just above rejects it even if the amount
            // matches.
            if ("02".equals(reqBo.getOrderType())
                    && orderTotalFeeFen != refundFeeFen) {
                //校验全额退款时传入金额是否合法
                return "全额退款时传入金额必须等于下单金额，下单金额为：" + orderTotalFeeFen + " 分";
            }
        }
        // null is the only value dealRefund treats as a pass.
        return null;
    }

    /**
     * Returns the first problem as a message or null; as side effects it fills a missing
     * refundReason with NORMAL_REFUND_DESC and a missing orderType with 02.
     */
    private String validateArg(PayAbleRefundCombReqBo reqBo) {
        if (reqBo == null) {
            return "入参对象不能为空";
        }
        //业务id
        if (StringUtils.isEmpty(reqBo.getBusiId())) {
            return "入参对象属性busiId不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getOriOutOrderId())) {
            return "入参对象属性oriOutOrderId不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getRefundFee())) {
            return "入参对象属性refundFee不能为空";
        }
        // Zero and negative refund amounts are refused once the null check above has passed.
        if (reqBo.getRefundFee() <= 0) {
            return "入参对象属性refundFee必须大于0";
        }
        if (StringUtils.isEmpty(reqBo.getRefundOutOrderId())) {
            return "入参对象属性refundOutOrderId不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getRefundReason())) {
            reqBo.setRefundReason(NORMAL_REFUND_DESC);
        }
        //退款类型，为空时默认整单退款
        String orderType = reqBo.getOrderType();
        String refund = "02";
        String bufenRefund = "06";

        String errorStr = refund + "【整单退款】，" + bufenRefund + "【部分退款】";
        // Only 02 (whole-order) and 06 (partial) are accepted, as the error text lists; any other
        // non-empty orderType is refused.
        if (!StringUtils.isEmpty(orderType)) {
            if (refund.equals(orderType) || bufenRefund.equals(orderType)) {
                //ok
            } else {
                return "入参对象属性orderType必须为(" + errorStr + ")中的值";
            }
        } else {
            reqBo.setOrderType(refund);
        }
        return null;
    }

    /**
     * A SUCCESS query must carry orderId, payNotifyTransId, payOrderId, realFee and tradeTime; the
     * first empty one is reported together with the pay method, and checkOrderInfo turns that
     * message into BusinessException.
     */
    private String validateQueryResult(PayAbleQryPayStatusRspBo payBo, Long payMethod) {
        if (StringUtils.isEmpty(payBo.getOrderId())) {
            return "查询支付状态成功时，支付方式(" + payMethod + ")未返回orderId";
        }
        if (StringUtils.isEmpty(payBo.getPayNotifyTransId())) {
            return "查询支付状态成功时，支付方式(" + payMethod + ")未返回payNotifyTransId";
        }
        if (StringUtils.isEmpty(payBo.getPayOrderId())) {
            return "查询支付状态成功时，支付方式(" + payMethod + ")未返回payOrderId";
        }
        if (StringUtils.isEmpty(payBo.getRealFee())) {
            return "查询支付状态成功时，支付方式(" + payMethod + ")未返回realFee";
        }
        if (StringUtils.isEmpty(payBo.getTradeTime())) {
            return "查询支付状态成功时，支付方式(" + payMethod + ")未返回tradeTime";
        }
        return null;
    }

    /**
     * Builds the update that marks the order paid after an active query: status A10, the channel's
     * notify id, pay order id and trade time, notify code "0", and a notify time taken from
     * queryDBDateBusiService.getDBDate().
     */
    private PayProUpdateOrderTransBusiReqBo makeUpdateBo(Long orderId, PayAbleQryPayStatusRspBo payAbleQryPayStatusRspBo) {
        PayProUpdateOrderTransBusiReqBo updateOrderData = new PayProUpdateOrderTransBusiReqBo();
        updateOrderData.setOrderId(orderId);
        updateOrderData.setOrderStatus("A10");
        updateOrderData.setPayNotifyTransId(payAbleQryPayStatusRspBo.getPayNotifyTransId());
        updateOrderData.setPayOrderId(payAbleQryPayStatusRspBo.getPayOrderId());
        updateOrderData.setTradeTime(payAbleQryPayStatusRspBo.getTradeTime());
        updateOrderData.setPayNotifyCode("0");
        updateOrderData.setPayNotifyMsg("查询更新");
        updateOrderData.setPayNotifyTime(queryDBDateBusiService.getDBDate());
        return updateOrderData;
    }
}
