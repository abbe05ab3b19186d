/*
 * Creates a new merchant by cloning the stored setup of a template merchant, exposed as a POST
 * endpoint. generateMerchant checks the request, returns success early when the target merchant id
 * already exists, and otherwise calls prepareArg. prepareArg reads the template's merchant row,
 * its business-system relations and its pay-method relations into an add-merchant request, using
 * tidyPaymentInsBo to group pay-method relations by payment institution. The assembled request
 * goes to the add-merchant business service, whose response code decides the final result. A
 * missing template ends the call with a BusinessException thrown from prepareArg rather than with
 * a response code.
 */
package com.zenronix.payment.pay.ability.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.ability.PayProGenerateMerchantWithTempAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProGenerateMerchantWithTempAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProGenerateMerchantWithTempAbilityRspBo;
import com.zenronix.payment.pay.busi.PayProAddMerchantBusiService;
import com.zenronix.payment.pay.busi.bo.PayProAddMerchantBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProAddMerchantBusiRspBo;
import com.zenronix.payment.pay.busi.bo.PayProMerchantInfoBo;
import com.zenronix.payment.pay.busi.bo.PayProPayParaAttrInfoBo;
import com.zenronix.payment.pay.busi.bo.PayProPayParaInfoBo;
import com.zenronix.payment.pay.busi.bo.PayProPaymentInsInfoBo;
import com.zenronix.payment.pay.busi.bo.PayProRelSysMerchantBo;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.dao.BusiSystemMerchantRelMapper;
import com.zenronix.payment.pay.dao.MerChantInfoMapper;
import com.zenronix.payment.pay.dao.MerchantPayMethodRelMapper;
import com.zenronix.payment.pay.dao.PayParaInfoAttrMapper;
import com.zenronix.payment.pay.dao.po.BusiSystemMerchantRelPo;
import com.zenronix.payment.pay.dao.po.MerChantInfoPo;
import com.zenronix.payment.pay.dao.po.MerchantPayMethodRelPo;
import com.zenronix.payment.pay.dao.po.PayParaInfoAttrPo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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
 * @description: 根据模板商户新增商户
 */
@Service("payProGenerateMerchantWithTempAbilityService")
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.ability.PayProGenerateMerchantWithTempAbilityService")
public class PayProGenerateMerchantWithTempAbilityServiceImpl implements PayProGenerateMerchantWithTempAbilityService{

    private final Logger LOGGER = LoggerFactory.getLogger(getClass());

    @Autowired
    private PayPropertiesVo payPropertiesVo;
    @Autowired
    private MerChantInfoMapper merChantInfoMapper;
    @Autowired
    private BusiSystemMerchantRelMapper busiSystemMerchantRelMapper;
    @Autowired
    private MerchantPayMethodRelMapper merchantPayMethodRelMapper;
    @Autowired
    private PayParaInfoAttrMapper payParaInfoAttrMapper;
    @Autowired
    private PayProAddMerchantBusiService payProAddMerchantBusiService;

    /**
     * @description: 根据模板商户新增商户
     * @param: [reqBo]
     * @return: com.zenronix.payment.pay.ability.bo.PayProGenerateMerchantWithTempAbilityRspBo
     */
    @Override
    @PostMapping("generateMerchant")
    public PayProGenerateMerchantWithTempAbilityRspBo generateMerchant(@RequestBody PayProGenerateMerchantWithTempAbilityReqBo reqBo) {
        LOGGER.debug("根据模板商户新增商户入参："+JSON.toJSONString(reqBo));
        PayProGenerateMerchantWithTempAbilityRspBo rspBo = new PayProGenerateMerchantWithTempAbilityRspBo();

        //入参校验
        String validateArgStr = validateArg(reqBo);
        // validateArg returns null when every check passes, and Spring's isEmpty treats both null
        // and "" as empty, so only a non-empty message means failure.
        if(!StringUtils.isEmpty(validateArgStr)){
            //入参校验失败
            rspBo.setRespCode("214024");
            rspBo.setRespDesc("入参校验失败："+validateArgStr);
            return rspBo;
        }

        // Same-named properties are copied from request to response here, before either of the
        // paths below, so both the existing-merchant response and the final response carry them.
        BeanUtils.copyProperties(reqBo,rspBo);

        //查询新增的商户，若未存在，则新增
        Long newMerchantId = reqBo.getMerchantId();
        MerChantInfoPo queryMerchantPo = new MerChantInfoPo();
        queryMerchantPo.setMerchantId(newMerchantId);
        MerChantInfoPo queryMerchantRspPo = merChantInfoMapper.queryMerChantInfoById(queryMerchantPo);
        // An existing merchant counts as success with code 0000, so a repeated call does not clone
        // again; the name returned is the stored one, not the requested one.
        if(queryMerchantRspPo != null){
            //已存在商户
            rspBo.setRespCode("0000");
            rspBo.setRespDesc("商户("+newMerchantId+")已存在");
            rspBo.setMerchantId(reqBo.getMerchantId());
            rspBo.setMerchantName(queryMerchantRspPo.getMerchantName());
            return rspBo;
        }

        PayProAddMerchantBusiReqBo addMerchantReqBo = new PayProAddMerchantBusiReqBo();
        //根据模板商户查询出商户信息、商户与业务系统商户关系信息、商户支付渠道关系信息、商户参数信息，封装入参
        prepareArg(reqBo, addMerchantReqBo);

        PayProAddMerchantBusiRspBo addMerchantRspBo = payProAddMerchantBusiService.addMerchant(addMerchantReqBo);
        // Any code other than "0000" from the business service is passed through together with its
        // description.
        if(!"0000".equals(addMerchantRspBo.getRespCode())){
            rspBo.setRespCode(addMerchantRspBo.getRespCode());
            rspBo.setRespDesc(addMerchantRspBo.getRespDesc());
        }else{
            rspBo.setRespCode("0000");
            rspBo.setRespDesc("成功");
        }

        LOGGER.debug("根据模板商户新增商户出参："+JSON.toJSONString(rspBo));
        return rspBo;
    }

    /**
     * @description: 根据模板商户查询出商户信息、商户与业务系统商户关系信息、商户支付渠道关系信息、商户参数信息，封装入参
     * @param: [reqBo, addMerchantReqBo]
     * @return: void
     */
    private void prepareArg(PayProGenerateMerchantWithTempAbilityReqBo reqBo, PayProAddMerchantBusiReqBo addMerchantReqBo) {

        // Every lookup below is keyed by the template id; the new merchantId only replaces the
        // identifying fields of the merchant info.
        Long tempMerchantId = reqBo.getTempMerchantId();
        Long merchantId = reqBo.getMerchantId();

        //查询模板商户信息
        MerChantInfoPo qryMerchantPo = new MerChantInfoPo();
        qryMerchantPo.setMerchantId(tempMerchantId);
        MerChantInfoPo qryRetMerchantBo = this.merChantInfoMapper.queryMerChantInfoById(qryMerchantPo);
        if (qryRetMerchantBo == null) {
            throw new BusinessException("218001", "模板商户(" + reqBo.getTempMerchantId() + ")不存在");
        }

        //封装商户信息
        PayProMerchantInfoBo merchantInfoBo = new PayProMerchantInfoBo();
        // All template merchant fields are copied first and then overridden, so the id, name and
        // abbreviated name come from the request and everything else comes from the template; both
        // name fields get the same request name.
        BeanUtils.copyProperties(qryRetMerchantBo, merchantInfoBo);
        merchantInfoBo.setMerchantId(merchantId);
        merchantInfoBo.setMerchantName(reqBo.getMerchantName());
        merchantInfoBo.setMerchantNameAbb(reqBo.getMerchantName());
        addMerchantReqBo.setMerchantInfoBo(merchantInfoBo);

        //封装商户与业务系统关系信息（多个）
        BusiSystemMerchantRelPo queryRelBusiMerchantBo = new BusiSystemMerchantRelPo();
        queryRelBusiMerchantBo.setMerchantId(tempMerchantId);
        List<BusiSystemMerchantRelPo> busiSystemMerchantRelPos = this.busiSystemMerchantRelMapper.queryBusiSystemMerchantByCondition(queryRelBusiMerchantBo);
        List<PayProRelSysMerchantBo> relBusiMerchantList = new ArrayList<>();
        // The list is attached to the request before it is filled and is then filled by reference;
        // each relation row is copied property by property with no field overwritten.
        addMerchantReqBo.setRelSysMerchantBoList(relBusiMerchantList);
        for (BusiSystemMerchantRelPo bsmPo : busiSystemMerchantRelPos) {
            PayProRelSysMerchantBo newBsmPo = new PayProRelSysMerchantBo();
            BeanUtils.copyProperties(bsmPo, newBsmPo);
            relBusiMerchantList.add(newBsmPo);
        }

        //封装商户与支付方式关系信息、商户支付参数信息（多个）
        MerchantPayMethodRelPo queryMerchantPayMethodRelPo = new MerchantPayMethodRelPo();
        queryMerchantPayMethodRelPo.setMerchantId(tempMerchantId);
        List<MerchantPayMethodRelPo> merchantPayMethodRelPos = this.merchantPayMethodRelMapper.queryMerchantPayMethodRelByCondition(queryMerchantPayMethodRelPo);
        List<PayProPaymentInsInfoBo> paymentInsInfoList = new ArrayList<>();
        addMerchantReqBo.setPaymentInsInfoBoList(paymentInsInfoList);
        //对paymentInsInfoList重新封装
        tidyPaymentInsBo(merchantPayMethodRelPos, paymentInsInfoList);

    }

    /**
     * @description: 对paymentInsInfoList重新封装
     * @param: [merchantPayMethodRelPos, paymentInsInfoList]
     * @return: void
     */
    private void tidyPaymentInsBo(List<MerchantPayMethodRelPo> merchantPayMethodRelPos, List<PayProPaymentInsInfoBo> paymentInsInfoList) {
        //对paymentInsInfoList重新封装
        //封装key是paymentInsId, value是包含paymentInsId的payProPaymentInsInfoBo，用于下方去重的payMethod封装
        Map<Long, PayProPaymentInsInfoBo> paymentInsMap = new HashMap<>(16);
        // The first pass creates one institution entry per distinct paymentInsId, in order of
        // first appearance. For example, rows (ins 1, method A), (ins 2, method B), (ins 1, method
        // C) give the list [ins 1, ins 2].
        for (MerchantPayMethodRelPo mpmPo : merchantPayMethodRelPos) {
            Long paymentInsId = mpmPo.getPaymentInsId();
            PayProPaymentInsInfoBo payProPaymentInsInfoBo = paymentInsMap.get(paymentInsId);
            if (payProPaymentInsInfoBo == null) {
                //封装不重复的支付机构信息
                PayProPaymentInsInfoBo tempPaymentInsBo = new PayProPaymentInsInfoBo();
                tempPaymentInsBo.setPaymentInsId(paymentInsId);
                paymentInsMap.put(paymentInsId, tempPaymentInsBo);
                paymentInsInfoList.add(tempPaymentInsBo);
            }
        }
        // The second pass appends each row's pay method to its institution, so the example gives
        // ins 1 [A, C] and ins 2 [B]. The map lookup cannot return null because the first pass
        // stored every id.
        for (MerchantPayMethodRelPo mpmPo : merchantPayMethodRelPos) {
            Long paymentInsId = mpmPo.getPaymentInsId();
            PayProPaymentInsInfoBo payProPaymentInsInfoBo = paymentInsMap.get(paymentInsId);
            List<Long> payMethodList = payProPaymentInsInfoBo.getPayMethodList();
            if (payMethodList == null) {
                //封装payMethod
                payMethodList = new ArrayList<>();
                payProPaymentInsInfoBo.setPayMethodList(payMethodList);
            }
            payMethodList.add(mpmPo.getPayMethod());

            PayProPayParaInfoBo payParaInfoBo = payProPaymentInsInfoBo.getPayParaInfoBo();
            // Parameter info is built once per institution, from the payParaId of the first row
            // seen for it. If ins 1 has rows with payParaId 10 and then 11, only the attributes of
            // 10 are loaded.
            if (payParaInfoBo == null) {
                //封装商户与支付方式关系中paraId对应的支付参数信息（payParaId，payParaAttrInfoBoList）
                payParaInfoBo = new PayProPayParaInfoBo();
                List<PayProPayParaAttrInfoBo> paraAttrList = new ArrayList<>();
                payParaInfoBo.setPayParaAttrInfoBoList(paraAttrList);
                payProPaymentInsInfoBo.setPayParaInfoBo(payParaInfoBo);
                Long payParaId = mpmPo.getPayParaId();
                //查询模板商户中的商户支付参数信息（可拥有多个属性）
                PayParaInfoAttrPo queryPayParaPo = new PayParaInfoAttrPo();
                queryPayParaPo.setPayParaId(payParaId);
                List<PayParaInfoAttrPo> payParaInfoAttrPos = this.payParaInfoAttrMapper.queryPayParaInfoAttrByCondition(queryPayParaPo);
                for (PayParaInfoAttrPo attrPo : payParaInfoAttrPos) {
                    // Null entries in the query result are skipped, and only attrCode and
                    // attrValue are carried over.
                    if(attrPo != null){
                        PayProPayParaAttrInfoBo tmpAttrInfoBo = new PayProPayParaAttrInfoBo();
                        paraAttrList.add(tmpAttrInfoBo);
                        tmpAttrInfoBo.setAttrCode(attrPo.getAttrCode());
                        tmpAttrInfoBo.setAttrValue(attrPo.getAttrValue());
                    }
                }
            }

        }
    }

    /**
     * @description: 入参校验
     * @param: [reqBo]
     * @return: 校验失败原因，校验通过返回null
     */
    private String validateArg(PayProGenerateMerchantWithTempAbilityReqBo reqBo) {

        // The checks run in order and the first failure's message is returned; generateMerchant
        // prefixes it in the response description.
        if(reqBo == null){
            return "入参对象不能为空";
        }

        if(reqBo.getMerchantId() == null){
            return "入参属性merchantId不能为空";
        }

        if(reqBo.getTempMerchantId() == null){
            return "入参属性tempMerchantId不能为空";
        }

        // Whitespace-only names pass, because isEmpty does not trim.
        if(StringUtils.isEmpty(reqBo.getMerchantName())){
            return "入参属性merchantName不能为空";
        }

        return null;

    }
}
