/*
 * Closes a QR-code payment order at the request of an outside business system. dealClosePayOrder
 * first calls checkReqBoLegal. That method turns the business code into a busiId, then maps busiId
 * plus the outside order number to the internal order id, which it hands back in the rspName of a
 * "0000" response. The endpoint refuses to close when the order or its latest payment record has
 * status A10, or when that record's pay method is neither 11 nor 21. Otherwise it passes the order
 * id and pay order id to the combined close-order service. Every outcome, including an exception,
 * comes back as a BaseRspInfoBO whose code is "0000" only when the close succeeded.
 */
package com.zenronix.payment.pay.ability.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.ability.ClosePayOrderAbilityService;
import com.zenronix.payment.pay.ability.bo.ClosePayOrderAbilityReqBo;
import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomRspBo;
import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.busi.OrderQueryConstructionBusiService;
import com.zenronix.payment.pay.busi.QueryInfoBusiSystemService;
import com.zenronix.payment.pay.busi.bo.OrderQueryConstructionReqBo;
import com.zenronix.payment.pay.busi.bo.OrderQueryConstructionRspBo;
import com.zenronix.payment.pay.busi.bo.QueryInfoBusiSystemReqBo;
import com.zenronix.payment.pay.busi.bo.QueryInfoBusiSystemRspBo;
import com.zenronix.payment.pay.comb.PayCloseOrderCombService;
import com.zenronix.payment.pay.comb.bo.CloseOrderCombReqBO;
import com.zenronix.payment.pay.comb.bo.CloseOrderCombRspBO;
import com.zenronix.payment.pay.dao.po.PorderPo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 关闭支付二维码订单
 * <p>
 * ClosePayOrderAbilityServiceImpl
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.ClosePayOrderAbilityService")
public class ClosePayOrderAbilityServiceImpl implements ClosePayOrderAbilityService {

    private static final Logger log = LoggerFactory.getLogger(ClosePayOrderAbilityServiceImpl.class);
    @Autowired
    private QueryInfoBusiSystemService queryInfoBusiSystemService;
    @Autowired
    private OrderQueryConstructionBusiService orderQueryConstructionBusiService;
    @Autowired
    private PayCloseOrderCombService payCloseOrderCombService;
    @Autowired
    private PayOrderAtomService payOrderAtomService;
    @Autowired
    private PorderPayTransAtomService porderPayTransAtomService;

    @PostMapping("dealClosePayOrder")
    public BaseRspInfoBO dealClosePayOrder(@RequestBody ClosePayOrderAbilityReqBo reqBo) {
        BaseRspInfoBO rspBo = new BaseRspInfoBO();
        //默认失败
        rspBo.setRspCode("8888");
        try {
            //参数校验
            BaseRspInfoBO checkRsp = checkReqBoLegal(reqBo);
            // A code other than "0000" from validation is returned to the caller unchanged, so in
            // that case rspName holds the reason rather than an order id.
            if (!checkRsp.getRspCode().equals("0000")) {
                log.info("支付订单(二维码)关闭结果：" + JSON.toJSONString(checkRsp));
                return checkRsp;
            }
            /**订单号**/
            String orderId = checkRsp.getRspName();
            //查询当前订单状态
            PorderPo orderInfo = payOrderAtomService.queryByOrderId(Long.valueOf(orderId));
            // The stored order is checked first. Status A10 gets the already-paid message with the
            // default code 8888. If the lookup or its status yields null, the resulting exception
            // ends in the catch block below.
            if (orderInfo.getOrderStatus().equals("A10")) {
                log.info("订单已经支付成功");
                rspBo.setRspName("订单已经支付成功,支付订单(二维码支付)关闭失败");
                return rspBo;
            }
            //查询订单最后一条支付流水的状态
            PorderPayTransAtomRspBo orderPayTransRsp = porderPayTransAtomService.queryLastRecordByOrderId(Long.valueOf(orderId));
            // The latest payment record is checked as well, so an order is refused as paid when
            // that record is A10 even if the order row is not.
            if (orderPayTransRsp.getOrderStatus().equals("A10")) {
                log.info("订单已经支付成功");
                rspBo.setRspName("订单已经支付成功,支付订单(二维码支付)关闭失败");
                return rspBo;
            }
            /**获取订单的支付方式**/
            String payMethod = orderPayTransRsp.getPayMethod().toString();
            // The pay method is compared as text, so its toString form must be exactly 11 or 21.
            // For example, a method of 31 stops here with 8888 and the not-a-QR-payment message.
            if (!payMethod.equals("11") &&
                    !payMethod.equals("21")) {
                log.info("支付订单(二维码支付)关闭失败");
                rspBo.setRspName("支付订单(二维码支付)关闭失败,该订单支付方式不是微信二维码支付，或支付宝二维码支付");
                return rspBo;
            }
            //封装参数
            CloseOrderCombReqBO closeOrderCombReq = new CloseOrderCombReqBO();
            closeOrderCombReq.setOrderId(orderId);
            // The pay order id comes from the same latest record whose status and method were just
            // checked, so the close targets that transaction.
            closeOrderCombReq.setPayOrderId(orderPayTransRsp.getPayOrderId());
            //支付关闭交易
            CloseOrderCombRspBO closeOrderCombRsp = payCloseOrderCombService.dealCloseOrder(closeOrderCombReq);
            // Only "0000" from the combined service counts as closed, and any other code falls
            // through to the generic failure below.
            if (closeOrderCombRsp.getRspCode().equals("0000")) {
                rspBo.setRspCode("0000");
                rspBo.setRspName("支付订单(二维码支付)关闭成功");
                return rspBo;
            }
            log.info("支付订单(二维码支付)关闭失败，调用【CloseOrderCombService】服务返回错误信息");
            rspBo.setRspCode("8888");
            rspBo.setRspName("支付订单(二维码支付)关闭失败");
            return rspBo;
        } catch (Exception e) {
            // Any exception from the order lookups, the record lookup, Long.valueOf or the close
            // call lands here and yields 8888 with a generic message.
            log.error("支付订单（二维码）关闭异常：" + e.getMessage(), e);
            rspBo.setRspCode("8888");
            rspBo.setRspName("调用关闭订单能力接口【ClosePayOrderAbilityService】失败");
            return rspBo;
        }

    }

    /**
     * 校验入参是否合规
     *
     * @param reqBo
     * @return
     */
    private BaseRspInfoBO checkReqBoLegal(ClosePayOrderAbilityReqBo reqBo) {
        // The response starts as a failure, so each early return carries 8888 with its reason in
        // rspName.
        BaseRspInfoBO checkRsp = new BaseRspInfoBO();
        checkRsp.setRspCode("8888");
        // 校验系统编码
        if (StringUtils.isEmpty(reqBo.getBusiCode())) {
            checkRsp.setRspName("业务系统编码不能为空");
            return checkRsp;
        }
        // 校验外部订单号
        if (StringUtils.isEmpty(reqBo.getOutOrderId())) {
            checkRsp.setRspName("外部订单号不能为空");
            return checkRsp;
        }
        //------------进行业务查询校验---------------
        String busiId = null;
        String orderId = null;
        try {
            // 封装业务查询参数
            QueryInfoBusiSystemReqBo qryBusiReq = new QueryInfoBusiSystemReqBo();
            qryBusiReq.setBusiCode(reqBo.getBusiCode());
            QueryInfoBusiSystemRspBo qryBusiRsp = queryInfoBusiSystemService.queryInfoBusiSystem(qryBusiReq);
            // Only an explicit 8888 counts as a service error; any other code goes on to the list
            // check.
            if (qryBusiRsp.getRspCode().equals("8888")) {
                log.info("调用查询业务系统信息服务【QueryInfoBusiSystemService】出错");
                checkRsp.setRspName("调用查询业务系统信息服务出错");
                return checkRsp;
            }
            // 对业务编码进行校验
            if (CollectionUtils.isEmpty(qryBusiRsp.getInfoBusiBoList())) {
                // Reached when the lookup returns no entries, whether the list is null or empty.
                log.info("业务系统编码不存在");
                checkRsp.setRspName("业务系统编码不存在");
                return checkRsp;
            }
            //取编码，查询OrderQueryConstructionBusiService
            busiId = qryBusiRsp.getInfoBusiBoList().get(0).getBusiId();
            //封装参数
            OrderQueryConstructionReqBo orderQueryReq = new OrderQueryConstructionReqBo();
            // Only the first matching entry's busiId is used, parsed as a Long. A non-numeric
            // value throws and is reported by the catch below as a validation failure.
            orderQueryReq.setBusiId(Long.valueOf(busiId));
            orderQueryReq.setOutOrderId(reqBo.getOutOrderId());
            //服务调用
            OrderQueryConstructionRspBo orderQueryRsp = orderQueryConstructionBusiService.queryConstruction(orderQueryReq);
            // As with the business lookup, only 8888 is treated as a failure here.
            if (orderQueryRsp.getRspCode().equals("8888")) {
                log.info("查询失败，调用OrderQueryConstructionBusiService服务异常");
                checkRsp.setRspName("查询失败,查询分库建表服务【OrderQueryConstructionBusiService】出错");
                return checkRsp;
            }
            // The internal order id becomes text so it can travel in rspName, and the caller
            // parses it back with Long.valueOf. A null id throws and ends in the catch.
            orderId = orderQueryRsp.getOrderId().toString();
        } catch (Exception e) {
            log.error("校验入参是否合法异常：" + e.getMessage(), e);
            checkRsp.setRspName("入参校验失败,服务出错");
            return checkRsp;
        }
        // 校验通过，通过 rspName 返回内部订单号
        checkRsp.setRspCode("0000");
        checkRsp.setRspName(orderId);
        log.info("入参校验成功，返回订单号 orderId = " + orderId);
        return checkRsp;
    }
}
