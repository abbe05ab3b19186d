/*
 * Handles a manual cancellation request by refunding a paid order in full. dealCancleOrder parses
 * the order id and loads the order through PayOrderBusiService. It then checks that the order is
 * in status A10, has an amount left to refund and has no earlier refund. If all checks pass, it
 * builds a RefundCombReqBO from the order and passes it to RefundCombService.dealRefund. Each
 * rejected step returns early with resultCode FAIL and a message in resultMsg; on success the
 * refund service's response is copied into the reply.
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
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.CancelOrderBySelfeWebService")
public class CancelOrderBySelfeWebServiceImpl implements CancelOrderBySelfeWebService {

    private static final Logger LOGGER = LoggerFactory.getLogger(CancelOrderBySelfeWebServiceImpl.class);

    /**
     * 查询订单 服务
     */
    @Autowired
    private PayOrderBusiService payOrderBusiService;
    /**
     * 退款组合服务
     */
    @Autowired
    private RefundCombService refundCombService;

    /**
     * 人工撤销订单，对已支付且未退款的订单发起全额退款
     * @param cancleOrderSelfReqBo 撤销请求，需包含orderId
     * @return CancleOrderSelfRspBo
     */
	@Override
	@PostMapping("dealCancleOrder")
	public CancleOrderSelfRspBo dealCancleOrder(@RequestBody CancleOrderSelfReqBo cancleOrderSelfReqBo) {
		// Every early-return failure below sets rspCode "0000" together with resultCode "FAIL", so
		// callers tell failure from success by resultCode and resultMsg, not by rspCode.
		CancleOrderSelfRspBo rspBo = new CancleOrderSelfRspBo();
        String errMsg = "";
        LOGGER.info("退款申请入参为：" + JSONObject.toJSONString(cancleOrderSelfReqBo));
        //判断入参是否为空
        if (StringUtils.isEmpty(cancleOrderSelfReqBo.getOrderId())) {
            errMsg = "退款申请【orderId】 不能为空";
            LOGGER.info(errMsg);
            rspBo.setRspCode("0000");
            rspBo.setRspName("退款异常");
            rspBo.setResultCode("FAIL");
            rspBo.setResultMsg(errMsg);
            return rspBo;
        }
        //转String为Long
        Long orderId = 0L;
        try{
            // A value such as "12a", or one outside the long range, makes parseLong throw; the
            // catch turns that into a FAIL reply instead of letting the exception propagate.
            orderId = Long.parseLong(cancleOrderSelfReqBo.getOrderId());
        }catch(Exception e){
            LOGGER.error(e.getMessage(), e);
            errMsg = "退款申请【orderId】 格式不正确";
            rspBo.setRspCode("0000");
            rspBo.setRspName("退款异常");
            rspBo.setResultCode("FAIL");
            rspBo.setResultMsg(errMsg);
            return rspBo;
        }
        //查询订单
        PayOrderRspBo orderInfo = payOrderBusiService.selectOrderByOrderId(orderId);
        //判断是否返回正确数据
        if (!"0000".equals(orderInfo.getRspCode())) {
            // Any rspCode other than "0000" from the order lookup is reported as order not found,
            // whatever the lookup's own reason was.
            errMsg = "未查询到订单数据 orderId = " + orderId;
            LOGGER.info(errMsg);
            rspBo.setRspCode("0000");
            rspBo.setRspName("退款异常");
            rspBo.setResultCode("FAIL");
            rspBo.setResultMsg(errMsg);
            return rspBo;
        }
        //判断当前订单是否已付款
        if (!"A10".equals(orderInfo.getOrderStatus())) {
            // Only orders whose status is exactly "A10" go on to refund; the message treats every
            // other status as unpaid.
            errMsg = "订单数据 orderId = " + orderId +"未支付，不能进行退款操作";
            LOGGER.info(errMsg);
            rspBo.setRspCode("0000");
            rspBo.setRspName("退款异常");
            rspBo.setResultCode("FAIL");
            rspBo.setResultMsg(errMsg);
            return rspBo;
        }
        //判断是否有可退款金额 refunFee 为可以退款金额
        Long refunFee = orderInfo.getTotalFee() - orderInfo.getRefundFee();
        // The remaining amount is totalFee minus refundFee; for example, a total of 10000 with
        // 10000 already refunded gives 0 and is rejected here.
        if(refunFee.compareTo(0L) == 0){
        	errMsg ="订单号 orderId ="+orderId +"无可退金额";
        	LOGGER.info(errMsg);
            rspBo.setRspCode("0000");
            rspBo.setRspName("退款异常");
            rspBo.setResultCode("FAIL");
            rspBo.setResultMsg(errMsg);
            return rspBo;
        }
        //目前订单只能全部退款
        if(orderInfo.getRefundFee()!= 0){
        	// Any earlier refund blocks the request, so only full refunds are issued: a total of
        	// 10000 with 3000 refunded leaves 7000, passes the zero check above, but stops here.
        	errMsg = "当前订单不支持部分退款";
            LOGGER.info(errMsg);
            rspBo.setRspCode("0000");
            rspBo.setRspName("退款异常");
            rspBo.setResultCode("FAIL");
            rspBo.setResultMsg(errMsg);
            return rspBo;
        }
        //调用退款组合服务
        //获取当前时间戳
        String outOrderId = "self" + System.currentTimeMillis();
        // The "self" plus timestamp value becomes the new outOrderId, while the order's own
        // outOrderId goes into outRefundId to tie the refund to it. Channel type "1010000", order
        // type "02" and refund flag "2" are fixed for every manual cancellation.
        RefundCombReqBO reqBO = new RefundCombReqBO();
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
        try{
            // The order's totalFee is converted with MoneyUtils.haoToFen into the unit the refund
            // request takes (fen, per the note below). If the conversion throws, the error is
            // logged and fee keeps its initial 0.
            fee = MoneyUtils.haoToFen(orderInfo.getTotalFee());
        }catch(Exception e){
            LOGGER.error(e.getMessage(), e);
        }
        // The same converted amount fills realFee, totalFee and refundFee, which is what makes
        // this a full refund.
        String feeStr = fee.toString();
        reqBO.setRealFee(feeStr);//realFee 本次实际退款费用
        reqBO.setTotalFee(feeStr);//totalFee 申请退款费用
        reqBO.setRefundFee(feeStr);//货币单位 分
        reqBO.setRefundDesc("人工撤销");
        reqBO.setRefundFlag("2");
        reqBO.setReqWay(orderInfo.getReqWay());
        RefundCombRspBO refundCombRspBO = new RefundCombRspBO();
        try{
        	// An exception from the refund service is caught, and its message is returned as
        	// resultMsg with resultCode FAIL.
        	refundCombRspBO = refundCombService.dealRefund(reqBO);
        }catch(Exception e){
            LOGGER.error(e.getMessage(), e);
            errMsg = e.getMessage();
            LOGGER.info(errMsg);
            rspBo.setRspCode("0000");
            rspBo.setRspName("退款异常");
            rspBo.setResultCode("FAIL");
        	rspBo.setResultMsg(errMsg);
            return rspBo;
        }
        //copy相同类数据
        BeanUtils.copyProperties(refundCombRspBO, rspBo);
        rspBo.setRspCode(refundCombRspBO.getRspCode());
        rspBo.setRspName(refundCombRspBO.getRspName());
        return rspBo;
	}

}
