/*
 * Answers an external status query for a payment order by resolving the caller's busiId and order
 * number to an internal order id, then reading that order and its latest payment transaction.
 * Orders already settled locally are answered from the stored record. Otherwise the latest
 * transaction's pay method picks a WeChat or Alipay channel query, fed with merchant parameters
 * loaded for that method. The channel status is mapped to SUCCESS, FAIL or PAYING in resultCode,
 * while rspCode stays "0000" on every returned path, so callers must read resultCode for the
 * payment outcome.
 */
package com.zenronix.payment.pay.busi.impl;

import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomRspBo;
import com.zenronix.payment.pay.bo.PayParaInfoAttrBo;
import com.zenronix.payment.pay.busi.AliPayQueryService;
import com.zenronix.payment.pay.busi.ExternalQueryBusiSerive;
import com.zenronix.payment.pay.busi.OrderQueryConstructionBusiService;
import com.zenronix.payment.pay.busi.QueryCashierInfoPayParaAttrService;
import com.zenronix.payment.pay.busi.WXPayStateQueryBusiService;
import com.zenronix.payment.pay.busi.bo.AliPayQueryReqBo;
import com.zenronix.payment.pay.busi.bo.AliPayQueryRspBo;
import com.zenronix.payment.pay.busi.bo.ExternalQueryBusiReqBo;
import com.zenronix.payment.pay.busi.bo.ExternalQueryBusiRspBo;
import com.zenronix.payment.pay.busi.bo.OrderQueryConstructionReqBo;
import com.zenronix.payment.pay.busi.bo.OrderQueryConstructionRspBo;
import com.zenronix.payment.pay.busi.bo.QueryCashierInfoPayParaAttrReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCashierInfoPayParaAttrRspBo;
import com.zenronix.payment.pay.busi.bo.WXPayStateQueryBusiReqBO;
import com.zenronix.payment.pay.busi.bo.WXPayStateQueryBusiRspBO;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description:对外查询
 */
@Service("externalQueryBusiSerive")
public class ExternalQueryBusiSeriveImpl implements ExternalQueryBusiSerive {

    /**
     * Reads the order record by internal order id; used once up front and again after a successful
     * channel query.
     */
    @Autowired
    private PayOrderAtomService payOrderAtomService;

    /**
     * Supplies the most recent payment transaction of an order, whose pay method and pay order id
     * drive the channel query.
     */
    @Autowired
    private PorderPayTransAtomService porderPayTransAtomService;

    /**
     * Maps busiId and the caller's order number to the internal order id.
     */
    @Autowired
    private OrderQueryConstructionBusiService orderQueryConstructionBusiService;

    /**
     * Loads the merchant's payment parameters for one pay method, which become the channel
     * parameter map.
     */
    @Autowired
    private QueryCashierInfoPayParaAttrService queryCashierInfoPayParaAttrService;

    /**
     * Channel query used for pay methods 10 to 15.
     */
    @Autowired
    private WXPayStateQueryBusiService wXPayStateQueryBusiService;

    /**
     * Channel query used for pay methods 20 to 24.
     */
    @Autowired
    private AliPayQueryService aliPayQueryService;

    /**
     * Stages run in a fixed order: resolve the order id, load the order and its last transaction,
     * return early on locally known states, and only then query the payment channel.
     */
    @Override
    public ExternalQueryBusiRspBo dealQuery(ExternalQueryBusiReqBo externalQueryBusiReqBo) {
        ExternalQueryBusiRspBo externalQueryBusiRspBo = new ExternalQueryBusiRspBo();
        String busiId = externalQueryBusiReqBo.getBusiId();
        String oriOrderId = externalQueryBusiReqBo.getOriOrderId();
        String outOrderId = externalQueryBusiReqBo.getOutOrderId();
        OrderQueryConstructionReqBo orderQueryConstructionReqBo = new OrderQueryConstructionReqBo();
        // busiId must be a decimal long string; null or non-numeric input throws
        // NumberFormatException here, before any lookup.
        orderQueryConstructionReqBo.setBusiId(Long.parseLong(busiId));
        orderQueryConstructionReqBo.setOutOrderId(oriOrderId);
        OrderQueryConstructionRspBo orderQueryConstructionRspBo = orderQueryConstructionBusiService.queryConstruction(orderQueryConstructionReqBo);
        // Any rspCode other than "0000" from the lookup is reported as FAIL with a not-found
        // message, yet rspCode "0000" still marks the query itself as handled.
        if(!"0000".equals(orderQueryConstructionRspBo.getRspCode())){
            externalQueryBusiRspBo.setResultCode("FAIL");
            externalQueryBusiRspBo.setResultMsg("外部订单号 【"+outOrderId+"】"+"【busiId= "+ busiId+"】订单不存在");
            externalQueryBusiRspBo.setRspCode("0000");
            externalQueryBusiRspBo.setRspName("查询失败");
            return externalQueryBusiRspBo;
        }
        Long orderId = orderQueryConstructionRspBo.getOrderId();
        //订单信息
        PorderPo record = payOrderAtomService.queryByOrderId(orderId);
        // Only the latest transaction is considered, so earlier attempts on the same order do not
        // affect the answer.
        PorderPayTransAtomRspBo porderPayTrans = porderPayTransAtomService.queryLastRecordByOrderId(orderId);
        // With no transaction yet, the order is reported as PAYING rather than FAIL.
        if (porderPayTrans == null) {
            //无支付流水，说明该订单支付请求未完成创建支付单
            externalQueryBusiRspBo.setResultCode("PAYING");
            externalQueryBusiRspBo.setResultMsg("支付单未创建");
            externalQueryBusiRspBo.setRspCode("0000");
            externalQueryBusiRspBo.setRspName("查询失败");
            return externalQueryBusiRspBo;
        }
        // The last transaction's payOrderId is passed to whichever channel query runs below.
        String payOrderId = porderPayTrans.getPayOrderId();
        // Order status "A20" counts as failed only when the last transaction's pay method is 30,
        // with the failure text taken from that transaction's payMsg; other "A20" cases fall
        // through to the channel query.
        if("A20".equals(record.getOrderStatus()) && "30".equals(String.valueOf(porderPayTrans.getPayMethod())) ){
            //支付失败
            externalQueryBusiRspBo.setRspCode("0000");
            externalQueryBusiRspBo.setRspName("查询成功");
            externalQueryBusiRspBo.setResultCode("FAIL");
            externalQueryBusiRspBo.setResultMsg(porderPayTrans.getPayMsg());
            return externalQueryBusiRspBo;
        }else if("A10".equals(record.getOrderStatus())){
            //已支付成功 返回成功状态
            externalQueryBusiRspBo.setRspCode("0000");
            externalQueryBusiRspBo.setRspName("查询成功");
            // Status "A10" is answered from the stored order alone, with no channel call; amounts
            // go through MoneyUtils.haoToFen and are returned as strings.
            externalQueryBusiRspBo.setCreateOperId(record.getCreateOperId());
            externalQueryBusiRspBo.setMerchantId(String.valueOf(record.getMerchantId()));
            externalQueryBusiRspBo.setOriOrderId(externalQueryBusiReqBo.getOriOrderId());
            externalQueryBusiRspBo.setOutOrderId(externalQueryBusiReqBo.getOutOrderId());
            // A null realFee yields "0" instead of a conversion; the discount and balance fees
            // below are likewise treated as 0 when null.
            externalQueryBusiRspBo.setRealFee(record.getRealFee() != null ? MoneyUtils.haoToFen(record.getRealFee()).toString() : "0");
            externalQueryBusiRspBo.setRemark(record.getOutRemark());
            externalQueryBusiRspBo.setReqWay(record.getReqWay());
            externalQueryBusiRspBo.setResultCode("SUCCESS");
            externalQueryBusiRspBo.setTotalFee(MoneyUtils.haoToFen(record.getTotalFee()).toString());
            externalQueryBusiRspBo.setTradeTime(record.getTradeTime());
            // transactionsId carries the internal order id, while the transaction's
            // payNotifyTransId is returned separately.
            externalQueryBusiRspBo.setTransactionsId(String.valueOf(record.getOrderId()));
            externalQueryBusiRspBo.setCouponFee(String.valueOf(MoneyUtils.haoToFen(Long.valueOf(record.getDiscountFee() == null ? 0L : record.getDiscountFee()))));
            externalQueryBusiRspBo.setBanlenceFee(String.valueOf(MoneyUtils.haoToFen(Long.valueOf(record.getBalanceFee() == null ? 0L : record.getBalanceFee()))));
            externalQueryBusiRspBo.setPayMethod(String.valueOf(porderPayTrans.getPayMethod()));
            externalQueryBusiRspBo.setPayNotifyTransId(porderPayTrans.getPayNotifyTransId());
            return externalQueryBusiRspBo;
        }
        String payMethod = String.valueOf(porderPayTrans.getPayMethod());
        QueryCashierInfoPayParaAttrReqBo queryCashierInfoPayParaAttrReqBo = new QueryCashierInfoPayParaAttrReqBo();
        queryCashierInfoPayParaAttrReqBo.setMerchantId(String.valueOf(record.getMerchantId()));
        queryCashierInfoPayParaAttrReqBo.setPayMethod(payMethod);
        // Parameters are looked up by merchant and by pay method, so each method can carry its own
        // channel settings.
        QueryCashierInfoPayParaAttrRspBo queryCashierInfoPayParaAttrRspBo = queryCashierInfoPayParaAttrService.queryPayParaAttr(queryCashierInfoPayParaAttrReqBo);
        Map<String,Object> paramMap = getParamMap(queryCashierInfoPayParaAttrRspBo);
        // These stay null when the pay method matches neither channel group, which sends the flow
        // to the PAYING branch below.
        String payStatus = null;
        String payNotifyTransId = null;
        String msg = null;
        // The pay method is compared by its string form: 10 to 15 route to WeChat, 20 to 24 to
        // Alipay, and any other value skips both queries.
        if("10".equals(porderPayTrans.getPayMethod()+"") ||
                "11".equals(porderPayTrans.getPayMethod()+"") ||
                "13".equals(porderPayTrans.getPayMethod()+"") ||
                "12".equals(porderPayTrans.getPayMethod()+"") ||
                "14".equals(porderPayTrans.getPayMethod()+"") ||
                "15".equals(porderPayTrans.getPayMethod()+"")){
            //微信查询
            WXPayStateQueryBusiReqBO wxPayOrderQueryReq = new WXPayStateQueryBusiReqBO();
            wxPayOrderQueryReq.setOrderId(String.valueOf(orderId));
            wxPayOrderQueryReq.setPayOrderId(payOrderId);
            wxPayOrderQueryReq.setParamMap(paramMap);
            WXPayStateQueryBusiRspBO wxPayStateQueryBusiRspBO = null;
            // Any exception from the WeChat query is replaced by a BusinessException with code
            // RSP_CODE_BUSI_SERVICE_ERROR; the original exception is not passed on.
            try {
                wxPayStateQueryBusiRspBO = wXPayStateQueryBusiService.dealWXPayStateQuery(wxPayOrderQueryReq);
            } catch (Exception e) {
                throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR","微信查询异常");
            }
            payStatus = wxPayStateQueryBusiRspBO.getPayStatus();
            msg = wxPayStateQueryBusiRspBO.getMsg();
            payNotifyTransId = wxPayStateQueryBusiRspBO.getPayNotifyTransId();
        }else if("20".equals(porderPayTrans.getPayMethod()+"") ||
                "21".equals(porderPayTrans.getPayMethod()+"") ||
                "23".equals(porderPayTrans.getPayMethod()+"") ||
                "22".equals(porderPayTrans.getPayMethod()+"") ||
                "24".equals(porderPayTrans.getPayMethod()+"")){
            //支付宝查询
            AliPayQueryReqBo aliPayQueryReqBo = new AliPayQueryReqBo();
            aliPayQueryReqBo.setOrderId(orderId);
            aliPayQueryReqBo.setPayOrderId(payOrderId);
            aliPayQueryReqBo.setParamMap(paramMap);
            // Unlike the WeChat branch, exceptions from this call are not wrapped and propagate as
            // thrown.
            AliPayQueryRspBo aliPayQueryRspBo = aliPayQueryService.dealQuery(aliPayQueryReqBo);
            payStatus = aliPayQueryRspBo.getPayStatus();
            msg = aliPayQueryRspBo.getMsg();
            payNotifyTransId = aliPayQueryRspBo.getPayNotifyTransId();
        }
        // Only exactly "SUCCESS" counts as paid; "FAIL" gives FAIL with the channel message, and
        // anything else, including null, gives PAYING.
        if( "SUCCESS".equals(payStatus) ) {
            // The order is read again rather than reusing record, so the response reflects the row
            // as it stands after the channel query.
            record = payOrderAtomService.queryByOrderId(orderQueryConstructionRspBo.getOrderId());
            externalQueryBusiRspBo.setCreateOperId(record.getCreateOperId());
            externalQueryBusiRspBo.setMerchantId(String.valueOf(record.getMerchantId()));
            externalQueryBusiRspBo.setOriOrderId(externalQueryBusiReqBo.getOriOrderId());
            externalQueryBusiRspBo.setOutOrderId(externalQueryBusiReqBo.getOutOrderId());
            externalQueryBusiRspBo.setRealFee(String.valueOf(MoneyUtils.haoToFen(record.getRealFee())));
            externalQueryBusiRspBo.setRemark(record.getOutRemark());
            externalQueryBusiRspBo.setReqWay(record.getReqWay());
            externalQueryBusiRspBo.setResultCode("SUCCESS");
            externalQueryBusiRspBo.setTotalFee(String.valueOf(MoneyUtils.haoToFen(record.getTotalFee())));
            externalQueryBusiRspBo.setTradeTime(record.getTradeTime());
            externalQueryBusiRspBo.setTransactionsId(String.valueOf(record.getOrderId()));
            externalQueryBusiRspBo.setCouponFee(String.valueOf(MoneyUtils.haoToFen(Long.valueOf(record.getDiscountFee() == null ? 0L : record.getDiscountFee()))));
            externalQueryBusiRspBo.setBanlenceFee(String.valueOf(MoneyUtils.haoToFen(Long.valueOf(record.getBalanceFee() == null ? 0L : record.getBalanceFee()))));
            externalQueryBusiRspBo.setPayMethod(String.valueOf(porderPayTrans.getPayMethod()));
            // payNotifyTransId here comes from the channel response, whereas the "A10" branch
            // takes it from the stored transaction.
            externalQueryBusiRspBo.setPayNotifyTransId(payNotifyTransId);
        }else{
            if("FAIL".equals(payStatus)){
                externalQueryBusiRspBo.setResultCode("FAIL");
                externalQueryBusiRspBo.setResultMsg(msg);
            }else{
                //未支付
                externalQueryBusiRspBo.setResultCode("PAYING");
                externalQueryBusiRspBo.setResultMsg("订单未支付");
            }
        }
        // Set after the branches, so success, failure and not-yet-paid outcomes all return rspCode
        // "0000" with the name "查询成功".
        externalQueryBusiRspBo.setRspCode("0000");
        externalQueryBusiRspBo.setRspName("查询成功");
        return externalQueryBusiRspBo;
    }

    /**
     * Flattens the merchant's attribute list into code-to-value pairs for the channel queries; a
     * duplicate attrCode keeps the last value in list order, and an empty list gives an empty map.
     */
    private Map<String, Object> getParamMap(QueryCashierInfoPayParaAttrRspBo queryCashierInfoPayParaAttrRspBo){
        Map<String,Object> paramMap = new HashMap<>();
        for(PayParaInfoAttrBo payParaInfoAttrBo:queryCashierInfoPayParaAttrRspBo.getInfoPayParaAttrList()){
            paramMap.put(payParaInfoAttrBo.getAttrCode(),payParaInfoAttrBo.getAttrValue());
        }
        return paramMap;
    }
}
