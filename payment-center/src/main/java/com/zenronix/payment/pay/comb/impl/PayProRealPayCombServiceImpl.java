/*
 * Performs a real payment for an already certified order in one fixed sequence, stopping at the
 * first step whose response code is not 0000. It validates the request, fetches the certified
 * order, queries the merchant's parameters for the pay method, creates the real-pay order, and
 * hands it to the PayAble chosen for that method. When the channel reports SUCCESS at once, it
 * also records the success on the order. The allowed pay methods are read once from the
 * 'real.pay.method' property after injection and are only read afterwards. Each failing step's
 * response properties are copied onto the returned object, so its code and description reach the
 * caller.
 */
package com.zenronix.payment.pay.comb.impl;

import com.zenronix.payment.pay.busi.PayProQueryPayParaBusiService;
import com.zenronix.payment.pay.busi.PayProRealPayOrderBusiService;
import com.zenronix.payment.pay.busi.PayProUpdateOrderTransBusiService;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayRspBo;
import com.zenronix.payment.pay.busi.bo.PayProQueryPayParaBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProQueryPayParaBusiRspBo;
import com.zenronix.payment.pay.busi.bo.PayProRealPayOrderBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProRealPayOrderBusiRspBo;
import com.zenronix.payment.pay.busi.bo.PayProUpdateOrderTransBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProUpdateOrderTransBusiRspBo;
import com.zenronix.payment.pay.comb.PayProQryCertifiedInfoCombService;
import com.zenronix.payment.pay.comb.PayProRealPayCombService;
import com.zenronix.payment.pay.comb.bo.PayProQryCertifiedInfoCombServiceReqBo;
import com.zenronix.payment.pay.comb.bo.PayProQryCertifiedInfoCombServiceRspBo;
import com.zenronix.payment.pay.comb.bo.PayProRealPayCombServiceReqBo;
import com.zenronix.payment.pay.comb.bo.PayProRealPayCombServiceRspBo;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.icbc.util.StringUtils;
import com.zenronix.payment.pay.payable.api.PayAble;
import com.zenronix.payment.pay.util.PayAbleManager;
import com.zenronix.payment.pay.util.PayProRspUtil;
import com.zenronix.utils.generatedoc.util.ArgValidator;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("payProRealPayCombService")
public class PayProRealPayCombServiceImpl implements PayProRealPayCombService {

    private static final Logger log = LoggerFactory.getLogger(PayProRealPayCombServiceImpl.class);

    @Autowired
    private PayProQryCertifiedInfoCombService payProQryCertifiedInfoCombService;
    @Autowired
    private PayAbleManager payAbleManager;
    @Autowired
    private PayProQueryPayParaBusiService payProQueryPayParaBusiService;
    @Autowired
    private PayProRealPayOrderBusiService payProRealPayOrderBusiService;
    @Autowired
    private PayPropertiesVo payPropertiesVo;
    @Autowired
    private QueryDBDateBusiService queryDBDateBusiService;
    @Autowired
    private PayProUpdateOrderTransBusiService payProUpdateOrderTransBusiService;
    /**
     * Stays empty when the property is missing or empty, and then validateArgs rejects every pay
     * method.
     */
    private Set<String> realPayMethodSet = new HashSet<>();

    @PostConstruct
    public void initObject() {
        String realPayMethods = payPropertiesVo.getValueByKey("real.pay.method");
        if (!StringUtils.isEmpty(realPayMethods))
            Collections.addAll(realPayMethodSet, realPayMethods.split(","));
    }

    @Override
    public PayProRealPayCombServiceRspBo dealRealPay(PayProRealPayCombServiceReqBo reqBo) {
        // Starts as a failure with 213016; each early return either keeps this code or overwrites
        // it by copying a step's response. A validation failure keeps the code and replaces only
        // the description.
        PayProRealPayCombServiceRspBo retBo = PayProRspUtil.generateRspBo("213016", "失败",
                PayProRealPayCombServiceRspBo.class);

        //入参校验
        String validateStr = this.validateArgs(reqBo);
        if (!StringUtils.isEmpty(validateStr)) {
            log.error("入参校验失败：{}", validateStr);
            retBo.setRespDesc("入参校验失败：" + validateStr);
            return retBo;
        }

        //获取保付订单信息
        PayProQryCertifiedInfoCombServiceReqBo qryCertifiedReqBo = new PayProQryCertifiedInfoCombServiceReqBo();
        // Request fields with matching names go to the certified-order lookup; its oriOrderId,
        // payFee, detailName and busiReqData are used by later steps.
        BeanUtils.copyProperties(reqBo, qryCertifiedReqBo);
        PayProQryCertifiedInfoCombServiceRspBo qryCertifiedRetBo = payProQryCertifiedInfoCombService.qryCertifiedOrder(qryCertifiedReqBo);
        if (!"0000".equals(qryCertifiedRetBo.getRespCode())) {
            log.error("调用保付订单信息Comb服务：{}", qryCertifiedRetBo.getRespDesc());
            BeanUtils.copyProperties(qryCertifiedRetBo, retBo);
            return retBo;
        }
        //查询支付参数
        Long payMethod = Long.valueOf(reqBo.getPayMethod());
        PayProQueryPayParaBusiReqBo qryParaReqBo = new PayProQueryPayParaBusiReqBo();
        qryParaReqBo.setMerchantId(reqBo.getMerchantId());
        qryParaReqBo.setPayMethod(payMethod);
        PayProQueryPayParaBusiRspBo qryParaRetBo = payProQueryPayParaBusiService.queryPayPara(qryParaReqBo);
        if (!"0000".equals(qryParaRetBo.getRespCode())) {
            log.error("查询支付参数错误：{}", qryParaRetBo.getRespDesc());
            BeanUtils.copyProperties(qryParaRetBo, retBo);
            return retBo;
        }
        PayProRealPayOrderBusiReqBo createOrderReqBo = new PayProRealPayOrderBusiReqBo();
        BeanUtils.copyProperties(reqBo, createOrderReqBo);
        // Links the new real-pay order to the certified order found above.
        createOrderReqBo.setOriOrderId(qryCertifiedRetBo.getOriOrderId());
        createOrderReqBo.setPayMethod(payMethod);
        PayProRealPayOrderBusiRspBo createOrderRetBo = payProRealPayOrderBusiService.createRealPayOrder(createOrderReqBo);
        if (!"0000".equals(createOrderRetBo.getRespCode())) {
            log.error("调用实付订单信息入库busi服务失败：{}", createOrderRetBo.getRespDesc());
            BeanUtils.copyProperties(createOrderRetBo, retBo);
            return retBo;
        }
        //获取支付服务并调用
        PayAble payAble = payAbleManager.getPayAbleByPayMethod(payMethod);
        PayAbleDealPayReqBo dealPayReqBo = new PayAbleDealPayReqBo();
        // Base fields come from the certified order and the request; the two ids exist only after
        // createRealPayOrder succeeded, so this call has to follow order creation.
        assignPayAbleBo(dealPayReqBo,qryCertifiedRetBo,reqBo,qryParaRetBo.getDetailAttrs());
        dealPayReqBo.setPayOrderId(createOrderRetBo.getPayOrderId());
        dealPayReqBo.setOrderId(createOrderRetBo.getOrderId());
        PayAbleDealPayRspBo dealPayRetBo = payAble.dealPay(dealPayReqBo);

        if (!"0000".equals(dealPayRetBo.getRespCode())) {
            log.error("调用支付方式{}的实现类进行实付操作失败：{}",reqBo.getPayMethod(),dealPayRetBo.getRespDesc());
            BeanUtils.copyProperties(dealPayRetBo, retBo);
            return retBo;
        }

        // Only a SUCCESS result code updates the order here; with any other code the update is
        // skipped, and the method still returns 0000, passing the result code on as realPayStatus.
        if ("0000".equals(dealPayRetBo.getRespCode())
                && "SUCCESS".equals(dealPayRetBo.getPayResultCode())) {
            PayProUpdateOrderTransBusiReqBo updateOrderBo = new PayProUpdateOrderTransBusiReqBo();
            updateOrderBo.setOrderId(createOrderRetBo.getOrderId());
            updateOrderBo.setPayOrderId(createOrderRetBo.getPayOrderId());
            // The notify time is taken from the database clock through queryDBDateBusiService, not
            // from the JVM clock.
            updateOrderBo.setPayNotifyTime(queryDBDateBusiService.getDBDate());
            updateOrderBo.setOrderStatus("A10");
            updateOrderBo.setPayNotifyMsg(dealPayRetBo.getPayResultMsg());
            updateOrderBo.setPayNotifyTransId(dealPayRetBo.getPayNotifyTransId());
            updateOrderBo.setTradeTime(dealPayRetBo.getTradeTime());
            updateOrderBo.setPayNotifyCode("0");

            PayProUpdateOrderTransBusiRspBo updateOrderRetBo = payProUpdateOrderTransBusiService.updateOrderData(updateOrderBo);
            if (!"0000".equals(updateOrderRetBo.getRespCode())) {
                log.error("同步的实付更新数据失败：" + updateOrderRetBo.getRespDesc());
                BeanUtils.copyProperties(updateOrderRetBo, retBo);
                return retBo;
            }
        }
        // Request properties are copied first so the explicit setters below override any
        // same-named ones; respCode and respDesc are set last, replacing the 213016 default.
        BeanUtils.copyProperties(reqBo,retBo);
        retBo.setOrderId(createOrderRetBo.getOrderId().toString());
        retBo.setMerchantId(reqBo.getMerchantId().toString());
        retBo.setPayOrderId(createOrderRetBo.getPayOrderId());
        retBo.setPayFee(qryCertifiedRetBo.getPayFee().toString());
        retBo.setRealPayStatus(dealPayRetBo.getPayResultCode());
        retBo.setRealPayStatusDesc(dealPayRetBo.getPayResultMsg());
        retBo.setPayNotifyTransId(dealPayRetBo.getPayNotifyTransId());
        retBo.setTradeTime(dealPayRetBo.getTradeTime());
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        return retBo;
    }

    /**
     * ArgValidator runs first, and any non-empty message it gives is returned as is; the pay
     * method check then needs an exact string match in realPayMethodSet.
     */
    private String validateArgs(PayProRealPayCombServiceReqBo reqBo) {
        String result = ArgValidator.validateArg(reqBo);
        if (!StringUtils.isEmpty(result))
            return result;
        if (!realPayMethodSet.contains(reqBo.getPayMethod())) {
            return "此接口暂不支持此支付方式：'payMethod = " + reqBo.getPayMethod() + "'";
        }
        return null;
    }

    /**
     * Fee, detail name and busiReqData come from the certified order, not the request. The name
     * gets the suffix 【实付】, and the channel parameters are the detailAttrs map from the parameter
     * query.
     */
    private void assignPayAbleBo(PayAbleDealPayReqBo dealPayReqBo,
                                 PayProQryCertifiedInfoCombServiceRspBo qryCertifiedRetBo,
                                 PayProRealPayCombServiceReqBo reqBo,
                                 Map<String,String> detailAttrs){
        dealPayReqBo.setBusiId(reqBo.getBusiId());
        dealPayReqBo.setMerchantId(reqBo.getMerchantId().toString());
        dealPayReqBo.setPayFee(qryCertifiedRetBo.getPayFee());
        dealPayReqBo.setDetailName(qryCertifiedRetBo.getDetailName() + "【实付】");
        dealPayReqBo.setRemark(reqBo.getRemark());
        dealPayReqBo.setParaMap(detailAttrs);
        dealPayReqBo.setBusiReqData(qryCertifiedRetBo.getBusiReqData());
    }
}
