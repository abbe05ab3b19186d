/*
 * Answers polling requests that ask whether the unified QR code for an order has been scanned,
 * using only the cache. pollingScanState validates the request and builds the key from the YMF_
 * prefix plus orderId. It reports scanState 00, with the cached value as the pay method name, when
 * an entry exists, and 01 otherwise. The class only reads that entry and never writes or removes
 * it.
 */
package com.zenronix.payment.pay.busi.impl;

import com.ohaotian.plugin.cache.CacheClient;
import com.zenronix.payment.pay.busi.UniQrCodePollingScanStateBusiService;
import com.zenronix.payment.pay.busi.bo.UniQrCodePollingScanStateBusiReqBo;
import com.zenronix.payment.pay.busi.bo.UniQrCodePollingScanStateBusiRspBo;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 *description: 一码付二维码扫码状态轮询
 */
@Service("uniQrCodePollingScanSateBusiService")
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.busi.UniQrCodePollingScanStateBusiService")
public class UniQrCodePollingScanStateBusiServiceImpl implements UniQrCodePollingScanStateBusiService {

  @Autowired
  private CacheClient cacheClient;

  /**
   * 一码付二维码扫码状态服务
   */
  private static final String SERVICE_NAME = "一码付二维码扫码状态服务 ";
  /**
   * Prefix of the cache key; for orderId 123 the key read is YMF_123.
   */
  private static final String YMF = "YMF_";
  private static final Logger LOG = LoggerFactory.getLogger(UniQrCodePollingScanStateBusiServiceImpl.class);

  @PostMapping("pollingScanState")
  public UniQrCodePollingScanStateBusiRspBo pollingScanState(@RequestBody UniQrCodePollingScanStateBusiReqBo reqBo) {
    if (LOG.isDebugEnabled()) {
    }
    UniQrCodePollingScanStateBusiRspBo rspBo = new UniQrCodePollingScanStateBusiRspBo();

    // 校验入参
    String validateArgStr = validateArg(reqBo);
    // validateArg returns null on success, and StringUtils.isEmpty treats null as empty, so only a
    // non-empty message stops the request here.
    if (!StringUtils.isEmpty(validateArgStr)) {
      // On a validation failure only respCode and respDesc are set; rspCode and scanState stay
      // unset.
      rspBo.setRespCode("8888");
      rspBo.setRespDesc(SERVICE_NAME + "轮询扫码入参校验失败 ->" + validateArgStr);
      return rspBo;
    }
    // 查询缓存中的扫码记录，没有数据则表示等待用户扫码
    String key = YMF + reqBo.getOrderId();
    Object value = cacheClient.get(key);
    // Any non-null cached value counts as scanned, whatever its content. Both branches set
    // respCode and rspCode to 0000.
    if (value != null) {
      rspBo.setRespCode("0000");
      rspBo.setRespDesc("用户已扫码");
      rspBo.setRspCode("0000");
      rspBo.setRspName("用户已扫码");
      rspBo.setScanState("00"); // 00-用户已扫码；01-等待用户扫码
      rspBo.setPayMethodName(value.toString());
    } else {
      rspBo.setRespCode("0000");
      rspBo.setRespDesc("等待用户扫码");
      rspBo.setRspCode("0000");
      rspBo.setRspName("等待用户扫码");
      rspBo.setScanState("01");
    }

    return rspBo;
  }

  /**
   * Checks the body before orderId and returns the first failing message, or null when the request
   * is usable.
   */
  private String validateArg(UniQrCodePollingScanStateBusiReqBo reqBo) {
    if (reqBo == null) {
      return "入参不能为空";
    } else if (StringUtils.isEmpty(reqBo.getOrderId())) {
      return "orderId不能为空";
    }
    return null;
  }

}
