/*
 * Exposes a POST endpoint that updates a merchant: it checks the request, rebuilds its nested
 * lists as business-layer objects, calls UpdateInfoMechartService.updateMechant, and copies that
 * result into the response. validateArg must run before beforeCopyBo, because validation replaces
 * a null reqWayList or rulePayParaList with an empty list, and the copy loops walk those lists
 * without null checks. Any rule break throws BusinessException with code RSP_CODE_PARA_NOT_NULL,
 * so nothing is converted or sent on. For example, one busi entry with a null reqWayList, plus one
 * payment instance with two pay methods and a null rulePayParaList, becomes one business entry
 * with an empty way list and one instance holding two method objects and no parameter objects.
 */
package com.zenronix.payment.pay.ability.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.ability.UpdateMerchantInfoAbilityService;
import com.zenronix.payment.pay.ability.bo.MerchantInfoUpdateAbilityRspBo;
import com.zenronix.payment.pay.ability.bo.UpdateMerchantInfoAbilityBusiInfoReqBo;
import com.zenronix.payment.pay.ability.bo.UpdateMerchantInfoAbilityPayMethodReqBo;
import com.zenronix.payment.pay.ability.bo.UpdateMerchantInfoAbilityPayParaAttrReqBo;
import com.zenronix.payment.pay.ability.bo.UpdateMerchantInfoAbilityPaymentInsReqBo;
import com.zenronix.payment.pay.ability.bo.UpdateMerchantInfoAbilityReqBo;
import com.zenronix.payment.pay.busi.UpdateInfoMechartService;
import com.zenronix.payment.pay.busi.bo.UpdateInfoMechartPayMethodBo;
import com.zenronix.payment.pay.busi.bo.UpdateInfoMechartPayParaAttrBo;
import com.zenronix.payment.pay.busi.bo.UpdateInfoMechartPaymentInsBo;
import com.zenronix.payment.pay.busi.bo.UpdateInfoMechartReqBo;
import com.zenronix.payment.pay.busi.bo.UpdateInfoMechartRspBo;
import com.zenronix.payment.pay.busi.bo.UpdateMechartBusiSysBo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 商户信息更新能力服务实现类
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.UpdateMerchantInfoAbilityService")
public class UpdateMerchantInfoAbilityServiceImpl implements UpdateMerchantInfoAbilityService {
    private static final Logger log = LoggerFactory.getLogger(UpdateMerchantInfoAbilityServiceImpl.class);
    /**
     * Business-layer service that carries out the update; this class only validates and converts
     * around it.
     */
    @Autowired
    private UpdateInfoMechartService updateInfoMechartService;
    /**
     * Resolved under the class-level RequestMapping path; the JSON body is bound to the request
     * object.
     */
    @PostMapping("updateMerchantInfo")
    public MerchantInfoUpdateAbilityRspBo updateMerchantInfo(@RequestBody UpdateMerchantInfoAbilityReqBo bo) {
        log.info("商户更新能力服务入参：" + JSON.toJSONString(bo));
        // Created before validation but only filled and returned when every check and the update
        // call succeed.
        MerchantInfoUpdateAbilityRspBo retBo= new MerchantInfoUpdateAbilityRspBo();
        //参数校验
        validateArg(bo);
        //参数转换
        UpdateInfoMechartReqBo updateReqBo=new UpdateInfoMechartReqBo();
        // Conversion relies on validateArg having already run on the same object, including the
        // empty lists it substituted.
        beforeCopyBo(bo,updateReqBo);
        //调用商户更新服务
        UpdateInfoMechartRspBo updateRspBo=updateInfoMechartService.updateMechant(updateReqBo);
        //返回值转换
        afterCopyBo(updateRspBo,retBo);
        log.info("商户更新能力服务出参："+ JSON.toJSONString(retBo));
        return retBo;
    }

    /**
     * Shallow-copies the top-level properties, then replaces each nested list with freshly built
     * lists of business-layer objects, element by element.
     */
    private void beforeCopyBo(UpdateMerchantInfoAbilityReqBo bo,UpdateInfoMechartReqBo updateBo){
        BeanUtils.copyProperties(bo,updateBo);

        List<UpdateMerchantInfoAbilityBusiInfoReqBo> reqBusiList = bo.getInfoBusiList();

        List<UpdateMechartBusiSysBo> updateBusiList = new ArrayList<>();
        // Setting a new list after copyProperties means updateBo ends up with the converted
        // elements, whatever copyProperties did with the same-named list.
        updateBo.setInfoBusiList(updateBusiList);

        // Safe to iterate because validation rejects a null or empty infoBusiList.
        for (UpdateMerchantInfoAbilityBusiInfoReqBo reqBusi : reqBusiList) {
            UpdateMechartBusiSysBo updateBusiBo = new UpdateMechartBusiSysBo();
            BeanUtils.copyProperties(reqBusi,updateBusiBo);
            updateBusiList.add(updateBusiBo);
            //请求方式列表
            List<String> updateReqWayList = new ArrayList<>();
            updateBusiBo.setReqWayList(updateReqWayList);
            // Never null here, since validateArg swaps a null reqWayList for an empty list; the
            // strings are copied one by one into a separate list.
            List<String> reqWayList = reqBusi.getReqWayList();
            for (String s : reqWayList) {
                updateReqWayList.add(s);
            }
        }

        List<UpdateInfoMechartPaymentInsBo> updatePaymentList = new ArrayList<>();
        // Attached before filling, so each element added below is already visible through
        // updateBo.
        updateBo.setInfoPaymentInsList(updatePaymentList);

        List<UpdateMerchantInfoAbilityPaymentInsReqBo> reqPaymentInsList = bo.getInfoPaymentInsList();
        // Validation guarantees this list is non-null and non-empty, with no null elements.
        for (UpdateMerchantInfoAbilityPaymentInsReqBo reqPaymentBo : reqPaymentInsList) {
            UpdateInfoMechartPaymentInsBo updatePaymentBo = new UpdateInfoMechartPaymentInsBo();
            BeanUtils.copyProperties(reqPaymentBo,updatePaymentBo);
            updatePaymentList.add(updatePaymentBo);
            //付款方式编码
            List<UpdateMerchantInfoAbilityPayMethodReqBo> reqPayMethodList = reqPaymentBo.getPayMethodList();
            // Validation throws on a null payMethodList but accepts an empty one, which yields an
            // empty converted list.
            List<UpdateInfoMechartPayMethodBo> updatepayMethodList = new ArrayList<>();
            updatePaymentBo.setPayMethodList(updatepayMethodList);
            for (UpdateMerchantInfoAbilityPayMethodReqBo reqPayMethodBo : reqPayMethodList) {
                UpdateInfoMechartPayMethodBo updatePayMethodBo = new UpdateInfoMechartPayMethodBo();
                BeanUtils.copyProperties(reqPayMethodBo,updatePayMethodBo);
                updatepayMethodList.add(updatePayMethodBo);
            }
            //支付方式相关参数
            List<UpdateMerchantInfoAbilityPayParaAttrReqBo> reqPayParaList = reqPaymentBo.getRulePayParaList();
            List<UpdateInfoMechartPayParaAttrBo> updatePayParaList = new ArrayList<>();
            updatePaymentBo.setRulePayParaList(updatePayParaList);
            for (UpdateMerchantInfoAbilityPayParaAttrReqBo reqPayParaBo : reqPayParaList) {
                UpdateInfoMechartPayParaAttrBo updatePayParaBo = new UpdateInfoMechartPayParaAttrBo();
                BeanUtils.copyProperties(reqPayParaBo,updatePayParaBo);
                updatePayParaList.add(updatePayParaBo);
            }
        }
    }

    private void afterCopyBo(UpdateInfoMechartRspBo updateRspBo,MerchantInfoUpdateAbilityRspBo retBo){
        BeanUtils.copyProperties(updateRspBo,retBo);
    }

    /**
     * Checks run top-down and stop at the first failure, so only one problem is reported per call.
     */
    private void validateArg(UpdateMerchantInfoAbilityReqBo bo) {
        if (bo == null) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "更新商户信息服务入参bo对象不能为空");
        }
        // Blank strings count as missing: a value of only spaces is trimmed to empty and rejected.
        if (bo.getMerchantId() == null || bo.getMerchantId().trim().isEmpty()) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "更新商户信息服务入参bo对象属性MerchantId不能为空");
        }
        if (bo.getMerchantName() == null || bo.getMerchantName().trim().isEmpty()) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "更新商户信息服务入参bo对象属性MerchantName不能为空");
        }
        String flag = bo.getFlag();
        if (flag == null || flag.trim().isEmpty()) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "更新商户信息服务入参bo对象属性Flag不能为空");
        } else {
            // Only the trimmed check is applied, so a flag such as " 1 " passes and is copied
            // later with its spaces intact.
            if (!"1".equals(flag.trim()) && !"0".equals(flag.trim())) {
                throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "更新商户信息服务入参bo对象属性Flag属性只能为1(有效)或者0(无效)");
            }
        }
        //业务信息
        List<UpdateMerchantInfoAbilityBusiInfoReqBo> infoBusiList = bo.getInfoBusiList();
        // Both infoBusiList and infoPaymentInsList must hold at least one entry; an empty list is
        // rejected the same way as null.
        if (infoBusiList != null && !infoBusiList.isEmpty()) {
            for (UpdateMerchantInfoAbilityBusiInfoReqBo busiBo : infoBusiList) {
                if (busiBo == null) {
                    throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "更新商户信息服务入参bo对象属性infoBusiList中的对象不能为空");
                }
                if (busiBo.getBusiId() == null || busiBo.getBusiId().trim().isEmpty()) {
                    throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "更新商户信息服务入参bo对象属性infoBusiList中的对象的属性BusiId不能为空");
                }
                //请求方式列表可为空
                List<String> reqWayList=busiBo.getReqWayList();
                // This mutates the caller's request object, which is what lets beforeCopyBo
                // iterate reqWayList without a null check.
                if(reqWayList==null) {
                    busiBo.setReqWayList(new ArrayList<String>());
                }
            }
        } else {
            // Reached for a null or empty busi list.
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "更新商户信息服务入参bo对象属性infoBusiList不能为空");
        }
        //支付成员实例
        List<UpdateMerchantInfoAbilityPaymentInsReqBo> infoPaymentInsList = bo.getInfoPaymentInsList();
        if (infoPaymentInsList != null && !infoPaymentInsList.isEmpty()) {
            for (UpdateMerchantInfoAbilityPaymentInsReqBo paymentBo : infoPaymentInsList) {
                if (paymentBo == null) {
                    throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "更新商户信息服务入参bo对象属性InfoPaymentInsList的对象不能为空");
                }
                if (paymentBo.getPaymentInsId() == null || paymentBo.getPaymentInsId().trim().isEmpty()) {
                    throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "更新商户信息服务入参bo对象属性InfoPaymentInsList的对象的属性PaymentInsId不能为空");
                }
                List<UpdateMerchantInfoAbilityPayParaAttrReqBo> rulePayParaList = paymentBo.getRulePayParaList();
                // A missing parameter list is allowed and normalised to empty, unlike
                // payMethodList below, which must be present.
                if (rulePayParaList == null) {
                    rulePayParaList = new ArrayList<>();
                    paymentBo.setRulePayParaList(rulePayParaList);
                }
                // Each parameter needs both a non-blank code and a non-blank value.
                for (UpdateMerchantInfoAbilityPayParaAttrReqBo attrBo : rulePayParaList) {
                    if (attrBo == null) {
                        throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "更新商户信息服务入参bo对象属性InfoPaymentInsList的对象的属性RulePayParaList中的对象不能为空");
                    }
                    if (attrBo.getAttrCode() == null || attrBo.getAttrCode().trim().isEmpty()) {
                        throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "更新商户信息服务入参bo对象属性InfoPaymentInsList的对象的属性RulePayParaList中的对象的属性AttrCode不能为空");
                    }
                    if (attrBo.getAttrValue() == null || attrBo.getAttrValue().trim().isEmpty()) {
                        throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "更新商户信息服务入参bo对象属性InfoPaymentInsList的对象的属性RulePayParaList中的对象的属性AttrValue不能为空");
                    }
                }
                List<UpdateMerchantInfoAbilityPayMethodReqBo> payMethodList = paymentBo.getPayMethodList();
                // Null is rejected, but an empty list passes, since the loop below then has
                // nothing to check.
                if (payMethodList == null) {
                    throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "更新商户信息服务入参bo对象属性InfoPaymentInsList的对象的属性PayMethodList不能为空");
                }
                for (UpdateMerchantInfoAbilityPayMethodReqBo methodBo : payMethodList) {
                    if (methodBo == null) {
                        throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "更新商户信息服务入参bo对象属性InfoPaymentInsList的对象的属性PayMethodList中的对象不能为空");
                    }
                    if (methodBo.getPayMethod() == null || methodBo.getPayMethod().trim().isEmpty()) {
                        throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "更新商户信息服务入参bo对象属性InfoPaymentInsList的对象的属性PayMethodList中的对象的属性PayMethod不能为空");
                    }
                }
            }
        } else {
            // Reached for a null or empty payment instance list.
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "更新商户信息服务入参bo对象属性InfoPaymentInsList不能为空");
        }
    }
}
