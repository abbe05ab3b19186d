/*
 * Adds a merchant, updates it, or changes its status, and keeps its links to a business system,
 * choosing the path from the request's dealType. Adding and updating both start with
 * validateArgInfo, which rejects a duplicate merchant name and resolves the business system from
 * busiCode. Both end with insertRelInfo writing the merchant-business-system relation rows. An
 * update deletes the merchant's existing relation rows and re-inserts them from the request,
 * keeping the original creator and creation time. Timestamps come from the database clock through
 * payMethodMapper, and failures are thrown as BusinessException rather than returned as response
 * codes.
 */
package com.zenronix.payment.pay.busi.impl;

import com.zenronix.payment.pay.ability.bo.PayProMerchantInfoReqBo;
import com.zenronix.payment.pay.ability.bo.PayProMerchantInfoRspBo;
import com.zenronix.payment.pay.ability.bo.PayProRelMerchantBusiSysDataBo;
import com.zenronix.payment.pay.atom.BusiSystemInfoAtomService;
import com.zenronix.payment.pay.busi.PayProDealMerchantInfoBusiService;
import com.zenronix.payment.pay.config.PayProSequence;
import com.zenronix.payment.pay.constant.CodeTypeValueConstants;
import com.zenronix.payment.pay.dao.BusiSystemMerchantRelMapper;
import com.zenronix.payment.pay.dao.MerChantInfoMapper;
import com.zenronix.payment.pay.dao.MerchantPayMethodRelMapper;
import com.zenronix.payment.pay.dao.PayMethodMapper;
import com.zenronix.payment.pay.dao.po.BusiSystemInfoPO;
import com.zenronix.payment.pay.dao.po.BusiSystemMerchantRelPo;
import com.zenronix.payment.pay.dao.po.MerChantInfoPo;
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
 * 功能描述: 商户信息操作<br>
 */
@Service("payProDealMerchantInfoBusiService")
public class PayProDealMerchantInfoBusiServiceImpl implements PayProDealMerchantInfoBusiService {

    private static final Logger log = LoggerFactory.getLogger(PayProDealMerchantInfoBusiServiceImpl.class);

    /**
     * These are the dealType values that dealMerchant handles; insertRelInfo also checks for
     * UPDATE to decide whether to set the update fields.
     */
    private final static int ADD = 1;

    private final static int UPDATE = 2;

    private final static int DEAL_STATUS = 3;

    /**
     * Set by validateArgInfo. insertRelInfo resolves its own value from busiCode on each call.
     */
    private Long busiId;

    @Autowired
    private PayMethodMapper payMethodMapper;

    @Autowired
    private MerChantInfoMapper merChantInfoMapper;

    @Autowired
    private BusiSystemMerchantRelMapper busiSystemMerchantRelMapper;
    @Autowired
    private MerchantPayMethodRelMapper merchantPayMethodRelMapper;

    @Autowired
    private BusiSystemInfoAtomService busiSystemInfoAtomService;


    /**
     * Only ADD fills merchantId in the response. DEAL_STATUS updates the merchant row directly
     * without validateArgInfo, and an unrecognised dealType does nothing but still returns 0000.
     */
    @Override
    public PayProMerchantInfoRspBo dealMerchant(PayProMerchantInfoReqBo reqBo) {

        PayProMerchantInfoRspBo retBo = new PayProMerchantInfoRspBo();
        Long merchantId = null;
        switch (reqBo.getDealType()) {
            case ADD:
                merchantId = addMerchantInfo(reqBo);
                break;
            case UPDATE:
                updateMerchantInfo(reqBo);
                break;
            case DEAL_STATUS:
                updateMerchant(reqBo, payMethodMapper.getDBDate().getDate());
                break;
            default:
                break;
        }

        retBo.setMerchantId(merchantId);
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        return retBo;
    }

    /**
     * Validation and id generation run before any write, so a duplicate name, an unknown busiCode
     * or a taken merchant id fails with nothing inserted. The same database date becomes the
     * creation time of the merchant and of every relation row, and no update time is passed for
     * the relations.
     */
    private Long addMerchantInfo(PayProMerchantInfoReqBo reqBo) {

        // 参数校验
        validateArgInfo(reqBo);

        //生成id
        Long merchantId = generateMerchantId(reqBo.getMerchantId());

        Date dbDate = payMethodMapper.getDBDate().getDate();

        //新增一个商户
        MerChantInfoPo merchantInfoPo = getInfoByTemp(reqBo);

        merchantInfoPo.setMerchantId(merchantId);
        merchantInfoPo.setCreateTime(dbDate);

        //新增一个商户
        int addMerchantRetValue = merChantInfoMapper.createMerChantInfo(merchantInfoPo);
        if (addMerchantRetValue < 1) {
            throw new BusinessException("216031", "新增商户异常，返回值不为1");
        }

        insertRelInfo(reqBo, merchantId, dbDate, null);

        return merchantId;
    }

    /**
     * The existing record is loaded first because its createOperId and createTime are reused for
     * the re-inserted relation rows. Setting createOperId on reqBo is how insertRelInfo receives
     * the original creator.
     */
    private void updateMerchantInfo(PayProMerchantInfoReqBo reqBo) {
        // 参数校验
        validateArgInfo(reqBo);
        MerChantInfoPo merChantInfoPo = new MerChantInfoPo();
        merChantInfoPo.setMerchantId(reqBo.getMerchantId());
        merChantInfoPo = merChantInfoMapper.queryMerChantInfoById(merChantInfoPo);
        if (null == merChantInfoPo) {
            throw new BusinessException("216031", "商户信息更新失败，商户[" + reqBo.getMerchantId() + "]不存在");
        }

        //删除商户-业务系统关系
        BusiSystemMerchantRelPo busiRelPo = new BusiSystemMerchantRelPo();
        busiRelPo.setMerchantId(reqBo.getMerchantId());
        // At least one relation row must be deleted, so updating a merchant that has no relation
        // rows fails here before the merchant row is touched.
        int busiRelResult = busiSystemMerchantRelMapper.deleteBusiSystemMerchantRelByBusiReqWayMerchant(busiRelPo);
        if (busiRelResult < 1) {
            throw new BusinessException("216031", "商户信息更新失败，业务系统数据处理失败");
        }

        Date updateDate = payMethodMapper.getDBDate().getDate();
        updateMerchant(reqBo, updateDate);

        reqBo.setCreateOperId(merChantInfoPo.getCreateOperId());
        insertRelInfo(reqBo, reqBo.getMerchantId(), merChantInfoPo.getCreateTime(), updateDate);

    }

    /**
     * The request status is mapped to the flag column only when it is non-empty; a row count below
     * one means the merchant was not updated and raises 216031.
     */
    private void updateMerchant(PayProMerchantInfoReqBo reqBo, Date updateDate) {
        MerChantInfoPo infoPo = new MerChantInfoPo();
        BeanUtils.copyProperties(reqBo, infoPo);

        //更新一个商户
        infoPo.setUpdateTime(updateDate);
        infoPo.setUpdateOperId(reqBo.getUpdateOperId());

        if (!StringUtils.isEmpty(reqBo.getStatus())) {
            infoPo.setFlag(reqBo.getStatus());
        }
        int result = merChantInfoMapper.updateMerChantInfo(infoPo);
        if (result < 1) {
            throw new BusinessException("216031", "商户信息更新失败，商户信息处理失败");
        }
    }

    /**
     * Does nothing when the request carries no relations. Every row gets the same busiId resolved
     * from busiCode, plus the given merchant id, creator and creation time; the update operator
     * and time are added only when dealType is UPDATE.
     */
    private void insertRelInfo(PayProMerchantInfoReqBo reqBo, Long merchantId, Date dbDate, Date updateDate) {
        //写入商户-系统关系
        List<PayProRelMerchantBusiSysDataBo> relBusiSysList = reqBo.getRelBusiSysList();
        if (!CollectionUtils.isEmpty(relBusiSysList)) {
            Long busiId = resolveBusiId(reqBo);
            List<BusiSystemMerchantRelPo> relPos = new ArrayList<>();
            for (PayProRelMerchantBusiSysDataBo tempBo : relBusiSysList) {
                BusiSystemMerchantRelPo relPo = new BusiSystemMerchantRelPo();
                BeanUtils.copyProperties(tempBo, relPo);
                relPo.setBusiId(busiId);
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
            // The batch must report at least one row per relation. For example, three relations
            // with a return value of two raise an exception.
            if (result < relBusiSysList.size()) {
                throw new BusinessException("216031", "操作商户信息异常，写入商户-业务系统关系失败");
            }
        }


    }

    /**
     * Without a template merchant, the new record starts empty, with the request status as its
     * flag and the main merchant type. With a template, every field of the template is copied, and
     * a missing template fails with 218001. Either way, the request's name, contact, creator and
     * remark fields then overwrite those values.
     */
    private MerChantInfoPo getInfoByTemp(PayProMerchantInfoReqBo reqBo) {
        //从现存的商户模板或原始模板获取入库信息并赋值
        MerChantInfoPo merchantInfoBo = new MerChantInfoPo();
        if (StringUtils.isEmpty(reqBo.getTempMerchantId())) {
            merchantInfoBo.setFlag(reqBo.getStatus());
            merchantInfoBo.setMerchantType(CodeTypeValueConstants.P_PRO_MERCHANT_TYPE_MAIN);
        } else {
            MerChantInfoPo qryMerchantPo = new MerChantInfoPo();
            qryMerchantPo.setMerchantId(reqBo.getTempMerchantId());
            MerChantInfoPo qryRetMerchantBo = merChantInfoMapper.queryMerChantInfoById(qryMerchantPo);
            if (qryRetMerchantBo == null) {
                throw new BusinessException("218001", "模板商户(" + reqBo.getTempMerchantId() + ")不存在");
            }
            //复制数据
            BeanUtils.copyProperties(qryRetMerchantBo, merchantInfoBo);
        }

        merchantInfoBo.setMerchantName(reqBo.getMerchantName());
        // The abbreviated name gets the same value as the full merchant name.
        merchantInfoBo.setMerchantNameAbb(reqBo.getMerchantName());
        merchantInfoBo.setContactTel(reqBo.getContactTel());
        merchantInfoBo.setContactEmail(reqBo.getContactEmail());
        merchantInfoBo.setCreateOperId(reqBo.getCreateOperId());
        merchantInfoBo.setRemark(reqBo.getRemark());
        // Creation and update fields copied from a template are cleared, so addMerchantInfo sets
        // its own creation time and the new merchant starts with no update data.
        merchantInfoBo.setCreateTime(null);

        //修改相关属性赋空字段
        merchantInfoBo.setUpdateOperId(null);
        merchantInfoBo.setUpdateTime(null);
        return merchantInfoBo;
    }

    //生成商户id
    private Long generateMerchantId(Long merchantId) {
        try {
            if (merchantId != null && merchantId != 0L) {
                MerChantInfoPo qryMerchantReqPo = new MerChantInfoPo();
                qryMerchantReqPo.setMerchantId(merchantId);
                MerChantInfoPo merChantInfo = merChantInfoMapper.queryMerChantInfoById(qryMerchantReqPo);
                if (null != merChantInfo) {
                    throw new BusinessException("216031", "新增商户异常，此商户ID[" + merchantId + "]已存在");
                }

                return merchantId;
            }
        } catch (NullPointerException e) {

        }

        //生成商户id
        return PayProSequence.nextId();
    }

    //参数校验
    private void validateArgInfo(PayProMerchantInfoReqBo reqBo) {
        //校验商户名称
        MerChantInfoPo validatePo = new MerChantInfoPo();
        // The name lookup is the uniqueness check. On ADD any match fails; on UPDATE only the
        // first match is compared, and the check fails when that match belongs to another
        // merchant.
        validatePo.setMerchantNameValidate(reqBo.getMerchantName());
        List<MerChantInfoPo> merchants = merChantInfoMapper.queryMerChantInfoByCondition(validatePo);
        if (!CollectionUtils.isEmpty(merchants)) {
            if (ADD == reqBo.getDealType()) {
                throw new BusinessException("216031", "商户新增失败，商户名称（" + reqBo.getMerchantName() + "）已存在");
            } else if (UPDATE == reqBo.getDealType()) {
                if (!reqBo.getMerchantId().equals(merchants.get(0).getMerchantId())) {
                    throw new BusinessException("216031", "商户更新失败，商户名称（" + reqBo.getMerchantName() + "）已存在");
                }
            }
        }

        //业务系统校验
        busiId = resolveBusiId(reqBo);
    }

    /**
     * Looks up business systems by busiCode and returns the busiId of the first match; an empty
     * result throws 218005.
     */
    private Long resolveBusiId(PayProMerchantInfoReqBo reqBo) {
        BusiSystemInfoPO qryReqPo = new BusiSystemInfoPO();
        qryReqPo.setBusiCode(reqBo.getBusiCode());
        List<BusiSystemInfoPO> busiSystemInfoPos = busiSystemInfoAtomService.queryBusiSystemInfoByCondition(qryReqPo);
        if (CollectionUtils.isEmpty(busiSystemInfoPos)) {
            throw new BusinessException("218005", "业务系统" + reqBo.getBusiCode() + "不存在");
        }
        return busiSystemInfoPos.get(0).getBusiId();
    }
}
