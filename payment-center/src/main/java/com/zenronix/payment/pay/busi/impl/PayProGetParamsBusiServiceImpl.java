/*
 * Resolves the payment institution parameters for a payment, a refund or a contract. After the
 * request is validated, the pay method and merchant id are taken from a pay transaction, a refund
 * transaction or a contract. They are passed to the pay parameter query, whose detail attributes
 * come back as the parameter map. Failures are reported through respCode and respDesc rather than
 * thrown. Code "212054" marks bad input or a missing transaction record, the downstream code is
 * passed on for contract or parameter failures, and success is "0000".
 */
package com.zenronix.payment.pay.busi.impl;

import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.atom.PorderRefundTransAtomService;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomReqBo;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomRspBo;
import com.zenronix.payment.pay.atom.bo.PorderRefundTransAtomReqBo;
import com.zenronix.payment.pay.atom.bo.PorderRefundTransAtomRspBo;
import com.zenronix.payment.pay.busi.PayInfoContractQueryBusiService;
import com.zenronix.payment.pay.busi.PayProGetParamsBusiService;
import com.zenronix.payment.pay.busi.PayProQueryPayParaBusiService;
import com.zenronix.payment.pay.busi.bo.PayInfoContractQueryBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayInfoContractQueryBusiRspBo;
import com.zenronix.payment.pay.busi.bo.PayProGetParamsBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProGetParamsBusiRspBo;
import com.zenronix.payment.pay.busi.bo.PayProQueryPayParaBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProQueryPayParaBusiRspBo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 支付参数获取
 *
 */
@Service("payProGetParamsBusiService")
public class PayProGetParamsBusiServiceImpl implements PayProGetParamsBusiService {

    private final Logger LOGGER = LoggerFactory.getLogger(this.getClass());

    /**
    * 支付机构参数
    */
    @Autowired
    private PayProQueryPayParaBusiService payProQueryPayParaBusiService;

    /**
    * 支付流水
    */
    @Autowired
    private PorderPayTransAtomService porderPayTransAtomService;

    /**
     * 协议服务
     */
    @Autowired
    private PayInfoContractQueryBusiService payInfoContractQueryBusiService;

    /**
     * 退款流水查询
     */
    @Autowired
    private PorderRefundTransAtomService porderRefundTransAtomService;


    /**
     * The request needs at least one of payOrderId and contractId. When both are set, the contract
     * lookup runs second and overwrites the pay method and merchant id taken from the order, so
     * the contract's values are the ones used.
     */
    @Override
    public PayProGetParamsBusiRspBo getParamMap(PayProGetParamsBusiReqBo reqBo) {
        LOGGER.info("获取支付机构参数busi服务：" + reqBo);
        PayProGetParamsBusiRspBo retBo = new PayProGetParamsBusiRspBo();
        String validateStr = validateArgs(reqBo);
        if(!StringUtils.isEmpty(validateStr)){
            LOGGER.error("入参校验失败：" + validateStr);
            retBo.setRespCode("212054");
            retBo.setRespDesc("入参校验失败：" + validateStr);
            return retBo;
        }
        //组装获取支付机构参数入参符bo
        PayProQueryPayParaBusiReqBo qryParamReqBo = new PayProQueryPayParaBusiReqBo();
        if (!StringUtils.isEmpty(reqBo.getPayOrderId())) {
            // With the refund flag set, payOrderId is treated as a refund order id and looked up
            // in the refund transactions. Otherwise it is looked up as a pay order id. A null
            // result from either lookup ends the call with "212054".
            if (reqBo.isRefund()) {
                LOGGER.info("查询退款");
                PorderRefundTransAtomReqBo refundTransReqBo = new PorderRefundTransAtomReqBo();
                refundTransReqBo.setRefundOrderId(reqBo.getPayOrderId());
                PorderRefundTransAtomRspBo refundTransRetBo = porderRefundTransAtomService.queryOrderRefundTransByRefundOrderId(refundTransReqBo);
                if (refundTransRetBo == null) {
                    //退款流水记录为空
                    LOGGER.error("根据refundOrderId：" + reqBo.getPayOrderId() + "查询退款流水为空");
                    retBo.setRespCode("212054");
                    retBo.setRespDesc("根据refundOrderId：" + reqBo.getPayOrderId() + "查询退款流水为空");
                    return retBo;
                }
                qryParamReqBo.setPayMethod(refundTransRetBo.getPayMethod());
                qryParamReqBo.setMerchantId(refundTransRetBo.getMerchantId());
            } else {
                LOGGER.info("查询支付信息");

                PorderPayTransAtomReqBo porderPayTransAtomReqBo = new PorderPayTransAtomReqBo();
                porderPayTransAtomReqBo.setPayOrderId(reqBo.getPayOrderId());
                PorderPayTransAtomRspBo porderPayTransAtomRspBo = porderPayTransAtomService.queryOrderPayTransByPayOrderId(porderPayTransAtomReqBo);
                if (porderPayTransAtomRspBo == null) {
                    //支付流水记录为空
                    LOGGER.error("根据payOrderId：" + reqBo.getPayOrderId() + "查询支付流水为空");
                    retBo.setRespCode("212054");
                    retBo.setRespDesc("根据payOrderId：" + reqBo.getPayOrderId() + "查询支付流水为空");
                    return retBo;
                }
                qryParamReqBo.setPayMethod(porderPayTransAtomRspBo.getPayMethod());
                qryParamReqBo.setMerchantId(porderPayTransAtomRspBo.getMerchantId());
            }
        }
        if(!StringUtils.isEmpty(reqBo.getContractId())) {
            LOGGER.info("查询协议信息");
            //组装查询协议服务
            PayInfoContractQueryBusiReqBo qryContractReqBo = new PayInfoContractQueryBusiReqBo();
            qryContractReqBo.setContractId(reqBo.getContractId());
            PayInfoContractQueryBusiRspBo qryContractRspBo = payInfoContractQueryBusiService.queryContractInfo(qryContractReqBo);
            // Any code other than "0000" from the contract service is passed back unchanged,
            // together with that service's own description.
            if (!"0000".equals(qryContractRspBo.getRespCode())) {
                LOGGER.error("根据contractId：" + reqBo.getContractId() + "查询协议信息为空");
                retBo.setRespCode(qryContractRspBo.getRespCode());
                retBo.setRespDesc(qryContractRspBo.getRespDesc());
                return retBo;
            }
            qryParamReqBo.setPayMethod(qryContractRspBo.getPayMethod());
            qryParamReqBo.setMerchantId(qryContractRspBo.getMerchantId());
        }
        //查询支付参数服务
        PayProQueryPayParaBusiRspBo qryParamRspBo = payProQueryPayParaBusiService.queryPayPara(qryParamReqBo);
        // On failure the downstream code is kept, and its description is prefixed to mark that the
        // parameter lookup failed.
        if(!"0000".equals(qryParamRspBo.getRespCode())){
            retBo.setRespCode(qryParamRspBo.getRespCode());
            retBo.setRespDesc("查询支付参数失败：" + qryParamRspBo.getRespDesc());
            return retBo;
        }
        // paramMap is filled only on success, and every early return leaves it unset.
        retBo.setParamMap(qryParamRspBo.getDetailAttrs());
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        return retBo;
    }

    /***
     * 校验请求参数
     * @param reqBo
     * @return
     */
    private String validateArgs(PayProGetParamsBusiReqBo reqBo) {

        // Returns a message for the first failed check, or null when the request passes, and the
        // caller treats any non-empty message as a failure. A whitespace-only id counts as present
        // here, because StringUtils.isEmpty only tests for null and "".
        if (reqBo == null) {
            return "入参对象不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getContractId()) && StringUtils.isEmpty(reqBo.getPayOrderId())) {
            return "入参对象属性'payOrderId'和'contractId'不能同时为空";
        }

        return null;
    }
}
