/*
 * Registers a pre-order for an outside order id. It checks busiId, rejects an outOrderId already
 * mapped under that busiId, hands the request as a map to the order-creation service, and then
 * records the link from busiId and outOrderId to the new orderId. The whole method runs in one
 * transaction that rolls back on any Exception. Input and duplicate failures return code 8888
 * without throwing. Conversion and order-service failures throw BusinessException.
 */
package com.zenronix.payment.pay.comb.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.LoggerProUtils;
import com.zenronix.payment.pay.busi.CreateFkMqBusiService;
import com.zenronix.payment.pay.busi.CreatePayOrderService;
import com.zenronix.payment.pay.busi.OrderQueryConstructionBusiService;
import com.zenronix.payment.pay.busi.bo.CreatePayOrderReqBo;
import com.zenronix.payment.pay.busi.bo.CreatePayOrderRspBo;
import com.zenronix.payment.pay.busi.bo.OrderQueryConstructionReqBo;
import com.zenronix.payment.pay.busi.bo.OrderQueryConstructionRspBo;
import com.zenronix.payment.pay.comb.PrepareOrderCombService;
import com.zenronix.payment.pay.comb.bo.PrepareOrderCombServiceReqBo;
import com.zenronix.payment.pay.comb.bo.PrepareOrderCombServiceRspBo;
import com.zenronix.payment.pay.common.util.MapUtils;
import com.zenronix.payment.pay.exception.BusinessException;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 预订单对外下单组合服务实现
 *
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.comb.PrepareOrderCombService")
public class PrepareOrderCombServiceImpl implements PrepareOrderCombService {

    private static final Logger LOG = LoggerFactory.getLogger(PrepareOrderCombServiceImpl.class);

    /**
     * Prefix shared by every log line and every response message this class writes, so a failure
     * can be traced to this service.
     */
    private static final String SERVICE_NAME = "预订单下单comb服务";

    @Autowired
    private CreatePayOrderService createPayOrderService;
    @Autowired
    private OrderQueryConstructionBusiService orderQueryConstructionBusiService;
    @Autowired
    private CreateFkMqBusiService createFkMqBusiService;

    @Override
    @PostMapping("dealOrder")
    @Transactional(rollbackFor = Exception.class)
    public PrepareOrderCombServiceRspBo dealOrder(@RequestBody PrepareOrderCombServiceReqBo reqBo) {
        // Logs the whole request as JSON before any field is checked or defaulted.
        LoggerProUtils.debug(LOG, SERVICE_NAME + " -> 入参：" + JSON.toJSONString(reqBo));
        PrepareOrderCombServiceRspBo retBo = new PrepareOrderCombServiceRspBo();
        // The default is set before the object-to-map conversion so that the map carries it.
        if (StringUtils.isEmpty(reqBo.getOrderType())) {
            //前台没设置则使用默认订单类型
            reqBo.setOrderType("01");
        }
        String outOrderId = reqBo.getOutOrderId();
        // A null or non-numeric busiId is answered with an error response code.
        Long busiId;
        try {
            // Long.parseLong throws NumberFormatException for null as well as for non-numeric
            // text, so the single catch below covers both cases.
            busiId = Long.parseLong(reqBo.getBusiId());
        } catch (NumberFormatException e) {
            LoggerProUtils.error(LOG, SERVICE_NAME + "：busiId无效！(" + reqBo.getBusiId() + ")");
            retBo.setRspName(SERVICE_NAME + "：busiId无效！(" + reqBo.getBusiId() + ")");
            retBo.setRspCode("8888");
            return retBo;
        }

        /*----------------------------------验证没有重复的外部订单-------------------------------------*/
        OrderQueryConstructionReqBo orderQueryConstructionReqBo = new OrderQueryConstructionReqBo();
        orderQueryConstructionReqBo.setBusiId(busiId);
        orderQueryConstructionReqBo.setOutOrderId(outOrderId);
        // The lookup uses the parsed busiId together with the caller's outOrderId, so the same
        // outOrderId under a different busiId is not treated as a duplicate.
        OrderQueryConstructionRspBo rsp = orderQueryConstructionBusiService.queryConstruction(orderQueryConstructionReqBo);
        // 0000 means a mapping for this busiId and outOrderId already exists, so the request is
        // rejected as a duplicate before any order is created.
        if ("0000".equals(rsp.getRspCode())) {
            LoggerProUtils.error(LOG, SERVICE_NAME + "：重复的外部订单！(" + outOrderId + ")");
            retBo.setRspName(SERVICE_NAME + "：重复的外部订单！(" + outOrderId + ")");
            retBo.setRspCode("8888");
            return retBo;
        }

        /*-----------------------------将reqBo转map-----------------------*/
        //拼装下单服务所需参数
        Map<String, Object> params = null;
        try {
            // Turns reqBo into a key-value map that becomes the order service's content. A
            // conversion IllegalAccessException is rethrown as BusinessException, so it leaves the
            // method as an exception.
            params = MapUtils.objectToMap(reqBo);
        } catch (IllegalAccessException e) {
            LoggerProUtils.error(LOG, SERVICE_NAME + " -> 异常:" + e.getMessage());
            throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", SERVICE_NAME + " -> 异常:" + e.getMessage(), e);
        }

        //下单
        String ip = reqBo.getIp();
        CreatePayOrderReqBo createPorderReqBo = new CreatePayOrderReqBo();
        createPorderReqBo.setBusiId(reqBo.getBusiId());
        createPorderReqBo.setBusiCode(reqBo.getBusiCode());
        // Falls back to the loopback address when the caller sends no ip.
        createPorderReqBo.setIp(ip == null ? "127.0.0.1" : ip);
        createPorderReqBo.setContentMap(params);
        // reqWay is forced to "1", replacing any value reqBo put under that key.
        params.put("reqWay", "1");
        // Only busiId, busiCode, ip and the content map are passed; every other request field
        // reaches the order service only through that map.
        CreatePayOrderRspBo createPorderRspBo = createPayOrderService.createPorder(createPorderReqBo);

        // Unlike the earlier checks, a missing response or any code other than 0000 throws instead
        // of returning an 8888 response.
        if (createPorderRspBo == null) {
            LoggerProUtils.error(LOG, SERVICE_NAME + " -> 异常: 调用下单服务(createPayOrderService.createPorder)返回对象为null");
            throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", SERVICE_NAME + " -> 异常: 调用下单服务(createPayOrderService.createPorder)返回对象为null");
        }
        if (!"0000".equals(createPorderRspBo.getRspCode())) {
            LoggerProUtils.error(LOG, SERVICE_NAME + " -> 异常: " + createPorderRspBo.getRspName());
            throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", SERVICE_NAME + " -> 异常: " + createPorderRspBo.getRspName());
        }
        //分库建关联
        OrderQueryConstructionReqBo insertBo = new OrderQueryConstructionReqBo();
        insertBo.setBusiId(busiId);
        // The orderId returned by the order service must be numeric. Otherwise parseLong throws,
        // and under rollbackFor = Exception the transaction is rolled back.
        insertBo.setOrderId(Long.parseLong(createPorderRspBo.getOrderId()));
        insertBo.setOutOrderId(outOrderId);
        // This mapping is the record the duplicate check above looks up. After it is inserted, a
        // repeat of the same busiId and outOrderId gets 8888.
        OrderQueryConstructionRspBo orderQueryConstructionRspBo = orderQueryConstructionBusiService.insertConstruction(insertBo);
        if ("0000".equals(orderQueryConstructionRspBo.getRspCode())) {
            LoggerProUtils.debug(LOG, SERVICE_NAME + " -> 分库建关联成功");
        } else {
            // A normal return would commit the transaction, so rollback-only is set here to undo
            // this transaction's work while still replying with 8888.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            retBo.setRspCode("8888");
            retBo.setRspName("下单失败，分库键关联失败");
            return retBo;
        }
        retBo.setRspCode("0000");
        retBo.setRspName("下单成功");
        // The success reply echoes merchantId, outOrderId and remark from the request.
        retBo.setMerchantId(reqBo.getMerchantId());
        retBo.setOutOrderId(reqBo.getOutOrderId());
        retBo.setRemark(reqBo.getRemark());
        return retBo;
    }
}
