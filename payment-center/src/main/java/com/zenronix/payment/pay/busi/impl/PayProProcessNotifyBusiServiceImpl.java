/*
 * Handles an asynchronous payment-success notification by marking the matching order and payment
 * transaction as paid (status A10). The request is validated first, then the transactions for the
 * pay order ID and pay method are queried and only the first one is used. If that transaction
 * already has status A10, the method returns success without writing, so repeated notifications
 * update nothing. Otherwise it loads the order by the transaction's orderId and updates the order
 * row and then the transaction row, both stamped with the database date and the notification's
 * trade time. A failed update throws BusinessException, while the lookup failures return code
 * 212030.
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

@Service("payProProcessNotifyBusiService")
public class PayProProcessNotifyBusiServiceImpl implements PayProProcessNotifyBusiService {

    /**
     * Instance logger built from getClass(), so a subclass would log under its own class name.
     */
    private final Logger LOGGER = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private PayMethodMapper payMethodMapper;

    @Autowired
    private PorderPayTransAtomService porderPayTransAtomService;

    @Autowired
    private PayOrderAtomService payOrderAtomService;

    @Autowired
    private CallBackNoticeService callBackNoticeService;

    @Autowired
    private PorderPayTransMapper porderPayTransMapper;
    @Autowired
    private PorderMapper porderMapper;

    @Override
    public PayProProcessNotifyBusiRspBo updateOrder(PayProProcessNotifyBusiReqBo reqBo) {
        PayProProcessNotifyBusiRspBo rspBo = new PayProProcessNotifyBusiRspBo();
        // 校验入参
        String validateArgStr = validateArg(reqBo);
        // validateArg returns null when the request is valid, and StringUtils.isEmpty treats null
        // and "" alike, so only a real error message leads to the 212030 reply.
        if (!StringUtils.isEmpty(validateArgStr)) {
            rspBo.setRespCode("212030");
            rspBo.setRespDesc("入参校验失败：" + validateArgStr);
            return rspBo;
        }

        //根据支付订单ID和支付方式查询支付流水
        PorderPayTransAtomReqBo orderPayTransAtomReq = new PorderPayTransAtomReqBo();
        String payOrderId = reqBo.getPayOrderId();
        orderPayTransAtomReq.setPayOrderId(payOrderId);
        orderPayTransAtomReq.setPayMethod(reqBo.getPayMethod());
        // Both payOrderId and payMethod take part in the lookup, so a notification with the right
        // order ID but a different pay method finds no transaction and falls through to the 212030
        // reply at the end.
        List<PorderPayTransAtomRspBo> transAtomList = porderPayTransAtomService.queryOrderPayTransByCondition(orderPayTransAtomReq);
        //成功判断
        if (transAtomList != null && !transAtomList.isEmpty()) {
            // 取第一条支付流水
            PorderPayTransAtomRspBo payTransPo = transAtomList.get(0);
            // orderId is put on the response before the status check, so the already-paid reply
            // and the newly-paid reply both carry it.
            Long orderId = payTransPo.getOrderId();
            rspBo.setOrderId(orderId);
            // 支付流水表订单状态为支付成功的情况
            if ("A10".equals(payTransPo.getOrderStatus())) {
                // 如果是成功的，返回成功
                rspBo.setRespCode("0000");
                rspBo.setRespDesc("支付成功");
                return rspBo;//渠道已经回调过了，不再重复更新

            } else {
                // 查询支付订单信息
                PorderPo orderInfo = payOrderAtomService.queryPorderInfo(orderId);
                // A transaction whose order row is gone returns 212030 before anything is written.
                if (orderInfo == null) { // 支付订单信息为空
                    LOGGER.info("支付成功异步回调根据【orderId={}】查询订单表无数据", orderId);
                    rspBo.setRespCode("212030");
                    rspBo.setRespDesc("支付成功异步回调根据【orderId=" + orderId + "】查询订单表无数据");
                    return rspBo;
                }
                // 获取系统日期
                Date dbDate = payMethodMapper.getDBDate().getDate();
                // 修改订单
                orderInfo.setTradeTime(reqBo.getTradeTime());
                // The queried order object is changed in place and passed whole to the update.
                orderInfo.setOrderStatus("A10");
                orderInfo.setUpdateTime(dbDate);
                int updateOrderCount = porderMapper.update(orderInfo);
                // A count below 1 means no order row was updated; this is reported as
                // BusinessException code 216028.
                if (updateOrderCount < 1) {
                    throw new BusinessException("216028", "支付成功回调处理busi服务异常，更新p_order返回数据小于1");
                }
                // 修改支付流水
                PorderPayTransPo updateTransPo = new PorderPayTransPo();
                updateTransPo.setOrderId(orderId);
                updateTransPo.setPayOrderId(payOrderId);
                updateTransPo.setOrderStatus("A10");
                updateTransPo.setTradeTime(reqBo.getTradeTime());
                updateTransPo.setPayNotifyTransId(reqBo.getPayNotifyTransId());
                updateTransPo.setUpdateTime(dbDate);
                int updateTransCount = porderPayTransMapper.update(updateTransPo);
                // Same check for the transaction row, under the same code 216028 but with a
                // message naming p_order_pay_trans.
                if (updateTransCount < 1) {
                    throw new BusinessException("216028", "支付成功回调处理busi服务异常，更新p_order_pay_trans返回数据小于1");
                }
                rspBo.setRespCode("0000");
                rspBo.setRespDesc("成功");

                return rspBo;
            }
        }
        // Reached only when the transaction query returned null or an empty list, which is logged
        // at error level.
        LOGGER.error("支付成功异步回调根据【payOrderId={}】查询支付请求表无数据", payOrderId);
        rspBo.setRespCode("212030");
        rspBo.setRespDesc("支付成功异步回调根据【payOrderId=" + payOrderId + "】查询支付请求表无数据");
        return rspBo;
    }

    /**
     * 基本校验
     * @param reqBo
     * @return 错误校验结果字符串描述
     */
    private String validateArg(PayProProcessNotifyBusiReqBo reqBo) {
        // Checks run in a fixed order and the first failure is returned; for example, a request
        // missing both PayMethod and TradeTime reports only PayMethod.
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
        return null;
    }
}
