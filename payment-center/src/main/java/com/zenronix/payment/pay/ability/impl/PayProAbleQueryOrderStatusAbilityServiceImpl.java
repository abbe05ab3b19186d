/*
 * Handles a POST "queryStatus" request that reports a payment order's status, found by
 * business-system code and the caller's original order id. validateArg checks the request, the
 * busiCode is resolved to a busiId whose state must be "1", the order is looked up by busiId and
 * oriOrderId to get its internal orderId, and PayAbleQryPayStatusCombService returns the status
 * record. assignment then copies that record into the response and adds merchant, pay-method and
 * payment-institution names from the atom services. Each failure before assignment returns
 * respCode "214008" with a description; on success no line sets respCode directly, so it comes
 * only from the property copy in assignment.
 */
package com.zenronix.payment.pay.ability.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.ability.PayProAbleQueryOrderStatusAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProAbleQueryOrderStatusAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProAbleQueryOrderStatusAbilityRspBo;
import com.zenronix.payment.pay.atom.MerchantInfoAtomService;
import com.zenronix.payment.pay.atom.PayMethodAtomService;
import com.zenronix.payment.pay.atom.PaymentInsAtomService;
import com.zenronix.payment.pay.busi.PayProOrderQueryBusiService;
import com.zenronix.payment.pay.busi.PayProQueryInfoBusiSystemByConditionService;
import com.zenronix.payment.pay.busi.bo.PayProOrderQueryBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProOrderQueryByOutOrderIdAndBusiIdBusiRspBo;
import com.zenronix.payment.pay.busi.bo.PayProQueryInfoBusiSystemByConditionBusiInfoRspBo;
import com.zenronix.payment.pay.comb.PayAbleQryPayStatusCombService;
import com.zenronix.payment.pay.comb.bo.PayAbleQryPayStatusCombReqBo;
import com.zenronix.payment.pay.comb.bo.PayAbleQryPayStatusCombRspBo;
import com.zenronix.payment.pay.dao.po.MerChantInfoPo;
import com.zenronix.payment.pay.dao.po.PayMethodPo;
import com.zenronix.payment.pay.dao.po.PaymentInsPo;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 描述: 查询订单状态能力
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProAbleQueryOrderStatusAbilityService")
public class PayProAbleQueryOrderStatusAbilityServiceImpl implements PayProAbleQueryOrderStatusAbilityService {
	private static final Logger LOG = LoggerFactory.getLogger(PayProAbleQueryOrderStatusAbilityServiceImpl.class);

    @Autowired
    private PayAbleQryPayStatusCombService payAbleQryPayStatusCombService;
    @Autowired
    private PayProQueryInfoBusiSystemByConditionService queryInfoBusiSystemByConditionService;
    @Autowired
    private PayProOrderQueryBusiService payProOrderQueryBusiService;
    @Autowired
    private MerchantInfoAtomService merchantInfoAtomService;
    @Autowired
    private PaymentInsAtomService paymentInsAtomService;
    @Autowired
    private PayMethodAtomService payMethodAtomService;
    /**
     * 描述: 查询订单状态能力 <br>
     *
     * @param reqBo
     * @return com.zenronix.payment.pay.ability.bo.PayProAbleQueryOrderStatusAbilityRspBo
     */
    @PostMapping("queryStatus")
    @Override
    public PayProAbleQueryOrderStatusAbilityRspBo queryStatus(@RequestBody PayProAbleQueryOrderStatusAbilityReqBo reqBo){
        if (LOG.isDebugEnabled()) {
			LOG.debug("查询支付状态abilityService入参：" + JSON.toJSONString(reqBo));
		}
        final PayProAbleQueryOrderStatusAbilityRspBo retBo = new PayProAbleQueryOrderStatusAbilityRspBo();

        // validateArg returns null when the request is acceptable and a message otherwise; isEmpty
        // treats null and "" alike, so only a real message fails the request. A null reqBo is
        // caught there, before any getter here runs.
        String validateArgStr = validateArg(reqBo);
        if(!StringUtils.isEmpty(validateArgStr)){
            retBo.setRespCode("214008");
            retBo.setRespDesc("入参校验失败：" + validateArgStr);
            return retBo;
        }
        //1.查询业务系统
        String busiCode = reqBo.getBusiCode();
        // Resolves the caller's busiCode to the business system record that carries busiId and
        // state.
        PayProQueryInfoBusiSystemByConditionBusiInfoRspBo busiCodeRspBo = queryInfoBusiSystemByConditionService.queryBusiSysByBusiCode(busiCode);
        if(!"0000".equals(busiCodeRspBo.getRespCode())){
            retBo.setRespCode("214008");
            retBo.setRespDesc("查询业务系统失败:" + busiCodeRspBo.getRespDesc());
            return retBo;
        }
        // A found business system must also be in state "1"; any other state gets the 已失效 message.
        if(!"1".equals(busiCodeRspBo.getState())){
            retBo.setRespCode("214008");
            retBo.setRespDesc("该业务系统(" + busiCode + ")已失效");
            return retBo;
        }
        Long busiId = busiCodeRspBo.getBusiId();
        PayProOrderQueryBusiReqBo qryOrderBo = new PayProOrderQueryBusiReqBo();
        qryOrderBo.setBusiId(busiId);
        // The caller's oriOrderId is used as the outOrderId under this busiId to find the internal
        // order.
        qryOrderBo.setOutOrderId(reqBo.getOriOrderId());
        PayProOrderQueryByOutOrderIdAndBusiIdBusiRspBo qryOrderBoRetBo = payProOrderQueryBusiService.queryOrderQueryByBusiIdAndOutOrderId(qryOrderBo);
        if(!"0000".equals(qryOrderBoRetBo.getRespCode())){
            retBo.setRespCode("214008");
            retBo.setRespDesc("查询订单信息失败:" + qryOrderBoRetBo.getRespDesc());
            return retBo;
        }
        //2.查询支付订单状态
        PayAbleQryPayStatusCombReqBo queryBo = new PayAbleQryPayStatusCombReqBo();
        // Same-named properties are copied from the request first, then orderId is overwritten
        // with the internal id so the status lookup always uses it.
        BeanUtils.copyProperties(reqBo, queryBo);
        queryBo.setOrderId(qryOrderBoRetBo.getOrderId());
        PayAbleQryPayStatusCombRspBo payAbleQryPayStatusCombRspBo = payAbleQryPayStatusCombService.qryOrderStatus(queryBo);
        // A failed status query passes its own description through, under code "214008".
        if(!"0000".equals(payAbleQryPayStatusCombRspBo.getRespCode())){
            retBo.setRespCode("214008");
            retBo.setRespDesc(payAbleQryPayStatusCombRspBo.getRespDesc());
            return retBo;
        }
        assignment(payAbleQryPayStatusCombRspBo,retBo);
        return retBo;
    }

    /**
     * Copies same-named properties of matching type from the status record, then sets orderId,
     * merchantId and payMethod as strings and looks up the display names for merchant, pay method
     * and payment institution. A missing id or an absent record leaves those fields as the copy
     * left them.
     */
    private void assignment(PayAbleQryPayStatusCombRspBo combRspBo,PayProAbleQueryOrderStatusAbilityRspBo retBo){
        BeanUtils.copyProperties(combRspBo,retBo);
        // A null orderId stays null rather than becoming the text "null"; 1001 becomes "1001".
        retBo.setOrderId(combRspBo.getOrderId()!= null?combRspBo.getOrderId()+"":null);
        Long merchantId = combRspBo.getMerchantId();
        Long payMethod = combRspBo.getPayMethod();

        if(null != merchantId){
            MerChantInfoPo merChantInfo = merchantInfoAtomService.queryMerchantInfoById(merchantId);
            if(null != merChantInfo){
                retBo.setMerchantId(merchantId.toString());
                retBo.setMerchantName(merChantInfo.getMerchantName());
            }
        }
        if(null != payMethod){
            // The pay method record also carries the paymentInsId used for the institution lookup
            // below.
            PayMethodPo methodInfo = payMethodAtomService.queryPayMethodById(payMethod);
            if(null != methodInfo){
                retBo.setPayMethod(payMethod.toString());
                retBo.setPayMethodName(methodInfo.getPayMethodName());
                PaymentInsPo paymentInsPo = new PaymentInsPo();
                paymentInsPo.setPaymentInsId(methodInfo.getPaymentInsId());
                // queryPaymentInf takes an example object holding only paymentInsId; only the
                // first returned entry is used, and an empty list leaves the institution fields
                // unset.
                List<PaymentInsPo> paymentInsList = paymentInsAtomService.queryPaymentInf(paymentInsPo);
                if(!CollectionUtils.isEmpty(paymentInsList)){
                    PaymentInsPo paymentInsInfo = paymentInsList.get(0);
                    retBo.setPaymentInsId(paymentInsInfo.getPaymentInsId().toString());
                    retBo.setPaymentInsName(paymentInsInfo.getPaymentInsName());
                }
            }
        }
    }

    /**
     * 入参校验
     * @param reqBo
     * @return
     */
    private String validateArg(PayProAbleQueryOrderStatusAbilityReqBo reqBo){
        // Checked in order: null request, busiCode, oriOrderId; only the first problem is
        // reported.
        if(reqBo == null){
            return "入参对象不能为空";
        }
        if(StringUtils.isEmpty(reqBo.getBusiCode())){
            return "入参对象属性busiCode不能为空";
        }
        if(StringUtils.isEmpty(reqBo.getOriOrderId())){
            return "入参对象属性oriOrderId不能为空 ";
        }
        return null;
    }

}
