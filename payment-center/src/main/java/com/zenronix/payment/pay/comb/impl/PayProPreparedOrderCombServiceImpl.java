/*
 * Places a payment order for an external business system, exposed as a REST POST endpoint. A
 * request is validated, its business id is taken from the request or looked up by busiCode, and
 * the pair of business id and outOrderId is looked up in an order-query table to detect a repeat
 * submission. On a repeat, the existing order is checked for its status and for consistency with
 * the request, its expiry is extended and its pay methods and redirect URL are refreshed.
 * Otherwise a new order is created and indexed in the query table, and the order is deleted again
 * if indexing fails.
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

    /**
     * Used directly, outside the busi services, to delete a new order whose query-table row could
     * not be added and to write a new redirect URL onto a repeated order.
     */
    @Autowired
    private PorderMapper porderMapper;
    /**
     * Holds the order-to-pay-method rows that updateOrderRelPayMethod replaces on a repeated
     * order.
     */
    @Autowired
    private POrderRelPayMethodMapper pOrderRelPayMethodMapper;

    private static final String HTTP_PREFIX = "http://";
    private static final String HTTPS_PREFIX = "https://";
    /**
     * Upper bound on outOrderId length, checked after trimming, so leading and trailing spaces do
     * not count toward it.
     */
    private static final int OUT_ORDER_ID_MAX_SIZE = 64;

    @Override
    @PostMapping("createOrder")
    public PayProPreparedOrderCombRspBo createOrder(@RequestBody PayProPreparedOrderCombReqBo reqBo) {
        // The guard skips serialising the whole request to JSON when debug logging is off.
        if (LOG.isDebugEnabled()) {
            LOG.debug("产品下单comb服务入参：" + JSON.toJSONString(reqBo));
        }
        PayProPreparedOrderCombRspBo retBo = new PayProPreparedOrderCombRspBo();

        //1.参数校验
        String validateArgStr = validateArg(reqBo);
        // validateArg returns null when every check passes, so any non-empty string is the first
        // rule that failed.
        if (!StringUtils.isEmpty(validateArgStr)) {
            retBo.setRespCode("213001");
            retBo.setRespDesc("入参校验失败：" + validateArgStr);
            return retBo;
        }

        String busiCode = reqBo.getBusiCode();
        Long busiId = null;
        // A request busiId wins over busiCode; the lookup runs only when busiId is absent, and
        // validateArg has already rejected requests where both are empty.
        if(reqBo.getBusiId()==null && !StringUtils.isEmpty(busiCode)){
            //2.根据busiCode查询业务系统信息
            PayProQueryInfoBusiSystemByConditionBusiInfoRspBo qryBusiRspBo = payProQueryInfoBusiSystemByConditionService.queryBusiSysByBusiCode(busiCode);
            if (!"0000".equals(qryBusiRspBo.getRespCode())) {
                retBo.setRespCode("213001");
                retBo.setRespDesc(qryBusiRspBo.getRespDesc());
                return retBo;
            }
            busiId = qryBusiRspBo.getBusiId();
        }else {
            busiId = reqBo.getBusiId();
        }
        
        //3.根据外部订单号和业务系统查询订单查询表，判断是否重复下单
        String outOrderId = reqBo.getOutOrderId();
        PayProOrderQueryBusiReqBo qryOrderQueryBo = new PayProOrderQueryBusiReqBo();
        qryOrderQueryBo.setBusiId(busiId);
        qryOrderQueryBo.setOutOrderId(outOrderId);
        // A "0000" response means an order already exists for this busiId and outOrderId, so the
        // request is handled as a repeat; any other code falls through to creating a new order.
        PayProOrderQueryByOutOrderIdAndBusiIdBusiRspBo orderQueryBo = payProOrderQueryBusiService.queryOrderQueryByBusiIdAndOutOrderId(qryOrderQueryBo);

        if ("0000".equals(orderQueryBo.getRespCode())) {

            //3.1订单查询表中有数据：根据orderId查询订单，看状态是否成功或失败
            Long orderId = orderQueryBo.getOrderId();
            PayOrderRspBo payOrderRspBo = payOrderBusiService.selectOrderByOrderId(orderId);
            if (!"0000".equals(payOrderRspBo.getRspCode())) {
                retBo.setRespCode("213001");
                retBo.setRespDesc(payOrderRspBo.getRspName());
                return retBo;
            }

            // Orders in status A10 or A20 are not reused; the messages report that the outOrderId
            // was already paid or already failed. Any other status goes on to the consistency
            // check.
            if ("A10".equals(payOrderRspBo.getOrderStatus())) {
                retBo.setRespCode("213001");
                retBo.setRespDesc("外部订单号(" + outOrderId + ")已经支付成功，请勿重复下单");
                return retBo;
            }else if ("A20".equals(payOrderRspBo.getOrderStatus())) {
                retBo.setRespCode("213001");
                retBo.setRespDesc("外部订单号(" + outOrderId + ")支付失败了，请勿重复下单");
                return retBo;
            }
            String checkResult = checkValue(payOrderRspBo, reqBo,busiId);
            if (!StringUtils.isEmpty(checkResult)) {
                retBo.setRespCode("213001");
                retBo.setRespDesc("下单(重复)失败：" + checkResult);
                return retBo;
            }

            //4.处理延长订单过期时间
            PayOrderRspBo rspBo = payOrderBusiService.dealDelay(payOrderRspBo.getOrderId());
            if (!"0000".equals(rspBo.getRspCode())) {
                retBo.setRespCode("8888");
                retBo.setRespDesc("下单(重复)失败：延长订单时间失败");
                return retBo;
            }
            // Pay methods and redirect URL are refreshed only after the delay succeeds, so a
            // rejected repeat leaves them unchanged.
            updateOrderRelPayMethod(reqBo, payOrderRspBo);
            // Copying the request first and then setting orderId, busiId and the codes overwrites
            // any same-named values the copy brought in; the orderId is the existing one, turned
            // into a string.
            BeanUtils.copyProperties(reqBo, retBo);
            retBo.setOrderId(orderId + "");
            retBo.setBusiId(busiId);
            retBo.setRespCode("0000");
            retBo.setRespDesc("下单成功(re)");
            return retBo;
        }



        //4.调用订单下单基础服务
        PayProCreateOrderBusiReqBo createOrderBo = new PayProCreateOrderBusiReqBo();
        // Spring BeanUtils copies only properties whose types are assignable, so fields that
        // differ in type between the two objects are filled by setTypeNotEqualsValue instead.
        BeanUtils.copyProperties(reqBo, createOrderBo);
        createOrderBo.setBusiId(busiId);
        try {
            // A non-numeric merchantId or fee, such as "12.50" for totalFee, makes Long.parseLong
            // throw, and this is reported as a validation failure before any order is written.
            setTypeNotEqualsValue(reqBo, createOrderBo);
        } catch (NumberFormatException e) {
            retBo.setRespCode("213001");
            retBo.setRespDesc("入参校验失败：数值格式不正确");
            return retBo;
        }

        createOrderBo.setOrderPayMethods(reqBo.getOrderPayMethods());
        PayProCreateOrderBusiRspBo orderRspBo = payProCreateOrderBusiService.createOrder(createOrderBo);
        if (!"0000".equals(orderRspBo.getRespCode())) {
            retBo.setRespCode("213001");
            retBo.setRespDesc(orderRspBo.getRespDesc());
            return retBo;
        }
        // The created order id comes back as a string and is parsed once for both the query-table
        // insert and the compensating delete.
        Long insertedOrderId = Long.parseLong(orderRspBo.getOrderId());

        //4.1.往订单查询表插入数据
        PayProOrderQueryBusiReqBo addQueryBo = new PayProOrderQueryBusiReqBo();
        addQueryBo.setOutOrderId(reqBo.getOutOrderId());
        addQueryBo.setBusiId(busiId);
        addQueryBo.setOrderId(insertedOrderId);
        // This row is what lets a later request with the same busiId and outOrderId be recognised
        // as a repeat.
        PayProOrderQueryAddBusiRspBo payProOrderQueryAddBusiRspBo = payProOrderQueryBusiService.addOrderQuery(addQueryBo);

        //4.2.插入失败则删除已插入的订单
        if(!"0000".equals(payProOrderQueryAddBusiRspBo.getRespCode())){
            retBo.setRespCode("213001");
            // Without a query-table row the new order could never be found as a repeat, so it is
            // removed; a count below 1 means nothing was deleted, and the orderId is then logged
            // and returned so the order can be traced.
            int deleteCount = porderMapper.deletePorderByOrderId(insertedOrderId);
            if(deleteCount<1){
                LOG.error("写p_order表成功，但插入p_order_query表失败，且删除已插入p_order表数据也失败，orderId="+insertedOrderId);
                retBo.setRespDesc("写p_order表成功，但插入p_order_query表失败，且删除已插入p_order表数据也失败，orderId="+insertedOrderId);
            }else{
                LOG.error("写p_order表成功，但插入p_order_query表失败，但删除已插入p_order表数据成功");
                retBo.setRespDesc("写p_order表成功，但插入p_order_query表失败，但删除已插入p_order表数据成功");
            }
            return retBo;
        }

        //5.返回到前端
        BeanUtils.copyProperties(reqBo,retBo);
        retBo.setBusiId(busiId);
        retBo.setOrderId(orderRspBo.getOrderId());
        retBo.setRespCode("0000");
        retBo.setRespDesc("下单成功");
        return retBo;
    }

    /**
     * Applies a repeated request's pay methods and redirect URL to the existing order. When the
     * request lists pay methods, the order's existing rows are deleted and one row per listed
     * method is inserted with a fresh sequence id, so methods [3, 5] leave two rows. An empty or
     * missing list keeps existing rows. The redirect URL is written only when non-empty.
     */
    private void updateOrderRelPayMethod(PayProPreparedOrderCombReqBo reqBo, PayOrderRspBo payOrderRspBo) {
        List<Long> orderPayMethods = reqBo.getOrderPayMethods();
        POrderRelPayMethodPo qryPo = new POrderRelPayMethodPo();
        qryPo.setOrderId(payOrderRspBo.getOrderId());
        // The query result only decides whether the delete is needed before inserting.
        List<POrderRelPayMethodPo> pOrderRelPayMethodPos = pOrderRelPayMethodMapper.selectByCondition(qryPo);
        if (!CollUtil.isEmpty(orderPayMethods)) {
            if (!CollUtil.isEmpty(pOrderRelPayMethodPos)) {
                pOrderRelPayMethodMapper.deleteByOrderId(payOrderRspBo.getOrderId());
            }
            for (Long orderPayMethod : orderPayMethods) {
                POrderRelPayMethodPo insertPo = new POrderRelPayMethodPo();
                insertPo.setRelId(PayProSequence.nextId());
                insertPo.setOrderId(payOrderRspBo.getOrderId());
                insertPo.setPayMethod(orderPayMethod);
                insertPo.setOutOrderId(reqBo.getOutOrderId());
                pOrderRelPayMethodMapper.insert(insertPo);
            }
        }
        if (!StringUtils.isEmpty(reqBo.getRedirectUrl())) {
            PorderPo porderPo = new PorderPo();
            porderPo.setOrderId(payOrderRspBo.getOrderId());
            porderPo.setRedirectUrl(reqBo.getRedirectUrl());
            porderMapper.update(porderPo);
        }
    }

    /**
     * Fills the fields whose types differ between the request and the create-order object.
     * merchantId and totalFee are parsed unconditionally, relying on validateArg having rejected
     * empty values; the three optional fees are parsed only when present. Parse failures propagate
     * as NumberFormatException to createOrder, and orderType defaults to "01" when empty.
     */
    private void setTypeNotEqualsValue(PayProPreparedOrderCombReqBo reqBo, PayProCreateOrderBusiReqBo createOrderBo) {
        createOrderBo.setMerchantId(Long.parseLong(reqBo.getMerchantId()));
        createOrderBo.setTotalFee(Long.parseLong(reqBo.getTotalFee()));
        if (!StringUtils.isEmpty(reqBo.getBalanceFee())) {
            createOrderBo.setBalanceFee(Long.parseLong(reqBo.getBalanceFee()));
        }
        if (!StringUtils.isEmpty(reqBo.getOnlineFee())) {
            createOrderBo.setOnlineFee(Long.parseLong(reqBo.getOnlineFee()));
        }
        if (!StringUtils.isEmpty(reqBo.getDiscountFee())) {
            createOrderBo.setDiscountFee(Long.parseLong(reqBo.getDiscountFee()));
        }
        if (StringUtils.isEmpty(reqBo.getOrderType())) {
            createOrderBo.setOrderType("01");
        } else {
            createOrderBo.setOrderType(reqBo.getOrderType());
        }
        createOrderBo.setOutRefundNo(reqBo.getOutRefundNo());
    }

    /**
     * Compares a stored order with a repeated request and returns the first mismatch as a message,
     * or null when they agree. busiId must always match, reported as busiCode; each other field is
     * compared only when the stored value is non-empty, so a stored empty cityId accepts any
     * request cityId.
     */
    private String checkValue(PayOrderRspBo payOrderRspBo, PayProPreparedOrderCombReqBo reqBo,Long busiId) {
        if(!busiId.equals(payOrderRspBo.getBusiId())){
            return "busiCode不一致";
        }
        if (!StringUtils.isEmpty(payOrderRspBo.getChannelId()) && !payOrderRspBo.getChannelId().equals(reqBo.getChannelId())) {
            return "channelId不一致";
        }
        if (!StringUtils.isEmpty(payOrderRspBo.getCityId()) && !payOrderRspBo.getCityId().equals(reqBo.getCityId())) {
            return "cityId不一致";
        }
        if (!StringUtils.isEmpty(payOrderRspBo.getCreateOperId()) && !payOrderRspBo.getCreateOperId().equals(reqBo.getCreateOperId())) {
            return "createOperId不一致";
        }
        if (!StringUtils.isEmpty(payOrderRspBo.getDetailName()) && !payOrderRspBo.getDetailName().equals(reqBo.getDetailName())) {
            return "detailName不一致";
        }
        if (!StringUtils.isEmpty(payOrderRspBo.getDistrictId()) && !payOrderRspBo.getDistrictId().equals(reqBo.getDistrictId())) {
            return "districtId不一致";
        }
        if (!StringUtils.isEmpty(payOrderRspBo.getProvinceId()) && !payOrderRspBo.getProvinceId().equals(reqBo.getProvinceId())) {
            return "provinceId不一致";
        }
        if (!StringUtils.isEmpty(payOrderRspBo.getNotifyUrl()) && !payOrderRspBo.getNotifyUrl().equals(reqBo.getNotifyUrl())) {
            return "notifyUrl不一致";
        }
        if (!StringUtils.isEmpty(payOrderRspBo.getReqWay()) && !payOrderRspBo.getReqWay().equals(reqBo.getReqWay())) {
            return "reqWay不一致";
        }
        try {
            // The stored totalFee is compared with the request totalFee after MoneyUtils.fenToHao
            // converts it; a request value that cannot be converted yields a format message
            // instead of an exception.
            if (!StringUtils.isEmpty(payOrderRspBo.getTotalFee()) && payOrderRspBo.getTotalFee().longValue() != MoneyUtils.fenToHao(reqBo.getTotalFee()).longValue()) {
                return "totalFee不一致";
            }
        } catch (NumberFormatException e) {
            return "totalFee格式不正确";
        }
        return null;
    }

    /**
     * Returns a message for the first broken rule, or null when all pass; checks run in a fixed
     * order, so a request missing both merchantId and outOrderId reports only merchantId. busiId
     * goes through the object form of StringUtils.isEmpty, which also accepts non-string values.
     */
    private String validateArg(PayProPreparedOrderCombReqBo reqBo) {
        if (reqBo == null) {
            return "入参对象不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getMerchantId())) {
            return "merchantId不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getOutOrderId())) {
            return "outOrderId不能为空";
        }
        if (reqBo.getOutOrderId().trim().length() > OUT_ORDER_ID_MAX_SIZE) {
            return "outOrderId长度不能超过" + OUT_ORDER_ID_MAX_SIZE;
        }
        if (StringUtils.isEmpty(reqBo.getBusiCode()) && StringUtils.isEmpty(reqBo.getBusiId())) {
            return "busiCode,busiId不能为同时为空";
        }

        if (StringUtils.isEmpty(reqBo.getTotalFee())) {
            return "totalFee不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getDetailName())) {
            return "detailName不能为空";
        }
        if (!StringUtils.isEmpty(reqBo.getRedirectUrl()) && (!reqBo.getRedirectUrl().trim().startsWith(HTTP_PREFIX) &&
                !reqBo.getRedirectUrl().trim().startsWith(HTTPS_PREFIX))) {
            return "redirectUrl必须以'http://'或者'https://'开头";
        }

        if (!StringUtils.isEmpty(reqBo.getNotifyUrl()) && (!reqBo.getNotifyUrl().trim().startsWith(HTTP_PREFIX) &&
                !reqBo.getNotifyUrl().trim().startsWith(HTTPS_PREFIX))) {
            return "notifyUrl必须以'http://'或者'https://'开头";
        }
        // An absent or empty goods list is allowed; when present, every item must be non-null and
        // carry all five checked fields.
        List<PorderDetallPo> goodDetails = reqBo.getGoodDetails();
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
