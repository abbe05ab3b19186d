/*
 * Exposes a POST endpoint that either creates a payment order for an external order id or reuses
 * the order already recorded for the same business system and outOrderId. createOrder first
 * validates the request and resolves busiId, looking it up from busiCode when needed. It then
 * checks for an existing busiId/outOrderId mapping. If one exists, it refuses orders in status A10
 * or A20, compares the stored fields with the request, extends the order time, and rewrites the
 * order's pay-method links and redirect URL. If none exists, it converts the string amounts to
 * longs, creates the order and records the mapping, deleting the new order row if the mapping
 * insert fails. Validation and service failures come back as respCode/respDesc on the response
 * object.
 */
package com.zenronix.payment.pay.comb.impl;

import cn.hutool.core.collection.CollUtil;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.busi.PayOrderBusiService;
import com.zenronix.payment.pay.busi.PayProCreateOrderBusiService;
import com.zenronix.payment.pay.busi.PayProOrderQueryBusiService;
import com.zenronix.payment.pay.busi.PayProQueryInfoBusiSystemByConditionService;
import com.zenronix.payment.pay.busi.bo.PayOrderRspBo;
import com.zenronix.payment.pay.busi.bo.PayProCreateOrderBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProCreateOrderBusiRspBo;
import com.zenronix.payment.pay.busi.bo.PayProOrderQueryAddBusiRspBo;
import com.zenronix.payment.pay.busi.bo.PayProOrderQueryBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProOrderQueryByOutOrderIdAndBusiIdBusiRspBo;
import com.zenronix.payment.pay.busi.bo.PayProQueryInfoBusiSystemByConditionBusiInfoRspBo;
import com.zenronix.payment.pay.busi.bo.PorderDetallPo;
import com.zenronix.payment.pay.comb.PayProPreparedOrderCombService;
import com.zenronix.payment.pay.comb.bo.PayProPreparedOrderCombReqBo;
import com.zenronix.payment.pay.comb.bo.PayProPreparedOrderCombRspBo;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.config.PayProSequence;
import com.zenronix.payment.pay.dao.POrderRelPayMethodMapper;
import com.zenronix.payment.pay.dao.PorderMapper;
import com.zenronix.payment.pay.dao.po.POrderRelPayMethodPo;
import com.zenronix.payment.pay.dao.po.PorderPo;

import java.util.List;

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
 * Served as a REST controller whose base path carries the interface's full name, so createOrder is
 * reached at that path followed by /createOrder.
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.comb.PayProPreparedOrderCombService")
public class PayProPreparedOrderCombServiceImpl implements PayProPreparedOrderCombService {

    private static final Logger LOG = LoggerFactory.getLogger(PayProPreparedOrderCombServiceImpl.class);

    @Autowired
    private PayProCreateOrderBusiService payProCreateOrderBusiService;

    @Autowired
    private PayProQueryInfoBusiSystemByConditionService payProQueryInfoBusiSystemByConditionService;

    @Autowired
    private PayProOrderQueryBusiService payProOrderQueryBusiService;

    @Autowired
    private PayOrderBusiService payOrderBusiService;

    @Autowired
    private PorderMapper porderMapper;

    @Autowired
    private POrderRelPayMethodMapper pOrderRelPayMethodMapper;

    private static final String HTTP_PREFIX = "http://";
    private static final String HTTPS_PREFIX = "https://";

    /**
     * validateArg checks this bound against the trimmed outOrderId: 64 characters pass and 65 are
     * rejected.
     */
    private static final int OUT_ORDER_ID_MAX_SIZE = 64;

    @Override
    @PostMapping("createOrder")
    public PayProPreparedOrderCombRspBo createOrder(@RequestBody PayProPreparedOrderCombReqBo reqBo) {
        // The guard skips the JSON serialization of the whole request when debug logging is off.
        if (LOG.isDebugEnabled()) {
            LOG.debug("产品下单comb服务入参：" + JSON.toJSONString(reqBo));
        }

        PayProPreparedOrderCombRspBo retBo = new PayProPreparedOrderCombRspBo();

        //参数校验
        String validateArgStr = validateArg(reqBo);
        // validateArg returns null when every check passes, and StringUtils.isEmpty treats null
        // and "" alike, so only a real failure message stops the call with code 213001.
        if (!StringUtils.isEmpty(validateArgStr)) {
            retBo.setRespCode("213001");
            retBo.setRespDesc("入参校验失败：" + validateArgStr);
            return retBo;
        }

        String busiCode = reqBo.getBusiCode();
        Long busiId = null;

        // 根据业务系统编号查询业务系统ID
        if (reqBo.getBusiId() == null && !StringUtils.isEmpty(busiCode)) {
            PayProQueryInfoBusiSystemByConditionBusiInfoRspBo qryBusiRspBo = payProQueryInfoBusiSystemByConditionService.queryBusiSysByBusiCode(busiCode);
            if (!"0000".equals(qryBusiRspBo.getRespCode())) {
                retBo.setRespCode("213001");
                retBo.setRespDesc(qryBusiRspBo.getRespDesc());
                return retBo;
            }
            busiId = qryBusiRspBo.getBusiId();
        } else {
            busiId = reqBo.getBusiId();
        }

        //根据外部订单号查询是否有下单记录
        String outOrderId = reqBo.getOutOrderId();
        PayProOrderQueryBusiReqBo qryOrderQueryBo = new PayProOrderQueryBusiReqBo();
        qryOrderQueryBo.setBusiId(busiId);
        qryOrderQueryBo.setOutOrderId(outOrderId);
        PayProOrderQueryByOutOrderIdAndBusiIdBusiRspBo orderQueryBo = payProOrderQueryBusiService.queryOrderQueryByBusiIdAndOutOrderId(qryOrderQueryBo);
        // Code "0000" means a mapping exists for this busiId/outOrderId pair; any other code takes
        // the creation path further down.
        if ("0000".equals(orderQueryBo.getRespCode())) {// 存在此订单
            Long orderId = orderQueryBo.getOrderId();
            //查询订单信息
            PayOrderRspBo payOrderRspBo = payOrderBusiService.selectOrderByOrderId(orderId);
            // Orders in status A10 (reported as already paid) or A20 (reported as payment failed)
            // are not reused; any other status lets the same outOrderId be submitted again.
            if ("A10".equals(payOrderRspBo.getOrderStatus())) {
                retBo.setRespCode("213001");
                retBo.setRespDesc("外部订单号(" + outOrderId + ")已经支付成功，请勿重复下单");
                return retBo;
            }
            if ("A20".equals(payOrderRspBo.getOrderStatus())) {
                retBo.setRespCode("213001");
                retBo.setRespDesc("外部订单号(" + outOrderId + ")支付失败了，请勿重复下单");
                return retBo;
            }

            // 校验订单信息与下单入参是否一致
            String checkResult = checkValue(payOrderRspBo, reqBo, busiId);
            if (!StringUtils.isEmpty(checkResult)) {
                retBo.setRespCode("213001");
                retBo.setRespDesc("下单(重复)失败：" + checkResult);
                return retBo;
            }

            //对于存在的订单延长订单时间
            PayOrderRspBo rspBo = payOrderBusiService.dealDelay(payOrderRspBo.getOrderId());
            if (!"0000".equals(rspBo.getRspCode())) {
                retBo.setRespCode("8888");
                retBo.setRespDesc("下单(重复)失败：延长订单时间失败");
                return retBo;
            }

            //更新订单关联的支付方式及回跳地址
            this.updateOrderRelPayMethod(reqBo, payOrderRspBo);

            //响应参数设值
            BeanUtils.copyProperties(reqBo, retBo);
            // orderId is turned into a string by concatenation because the response carries it as
            // text while the stored order holds a Long.
            retBo.setOrderId(orderId + "");
            retBo.setBusiId(busiId);
            retBo.setRespCode("0000");
            retBo.setRespDesc("下单成功(re)");
            return retBo;
        }

        //走到这里说明没有下单记录，直接创建支付订单
        PayProCreateOrderBusiReqBo createOrderBo = new PayProCreateOrderBusiReqBo();
        // Spring's copyProperties skips properties whose types are not assignable, which is why
        // merchantId and the fee fields are set by hand in setTypeNotEqualsValue right after.
        BeanUtils.copyProperties(reqBo, createOrderBo);
        createOrderBo.setBusiId(busiId);
        // 将非String属性赋值
        try {
            // Long.parseLong throws NumberFormatException for values such as "12.5" or "abc",
            // which is turned into a validation failure before anything is written.
            this.setTypeNotEqualsValue(reqBo, createOrderBo);
        } catch (NumberFormatException e) {
            retBo.setRespCode("213001");
            retBo.setRespDesc("入参校验失败：merchantId或金额格式不正确");
            return retBo;
        }
        createOrderBo.setOrderPayMethods(reqBo.getOrderPayMethods());
        //创建订单
        PayProCreateOrderBusiRspBo orderRspBo = payProCreateOrderBusiService.createOrder(createOrderBo);

        if (!"0000".equals(orderRspBo.getRespCode())) {
            retBo.setRespCode("213001");
            retBo.setRespDesc(orderRspBo.getRespDesc());
            return retBo;
        }

        // The created order id comes back as a string and is parsed once so it can be used both
        // for the mapping row and for the compensating delete.
        Long insertedOrderId = Long.parseLong(orderRspBo.getOrderId());
        //创建外部订单
        PayProOrderQueryBusiReqBo addQueryBo = new PayProOrderQueryBusiReqBo();
        addQueryBo.setOutOrderId(reqBo.getOutOrderId());
        addQueryBo.setBusiId(busiId);
        addQueryBo.setOrderId(insertedOrderId);
        PayProOrderQueryAddBusiRspBo payProOrderQueryAddBusiRspBo = payProOrderQueryBusiService.addOrderQuery(addQueryBo);
        // If the mapping insert fails, the order row just created is deleted so that no order is
        // left without an outOrderId mapping; a deleteCount below 1 means that delete also failed,
        // and the orderId is logged and returned.
        if (!"0000".equals(payProOrderQueryAddBusiRspBo.getRespCode())) {// 写表失败，回滚
            retBo.setRespCode("213001");
            int deleteCount = porderMapper.deletePorderByOrderId(insertedOrderId);
            if (deleteCount < 1) {
                LOG.error("写p_order表成功，但插入p_order_query表失败，且删除已插入p_order表数据也失败，orderId=" + insertedOrderId);
                retBo.setRespDesc("写p_order表成功，但插入p_order_query表失败，且删除已插入p_order表数据也失败，orderId=" + insertedOrderId);
            } else {
                LOG.error("写p_order表成功，但插入p_order_query表失败，但删除已插入p_order表数据成功");
                retBo.setRespDesc("写p_order表成功，但插入p_order_query表失败，但删除已插入p_order表数据成功");
            }
            return retBo;
        }

        //响应参数设值
        BeanUtils.copyProperties(reqBo, retBo);
        retBo.setBusiId(busiId);
        retBo.setOrderId(orderRspBo.getOrderId());
        retBo.setRespCode("0000");
        retBo.setRespDesc("下单成功");
        return retBo;
    }

    /**
     * 更新订单关联的支付方式及回跳地址
     */
    private void updateOrderRelPayMethod(PayProPreparedOrderCombReqBo reqBo, PayOrderRspBo payOrderRspBo) {
        List<Long> orderPayMethods = reqBo.getOrderPayMethods();

        POrderRelPayMethodPo qryPo = new POrderRelPayMethodPo();
        qryPo.setOrderId(payOrderRspBo.getOrderId());
        // The existing links are read first and deleted only when some exist; a null or empty
        // orderPayMethods in the request therefore leaves the order with no pay-method links at
        // all.
        List<POrderRelPayMethodPo> pOrderRelPayMethodPos = pOrderRelPayMethodMapper.selectByCondition(qryPo);
        // 不为空的情况下删除
        if (!CollUtil.isEmpty(pOrderRelPayMethodPos)) {
            pOrderRelPayMethodMapper.deleteByOrderId(payOrderRspBo.getOrderId());
        }


        // 不为空的情况下做插入新的处理
        if (!CollUtil.isEmpty(orderPayMethods)) {
            for (Long orderPayMethod : orderPayMethods) {
                POrderRelPayMethodPo insertPo = new POrderRelPayMethodPo();
                // Each link gets a fresh id from PayProSequence and carries the request's
                // outOrderId next to the order id.
                insertPo.setRelId(PayProSequence.nextId());
                insertPo.setOrderId(payOrderRspBo.getOrderId());
                insertPo.setPayMethod(orderPayMethod);
                insertPo.setOutOrderId(reqBo.getOutOrderId());
                pOrderRelPayMethodMapper.insert(insertPo);
            }
        }

        // 入参回跳地址不为空时，更新p_order表的回跳地址

        if (!StringUtils.isEmpty(reqBo.getRedirectUrl())) {
            PorderPo porderPo = new PorderPo();
            porderPo.setOrderId(payOrderRspBo.getOrderId());
            porderPo.setRedirectUrl(reqBo.getRedirectUrl());
            porderMapper.update(porderPo);
        }

    }

    /**
     * 将非String属性赋值
     *
     * @param reqBo         下单入参
     * @param createOrderBo 创建订单入参
     */
    private void setTypeNotEqualsValue(PayProPreparedOrderCombReqBo reqBo, PayProCreateOrderBusiReqBo createOrderBo) {
        // merchantId and totalFee are parsed unconditionally because validateArg has required both
        // to be non-empty; the three optional fees stay unset when empty. Values are taken as
        // whole numbers with no unit conversion here, so "100" becomes 100L.
        createOrderBo.setMerchantId(Long.parseLong((reqBo.getMerchantId())));
        createOrderBo.setTotalFee(Long.parseLong((reqBo.getTotalFee())));
        if (!StringUtils.isEmpty(reqBo.getBalanceFee())) {
            createOrderBo.setBalanceFee(Long.parseLong((reqBo.getBalanceFee())));
        }
        if (!StringUtils.isEmpty(reqBo.getOnlineFee())) {
            createOrderBo.setOnlineFee(Long.parseLong((reqBo.getOnlineFee())));
        }
        if (!StringUtils.isEmpty(reqBo.getDiscountFee())) {
            createOrderBo.setDiscountFee(Long.parseLong((reqBo.getDiscountFee())));
        }
        // An empty orderType defaults to "01".
        if (StringUtils.isEmpty(reqBo.getOrderType())) {
            createOrderBo.setOrderType("01");
        } else {
            createOrderBo.setOrderType(reqBo.getOrderType());
        }
        //添加外部退款单号
        createOrderBo.setOutRefundNo(reqBo.getOutRefundNo());
    }


    /**
     * 校验订单信息与下单入参是否一致
     *
     * @param payOrderRspBo 订单对象
     * @param reqBo         下单入参
     * @param busiId        业务系统ID
     * @return 不一致的说明，一致时为null
     */
    private String checkValue(PayOrderRspBo payOrderRspBo, PayProPreparedOrderCombReqBo reqBo, Long busiId) {
        // busiId is always non-null here because createOrder resolved it before the lookup. Every
        // later field is compared only when the stored value is non-empty, so a blank stored field
        // accepts any request value, null included.
        if (!busiId.equals(payOrderRspBo.getBusiId())) {
            return "busiCode不一致";
        }
        if (!StringUtils.isEmpty(payOrderRspBo.getChannelId())) {
            if (!payOrderRspBo.getChannelId().equals(reqBo.getChannelId())) {
                return "channelId不一致";
            }
        }
        if (!StringUtils.isEmpty(payOrderRspBo.getCityId())) {
            if (!payOrderRspBo.getCityId().equals(reqBo.getCityId())) {
                return "cityId不一致";
            }
        }
        if (!StringUtils.isEmpty(payOrderRspBo.getCreateOperId())) {
            if (!payOrderRspBo.getCreateOperId().equals(reqBo.getCreateOperId())) {
                return "createOperId不一致";
            }
        }
        if (!StringUtils.isEmpty(payOrderRspBo.getDetailName())) {
            if (!payOrderRspBo.getDetailName().equals(reqBo.getDetailName())) {
                return "detailName不一致";
            }
        }
        if (!StringUtils.isEmpty(payOrderRspBo.getDistrictId())) {
            if (!payOrderRspBo.getDistrictId().equals(reqBo.getDistrictId())) {
                return "districtId不一致";
            }
        }
        if (!StringUtils.isEmpty(payOrderRspBo.getProvinceId())) {
            if (!payOrderRspBo.getProvinceId().equals(reqBo.getProvinceId())) {
                return "provinceId不一致";
            }
        }
        if (!StringUtils.isEmpty(payOrderRspBo.getNotifyUrl())) {
            if (!payOrderRspBo.getNotifyUrl().equals(reqBo.getNotifyUrl())) {
                return "notifyUrl不一致";
            }
        }
        if (!StringUtils.isEmpty(payOrderRspBo.getReqWay())) {
            if (!payOrderRspBo.getReqWay().equals(reqBo.getReqWay())) {
                return "reqWay不一致";
            }
        }
        // isEmpty on the stored Long is true only for null. The request amount goes through
        // MoneyUtils.fenToHao before the comparison, so the stored totalFee is matched against the
        // converted value, not the raw string; a non-numeric request amount yields a format
        // message instead of an exception.
        if (!StringUtils.isEmpty(payOrderRspBo.getTotalFee())) {
            try {
                if (payOrderRspBo.getTotalFee().longValue() != MoneyUtils.fenToHao(reqBo.getTotalFee()).longValue()) {
                    return "totalFee不一致";
                }
            } catch (NumberFormatException e) {
                return "totalFee格式不正确";
            }
        }
        return null;
    }

    /**
     * 校验入参
     *
     * @param reqBo 下单入参
     * @return 校验失败的说明，通过时为null
     */
    private String validateArg(PayProPreparedOrderCombReqBo reqBo) {
        // The checks run in a fixed order, and the first failing rule's message is returned.
        if (reqBo == null) {
            return "入参对象不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getMerchantId())) {
            return "merchantId不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getOutOrderId())) {
            return "outOrderId不能为空";
        }

        // Emptiness is tested on the untrimmed value, so an all-space outOrderId passes the check
        // above, while this length check uses the trimmed value.
        if (reqBo.getOutOrderId().trim().length() > OUT_ORDER_ID_MAX_SIZE) {
            return "outOrderId长度不能超过64";
        }

        if (StringUtils.isEmpty(reqBo.getBusiCode())) {
            // StringUtils.isEmpty on the busiId object is true only for null, so any busiId value,
            // zero included, satisfies the rule.
            if (StringUtils.isEmpty(reqBo.getBusiId())) {
                return "busiCode,busiId不能为同时为空";
            }
        }
        if (StringUtils.isEmpty(reqBo.getTotalFee())) {
            return "totalFee不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getDetailName())) {
            return "detailName不能为空";
        }
        // The URLs are optional: their prefixes are checked only when a value is given.
        if (!StringUtils.isEmpty(reqBo.getRedirectUrl())) {
            if (!reqBo.getRedirectUrl().trim().startsWith(HTTP_PREFIX) && !reqBo.getRedirectUrl().trim().startsWith(HTTPS_PREFIX)) {
                return "redirectUrl必须以'http://'或者'https://'开头";
            }
        }
        if (!StringUtils.isEmpty(reqBo.getNotifyUrl())) {
            if (!reqBo.getNotifyUrl().trim().startsWith(HTTP_PREFIX) && !reqBo.getNotifyUrl().trim().startsWith(HTTPS_PREFIX)) {
                return "notifyUrl必须以'http://'或者'https://'开头";
            }
        }

        List<PorderDetallPo> goodDetails = reqBo.getGoodDetails();
        // A null or empty goods list is accepted. Each entry present must be non-null and have all
        // five fields non-empty; only presence is checked, not numeric format.
        if (goodDetails != null && !goodDetails.isEmpty()) {
            for (PorderDetallPo good : goodDetails) {
                if (good == null) {
                    return "商品单个对象不能为空";
                }
                if (StringUtils.isEmpty(good.getGoodsId())) {
                    return "goodsId不能为空";
                }
                if (StringUtils.isEmpty(good.getGoodsName())) {
                    return "goodsName不能为空";
                }
                if (StringUtils.isEmpty(good.getGoodsFee())) {
                    return "goodsFee不能为空";
                }
                if (StringUtils.isEmpty(good.getGoodsNum())) {
                    return "goodsNum不能为空";
                }
                if (StringUtils.isEmpty(good.getGoodsPrice())) {
                    return "goodsPrice不能为空";
                }
            }
        }
        return null;
    }
}
