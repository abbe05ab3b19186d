/*
 * Creates a merchant, rewrites an existing one, or changes only its status, depending on the
 * request's deal type. Adding copies a template merchant's row, overrides the name and contact
 * fields, and inserts it. It then inserts business-system links, one pay parameter per payment
 * institution, pay-method relations and parameter attributes. Updating deletes the merchant's
 * existing parameters, attributes, pay-method relations and business-system links, updates the
 * merchant row, and re-inserts the relations from the request. Timestamps come from the database
 * clock through payMethodMapper.getDBDate(), and most writes check their row counts, throwing
 * BusinessException on a shortfall.
 */
package com.zenronix.payment.pay.busi.impl;

import com.zenronix.payment.pay.ability.bo.PayProMerchantInfoReqBo;
import com.zenronix.payment.pay.ability.bo.PayProMerchantInfoRspBo;
import com.zenronix.payment.pay.ability.bo.PayProMerchantPayInsDataBo;
import com.zenronix.payment.pay.ability.bo.PayProPayInsParaDataBo;
import com.zenronix.payment.pay.ability.bo.PayProRelMerchantBusiSysDataBo;
import com.zenronix.payment.pay.busi.PayProAddMerchantInfoBusiService;
import com.zenronix.payment.pay.config.PayProSequence;
import com.zenronix.payment.pay.dao.BusiSystemMerchantRelMapper;
import com.zenronix.payment.pay.dao.MerChantInfoMapper;
import com.zenronix.payment.pay.dao.MerchantPayMethodRelMapper;
import com.zenronix.payment.pay.dao.PayMethodMapper;
import com.zenronix.payment.pay.dao.PayParaInfoAttrMapper;
import com.zenronix.payment.pay.dao.PayParaInfoMapper;
import com.zenronix.payment.pay.dao.po.BusiSystemMerchantRelPo;
import com.zenronix.payment.pay.dao.po.MerChantInfoPo;
import com.zenronix.payment.pay.dao.po.MerchantPayMethodRelPo;
import com.zenronix.payment.pay.dao.po.PayParaInfoAttrPo;
import com.zenronix.payment.pay.dao.po.PayParaInfoPo;
import com.zenronix.payment.pay.exception.BusinessException;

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

/**
 * Registered as a named Spring service; the six mappers below are injected by field and hold no
 * per-request state, so each call builds fresh PO objects.
 */
@Service("payProAddMerchantInfoBusiService")
public class PayProAddMerchantInfoBusiServiceImpl implements PayProAddMerchantInfoBusiService {

    private static final Logger log = LoggerFactory.getLogger(PayProAddMerchantInfoBusiServiceImpl.class);

    /**
     * Codes compared against reqBo.getDealType(): 1 creates a merchant, 2 rewrites it with its
     * relations, and 3 only updates the merchant row.
     */
    private static final int ADD = 1;
    private static final int UPDATE = 2;
    private static final int DEAL_STATUS = 3;

    @Autowired
    private PayMethodMapper payMethodMapper;
    @Autowired
    private MerChantInfoMapper merChantInfoMapper;
    @Autowired
    private BusiSystemMerchantRelMapper busiSystemMerchantRelMapper;
    @Autowired
    private PayParaInfoMapper payParaInfoMapper;
    @Autowired
    private MerchantPayMethodRelMapper merchantPayMethodRelMapper;
    @Autowired
    private PayParaInfoAttrMapper payParaInfoAttrMapper;

    @Override
    public PayProMerchantInfoRspBo dealMerchant(PayProMerchantInfoReqBo reqBo) {
        PayProMerchantInfoRspBo retBo = new PayProMerchantInfoRspBo();
        Long merchantId = null;
        // Any deal type other than 1, 2 or 3 matches no case, so nothing is written, yet the
        // caller still gets code 0000.
        switch (reqBo.getDealType()) {
            case ADD:
                merchantId = addMerchantInfo(reqBo);
                break;
            case UPDATE:
                updateMerchantInfo(reqBo);
                break;
            case DEAL_STATUS:
                // A status change touches only the merchant row; relation tables are left as they
                // are, and a non-empty status is stored as the flag.
                updateMerchant(reqBo, payMethodMapper.getDBDate().getDate());
                break;
            default:
                break;
        }
        // Only the add path assigns merchantId, so update and status responses carry a null
        // merchant ID.
        retBo.setMerchantId(merchantId);
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        return retBo;
    }

    /**
     *
     * 添加商户信息
     *
     * @param reqBo
     * @return
     */
    private Long addMerchantInfo(PayProMerchantInfoReqBo reqBo) {
        // Name uniqueness is checked before any ID is generated or row written, so a duplicate
        // name fails without side effects.
        validateMerchantName(reqBo);
        //判断商户ID是否存在，存在则用商户ID进行处理，不存在则生成新的商户ID
        Long merchantId = reqBo.getMerchantId();
        // An ID of null or 0 means none was supplied: for example null becomes
        // PayProSequence.nextId(), while a supplied 42 is used as is.
        merchantId = null == merchantId || 0 == merchantId ? PayProSequence.nextId() : merchantId;
        // One database timestamp is reused as the creation time of the merchant row and every
        // relation row inserted for it.
        Date dbDate = payMethodMapper.getDBDate().getDate();
        //新增商户信息表
        MerChantInfoPo merchantInfoPo = getInfoByTemp(reqBo);

        // Overwrites the merchant ID copied from the template, so the new row never reuses the
        // template's key.
        merchantInfoPo.setMerchantId(merchantId);
        merchantInfoPo.setCreateTime(dbDate);
        int addMerchantRetValue = merChantInfoMapper.createMerChantInfo(merchantInfoPo);
        // The insert must report at least one affected row; otherwise the add stops before any
        // relation rows are written.
        if (addMerchantRetValue < 1) {
            throw new BusinessException("216031", "新增商户异常，返回值不为1");
        }
        //商户主要关系表信息新增
        insertRelInfo(reqBo, merchantId, dbDate, null);
        return merchantId;
    }

    /**
     *
     * 验证商户名称
     *
     * @param reqBo
     */
    private void validateMerchantName(PayProMerchantInfoReqBo reqBo) {
        MerChantInfoPo validatePo = new MerChantInfoPo();
        validatePo.setMerchantName(reqBo.getMerchantName());
        // Looks up merchants by name alone, so the returned list holds every merchant already
        // using the requested name.
        List<MerChantInfoPo> merchants = merChantInfoMapper.queryMerChantInfoByCondition(validatePo);
        if (!CollectionUtils.isEmpty(merchants)) {
            // On add, any existing merchant with the same name rejects the request.
            if (ADD == reqBo.getDealType()) {
                throw new BusinessException("216031", "商户新增失败，商户名称（" + reqBo.getMerchantName() + "）已存在");
            } else if (UPDATE == reqBo.getDealType()) {
                // On update, only the first match is compared. Merchant 5 keeping its own name
                // returns [5] and passes; renaming to a name held by merchant 7 returns [7] and is
                // rejected. getMerchantId() must not be null here.
                if (!reqBo.getMerchantId().equals(merchants.get(0).getMerchantId())) {
                    throw new BusinessException("216031", "商户更新失败，商户名称（" + reqBo.getMerchantName() + "）已存在");
                }
            }
        }
    }

    /**
     *
     * 商户更新,更新商户信息之前需要将对应记录的原值进行删除,再进行新增
     * 删除原记录，将新增的记录数据直接入库
     * 4.1获取商户支付关系表信息
     * 4.2获取支付参数的ID
     * 4.3删除商户支付参数附加表
     * 4.4删除商户支付关系表
     * 4.5删除商户业务平台关系表
     * 4.7修改商户主表记录
     * 4.8新增商户关联信息
     *
     * @param reqBo
     */
    private void updateMerchantInfo(PayProMerchantInfoReqBo reqBo) {
        validateMerchantName(reqBo);
        MerchantPayMethodRelPo payMethodRelPo = new MerchantPayMethodRelPo();
        payMethodRelPo.setMerchantId(reqBo.getMerchantId());
        List<MerchantPayMethodRelPo> payMethodRelPos = merchantPayMethodRelMapper.queryMerchantPayMethodRelByCondition(payMethodRelPo);
        // The merchant must have at least one pay-method relation, and this check runs before any
        // delete.
        if (CollectionUtils.isEmpty(payMethodRelPos)) {
            throw new BusinessException("216031", "商户信息更新失败，获取商户的支付方式失败");
        }
        // Every relation's pay parameter ID is read, each distinct ID once. The attribute and
        // parameter rows deleted below are the ones tied to those IDs.
        List<Long> payParaIds = new ArrayList<>();
        for (MerchantPayMethodRelPo relPo : payMethodRelPos) {
            if (!payParaIds.contains(relPo.getPayParaId())) {
                payParaIds.add(relPo.getPayParaId());
            }
        }
        for (Long payParaId : payParaIds) {
            //删除商户支付参数附加表
            PayParaInfoAttrPo attrPo = new PayParaInfoAttrPo();
            attrPo.setPayParaId(payParaId);
            payParaInfoAttrMapper.deletePayParaInfoAttrByCondition(attrPo);
            // Every delete in this method except the attribute delete must remove at least one row, or
            // the update is rejected. For example, a merchant with no business-system links cannot
            // be updated this way.
            //删除原商户支付参数表
            PayParaInfoPo paraInfoPo = new PayParaInfoPo();
            paraInfoPo.setPayParaId(payParaId);
            int paraResut = payParaInfoMapper.deletePayParaInfo(paraInfoPo);
            if (paraResut < 1) {
                throw new BusinessException("216031","商户信息更新失败，支付参数中间数据处理失败");
            }
        }
        //删除商户支付方式关系表
        int payMethodResut = merchantPayMethodRelMapper.deleteMerchantPayMethodRelByCondition(payMethodRelPo);
        if (payMethodResut < 1) {
            throw new BusinessException("216031","商户信息更新失败，支付方式数据处理失败");
        }
        //删除原商户业务系统记录
        BusiSystemMerchantRelPo busiRelPo = new BusiSystemMerchantRelPo();
        busiRelPo.setMerchantId(reqBo.getMerchantId());
        // Only the merchant ID is set on the condition, so the links removed are chosen by
        // merchant alone.
        int busiRelResult = busiSystemMerchantRelMapper.deleteBusiSystemMerchantRelByBusiReqWayMerchant(busiRelPo);
        if (busiRelResult < 1) {
            throw new BusinessException("216031","商户信息更新失败，业务系统数据处理失败");
        }
        // The update time is read after the deletes and shared by the merchant row and all
        // re-inserted relation rows.
        Date updateDate = payMethodMapper.getDBDate().getDate();
        //更新商户信息
        updateMerchant(reqBo, updateDate);
        //新增商户关联信息
        reqBo.setCreateOperId(payMethodRelPos.get(0).getCreateOperId());
        insertRelInfo(reqBo, reqBo.getMerchantId(), payMethodRelPos.get(0).getCreateTime(), updateDate);
    }

    /**
     *
     * 更新商户信息
     *
     * @param reqBo
     * @param updateDate
     */
    private void updateMerchant(PayProMerchantInfoReqBo reqBo, Date updateDate) {
        MerChantInfoPo infoPo = new MerChantInfoPo();
        // Copies properties that share a name and type from the request into the PO; the update
        // time and operator are then set explicitly.
        BeanUtils.copyProperties(reqBo, infoPo);
        infoPo.setUpdateTime(updateDate);
        infoPo.setUpdateOperId(reqBo.getUpdateOperId());
        // The flag is set only for a non-empty status, so an update without a status sends no new
        // flag value.
        if (!StringUtils.isEmpty(reqBo.getStatus())) {
            infoPo.setFlag(reqBo.getStatus());
        }
        int result = merChantInfoMapper.updateMerChantInfo(infoPo);
        // Zero updated rows, for example an unknown merchant ID, rejects the change.
        if (result < 1) {
            throw new BusinessException("216031", "商户信息更新失败，商户信息处理失败");
        }
    }

    /**
     *
     * 商户主要关系表信息新增
     *
     * @param reqBo
     * @param merchantId
     * @param dbDate
     */
    private void insertRelInfo(PayProMerchantInfoReqBo reqBo, Long merchantId, Date dbDate, Date updateDate){
        //1.新增商户业务系统关系
        List<PayProRelMerchantBusiSysDataBo> relBusiSysList = reqBo.getRelBusiSysList();
        // A null or empty list skips the business-system links entirely, without error.
        if (!CollectionUtils.isEmpty(relBusiSysList)) {
            List<BusiSystemMerchantRelPo> relPos = new ArrayList<>();
            for (PayProRelMerchantBusiSysDataBo tempBo : relBusiSysList) {
                BusiSystemMerchantRelPo relPo = new BusiSystemMerchantRelPo();
                BeanUtils.copyProperties(tempBo, relPo);
                relPo.setCreateOperId(reqBo.getCreateOperId());
                relPo.setMerchantId(merchantId);
                relPo.setCreateTime(dbDate);
                if (UPDATE == reqBo.getDealType()) {
                    relPo.setUpdateOperId(reqBo.getUpdateOperId());
                    relPo.setUpdateTime(updateDate);
                }
                relPos.add(relPo);
            }
            int result = busiSystemMerchantRelMapper.insertBatch(relPos);
            // The batch must report at least one affected row per requested link; fewer aborts
            // with an exception.
            if (result < relBusiSysList.size()) {
                throw new BusinessException("216031", "新增商户异常，写入商户-业务系统关系失败");
            }
        }
        //2.商户支付方式关系表入库
        List<PayProMerchantPayInsDataBo> paymentInsList = reqBo.getPaymentInsList();
        if (!CollectionUtils.isEmpty(paymentInsList)) {
            // Each payment institution entry gets its own pay parameter row, whose generated ID
            // then keys that entry's pay-method relations and attributes.
            for (PayProMerchantPayInsDataBo dataBo : paymentInsList) {
                Long paymentInsId = dataBo.getPaymentInsId();

                PayParaInfoPo paraInfoPo = new PayParaInfoPo();
                BeanUtils.copyProperties(reqBo, paraInfoPo);
                // The parameter name embeds both IDs, so merchant 100 with institution 3 gets a
                // name containing 100 and 3.
                paraInfoPo.setParaName("商户(" + merchantId + ")的支付参数(" + paymentInsId + ")");
                paraInfoPo.setPaymentInsId(paymentInsId);
                paraInfoPo.setState("1");
                paraInfoPo.setCreateTime(dbDate);
                paraInfoPo.setCreateOperId(reqBo.getCreateOperId());
                if (UPDATE == reqBo.getDealType()) {
                    paraInfoPo.setUpdateTime(updateDate);
                }
                // The insert's row count is not checked; success is judged by whether the
                // generated payParaId was written back onto paraInfoPo.
                payParaInfoMapper.createPayParaInfo(paraInfoPo);
                Long payParaId = paraInfoPo.getPayParaId();
                log.debug("商户支付参数Id为：{}", payParaId);
                // A missing or non-positive ID means no parameter row was obtained, and the else
                // branch rejects the request before any relation is written for it.
                if (payParaId != null && payParaId >= 1) {
                    List<Long> payMethodList = dataBo.getPayMethodList();
                    if (!CollectionUtils.isEmpty(payMethodList)) {
                        List<MerchantPayMethodRelPo> payMethodRelPos = new ArrayList<>();
                        // One relation row per pay method, all sharing the same institution,
                        // merchant and parameter ID.
                        for (Long payMethod : payMethodList) {
                            MerchantPayMethodRelPo payMethodPo = new MerchantPayMethodRelPo();
                            BeanUtils.copyProperties(reqBo, payMethodPo);
                            payMethodPo.setPaymentInsId(paymentInsId);
                            payMethodPo.setMerchantId(merchantId);
                            payMethodPo.setPayMethod(payMethod);
                            payMethodPo.setPayParaId(payParaId);
                            payMethodPo.setCreateTime(dbDate);
                            payMethodPo.setCreateOperId(reqBo.getCreateOperId());
                            if (UPDATE == reqBo.getDealType()) {
                                payMethodPo.setUpdateTime(updateDate);
                            }
                            payMethodRelPos.add(payMethodPo);
                        }
                        int result = merchantPayMethodRelMapper.insertBranch(payMethodRelPos);
                        // The batch must report at least one row per pay method in the entry.
                        if (result < payMethodList.size()) {
                            throw new BusinessException("216031", "新增商户异常，写入商户-支付方式关系失败");
                        }
                    }

                    List<PayProPayInsParaDataBo> payParaList = dataBo.getPayParaList();
                    if (!CollectionUtils.isEmpty(payParaList)) {
                        List<PayParaInfoAttrPo> paraInfoAttrPos = new ArrayList<>();
                        // Each parameter code and value pair becomes one attribute row tied to the
                        // new parameter ID.
                        for (PayProPayInsParaDataBo paraAttrDataBo : payParaList) {
                            PayParaInfoAttrPo attrPo = new PayParaInfoAttrPo();
                            BeanUtils.copyProperties(reqBo, attrPo);
                            attrPo.setPayParaId(payParaId);
                            attrPo.setAttrCode(paraAttrDataBo.getParameterCode());
                            attrPo.setAttrValue(paraAttrDataBo.getParameterValue());
                            attrPo.setCreateTime(dbDate);
                            attrPo.setCreateOperId(reqBo.getCreateOperId());
                            if (UPDATE == reqBo.getDealType()) {
                                attrPo.setUpdateTime(updateDate);
                            }
                            paraInfoAttrPos.add(attrPo);
                        }
                        int result = payParaInfoAttrMapper.insertBranch(paraInfoAttrPos);
                        // The attribute batch must report at least as many rows as were built.
                        if (result < paraInfoAttrPos.size()) {
                            throw new BusinessException("216031", "新增商户异常，写入商户-支付参数详情失败");
                        }
                    }
                } else {
                    throw new BusinessException("216031", "新增商户异常，写入商户-支付参数关系表未返回支付参数ID");
                }
            }
        }
    }

    /**
     *
     * 根据模板商户ID查询模板商户信息，校验模板商户是否存在，并将模板商户信息赋值到商户信息表对应字段
     *
     * @param reqBo
     * @return
     */
    private MerChantInfoPo getInfoByTemp(PayProMerchantInfoReqBo reqBo) {
        MerChantInfoPo qryMerchantPo = new MerChantInfoPo();
        // The template is looked up by tempMerchantId; a missing template fails with code 218001
        // instead of 216031.
        qryMerchantPo.setMerchantId(reqBo.getTempMerchantId());
        MerChantInfoPo qryRetMerchantBo = merChantInfoMapper.queryMerChantInfoById(qryMerchantPo);
        if (qryRetMerchantBo == null) {
            throw new BusinessException("218001",
                    "模板商户(" + reqBo.getTempMerchantId() + ")不存在");
        }
        MerChantInfoPo merchantInfoBo = new MerChantInfoPo();
        // Starts from a full copy of the template, so any field not overridden below keeps the
        // template's value.
        BeanUtils.copyProperties(qryRetMerchantBo, merchantInfoBo);

        merchantInfoBo.setMerchantName(reqBo.getMerchantName());
        // The abbreviation always equals the full merchant name.
        merchantInfoBo.setMerchantNameAbb(reqBo.getMerchantName());//如果简称有特殊需要 前端需要新字段过来
        merchantInfoBo.setContactTel(reqBo.getContactTel());
        merchantInfoBo.setContactEmail(reqBo.getContactEmail());
        merchantInfoBo.setCreateOperId(reqBo.getCreateOperId());
        merchantInfoBo.setRemark(reqBo.getRemark());

        //以下字段不沿用模板商户的值
        merchantInfoBo.setCreateTime(null);
        merchantInfoBo.setUpdateOperId(null);
        merchantInfoBo.setUpdateTime(null);

        return merchantInfoBo;
    }
}
