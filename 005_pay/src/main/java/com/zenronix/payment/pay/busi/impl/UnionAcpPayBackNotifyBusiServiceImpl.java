/*
 * Handles UnionPay gateway back-end notices for payments and refunds and records their outcome on
 * the local order tables. dealNotify first resolves the merchant id from the payment or refund
 * request table by the notice's orderId. It then loads that merchant's settings into the shared
 * SDK configuration and verifies the notice signature. Next it queries the transaction again
 * through UnionAcpPayQueryBusiService and acts only on the query answer, routing to updatePayOrder
 * or updateRefundOrder by its txnType. Both update methods skip the writes when the request row
 * and the main order already carry the final status. Failures up to the order updates are thrown;
 * a failed message-queue send is only logged.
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
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * desc: 处理银联平台后台通知
 */
@Service
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.busi.UnionAcpPayBackNotifyBusiService")
public class UnionAcpPayBackNotifyBusiServiceImpl implements UnionAcpPayBackNotifyBusiService {

  private Logger logger = LoggerFactory.getLogger(this.getClass());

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
  @Autowired
  private UnionAcpPayQueryBusiService unionAcpPayQueryBusiService;

  @Override
  @PostMapping("dealNotify")
  public void dealNotify(@RequestBody UnionAcpPayBackNotifyBusiReqBO reqBO) {

    Map<String, String> reqParam = reqBO.getParams();
    LogUtil.printRequestLog(reqParam);
    // The notice's own encoding field is passed to the signature check.
    String encoding = reqParam.get("encoding");

    // 获取商户号
    String merchantId = getMerchantId(reqParam);
    // 根据商户号查询商户参数配置并存入Map映射中
    Map<String, String> paramMap = getPayParamMap(merchantId);
    // 将配置存入内存
    boolean valid;
    // Loading and validating run under one lock on UnionPayAcpSdkConfigUtils. Among callers that
    // lock the same class, no other merchant's settings can be loaded between the two steps.
    synchronized (UnionPayAcpSdkConfigUtils.class) {
      loadProperties(paramMap);
      valid = AcpService.validate(reqParam, encoding);
    }

    // 验证签名失败
    if (!valid) {
      // A bad signature ends the call before any query or table update.
      logger.error("验证签名结果：失败");
      throw new RuntimeException("验证签名结果：失败");
    }

    // 查询交易状态
    UnionAcpPayQueryBusiReqBO queryBusiReqBO = new UnionAcpPayQueryBusiReqBO();
    // The re-query uses the merchant, orderId and txnTime from the notice, so the status acted on
    // below comes from the query rather than from the notice body.
    queryBusiReqBO.setMerchantId(merchantId);
    queryBusiReqBO.setOrderId(reqParam.get("orderId"));
    queryBusiReqBO.setTxnTime(reqParam.get("txnTime"));
    UnionAcpPayQueryBusiRspBO queryBusiRspBO = unionAcpPayQueryBusiService.query(queryBusiReqBO);
    // rspCode 0000 means the query call itself worked. origRespCode must then also pass
    // UnionPayAcpSdkRspUtils.isSuccess for the original transaction.
    if (!"0000".equals(queryBusiRspBO.getRspCode())) {
      throw new RuntimeException("查询交易状态接口失败：" + queryBusiRspBO.getRspName());
    }
    if (!UnionPayAcpSdkRspUtils.isSuccess(queryBusiRspBO.getOrigRespCode())) {
      throw new RuntimeException("交易状态失败：" + queryBusiRspBO.getOrigRespMsg());
    }

    // 更新订单状态
    if ("01".equals(queryBusiRspBO.getTxnType())) {
      // Routing reads txnType from the query response, not from the notice; 01 updates the payment
      // side.
      updatePayOrder(queryBusiReqBO, queryBusiRspBO);
    }
    // 31 and 04 both run the same refund update; any other query txnType leaves all tables
    // untouched.
    if ("31".equals(queryBusiRspBO.getTxnType())) {
      updateRefundOrder(queryBusiReqBO, queryBusiRspBO);
    }
    if ("04".equals(queryBusiRspBO.getTxnType())) {
      updateRefundOrder(queryBusiReqBO, queryBusiRspBO);
    }

  }

  /**
   * 更新退款订单状态
   * @param reqBO
   * @param rspBO
   */
  private void updateRefundOrder(UnionAcpPayQueryBusiReqBO reqBO,
                                 UnionAcpPayQueryBusiRspBO rspBO) {
    // 查询退款请求表信息
    String refundOrderId = reqBO.getOrderId();
    // The notice's orderId is the refund order id; the matching refund row supplies the main
    // orderId.
    PorderRefundTransAtomReqBo orderRefundTransAtomReq = new PorderRefundTransAtomReqBo();
    orderRefundTransAtomReq.setRefundOrderId(refundOrderId);
    PorderRefundTransAtomRspBo orderRefundTrans = porderRefundTransAtomService.queryOrderRefundTransByRefundOrderId(orderRefundTransAtomReq);
    // A missing refund row or main order is a business error, so the notice fails.
    if (null == orderRefundTrans) {
      logger.debug("银联网关异步回调根据【refundOrderId=" + refundOrderId + "】查询退款请求表无数据");
      throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "银联网关异步回调查询退款请求表无数据！");
    }

    // 查询订单表信息
    PorderPo orderInfo = payOrderAtomService.queryPorderInfo(orderRefundTrans.getOrderId());
    if (null == orderInfo) {
      logger.debug("银联网关异步回调【orderId=" + orderRefundTrans.getOrderId() + "】查询订单表无数据");
      throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "银联网关异步回调查询订单表无数据！");
    }

    // 校验后台回调是否重复调用
    if ("B10".equals(orderRefundTrans.getOrderStatus()) && "B10".equals(orderInfo.getOrderStatus())) {
      // Reached only when both the refund row and the main order are already B10. If just one of
      // them is, both are written again.
      logger.debug("银联网关异步回调【refundOrderId=" + refundOrderId + "】【orderId=" + orderInfo.getOrderId() + "】已退款成功");
      return;
    }

    // The trade time comes from the query response and is written to both tables.
    String tradeTime = rspBO.getTxnTime(); // 交易时间

    // 更新退款请求表
    PorderRefundTransAtomReqBo refundTransUpdateBO = new PorderRefundTransAtomReqBo();
    refundTransUpdateBO.setRefundOrderId(refundOrderId);
    refundTransUpdateBO.setOrderId(orderInfo.getOrderId());
    refundTransUpdateBO.setPayNotifyTransId(rspBO.getQueryId()); // 支付通知交易号
    refundTransUpdateBO.setTradeTime(tradeTime);
    refundTransUpdateBO.setOrderStatus("B10");
    try {
      // The refund row is written before the main order; a failure here is wrapped and stops the
      // main-order update.
      porderRefundTransAtomService.updateOrderRefundTransByRefundOrderId(refundTransUpdateBO);
    } catch (Exception e) {
      throw new RuntimeException("退款请求表更新异常：", e);
    }

    // 更新主订单表
    PorderPo orderUpdatePO = new PorderPo();
    orderUpdatePO.setOrderId(orderInfo.getOrderId());
    orderUpdatePO.setTradeTime(tradeTime);
    // realFee and onlineFee both take the query's txnAmt passed through MoneyUtils.fenToHao and
    // read with longValue. The status B10 is the same value the repeat check looks for.
    orderUpdatePO.setRealFee(MoneyUtils.fenToHao(rspBO.getTxnAmt()).longValue());
    orderUpdatePO.setOnlineFee(MoneyUtils.fenToHao(rspBO.getTxnAmt()).longValue());
    orderUpdatePO.setOrderStatus("B10");
    payOrderAtomService.update(orderUpdatePO);
  }

  /**
   * 更新支付订单状态
   * @param reqBO
   * @param rspBO
   */
  private void updatePayOrder(UnionAcpPayQueryBusiReqBO reqBO, UnionAcpPayQueryBusiRspBO rspBO) {

    // 查询支付请求表信息
    String payOrderId = reqBO.getOrderId();
    // The notice's orderId is matched as payOrderId; a null or empty result throws, and if several
    // rows come back only the first is used.
    PorderPayTransAtomReqBo orderPayTransAtomReq = new PorderPayTransAtomReqBo();
    orderPayTransAtomReq.setPayOrderId(payOrderId);
    List<PorderPayTransAtomRspBo> transAtomList = porderPayTransAtomService.queryOrderPayTransByCondition(orderPayTransAtomReq);
    if (transAtomList == null || transAtomList.size() < 1) {
      logger.debug("银联网关异步回调根据【payOrderId=" + payOrderId + "】查询支付请求表无数据");
      throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "银联网关异步回调查询支付请求表无数据！");
    }
    PorderPayTransAtomRspBo orderPayTrans = transAtomList.get(0);

    // 查询订单表信息
    PorderPo orderInfo = payOrderAtomService.queryPorderInfo(orderPayTrans.getOrderId());
    if (null == orderInfo) {
      logger.debug("银联网关异步回调【orderId=" + orderPayTrans.getOrderId() + "】查询订单表无数据");
      throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "银联网关异步回调查询订单表无数据！");
    }

    // 校验后台回调是否重复调用
    if ("A10".equals(orderPayTrans.getOrderStatus()) && "A10".equals(orderInfo.getOrderStatus())) {
      // Reached only when both the payment row and the main order are already A10, so a repeated
      // notice neither rewrites the tables nor resends the queue message.
      logger.debug("银联网关异步回调【payOrderId=" + payOrderId + "】【orderId=" + orderInfo.getOrderId() + "】已支付成功");
      return;
    }

    String tradeTime = rspBO.getTxnTime(); // 交易时间

    // 更新支付请求表
    PorderPayTransAtomReqBo payTransUpdateBO = new PorderPayTransAtomReqBo();
    payTransUpdateBO.setPayOrderId(payOrderId);
    payTransUpdateBO.setOrderId(orderInfo.getOrderId());
    payTransUpdateBO.setPayNotifyTransId(rspBO.getQueryId()); // 支付通知交易号
    payTransUpdateBO.setTradeTime(tradeTime);
    payTransUpdateBO.setOrderStatus("A10");
    try {
      // The order of writes is the payment row, then the main order, then the queue notice; a
      // failure here is wrapped and stops the later steps.
      porderPayTransAtomService.updateOrderPayTransByPayOrderId(payTransUpdateBO);
    } catch (Exception e) {
      throw new RuntimeException("支付请求表更新异常：", e);
    }

    // 更新主订单表
    PorderPo orderUpdatePO = new PorderPo();
    orderUpdatePO.setOrderId(orderInfo.getOrderId());
    orderUpdatePO.setTradeTime(tradeTime);
    orderUpdatePO.setRealFee(MoneyUtils.fenToHao(rspBO.getTxnAmt()).longValue());
    orderUpdatePO.setOnlineFee(MoneyUtils.fenToHao(rspBO.getTxnAmt()).longValue());
    orderUpdatePO.setOrderStatus("A10");
    payOrderAtomService.update(orderUpdatePO);

    // 发送支付回调（消息队列）
    CallBackNoticeReqBo noticeReqBO = new CallBackNoticeReqBo();
    // The queue send happens only for payments and only after both updates. A non-0000 answer is
    // logged, not thrown, so the notice still completes.
    noticeReqBO.setOrderId(orderInfo.getOrderId());
    CallBackNoticeRspBo noticeRspBO = callBackNoticeService.dealPayPutMq(noticeReqBO);
    if ("0000".equals(noticeRspBO.getRspCode())) {
      logger.debug(orderInfo.getOrderId() + "发送消息队列成功");
    } else {
      logger.error(orderInfo.getOrderId() + "发送消息队列失败：" + noticeRspBO.getRspName());
    }
  }

  /**
   * 配置全局变量
   * @param paramMap
   */
  private void loadProperties(Map<String, String> paramMap) {
    // Hands the merchant map, payPropertiesVo and fileClient to setMerInfoByMap; dealNotify calls
    // this only inside its lock.
    UnionPayAcpSdkConfigUtils.setMerInfoByMap(payPropertiesVo, fileClient, paramMap);
  }

  /**
   * 根据商户号查询商户参数配置
   * @param merchantId
   * @return
   */
  private Map<String, String> getPayParamMap(String merchantId) {
    // 根据商户号查询商户参数配置
    QueryCashierInfoPayParaAttrReqBo paraReq = new QueryCashierInfoPayParaAttrReqBo();
    paraReq.setMerchantId(String.valueOf(merchantId));
    // Settings are looked up for pay method 110 only, whether the notice is a payment or a refund.
    paraReq.setPayMethod("110");
    QueryCashierInfoPayParaAttrRspBo paraInfo = queryCashierInfoPayParaAttrService.queryPayParaAttr(paraReq);
    // A null answer, a non-0000 code or an empty attribute list each throw, so the returned map
    // always holds at least one entry.
    if (paraInfo == null || !"0000".equals(paraInfo.getRspCode())) {
      throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", "根据商户号【" + merchantId + "】查询支付参数配置失败！");
    }
    if (paraInfo.getInfoPayParaAttrList() == null || paraInfo.getInfoPayParaAttrList().size() < 1) {
      throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", "根据商户号【" + merchantId + "】查询无支付参数配置！");
    }
    // 将商户参数配置存入Map映射中
    Map<String, String> paramMap = new HashMap<>(8);
    for (PayParaInfoAttrBo para : paraInfo.getInfoPayParaAttrList()) {
      paramMap.put(para.getAttrCode(), para.getAttrValue());
    }
    return paramMap;
  }

  /**
   * 获取商户号
   * @param reqParam
   * @return
   */
  private String getMerchantId(Map<String, String> reqParam) {
    // respCode is checked first, so a failed notice is rejected before any table lookup.
    if (!UnionPayAcpSdkRspUtils.isSuccess(reqParam.get("respCode"))) {
      throw new RuntimeException("后台通知失败：" + reqParam.get("respMsg"));
    }
    String txnType = reqParam.get("txnType");
    String orderId = reqParam.get("orderId");
    // The empty start value is never returned: each branch either assigns it or throws.
    String merchantId = "";
    if ("01".equals(txnType)) { // 支付通知
      merchantId = getMerchantIdByPayOrder(orderId); // 根据支付订单号查询商户号
    }
    else if ("31".equals(txnType)) { // 退款通知
      merchantId = getMerchantIdByRefundOrder(orderId); // 根据退款订单号查询商户号
    }
    else if ("04".equals(txnType)) { // 退款通知
      merchantId = getMerchantIdByRefundOrder(orderId); // 根据退款订单号查询商户号
    }
    else {
      throw new RuntimeException("暂不支持的交易类型：" + txnType);
    }

    return merchantId;
  }

  /**
   * 根据退款订单表查询商户号
   * @param orderId
   * @return
   */
  private String getMerchantIdByRefundOrder(String orderId) {
    // The notice's orderId is looked up as a refund order id, and the stored merchant id is
    // returned as text.
    PorderRefundTransAtomReqBo reqBO = new PorderRefundTransAtomReqBo();
    reqBO.setRefundOrderId(orderId);
    PorderRefundTransAtomRspBo porderRefundTrans = porderRefundTransAtomService.queryOrderRefundTransByRefundOrderId(reqBO);
    return porderRefundTrans.getMerchantId().toString();
  }

  /**
   * 根据支付订单表查询商户号
   * @param orderId
   * @return
   */
  private String getMerchantIdByPayOrder(String orderId) {
    PorderPayTransAtomReqBo reqBO = new PorderPayTransAtomReqBo();
    reqBO.setPayOrderId(orderId);
    // Any exception from the lookup or from reading merchantId is rethrown wrapped in a
    // RuntimeException.
    try {
      PorderPayTransAtomRspBo porderPayTrans = porderPayTransAtomService.queryOrderPayTransByPayOrderId(reqBO);
      return porderPayTrans.getMerchantId().toString();
    } catch (Exception e) {
      throw new RuntimeException("查询支付请求表异常：", e);
    }
  }

}
