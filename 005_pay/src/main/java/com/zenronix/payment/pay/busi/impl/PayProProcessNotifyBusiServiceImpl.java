/*
 * Records a successful payment notification against an order. It validates the request, finds the
 * payment transaction rows by payOrderId, and sets both the order and that transaction to status
 * "A10" with the reported trade time. If the first transaction row already shows "A10", it returns
 * success and writes nothing, so a repeated notification changes no rows. Missing data returns
 * code "212030", while an update that affects no rows throws BusinessException "216028".
 */
package com.zenronix.payment.pay.busi.impl;

import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomReqBo;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomRspBo;
import com.zenronix.payment.pay.busi.CallBackNoticeService;
import com.zenronix.payment.pay.busi.PayProProcessNotifyBusiService;
import com.zenronix.payment.pay.busi.bo.PayProProcessNotifyBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProProcessNotifyBusiRspBo;
import com.zenronix.payment.pay.dao.PayMethodMapper;
import com.zenronix.payment.pay.dao.PorderMapper;
import com.zenronix.payment.pay.dao.PorderPayTransMapper;
import com.zenronix.payment.pay.dao.po.PorderPayTransPo;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 支付回调处理业务层实现
 */
@Service("payProProcessNotifyBusiService")
public class PayProProcessNotifyBusiServiceImpl implements PayProProcessNotifyBusiService {


    private final Logger LOGGER = LoggerFactory.getLogger(this.getClass());

    //支付方式
    @Autowired
    private PayMethodMapper payMethodMapper;
    //支付过程操作原子表服务
    @Autowired
    private PorderPayTransAtomService porderPayTransAtomService;
    //订单服务
    @Autowired
    private PayOrderAtomService payOrderAtomService;
    //回调通知服务
    @Autowired
    private CallBackNoticeService callBackNoticeService;
    //订单交易表服务
    @Autowired
    private PorderPayTransMapper porderPayTransMapper;
    //订单表服务
    @Autowired
    private PorderMapper porderMapper;

    //支付成功后异步过程处理：必须参数payNotifyTransId,payMethod,payOrderId,tradeTime
    @Override
    public PayProProcessNotifyBusiRspBo updateOrder(PayProProcessNotifyBusiReqBo reqBo) {
        PayProProcessNotifyBusiRspBo rspBo = new PayProProcessNotifyBusiRspBo();

        //入参校验
        String validateArgStr = validateArg(reqBo);
        // validateArg returns null when every check passes, and StringUtils.isEmpty treats null as
        // empty, so any non-empty message means the request failed validation.
        if (!StringUtils.isEmpty(validateArgStr)) {
            rspBo.setRespCode("212030");
            rspBo.setRespDesc("入参校验失败：" +validateArgStr);
            return rspBo;
        }
        //根据payOrderId查询支付请求流水
        PorderPayTransAtomReqBo orderPayTransAtomReq = new PorderPayTransAtomReqBo();
        String payOrderId = reqBo.getPayOrderId();
        orderPayTransAtomReq.setPayOrderId(payOrderId);
        // Several rows may match the payOrderId, but only the first one is read for orderId and
        // status.
        List<PorderPayTransAtomRspBo>  transAtomList = porderPayTransAtomService.queryOrderPayTransByCondition(orderPayTransAtomReq);
        if (transAtomList != null && !transAtomList.isEmpty()) {
            PorderPayTransAtomRspBo payTransPo = transAtomList.get(0);
            Long orderId = payTransPo.getOrderId();
            rspBo.setOrderId(orderId);
            // orderId is already set on the response, so this early success still tells the caller
            // which order it belongs to.
            if ("A10".equals(payTransPo.getOrderStatus())) {
                rspBo.setRespCode("0000");
                rspBo.setRespDesc("支付成功");
                return rspBo;
            }
            //查询订单信息
            PorderPo orderInfo = payOrderAtomService.queryPorderInfo(orderId);
            if (orderInfo == null) {
                LOGGER.info("支付成功异步回调根据【orderId={}】查询订单表无数据", orderId);
                rspBo.setRespCode("212030");
                rspBo.setRespDesc("支付成功异步回调根据【orderId=" + orderId + "】查询订单表无数据");
                return rspBo;
            }
            // One database timestamp is read and used for both updates, so the order row and the
            // transaction row get the same update time from the database clock, not the JVM clock.
            Date dbDate = payMethodMapper.getDBDate().getDate();//获取数据库当前时间
            //更新订单表状态
            orderInfo.setTradeTime(reqBo.getTradeTime());//交易成功时间
            orderInfo.setOrderStatus("A10");
            orderInfo.setUpdateTime(dbDate);
            // The order row loaded above is written back whole, with trade time, status and update
            // time changed.
            int updateOrderCount = porderMapper.update(orderInfo);
            // A zero-row result throws instead of returning a code, and the transaction update
            // below is then not attempted.
            if (updateOrderCount < 1) {
                throw new BusinessException("216028","支付成功回调处理busi服务异常，更新p_order返回数据小于1");
            }
            //更新支付过程表状态
            PorderPayTransPo updateTransPo = new PorderPayTransPo();
            updateTransPo.setOrderId(orderId);
            updateTransPo.setPayOrderId(payOrderId);
            updateTransPo.setOrderStatus("A10");
            updateTransPo.setTradeTime(reqBo.getTradeTime());//交易成功时间
            updateTransPo.setPayNotifyTransId(reqBo.getPayNotifyTransId());//支付流水号
            updateTransPo.setPayMethod(reqBo.getPayMethod());
            updateTransPo.setUpdateTime(dbDate);
            int updateTransCount = porderPayTransMapper.update(updateTransPo);
            if (updateTransCount < 1) {
                throw new BusinessException("216028","支付成功回调处理busi服务异常，更新p_order_pay_trans返回数据小于1");
            }
        } else {
            // A missing transaction is logged at error level, while a missing order above is
            // logged only at info level.
            LOGGER.error("支付成功异步回调根据【payOrderId={}】查询支付请求表无数据", payOrderId);
            rspBo.setRespCode("212030");
            rspBo.setRespDesc("支付成功异步回调根据【payOrderId=" + payOrderId + "】查询支付请求表无数据");
            return rspBo;
        }
        // Reached only after both updates have each affected at least one row.
        rspBo.setRespCode("0000");
        rspBo.setRespDesc("成功");
        return rspBo;
    }

    //入参校验
    private String validateArg(PayProProcessNotifyBusiReqBo reqBo) {
        // Checks run in a fixed order and return on the first failure. For example, a request with
        // PayNotifyTransId set but both PayMethod and PayOrderId empty reports only the PayMethod
        // message.
        if (reqBo == null) {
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
        // Null is the signal that every field passed, which updateOrder checks for.
        return null;
    }
}
