/*
 * Exposes a POST endpoint that takes a unified payment request, checks it, loads the order it
 * names, and hands it to one channel service chosen by the pay-method code. Before any channel
 * sees the request, the order's stored total, converted to fen, replaces the fee the caller sent.
 * For every non-cash method, the merchant's parameter rows are flattened into a map that goes into
 * the channel request. The channel's reply is copied onto a single response object, and after a
 * successful barcode or cash payment a callback message is queued through the notice service.
 * Input validation errors are thrown to the caller; every later failure is caught and reported as
 * code 8888.
 */
package com.zenronix.payment.pay.comb.impl;

import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.bo.PayParaInfoAttrBo;
import com.zenronix.payment.pay.busi.AliAppPayBusiService;
import com.zenronix.payment.pay.busi.AliH5PayBusiService;
import com.zenronix.payment.pay.busi.AliHbfqPayBusiService;
import com.zenronix.payment.pay.busi.AliQrCodePayBusiService;
import com.zenronix.payment.pay.busi.AliScanPayBusiService;
import com.zenronix.payment.pay.busi.AliWebPayBusiService;
import com.zenronix.payment.pay.busi.CallBackNoticeService;
import com.zenronix.payment.pay.busi.CashPayBusiService;
import com.zenronix.payment.pay.busi.ChinaBankRealPayBusiService;
import com.zenronix.payment.pay.busi.ChinaPayNoCardBusiService;
import com.zenronix.payment.pay.busi.ChinaPayQrBusiService;
import com.zenronix.payment.pay.busi.GdBank4PayBusiService;
import com.zenronix.payment.pay.busi.QueryCashierInfoPayParaAttrService;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.busi.UnionAcpPayBusiService;
import com.zenronix.payment.pay.busi.UnionQrCodePayBusiService;
import com.zenronix.payment.pay.busi.UnionWapPayBusiService;
import com.zenronix.payment.pay.busi.WXAppPayBusiService;
import com.zenronix.payment.pay.busi.WXH5PayBusiService;
import com.zenronix.payment.pay.busi.WXMicroPayBusiService;
import com.zenronix.payment.pay.busi.WXQrCodePayBusiService;
import com.zenronix.payment.pay.busi.bo.AliAppPayReqBo;
import com.zenronix.payment.pay.busi.bo.AliAppPayRspBo;
import com.zenronix.payment.pay.busi.bo.AliH5PayBusiReqBO;
import com.zenronix.payment.pay.busi.bo.AliH5PayBusiRspBO;
import com.zenronix.payment.pay.busi.bo.AliHbfqPayBusiReqBo;
import com.zenronix.payment.pay.busi.bo.AliHbfqPayBusiRspBo;
import com.zenronix.payment.pay.busi.bo.AliQrCodePayReqBO;
import com.zenronix.payment.pay.busi.bo.AliScanPayReqBO;
import com.zenronix.payment.pay.busi.bo.AliScanPayRspBO;
import com.zenronix.payment.pay.busi.bo.AliWebPayReqBo;
import com.zenronix.payment.pay.busi.bo.AliWebPayRspBo;
import com.zenronix.payment.pay.busi.bo.AlipayQrCodeRspBo;
import com.zenronix.payment.pay.busi.bo.CallBackNoticeReqBo;
import com.zenronix.payment.pay.busi.bo.CallBackNoticeRspBo;
import com.zenronix.payment.pay.busi.bo.CashPayBusiReqBo;
import com.zenronix.payment.pay.busi.bo.CashPayBusiRspBo;
import com.zenronix.payment.pay.busi.bo.ChinaPayNoCardBusiReqBO;
import com.zenronix.payment.pay.busi.bo.ChinaPayNoCardBusiRspBO;
import com.zenronix.payment.pay.busi.bo.ChinaPayQrBusiReqBO;
import com.zenronix.payment.pay.busi.bo.ChinaPayQrBusiRspBO;
import com.zenronix.payment.pay.busi.bo.PaymentGdBankReqBo;
import com.zenronix.payment.pay.busi.bo.PaymentGdBankRspBo;
import com.zenronix.payment.pay.busi.bo.QueryCashierInfoPayParaAttrReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCashierInfoPayParaAttrRspBo;
import com.zenronix.payment.pay.busi.bo.UnionAcpPayBusiReqBO;
import com.zenronix.payment.pay.busi.bo.UnionAcpPayBusiRspBO;
import com.zenronix.payment.pay.busi.bo.UnionQrCodePayBusiReqBO;
import com.zenronix.payment.pay.busi.bo.UnionQrCodePayBusiRspBO;
import com.zenronix.payment.pay.busi.bo.UnionWapPayBusiReqBO;
import com.zenronix.payment.pay.busi.bo.UnionWapPayBusiRspBO;
import com.zenronix.payment.pay.busi.bo.WXAppPayBusiReqBO;
import com.zenronix.payment.pay.busi.bo.WXAppPayBusiRspBO;
import com.zenronix.payment.pay.busi.bo.WXH5PayBusiReqBO;
import com.zenronix.payment.pay.busi.bo.WXH5PayBusiRspBO;
import com.zenronix.payment.pay.busi.bo.WXMicroPayBusiReqBO;
import com.zenronix.payment.pay.busi.bo.WXMicroPayBusiRspBO;
import com.zenronix.payment.pay.busi.bo.WXQrCodePayBusiReqBO;
import com.zenronix.payment.pay.busi.bo.WXQrCodePayBusiRspBO;
import com.zenronix.payment.pay.comb.UniPayCombService;
import com.zenronix.payment.pay.comb.bo.UniPayCombReqBO;
import com.zenronix.payment.pay.comb.bo.UniPayCombRspBO;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 功能描述：统一支付组合服务
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.comb.UniPayCombService")
public class UniPayCombServiceImpl implements UniPayCombService {

  private static final Logger LOGGER = LoggerFactory.getLogger(UniPayCombServiceImpl.class);

  /**
   * Source of the order record; dealUniPay reads one order per request through it and does not
   * write through it.
   */
  @Autowired
  private PayOrderAtomService payOrderAtomService;

  /**
   * Supplies the merchant's per-method parameter rows that getParamMap flattens; dealUniPay
   * consults it for every method except cash.
   */
  @Autowired
  private QueryCashierInfoPayParaAttrService queryCashierInfoPayParaAttrService;

  /**
   * Each channel service from here down is matched by at most one pay-method branch in dealUniPay,
   * so at most one channel is called per request.
   */
  @Autowired
  private WXQrCodePayBusiService wXQrCodePayBusiService;

  @Autowired
  private WXMicroPayBusiService wXMicroPayBusiService;

  @Autowired
  private CashPayBusiService cashPayBusiService;

  @Autowired
  private AliQrCodePayBusiService aliQrCodePayBusiService;

  @Autowired
  private AliScanPayBusiService aliScanPayBusiService;

  @Autowired
  private AliWebPayBusiService aliWebPayBusiService;

  /**
   * Queues the post-payment callback message; dealUniPay calls it only after a channel reply with
   * code 0000 and pay status SUCCESS.
   */
  @Autowired
  private CallBackNoticeService callBackNoticeService;

  @Autowired
  private WXH5PayBusiService wXH5PayBusiService;

  @Autowired
  private AliH5PayBusiService aliH5PayBusiService;

  /**
   * Gives checkExpTime the database's current time, so expiry is judged by the database clock and
   * not by this server's clock.
   */
  @Autowired
  private QueryDBDateBusiService queryDBDateBusiService;

  @Autowired
  private WXAppPayBusiService wXAppPayBusiService;

  @Autowired
  private AliAppPayBusiService aliAppPayBusiService;

  @Autowired
  private UnionAcpPayBusiService unionAcpPayBusiService;

  @Autowired
  private GdBank4PayBusiService gdBank4PayBusiService;

  @Autowired
  private AliHbfqPayBusiService aliHbfqPayBusiService;

  @Autowired
  private UnionQrCodePayBusiService unionQrCodePayBusiService;

  @Autowired
  private UnionWapPayBusiService unionWapPayBusiService;

  @Autowired
  private ChinaPayQrBusiService chinaPayQrBusiService;

  @Autowired
  private ChinaBankRealPayBusiService chinaBankRealPayBusiService;

  @Autowired
  private ChinaPayNoCardBusiService chinaPayNoCardBusiService;

  /**
   * checkInputParas runs before the try block, so its BusinessException leaves this method instead
   * of becoming a response. Everything after it is wrapped: a missing order, a non-numeric id, a
   * failed parameter lookup or a channel exception all produce rsp with code 8888 and the
   * exception message.
   */
  @Override
  @PostMapping("dealUniPay")
  public UniPayCombRspBO dealUniPay(@RequestBody UniPayCombReqBO req) throws Exception {
    LOGGER.info("统一组合支付入参为：" + req);
    UniPayCombRspBO rsp = new UniPayCombRspBO();
    // 入参校验
    checkInputParas(req);
    // Long.valueOf throws NumberFormatException for an orderId such as "A1"; the catch below turns
    // that into an 8888 response, so later Long.parseLong calls on the same string cannot fail.
    try {
      // 根据orderId查询订单，判断订单是否存在
      PorderPo orderInfo = payOrderAtomService
          .queryPorderInfo(Long.valueOf(req.getOrderId()));
      if (orderInfo == null) {
        throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR",
            "统一支付组合服务根据订单id【ORDER_ID=" + req.getOrderId() + "】查询不到订单信息！");
      }
      // 订单金额以毫为单位，转换为分
      req.setRealFee(MoneyUtils.haoToFen(orderInfo.getTotalFee()).toString());

      // The fee set just above comes from the order record, so the realFee the caller sent
      // (required non-empty by checkInputParas) is discarded and every channel receives the
      // order's amount. Statuses A10, B10 and B20 each stop here with 8888 and no channel call;
      // any other status, including an unrecognised one, goes on to payment.
      if ("A10".equals(orderInfo.getOrderStatus())) {
        rsp.setRspCode("8888");
        rsp.setRspName("该订单【" + req.getOrderId() + "】已经支付过");
        return rsp;
      }
      if ("B10".equals(orderInfo.getOrderStatus())) {
        rsp.setRspCode("8888");
        rsp.setRspName("该订单【" + req.getOrderId() + "】已经退款，请不要再支付！");
        return rsp;
      }
      if ("B20".equals(orderInfo.getOrderStatus())) {
        rsp.setRspCode("8888");
        rsp.setRspName("该订单【" + req.getOrderId() + "】已经支付过，并尝试过退款但退款失败，请不要再支付！");
        return rsp;
      }
      // 校验订单成功之后，根据支付方式进行分发
      Long merchant_id = orderInfo.getMerchantId();
      // Applied to a Long, StringUtils.isEmpty is true only for null, so this rejects just a
      // missing merchant id; later branches can therefore call toString on it.
      if (StringUtils.isEmpty(merchant_id)) {
        throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR",
            "统一支付组合服务根据订单id【ORDER_ID=" + req.getOrderId() + "】查询到订单信息中无商户号！");
      }
      // The method is inferred only when the caller sent a barcode and no method, so an explicit
      // payMethod is never overridden. substring(0, 2) throws StringIndexOutOfBoundsException for
      // a one-character code, and the catch turns that into 8888.
      if (!StringUtils.isEmpty(req.getAuthCode()) && StringUtils.isEmpty(req.getPayMethod())) {
        // 未传支付方式时，根据条码前两位判断支付方式
        String beginTwo = req.getAuthCode().substring(0, 2);
        // 25,26,27,28,29,30 支付宝
        String aliRegular = "^(2[5-9]|30)$";
        // Both patterns are anchored and applied to exactly two characters. For example, a code
        // starting "28" matches the Alipay range and becomes method 20, and one starting "13"
        // matches the WeChat range and becomes method 10.
        Pattern aliPattern = Pattern.compile(aliRegular);
        Matcher aliMatcher = aliPattern.matcher(beginTwo);
        // 10,11,12,13,14,15 微信
        String wxRegular = "^(1[0-5])$";
        Pattern wxPattern = Pattern.compile(wxRegular);
        Matcher wxMatcher = wxPattern.matcher(beginTwo);
        // The two ranges, 25–30 and 10–15, do not overlap, so the order of the tests does not
        // matter. A prefix such as "18" matches neither and leaves payMethod empty; no branch
        // below accepts an empty method, so the request ends in 8888.
        if (aliMatcher.find()) {
          // 支付宝
          req.setPayMethod("20");
        } else if (wxMatcher.find()) {
          req.setPayMethod("10");
        }
      }
      // Cash needs no merchant parameter rows, so it is settled and returned before that lookup.
      // Because it returns early, it never reaches the shared callback step at the end, so it
      // queues its own callback here.
      if ("30".equals(req.getPayMethod())) {
        CashPayBusiReqBo cashPayBusiReq = new CashPayBusiReqBo();
        cashPayBusiReq.setOrderId(req.getOrderId());
        cashPayBusiReq.setMerchantId(String.valueOf(merchant_id));
        cashPayBusiReq.setTotalFee(new BigDecimal(req.getRealFee()));
        CashPayBusiRspBo cashPayBusiRsp = cashPayBusiService.dealCashPay(cashPayBusiReq);
        // BeanUtils.copyProperties copies each readable property of the channel reply onto the
        // same-named writable property of rsp when the types are assignable, and drops the others.
        // The success checks that follow see rspCode and payStatus only if the channel reply uses
        // those property names.
        BeanUtils.copyProperties(cashPayBusiRsp, rsp);
        if ("0000".equals(rsp.getRspCode()) && "SUCCESS".equals(rsp.getPayStatus())) {
          // 支付成功，发mq去做回调
          CallBackNoticeReqBo callBackNoticeReqBo = new CallBackNoticeReqBo();
          callBackNoticeReqBo.setOrderId(Long.parseLong(req.getOrderId()));
          CallBackNoticeRspBo callBackNoticeRspBo = callBackNoticeService
              .dealPayPutMq(callBackNoticeReqBo);
          // A failed enqueue is only logged; the response still reports the payment as successful.
          if ("0000".equals(callBackNoticeRspBo.getRspCode())) {
            LOGGER.info(req.getOrderId() + "发送消息队列成功");
          } else {
            LOGGER.error(req.getOrderId() + "发送消息队列失败：" + callBackNoticeRspBo.getRspName());
          }
        }
        return rsp;
      }
      // 非现金支付方式需要走支付参数表
      QueryCashierInfoPayParaAttrReqBo paraReq = new QueryCashierInfoPayParaAttrReqBo();
      paraReq.setMerchantId(String.valueOf(merchant_id));
      paraReq.setPayMethod(req.getPayMethod());
      QueryCashierInfoPayParaAttrRspBo paraInfo = queryCashierInfoPayParaAttrService
          .queryPayParaAttr(paraReq);
      // A null reply or a code other than 0000 throws, and the catch reports it as 8888.
      if (paraInfo == null || !"0000".equals(paraInfo.getRspCode())) {
        throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR",
            "统一支付组合服务根据商户号【" + merchant_id + "】查询支付参数配置失败！");
      }
      // An empty or missing row list also throws, so every branch below runs with at least one
      // merchant parameter.
      if (paraInfo.getInfoPayParaAttrList() == null
          || paraInfo.getInfoPayParaAttrList().size() < 1) {
        throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR",
            "统一支付组合服务根据商户号【" + merchant_id + "】查询无支付参数配置！");
      }
      // The map is built once, keyed by attribute code, and passed unchanged to whichever branch
      // runs.
      Map<String, Object> paramMap = getParamMap(paraInfo);
      // Each branch builds its channel request from the same values (orderId, merchant id, the
      // order-derived fee and paramMap), adds any method-specific field, calls the channel and
      // copies the reply onto rsp.
      if ("10".equals(req.getPayMethod())) {
        // 微信刷卡支付
        WXMicroPayBusiReqBO wXMicroPayBusiReq = new WXMicroPayBusiReqBO();
        wXMicroPayBusiReq.setOrderId(req.getOrderId());
        wXMicroPayBusiReq.setMerchantId(String.valueOf(merchant_id));
        wXMicroPayBusiReq.setTotalFee(new BigDecimal(req.getRealFee()));
        wXMicroPayBusiReq.setParamMap(paramMap);
        wXMicroPayBusiReq.setAuthCode(req.getAuthCode()); // 条码信息
        WXMicroPayBusiRspBO wXMicroPayBusiRsp = wXMicroPayBusiService.dealWXMicroPay(wXMicroPayBusiReq);
        BeanUtils.copyProperties(wXMicroPayBusiRsp, rsp);
      } else if ("11".equals(req.getPayMethod())) {
        // 微信扫码支付
        WXQrCodePayBusiReqBO wXQrCodePayBusiReq = new WXQrCodePayBusiReqBO();
        wXQrCodePayBusiReq.setOrderId(req.getOrderId());
        wXQrCodePayBusiReq.setMerchantId(String.valueOf(merchant_id));
        wXQrCodePayBusiReq.setTotalFee(new BigDecimal(req.getRealFee()));
        wXQrCodePayBusiReq.setParamMap(paramMap);
        WXQrCodePayBusiRspBO wXQrCodePayBusiRsp = wXQrCodePayBusiService.dealWxQrCodePay(wXQrCodePayBusiReq);
        BeanUtils.copyProperties(wXQrCodePayBusiRsp, rsp);
      } else if ("20".equals(req.getPayMethod())) {
        // 支付宝条码支付
        AliScanPayReqBO aliScanPayReqBO = new AliScanPayReqBO();
        aliScanPayReqBO.setOrderId(req.getOrderId());
        aliScanPayReqBO.setMerchantId(String.valueOf(merchant_id));
        aliScanPayReqBO.setTotalFee(new BigDecimal(req.getRealFee()));
        aliScanPayReqBO.setParamMap(paramMap);
        aliScanPayReqBO.setAuthCode(req.getAuthCode()); // 条码信息
        AliScanPayRspBO aliScanPayRspBO = aliScanPayBusiService.dealAliScanPay(aliScanPayReqBO);
        BeanUtils.copyProperties(aliScanPayRspBO, rsp);
      } else if ("21".equals(req.getPayMethod())) {
        // 支付宝扫码支付
        AliQrCodePayReqBO aliQrCodePayReqBO = new AliQrCodePayReqBO();
        aliQrCodePayReqBO.setMerchantId(String.valueOf(merchant_id));
        aliQrCodePayReqBO.setOrderId(req.getOrderId());
        aliQrCodePayReqBO.setParamMap(paramMap);
        aliQrCodePayReqBO.setTotalFee(new BigDecimal(req.getRealFee()));
        AlipayQrCodeRspBo alipayQrCodeRsp = aliQrCodePayBusiService.dealAliQrCodePay(aliQrCodePayReqBO);
        BeanUtils.copyProperties(alipayQrCodeRsp, rsp);
      } else if ("24".equals(req.getPayMethod())) {
        // 支付宝电脑网站支付
        AliWebPayReqBo aliWebPayReqBo = new AliWebPayReqBo();
        // This channel takes the merchant id as a Long and the order id parsed to long, while most
        // other branches pass both as strings; the parse cannot fail because the same string
        // already passed Long.valueOf.
        aliWebPayReqBo.setMerchantId(merchant_id);
        aliWebPayReqBo.setOrderId(Long.parseLong(req.getOrderId()));
        aliWebPayReqBo.setParamMap(paramMap);
        aliWebPayReqBo.setTotalFee(new BigDecimal(req.getRealFee()));
        AliWebPayRspBo aliWebPayRspBo = aliWebPayBusiService.dealAliWebPay(aliWebPayReqBo);
        BeanUtils.copyProperties(aliWebPayRspBo, rsp);
      } else if ("13".equals(req.getPayMethod())) {
        // 微信H5支付
        WXH5PayBusiReqBO wXH5PayBusiReqBO = new WXH5PayBusiReqBO();
        wXH5PayBusiReqBO.setOrderId(req.getOrderId());
        wXH5PayBusiReqBO.setMerchantId(String.valueOf(merchant_id));
        wXH5PayBusiReqBO.setTotalFee(new BigDecimal(req.getRealFee()));
        wXH5PayBusiReqBO.setParamMap(paramMap);
        WXH5PayBusiRspBO wXH5PayBusiRspBO = wXH5PayBusiService.dealWxH5Pay(wXH5PayBusiReqBO);
        BeanUtils.copyProperties(wXH5PayBusiRspBO, rsp);
      } else if ("23".equals(req.getPayMethod())) {
        // 支付宝H5支付
        AliH5PayBusiReqBO aliH5PayBusiReq = new AliH5PayBusiReqBO();
        aliH5PayBusiReq.setOrderId(req.getOrderId());
        aliH5PayBusiReq.setMerchantId(String.valueOf(merchant_id));
        aliH5PayBusiReq.setTotalFee(new BigDecimal(req.getRealFee()));
        aliH5PayBusiReq.setParamMap(paramMap);
        AliH5PayBusiRspBO aliH5PayBusiRsp = aliH5PayBusiService.dealAliH5Pay(aliH5PayBusiReq);
        BeanUtils.copyProperties(aliH5PayBusiRsp, rsp);
      } else if ("110".equals(req.getPayMethod())) {
        // 银联互联网支付
        UnionAcpPayBusiReqBO unionAcpPayBusiReqBO = new UnionAcpPayBusiReqBO();
        unionAcpPayBusiReqBO.setMerchantId(String.valueOf(merchant_id));
        unionAcpPayBusiReqBO.setOrderId(req.getOrderId());
        unionAcpPayBusiReqBO.setTotalFee(new BigDecimal(req.getRealFee()));
        unionAcpPayBusiReqBO.setParamMap(paramMap);
        UnionAcpPayBusiRspBO unionAcpPayBusiRspBO = unionAcpPayBusiService.dealUnionAcpPay(unionAcpPayBusiReqBO);
        BeanUtils.copyProperties(unionAcpPayBusiRspBO, rsp);
      } else if ("22".equals(req.getPayMethod())) {
        AliAppPayReqBo aliAppPayReqBo = new AliAppPayReqBo();
        aliAppPayReqBo.setMerchantId(String.valueOf(merchant_id));
        aliAppPayReqBo.setOrderId(req.getOrderId());
        aliAppPayReqBo.setTotalFee(new BigDecimal(req.getRealFee()));
        aliAppPayReqBo.setParamMap(paramMap);
        AliAppPayRspBo aliAppPayRspBo = aliAppPayBusiService.dealPay(aliAppPayReqBo);
        BeanUtils.copyProperties(aliAppPayRspBo, rsp);
        // body and redirectUrl are exposed through rsp params only when the reply has code 0000
        // and status SUCCESS; on any other outcome params is not set here.
        if ("0000".equals(aliAppPayRspBo.getRspCode())
            && "SUCCESS".equals(aliAppPayRspBo.getPayStatus())) {
          Map<String, String> params = new HashMap<String, String>();
          params.put("body", aliAppPayRspBo.getBody());
          params.put("redirectUrl", aliAppPayRspBo.getRedirectUrl());
          rsp.setParams(params);
        }
      } else if ("12".equals(req.getPayMethod())) {
        // 微信APP支付
        WXAppPayBusiReqBO wXAppPayBusiReqBO = new WXAppPayBusiReqBO();
        wXAppPayBusiReqBO.setMerchantId(String.valueOf(merchant_id));
        wXAppPayBusiReqBO.setOrderId(req.getOrderId());
        wXAppPayBusiReqBO.setTotalFee(new BigDecimal(req.getRealFee()));
        wXAppPayBusiReqBO.setParamMap(paramMap);

        WXAppPayBusiRspBO wXAppPayBusiRspBO = wXAppPayBusiService.dealWXAppPay(wXAppPayBusiReqBO);
        BeanUtils.copyProperties(wXAppPayBusiRspBO, rsp);
        // On success, the fields an app client needs to start the payment are gathered under fixed
        // keys, with the getPacKage value stored as "package_"; on any other outcome params is not
        // set here.
        if ("0000".equals(wXAppPayBusiRspBO.getRspCode())
            && "SUCCESS".equals(wXAppPayBusiRspBO.getPayStatus())) {
          Map<String, String> params = new HashMap<String, String>();
          params.put("appId", wXAppPayBusiRspBO.getAppId());
          params.put("nonceStr", wXAppPayBusiRspBO.getNonceStr());
          params.put("package_", wXAppPayBusiRspBO.getPacKage());
          params.put("partnerId", wXAppPayBusiRspBO.getPartnerId());
          params.put("prepayId", wXAppPayBusiRspBO.getPrepayId());
          params.put("sign", wXAppPayBusiRspBO.getSign());
          params.put("timeStamp", wXAppPayBusiRspBO.getTimeStamp());
          params.put("redirectUrl", wXAppPayBusiRspBO.getRedirectUrl());
          rsp.setParams(params);
        }
      } else if ("120".equals(req.getPayMethod())) {
        PaymentGdBankReqBo paymentGdBankReqBo = new PaymentGdBankReqBo();
        // merchant_id was checked for null above, so toString cannot throw here and gives the same
        // text that String.valueOf gives in the other branches.
        paymentGdBankReqBo.setMerchantId(merchant_id.toString());
        paymentGdBankReqBo.setOrderId(req.getOrderId());
        paymentGdBankReqBo.setTotalFee(new BigDecimal(req.getRealFee()));
        paymentGdBankReqBo.setParamMap(paramMap);
        PaymentGdBankRspBo paymentGdBankRspBo = gdBank4PayBusiService
            .dealGdBankPay(paymentGdBankReqBo);
        BeanUtils.copyProperties(paymentGdBankRspBo, rsp);
      } else if ("26".equals(req.getPayMethod())) {
        AliHbfqPayBusiReqBo aliHbfqReqBo = new AliHbfqPayBusiReqBo();
        aliHbfqReqBo.setMerchantId(merchant_id.toString());
        aliHbfqReqBo.setOrderId(req.getOrderId());
        aliHbfqReqBo.setTotalFee(new BigDecimal(req.getRealFee()));
        aliHbfqReqBo.setParamMap(paramMap);
        // The instalment count and seller percentage are forwarded from the request unchanged;
        // nothing in this class validates them.
        aliHbfqReqBo.setHbfqNum(req.getHbfqNum());
        aliHbfqReqBo.setHbfqSellerPercent(req.getHbfqSellerPercent());
        AliHbfqPayBusiRspBo aliHbfqRspBo = aliHbfqPayBusiService.dealAliHbfq(aliHbfqReqBo);
        BeanUtils.copyProperties(aliHbfqRspBo, rsp);
      } else if ("112".equals(req.getPayMethod())) {
        // 银联二维码支付
        UnionQrCodePayBusiReqBO unionQrCodePayBusiReqBO = new UnionQrCodePayBusiReqBO();
        unionQrCodePayBusiReqBO.setMerchantId(String.valueOf(merchant_id));
        unionQrCodePayBusiReqBO.setOrderId(req.getOrderId());
        unionQrCodePayBusiReqBO.setTotalFee(new BigDecimal(req.getRealFee()));
        unionQrCodePayBusiReqBO.setParamMap(paramMap);
        UnionQrCodePayBusiRspBO unionQrCodePayBusiRspBO = unionQrCodePayBusiService.dealUnionQrCodePay(unionQrCodePayBusiReqBO);
        BeanUtils.copyProperties(unionQrCodePayBusiRspBO, rsp);
      } else if ("113".equals(req.getPayMethod())) {
        // 银联WAP支付
        UnionWapPayBusiReqBO unionWapPayBusiReqBO = new UnionWapPayBusiReqBO();
        unionWapPayBusiReqBO.setMerchantId(String.valueOf(merchant_id));
        unionWapPayBusiReqBO.setOrderId(req.getOrderId());
        unionWapPayBusiReqBO.setTotalFee(new BigDecimal(req.getRealFee()));
        unionWapPayBusiReqBO.setParamMap(paramMap);
        UnionWapPayBusiRspBO unionWapPayBusiRspBO = unionWapPayBusiService.dealUnionWapPay(unionWapPayBusiReqBO);
        BeanUtils.copyProperties(unionWapPayBusiRspBO, rsp);
      } else if ("171".equals(req.getPayMethod())) {
        // ChinaPay二维码支付
        ChinaPayQrBusiReqBO chinaPayQrBusiReqBO = new ChinaPayQrBusiReqBO();
        chinaPayQrBusiReqBO.setOrderId(req.getOrderId());
        chinaPayQrBusiReqBO.setMerchantId(String.valueOf(merchant_id));
        chinaPayQrBusiReqBO.setTotalFee(new BigDecimal(req.getRealFee()));
        chinaPayQrBusiReqBO.setParamMap(paramMap);
        ChinaPayQrBusiRspBO chinaPayQrBusiRspBO = chinaPayQrBusiService.dealChinaPayQr(chinaPayQrBusiReqBO);
        BeanUtils.copyProperties(chinaPayQrBusiRspBO, rsp);
      } else if ("170".equals(req.getPayMethod())) {
        // ChinaPay无卡支付
        ChinaPayNoCardBusiReqBO chinaPayNoCardBusiReqBO = new ChinaPayNoCardBusiReqBO();
        chinaPayNoCardBusiReqBO.setOrderId(req.getOrderId());
        chinaPayNoCardBusiReqBO.setMerchantId(String.valueOf(merchant_id));
        chinaPayNoCardBusiReqBO.setTotalFee(new BigDecimal(req.getRealFee()));
        // This is the only branch that forwards the caller's IP address to its channel.
        chinaPayNoCardBusiReqBO.setCreateIpAddress(req.getCreateIpAddress());
        chinaPayNoCardBusiReqBO.setParamMap(paramMap);
        ChinaPayNoCardBusiRspBO chinaPayNoCardBusiRspBO = chinaPayNoCardBusiService.dealChinaPayNoCard(chinaPayNoCardBusiReqBO);
        BeanUtils.copyProperties(chinaPayNoCardBusiRspBO, rsp);
      } else {
        // Any method code not matched above throws, and the catch reports it as 8888 with the code
        // in the message.
        throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR",
            "统一支付组合服务不支持支付方式【" + req.getPayMethod() + "】！");
      }
      // Among the non-cash branches, only barcode methods 10 and 20 queue a callback here. QR, H5,
      // web, app and bank methods return without one, so this method does not signal their
      // completion.
      if ("0000".equals(rsp.getRspCode()) && "SUCCESS".equals(rsp.getPayStatus())
          && ("20".equals(req.getPayMethod()) || "30".equals(req.getPayMethod()) || "10".equals(req.getPayMethod()))) {
        // 支付成功，发mq去做回调
        CallBackNoticeReqBo callBackNoticeReqBo = new CallBackNoticeReqBo();
        callBackNoticeReqBo.setOrderId(Long.parseLong(req.getOrderId()));
        CallBackNoticeRspBo callBackNoticeRspBo = callBackNoticeService
            .dealPayPutMq(callBackNoticeReqBo);
        if ("0000".equals(callBackNoticeRspBo.getRspCode())) {
          LOGGER.info(req.getOrderId() + "发送消息队列成功");
        } else {
          LOGGER.error(req.getOrderId() + "发送消息队列失败：" + callBackNoticeRspBo.getRspName());
        }
      }
    } catch (Exception e) {
      // Catching Exception also covers the BusinessExceptions thrown above. rsp may already hold
      // fields copied from a channel reply; only rspCode and rspName are overwritten.
      LOGGER.error(e.getMessage(), e);
      rsp.setRspCode("8888");
      rsp.setRspName("统一支付组合服务异常：" + e.getMessage());
    }
    return rsp;
  }

  /**
   * Throws on the first missing field, checked in this order: request, orderId, realFee,
   * payMethod, then authCode for method 10 and openid for method 14. StringUtils.isEmpty rejects
   * only null and "", so a value of spaces passes.
   */
  private void checkInputParas(UniPayCombReqBO req) {
    if (req == null) {
      throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "统一支付组合服务入参不能为空！");
    }
    if (StringUtils.isEmpty(req.getOrderId())) {
      throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "统一支付组合服务入参订单编号【orderId】不能为空！");
    }
    if (StringUtils.isEmpty(req.getRealFee())) {
      throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "统一支付组合服务入参支付金额【RealFee】不能为空！");
    }
    if (StringUtils.isEmpty(req.getPayMethod())) {
      throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "统一支付组合服务入参支付方式【payMethod】不能为空！");
    }
    if ("10".equals(req.getPayMethod()) && StringUtils.isEmpty(req.getAuthCode())) {
      throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "统一支付组合服务入参条码串【authCode】不能为空！");
    }
    if ("14".equals(req.getPayMethod()) && StringUtils.isEmpty(req.getOpenid())) {
      throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "统一支付组合服务入参用户标识【openid】不能为空！");
    }
  }

  /**
   * Flattens the parameter rows into an attrCode to attrValue map; when two rows share a code, the
   * later row in list order wins. dealUniPay calls it only after checking that the list is
   * non-null and non-empty.
   */
  private Map<String, Object> getParamMap(QueryCashierInfoPayParaAttrRspBo paraInfo) {
    Map<String, Object> paramMap = new HashMap<String, Object>();
    for (PayParaInfoAttrBo para : paraInfo.getInfoPayParaAttrList()) {
      paramMap.put(para.getAttrCode(), para.getAttrValue());
    }
    return paramMap;
  }

  /**
   * Returns true only when expTime is strictly after the database's current time. A null expiry
   * returns false without querying the database, and an expiry equal to the database time also
   * returns false. For example, an expiry of 12:00:01 against a database time of 12:00:00 returns
   * true.
   */
  private boolean checkExpTime(Date expTime) {
    if (expTime == null) {
      LOGGER.info("订单表没保存订单逾期时间");
      return false;
    }
    Date nowDate = queryDBDateBusiService.getDBDate();
    LOGGER.info("查出来的时间："
        + new SimpleDateFormat("yyyyMMddHHmmss").format(nowDate));
    return expTime.after(nowDate);
  }
}
