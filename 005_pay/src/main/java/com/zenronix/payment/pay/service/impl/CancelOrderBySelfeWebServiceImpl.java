/*
 * Exposes a POST endpoint that requests a full manual refund of a payment order. The orderId
 * string is parsed and the order is loaded through PayOrderBusiService. The order must be found,
 * be in status "A10", and have no earlier refund. A RefundCombReqBO is then filled from the order
 * and sent to RefundCombService.dealRefund, and its response is copied into the reply. Every
 * rejection, including an exception from the refund call, returns rspCode "0000" with resultCode
 * "FAIL" and the reason in resultMsg, so callers must read resultCode to tell failure apart.
 */
package com.zenronix.payment.pay.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.busi.PayOrderBusiService;
import com.zenronix.payment.pay.busi.bo.PayOrderRspBo;
import com.zenronix.payment.pay.comb.RefundCombService;
import com.zenronix.payment.pay.comb.bo.RefundCombReqBO;
import com.zenronix.payment.pay.comb.bo.RefundCombRspBO;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.web.bo.req.CancleOrderSelfReqBo;
import com.zenronix.payment.pay.web.bo.rsp.CancleOrderSelfRspBo;
import com.zenronix.payment.pay.web.service.CancelOrderBySelfeWebService;

import java.math.BigDecimal;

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

@Service("cancelOrderBySelfeWebService")
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.CancelOrderBySelfeWebService")
public class CancelOrderBySelfeWebServiceImpl implements CancelOrderBySelfeWebService {
    private static final Logger LOGGER = LoggerFactory.getLogger(CancelOrderBySelfeWebServiceImpl.class);

    @Autowired
    private PayOrderBusiService payOrderBusiService;
    @Autowired
    private RefundCombService refundCombService;

    @Override
    @PostMapping("dealCancleOrder")
    public CancleOrderSelfRspBo dealCancleOrder(@RequestBody CancleOrderSelfReqBo cancleOrderSelfReqBo) {
        //数据返回对象
        CancleOrderSelfRspBo rspBo = new CancleOrderSelfRspBo();
        //错误信息
        String errMsg = "";
        LOGGER.info("退款申请入参为：" + JSONObject.toJSONString(cancleOrderSelfReqBo));
        //检查订单号
        if (StringUtils.isEmpty(cancleOrderSelfReqBo.getOrderId())) {
            errMsg = "退款申请【orderId】 不能为空";
            LOGGER.info(errMsg);
            rspBo.setRspCode("0000");
            rspBo.setRspName("退款异常");
            rspBo.setResultCode("FAIL");
            rspBo.setResultMsg(errMsg);
            return rspBo;
        }
        Long orderId = 0L;
        try {
            // Any parse failure is logged and answered as a format error; examples are "12a" or a
            // value beyond the Long range.
            orderId = Long.parseLong(cancleOrderSelfReqBo.getOrderId());
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            errMsg = "退款申请【orderId】 格式不正确";
            rspBo.setRspCode("0000");
            rspBo.setRspName("退款异常");
            rspBo.setResultCode("FAIL");
            rspBo.setResultMsg(errMsg);
            return rspBo;
        }
        PayOrderRspBo orderInfo = payOrderBusiService.selectOrderByOrderId(orderId);

        //检查订单是否查询到
        if (!"0000".equals(orderInfo.getRspCode())) {
            errMsg = "未查询到订单数据 orderId = " + orderId;
            LOGGER.info(errMsg);
            rspBo.setRspCode("0000");
            rspBo.setRspName("退款异常");
            rspBo.setResultCode("FAIL");
            rspBo.setResultMsg(errMsg);
            return rspBo;
        }
        //检查订单支付状态
        if (!"A10".equals(orderInfo.getOrderStatus())) {
            errMsg = "订单数据 orderId = " + orderId + "未支付，不能进行退款操作";
            LOGGER.info(errMsg);
            rspBo.setRspCode("0000");
            rspBo.setRspName("退款异常");
            rspBo.setResultCode("FAIL");
            rspBo.setResultMsg(errMsg);
            return rspBo;
        }

        //检查退款金额
        Long refunFee = orderInfo.getTotalFee() - orderInfo.getRefundFee();
        if (refunFee.compareTo(0L) == 0) {
            errMsg = "订单号 orderId =" + orderId + "无可退金额";
            LOGGER.info(errMsg);
            rspBo.setRspCode("0000");
            rspBo.setRspName("退款异常");
            rspBo.setResultCode("FAIL");
            rspBo.setResultMsg(errMsg);
            return rspBo;
        }

        // Together with the check above, only orders that have never been refunded proceed. A
        // total of 1000 with 300 refunded leaves 700, but is still rejected here as a partial
        // refund.
        if ((orderInfo.getRefundFee()) != 0) {
            errMsg = "当前订单不支持部分退款";
            LOGGER.info(errMsg);
            rspBo.setRspCode("0000");
            rspBo.setRspName("退款异常");
            rspBo.setResultCode("FAIL");
            rspBo.setResultMsg(errMsg);
            return rspBo;
        }


        //订单组装（退款复合申请入参要用的）
        String outOrderId = "self" + System.currentTimeMillis();
        //申请数据组装
        RefundCombReqBO reqBO = new RefundCombReqBO();
        // The refund request reuses the order's business, channel and operator data. A new
        // "self"-prefixed outOrderId is built from the current millisecond time, and the order's
        // own outOrderId becomes outRefundId.
        reqBO.setBusiId(String.valueOf(orderInfo.getBusiId()));
        reqBO.setBusiCode(orderInfo.getBusiCode());
        reqBO.setChannelId(orderInfo.getChannelId());
        reqBO.setChannelType("1010000");
        reqBO.setCreateOperId(orderInfo.getCreateOperId());
        reqBO.setCreateOperIdName(orderInfo.getCreateOperIdName());
        reqBO.setOrderType("02");
        reqBO.setOutOrderId(outOrderId);
        reqBO.setOutRefundId(orderInfo.getOutOrderId());
        BigDecimal fee = new BigDecimal(0);
        try {
            // The fee is the order's full totalFee passed through MoneyUtils.haoToFen. If that
            // call throws, the error is only logged and fee keeps its initial zero.
            fee = MoneyUtils.haoToFen(orderInfo.getTotalFee());
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }

        String feeStr = fee.toString();

        // The same converted amount is sent as real, total and refund fee, so the request covers
        // the whole order.
        reqBO.setRealFee(feeStr);
        reqBO.setTotalFee(feeStr);
        reqBO.setRefundFee(feeStr);
        reqBO.setRefundDesc("人工撤销");
        reqBO.setRefundFlag("2");
        reqBO.setReqWay(orderInfo.getReqWay());
        //退款申请
        RefundCombRspBO refundCombRspBO = new RefundCombRspBO();
        try {
            // An exception from dealRefund is turned into a FAIL reply whose resultMsg is the
            // exception message.
            refundCombRspBO = refundCombService.dealRefund(reqBO);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            errMsg = e.getMessage();
            LOGGER.info(errMsg);
            rspBo.setRspCode("0000");
            rspBo.setRspName("退款异常");
            rspBo.setResultCode("FAIL");
            rspBo.setResultMsg(errMsg);
            return rspBo;
        }
        //出参赋值
        BeanUtils.copyProperties(refundCombRspBO, rspBo);
        rspBo.setRspCode(refundCombRspBO.getRspCode());
        rspBo.setRspName(refundCombRspBO.getRspName());

        return rspBo;
    }
}
