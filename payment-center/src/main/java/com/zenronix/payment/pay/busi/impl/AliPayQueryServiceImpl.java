/*
 * Answers a payment-status query for an Alipay order identified by payOrderId. It first checks the
 * local pay-transaction record, and otherwise asks Alipay using the caller's appid and key pair
 * from paramMap. Alipay's trade status is mapped to SUCCESS, FAIL or PAYING. A final SUCCESS or
 * FAIL is written to the transaction record, then to the pay order, and then a message is queued
 * so the caller can re-check the status; PAYING leaves both tables untouched. Input checks throw
 * BusinessException to the caller, while any exception after them is caught and reported as
 * rspCode 8888.
 */
package com.zenronix.payment.pay.busi.impl;

import com.alibaba.druid.util.StringUtils;
import com.zenronix.payment.pay.ali.model.AlipayF2FQueryResult;
import com.zenronix.payment.pay.ali.model.AlipayTradeQueryRequestBuilder;
import com.zenronix.payment.pay.ali.service.AlipayTradeService;
import com.zenronix.payment.pay.ali.service.impl.AlipayTradeServiceImpl;
import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomReqBo;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomRspBo;
import com.zenronix.payment.pay.busi.AliPayQueryService;
import com.zenronix.payment.pay.busi.CallBackNoticeService;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.busi.bo.AliPayQueryReqBo;
import com.zenronix.payment.pay.busi.bo.AliPayQueryRspBo;
import com.zenronix.payment.pay.busi.bo.CallBackNoticeReqBo;
import com.zenronix.payment.pay.busi.bo.CallBackNoticeRspBo;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.beanutils.BeanUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 基于支付宝开放平台的扫码支付、预下单支付 查询类
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.busi.AliPayQueryService")
public class AliPayQueryServiceImpl implements AliPayQueryService {

    private static final Logger LOGGER = LoggerFactory.getLogger(AliPayQueryServiceImpl.class);

    @Autowired
    private PorderPayTransAtomService porderPayTransAtomService;

    @Autowired
    private PayOrderAtomService payOrderAtomService;

    @Autowired
    private CallBackNoticeService callBackNoticeService;

    @Autowired
    private QueryDBDateBusiService queryDBDateBusiService;

    /**
     * Exposed as POST dealQuery with a JSON body. payOrderId is sent to Alipay as the merchant
     * out_trade_no, which is the same value the QR-code pay service returns to its caller as
     * payOrderId.
     */
    @Override
    @PostMapping("dealQuery")
    public AliPayQueryRspBo dealQuery(@RequestBody AliPayQueryReqBo aliPayQueryReqBo) {

        // These checks sit outside the try block, so their BusinessException reaches the caller
        // instead of becoming an 8888 response.
        if (aliPayQueryReqBo == null){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "查询支付结果入参不能为空");
        }
        if (StringUtils.isEmpty(aliPayQueryReqBo.getPayOrderId())){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "查询入参 payOrderId不能为空");
        }
        if (aliPayQueryReqBo.getOrderId() == 0){}
        // Only null is rejected here. An empty map passes, and the String.valueOf calls below then
        // turn any missing key into the text "null".
        if (aliPayQueryReqBo.getParamMap() == null){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "查询入参 支付参数不能为空");
        }

        AliPayQueryRspBo aliPayQueryRspBo = new AliPayQueryRspBo();

        try{
            PorderPayTransAtomReqBo orderPayTransAtomReq = new PorderPayTransAtomReqBo();
            orderPayTransAtomReq.setOrderId(aliPayQueryReqBo.getOrderId());
            orderPayTransAtomReq.setPayOrderId(aliPayQueryReqBo.getPayOrderId());
            // The stored record is needed even when Alipay is queried, because its properties are
            // later copied into the update request.
            PorderPayTransAtomRspBo orderPayTransAtomRsp = porderPayTransAtomService.queryOrderPayTransByPayOrderId(orderPayTransAtomReq);
            if(orderPayTransAtomRsp == null){
                throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "查询微信支付订单业务服【payOrderId="+aliPayQueryReqBo.getPayOrderId()+"】查询不到支付请求信息，请检查流水是否正确！");
            } else {
                // A10 is the status this method writes on success, so an order already marked A10
                // is answered at once without contacting Alipay or touching any table.
                if("A10".equals(orderPayTransAtomRsp.getOrderStatus())) {
                    aliPayQueryRspBo.setPayStatus("SUCCESS");
                    aliPayQueryRspBo.setRspCode("0000");
                    aliPayQueryRspBo.setRspName("支付成功");
                    return aliPayQueryRspBo;
                }
            }

            // A new Alipay client is built on every call from the appid, privateKey and publicKey
            // entries of paramMap.
            AlipayTradeService tradeService = new AlipayTradeServiceImpl.ClientBuilder().build(
                    String.valueOf(aliPayQueryReqBo.getParamMap().get("appid")),
                    String.valueOf(aliPayQueryReqBo.getParamMap().get("privateKey")),
                    String.valueOf(aliPayQueryReqBo.getParamMap().get("publicKey")),
                    ""
            );

            // (必填) 商户订单号，通过此商户订单号查询当面付的交易状态
            AlipayTradeQueryRequestBuilder queryBuiler = new AlipayTradeQueryRequestBuilder()
                    .setOutTradeNo(aliPayQueryReqBo.getPayOrderId());
            AlipayF2FQueryResult result = tradeService.queryTradeResult(queryBuiler);

            // A null result is treated as an error and ends in the catch block as an 8888
            // response.
            if(result == null){
                LOGGER.error("支付宝返回对象为空");
                throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "支付宝返回对象为空");
            }
            LOGGER.info("支付宝查询返回为： " + result.getResponse().getMsg());
            // trade_time stays empty unless a branch below sets it. When set, it uses the
            // yyyyMMddHHmmss pattern, fourteen digits from year to second.
            String trade_time = "";
            // Code 10000 means Alipay answered the query, and the trade status then decides the
            // result. Switching on a null trade status throws and lands in the catch block.
            if ("10000".equals(result.getResponse().getCode())) {
                switch (result.getResponse().getTradeStatus()) {
                    // Only this branch puts Alipay's trade number on the response; the transaction
                    // update below stores it for both success cases.
                    case "TRADE_SUCCESS" :
                        aliPayQueryRspBo.setPayStatus("SUCCESS");
                        trade_time = new SimpleDateFormat("yyyyMMddHHmmss").format(result.getResponse().getSendPayDate());
                        aliPayQueryRspBo.setPayNotifyTransId(result.getResponse().getTradeNo());
                        break;
                    case "TRADE_FINISHED" :
                        aliPayQueryRspBo.setPayStatus("SUCCESS");
                        aliPayQueryRspBo.setRspName(result.getResponse().getMsg());
                        aliPayQueryRspBo.setMsg(result.getResponse().getMsg());
                        trade_time = new SimpleDateFormat("yyyyMMddHHmmss").format(result.getResponse().getSendPayDate());
                        break;
                    case "TRADE_CLOSED" :
                        aliPayQueryRspBo.setPayStatus("FAIL");
                        aliPayQueryRspBo.setRspName(result.getResponse().getMsg());
                        aliPayQueryRspBo.setMsg(result.getResponse().getMsg());
                        // A closed trade may carry no send-pay date, so the time is formatted only
                        // when that date is present.
                        if (result.getResponse().getSendPayDate() != null) {
                            trade_time = new SimpleDateFormat("yyyyMMddHHmmss").format(result.getResponse().getSendPayDate());
                        }
                        break;
                    case "WAIT_BUYER_PAY" :
                        aliPayQueryRspBo.setPayStatus("PAYING");
                        aliPayQueryRspBo.setRspName("等待支付");
                        break;
                    // Any other status is treated as FAIL and stamped with the database clock
                    // rather than an Alipay time.
                    default:
                        aliPayQueryRspBo.setPayStatus("FAIL");
                        aliPayQueryRspBo.setRspName("未知异常");
                        Date dbDate = queryDBDateBusiService.getDBDate();
                        trade_time = new SimpleDateFormat("yyyyMMddHHmmss").format(dbDate);
                        break;
                }
                aliPayQueryRspBo.setTradeTime(trade_time);
                // This overwrites any rspName set in the switch, so a query with code 10000 always
                // reports 查询成功 whatever the trade status.
                aliPayQueryRspBo.setRspName("查询成功");
            } else if ("40004".equals(result.getResponse().getCode()) && "ACQ.TRADE_NOT_EXIST".equals(result.getResponse().getSubCode())){
                aliPayQueryRspBo.setPayStatus("PAYING");
                aliPayQueryRspBo.setRspName("等待支付");
            } else {
                aliPayQueryRspBo.setPayStatus("PAYING");
                aliPayQueryRspBo.setRspName(result.getResponse().getMsg());
                aliPayQueryRspBo.setMsg(result.getResponse().getMsg());
            }
            // 增加更新交易表，更新订单表操作，发送查询状态
            // 2.1、更新交易流水表
            BeanUtils.copyProperties(orderPayTransAtomReq,orderPayTransAtomRsp);
            // The preceding copyProperties takes the destination first, so it copies the stored
            // record's matching properties into orderPayTransAtomReq. The status fields below then
            // override them: A20 for FAIL, A10 for SUCCESS.
            if ("FAIL".equals(aliPayQueryRspBo.getPayStatus())) {
                orderPayTransAtomReq.setOrderStatus("A20");
                orderPayTransAtomReq.setPayMsg(result.getResponse().getMsg());
            }
            if ("SUCCESS".equals(aliPayQueryRspBo.getPayStatus())) {
                orderPayTransAtomReq.setOrderStatus("A10");
                orderPayTransAtomReq.setPayNotifyTransId(result.getResponse().getTradeNo());
                orderPayTransAtomReq.setTradeTime(trade_time);
            }
            // 3.3、更新支付订单表
            if(!"PAYING".equals(aliPayQueryRspBo.getPayStatus())) {
                // Only a final SUCCESS or FAIL reaches here. The steps run in order: the
                // transaction record is updated first, then the pay order is re-read and given the
                // same status, then the queue message is sent.
                orderPayTransAtomReq.setTradeTime(aliPayQueryRspBo.getTradeTime());
                porderPayTransAtomService.updateOrderPayTransByPayOrderId(orderPayTransAtomReq);
                // 主动查询后更新支付订单表数据
                PorderPo updateOrderPo = payOrderAtomService.queryPorderInfo(orderPayTransAtomReq.getOrderId());
                // The pay order's status is aligned with the A10 or A20 just written to the
                // transaction.
                updateOrderPo.setOrderId(orderPayTransAtomReq.getOrderId());
                updateOrderPo.setOrderStatus(orderPayTransAtomReq.getOrderStatus());
                // 主动查询需要进行回填
                if (!StringUtils.isEmpty(result.getResponse().getTotalAmount())) {
                    // When Alipay returns a total amount, both the online fee and the real fee are
                    // overwritten from it through MoneyUtils.yuanToHaoToLong.
                    updateOrderPo.setOnlineFee(MoneyUtils.yuanToHaoToLong(new BigDecimal(result.getResponse().getTotalAmount())));
                    updateOrderPo.setRealFee(MoneyUtils.yuanToHaoToLong(new BigDecimal(result.getResponse().getTotalAmount())));
                }
                // The notify code is set to 0, and the notify time comes from the database clock
                // rather than from Alipay.
                updateOrderPo.setPayNotifyCode("0");
                updateOrderPo.setPayNotifyTime(queryDBDateBusiService.getDBDate());
                updateOrderPo.setTradeTime(aliPayQueryRspBo.getTradeTime());
                payOrderAtomService.update(updateOrderPo);
                // 3.4、需要调用时 发送mq消息，调用方回查状态
                CallBackNoticeReqBo callBackNoticeReqBo = new CallBackNoticeReqBo();
                callBackNoticeReqBo.setOrderId(orderPayTransAtomReq.getOrderId());
                // A failed enqueue is only logged. The stored updates remain, and the response
                // still reports 0000.
                CallBackNoticeRspBo callBackNoticeRspBo = callBackNoticeService.dealPayPutMq(callBackNoticeReqBo);
                if ("0000".equals(callBackNoticeRspBo.getRspCode())) {
                    LOGGER.info(orderPayTransAtomReq.getOrderId() + "发送消息队列成功");
                } else {
                    LOGGER.error(orderPayTransAtomReq.getOrderId() + "发送消息队列失败：" + callBackNoticeRspBo.getRspName());
                }
            }
            LOGGER.info("支付查询结果为："+aliPayQueryRspBo.getPayStatus());
            // This is set only after all updates, so 0000 means the query and any writes finished
            // without throwing; payStatus, not rspCode, tells whether payment succeeded.
            aliPayQueryRspBo.setRspCode("0000");
            aliPayQueryRspBo.setPayOrderId(aliPayQueryReqBo.getPayOrderId());

        }catch (Exception e) {
            // Any exception after the input checks, including one from the table updates or the
            // queue call, becomes rspCode 8888 with its message.
            LOGGER.error("支付宝查询异常" + e.getMessage(), e);
            aliPayQueryRspBo.setRspCode("8888");
            aliPayQueryRspBo.setRspName("支付宝查询调用异常:" + e.getMessage());
        }
        return aliPayQueryRspBo;
    }
}
