/*
 * Exposes a POST endpoint that turns an external order request into a cashier page URL carrying an
 * encoded order id. The outOrderId mapping for the busiId is looked up first. On a hit, the stored
 * order is loaded, paid or differing requests are rejected, the cashier template is fetched and
 * the order time is extended before the URL is built. On a miss, an order is created from the
 * request's field map, the template is fetched, the URL is built and the busiId/outOrderId/orderId
 * mapping is written last. Every downstream reply uses rspCode "0000" for success, and each other
 * code ends the call early.
 */
package com.zenronix.payment.pay.comb.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.busi.CreatePayOrderService;
import com.zenronix.payment.pay.busi.OrderQueryConstructionBusiService;
import com.zenronix.payment.pay.busi.PayOrderBusiService;
import com.zenronix.payment.pay.busi.QueryCashierService;
import com.zenronix.payment.pay.busi.bo.CreatePayOrderReqBo;
import com.zenronix.payment.pay.busi.bo.CreatePayOrderRspBo;
import com.zenronix.payment.pay.busi.bo.OrderQueryConstructionReqBo;
import com.zenronix.payment.pay.busi.bo.OrderQueryConstructionRspBo;
import com.zenronix.payment.pay.busi.bo.PayOrderRspBo;
import com.zenronix.payment.pay.busi.bo.QueryCashierReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCashierRspBo;
import com.zenronix.payment.pay.comb.CashierPayUrlCombService;
import com.zenronix.payment.pay.comb.bo.CombCashierPayUrlReqBo;
import com.zenronix.payment.pay.comb.bo.CombCashierPayUrlRspBo;
import com.zenronix.payment.pay.common.util.MapUtils;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.common.util.OrderCiphertext;
import com.zenronix.payment.pay.exception.BusinessException;

import java.math.BigDecimal;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * The mapping path joins a group segment, a version segment and the fully qualified interface
 * name, so the method below answers POST on that path plus "/pmcCashierPayUrlComb".
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.comb.CashierPayUrlCombService")
public class CashierPayUrlCombServiceImpl implements CashierPayUrlCombService {

    private static final Logger LOGGER = LoggerFactory.getLogger(CashierPayUrlCombServiceImpl.class);

    /**
     * Used only when no mapping exists, to create the order from the request's field map.
     */
    @Autowired
    private CreatePayOrderService createPayOrderService;

    /**
     * Consulted on both branches for the cashier template URL, keyed by busiId and reqWay.
     */
    @Autowired
    private QueryCashierService queryCashierService;

    /**
     * Called twice per new order: queryConstruction before creation decides the branch, and
     * insertConstruction after creation records the mapping.
     */
    @Autowired
    private OrderQueryConstructionBusiService orderQueryConstructionBusiService;

    /**
     * Used only on the reuse branch, to load the stored order by id and then extend its time with
     * dealDelay.
     */
    @Autowired
    private PayOrderBusiService payOrderBusiService;

    /**
     * Returns a cashier URL for an external order. If busiId plus outOrderId already map to an
     * order, that order is reused; otherwise a new order is created and the mapping is stored.
     * Failures come back as rspCode "8888" or the downstream code. Only IllegalAccessException is
     * caught here, so a BusinessException or NumberFormatException reaches the caller.
     */
    @Override
    @PostMapping("pmcCashierPayUrlComb")
    public CombCashierPayUrlRspBo pmcCashierPayUrlComb(@RequestBody CombCashierPayUrlReqBo combCashierPayUrlReqBo) {
        LOGGER.info("下单返回url接口comb服务入参：" + JSON.toJSONString(combCashierPayUrlReqBo));
        // One response object collects the result and is returned from every normal exit, except
        // after a failed mapping insert, where it is replaced.
        CombCashierPayUrlRspBo combCashierPayUrlRspBo = new CombCashierPayUrlRspBo();
        // This check runs after the request has already been logged. A null body gets an "8888"
        // response and no exception.
        if (combCashierPayUrlReqBo == null) {
            LOGGER.info("下单异常， 入参不能为空");
            combCashierPayUrlRspBo.setRspCode("8888");
            combCashierPayUrlRspBo.setRspName("下单异常");
            return combCashierPayUrlRspBo;
        }
        try {
            OrderQueryConstructionReqBo orderQueryConstructionReqBo = new OrderQueryConstructionReqBo();
            // busiId must parse as a long; otherwise NumberFormatException escapes this method.
            orderQueryConstructionReqBo.setBusiId(Long.parseLong(combCashierPayUrlReqBo.getBusiId()));
            orderQueryConstructionReqBo.setOutOrderId(combCashierPayUrlReqBo.getOutOrderId());
            // The lookup is keyed by busiId and outOrderId together, so the same outOrderId under
            // another busiId takes the creation branch.
            OrderQueryConstructionRspBo rsp = orderQueryConstructionBusiService.queryConstruction(orderQueryConstructionReqBo);
            // "0000" means a mapping for this outOrderId exists, so the existing order is reused
            // rather than creating a new one.
            if ("0000".equals(rsp.getRspCode())) {
                PayOrderRspBo payOrderRspBo = payOrderBusiService.selectOrderByOrderId(rsp.getOrderId());
                // Only "8888" from the load is treated as failure here; any other code continues
                // to the status and content checks.
                if ("8888".equals(payOrderRspBo.getRspCode())) {
                    LOGGER.info(payOrderRspBo.getRspName());
                    combCashierPayUrlRspBo.setRspCode("8888");
                    combCashierPayUrlRspBo.setRspName(payOrderRspBo.getRspName());
                    return combCashierPayUrlRspBo;
                }
                //判断该订单是否支付成功
                if ("A10".equals(payOrderRspBo.getOrderStatus())) {
                    String errorMsg = "外部订单号 【" + combCashierPayUrlReqBo.getOutOrderId() + "】已经支付成功，请勿重复下单";
                    combCashierPayUrlRspBo.setRspCode("8888");
                    combCashierPayUrlRspBo.setRspName("创建订单异常 " + errorMsg);
                    return combCashierPayUrlRspBo;
                }
                //判断请求是否与已有订单一致，不一致则视为重复下单
                if (!similarity(combCashierPayUrlReqBo, payOrderRspBo)) {
                    String errorMsg = "外部订单号 【" + combCashierPayUrlReqBo.getOutOrderId() + "】已经下单，请勿重复下单";
                    combCashierPayUrlRspBo.setRspCode("8888");
                    combCashierPayUrlRspBo.setRspName("创建订单异常 " + errorMsg);
                    return combCashierPayUrlRspBo;
                }
                //获取收银台url
                QueryCashierReqBo queryCashierReqBo = new QueryCashierReqBo();
                // The template is chosen by the stored order's busiId and reqWay, not by the
                // values in the new request.
                queryCashierReqBo.setBusiId(String.valueOf(payOrderRspBo.getBusiId()));
                queryCashierReqBo.setReqWay(payOrderRspBo.getReqWay());
                QueryCashierRspBo queryCashierRspBo = queryCashierService.queryCashier(queryCashierReqBo);
                // A null reply throws, while a non-"0000" reply is passed back to the caller as it
                // is.
                if (queryCashierRspBo == null) {
                    throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "未查询到商户模板");
                }
                if (!"0000".equals(queryCashierRspBo.getRspCode())) {
                    LOGGER.info(queryCashierRspBo.getRspName());
                    combCashierPayUrlRspBo.setRspCode(queryCashierRspBo.getRspCode());
                    combCashierPayUrlRspBo.setRspName(queryCashierRspBo.getRspName());
                    return combCashierPayUrlRspBo;
                }
                //延长订单时间
                PayOrderRspBo rspBo = payOrderBusiService.dealDelay(payOrderRspBo.getOrderId());
                if (!"0000".equals(rspBo.getRspCode())) {
                    LOGGER.info("延长订单时间失败！");
                    combCashierPayUrlRspBo.setRspCode("8888");
                    combCashierPayUrlRspBo.setRspName("延长订单时间失败");
                    return combCashierPayUrlRspBo;
                }
                //组装返回参数
                // 订单信息
                combCashierPayUrlRspBo.setOutOrderId(payOrderRspBo.getOutOrderId());
                combCashierPayUrlRspBo.setMerchantId(String.valueOf(payOrderRspBo.getMerchantId()));
                combCashierPayUrlRspBo.setRemark(payOrderRspBo.getOutRemark());
                // 收银台url
                String cashierTemplateUrl = queryCashierRspBo.getCashierTemplateUrl() + "?orderId=" + OrderCiphertext.encode(String.valueOf(payOrderRspBo.getOrderId()).getBytes());
                combCashierPayUrlRspBo.setUrl(cashierTemplateUrl);
                combCashierPayUrlRspBo.setRspCode("0000");
                combCashierPayUrlRspBo.setRspName("下单成功");
                return combCashierPayUrlRspBo;
            }
            // The whole request is passed to order creation as a field map. The reflection behind
            // it is the source of the caught IllegalAccessException.
            Map<String, Object> params = MapUtils.objectToMap(combCashierPayUrlReqBo);
            String ip = combCashierPayUrlReqBo.getIp();
            CreatePayOrderReqBo createPorderReqBo = new CreatePayOrderReqBo();
            // busiId is passed on here as the original string, while the lookup above used its
            // parsed long.
            createPorderReqBo.setBusiId(combCashierPayUrlReqBo.getBusiId());
            createPorderReqBo.setBusiCode(combCashierPayUrlReqBo.getBusiCode());
            // A missing IP defaults to the loopback address so the order request always carries
            // one.
            createPorderReqBo.setIp(ip == null ? "127.0.0.1" : ip);
            createPorderReqBo.setContentMap(params);
            //创建订单
            CreatePayOrderRspBo createPorderRspBo = createPayOrderService.createPorder(createPorderReqBo);
            if (createPorderRspBo == null) {
                throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "创建订单异常");
            }
            // A creation failure is passed back with the downstream code and name, and no mapping
            // is written.
            if (!"0000".equals(createPorderRspBo.getRspCode())) {
                LOGGER.info(createPorderRspBo.getRspName());
                combCashierPayUrlRspBo.setRspCode(createPorderRspBo.getRspCode());
                combCashierPayUrlRspBo.setRspName(createPorderRspBo.getRspName());
                return combCashierPayUrlRspBo;
            }
            createPorderRspBo.getMerchantId();
            //根据订单预下单时返回的id获取收银台url
            QueryCashierReqBo queryCashierReqBo = new QueryCashierReqBo();
            // On this branch busiId and reqWay come from the creation reply, which already holds
            // busiId as a string.
            queryCashierReqBo.setBusiId(createPorderRspBo.getBusiId());
            queryCashierReqBo.setReqWay(createPorderRspBo.getReqWay());
            QueryCashierRspBo queryCashierRspBo = queryCashierService.queryCashier(queryCashierReqBo);
            if (queryCashierRspBo == null) {
                throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "未查询到商户模板");
            }
            if (!"0000".equals(queryCashierRspBo.getRspCode())) {
                LOGGER.info(queryCashierRspBo.getRspName());
                combCashierPayUrlRspBo.setRspCode(queryCashierRspBo.getRspCode());
                combCashierPayUrlRspBo.setRspName(queryCashierRspBo.getRspName());
                return combCashierPayUrlRspBo;
            }

            // 订单信息
            combCashierPayUrlRspBo.setOutOrderId(createPorderRspBo.getOutOrderId());
            combCashierPayUrlRspBo.setMerchantId(String.valueOf(createPorderRspBo.getMerchantId()));
            combCashierPayUrlRspBo.setRemark(createPorderRspBo.getOutRemark());


            // 收银台url
            String cashierTemplateUrl = queryCashierRspBo.getCashierTemplateUrl() + "?orderId=" + OrderCiphertext.encode(String.valueOf(createPorderRspBo.getOrderId()).getBytes());
            combCashierPayUrlRspBo.setUrl(cashierTemplateUrl);
            // Success is set before the mapping insert, so the filled response goes back unchanged
            // when the insert succeeds.
            combCashierPayUrlRspBo.setRspCode("0000");
            combCashierPayUrlRspBo.setRspName("下单成功");
            //分库分表 建立外部订单号与orderId的关联
            OrderQueryConstructionReqBo insetorderQueryConstructionReqBo = new OrderQueryConstructionReqBo();
            // Both ids from the creation reply must parse as longs; a NumberFormatException here
            // escapes after the order has already been created.
            insetorderQueryConstructionReqBo.setBusiId(Long.parseLong(createPorderRspBo.getBusiId()));
            insetorderQueryConstructionReqBo.setOrderId(Long.parseLong(createPorderRspBo.getOrderId()));
            insetorderQueryConstructionReqBo.setOutOrderId(createPorderRspBo.getOutOrderId());
            OrderQueryConstructionRspBo orderQueryConstructionRspBo = orderQueryConstructionBusiService.insertConstruction(insetorderQueryConstructionReqBo);
            if (!"0000".equals(orderQueryConstructionRspBo.getRspCode())) {
                LOGGER.info("****************** 分库建关联异常啦 *****************");
                LOGGER.info(" orderId=" + createPorderRspBo.getOrderId() + " busiId=" + createPorderRspBo.getBusiId() + "outOrderId=" + createPorderRspBo.getOutOrderId());
                // A fresh response object is used, so the caller gets only "8888" with no URL,
                // even though the order was already created.
                combCashierPayUrlRspBo = new CombCashierPayUrlRspBo();
                combCashierPayUrlRspBo.setRspCode("8888");
                combCashierPayUrlRspBo.setRspName("外部订单号关联失败");
            }
            return combCashierPayUrlRspBo;
        } catch (IllegalAccessException e) {
            LOGGER.error("能力提供捕获到异常:" + e.getMessage(), e);
            combCashierPayUrlRspBo.setRspCode("8888");
            combCashierPayUrlRspBo.setRspName("下单异常");
            return combCashierPayUrlRspBo;
        }
    }

    /**
     * 判断是否订单是否重复下单
     *
     * @param req 请求参数实体类
     * @param payOrderRspBo 已创建订单信息实体类
     * @return Boolean 相似度判断 true 下单  false 不下单
     */
    public boolean similarity(CombCashierPayUrlReqBo req, PayOrderRspBo payOrderRspBo){
        // The request busiId is compared with the stored number as text. It cannot be null here,
        // since Long.parseLong in the caller throws on null before this runs.
        if(!req.getBusiId().equals(String.valueOf(payOrderRspBo.getBusiId()))){
            return false;
        }
        // For channel, city, district and province, a null or empty request value skips the check,
        // so omitted fields still match. A present value must equal the stored id exactly, for
        // example city "310100" against cityId "310100".
        if(!StringUtils.isEmpty(req.getChannelId()) && !req.getChannelId().equals(payOrderRspBo.getChannelId())){
            return false;
        }
        if(!StringUtils.isEmpty(req.getCity()) && !req.getCity().equals(payOrderRspBo.getCityId())){
            return false;
        }
        // Operator and detail name are skipped only when null. An empty string is still compared,
        // so "" matches only a stored "".
        if(req.getCreateOperId() != null && !req.getCreateOperId().equals(payOrderRspBo.getCreateOperId())){
            return false;
        }
        if(req.getDetailName() != null && !req.getDetailName().equals(payOrderRspBo.getDetailName())){
            return false;
        }
        if(!StringUtils.isEmpty(req.getDistrict()) && !req.getDistrict().equals(payOrderRspBo.getDistrictId())){
            return false;
        }
        if(!StringUtils.isEmpty(req.getProvince()) && !req.getProvince().equals(payOrderRspBo.getProvinceId())){
            return false;
        }
        // notifyUrl is compared only when supplied, like the other null-only fields.
        if(req.getNotifyUrl() != null && !req.getNotifyUrl().equals(payOrderRspBo.getNotifyUrl())){
            return false;
        }
        try {
            // Both sides are compared as BigDecimal with compareTo, which ignores scale, so 100
            // and 100.00 count as equal. Any exception here, such as a null or non-numeric fee,
            // counts as a mismatch.
            if(MoneyUtils.haoToFen(payOrderRspBo.getTotalFee()).compareTo(new BigDecimal(req.getTotalFee())) != 0){
                return false;
            }
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            return false;
        }

        // redirectUrl and reqWay follow the same null-only rule, and reqWay also selects the
        // cashier template, so a supplied one must agree with the stored order.
        if(req.getRedirectUrl() != null && !req.getRedirectUrl().equals(payOrderRspBo.getRedirectUrl())){
            return false;
        }
        if(req.getReqWay() != null && !req.getReqWay().equals(payOrderRspBo.getReqWay())){
            return false;
        }
        // true only when busiId and the fee matched and every supplied optional field equalled its
        // stored counterpart.
        return true;
    }
}
