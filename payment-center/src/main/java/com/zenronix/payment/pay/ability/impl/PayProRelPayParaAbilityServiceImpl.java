/*
 * Exposes add, update and delete POST endpoints for a merchant's payment institution
 * configuration. Each endpoint pairs a call to PayProRelPayParaBusiService with a matching call to
 * PayProBillCheckConfigBusiService. The relation call runs first, and the bill-config call runs
 * only when the relation call returns "0000"; its response properties are then copied over the
 * relation response. Input problems are thrown as BusinessException with code 218023 rather than
 * returned in a response. Add and update use the full validateArgs, while delete uses only
 * validateBaseArgs, so a delete request needs neither a payment method list nor a parameter list.
 */
package com.zenronix.payment.pay.ability.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.ability.PayProRelPayParaAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProMerchantPayInsDataBo;
import com.zenronix.payment.pay.ability.bo.PayProRelPayParaReqBo;
import com.zenronix.payment.pay.ability.bo.PayProRelPayParaRspBo;
import com.zenronix.payment.pay.busi.PayProBillCheckConfigBusiService;
import com.zenronix.payment.pay.busi.PayProRelPayParaBusiService;
import com.zenronix.payment.pay.busi.bo.PayProBillCheckConfigBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProBillCheckConfigBusiRspBo;
import com.zenronix.payment.pay.constant.PayProConstants;
import com.zenronix.payment.pay.exception.BusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProRelPayParaAbilityService")
public class PayProRelPayParaAbilityServiceImpl implements PayProRelPayParaAbilityService {

    private static final Logger log = LoggerFactory.getLogger(PayProRelPayParaAbilityServiceImpl.class);

    @Autowired
    private PayProRelPayParaBusiService payProRelPayParaBusiService;
    /**
     * Keeps the bill check configuration in step with the relation data; each endpoint calls it
     * only after its relation call succeeds.
     */
    @Autowired
    private PayProBillCheckConfigBusiService payProBillCheckConfigBusiService;

    /**
     * 新增
     * 初始化
     * 1、初始化默认关系信息
     * 2、初始化默认账单类型信息
     * @param reqBo
     * @return
     */
    @PostMapping("addRelPayPara")
    @Override
    public PayProRelPayParaRspBo addRelPayPara(@RequestBody PayProRelPayParaReqBo reqBo) {
        if(log.isDebugEnabled()){
            log.debug("商户关联支付配置新增，入参：{}",JSON.toJSONString(reqBo));
        }
        //1. 校验入参
        validateArgs(reqBo);
        //2. 调用busi进行业务处理
        PayProRelPayParaRspBo retBo = payProRelPayParaBusiService.addRelPayPara(reqBo);
        // A relation result other than "0000" is returned as is, so no bill configuration is
        // written for a relation that failed to save.
        if(!"0000".equals(retBo.getRespCode())){
            if(log.isDebugEnabled()){
                log.debug("商户关联支付配置新增结束，出参：{}",JSON.toJSONString(retBo));
            }
            return retBo;
        }
        //3. 保存账单相应配置信息
        PayProBillCheckConfigBusiReqBo billConfigReqBo = new PayProBillCheckConfigBusiReqBo();
        // Properties are copied by matching name and type, so the bill-config request gets only
        // the request fields whose names it shares.
        BeanUtils.copyProperties(reqBo,billConfigReqBo);
        PayProBillCheckConfigBusiRspBo billConfigRetBo = payProBillCheckConfigBusiService.addBillConfig(billConfigReqBo);
        // Copying the bill-config response onto retBo overwrites same-named properties. When both
        // beans carry respCode and respDesc, the caller sees the bill-config outcome instead of
        // the relation outcome.
        BeanUtils.copyProperties(billConfigRetBo,retBo);
        if(log.isDebugEnabled()){
            log.debug("商户关联支付配置新增结束，出参：{}",JSON.toJSONString(retBo));
        }
        return retBo;
    }

    /**
     * 修改
     *
     * @param reqBo
     * @return
     */
    @PostMapping("updateRelPayPara")
    @Override
    public PayProRelPayParaRspBo updateRelPayPara(@RequestBody PayProRelPayParaReqBo reqBo) {
        if(log.isDebugEnabled()){
            log.debug("商户关联支付配置修改，入参：{}",JSON.toJSONString(reqBo));
        }
        //1. 校验入参
        validateArgs(reqBo);
        //2. 调用busi进行业务处理
        PayProRelPayParaRspBo retBo = payProRelPayParaBusiService.updateRelPayPara(reqBo);
        // As in add, a failed relation update returns before the bill configuration is touched.
        if(!"0000".equals(retBo.getRespCode())){
            if(log.isDebugEnabled()){
                log.debug("商户关联支付配置修改结束，出参：{}",JSON.toJSONString(retBo));
            }
            return retBo;
        }
        //3. 保存账单相应配置信息
        PayProBillCheckConfigBusiReqBo billConfigReqBo = new PayProBillCheckConfigBusiReqBo();
        BeanUtils.copyProperties(reqBo,billConfigReqBo);
        PayProBillCheckConfigBusiRspBo billConfigRetBo = payProBillCheckConfigBusiService.updateBillConfig(billConfigReqBo);
        // After this copy, the relation response survives only in properties that the bill-config
        // response does not also declare.
        BeanUtils.copyProperties(billConfigRetBo,retBo);
        if(log.isDebugEnabled()){
            log.debug("商户关联支付配置修改结束，出参：{}",JSON.toJSONString(retBo));
        }
        return retBo;
    }

    /**
     * 删除
     * @param reqBo
     * @return
     */
    @PostMapping("deleteRelPayPara")
    @Override
    public PayProRelPayParaRspBo deleteRelPayPara(@RequestBody PayProRelPayParaReqBo reqBo) {
        if(log.isDebugEnabled()){
            log.debug("商户关联支付配置删除，入参：{}",JSON.toJSONString(reqBo));
        }
        //1. 校验入参
        validateBaseArgs(reqBo);
        //2. 调用busi进行业务处理
        PayProRelPayParaRspBo retBo = payProRelPayParaBusiService.deleteRelPayPara(reqBo);
        // A failed relation delete leaves the bill configuration untouched.
        if(!"0000".equals(retBo.getRespCode())){
            if(log.isDebugEnabled()){
                log.debug("商户关联支付配置删除结束，出参：{}",JSON.toJSONString(retBo));
            }
            return retBo;
        }
        //3. 删除账单相应配置信息
        PayProBillCheckConfigBusiReqBo billConfigReqBo = new PayProBillCheckConfigBusiReqBo();
        BeanUtils.copyProperties(reqBo,billConfigReqBo);
        PayProBillCheckConfigBusiRspBo billConfigRetBo = payProBillCheckConfigBusiService.deleteBillConfig(billConfigReqBo);
        BeanUtils.copyProperties(billConfigRetBo,retBo);
        if(log.isDebugEnabled()){
            log.debug("商户关联支付配置删除结束，出参：{}",JSON.toJSONString(retBo));
        }
        return retBo;
    }

    /**
     * Holds the checks shared by all three endpoints. ObjectUtils.isEmpty is true for a null bean,
     * so paymentIns is in effect null-checked, which lets the last check dereference it safely.
     */
    private void validateBaseArgs(PayProRelPayParaReqBo reqBo) {
        if (null == reqBo){
            throw new BusinessException("218023","入参对象不能为空");
        }
        if (StringUtils.isEmpty(reqBo.getMerchantId())){
            throw new BusinessException("218023","入参对象属性[merchantId]不能为空");
        }
        if (ObjectUtils.isEmpty(reqBo.getPaymentIns())){
            throw new BusinessException("218023","入参对象属性[paymentIns]不能为空");
        }
        // The id must be present and non-zero: an id of 0 is rejected with the same message as a
        // missing id.
        if (null == reqBo.getPaymentIns().getPaymentInsId() || 0 == reqBo.getPaymentIns().getPaymentInsId()){
            throw new BusinessException("218023","入参对象属性[paymentInsId]不能为空");
        }
    }

    /**
     * Runs the base checks first, so paymentIns is known to be non-null before its lists are read.
     */
    private void validateArgs(PayProRelPayParaReqBo reqBo) {
        validateBaseArgs(reqBo);
        PayProMerchantPayInsDataBo paymentIns = reqBo.getPaymentIns();
        if (CollectionUtils.isEmpty(paymentIns.getPayMethodList())){
            throw new BusinessException("218023","入参对象属性[payMethodList]不能为空");
        }
        // payParaList is required only when paymentInsId equals CASH_PAY or BEST_PAY; for any
        // other institution id, an empty payParaList passes.
        if ((PayProConstants.PayMethod.CASH_PAY.equals(paymentIns.getPaymentInsId()) || PayProConstants.PayMethod.BEST_PAY.equals(paymentIns.getPaymentInsId())) && CollectionUtils.isEmpty(paymentIns.getPayParaList())){
            throw new BusinessException("218023","入参对象属性[payParaList]不能为空");
        }
    }
}
