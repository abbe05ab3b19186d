/*
 * Handles refunds, payment-status queries and payment callbacks against a bank gateway that
 * exchanges Base64-encoded XML messages with PKCS7 signatures. Each public operation validates its
 * input and loads the merchant settings into the static fields through init(). It then builds a
 * request object, turns it into a signed form via assembleFormData and doSign, posts it with
 * Hutool, and decodes the reply into ChinaBankResponseBo. init() must run before assembleFormData,
 * doSign or base64DeCode, because they read the static settings it fills. Most failures come back
 * as response codes and descriptions, but a missing order-query URL, a key file that cannot be
 * fetched, or a signing error raises BusinessException.
 */
package com.zenronix.payment.pay.payable.impl;

import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.file.FileClient;
import com.zenronix.payment.pay.busi.bo.PayAbleCallBackReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleCallBackRspBo;
import com.zenronix.payment.pay.busi.bo.PayAbleQryPayStatusReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleQryPayStatusRspBo;
import com.zenronix.payment.pay.busi.bo.PayAbleRefundReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleRefundRspBo;
import com.zenronix.payment.pay.chinabankpay.util.Base64;
import com.zenronix.payment.pay.chinabankpay.util.PKCSTool;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.dao.PayMethodMapper;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.payable.api.PayAble;
import com.zenronix.payment.pay.payable.impl.transbo.ChinaBankBodyReqBo;
import com.zenronix.payment.pay.payable.impl.transbo.ChinaBankHeadReqBo;
import com.zenronix.payment.pay.payable.impl.transbo.ChinaBankOrderRspBo;
import com.zenronix.payment.pay.payable.impl.transbo.ChinaBankRequestBo;
import com.zenronix.payment.pay.payable.impl.transbo.ChinaBankResponseBo;
import com.zenronix.payment.pay.payable.impl.transbo.ChinaBankTranRspBo;
import com.zenronix.payment.pay.util.XmlUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

/**
 * 中行支付抽象类
 */
public abstract class AbstractChinaBankPayAble implements PayAble {
  private static final Logger log = LoggerFactory.getLogger(AbstractChinaBankPayAble.class);
  //返回码编码(成功)
  private static final String STATE_CODE_SUCCESS = "OK";
  //交易结果状态（失败）
  private static final String TRAN_STATUS_FAIL = "2";
  // 待交易
  private static final String INIT_STATUS = "0";
  //中行-订单支付成功
  private static final String ORDER_PAY_SUCCESS = "T1";
  //中行-订单支付失败
  private static final String ORDER_PAY_FAILURE = "T2";
  //中行-订单支付未明,付款人未完成经办复核授权
  private static final String ORDER_PAY_UNKNOW = "T3";
  //中行-订单收款成功
  private static final String DEDUCTION_SUCCESS = "T4";
  //中行-实付成功
  private static final String REAL_PAY_SUCCESS = "P1";
  //中行-实付失败
  private static final String REAL_PAY_FAILURE = "P2";
  //中行-实付未明
  private static final String REAL_PAY_UNKNOW = "P3";
  //中行-订单失败并作废
  private static final String EXPIRE = "10";

  //中国银行商户号
  protected static String CHINA_BANK_MER_ID;
  //私钥密码
  protected static String CHINA_BANK_MER_PWD;
  //中国银行商户私钥
  protected static String CHINA_BANK_MER_PFX;
  //中国银行公钥
  protected static String CHINA_BANK_CA_CERT;
  /**
   * Source of every gateway URL and merchant setting read here, looked up either by key or through
   * a dedicated getter.
   */
  @Autowired
  private PayPropertiesVo payPropertiesVo;
  /**
   * Downloads the merchant private key and the bank public certificate to local files before each
   * signing or verification.
   */
  @Autowired
  private FileClient fileClient;
  /**
   * Used here only for the database clock, so request timestamps come from the database rather
   * than the JVM.
   */
  @Autowired
  private PayMethodMapper payMethodMapper;


  /**
   * Makes two gateway round trips: a transaction query on the original order, then a payment
   * request whose payee is the original payer taken from that query. Every failing step returns
   * early with a code and a description.
   */
  @Override
  public PayAbleRefundRspBo dealRefund(PayAbleRefundReqBo reqBo) {
    log.debug("中行退款处理方法：{}", reqBo);
    PayAbleRefundRspBo retBo = new PayAbleRefundRspBo();

    //入参校验
    String validateParamStr = validateRefundParam(reqBo);
    // validateRefundParam ends by running init(), so a non-empty message can also mean a missing
    // merchant setting; an empty one means the static merchant fields are loaded for the signing
    // below.
    if (!StringUtils.isEmpty(validateParamStr)) {
      retBo.setRespCode("212064");
      retBo.setRespDesc("入参校验失败：" + validateParamStr);
      return retBo;
    }


    //1、查询中国银行交易
    String qryTranPath = payPropertiesVo.getValueByKey("china.bank.tran.query.url");
    log.debug("中行商户交易查询接口的请求地址为：{}", qryTranPath);
    if(StringUtils.isEmpty(qryTranPath)) {
      log.error("中行交易查询地址'china.bank.tran.query.url'未配置");
      retBo.setRespCode("212064");
      retBo.setRespDesc("中行交易查询地址'china.bank.tran.query.url'未配置");
      return retBo;
    }
    Map<String, Object> reqQryTranMap = assembleQryTranData(reqBo);
    log.debug("中行-订单交易查询接口的请求入参为：{}", JSON.toJSONString(reqQryTranMap));
    // assembleQryTranData returns null when signing yields nothing or form assembly throws, and
    // that ends the refund with code 8888.
    if (reqQryTranMap == null) {
      log.error("中行-交易查询实现类，组装入参表单失败");
      retBo.setRespCode("8888");
      retBo.setRespDesc("中行-交易查询实现类，组装入参表单失败");
      return retBo;
    }
    // The reply body is Base64 text of the XML response; it is decoded and parsed directly,
    // without the signature check that base64DeCode applies to the refund reply.
    String retTranStr = HttpUtil.post(qryTranPath, reqQryTranMap);
    log.debug("中行-交易查询接口的出参为：{}", retTranStr);
    String tranResult = new String(Base64.decode(retTranStr));
    ChinaBankResponseBo qryTranRspBo = null;
    try {
      qryTranRspBo = XmlUtils.xmlToObj(tranResult, ChinaBankResponseBo.class);
    } catch (Exception e) {
      log.error("中行交易查询实现接口，返回数据有误，{}" + e.getMessage());
      retBo.setRespCode("8888");
      retBo.setRespDesc("中行交易查询实现接口，返回数据有误");
      return retBo;
    }
    // Only the response code "OK" counts as a successful exchange; any other code carries its
    // reason in responseInfo.
    if (!STATE_CODE_SUCCESS.equals(qryTranRspBo.getHead().getResponseCode())) {
      log.error("中行退款-交易查询接口通讯失败，失败原因：{}", qryTranRspBo.getHead().getResponseInfo());
      retBo.setRespCode("8888");
      retBo.setRespDesc("中行退款-交易查询接口通讯失败，失败原因：" + qryTranRspBo.getHead().getResponseInfo());
      return retBo;
    }
    // Continues only when the query returned exactly one transaction for the order, because that
    // single entry supplies the payee details in assembleRefundData; zero or several entries end
    // the refund here.
    if (qryTranRspBo.getBody().getOrderTrans().size() != 1) {
      log.error("中行退款失败，已实付，不可发起退款");
      retBo.setRespCode("8888");
      retBo.setRespDesc("中行退款失败，已实付，不可发起退款");
      return retBo;
    }

    //2、发起退款请求
    String refundPath = payPropertiesVo.getValueByKey("china.bank.real.pay.url");
    log.debug("中行商户退款接口的请求地址为：{}", refundPath);
    if(StringUtils.isEmpty(refundPath)) {
      log.error("中行商户退款地址'china.bank.real.pay.url'未配置");
      retBo.setRespCode("212064");
      retBo.setRespDesc("中行商户退款地址'china.bank.real.pay.url'未配置");
      return retBo;
    }
    // The refund form is built from the request and the one transaction found above.
    Map<String, Object> reqRefundMap = assembleRefundData(reqBo,qryTranRspBo);
    String retRefundStr = HttpUtil.post(refundPath, reqRefundMap);
    log.debug("中行-退款接口的出参为：{}", retRefundStr);
    // This reply is expected as "message,signature" and is verified; null means there was no
    // comma, or decoding, parsing or verification threw.
    ChinaBankResponseBo responseBo = base64DeCode(retRefundStr);
    if (responseBo == null) {
      retBo.setRespCode("8888");
      retBo.setRespDesc("中行退款实现接口，返回参数验签失败");
      return retBo;
    }
    if (!STATE_CODE_SUCCESS.equals(responseBo.getHead().getResponseCode())) {
      log.error("中行退款接口通讯失败，失败原因：{}", responseBo.getHead().getResponseInfo());
      retBo.setRespCode("8888");
      retBo.setRespDesc("中行退款接口通讯失败，失败原因：" + responseBo.getHead().getResponseInfo());
      return retBo;
    }
    //返回数据
    BeanUtils.copyProperties(reqBo, retBo);
    retBo.setRefundTransId(responseBo.getBody().getTranSeq());
    retBo.setRespCode("0000");
    retBo.setRespDesc("成功");
    return retBo;
  }


  /**
   * After the form is posted, the response code is preset to 0000. sortQryStatusRetBo overwrites
   * it with 8888 when the reply cannot be parsed or reports a failed exchange, so 0000 means the
   * query worked and payStatus carries the payment outcome.
   */
  @Override
  public PayAbleQryPayStatusRspBo qryPayStatus(PayAbleQryPayStatusReqBo reqBo) {
    log.debug("中行订单状态查询处理方法：{}", reqBo);
    PayAbleQryPayStatusRspBo retBo = new PayAbleQryPayStatusRspBo();
    String validateParamStr = validateQryParam(reqBo);
    if (!StringUtils.isEmpty(validateParamStr)) {
      retBo.setRespCode("212060");
      retBo.setRespDesc("入参校验失败：" + validateParamStr);
      return retBo;
    }
    //2、发起订单查询
    String chinaBankOrderQueryUrl = payPropertiesVo.getChinaBankOrderQueryUrl();
    // Unlike the missing-URL cases in dealRefund, this one throws BusinessException instead of
    // returning a code.
    if (StringUtils.isEmpty(chinaBankOrderQueryUrl)) {
      log.error("中国银行查询订单地址(CHINA_BANK_ORDER_QUERY_URL)未配置");
      throw new BusinessException("216038", "中国银行查询订单地址(CHINA_BANK_ORDER_QUERY_URL)未配置");
    }
    Map<String, Object> reqMap = assembleData(reqBo);
    log.debug("中行-订单支付状态查询接口的请求入参为：{}", JSON.toJSONString(reqMap));
    if (reqMap == null) {
      log.error("中行-订单支付状态查询实现类，组装入参表单失败");
      retBo.setRespCode("8888");
      retBo.setRespDesc("中行-订单支付状态查询实现类，组装入参表单失败");
      return retBo;
    }
    String retStr = HttpUtil.post(chinaBankOrderQueryUrl, reqMap);
    log.debug("中行-订单支付状态查询接口的出参为：{}", retStr);
    //3、解析返回参数，并填入返回bo
    BeanUtils.copyProperties(reqBo, retBo);
    retBo.setRespCode("0000");
    retBo.setRespDesc("成功");
    sortQryStatusRetBo(retStr, retBo);
    return retBo;
  }

  /**
   * reqData is a JSON object whose message and signature fields are rejoined with a comma, so that
   * base64DeCode can split them again at the first comma.
   */
  @Override
  public PayAbleCallBackRspBo dealCallBack(PayAbleCallBackReqBo reqBo) {
    log.debug("中行保付支付回调处理方法：{}", reqBo);
    PayAbleCallBackRspBo retBo = new PayAbleCallBackRspBo();
    if (StringUtils.isEmpty(reqBo.getReqData())) {
      log.error("中行保付支付回调处理方法入参校验失败：参数'reqData'不能为空");
      retBo.setRespCode("212060");
      retBo.setRespDesc("中行保付支付回调处理方法入参校验失败：参数'reqData'不能为空");
      return retBo;
    }
    log.debug("中行保付支付的回调报文为：{}", reqBo.getReqData());
    // Must come before base64DeCode, which downloads the certificate named by CHINA_BANK_CA_CERT,
    // a field set only in init().
    init();
    JSONObject reqJson = JSONObject.parseObject(reqBo.getReqData());
    String message = reqJson.getString("message");
    String signature = reqJson.getString("signature");
    // A message M and a signature S become "M,S". Base64 text contains no comma, so the split at
    // the first comma recovers both parts.
    String rtnStr = message  + "," + signature;
    ChinaBankResponseBo notifyData = base64DeCode(rtnStr);
    if (notifyData == null) {
      log.error("签名验证失败");
      retBo.setRespCode("212061");
      retBo.setRespDesc("签名验证失败");
      return retBo;
    }
    log.debug("转换后的回调对象：{}", JSON.toJSONString(notifyData));
    // base64DeCode returns a reply with a non-OK code before checking its signature, and such
    // replies are rejected here.
    if (!STATE_CODE_SUCCESS.equals(notifyData.getHead().getResponseCode())) {
      log.error("将报文转换为对象失败");
      retBo.setRespCode("212061");
      retBo.setRespDesc("将报文转换为对象失败");
      return retBo;
    }
    // Only tranStatus "2" counts as failure; any other value, including null, is treated as paid,
    // and the order number, sequence and time are returned.
    if (TRAN_STATUS_FAIL.equals(notifyData.getBody().getTranStatus())) {
      log.error("中行保付支付失败");
      retBo.setRespCode("212062");
      retBo.setRespDesc("中行保付支付失败");
      return retBo;
    }
    retBo.setPayNotifyTransId(notifyData.getBody().getOrderSeq());
    retBo.setPayOrderId(notifyData.getBody().getOrderNo());
    retBo.setTradeTime(notifyData.getBody().getTranTime());
    retBo.setRespCode("0000");
    retBo.setRespDesc("成功");
    return retBo;
  }



  /**
   * 校验中行订单状态入参是否合法
   *
   * @param reqBo 订单状态查询入参
   * @return 校验失败原因，合法时为空
   */
  private String validateQryParam(PayAbleQryPayStatusReqBo reqBo) {
    if (reqBo == null) {
      return "入参对象不能为空";
    }
    if (StringUtils.isEmpty(reqBo.getPayOrderId())) {
      return "入参属性'payOrderId'不能为空";
    }
    // An empty result also means init() succeeded and the merchant settings are loaded.
    return validateParaMap(reqBo.getParaMap());
  }

  /**
   * 校验退款入参是否合法
   *
   * @param reqBo 退款入参
   * @return 校验失败原因，合法时为空
   */
  private String validateRefundParam(PayAbleRefundReqBo reqBo) {
    if (reqBo == null) {
      return "入参对象不能为空";
    }
    if (StringUtils.isEmpty(reqBo.getPayOrderId())) {
      return "入参属性'payOrderId'不能为空";
    }
    if (reqBo.getRefundFee() == null) {
      return "入参属性'refundFee'不能为空";
    }
    return validateParaMap(reqBo.getParaMap());
  }


  protected String validateParaMap(Map<String, String> paraMap) {
    // Spring's isEmpty(Object) is true only for null or "", so an empty map passes this check and
    // then fails the chinaBankAccountNo check below.
    if (StringUtils.isEmpty(paraMap)) {
      return "入参对象属性'paraMap'不能为空";
    }
    if (StringUtils.isEmpty(paraMap.get("chinaBankAccountNo"))) {
      return "入参对象属性'paraMap'中的'chinaBankAccountNo'不能为空";
    }
    if (StringUtils.isEmpty(paraMap.get("chinaBankAccountName"))) {
      return "入参对象属性'paraMap'中的'chinaBankAccountName'不能为空";
    }
    // Runs last, so a null result guarantees both the account fields and the merchant
    // configuration are present.
    return init();
  }


  /**
   * The head carries the database time as yyyyMMddHHmmss and the body carries the order id in
   * orderNos; each builder passes its own fixed message id to assembleFormData.
   */
  private Map<String, Object> assembleData(PayAbleQryPayStatusReqBo reqBo) {
    ChinaBankRequestBo chinaBankRequestBo = new ChinaBankRequestBo();
    ChinaBankHeadReqBo headReqBo = new ChinaBankHeadReqBo();
    // A database time of 14:05:09 gives a requestTime ending in 140509.
    Date dbDate = payMethodMapper.getDBDate().getDate();
    headReqBo.setRequestTime(new DateTime(dbDate).toString("yyyyMMddHHmmss"));
    chinaBankRequestBo.setHead(headReqBo);
    ChinaBankBodyReqBo bodyReqBo = new ChinaBankBodyReqBo();
    bodyReqBo.setOrderNos(reqBo.getPayOrderId());
    chinaBankRequestBo.setBody(bodyReqBo);
    log.debug("中行-查询支付状态接口的入参为：{}", JSON.toJSONString(chinaBankRequestBo));
    String messageId = "0000111";

    return assembleFormData(chinaBankRequestBo, messageId);

  }

  //组装交易查询数据
  private Map<String, Object> assembleQryTranData(PayAbleRefundReqBo reqBo) {
    ChinaBankRequestBo chinaBankRequestBo = new ChinaBankRequestBo();
    ChinaBankHeadReqBo headReqBo = new ChinaBankHeadReqBo();
    Date dbDate = payMethodMapper.getDBDate().getDate();
    headReqBo.setRequestTime(new DateTime(dbDate).toString("yyyyMMddHHmmss"));
    chinaBankRequestBo.setHead(headReqBo);
    ChinaBankBodyReqBo bodyReqBo = new ChinaBankBodyReqBo();
    bodyReqBo.setOrderNo(reqBo.getPayOrderId());
    chinaBankRequestBo.setBody(bodyReqBo);
    log.debug("中行-查询交易接口的入参为：{}", JSON.toJSONString(chinaBankRequestBo));
    String messageId = "0000112";

    return assembleFormData(chinaBankRequestBo, messageId);

  }


  //组装退款数据
  private Map<String, Object> assembleRefundData(PayAbleRefundReqBo reqBo, ChinaBankResponseBo tranRspBo) {
    ChinaBankRequestBo chinaBankRequestBo = new ChinaBankRequestBo();
    ChinaBankHeadReqBo headReqBo = new ChinaBankHeadReqBo();
    Date dbDate = payMethodMapper.getDBDate().getDate();
    headReqBo.setRequestTime(new DateTime(dbDate).toString("yyyyMMddHHmmss"));
    chinaBankRequestBo.setHead(headReqBo);
    ChinaBankBodyReqBo bodyReqBo = new ChinaBankBodyReqBo();
    bodyReqBo.setOrderNo(reqBo.getPayOrderId());
    bodyReqBo.setCurrency("156");//币种（默认156）
    // Amount is totalFee minus refundFee as a whole-number string; totalFee 10000 and refundFee
    // 3000 give "7000".
    bodyReqBo.setAmount(String.valueOf(reqBo.getTotalFee().longValue() - reqBo.getRefundFee().longValue()));//实付金额
    bodyReqBo.setInterestFlag("0");//计息标志
    // The trace number is HHmmss of the database time plus the order id from its eighth character
    // on. Time 140509 and order id ABCDEFG123 give 140509123, and an id shorter than 7 characters
    // makes substring throw.
    bodyReqBo.setTraceNo(new DateTime(dbDate).toString("HHmmss") + reqBo.getPayOrderId().substring(7));//新的流水号
    // The payee fields are copied from the payer of the queried transaction, so the money goes
    // back to the original payer.
    ChinaBankTranRspBo tran = tranRspBo.getBody().getOrderTrans().get(0);
    bodyReqBo.setPayeeActNum(tran.getPayerActNum());//原交易付款人账户
    bodyReqBo.setPayeeActNam(tran.getPayerActNam());//原交易付款人户名
    bodyReqBo.setPayeeCnaps(tran.getPayerBnkEpsbtp());//原交易付款人大额联行号
    bodyReqBo.setPayeeBnkNam(tran.getPayerBnkNam());//原交易付款人开户行名称
    chinaBankRequestBo.setBody(bodyReqBo);
    log.debug("中行-退款接口的入参为：{}", JSON.toJSONString(chinaBankRequestBo));
    String messageId = "0000116";
    return assembleFormData(chinaBankRequestBo, messageId);
  }

  //组装向中行发请求的表单
  protected Map<String, Object> assembleFormData(ChinaBankRequestBo chinaBankRequestBo, String messageId) {
    String version = "1.0.1";
    String security = "P7";
    Map<String, Object> map = new HashMap<>(16);
    try {
      // CHINA_BANK_MER_ID must already be set by init(); a null value throws here, and the method
      // returns null.
      map.put("merchantNo", Base64.encode(CHINA_BANK_MER_ID.getBytes("UTF-8")));
      map.put("version", Base64.encode(version.getBytes("UTF-8")));
      map.put("messageId", Base64.encode(messageId.getBytes("UTF-8")));
      map.put("security", Base64.encode(security.getBytes("UTF-8")));
      String originalMessage = "";
      try {
        // If XML conversion fails, the message stays the empty string, and that empty string is
        // encoded and signed.
        originalMessage = XmlUtils.objToXml(chinaBankRequestBo);
      } catch (Exception e) {
        log.error("对象转XML异常：" + e.getMessage());
      }
      map.put("message", Base64.encode(originalMessage.getBytes("UTF-8")));
      String signature = doSign(originalMessage);
      if (StringUtils.isEmpty(signature)) {
        return null;
      }
      map.put("signature", signature);
      log.debug("中行-订单接口的入参为：{}", JSON.toJSONString(map));
      return map;
    } catch (Exception e) {
      log.error("中行-订单入参组装失败，{}", e.getMessage());
      return null;
    }
  }

  //处理订单支付状态返回bo数据
  private void sortQryStatusRetBo(String retStr, PayAbleQryPayStatusRspBo retBo) {
    String tranResult = new String(Base64.decode(retStr));
    ChinaBankResponseBo responseBo = null;
    try {
      responseBo = XmlUtils.xmlToObj(tranResult, ChinaBankResponseBo.class);
    } catch (Exception e) {
      e.printStackTrace();
      log.error("中行订单支付查询接口，返回数据有误，{}", e.getMessage());
      retBo.setRespCode("8888");
      retBo.setRespDesc("中行订单支付查询接口，返回数据有误");
      return;
    }
    if (!STATE_CODE_SUCCESS.equals(responseBo.getHead().getResponseCode())) {
      log.debug("中行订单支付查询接口通讯失败，失败原因：{}", responseBo.getHead().getResponseInfo());
      retBo.setRespCode("8888");
      retBo.setRespDesc(responseBo.getHead().getResponseInfo());
      return;
    }
    // Only the first order is read, matching the single order id sent in orderNos.
    ChinaBankOrderRspBo orderRspBo = responseBo.getBody().getOrder().get(0);
    switch (orderRspBo.getOrderStatus()) {
      case INIT_STATUS:
      case DEDUCTION_SUCCESS:
        retBo.setPayStatus("PAYING");
        retBo.setPayStatusMsg("支付中");
        break;
      case ORDER_PAY_SUCCESS:
      case REAL_PAY_SUCCESS:
        retBo.setTradeTime(orderRspBo.getLastTranTime());
        retBo.setPayNotifyTransId(orderRspBo.getOrderSeq());
        // The amount must be an integer string: "1500" becomes 1500, while "15.00" would throw
        // NumberFormatException out of qryPayStatus.
        retBo.setRealFee(Long.parseLong(orderRspBo.getAmount()));
        retBo.setPayStatus("SUCCESS");
        retBo.setPayStatusMsg("支付成功（中行）");
        break;
      case ORDER_PAY_FAILURE:
      case REAL_PAY_FAILURE:
      case EXPIRE:
        retBo.setPayStatus("FAIL");
        retBo.setPayStatusMsg("支付失败（中行）");
        break;
      case ORDER_PAY_UNKNOW:
        retBo.setPayStatus("PAYING");
        retBo.setPayStatusMsg("支付未明（中行），付款人未完成经办复核授权");
        break;
      case REAL_PAY_UNKNOW:
        retBo.setPayStatus("FAIL");
        retBo.setPayStatusMsg("实付未明（中行）");
        break;
      default:
        retBo.setPayStatus("FAIL");
        retBo.setPayStatusMsg("返回了未知状态值");
    }
  }


  /**
   * Downloads the key file named by CHINA_BANK_MER_PFX through FileClient on every call, then
   * PKCS7-signs the UTF-8 bytes of the message. Download or signing errors are rethrown as
   * BusinessException 216038.
   */
  protected String doSign(String message) {
    //证书
    String signKeyFilePath = "";
    //加密方式
    String signType = "PKCS7";
    String sign = "";
    //获取私钥
    try {
      String chinaBankCert = CHINA_BANK_MER_PFX;
      log.debug("证书所在目录及名称：{}", chinaBankCert);
      File chinaBankPayCertFile = fileClient.downloadToFile(chinaBankCert);
      signKeyFilePath = chinaBankPayCertFile.getAbsolutePath();
      log.debug("从oss获取证书完毕，证书路径为：{}", signKeyFilePath);
    } catch (Exception e) {
      log.error("从OSS获取证书异常：" + e);
      throw new BusinessException("216038", "从OSS获取证书异常：" + e);
    }
    //初始化证书
    try {
      log.debug("准备签名工具");
      //通过私钥文件，私钥密码，证书密码，加密方式生成签名工具
      PKCSTool tool = PKCSTool.getSigner(signKeyFilePath, CHINA_BANK_MER_PWD, CHINA_BANK_MER_PWD, signType);
      byte[] messageBytes = message.getBytes("UTF-8");
      log.debug("签名工具准备完毕，开始签名，签名内容为：{}", message);
      sign = tool.p7Sign(messageBytes);
      log.debug("中行-p7签名成功，签名为：{}", sign);
    } catch (Exception e) {
      log.error("中行-签名失败" + e);
      throw new BusinessException("216038", "中行-签名异常：" + e);
    }
    return sign;
  }

  /**
   * Splits the input at the first comma into Base64 XML and signature, and returns null when there
   * is no comma or when decoding, parsing or verification throws. A failure to download the
   * certificate throws BusinessException instead.
   */
  protected ChinaBankResponseBo base64DeCode(String rtnStr) {
    ChinaBankResponseBo chinaBankResponseBo;
    //1.通讯报文转换为对象
    //签名验证
    int subIndex = rtnStr.indexOf(",");
    if (subIndex == -1) {
      log.error("返回参数数据内容或格式不正确");
      return null;
    }
    String message = rtnStr.substring(0, subIndex);
    String signture = rtnStr.substring(subIndex + 1);
    chinaBankResponseBo = null;
    //获取证书
    String signKeyFilePath = "";
    try {
      String chinaBankCert = CHINA_BANK_CA_CERT;
      log.debug("oss证书路径：{}", chinaBankCert);
      // The certificate is downloaded before the reply is parsed, even when a non-OK reply will
      // skip verification.
      File chinaBankCaCertFile = fileClient.downloadToFile(chinaBankCert);
      signKeyFilePath = chinaBankCaCertFile.getAbsolutePath();
      log.debug("从oss获取证书完毕，证书路径为：{}", signKeyFilePath);
    } catch (Exception e) {
      log.error("从OSS获取证书异常：" + e);
      throw new BusinessException("216038", "从OSS获取证书异常：" + e);
    }
    try {
      //解析报文
      String originalMessage = new String(Base64.decode(message), "UTF-8");
      chinaBankResponseBo = XmlUtils.xmlToObj(originalMessage, ChinaBankResponseBo.class);
      log.debug("中行-解析响应报文成功");
      // A non-OK reply is returned unverified, so callers must check the code before trusting the
      // body.
      if (!STATE_CODE_SUCCESS.equals(chinaBankResponseBo.getHead().getResponseCode())) {
        return chinaBankResponseBo;
      }
      //验签
      try (InputStream fis4cer = new FileInputStream(signKeyFilePath)) {//公钥证书
        PKCSTool verifierTool = PKCSTool.getVerifier(fis4cer, null);
        verifierTool.p7Verify(signture, originalMessage.getBytes("UTF-8"));
      }
      log.debug("中行-p7验签成功");
    } catch (Exception e) {
      log.error("返回报文解析失败：" + e);
      return null;
    }
    return chinaBankResponseBo;
  }


  /**
   * 读取中行商户配置，缺少配置时返回提示信息
   */
  protected String init() {
    CHINA_BANK_MER_ID = payPropertiesVo.getValueByKey("china.bank.mer.id");
    if (StringUtils.isEmpty(CHINA_BANK_MER_ID)) {
      log.error("*中国银行网关商户号未配置，请在配置文件中添加{}", "china.bank.mer.id");
      return "中国银行网关商户号未配置，请在配置文件中添加china.bank.mer.id";
    }
    CHINA_BANK_MER_PFX = payPropertiesVo.getValueByKey("china.bank.mer.pfx");
    if (StringUtils.isEmpty(CHINA_BANK_MER_PFX)) {
      log.error("*中国银行商户私钥未配置，请在配置文件中添加{}", "china.bank.mer.pfx");
      return "中国银行商户私钥未配置，请在配置文件中添加china.bank.mer.pfx";
    }
    CHINA_BANK_CA_CERT = payPropertiesVo.getValueByKey("china.bank.ca.cert");
    if (StringUtils.isEmpty(CHINA_BANK_CA_CERT)) {
      log.error("*中国银行公钥未配置，请在配置文件中添加{}", "china.bank.ca.cert");
      return "中国银行公钥未配置，请在配置文件中添加china.bank.ca.cert";
    }
    CHINA_BANK_MER_PWD = payPropertiesVo.getValueByKey("china.bank.mer.pwd");
    if (StringUtils.isEmpty(CHINA_BANK_MER_PWD)) {
      log.error("*中国银行私钥密码未配置，请在配置文件中添加{}", "china.bank.mer.pwd");
      return "中国银行私钥密码未配置，请在配置文件中添加china.bank.mer.pwd";
    }
    return null;
  }

}
