/*
 * Handles UnionPay gateway asynchronous back notifications that arrive as a parameter map,
 * confirms each one, and marks the matching pay or refund record and its order as finished.
 * dealNotify first finds the merchant through the pay or refund request record named by the
 * notify's orderId. It then loads that merchant's parameters into the shared SDK configuration and
 * verifies the signature. Next it calls the query service and relies on the queried result, not
 * the notify, for status, amount and time. The queried transaction type picks updatePayOrder or
 * updateRefundOrder; each updates the request table before the order table and skips work when
 * both records already show the final status.
 */
package com.zenronix.payment.pay.busi.impl;

import com.ohaotian.plugin.file.FileClient;
import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.atom.PorderRefundTransAtomService;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomReqBo;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomRspBo;
import com.zenronix.payment.pay.atom.bo.PorderRefundTransAtomReqBo;
import com.zenronix.payment.pay.atom.bo.PorderRefundTransAtomRspBo;
import com.zenronix.payment.pay.bo.PayParaInfoAttrBo;
import com.zenronix.payment.pay.busi.CallBackNoticeService;
import com.zenronix.payment.pay.busi.QueryCashierInfoPayParaAttrService;
import com.zenronix.payment.pay.busi.UnionAcpPayBackNotifyBusiService;
import com.zenronix.payment.pay.busi.UnionAcpPayQueryBusiService;
import com.zenronix.payment.pay.busi.bo.CallBackNoticeReqBo;
import com.zenronix.payment.pay.busi.bo.CallBackNoticeRspBo;
import com.zenronix.payment.pay.busi.bo.QueryCashierInfoPayParaAttrReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCashierInfoPayParaAttrRspBo;
import com.zenronix.payment.pay.busi.bo.UnionAcpPayBackNotifyBusiReqBO;
import com.zenronix.payment.pay.busi.bo.UnionAcpPayQueryBusiReqBO;
import com.zenronix.payment.pay.busi.bo.UnionAcpPayQueryBusiRspBO;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.sdk.unionpay.AcpService;
import com.zenronix.payment.pay.sdk.unionpay.LogUtil;
import com.zenronix.payment.pay.util.UnionPayAcpSdkConfigUtils;
import com.zenronix.payment.pay.util.UnionPayAcpSdkRspUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Exposed as a REST controller, so the interface method is reached by POST at this mapping
 * followed by dealNotify.
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.busi.UnionAcpPayBackNotifyBusiService")
public class UnionAcpPayBackNotifyBusiServiceImpl implements UnionAcpPayBackNotifyBusiService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * payPropertiesVo and fileClient are only passed through to
     * UnionPayAcpSdkConfigUtils.setMerInfoByMap when a merchant's settings are loaded.
     */
    @Autowired
    private PayPropertiesVo payPropertiesVo;

    @Resource
    private FileClient fileClient;
    @Autowired
    private PayOrderAtomService payOrderAtomService;
    @Autowired
    private PorderPayTransAtomService porderPayTransAtomService;
    @Autowired
    private PorderRefundTransAtomService porderRefundTransAtomService;
    @Autowired
    private CallBackNoticeService callBackNoticeService;
    @Autowired
    private QueryCashierInfoPayParaAttrService queryCashierInfoPayParaAttrService;
    /**
     * Used after the signature passes to re-check the transaction; its rspCode describes the query
     * call itself and origRespCode the original transaction.
     */
    @Autowired
    private UnionAcpPayQueryBusiService unionAcpPayQueryBusiService;

    /**
     * 业务结果响应码：成功
     */
    private final static String BUS_RESP_CODE_SUCCESS = "0000";
    /**
     * 支付通知：订单号
     */
    private static final String NOTIFY_PAY_ORDER_ID = "orderId";
    /**
     * 支付通知交易响应码
     */
    private static final String NOTIFY_RESP_CODE = "respCode";
    /**
     * 支付通知：交易类型
     */
    private static final String NOTIFY_TXN_TYPE = "txnType";
    /**
     * LOG
     */
    private final static String LOG_PREFIX = "银联网关异步回调";

    /**
     * Reports every failure by throwing, and returns nothing on success or on an unhandled
     * transaction type.
     */
    @PostMapping("dealNotify")
    @Override
    public void dealNotify(@RequestBody UnionAcpPayBackNotifyBusiReqBO reqBO) {
        // The same map is both signature-checked and the source of encoding, orderId and txnTime
        // for the follow-up query.
        Map<String,String> reqParam = reqBO.getParams();
        LogUtil.printRequestLog(reqParam);
        String encoding = reqParam.get("encoding");
        // getMerchantId throws on a notify whose respCode is not a success, so failed
        // notifications never reach parameter loading or validation.
        String merchantId = getMerchantId(reqParam);

        //加载属性
        Map<String,String> paramMap = getPayParamMap(merchantId);
        // The merchant is resolved from notify fields before the signature is checked, and its
        // settings are loaded into this thread's SDK configuration and used by validate under one
        // lock, so a concurrent notify of another merchant cannot swap them in between.
        boolean valid;
        synchronized (UnionPayAcpSdkConfigUtils.class) {
            loadProperties(paramMap);
            valid = AcpService.validate(reqParam, encoding);
        }

        //验证签名。
        if (!valid) {
            logger.error("验证签名结果：失败");
            throw new RuntimeException("验证签名结果：失败");
        } else {
            //查询交易状态，判断当前交易是否成功
            UnionAcpPayQueryBusiReqBO queryBusiReqBO = new UnionAcpPayQueryBusiReqBO();
            queryBusiReqBO.setMerchantId(merchantId);
            queryBusiReqBO.setOrderId(reqParam.get("orderId"));
            queryBusiReqBO.setTxnTime(reqParam.get("txnTime"));
            // Queries with the notify's merchant, orderId and txnTime, so the state written later
            // comes from the gateway's answer rather than the notify body.
            UnionAcpPayQueryBusiRspBO queryBusiRspBO = unionAcpPayQueryBusiService.query(queryBusiReqBO);
            // Two separate checks: "0000" means the query call worked, and origRespCode must be a
            // success for the original transaction; either failure throws before any record
            // changes.
            if (!BUS_RESP_CODE_SUCCESS.equals(queryBusiRspBO.getRspCode())) {
                throw new RuntimeException("查询交易状态接口失败：" + queryBusiRspBO.getRspName());
            }
            if(!UnionPayAcpSdkRspUtils.isSuccess(queryBusiRspBO.getOrigRespCode())){
                throw new RuntimeException("交易状态失败：" + queryBusiRspBO.getOrigRespMsg());
            }
            // Branches on the queried txnType, which may differ from the notify txnType used to
            // pick the merchant; "31" and "04" both go to refund handling, and any other value
            // changes nothing and raises no error.
            if ("01".equals(queryBusiRspBO.getTxnType())) {
                //支付订单回调
                this.updatePayOrder(queryBusiReqBO, queryBusiRspBO);
            }
            if ("31".equals(queryBusiRspBO.getTxnType())) {
                //退款订单回调
                this.updateRefundOrder(queryBusiReqBO, queryBusiRspBO);
            }
            if ("04".equals(queryBusiRspBO.getTxnType())) {
                //退款订单回调
                this.updateRefundOrder(queryBusiReqBO, queryBusiRspBO);
            }
        }
    }

    /**
     * 银联网关异步回调更新退款单
     */
    private void updateRefundOrder(UnionAcpPayQueryBusiReqBO reqBO, UnionAcpPayQueryBusiRspBO rspBO) {
        String refundOrderId = reqBO.getOrderId();
        PorderRefundTransAtomReqBo orderRefundTransAtomReq = new PorderRefundTransAtomReqBo();
        orderRefundTransAtomReq.setRefundOrderId(refundOrderId);
        // For refunds the notify orderId is the refund order id; the found record's orderId then
        // links to the order table.
        PorderRefundTransAtomRspBo orderRefundTrans = porderRefundTransAtomService.queryOrderRefundTransByRefundOrderId(orderRefundTransAtomReq);
        if (orderRefundTrans == null) {
            logger.debug(LOG_PREFIX + "根据【refundOrderId=" + refundOrderId + "】查询退款请求表无数据");
            throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "银联网关异步回调查询退款请求表无数据！");
        }
        PorderPo orderInfo = this.payOrderAtomService.queryPorderInfo(orderRefundTrans.getOrderId());
        if (orderInfo == null) {
            logger.debug(LOG_PREFIX + "【orderId=" + orderRefundTrans.getOrderId() + "】查询订单表无数据");
            throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "银联网关异步回调查询订单表无数据！");
        }
        // 退款请求表和订单表均已为退款成功时不再重复处理
        if ("B10".equals(orderRefundTrans.getOrderStatus())
                && "B10".equals(orderInfo.getOrderStatus())) {
            logger.debug(LOG_PREFIX + "【refundOrderId=" + refundOrderId + "】【orderId=" + orderInfo.getOrderId() + "】已退款成功");
            return;
        }
        // Reached when either record is not yet B10, so both are rewritten; a repeated notify
        // after a partial update finishes the other table.
        String tradeTime = rspBO.getTxnTime();
        // 修改退款请求表
        PorderRefundTransAtomReqBo refundTransUpdateBO = new PorderRefundTransAtomReqBo();
        refundTransUpdateBO.setRefundOrderId(refundOrderId);
        refundTransUpdateBO.setOrderId(orderInfo.getOrderId());
        refundTransUpdateBO.setPayNotifyTransId(rspBO.getQueryId());
        refundTransUpdateBO.setTradeTime(tradeTime);
        refundTransUpdateBO.setOrderStatus("B10");
        // A failed request-table update is wrapped and rethrown before the order table is touched.
        try {
            porderRefundTransAtomService.updateOrderRefundTransByRefundOrderId(refundTransUpdateBO);
        } catch (Exception e) {
            throw new RuntimeException("退款请求表更新异常：", e);
        }
        // 修改订单表
        PorderPo orderUpdatePO = new PorderPo();
        orderUpdatePO.setOrderId(orderInfo.getOrderId());
        orderUpdatePO.setTradeTime(tradeTime);
        // Real and online fee both come from the queried txnAmt, converted by MoneyUtils.fenToHao
        // and truncated by longValue, which drops any fraction.
        orderUpdatePO.setRealFee(MoneyUtils.fenToHao(rspBO.getTxnAmt()).longValue());
        orderUpdatePO.setOnlineFee(MoneyUtils.fenToHao(rspBO.getTxnAmt()).longValue());
        orderUpdatePO.setOrderStatus("B10");
        payOrderAtomService.update(orderUpdatePO);
    }

    /**
     * 银联网关异步回调更新订单
     */
    private void updatePayOrder(UnionAcpPayQueryBusiReqBO reqBO, UnionAcpPayQueryBusiRspBO rspBO) {
        String payOrderId = reqBO.getOrderId();
        PorderPayTransAtomReqBo orderPayTransAtomReq = new PorderPayTransAtomReqBo();
        orderPayTransAtomReq.setPayOrderId(payOrderId);
        // The condition query can return several rows, but only the first is used below; an empty
        // or null list throws.
        List<PorderPayTransAtomRspBo> transAtomList = porderPayTransAtomService.queryOrderPayTransByCondition(orderPayTransAtomReq);
        if (transAtomList == null || transAtomList.size() < 1) {
            logger.debug(LOG_PREFIX + "根据【payOrderId=" + payOrderId + "】查询支付请求表无数据");
            throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "银联网关异步回调查询支付请求表无数据！");
        }
        PorderPayTransAtomRspBo orderPayTrans = transAtomList.get(0);
        PorderPo orderInfo = this.payOrderAtomService.queryPorderInfo(orderPayTrans.getOrderId());
        if (orderInfo == null) {
            logger.debug(LOG_PREFIX + "【orderId=" + orderPayTrans.getOrderId() + "】查询订单表无数据");
            throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "银联网关异步回调查询订单表无数据！");
        }
        // 支付请求表和订单表均已为支付成功时不再重复处理
        if ("A10".equals(orderPayTrans.getOrderStatus())
                && "A10".equals(orderInfo.getOrderStatus())) {
            logger.debug(LOG_PREFIX + "【payOrderId=" + payOrderId + "】【orderId=" + orderInfo.getOrderId() + "】已支付成功");
            return;
        }
        String tradeTime = rspBO.getTxnTime();
        // 修改支付请求表
        PorderPayTransAtomReqBo payTransUpdateBO = new PorderPayTransAtomReqBo();
        payTransUpdateBO.setPayOrderId(payOrderId);
        payTransUpdateBO.setOrderId(orderInfo.getOrderId());
        payTransUpdateBO.setPayNotifyTransId(rspBO.getQueryId());
        payTransUpdateBO.setTradeTime(tradeTime);
        payTransUpdateBO.setOrderStatus("A10");
        try {
            // Wrapped like the refund path, so the order table stays unchanged when this update
            // fails.
            porderPayTransAtomService.updateOrderPayTransByPayOrderId(payTransUpdateBO);
        } catch (Exception e) {
            throw new RuntimeException("支付请求表更新异常：", e);
        }
        // 修改订单表
        PorderPo orderUpdatePO = new PorderPo();
        orderUpdatePO.setOrderId(orderInfo.getOrderId());
        orderUpdatePO.setTradeTime(tradeTime);
        orderUpdatePO.setRealFee(MoneyUtils.fenToHao(rspBO.getTxnAmt()).longValue());
        orderUpdatePO.setOnlineFee(MoneyUtils.fenToHao(rspBO.getTxnAmt()).longValue());
        orderUpdatePO.setOrderStatus("A10");
        payOrderAtomService.update(orderUpdatePO);
        // 调业务系统回调
        CallBackNoticeReqBo callBackNoticeReqBO = new CallBackNoticeReqBo();
        callBackNoticeReqBO.setOrderId(orderInfo.getOrderId());
        // Runs only after both tables are written; a non-"0000" result is just logged, so the
        // order stays A10 and the notify still ends normally.
        CallBackNoticeRspBo noticeRspBO = callBackNoticeService.dealPayPutMq(callBackNoticeReqBO);
        if (BUS_RESP_CODE_SUCCESS.equals(noticeRspBO.getRspCode())) {
            logger.debug(orderInfo.getOrderId() + "发送消息队列成功");
        } else {
            logger.error(orderInfo.getOrderId() + "发送消息队列失败：" + noticeRspBO.getRspName());
        }

    }

    /**
     * Must run inside the synchronized block in dealNotify, because it writes SDK settings that
     * validate reads.
     */
    private void loadProperties(Map<String,String> paramMap) {
        UnionPayAcpSdkConfigUtils.setMerInfoByMap(payPropertiesVo,fileClient, paramMap);
    }

    private Map<String, String> getPayParamMap(String merchantId) {
        QueryCashierInfoPayParaAttrReqBo paraReq = new QueryCashierInfoPayParaAttrReqBo();
        paraReq.setMerchantId(String.valueOf(merchantId));
        // The lookup always uses payMethod "110", so only parameters stored under that method are
        // loaded.
        paraReq.setPayMethod("110");
        QueryCashierInfoPayParaAttrRspBo paraInfo = queryCashierInfoPayParaAttrService.queryPayParaAttr(paraReq);
        // A null response, a failed response and an empty attribute list each throw, so the caller
        // never gets an empty map.
        if (paraInfo == null || !BUS_RESP_CODE_SUCCESS.equals(paraInfo.getRspCode())) {
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", "根据商户号【" + merchantId + "】查询支付参数配置失败！");
        }
        if (paraInfo.getInfoPayParaAttrList() == null || paraInfo.getInfoPayParaAttrList().size() < 1) {
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", "根据商户号【" + merchantId + "】查询无支付参数配置！");
        }
        // Flattens attributes to code→value; a repeated attrCode keeps the last value, and 8 is
        // only the initial capacity.
        Map<String, String> paramMap = new HashMap<>(8);
        for (PayParaInfoAttrBo para : paraInfo.getInfoPayParaAttrList()) {
            paramMap.put(para.getAttrCode(), para.getAttrValue());
        }
        return paramMap;
    }

    /*
     * 根据通知报文获取商户号
     */
    private String getMerchantId(Map<String, String> reqParam) {
        if (!UnionPayAcpSdkRspUtils.isSuccess(reqParam.get(NOTIFY_RESP_CODE))) {
            throw new RuntimeException("后台通知失败：" + reqParam.get("respMsg"));
        }
        // The notify's own txnType picks which request table holds the merchant; an unsupported
        // type throws before any lookup.
        String txnType = reqParam.get(NOTIFY_TXN_TYPE);
        String orderId = reqParam.get(NOTIFY_PAY_ORDER_ID);
        if ("01".equals(txnType)) {
            return getMerchantIdByPayOrder(orderId);
        }
        if ("31".equals(txnType)) {
            return getMerchantIdByRefundOrder(orderId);
        }
        if ("04".equals(txnType)) {
            return getMerchantIdByRefundOrder(orderId);
        }
        throw new RuntimeException("暂不支持的交易类型：" + txnType);
    }

    /**
     * Returns, as a string, the merchantId of the refund request record whose refundOrderId equals
     * the notify orderId; lookup errors propagate unwrapped.
     */
    private String getMerchantIdByRefundOrder(String orderId) {
        PorderRefundTransAtomReqBo reqBO = new PorderRefundTransAtomReqBo();
        reqBO.setRefundOrderId(orderId);
        return porderRefundTransAtomService.queryOrderRefundTransByRefundOrderId(reqBO).getMerchantId().toString();
    }

    private String getMerchantIdByPayOrder(String orderId) {
        PorderPayTransAtomReqBo reqBO = new PorderPayTransAtomReqBo();
        reqBO.setPayOrderId(orderId);
        // Unlike the refund variant, any lookup error here is wrapped in a RuntimeException that
        // keeps the cause.
        try {
            return porderPayTransAtomService.queryOrderPayTransByPayOrderId(reqBO).getMerchantId().toString();
        } catch (Exception e) {
            throw new RuntimeException("查询支付请求表异常：", e);
        }
    }
}
