/*
 * Exposes a POST endpoint that takes one order through a payment attempt. It validates the
 * request, loads the order and accepts it only in status A00, records a payment transaction, loads
 * the merchant's parameters for the chosen pay method, and hands all of this to the PayAble that
 * payAbleManager returns for that method. When the PayAble reports immediate success, the order is
 * updated to A10 with the notify data, and a message-queue notice is sent. Each failed check
 * returns code 213003 with a description; otherwise the PayAble's response is copied into the
 * reply together with the transaction's payOrderId.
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
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * ClassName: PayAbleDealPayCombServiceImpl
 * Description: 业务、支付能力处理集中服务实现类
 */
@Service
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.comb.PayAbleDealPayCombService")
public class PayAbleDealPayCombServiceImpl implements PayAbleDealPayCombService {

    private static final Logger LOG = LoggerFactory.getLogger(PayAbleDealPayCombServiceImpl.class);


    @Autowired
    private PayOrderBusiService payOrderBusiService;
    @Autowired
    private PayProCreateOrderPayTransBusiService payProCreateOrderPayTransBusiService;
    /**
     * Resolves the PayAble implementation for the request's pay method; that implementation is
     * used only at the dealPay call.
     */
    @Autowired
    private PayAbleManager payAbleManager;
    @Autowired
    private PayProQueryPayParaBusiService payProQueryPayParaBusiService;
    @Autowired
    private PayProUpdateOrderTransBusiService payProUpdateOrderTransBusiService;
    /**
     * Supplies the payNotifyTime written to the order when an instant payment succeeds.
     */
    @Autowired
    private QueryDBDateBusiService queryDBDateBusiService;
    @Autowired
    private CallBackNoticeService callBackNoticeService;

    @Override
    @PostMapping("dealOrder")
    public PayAbleDealPayCombRspBo dealOrder(@RequestBody PayAbleDealPayCombReqBo reqBo) {
        // The guard avoids serialising the whole request to JSON when debug logging is off.
        if(LOG.isDebugEnabled()){
            LOG.debug("统一下单组合服务入参："+JSON.toJSONString(reqBo));
        }
        PayAbleDealPayCombRspBo retBo = new PayAbleDealPayCombRspBo();
        // validateArg returns null when the request is acceptable; any message it returns is
        // prefixed and sent back with 213003.
        String validateArgStr = validateArg(reqBo);
        if(!StringUtils.isEmpty(validateArgStr)){
            retBo.setRespCode("213003");
            retBo.setRespDesc("入参校验失败："+validateArgStr);
            return retBo;
        }
        Long payMethod = reqBo.getPayMethod();
        // The PayAble is looked up before the order is checked, but it is not used until dealPay
        // below.
        PayAble payAble = payAbleManager.getPayAbleByPayMethod(payMethod);
        Long orderId = reqBo.getOrderId();
        // A null response or a code other than 0000 is reported as the order not existing.
        PayOrderRspBo orderInfoBo = payOrderBusiService.selectOrderByOrderId(reqBo.getOrderId());
        if(orderInfoBo == null || !"0000".equals(orderInfoBo.getRspCode())){
            retBo.setRespCode("213003");
            retBo.setRespDesc("该订单("+orderId+")不存在");
            return retBo;
        } else if("A10".equals(orderInfoBo.getOrderStatus())){
            retBo.setRespCode("213003");
            retBo.setRespDesc("该订单("+orderId+")已支付了，不能重复支付");
            return retBo;
        } else if(!"A00".equals(orderInfoBo.getOrderStatus())){
            retBo.setRespCode("213003");
            retBo.setRespDesc("该订单("+orderId+")状态不是待支付状态("+orderInfoBo.getOrderStatus()+")，不能支付");
            return retBo;
        } else {
            Long busiId = orderInfoBo.getBusiId();
            Long merchantId = orderInfoBo.getMerchantId();
            // The order's total fee is converted with MoneyUtils.haoToFen, and the same payFee is
            // passed to both the transaction and the PayAble.
            Long payFee = MoneyUtils.haoToFen(orderInfoBo.getTotalFee()).longValue();

            PayProCreateOrderPayTransBusiReqBo createTransBo = new PayProCreateOrderPayTransBusiReqBo();
            createTransBo.setPayOrderId(reqBo.getPayOrderId());
            createTransBo.setOrderId(orderId);
            createTransBo.setBusiId(busiId);
            createTransBo.setMerchantId(merchantId);
            createTransBo.setPayMethod(payMethod);
            createTransBo.setPayFee(payFee);
            // The transaction is created before the pay parameters are queried, so a failure in
            // any later step returns only after this call has been made.
            PayProCreateOrderPayTransBusiRspBo payTrans = payProCreateOrderPayTransBusiService.createPayTrans(createTransBo);
            if(!"0000".equals(payTrans.getRespCode())){
                retBo.setRespCode("213003");
                retBo.setRespDesc("调用写p_order_pay_trans业务服务错误："+payTrans.getRespDesc());
                return retBo;
            }
            PayProQueryPayParaBusiReqBo qryParaBo = new PayProQueryPayParaBusiReqBo();
            qryParaBo.setMerchantId(merchantId);
            qryParaBo.setPayMethod(payMethod);
            PayProQueryPayParaBusiRspBo payProQueryPayParaBusiRspBo = payProQueryPayParaBusiService.queryPayPara(qryParaBo);
            if(!"0000".equals(payProQueryPayParaBusiRspBo.getRespCode())){
                retBo.setRespCode("213003");
                retBo.setRespDesc("查询支付参数错误："+payProQueryPayParaBusiRspBo.getRespDesc());
                return retBo;
            }
            // These are the merchant's parameters for this pay method; they reach the PayAble as
            // paraMap.
            Map<String, String> detailAttrs = payProQueryPayParaBusiRspBo.getDetailAttrs();

            // The payOrderId used from here on comes from the transaction response, not from the
            // request.
            String payOrderId = payTrans.getPayOrderId();
            PayAbleDealPayReqBo payAbleDealBo = new PayAbleDealPayReqBo();
            // copyProperties first fills same-named properties from the request; the setters that
            // follow then override them with values taken from the order and the transaction.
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
            // Only code 0000 together with pay result SUCCESS updates the order here. Any other
            // result is copied into the reply as the PayAble returned it.
            if("0000".equals(payAbleDealPayRspBo.getRespCode()) && "SUCCESS".equals(payAbleDealPayRspBo.getPayResultCode())){
                PayProUpdateOrderTransBusiReqBo updateOrderBo = new PayProUpdateOrderTransBusiReqBo();
                updateOrderBo.setOrderId(reqBo.getOrderId());
                updateOrderBo.setPayOrderId(reqBo.getPayOrderId());
                updateOrderBo.setPayNotifyTime(queryDBDateBusiService.getDBDate());
                updateOrderBo.setOrderStatus("A10");
                updateOrderBo.setPayNotifyMsg(payAbleDealPayRspBo.getPayResultMsg());
                updateOrderBo.setPayNotifyTransId(payAbleDealPayRspBo.getPayNotifyTransId());
                updateOrderBo.setTradeTime(payAbleDealPayRspBo.getTradeTime());
                updateOrderBo.setPayNotifyCode("0");
                // This second setPayOrderId replaces the request's value with the transaction's
                // payOrderId, so the update uses the transaction's id.
                updateOrderBo.setPayOrderId(payOrderId);
                PayProUpdateOrderTransBusiRspBo payProUpdateOrderTransBusiRspBo
                        = payProUpdateOrderTransBusiService.updateOrderData(updateOrderBo);
                // If the update fails, the reply carries 213003 even though the PayAble has
                // already reported success.
                if(!"0000".equals(payProUpdateOrderTransBusiRspBo.getRespCode())){
                    retBo.setRespCode("213003");
                    retBo.setRespDesc("即时支付返回时更新数据失败："+payProUpdateOrderTransBusiRspBo.getRespDesc());
                    return retBo;
                }
                CallBackNoticeReqBo callBackNoticeReqBo = new CallBackNoticeReqBo();
                callBackNoticeReqBo.setOrderId(orderId);
                // The notice result is only logged when it is 0000; a failed notice does not
                // change the reply.
                CallBackNoticeRspBo callBackNoticeRspBo = this.callBackNoticeService.dealPayPutMq(callBackNoticeReqBo);
                if("0000".equals(callBackNoticeRspBo.getRspCode())){
                    LOG.info("订单："+orderId+"发送消息队列成功");
                }
            }

            // The reply takes every matching field from the PayAble response, and then payOrderId
            // is set to the transaction's id.
            BeanUtils.copyProperties(payAbleDealPayRspBo,retBo);
            retBo.setPayOrderId(payOrderId);

            return retBo;
        }
    }

    /**
     * Returns the first problem found, or null when there is none. The checks run in this order:
     * the request itself, orderId, payMethod, and then authCode for barcode methods only.
     */
    private String validateArg(PayAbleDealPayCombReqBo reqBo) {
        if(reqBo == null){
            return "入参对象不能为空";
        }
        if(reqBo.getOrderId() == null){
            return "入参对象属性orderId不能为空";
        }
        Long payMethod = reqBo.getPayMethod();
        if(payMethod == null){
            return "入参对象属性payMethod不能为空";
        }
        // For example, if payMethod equals ALI_BAR's value and authCode is null or empty, the
        // barcode message is returned; other methods skip this check.
        long aliBarCodePayMethod = PayProConstants.PayMethod.ALI_BAR.getPayMethod();
        long wxBarCodePayMethod = PayProConstants.PayMethod.WX_BAR.getPayMethod();
        // Comparing with the long constants unboxes payMethod, which the null check above
        // guarantees is present.
        if(aliBarCodePayMethod == payMethod || wxBarCodePayMethod == payMethod){
            if(StringUtils.isEmpty(reqBo.getAuthCode())){
                return "支付宝，微信条码支付时authCode不能为空";
            }
        }
        return null;
    }

}
