/*
 * Receives a payment order request over HTTP POST, checks it with validateArg, and passes it to
 * GdBankAliMiniProPayCombService, returning that service's result in the ability response type.
 * validateArg signals success with the string "TRUE" and failure with a message, and the endpoint
 * turns any message into a BusinessException, so an invalid request never reaches the comb
 * service. Data moves from ability request to comb request and from comb response to ability
 * response by Spring BeanUtils property copies. A null comb response also ends in a
 * BusinessException.
 */
package com.zenronix.payment.pay.ability.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.LoggerProUtils;
import com.zenronix.payment.pay.ability.GdBankAliMiniProPayAbilityService;
import com.zenronix.payment.pay.ability.bo.GdBankAliMiniProPayAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.GdBankAliMiniProPayAbilityRspBo;
import com.zenronix.payment.pay.bo.GoodsDetail;
import com.zenronix.payment.pay.comb.GdBankAliMiniProPayCombService;
import com.zenronix.payment.pay.comb.bo.GdBankAliMiniProPayCombReqBo;
import com.zenronix.payment.pay.comb.bo.GdBankAliMiniProPayCombRspBo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.math.BigDecimal;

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
 * 光大银行支付宝小程序支付能力实现类
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.GdBankAliMiniProPayAbilityService")
public class GdBankAliMiniProPayAbilityServiceImpl implements GdBankAliMiniProPayAbilityService {

  private static final Logger LOG = LoggerFactory.getLogger(GdBankAliMiniProPayAbilityServiceImpl.class);

  /**
   * Prefixes the debug log line and every BusinessException message raised by this class.
   */
  private static final String SERVICE_NAME = "光大银行支付宝小程序下单ability服务";

  @Autowired
  private GdBankAliMiniProPayCombService gdBankAliMiniProPayCombService;

  /**
   * Validates first, then calls the comb service; both failure paths throw instead of returning an
   * error object.
   */
  @PostMapping("dealGdBankAliMiniProgram")
  public GdBankAliMiniProPayAbilityRspBo dealGdBankAliMiniProgram(@RequestBody GdBankAliMiniProPayAbilityReqBo reqBo) {
    LoggerProUtils.debug(LOG, SERVICE_NAME + " -> 入参：" + JSON.toJSONString(reqBo));
    // 验证基本参数，不为空，合法性
    String validateResult = validateArg(reqBo);
    // "TRUE" is the value validateArg keeps when no check has written an error message.
    if (!"TRUE".equals(validateResult)) {
      throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR",
          SERVICE_NAME + " :" + validateResult);
    }

    GdBankAliMiniProPayAbilityRspBo retBo = new GdBankAliMiniProPayAbilityRspBo();

    // 调用预订单组合服务
    GdBankAliMiniProPayCombReqBo combReq = new GdBankAliMiniProPayCombReqBo();
    // Spring copies only properties whose names and types match between the two beans; the rest of
    // combReq stays unset.
    BeanUtils.copyProperties(reqBo, combReq);
    combReq.setGoodsDetail(reqBo.getGoodsDetail());
    GdBankAliMiniProPayCombRspBo gdAliPayRspBo = gdBankAliMiniProPayCombService.dealGdBankAliMiniProgram(combReq);

    if (gdAliPayRspBo == null) {
      throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR",
          SERVICE_NAME + " :调用预订单组合服务返回为空对象");
    }
    // Comb response properties with no matching property on retBo are dropped, and retBo
    // properties with no source keep their defaults.
    BeanUtils.copyProperties(gdAliPayRspBo, retBo);

    return retBo;
  }

  /**
   * 验证字段非空及合法性
   */
  private String validateArg(GdBankAliMiniProPayAbilityReqBo reqBo) {
    // Most checks below overwrite errMsg without returning, so when several fail the last one
    // wins. For example, an empty busiId and a 40-character outOrderId report only the outOrderId
    // length message.
    String errMsg = "TRUE";

    if (reqBo == null) {
      errMsg = "入参不能为空";
      return errMsg;
    }
    // 业务大类
    if (StringUtils.isEmpty(reqBo.getBusiId())) {
      errMsg = "入参【busiId】 不能为空";
    }
    if (StringUtils.isEmpty(reqBo.getOutOrderId())) {
      errMsg = "入参【outOrderId】 不能为空";
    }
    // The 32-character limit is checked separately from emptiness, so a null outOrderId hits only
    // the emptiness message.
    if (reqBo.getOutOrderId() != null && reqBo.getOutOrderId().length() > 32) {
      errMsg = "入参【outOrderId】 长度超长啦";
    }
    // 校验跳转地址
    if (reqBo.getRedirectUrl() == null
        || !reqBo.getRedirectUrl().startsWith("http://") && !(reqBo.getRedirectUrl().startsWith("https://"))) {
      errMsg = "redirect_url 跳转地址不合法";
    }
    // 校验回调地址
    if (StringUtils.isEmpty(reqBo.getNotifyUrl())) {
      errMsg = "入参【notifyUrl】 不能为空";
      return errMsg;
    }
    if (!reqBo.getNotifyUrl().startsWith("http://") && !(reqBo.getNotifyUrl().startsWith("https://")
        || reqBo.getNotifyUrl().equals("MQ"))) {
      errMsg = "notify_url 回调地址不合法";
    }

    if (StringUtils.isEmpty(reqBo.getDetailName())) {
      errMsg = "入参【detailName】 不能为空";
    }
    // Only the order type "01" passes this check.
    if (StringUtils.isEmpty(reqBo.getOrderType()) || !"01".equals(reqBo.getOrderType())) {
      errMsg = "入参【orderType】 不正确";
    }

    if (StringUtils.isEmpty(reqBo.getTotalFee())) {
      errMsg = "入参【totalFee】 不能为空";
      // Returning here keeps the parse below from ever receiving a null or empty totalFee.
      return errMsg;
    }
    if (StringUtils.isEmpty(reqBo.getCreateOperId())) {
      errMsg = "入参【createOperId】 不能为空";
    }
    try {
      // The parsed value is discarded; the call only enforces an integer format, so "1.50" or a
      // value beyond int range falls into the catch with the message at 124.
      Integer.valueOf(reqBo.getTotalFee()).intValue();
      // A zero or negative value such as "-5" parses as an int and is caught by this comparison.
      if (new BigDecimal(reqBo.getTotalFee()).compareTo(new BigDecimal("0")) <= 0) {
        errMsg = "入参【totalFee】 金额必须大于0";
      }
    } catch (Exception e) {
      errMsg = "请传入有效【totalFee】 数据";
      LOG.info("请传入有效【totalFee】 数据：" + e.getMessage());
    }

    // reqWay must be exactly one of "1" through "6"; anything else, including empty, sets the
    // message.
    if (StringUtils.isEmpty(reqBo.getReqWay()) || !"2".equals(reqBo.getReqWay()) && !"3".equals(reqBo.getReqWay())
        && !"4".equals(reqBo.getReqWay()) && !"6".equals(reqBo.getReqWay())
        && !"1".equals(reqBo.getReqWay()) && !"5".equals(reqBo.getReqWay())) {
      errMsg = "请传入有效的【reqWay】数据";
    }

    // 商品详情
    if (reqBo.getGoodsDetail() != null && reqBo.getGoodsDetail().size() > 0) {
      for (GoodsDetail goods : reqBo.getGoodsDetail()) {
        if (StringUtils.isEmpty(goods.getGoodsId())) {
          errMsg = "【goodsId 】 商品ID为必传字段";
          return errMsg;
        }
        // A quantity of "0" is rejected here before any numeric parse is attempted.
        if (StringUtils.isEmpty(goods.getGoodsNum()) || "0".equals(goods.getGoodsNum())) {
          errMsg = "【goodsNum 】 商品数量不能为空";
          return errMsg;
        }
        if (!StringUtils.isEmpty(goods.getGoodsNum())) {
          try {
            // A non-integer quantity only records a message and the loop goes on, so a later
            // failing check can replace that message.
            Integer.valueOf(goods.getGoodsNum()).intValue();
          } catch (Exception e) {
            errMsg = "请确认 【goodsNum】 商品数量";
          }
        }
        if (StringUtils.isEmpty(goods.getGoodsName())) {
          errMsg = "【goodsName 】商品名称不能为空";
          return errMsg;
        }
        if (StringUtils.isEmpty(goods.getGoodsPrice()) || "0".equals(goods.getGoodsNum())) {
          errMsg = "【goodsPrice 】 商品价格不能为空";
          return errMsg;
        }
        if (!StringUtils.isEmpty(goods.getGoodsPrice())) {
          try {
            // The price may be a decimal; a value that is unparseable or not above zero returns at
            // once.
            BigDecimal price = new BigDecimal(goods.getGoodsPrice());
            if (price.compareTo(new BigDecimal(0)) <= 0) {
              errMsg = "【goodsPrice 】 请确认商品价格";
              return errMsg;
            }
          } catch (Exception e) {
            errMsg = "【goodsPrice 】 请确认商品价格";
            return errMsg;
          }
        }
      }
    }
    // Still "TRUE" only if none of the checks above wrote a message.
    return errMsg;
  }
}
