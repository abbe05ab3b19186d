/*
 * Handles the order-side step of a bank payment callback: it checks the request, finds the payment
 * request row by payOrderId and payMethod to get the order id, confirms the order exists, then
 * writes the payOrderId, trade time and a database timestamp onto that order. Input and lookup
 * problems come back as a 212030 response, but an update that touches no row is thrown as a
 * BusinessException, so a caller must handle both a failure code and an exception.
 */
package com.zenronix.payment.pay.busi.impl;

import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomReqBo;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomRspBo;
import com.zenronix.payment.pay.busi.ChinaBankPayBusiService;
import com.zenronix.payment.pay.busi.bo.ChinaBankPayBusiReqBo;
import com.zenronix.payment.pay.busi.bo.ChinaBankPayBusiRspBo;
import com.zenronix.payment.pay.dao.PayMethodMapper;
import com.zenronix.payment.pay.dao.PorderMapper;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service("chinaBankPayBusiService")
public class ChinaBankPayBusiServiceImpl implements ChinaBankPayBusiService {

    private static final Logger log = LoggerFactory.getLogger(ChinaBankPayBusiServiceImpl.class);

    @Autowired
    private PorderMapper porderMapper;
    @Autowired
    private PayMethodMapper payMethodMapper;
    @Autowired
    private PayOrderAtomService payOrderAtomService;
    @Autowired
    private PorderPayTransAtomService porderPayTransAtomService;

    @Override
    public ChinaBankPayBusiRspBo updateOrder(ChinaBankPayBusiReqBo reqBo) {
        ChinaBankPayBusiRspBo rspBo = new ChinaBankPayBusiRspBo();
        /****参数校验**/
        String validateArgStr = validateArg(reqBo);
        // validateArg returns null when every check passes, so any non-empty text means rejection
        // and is appended to the description.
        if (!StringUtils.isEmpty(validateArgStr)) {
            rspBo.setRespCode("212030");
            rspBo.setRespDesc("入参校验失败：" + validateArgStr);
            return rspBo;
        }
        //1.查询支付请求表获取订单ID
        PorderPayTransAtomReqBo orderPayTransAtomReq = new PorderPayTransAtomReqBo();
        String payOrderId = reqBo.getPayOrderId();
        orderPayTransAtomReq.setPayOrderId(payOrderId);
        orderPayTransAtomReq.setPayMethod(reqBo.getPayMethod());
        List<PorderPayTransAtomRspBo> transAtomList = porderPayTransAtomService.queryOrderPayTransByCondition(orderPayTransAtomReq);
        if (transAtomList == null || transAtomList.isEmpty()) {
            log.error("中行保付支付异步回调根据【payOrderId={}】查询支付请求表无数据", payOrderId);
            rspBo.setRespCode("212030");
            rspBo.setRespDesc("中行保付支付异步回调根据【payOrderId=" + payOrderId + "】查询支付请求表无数据");
            return rspBo;
        }
        // Several rows may match; only the first in the list the query returns supplies the order
        // id.
        PorderPayTransAtomRspBo payTransPo = transAtomList.get(0);
        Long orderId = payTransPo.getOrderId();
        PorderPo orderInfo = payOrderAtomService.queryPorderInfo(orderId);

        if (null == orderInfo) {
            log.info("中行保支付异步回调根据【orderId={}】查询订单表无数据",orderId);
            rspBo.setRespCode("212030");
            rspBo.setRespDesc("中行保付支付异步回调根据【orderId=" + orderId + "】查询订单表无数据");
            return rspBo;
        }
        // The update time comes from the database clock rather than the JVM clock.
        Date dbDate = payMethodMapper.getDBDate().getDate();
        // The order read above serves only as an existence check; the update uses a new object
        // that carries just the id and the fields set below.
        orderInfo = new PorderPo();
        orderInfo.setOrderId(orderId);
        // 流水号-支付渠道请求ID

        orderInfo.setOrderAttrValue1(reqBo.getPayOrderId());
        orderInfo.setTradeTime(reqBo.getTradeTime());
        orderInfo.setUpdateTime(dbDate);
        int updateOrderCount = porderMapper.update(orderInfo);

        // Zero rows updated is not turned into a response code; the exception leaves this method
        // and reaches the caller.
        if (updateOrderCount < 1) {
            throw new BusinessException("216028", "中行保付支付回调处理busi服务异常，更新p_order返回数据小于1");
        }

        rspBo.setRespCode("0000");
        rspBo.setRespDesc("成功");
        return rspBo;
    }

    /**
     * Checks fields in a fixed order and returns the message for the first one that is null or
     * empty, or null if all pass; for example, a request with both PayMethod and TradeTime empty
     * reports only PayMethod.
     */
    private String validateArg (ChinaBankPayBusiReqBo reqBo) {
        if (null == reqBo) {
            return "入参对象不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayNotifyTransId())) {
            return "入参对象属性PayNotifyTransId不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayMethod())) {
            return "入参对象属性PayMethod不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayOrderId())) {
            return "入参对象属性PayOrderId不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getTradeTime())) {
            return "入参对象属性TradeTime不能为空";
        }
        return null;
    }
}
