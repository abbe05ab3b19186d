/*
 * Stores, replaces and removes a merchant's payment configuration, made of one parameter header
 * per payment institution, one relation row per pay method, and one attribute row per parameter
 * code. Add checks that the merchant exists and has no rows for the institution, then inserts;
 * update and delete first remove every existing configuration of the merchant. Update then
 * re-inserts from the request, and delete does not. All three public methods return the shared
 * success response, and any failed check or write is raised as BusinessException with code 218023.
 */
package com.zenronix.payment.pay.busi.impl;

import com.zenronix.payment.pay.ability.bo.PayProMerchantPayInsDataBo;
import com.zenronix.payment.pay.ability.bo.PayProPayInsParaDataBo;
import com.zenronix.payment.pay.ability.bo.PayProRelPayParaReqBo;
import com.zenronix.payment.pay.ability.bo.PayProRelPayParaRspBo;
import com.zenronix.payment.pay.busi.PayProRelPayParaBusiService;
import com.zenronix.payment.pay.dao.MerChantInfoMapper;
import com.zenronix.payment.pay.dao.MerchantPayMethodRelMapper;
import com.zenronix.payment.pay.dao.PayMethodMapper;
import com.zenronix.payment.pay.dao.PayParaInfoAttrMapper;
import com.zenronix.payment.pay.dao.PayParaInfoMapper;
import com.zenronix.payment.pay.dao.po.MerChantInfoPo;
import com.zenronix.payment.pay.dao.po.MerchantPayMethodRelPo;
import com.zenronix.payment.pay.dao.po.PayParaInfoAttrPo;
import com.zenronix.payment.pay.dao.po.PayParaInfoPo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.util.PayProRspUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service("payProRelPayParaBusiService")
public class PayProRelPayParaBusiServiceImpl implements PayProRelPayParaBusiService {

    private final static Logger log = LoggerFactory.getLogger(PayProRelPayParaBusiServiceImpl.class);

    @Autowired
    private MerChantInfoMapper merChantInfoMapper;
    @Autowired
    private MerchantPayMethodRelMapper merchantPayMethodRelMapper;
    @Autowired
    private PayParaInfoMapper payParaInfoMapper;
    @Autowired
    private PayMethodMapper payMethodMapper;
    @Autowired
    private PayParaInfoAttrMapper payParaInfoAttrMapper;

    /**
     * Instance state read by insertRelInfo; the three updateTime assignments there run only while
     * it is true.
     */
    private Boolean isUpdate = false;

    @Override
    public PayProRelPayParaRspBo addRelPayPara(PayProRelPayParaReqBo reqBo) {
        // Merchant existence is checked before the duplicate check, so an unknown merchant is
        // reported as such even if relation rows exist for its ID.
        validateMerchantInfo(reqBo);
        validateRelInfo(reqBo);

        insertRelInfo(reqBo);
        return PayProRspUtil.generateSucRspBo(PayProRelPayParaRspBo.class);
    }

    @Override
    public PayProRelPayParaRspBo updateRelPayPara(PayProRelPayParaReqBo reqBo) {
        validateMerchantInfo(reqBo);
        // No duplicate check is done here, because all of the merchant's rows are removed first;
        // deleteOriginalInfo throws when the merchant has no relation rows, so update works only
        // on a merchant that is already configured.
        deleteOriginalInfo(Long.parseLong(reqBo.getMerchantId()));

        if (!StringUtils.isEmpty(reqBo.getUpdateOperId())) {
            // The new rows take their creator ID from the request through
            // BeanUtils.copyProperties, so copying the updater ID here stamps re-inserted rows
            // with whoever made the update.
            reqBo.setCreateOperId(reqBo.getUpdateOperId());
        }

        insertRelInfo(reqBo);
        return PayProRspUtil.generateSucRspBo(PayProRelPayParaRspBo.class);
    }

    @Override
    public PayProRelPayParaRspBo deleteRelPayPara(PayProRelPayParaReqBo reqBo) {
        validateMerchantInfo(reqBo);
        // Removes every institution's configuration for the merchant, not just one institution's.
        deleteOriginalInfo(Long.parseLong(reqBo.getMerchantId()));
        return PayProRspUtil.generateSucRspBo(PayProRelPayParaRspBo.class);
    }

    /**
     * Collects every distinct payParaId from the relation rows. It deletes attributes, then the
     * header, then the relation rows. Each delete must affect at least one row, otherwise it
     * throws 218023.
     */
    private void deleteOriginalInfo(Long merchantId) {
        // 根据商户ID,查询出支付参数Id和支付方式
        MerchantPayMethodRelPo payMethodRelPo = new MerchantPayMethodRelPo();
        payMethodRelPo.setMerchantId(merchantId);
        List<MerchantPayMethodRelPo> payMethodRelPos = merchantPayMethodRelMapper
                .queryMerchantPayMethodRelByCondition(payMethodRelPo);
        // An empty result also makes delete and update fail, even though there would be nothing to
        // remove.
        if (CollectionUtils.isEmpty(payMethodRelPos)) {
            throw new BusinessException("218023",
                    "处理商户关联支付配置异常，获取商户配置的支付方式失败");
        }

        // A merchant linked to several payment institutions has one payParaId per institution,
        // so each distinct payParaId is removed.
        List<Long> payParaIds = new ArrayList<>();
        for (MerchantPayMethodRelPo relPo : payMethodRelPos) {
            // List.contains keeps the first occurrence only; for relation rows with payParaIds 7,
            // 7, 9 the loop deletes parameters 7 and 9 once each.
            if (!payParaIds.contains(relPo.getPayParaId())) {
                payParaIds.add(relPo.getPayParaId());
            }
        }

        for (Long payParaId : payParaIds) {
            // 支付参数明细信息
            PayParaInfoAttrPo attrPo = new PayParaInfoAttrPo();
            attrPo.setPayParaId(payParaId);
            // A header whose attribute rows are already gone also fails here, since zero deleted
            // attribute rows counts as failure.
            int attrResult = payParaInfoAttrMapper.deletePayParaInfoAttrByCondition(attrPo);
            if (attrResult < 1) {
                throw new BusinessException("218023",
                        "处理商户关联支付配置异常，删除参数详情信息失败");
            }

            // 支付参数表
            PayParaInfoPo paraInfoPo = new PayParaInfoPo();
            paraInfoPo.setPayParaId(payParaId);
            int paraResut = payParaInfoMapper.deletePayParaInfo(paraInfoPo);
            if (paraResut < 1) {
                throw new BusinessException("218023",
                        "处理商户关联支付配置异常，支付参数关系删除处理失败");
            }
        }

        // 商户、支付方式关系表
        int payMethodResult = merchantPayMethodRelMapper.deleteMerchantPayMethodRelByCondition(payMethodRelPo);
        if (payMethodResult < 1) {
            throw new BusinessException("218023",
                    "处理商户关联支付配置异常，支付支付方式关系删除处理失败");
        }


    }

    private void insertRelInfo(PayProRelPayParaReqBo reqBo) {
        // Timestamps come from the database clock, so header, relation and attribute rows written
        // in one call share the same time.
        Date dbDate = payMethodMapper.getDBDate().getDate();

        // 进入该方法说明关联为空,插入支付参数数据
        PayProMerchantPayInsDataBo paymentInsDataBo = reqBo.getPaymentIns();
        Long merchantId = Long.parseLong(reqBo.getMerchantId());
        Long paymentInsId = reqBo.getPaymentIns().getPaymentInsId();
        PayParaInfoPo paraInfoPo = new PayParaInfoPo();
        // Copies the request's matching properties, such as operator IDs, before the fields set
        // explicitly below override them.
        BeanUtils.copyProperties(reqBo, paraInfoPo);
        // For merchant 1001 and institution 5 the name becomes 商户(1001)的支付参数(5).
        paraInfoPo.setParaName("商户("+merchantId+")的支付参数("+paymentInsId+")");
        paraInfoPo.setPaymentInsId(paymentInsId);
        paraInfoPo.setState("1");
        paraInfoPo.setCreateTime(dbDate);
        if(isUpdate){
            paraInfoPo.setUpdateTime(dbDate);
        }
        // 创建支付参数
        payParaInfoMapper.createPayParaInfo(paraInfoPo);
        // The ID is read back from the same object after the insert, so the insert mapping must
        // write the generated key into paraInfoPo.
        Long payParaId = paraInfoPo.getPayParaId();
        log.debug("商户支付参数Id为：{}", payParaId);
        // 判断是否返回了关联ID
        if(payParaId == null || payParaId < 1L) {
            throw new BusinessException("218023",
                    "处理商户关联支付配置异常，写入商户-支付参数关系表未返回支付参数ID");
        }

        // 配置商户-支付方式关系
        List<Long> payMethodList = paymentInsDataBo.getPayMethodList();
        if(CollectionUtils.isEmpty(payMethodList)) {
            throw new BusinessException("218023",
                    "处理商户关联支付配置异常，传入的支付方式列表不能为空");
        }
        List<MerchantPayMethodRelPo> payMethodRelPos = new ArrayList<>();
        // Each pay method gets its own relation row, all sharing the new payParaId; methods [1, 2,
        // 3] give three rows, and insertBranch must report at least three.
        for(Long payMethod : payMethodList) {
            MerchantPayMethodRelPo payMethodPo = new MerchantPayMethodRelPo();
            BeanUtils.copyProperties(reqBo, payMethodPo);
            payMethodPo.setPaymentInsId(paymentInsId);
            payMethodPo.setMerchantId(merchantId);
            payMethodPo.setPayMethod(payMethod);
            payMethodPo.setPayParaId(payParaId);
            payMethodPo.setCreateTime(dbDate);
            if(isUpdate){
                payMethodPo.setUpdateTime(dbDate);
            }
            payMethodRelPos.add(payMethodPo);
        }

        int result = merchantPayMethodRelMapper.insertBranch(payMethodRelPos);
        if(result < payMethodList.size()) {
            throw new BusinessException("218023",
                    "处理商户关联支付配置异常，写入商户-支付方式关系失败");
        }

        // 配置支付参数明细
        List<PayProPayInsParaDataBo> payParaList = paymentInsDataBo.getPayParaList();
        if(CollectionUtils.isEmpty(payParaList)) {
            throw new BusinessException("218023",
                    "处理商户关联支付配置异常，传入的支付参数列表不能为空");
        }
        List<PayParaInfoAttrPo> paraInfoAttrPos = new ArrayList<>();
        for(PayProPayInsParaDataBo paraAttrDataBo : payParaList) {
            PayParaInfoAttrPo attrPo = new PayParaInfoAttrPo();
            // Each attribute row maps the parameter's code and value to attrCode and attrValue
            // under the new payParaId.
            BeanUtils.copyProperties(reqBo, attrPo);
            attrPo.setPayParaId(payParaId);
            attrPo.setAttrCode(paraAttrDataBo.getParameterCode());
            attrPo.setAttrValue(paraAttrDataBo.getParameterValue());
            attrPo.setCreateTime(dbDate);
            if(isUpdate){
                attrPo.setUpdateTime(dbDate);
            }
            paraInfoAttrPos.add(attrPo);
        }

        result = payParaInfoAttrMapper.insertBranch(paraInfoAttrPos);
        // Compared against the built list size, which equals payParaList's size, so any shortfall
        // in reported inserts is treated as failure.
        if(result < paraInfoAttrPos.size()) {
            throw new BusinessException("218023",
                    "处理商户关联支付配置异常，写入商户-支付参数详情失败");
        }
    }

    /**
     * 校验商户相关信息
     *
     * @param reqBo
     */
    private void validateMerchantInfo(PayProRelPayParaReqBo reqBo) {
        // 查询商户信息
        Long merchantId = Long.parseLong(reqBo.getMerchantId());
        MerChantInfoPo qryMerchantPo = new MerChantInfoPo();
        qryMerchantPo.setMerchantId(merchantId);
        MerChantInfoPo qryRetMerchantBo = merChantInfoMapper.queryMerChantInfoById(qryMerchantPo);
        if (null == qryRetMerchantBo) {
            throw new BusinessException("218023",
                    "未查询到商户[" + merchantId + "]的信息");
        }
    }

    /**
     * 校验关联信息
     *
     * @param reqBo
     */
    private void validateRelInfo(PayProRelPayParaReqBo reqBo) {
        // 确定商户和支付机构是否存在关系
        Long merchantId = Long.parseLong(reqBo.getMerchantId());
        // Any existing relation row for this merchant and institution pair rejects the add,
        // whatever its pay method.
        Long paymentInsId = reqBo.getPaymentIns().getPaymentInsId();
        MerchantPayMethodRelPo qryRelReqPo = new MerchantPayMethodRelPo();
        qryRelReqPo.setMerchantId(merchantId);
        qryRelReqPo.setPaymentInsId(paymentInsId);
        List<MerchantPayMethodRelPo> relPo = merchantPayMethodRelMapper
                .queryMerchantPayMethodRelByCondition(qryRelReqPo);
        if (!CollectionUtils.isEmpty(relPo)) {
            throw new BusinessException("218023",
                    "商户[" + merchantId + "]已配置了支付机构[" + paymentInsId + "]" +
                            "的信息");
        }
    }

}
