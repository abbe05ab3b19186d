/*
 * Implements the PayAble operations for cash payments without contacting any outside payment
 * platform. A refund is checked for required fields and then reported as successful, with the
 * trade time read from the database clock. A status query loads the stored order through
 * PayOrderBusiService and maps its CashPayStatus to SUCCESS or FAIL. A callback copies the
 * transaction fields out of the JSON in reqData. Every path returns "0000" on success, and a
 * validation failure stops the call early with its own code and message.
 */
package com.zenronix.payment.pay.payable.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.busi.PayOrderBusiService;
import com.zenronix.payment.pay.busi.bo.PayAbleCallBackReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleCallBackRspBo;
import com.zenronix.payment.pay.busi.bo.PayAbleQryPayStatusReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleQryPayStatusRspBo;
import com.zenronix.payment.pay.busi.bo.PayAbleRefundReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleRefundRspBo;
import com.zenronix.payment.pay.busi.bo.PayOrderRspBo;
import com.zenronix.payment.pay.constant.PayProConstants;
import com.zenronix.payment.pay.dao.PayMethodMapper;
import com.zenronix.payment.pay.payable.api.PayAble;

import java.util.Date;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

/**
 * 现金支付能力接口实现
 */
public abstract class AbstractCashPayAble implements PayAble {

    private static final Logger LOG = LoggerFactory.getLogger(AbstractCashPayAble.class);

    /**
     * Used here only to read the current database time, so the refund trade time follows the
     * database clock rather than the JVM clock.
     */
    @Autowired
    private PayMethodMapper     payMethodMapper;
    /**
     * Used to look up the stored order whose status drives the query response.
     */
    @Autowired
    private PayOrderBusiService payOrderBusiService;

    /**
     * 退款处理
     */
    @Override
    public PayAbleRefundRspBo dealRefund(PayAbleRefundReqBo reqBo) {

        LOG.info("现金支付能力实现(抽象)——退款");

        PayAbleRefundRspBo retBo = new PayAbleRefundRspBo();

        /**
         * 入参校验
         */
        String validataArgStr = validateRefundArg(reqBo);
        // validateRefundArg returns null or an empty string when every field is present, so only a
        // real message gets past this check.
        if (!StringUtils.isEmpty(validataArgStr)) {
            retBo.setRespCode("212020");
            retBo.setRespDesc("入参校验失败：" + validataArgStr);
            return retBo;
        }

        // Request properties are copied first so that the four response fields set below overwrite
        // any value of the same name.
        BeanUtils.copyProperties(reqBo, retBo);
        /**
         * 假退款：不请求第三方支付平台，直接返回成功
         */
        // 获取当前的数据库时间
        Date dbDate = this.payMethodMapper.getDBDate().getDate();
        // For example, a database time of 14:05:09 gives a string of the form yyyyMMdd followed by
        // 140509.
        String tradeTime = new DateTime(dbDate).toString("yyyyMMddHHmmss");

        // No outside refund id exists, so the caller's refund order id is reused as the refund
        // transaction id.
        retBo.setRefundTransId(reqBo.getRefundOrderId());// 设置退款流水号
        retBo.setTradeTime(tradeTime);// 设置交易日期
        retBo.setRespCode("0000");// 设置返回码
        retBo.setRespDesc("成功");// 设置返回消息
        return retBo;
    }

    /**
     * 支付状态查询
     */
    @Override
    public PayAbleQryPayStatusRspBo qryPayStatus(PayAbleQryPayStatusReqBo reqBo) {

        LOG.info("现金支付能力实现(抽象)——状态查询");

        PayAbleQryPayStatusRspBo retBo = new PayAbleQryPayStatusRspBo();

        /**
         * 入参校验
         */
        String validataQryArgStr = validataQryArg(reqBo);
        if (!StringUtils.isEmpty(validataQryArgStr)) {
            retBo.setRespCode("212021");
            retBo.setRespDesc("入参校验失败：" + validataQryArgStr);
            return retBo;
        }

        /**
         * 查出该订单，根据订单状态重新组装返回体
         */
        Long orderId = reqBo.getOrderId();
        PayOrderRspBo orderInfo = payOrderBusiService.selectOrderByOrderId(orderId);
        // A non-"0000" rspCode from the order service is treated the same as a missing order.
        if (orderInfo == null || !"0000".equals(orderInfo.getRspCode())) {
            retBo.setRespCode("212021");
            retBo.setRespDesc("此订单(" + orderId + ")不存在");
            return retBo;
        }

        // The status fields are filled from the stored order before the request properties are
        // copied in below.
        sortQryStatusBo(retBo, orderInfo);
        // Any readable request property with a matching writable response property is written at
        // this point, after the status fields have been set.
        BeanUtils.copyProperties(reqBo, retBo);

        retBo.setRespCode("0000");// 设置返回码
        retBo.setRespDesc("成功");// 设置返回消息
        return retBo;
    }

    /**
     * 支付回调通知
     */
    @Override
    public PayAbleCallBackRspBo dealCallBack(PayAbleCallBackReqBo reqBo) {
        LOG.info("进入线下支付回调处理方法：" + reqBo);
        PayAbleCallBackRspBo retBo = new PayAbleCallBackRspBo();

        // 必要参数判断---请求数据
        if (StringUtils.isEmpty(reqBo.getReqData())) {
            LOG.error("线下支付回调处理方法入参校验失败：参数'reqData'不能为空");
            retBo.setRespCode("212046");
            retBo.setRespDesc("线下支付回调处理方法入参校验失败：参数'reqData'不能为空");
            return retBo;
        }

        // A key that is missing from the JSON leaves the matching response field null, and the
        // response is still reported as successful.
        JSONObject reqDataJson = JSONObject.parseObject(reqBo.getReqData());
        LOG.info("jsonObject:" + reqDataJson);
        retBo.setPayNotifyTransId(reqDataJson.getString("payNotifyTransId"));// 设置支付通知交易流水号
        retBo.setPayOrderId(reqDataJson.getString("payOrderId"));// 设置支付订单ID
        retBo.setTradeTime(reqDataJson.getString("tradeTime"));// 设置支付通知交易时间

        retBo.setRespCode("0000");// 设置返回码
        retBo.setRespDesc("成功");// 设置返回消息
        return retBo;
    }

    /**
     * 验证退款入参
     */
    private String validateRefundArg(PayAbleRefundReqBo reqBo) {
        // The checks run in order and return the first failure, so a request missing both
        // payOrderId and refundFee reports only payOrderId.
        if (reqBo == null) return "入参对象不能为空";
        if (StringUtils.isEmpty(reqBo.getPayOrderId())) return "入参对象属性payOrderId不能为空";
        if (StringUtils.isEmpty(reqBo.getTotalFee())) return "入参对象属性totalFee不能为空";
        if (StringUtils.isEmpty(reqBo.getRefundOrderId())) return "入参对象属性refundOrderId不能为空";
        if (StringUtils.isEmpty(reqBo.getRefundFee())) return "入参对象属性refundFee不能为空";
        return null;
    }

    /**
     * 验证请求入参
     */
    private String validataQryArg(PayAbleQryPayStatusReqBo reqBo) {
        if (reqBo == null) return "入参对象不能为空";
        if (StringUtils.isEmpty(reqBo.getPayOrderId())) return "入参对象属性payOrderId不能为空";
        if (StringUtils.isEmpty(reqBo.getOrderId())) return "入参对象属性orderId不能为空";
        return null;
    }

    /**
     * 根据订单的最新状态插入信息
     */
    private void sortQryStatusBo(PayAbleQryPayStatusRspBo retBo, PayOrderRspBo orderInfo) {
        // The stored status string must be the exact name of a CashPayStatus constant.
        String orderState = orderInfo.getOrderStatus();

        // Enum valueOf throws IllegalArgumentException for an unknown name and
        // NullPointerException for null, so default only catches declared constants other than A10
        // and A20.
        PayProConstants.CashPayStatus cashPayStatus = PayProConstants.CashPayStatus.valueOf(orderState);
        switch (cashPayStatus) {
            case A10:
                retBo.setTradeTime(orderInfo.getTradeTime());
                retBo.setPayNotifyTransId(orderInfo.getPayNotifyTransId());
                // The order's total fee is reported as the real fee, because a cash payment is
                // taken in full.
                retBo.setRealFee(orderInfo.getTotalFee());
                retBo.setPayStatus("SUCCESS");
                retBo.setPayStatusMsg("支付成功(cashPay)");
                break;
            case A20:
                retBo.setPayStatus("FAIL");
                retBo.setPayStatusMsg("支付失败(cashPay)");
                break;
            default:
                retBo.setPayStatusMsg("订单为其他状态");
                retBo.setPayStatus("FAIL");
                break;
        }

    }
}
