/*
 * Adds, updates or changes the status of a merchant, choosing the action from the request's
 * dealType (1, 2 or 3). Adding and updating first check that the merchant name is unique and that
 * busiCode matches a business system. The merchant row is written next, then one
 * merchant–business-system relation row is inserted per entry in relBusiSysList. An update deletes
 * the merchant's existing relation rows before re-inserting them, keeping the stored creator and
 * creation time. Timestamps come from the database clock through payMethodMapper.getDBDate. Every
 * failure is raised as a BusinessException with a code, so a returned response always carries
 * "0000".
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

@Service("payProDealMerchantInfoBusiService")
public class PayProDealMerchantInfoBusiServiceImpl implements PayProDealMerchantInfoBusiService {


    private static final Logger log = LoggerFactory.getLogger(PayProDealMerchantInfoBusiServiceImpl.class);

    /**
     * dealType value for adding. validateArgInfo also reads it to reject any existing merchant
     * with the same name.
     */
    private static final int ADD = 1;

    /**
     * dealType value for updating. It also decides whether insertRelInfo fills the update operator
     * and update time on relation rows.
     */
    private static final int UPDATE = 2;

    /**
     * dealType value for a bare update of the merchant row, with no name check and no relation
     * handling.
     */
    private static final int DEAL_STATUS = 3;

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

    @Override
    public PayProMerchantInfoRspBo dealMerchant(PayProMerchantInfoReqBo reqBo) {
        PayProMerchantInfoRspBo retBo = new PayProMerchantInfoRspBo();
        Long merchantId = null;
        // A dealType outside 1–3 matches no case, so nothing is written and the success response
        // below is still returned.
        switch (reqBo.getDealType()){
            case ADD :
                merchantId = addMerchantInfo(reqBo);
                break;
            case UPDATE:
                updateMerchantInfo(reqBo);
                break;
            case DEAL_STATUS:
                updateMerchant(reqBo,payMethodMapper.getDBDate().getDate());
                break;
        }
        // merchantId is set only by the add path. Update and status requests return it as null.
        retBo.setMerchantId(merchantId);
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        return retBo;
    }

    private Long addMerchantInfo(PayProMerchantInfoReqBo reqBo){
        //新增
        validateArgInfo(reqBo);
        // 新增商户时生成商户ID
        Long merchantId = generateMerchantId(reqBo.getMerchantId());
        //获取当前系统时间
        Date dbDate = payMethodMapper.getDBDate().getDate();
        // The built PO comes with createTime cleared, so the id and database time set here are the
        // only values used for them.
        MerChantInfoPo merchantInfoPo = getInfoByTemp(reqBo);
        merchantInfoPo.setMerchantId(merchantId);
        merchantInfoPo.setCreateTime(dbDate);
        int addMerchantRetValue = merChantInfoMapper.createMerChantInfo(merchantInfoPo);
        // The insert must affect at least one row, or the add fails before any relation rows are
        // written.
        if (addMerchantRetValue < 1) {
            throw new BusinessException("216031",
                    "新增商户异常，返回值不为1");
        }
        // updateDate is null here. insertRelInfo only reads it when dealType is UPDATE.
        insertRelInfo(reqBo,merchantId,dbDate,null);
        return  merchantId;
    }

    private void updateMerchantInfo(PayProMerchantInfoReqBo reqBo){
        validateArgInfo(reqBo);
        //验证商户是否存在
        MerChantInfoPo merChantInfoPo = new MerChantInfoPo();
        merChantInfoPo.setMerchantId(reqBo.getMerchantId());
        merChantInfoPo = merChantInfoMapper.queryMerChantInfoById(merChantInfoPo);
        if (null == merChantInfoPo) {
            throw new BusinessException("216031",
                    "商户信息更新失败，商户["+reqBo.getMerchantId()+"]不存在");
        }
        //先删除商户对应关系表
        BusiSystemMerchantRelPo busiRelPo = new BusiSystemMerchantRelPo();
        busiRelPo.setMerchantId(reqBo.getMerchantId());
        // At least one existing relation row must be deleted. A merchant with no relation rows
        // therefore cannot be updated through this path.
        int busiRelResult = busiSystemMerchantRelMapper.deleteBusiSystemMerchantRelByBusiReqWayMerchant(busiRelPo);
        if (busiRelResult < 1) {
            throw new BusinessException("216031",
                    "商户信息更新失败，业务系统数据处理失败");
        }
        Date updateDate = payMethodMapper.getDBDate().getDate();
        updateMerchant(reqBo,updateDate);
        // The stored creator is copied onto the request, and the stored createTime is passed
        // below, so the re-created relation rows keep the original creation details.
        reqBo.setCreateOperId(merChantInfoPo.getCreateOperId());
        insertRelInfo(reqBo,reqBo.getMerchantId(),merChantInfoPo.getCreateTime(),updateDate);

    }

    private void updateMerchant(PayProMerchantInfoReqBo reqBo,Date updateDate){
        MerChantInfoPo infoPo = new MerChantInfoPo();
        // Spring's copyProperties copies every property with a matching name and type, nulls
        // included. What the mapper does with null fields decides whether they overwrite stored
        // values.
        BeanUtils.copyProperties(reqBo,infoPo);
        infoPo.setUpdateTime(updateDate);
        infoPo.setUpdateOperId(reqBo.getUpdateOperId());
        // Spring StringUtils.isEmpty is true for null or "", so flag is only changed when a status
        // is supplied.
        if(!StringUtils.isEmpty(reqBo.getStatus())){
            infoPo.setFlag(reqBo.getStatus());
        }
        int result = merChantInfoMapper.updateMerChantInfo(infoPo);
        if (result < 1) {
            throw new BusinessException("216031",
                    "商户信息更新失败，商户信息处理失败");
        }
    }

    private void insertRelInfo(PayProMerchantInfoReqBo reqBo,Long merchantId,Date dbDate,Date updateDate){
        List<PayProRelMerchantBusiSysDataBo> relBusiSysList = reqBo.getRelBusiSysList();
        if (!CollectionUtils.isEmpty(relBusiSysList)) {
            // busiId is looked up again here from busiCode, and only when there are relation
            // entries. An unknown busiCode throws code 218005.
            Long busiId = resolveBusiId(reqBo);
            List<BusiSystemMerchantRelPo> relPos = new ArrayList<>();
            for (PayProRelMerchantBusiSysDataBo tempBo:relBusiSysList){
                BusiSystemMerchantRelPo relPo = new BusiSystemMerchantRelPo();
                // Fields copied from the entry are then overridden for busiId, creator, merchantId
                // and createTime, so the request's values for those fields have no effect.
                BeanUtils.copyProperties(tempBo,relPo);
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
            // The batch's affected-row total must reach the entry count, or the whole operation
            // fails.
            if (result < relBusiSysList.size()) {
                throw new BusinessException("216031",
                        "操作商户信息异常，写入商户-业务系统关系失败");
            }
        }
    }



    /**
     * 根据模板ID获取模板信息
     * @param reqBo
     * @return
     */
    private MerChantInfoPo getInfoByTemp(PayProMerchantInfoReqBo reqBo) {
        MerChantInfoPo merchantInfoBo = new MerChantInfoPo();
        // Without a template, flag comes from status and the type is the main merchant type. With
        // a template, every field of the template merchant is copied first, and the fields below
        // then replace part of it.
        if (StringUtils.isEmpty(reqBo.getTempMerchantId())) {
            // 未传入模板ID
            merchantInfoBo.setFlag(reqBo.getStatus());
            merchantInfoBo.setMerchantType(CodeTypeValueConstants.P_PRO_MERCHANT_TYPE_MAIN);
        } else {
            MerChantInfoPo qryMerchantPo = new MerChantInfoPo();
            qryMerchantPo.setMerchantId(reqBo.getTempMerchantId());
            MerChantInfoPo qryRetMerchantBo = merChantInfoMapper.queryMerChantInfoById(qryMerchantPo);
            if (qryRetMerchantBo == null) {
                throw new BusinessException("218001", "模板商户("+reqBo.getTempMerchantId()+")不存在");
            }
            BeanUtils.copyProperties(qryRetMerchantBo,merchantInfoBo);
        }
        merchantInfoBo.setMerchantName(reqBo.getMerchantName());
        // The abbreviated name is set to the full merchant name.
        merchantInfoBo.setMerchantNameAbb(reqBo.getMerchantName());
        merchantInfoBo.setContactTel(reqBo.getContactTel());
        merchantInfoBo.setContactEmail(reqBo.getContactEmail());
        merchantInfoBo.setCreateOperId(reqBo.getCreateOperId());
        merchantInfoBo.setRemark(reqBo.getRemark());

        // These audit fields are cleared so a template's create and update details are not carried
        // onto the new merchant.
        merchantInfoBo.setCreateTime(null);
        merchantInfoBo.setUpdateOperId(null);
        merchantInfoBo.setUpdateTime(null);
        return merchantInfoBo;
    }

    private Long generateMerchantId(Long merchantId) {
        // A null or 0 id means a new id is taken from PayProSequence. Any other id is used as
        // given, but only if no merchant already has it.
        if (null == merchantId || 0 == merchantId) {
            return PayProSequence.nextId();
        }
        MerChantInfoPo qryMerchantReqPo = new MerChantInfoPo();
        qryMerchantReqPo.setMerchantId(merchantId);
        // 验证商户Id是否已存在
        MerChantInfoPo merChantInfo = merChantInfoMapper.queryMerChantInfoById(qryMerchantReqPo);
        if (null != merChantInfo) {
            throw new BusinessException("216031",
                    "新增商户异常，此商户ID["+ merchantId +"]已存在");
        }

        return merchantId;
    }

    private void validateArgInfo(PayProMerchantInfoReqBo reqBo){
        //验证商户名称是否重复
        MerChantInfoPo validatePo = new MerChantInfoPo();
        validatePo.setMerchantName(reqBo.getMerchantName());
        List<MerChantInfoPo> merchants = merChantInfoMapper.queryMerChantInfoByCondition(validatePo);
        // On add, any merchant with this name is a conflict. On update, only the first returned
        // row is compared, and the name is accepted when that row has the request's own
        // merchantId.
        if (!CollectionUtils.isEmpty(merchants)){
            if(ADD == reqBo.getDealType()){
                throw new BusinessException("216031",
                        "商户新增失败，商户名称（"+ reqBo.getMerchantName()+"）已存在");
            }
            else if(UPDATE == reqBo.getDealType() && !reqBo.getMerchantId().equals(merchants.get(0).getMerchantId())){
                throw new BusinessException("216031",
                        "商户更新失败，商户名称（"+ reqBo.getMerchantName()+"）已存在");
            }
        }
        // Stores the resolved id in the shared field. This also makes validation fail with 218005
        // when busiCode is unknown.
        busiId = resolveBusiId(reqBo);
    }

    /**
     * Queries business systems by busiCode and returns the busiId of the first match. An empty
     * result throws code 218005.
     */
    private Long resolveBusiId(PayProMerchantInfoReqBo reqBo){
        BusiSystemInfoPO qryReqPo = new BusiSystemInfoPO();
        qryReqPo.setBusiCode(reqBo.getBusiCode());
        List<BusiSystemInfoPO> busiSystemInfoPos = busiSystemInfoAtomService.queryBusiSystemInfoByCondition(qryReqPo);
        if (CollectionUtils.isEmpty(busiSystemInfoPos)){
            throw new BusinessException("218005","业务系统"+reqBo.getBusiCode()+"不存在");
        }
        return busiSystemInfoPos.get(0).getBusiId();
    }


}
