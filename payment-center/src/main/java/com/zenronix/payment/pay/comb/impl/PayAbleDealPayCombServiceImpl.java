/*
 * Takes a pay request for an existing order and, over one REST endpoint, checks its arguments and
 * confirms the order is awaiting payment. It then records a payment transaction, loads the
 * merchant's parameters for the chosen pay method and hands the assembled request to the PayAble
 * picked for that method. If that pay method reports an immediate success, the order and
 * transaction are marked paid and a notice is queued. Otherwise the pay method's reply is passed
 * straight back. The steps run in a fixed order because each one supplies ids, amounts or
 * parameters that the next one needs.
 */
package com.zenronix.payment.pay.comb.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.busi.CallBackNoticeService;
import com.zenronix.payment.pay.busi.PayOrderBusiService;
import com.zenronix.payment.pay.busi.PayProCreateOrderPayTransBusiService;
import com.zenronix.payment.pay.busi.PayProQueryPayParaBusiService;
import com.zenronix.payment.pay.busi.PayProUpdateOrderTransBusiService;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.busi.bo.CallBackNoticeReqBo;
import com.zenronix.payment.pay.busi.bo.CallBackNoticeRspBo;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayRspBo;
import com.zenronix.payment.pay.busi.bo.PayOrderRspBo;
import com.zenronix.payment.pay.busi.bo.PayProCreateOrderPayTransBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProCreateOrderPayTransBusiRspBo;
import com.zenronix.payment.pay.busi.bo.PayProQueryPayParaBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProQueryPayParaBusiRspBo;
import com.zenronix.payment.pay.busi.bo.PayProUpdateOrderTransBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProUpdateOrderTransBusiRspBo;
import com.zenronix.payment.pay.comb.PayAbleDealPayCombService;
import com.zenronix.payment.pay.comb.bo.PayAbleDealPayCombReqBo;
import com.zenronix.payment.pay.comb.bo.PayAbleDealPayCombRspBo;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.constant.PayProConstants;
import com.zenronix.payment.pay.payable.api.PayAble;
import com.zenronix.payment.pay.util.PayAbleManager;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 统一下单组合服务实现类
 **/
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.comb.PayAbleDealPayCombService")
public class PayAbleDealPayCombServiceImpl implements PayAbleDealPayCombService {
    private static final Logger LOG = LoggerFactory.getLogger(PayAbleDealPayCombServiceImpl.class);

    @Autowired
    private PayOrderBusiService payOrderBusiService;
    @Autowired
    private PayProCreateOrderPayTransBusiService payProCreateOrderPayTransBusiService;
    @Autowired
    private PayAbleManager payAbleManager;
    @Autowired
    private PayProQueryPayParaBusiService payProQueryPayParaBusiService;
    @Autowired
    private PayProUpdateOrderTransBusiService payProUpdateOrderTransBusiService;
    @Autowired
    private QueryDBDateBusiService queryDBDateBusiService;
    @Autowired
    private CallBackNoticeService callBackNoticeService;


    /**
     * 统一下单：校验订单，写支付流水，按支付方式调用支付能力下单
     *
     * @param reqBo
     * @return
     */
    @Override
    @PostMapping("dealOrder")
    public PayAbleDealPayCombRspBo dealOrder(@RequestBody PayAbleDealPayCombReqBo reqBo){
        if(LOG.isDebugEnabled()){
            LOG.debug("统一下单组合服务入参："+JSON.toJSONString(reqBo));
        }
        PayAbleDealPayCombRspBo retBo = new PayAbleDealPayCombRspBo();
        // A null or empty result means the request passed validation. Any message stops the call
        // before the order is looked up or anything is written.
        String  validateArgStr =validateArg(reqBo);
        if(!StringUtils.isEmpty(validateArgStr)){
            retBo.setRespCode("213003");
            retBo.setRespDesc("入参校验失败："+validateArgStr);
            return retBo;
        }
        Long payMethod = reqBo.getPayMethod();
        // The handler is resolved up front but first used only when the pay request is dispatched,
        // after the transaction has been written.
        PayAble payAble = payAbleManager.getPayAbleByPayMethod(payMethod);

        //查询订单详情
        Long orderId = reqBo.getOrderId();
        PayOrderRspBo orderInfoBo = payOrderBusiService.selectOrderByOrderId(reqBo.getOrderId());
        // Only status A00 gets past this chain. An order already at A10 gets its own "already
        // paid" message, and any other status (for example A20) gets the generic "not pending"
        // message, which includes that status.
        if(orderInfoBo==null || !"0000".equals(orderInfoBo.getRspCode())){
            retBo.setRespCode("213003");
            retBo.setRespDesc("该订单("+orderId+")不存在");
            return retBo;
        }else if("A10".equals(orderInfoBo.getOrderStatus())){
            retBo.setRespCode("213003");
            retBo.setRespDesc("该订单("+orderId+")已支付了，不能重复支付");
            return retBo;
        }else if(!"A00".equals(orderInfoBo.getOrderStatus())){
            retBo.setRespCode("213003");
            retBo.setRespDesc("该订单("+orderId+")状态不是待支付状态("+orderInfoBo.getOrderStatus()+")，不能支付");
            return retBo;
        }
        Long busiId = orderInfoBo.getBusiId();
        Long merchantId = orderInfoBo.getMerchantId();
        // This one converted amount is written to the transaction and also sent to the pay method,
        // so the two records agree on the fee.
        Long payFee=MoneyUtils.haoToFen( orderInfoBo.getTotalFee()).longValue();

        //1.写支付p_order_pay_trans表
        PayProCreateOrderPayTransBusiReqBo createTransBo = new PayProCreateOrderPayTransBusiReqBo();
        // The request's payOrderId is only a suggestion here. The id the transaction service
        // returns is the one used from then on.
        createTransBo.setPayOrderId(reqBo.getPayOrderId());
        createTransBo.setOrderId(orderId);
        createTransBo.setBusiId(busiId);
        createTransBo.setMerchantId(merchantId);
        createTransBo.setPayMethod(payMethod);
        createTransBo.setPayFee(payFee);
        PayProCreateOrderPayTransBusiRspBo payTrans = payProCreateOrderPayTransBusiService.createPayTrans(createTransBo);
        if(!"0000".equals(payTrans.getRespCode())){
            retBo.setRespCode("213003");
            retBo.setRespDesc("调用写p_order_pay_trans业务服务错误："+ payTrans.getRespDesc());
            return retBo;
        }
        //2.查询商户的各个支付方式参数
        PayProQueryPayParaBusiReqBo qryParaBo = new PayProQueryPayParaBusiReqBo();
        qryParaBo.setMerchantId(merchantId);
        qryParaBo.setPayMethod(payMethod);
        PayProQueryPayParaBusiRspBo  payProQueryPayParaBusiRspBo = payProQueryPayParaBusiService.queryPayPara(qryParaBo);
        if(!"0000".equals(payProQueryPayParaBusiRspBo.getRespCode())){
            retBo.setRespCode("213003");
            retBo.setRespDesc("查询支付参数错误："+ payProQueryPayParaBusiRspBo.getRespDesc());
            return retBo;
        }
        Map<String, String> detailAttrs = payProQueryPayParaBusiRspBo.getDetailAttrs();
        // This id, taken from the created transaction rather than from the request, is the one
        // sent to the pay method and returned to the caller.
        String payOrderId = payTrans.getPayOrderId();
        //3.调用对应支付方式的支付能力下单

        PayAbleDealPayReqBo payAbleDealBo = new PayAbleDealPayReqBo();
        // The request is copied first so that the setters below overwrite any same-named fields.
        // Values from the order and the new transaction win over whatever the caller sent.
        BeanUtils.copyProperties(reqBo,payAbleDealBo);
        payAbleDealBo.setDetailName(orderInfoBo.getDetailName());
        payAbleDealBo.setOrderId(orderId);
        payAbleDealBo.setParaMap(detailAttrs);
        payAbleDealBo.setPayFee(payFee);
        payAbleDealBo.setPayOrderId(payOrderId);
        payAbleDealBo.setCreateIpAddress(orderInfoBo.getCreateIpAddress());
        payAbleDealBo.setBusiId(busiId);
        payAbleDealBo.setRedirectUrl(orderInfoBo.getRedirectUrl());

        PayAbleDealPayRspBo payAbleDealPayRspBo = payAble.dealPay(payAbleDealBo);
        // An immediate payment requires both a 0000 code and a SUCCESS result. Any other
        // combination, such as a reply that leaves the payment pending, skips the update and just
        // relays the pay method's response.
        if("0000".equals(payAbleDealPayRspBo.getRespCode()) && "SUCCESS".equals(payAbleDealPayRspBo.getPayResultCode())){
            //4.即时支付返回，更新订单状态与对应的p_order_pay_trans表的状态
            PayProUpdateOrderTransBusiReqBo updateOrderBo = new PayProUpdateOrderTransBusiReqBo();
            updateOrderBo.setOrderId(reqBo.getOrderId());
            updateOrderBo.setPayOrderId(reqBo.getPayOrderId());
            // The notify time comes from the database clock, not the application server.
            updateOrderBo.setPayNotifyTime(queryDBDateBusiService.getDBDate());
            updateOrderBo.setOrderStatus("A10");
            updateOrderBo.setPayNotifyMsg(payAbleDealPayRspBo.getPayResultMsg());
            updateOrderBo.setPayNotifyTransId(payAbleDealPayRspBo.getPayNotifyTransId());
            updateOrderBo.setTradeTime(payAbleDealPayRspBo.getTradeTime());
            updateOrderBo.setPayNotifyCode("0");
            // This replaces the request's payOrderId set a few lines above, so the update targets
            // the transaction created in step 1.
            updateOrderBo.setPayOrderId(payOrderId);
            PayProUpdateOrderTransBusiRspBo payProUpdateOrderTransBusiRspBo =  payProUpdateOrderTransBusiService.updateOrderData(updateOrderBo);
            // On failure the caller gets only the update error, not the pay method's response,
            // even though the pay method has already reported success.
            if(!"0000".equals(payProUpdateOrderTransBusiRspBo.getRespCode())){
                retBo.setRespCode("213003");
                retBo.setRespDesc("即时支付返回时更新数据失败："+payProUpdateOrderTransBusiRspBo.getRespDesc());
                return retBo;
            }
            CallBackNoticeReqBo callBackNoticeReqBo = new CallBackNoticeReqBo();
            callBackNoticeReqBo.setOrderId(orderId);
            // A failure to queue the notice is only logged. The call still goes on to return the
            // pay method's response as a success.
            CallBackNoticeRspBo callBackNoticeRspBo =  callBackNoticeService.dealPayPutMq(callBackNoticeReqBo);
            if("0000".equals(callBackNoticeRspBo.getRspCode())){
                LOG.info("订单："+orderId+"发送消息队列成功");
            } else {
                LOG.error("订单："+orderId+"发送消息队列失败："+callBackNoticeRspBo.getRspName());
            }
        }
        // The pay method's fields are copied onto the response, then payOrderId is set last so the
        // response carries the transaction's id.
        BeanUtils.copyProperties(payAbleDealPayRspBo,retBo);
        retBo.setPayOrderId(payOrderId);
        return retBo;
    }

    /**
     * Checks run in order and the first failure's message is returned, so a null request never
     * reaches the field checks.
     */
    private String validateArg(PayAbleDealPayCombReqBo reqBo){
        if(reqBo==null){
            return "入参对象不能为空";
        }else if(reqBo.getOrderId() == null){
            return "入参对象属性orderId不能为空";
        }
        Long payMethod = reqBo.getPayMethod();
        if(payMethod==null){
            return "入参对象属性payMethod不能为空";
        }
        long aliBarCodePayMethod = PayProConstants.PayMethod.ALI_BAR.getPayMethod();
        long wxBarCodePayMethod = PayProConstants.PayMethod.WX_BAR.getPayMethod();
        // payMethod was checked for null above, so unboxing it in these comparisons cannot throw.
        // Only the Alipay and WeChat barcode methods require authCode.
        if((aliBarCodePayMethod == payMethod || wxBarCodePayMethod == payMethod) && StringUtils.isEmpty(reqBo.getAuthCode())){
            return "支付宝，微信条码支付时authCode不能为空";
        }
        return null;
    }
}
