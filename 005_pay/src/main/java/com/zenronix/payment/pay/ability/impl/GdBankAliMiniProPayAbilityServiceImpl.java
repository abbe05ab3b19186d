/*
 * Accepts an order request over HTTP POST, checks its fields, and hands it to the comb service,
 * returning that service's reply copied into the ability response. validateArg returns the
 * sentinel "TRUE" when every check passes, and otherwise an error message. Any message other than
 * "TRUE" becomes a BusinessException before the comb service is reached. A null reply from the
 * comb service also raises a BusinessException. So a caller gets either a filled response or an
 * exception, never a partly built result.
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
import java.util.Iterator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 光大银行支付宝小程序支付下单
 **/
@Service("gdBankAliMiniProPayAbilityService")
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.ability.GdBankAliMiniProPayAbilityService")
public class GdBankAliMiniProPayAbilityServiceImpl implements GdBankAliMiniProPayAbilityService {

    private static final Logger LOG = LoggerFactory.getLogger(GdBankAliMiniProPayAbilityServiceImpl.class);
    /**
     * Prefix for the debug log and for every BusinessException message thrown here, so errors name
     * the service that raised them.
     */
    private static final String SERVICE_NAME = "光大银行支付宝小程序下单ability服务";
    /**
     * Delegate that does the actual order work; this class only validates and maps request and
     * response objects around it.
     */
    @Autowired
    private GdBankAliMiniProPayCombService gdBankAliMiniProPayCombService;

    /**
     * Both failure paths throw with the code "RSP_CODE_INTFCE_SERVICE_ERROR" and no error status
     * is returned in the response. The response object is only filled when the comb service
     * returns non-null.
     */
    @PostMapping("dealGdBankAliMiniProgram")
    public GdBankAliMiniProPayAbilityRspBo dealGdBankAliMiniProgram(@RequestBody GdBankAliMiniProPayAbilityReqBo reqBo) {
        LoggerProUtils.debug(LOG, SERVICE_NAME + " -> 入参：" + JSON.toJSONString(reqBo));
        String validateStr = validateArg(reqBo);
        if (!"TRUE".equals(validateStr)) {
            // The exception message is the service name followed by the text validateArg produced,
            // for example the service name plus the goodsId message when a goods item lacks an id.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", SERVICE_NAME + " :" + validateStr);
        }
        GdBankAliMiniProPayAbilityRspBo retBo = new GdBankAliMiniProPayAbilityRspBo();
        GdBankAliMiniProPayCombReqBo combReq = new GdBankAliMiniProPayCombReqBo();
        // Spring's copyProperties copies the properties whose names and types match in both beans.
        // The goods list is then assigned directly so the comb request carries the request's own
        // list.
        BeanUtils.copyProperties(reqBo, combReq);
        combReq.setGoodsDetail(reqBo.getGoodsDetail());
        GdBankAliMiniProPayCombRspBo gdAliPayRspBo = gdBankAliMiniProPayCombService.dealGdBankAliMiniProgram(combReq);
        if (gdAliPayRspBo != null) {
            // Reply properties reach the caller only where names and types match between the comb
            // response and the ability response.
            BeanUtils.copyProperties(gdAliPayRspBo, retBo);
        } else {
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", SERVICE_NAME + " :调用预订单组合服务返回为空对象");
        }
        return retBo;
    }

    /**
     * @Description： 入参检查
     */
    private String validateArg(GdBankAliMiniProPayAbilityReqBo reqBo) {
        // Checks run in a fixed order and each failing one overwrites errMsg, so the returned
        // message is from the last failing check that ran. Only a null request, an empty
        // notifyUrl, an empty totalFee and a bad goods item stop early. Example: if busiId is
        // empty and orderType is "02", the orderType message is returned.
        String errMsg = "TRUE";
        if (reqBo == null) {
            errMsg = "入参不能为空";
            return errMsg;
        }
        if (StringUtils.isEmpty(reqBo.getBusiId())) {
            errMsg = "入参【busiId】 不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getOutOrderId())) {
            errMsg = "入参【outOrderId】 不能为空";
        }
        // An outOrderId of 33 characters or more is rejected. Exactly 32 passes.
        if ((reqBo.getOutOrderId() != null && reqBo.getOutOrderId().length() > 32)) {
            errMsg = "入参【outOrderId】 长度超长啦";
        }
        // A null redirectUrl is rejected here, so the startsWith calls never run on null.
        if (reqBo.getRedirectUrl() == null || (!reqBo.getRedirectUrl().startsWith("http://") && !reqBo.getRedirectUrl().startsWith("https://"))) {
            errMsg = "redirect_url 跳转地址不合法";
        }
        if (StringUtils.isEmpty(reqBo.getNotifyUrl())) {
            errMsg = "入参【notifyUrl】 不能为空";
            // Returns at once because the next check calls startsWith on notifyUrl, which would
            // fail on null.
            return errMsg;
        }
        // Besides http and https URLs, the literal "MQ" is accepted as a notify target.
        if (!reqBo.getNotifyUrl().startsWith("http://") && !reqBo.getNotifyUrl().startsWith("https://") && !reqBo.getNotifyUrl().equals("MQ")) {
            errMsg = "notify_url 回调地址不合法";
        }
        if (StringUtils.isEmpty(reqBo.getDetailName())) {
            errMsg = "入参【detailName】 不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getOrderType()) || !"01".equals(reqBo.getOrderType())) {
            errMsg = "入参【orderType】 不正确";
        }
        if (StringUtils.isEmpty(reqBo.getTotalFee())) {
            errMsg = "入参【totalFee】 不能为空";
            // Returns at once because the parsing below needs a non-empty totalFee.
            return errMsg;
        }
        if (StringUtils.isEmpty(reqBo.getCreateOperId())) {
            errMsg = "入参【createOperId】 不能为空";
        }
        try {
            // throws if totalFee is not an integer
            Integer.valueOf(reqBo.getTotalFee());
            if (new BigDecimal(reqBo.getTotalFee()).compareTo(new BigDecimal("0")) < 0) {
                errMsg = "入参【totalFee】 金额必须大于0";
            }
        } catch (Exception e) {
            errMsg = "请传入有效【totalFee】 数据";
            LOG.info("请传入有效【totalFee】 数据：" + e.getMessage());
        }
        // Only the single-character codes "1" through "6" are accepted for reqWay.
        if (StringUtils.isEmpty(reqBo.getReqWay()) || (!"2".equals(reqBo.getReqWay()) && !"3".equals(reqBo.getReqWay()) && !"4".equals(reqBo.getReqWay()) && !"6".equals(reqBo.getReqWay()) && !"1".equals(reqBo.getReqWay()) && !"5".equals(reqBo.getReqWay()))) {
            errMsg = "请传入有效的【reqWay】数据";
        }
        // Goods details are optional; a null or empty list skips all item checks. The loop breaks
        // on the first offending item, so later items are not examined.
        if (reqBo.getGoodsDetail() != null && reqBo.getGoodsDetail().size() > 0) {
            Iterator<GoodsDetail> iter = reqBo.getGoodsDetail().iterator();
            GoodsDetail goods;
            while (iter.hasNext()) {
                goods = iter.next();
                if (StringUtils.isEmpty(goods.getGoodsId())) {
                    errMsg = "【goodsId 】 商品ID为必传字段";
                    break;
                }
                if (StringUtils.isEmpty(goods.getGoodsNum()) || "0".equals(goods.getGoodsNum())) {
                    errMsg = "【goodsNum 】 商品数量不能为空";
                    break;
                }
                if (!StringUtils.isEmpty(goods.getGoodsNum())) {
                    try {
                        // throws if goodsNum is not an integer
                        Integer.valueOf(goods.getGoodsNum());
                    } catch (Exception e) {
                        errMsg = "请确认 【goodsNum】 商品数量";
                    }
                }
                if (StringUtils.isEmpty(goods.getGoodsName())) {
                    errMsg = "【goodsName 】商品名称不能为空";
                    break;
                }
                if (StringUtils.isEmpty(goods.getGoodsPrice()) || "0".equals(goods.getGoodsNum())) {
                    errMsg = "【goodsPrice 】 商品价格不能为空";
                    break;
                }
                if (!StringUtils.isEmpty(goods.getGoodsPrice())) {
                    try {
                        // A price such as "0.00" fails the <= 0 test. Text like "abc" throws
                        // NumberFormatException in the BigDecimal constructor; both give the same
                        // message and end the loop.
                        BigDecimal price = new BigDecimal(goods.getGoodsPrice());
                        if (price.compareTo(new BigDecimal(0)) <= 0) {
                            errMsg = "【goodsPrice 】 请确认商品价格";
                            break;
                        }
                    } catch (Exception e) {
                        errMsg = "【goodsPrice 】 请确认商品价格";
                        break;
                    }
                }
            }
        }
        return errMsg;
    }

}
