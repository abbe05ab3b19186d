/*
 * Queries UnionPay for a payment by its pay order id and turns the reply into a pay status. When
 * the query itself succeeded and the payment is settled, it also writes the result to the order
 * and pay trans rows and queues a callback to the business side. dealUnionPayOrderQuery builds the
 * query request and calls the remote query. buildRspBO maps the reply to SUCCESS, PAYING or FAIL
 * and converts the amount. updateOrderAndTrans converts units, fills a missing trade time from the
 * database clock and then writes, in this order: order row, pay trans row, callback message.
 */
package com.zenronix.payment.pay.busi.impl;

import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomReqBo;
import com.zenronix.payment.pay.busi.CallBackNoticeService;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.busi.UnionAcpPayQueryBusiService;
import com.zenronix.payment.pay.busi.UnionPayOrderQueryBusiService;
import com.zenronix.payment.pay.busi.bo.CallBackNoticeReqBo;
import com.zenronix.payment.pay.busi.bo.CallBackNoticeRspBo;
import com.zenronix.payment.pay.busi.bo.UnionAcpPayQueryBusiReqBO;
import com.zenronix.payment.pay.busi.bo.UnionAcpPayQueryBusiRspBO;
import com.zenronix.payment.pay.busi.bo.UnionPayOrderQueryBusiReqBO;
import com.zenronix.payment.pay.busi.bo.UnionPayOrderQueryBusiRspBO;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service("unionPayOrderQueryBusiService")
public class UnionPayOrderQueryBusiServiceImpl implements UnionPayOrderQueryBusiService {
    private static final Logger LOGGER = LoggerFactory.getLogger(UnionPayOrderQueryBusiServiceImpl.class);

    @Autowired
    private PorderPayTransAtomService porderPayTransAtomService;
    @Autowired
    private PayOrderAtomService payOrderAtomService;
    @Autowired
    private CallBackNoticeService callBackNoticeService;
    @Autowired
    private QueryDBDateBusiService queryDBDateBusiService;
    @Autowired
    private UnionAcpPayQueryBusiService unionAcpPayQueryBusiService;


    @Override
    public UnionPayOrderQueryBusiRspBO dealUnionPayOrderQuery(UnionPayOrderQueryBusiReqBO req) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("银联支付订单查询业务服务入参："+req);
        }

        UnionAcpPayQueryBusiReqBO unionAcpPayQueryBusiReqBO = new UnionAcpPayQueryBusiReqBO();
        // Must come before setOrderId: copyProperties copies req's business orderId, and the next
        // line replaces it with the pay order id, which is the orderId the QR code request sent to
        // UnionPay.
        BeanUtils.copyProperties(req, unionAcpPayQueryBusiReqBO);
        //以支付流水号payOrderId作为银联侧的订单号查询
        unionAcpPayQueryBusiReqBO.setOrderId(req.getPayOrderId());

        // 到银联支付平台查询订单
        UnionAcpPayQueryBusiRspBO unionAcpPayQueryBusiRspBO = unionAcpPayQueryBusiService.query(unionAcpPayQueryBusiReqBO);

        // The query call has side effects, because buildRspBO may update the database and send a
        // callback before the response is returned.
        return buildRspBO(req, unionAcpPayQueryBusiRspBO);
    }

    /**
     * Maps the UnionPay reply onto the response and then persists it through updateOrderAndTrans,
     * so a query that went through also writes the order and pay trans rows.
     */
    private UnionPayOrderQueryBusiRspBO buildRspBO(
            UnionPayOrderQueryBusiReqBO req,
            UnionAcpPayQueryBusiRspBO rspData
    ) {

        UnionPayOrderQueryBusiRspBO rspBO = new UnionPayOrderQueryBusiRspBO();
        rspBO.setPayOrderId(req.getPayOrderId());
        // Defaults to 8888. Only a successful query whose origRespCode is 00, 03, 04 or 05 turns
        // it into 0000. Any other code, such as 01, returns 8888 with status FAIL.
        rspBO.setRspCode("8888");
        rspBO.setRspName(rspData.getRspName());
        // 查询请求成功的情况
        if ("0000".equals(rspData.getRspCode())) {
            String origRespCode = rspData.getOrigRespCode();
            // 结果成功
            if ("00".equals(origRespCode)) {
                rspBO.setRspCode("0000");
                rspBO.setPayStatus("SUCCESS");
            } else if ("03".equals(origRespCode) ||
                    "04".equals(origRespCode) ||
                    "05".equals(origRespCode)) {
                // 处理中
                rspBO.setRspCode("0000");
                rspBO.setPayStatus("PAYING");
            } else {
                // 其他情况都认为是失败
                rspBO.setPayStatus("FAIL");
            }
        } else {
            // 查询请求失败的情况
            rspBO.setPayStatus("FAIL");
        }
        // Stays empty when UnionPay sends no amount, which later leaves realFee and onlineFee
        // null. 1250 fen gives "12.50".
        String totalFee = "";
        if (!StringUtils.isEmpty(rspData.getTxnAmt())) {
            //银联返回的额度单位是人民币分，对系统来说需要转换成元
            totalFee = MoneyUtils.fenToYuan(rspData.getTxnAmt()).toPlainString();
        }
        rspBO.setTotalFee(totalFee);
        rspBO.setTransaction_id(rspData.getQueryId());
        rspBO.setTradeTime(rspData.getTxnTime());

        //更新订单和支付流水
        if ("0000".equals(rspData.getRspCode())) {
            updateOrderAndTrans(req,rspBO);
        }

        return rspBO;
    }
    //更新订单和支付流水信息
    private void updateOrderAndTrans(UnionPayOrderQueryBusiReqBO req, UnionPayOrderQueryBusiRspBO rspBO){

        PorderPayTransAtomReqBo orderPayTransAtomReq = new PorderPayTransAtomReqBo();
        PorderPo updateOrderPo = new PorderPo();

        String tradeTime = rspBO.getTradeTime();
        Long fee=null;
        //金额单位由元转换成毫
        if (!StringUtils.isEmpty(rspBO.getTotalFee())) {
            fee= MoneyUtils.yuanToHao(rspBO.getTotalFee()).longValue();
        }
        //银联返回的时间为空时，用数据库时间填充
        if (StringUtils.isEmpty(tradeTime)) {
            Date dbDate = queryDBDateBusiService.getDBDate();
            // Uses the same yyyyMMddHHmmss pattern the request builders use for txnTime, so the
            // stored trade time has one format whichever source supplied it.
            tradeTime = new SimpleDateFormat("yyyyMMddHHmmss").format(dbDate);
        }

        //设置公用数据
        orderPayTransAtomReq.setPayOrderId(req.getPayOrderId());

        //设置更新订单参数
        updateOrderPo.setOrderId(Long.valueOf(req.getOrderId()));
        orderPayTransAtomReq.setOrderId(updateOrderPo.getOrderId());
        updateOrderPo.setRealFee(fee);
        updateOrderPo.setOnlineFee(fee);
        updateOrderPo.setTradeTime(tradeTime);

        //设置更新流水参数
        orderPayTransAtomReq.setTradeTime(tradeTime);
        orderPayTransAtomReq.setPayNotifyTransId(rspBO.getTransaction_id());

        // PAYING sets no status here, but that case never reaches the writes below.
        if ("SUCCESS".equals(rspBO.getPayStatus())) {
            // 支付成功
            orderPayTransAtomReq.setOrderStatus("A10");
            updateOrderPo.setOrderStatus("A10");
        } else if("FAIL".equals(rspBO.getPayStatus())){
            // 支付失败
            orderPayTransAtomReq.setOrderStatus("A20");
            updateOrderPo.setOrderStatus("A20");
        }

        // The rows are written and the callback is sent only for SUCCESS or FAIL; a PAYING result
        // leaves both rows as they are.
        if (!"PAYING".equals(rspBO.getPayStatus())) {
            // 更新数据库
            payOrderAtomService.update(updateOrderPo);
            try {
                porderPayTransAtomService.updateOrderPayTransByPayOrderId(orderPayTransAtomReq);
            } catch (Exception e){
                throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "更新支付流水失败：",e);
            }

            // 通知业务方支付结果
            CallBackNoticeReqBo callBackNoticeReqBo = new CallBackNoticeReqBo();
            callBackNoticeReqBo.setOrderId(orderPayTransAtomReq.getOrderId());
            // The callback request carries only the order id. A reply other than 0000 is neither
            // logged nor raised, so the method still returns normally.
            CallBackNoticeRspBo callBackNoticeRspBo = callBackNoticeService.dealPayPutMq(callBackNoticeReqBo);
            if ("0000".equals(callBackNoticeRspBo.getRspCode())) {
                LOGGER.info(orderPayTransAtomReq.getOrderId() + "发送消息队列成功");
            }
        }
    }
}
