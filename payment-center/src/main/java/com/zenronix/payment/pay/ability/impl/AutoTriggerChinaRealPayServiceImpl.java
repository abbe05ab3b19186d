/*
 * Triggers the bank real-payment step for flagged orders, then queues their payment callbacks.
 * dealChinaRealPay reads order parameter rows keyed payCenterTrigger with status 1 and value "1".
 * It keeps only orders with an A10 pay transaction made by the bank order-pay method and asks
 * chinaBankRealPayBusiService to pay them under the business system for code "D500". A successful
 * payment sets the row's value to "3", which removes it from the next run's query, and hands the
 * order to callBackNoticeService. Orders that are skipped or fail keep value "1" and are read
 * again on the next call.
 */
package com.zenronix.payment.pay.ability.impl;

import com.zenronix.payment.pay.ability.AutoTriggerChinaRealPayService;
import com.zenronix.payment.pay.ability.bo.AutoTriggerChinaRealPayRspBO;
import com.zenronix.payment.pay.busi.CallBackNoticeService;
import com.zenronix.payment.pay.busi.ChinaBankRealPayBusiService;
import com.zenronix.payment.pay.busi.PayProQueryInfoBusiSystemByConditionService;
import com.zenronix.payment.pay.busi.bo.CallBackNoticeReqBo;
import com.zenronix.payment.pay.busi.bo.CallBackNoticeRspBo;
import com.zenronix.payment.pay.busi.bo.ChinaBankRealPayBusiReqBo;
import com.zenronix.payment.pay.busi.bo.ChinaBankRealPayBusiRspBo;
import com.zenronix.payment.pay.busi.bo.PayProQueryInfoBusiSystemByConditionBusiInfoRspBo;
import com.zenronix.payment.pay.constant.PayProConstants;
import com.zenronix.payment.pay.dao.PRelOrderParamMapper;
import com.zenronix.payment.pay.dao.PorderMapper;
import com.zenronix.payment.pay.dao.PorderPayTransMapper;
import com.zenronix.payment.pay.dao.po.PRelOrderParamPO;
import com.zenronix.payment.pay.dao.po.PorderPayTransPo;
import com.zenronix.payment.pay.dao.po.PorderPo;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.ability.AutoTriggerChinaRealPayService")
public class AutoTriggerChinaRealPayServiceImpl implements AutoTriggerChinaRealPayService {

    private static final Logger log = LoggerFactory.getLogger(AutoTriggerChinaRealPayServiceImpl.class);

    @Autowired
    private ChinaBankRealPayBusiService chinaBankRealPayBusiService;
    @Autowired
    private CallBackNoticeService callBackNoticeService;
    @Autowired
    private PRelOrderParamMapper pRelOrderParamMapper;
    @Autowired
    private PorderPayTransMapper porderPayTransMapper;
    @Autowired
    private PorderMapper porderMapper;

    @Autowired
    private PayProQueryInfoBusiSystemByConditionService queryInfoBusiSystemByConditionService;

    /**
     * Parameter key marking order rows that wait for the real-payment trigger.
     */
    private final static String PAY_CENTER_TRIGGER = "payCenterTrigger";

    /**
     * Order status the pay transaction must have before real payment is attempted.
     */
    private final static String A10 = "A10";

    /**
     * Real-payment result code that counts as success, compared ignoring case.
     */
    private final static String SUCCESS = "success";

    @Override
    @PostMapping("dealChinaRealPay")
    public AutoTriggerChinaRealPayRspBO dealChinaRealPay() {
        // Query template for pending rows: this key, status 1 and value "1".
        PRelOrderParamPO pRelOrderParamPO = new PRelOrderParamPO();
        pRelOrderParamPO.setParamKey(PAY_CENTER_TRIGGER);
        pRelOrderParamPO.setStatus(1);
        pRelOrderParamPO.setParamValue("1");
        List<PRelOrderParamPO> list =  pRelOrderParamMapper.getList(pRelOrderParamPO);

        // Each order runs in its own try block, so one failing order does not stop the rest of the
        // list.
        for (PRelOrderParamPO po:list){
            try{
                PorderPayTransPo payTransPo = new PorderPayTransPo();
                payTransPo.setOrderId(po.getOrderId());
                payTransPo.setOrderStatus(A10);
                payTransPo.setPayMethod(PayProConstants.PayMethod.CHINA_BANK_ORDER_PAY.getPayMethod());
                List<PorderPayTransPo> porderPayTransPos = porderPayTransMapper.queryOrderPayTrans(payTransPo);

                // No matching transaction means the order was not paid by the bank order-pay
                // method or is not in status A10. The row is left at "1" and is checked again next
                // call.
                if (CollectionUtils.isEmpty(porderPayTransPos)){
                    log.info("订单：{}，未使用中行实付支付或未支付成功，不触发实付",po.getOrderId());
                    continue;
                }
                PorderPo porderPo = porderMapper.selectByOrderId(po.getOrderId());

                // The same business-code lookup is repeated for every order; its busiId is the
                // system under which real payment is requested.
                PayProQueryInfoBusiSystemByConditionBusiInfoRspBo busiCodeRspBo = queryInfoBusiSystemByConditionService.queryBusiSysByBusiCode("D500");

                log.info("订单：{}，开发触发实付",po.getOrderId());
                ChinaBankRealPayBusiReqBo chinaBankRealPayBusiReqBo = new ChinaBankRealPayBusiReqBo();
                chinaBankRealPayBusiReqBo.setOutOrderId(porderPo.getOutOrderId());
                chinaBankRealPayBusiReqBo.setPayMethod(PayProConstants.PayMethod.CHINA_BANK_REAL_PAY.getPayMethod());
                chinaBankRealPayBusiReqBo.setBusiId(busiCodeRspBo.getBusiId());
                // Real payment is requested by the external order id from the order record, not by
                // the internal id on the parameter row.
                ChinaBankRealPayBusiRspBo chinaBankRealPayBusiRspBo =  chinaBankRealPayBusiService.realPay(chinaBankRealPayBusiReqBo);

                log.info("订单：{}, 调用中行实付结束, 调用结果：{}", po.getOrderId(), chinaBankRealPayBusiRspBo.getPayResultCode());

                // Any other result leaves the row at value "1" and skips the callback, so the
                // order is retried on the next call.
                if (SUCCESS.equalsIgnoreCase(chinaBankRealPayBusiRspBo.getPayResultCode())){
                    // The row is marked "3" before the callback, so it is marked whatever the
                    // callback returns or throws; the callback outcome is only logged.
                    po.setParamValue("3");
                    pRelOrderParamMapper.updateById(po);

                    log.info("订单：{}，开始发起回调", po.getOrderId());
                    CallBackNoticeReqBo callBackNoticeReqBo = new CallBackNoticeReqBo();
                    callBackNoticeReqBo.setOrderId(po.getOrderId());

                    CallBackNoticeRspBo callBackNoticeRspBo =  callBackNoticeService.dealPayPutMq(callBackNoticeReqBo);
                    if (callBackNoticeRspBo.getRspCode().equals("0000")) {
                        log.info("订单：{}， 回调成功", po.getOrderId());
                    }
                }
            }catch (Exception e){
                log.info("订单：{}, 发起调用中行实付失败", po.getOrderId());
            }
        }
        // The reply is always "0000", whatever happened to individual orders; per-order outcomes
        // appear only in the log.
        AutoTriggerChinaRealPayRspBO rspBO = new AutoTriggerChinaRealPayRspBO();
        rspBO.setRspCode("0000");
        rspBO.setRspName("成功");
        return rspBO;
    }
}
