/*
 * Wraps the mapper for the business-system and merchant relation table. Each write checks its
 * argument first, and any bad input or failed insert is reported as a BusinessException carrying a
 * code and a message. Inserts clear any id the caller supplied, then require both an affected row
 * and an id written back onto the object. Queries accept a null condition by substituting an empty
 * one, and they never return null. Deletes come in three forms: by id, by busiId plus merchantId
 * plus reqWay, and by merchantId alone, the last reusing the three-key mapper delete.
 */
package com.zenronix.payment.pay.atom.impl;

import com.zenronix.payment.pay.atom.BusiSystemMerchantRelAtomService;
import com.zenronix.payment.pay.dao.BusiSystemMerchantRelMapper;
import com.zenronix.payment.pay.dao.po.BusiSystemMerchantRelPo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("busiSystemMerchantRelAtomService")
public class BusiSystemMerchantRelAtomServiceImpl implements BusiSystemMerchantRelAtomService {
    @Autowired
    private BusiSystemMerchantRelMapper busiSystemMerchantRelMapper;
    @Override
    public Long createBusiSystemMerchantRel(BusiSystemMerchantRelPo po) {
        this.validateArg(po);
        int rows = busiSystemMerchantRelMapper.createBusiSystemMerchantRel(po);
        if(rows < 1) {
            throw new BusinessException("RSP_CODE_DAO_ERROR", "插入P_REL_BUSI_SYSTEM_MERCHANT时mapper insert方法返回值小于1，插入失败！");
        }
        // A positive row count alone is not enough, because the method's result is the key set on
        // po; a missing key is therefore also treated as a DAO failure.
        if(po.getId() == null){
            throw new BusinessException("RSP_CODE_DAO_ERROR", "插入P_REL_BUSI_SYSTEM_MERCHANT后未返回插入的id");
        }
        return po.getId();
    }

    @Override
    public List<BusiSystemMerchantRelPo> queryBusiSystemMerchantByCondition(BusiSystemMerchantRelPo po) {
        // A null condition is replaced by an empty object, so the mapper always receives a
        // non-null parameter.
        if(po == null){
            po = new BusiSystemMerchantRelPo();
        }
        List<BusiSystemMerchantRelPo> result = busiSystemMerchantRelMapper.queryBusiSystemMerchantByCondition(po);
        // Null and empty mapper results both become a new empty list, so callers can iterate
        // without a null check.
        if(result == null || result.isEmpty()) {
            return new ArrayList<>();
        }
        return result;
    }

    @Override
    public int updateBusiSystemMerchantRel(BusiSystemMerchantRelPo po) {
        // The mapper's count is returned as is; zero updated rows is not treated as an error here.
        this.validateArgUpdate(po);
        return busiSystemMerchantRelMapper.updateBusiSystemMerchantRel(po);
    }

    @Override
    public int deleteBusiSystemMerchantRel(BusiSystemMerchantRelPo po) {
        // Only id is required; any other fields set on po are still passed to the mapper.
        this.validateArgDel(po);
        return busiSystemMerchantRelMapper.deleteBusiSystemMerchantRel(po);
    }

    @Override
    public int deleteBusiSystemMerchantRelByBusiReqWayMerchant(BusiSystemMerchantRelPo po) {
        if(po == null){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "根据busiId,merchantId,reqWay删除P_REL_BUSI_SYSTEM_MERCHANT入参po对象不能为空");
        }
        if(po.getBusiId() == null){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "根据busiId,merchantId,reqWay删除P_REL_BUSI_SYSTEM_MERCHANT入参属性BusiId不能为空");
        }
        if(po.getMerchantId() == null){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "根据busiId,merchantId,reqWay删除P_REL_BUSI_SYSTEM_MERCHANT入参属性MerchantId不能为空");
        }
        // reqWay counts as missing when it is blank after trimming, so "  " is rejected just as
        // null is.
        if(po.getReqWay() == null || po.getReqWay().trim().isEmpty()){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "根据busiId,merchantId,reqWay删除P_REL_BUSI_SYSTEM_MERCHANT入参属性ReqWay不能为空");
        }
        return busiSystemMerchantRelMapper.deleteBusiSystemMerchantRelByBusiReqWayMerchant(po);
    }

    private void validateArgDel(BusiSystemMerchantRelPo po) {
        if(po == null){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "删除P_REL_BUSI_SYSTEM_MERCHANT入参po对象不能为空");
        }
        if(po.getId() == null){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "删除P_REL_BUSI_SYSTEM_MERCHANT入参属性Id不能为空");
        }
    }

    private void validateArgUpdate(BusiSystemMerchantRelPo po) {
        if(po == null){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "更新P_REL_BUSI_SYSTEM_MERCHANT入参po对象不能为空");
        }
        if(po.getId() == null){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "更新P_REL_BUSI_SYSTEM_MERCHANT入参属性Id不能为空");
        }
    }

    private void validateArg(BusiSystemMerchantRelPo po) {
        if(po == null){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入P_REL_BUSI_SYSTEM_MERCHANT入参po对象不能为空");
        }
        // A caller-supplied id is silently discarded rather than rejected, and this changes the
        // caller's own object.
        if(po.getId() != null){
            po.setId(null);
        }
        if(po.getBusiId() == null){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入P_REL_BUSI_SYSTEM_MERCHANT入参属性BusiId不能为空");
        }
        if(po.getMerchantId() == null){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入P_REL_BUSI_SYSTEM_MERCHANT入参属性MerchantId不能为空");
        }
        if(po.getReqWay() == null || po.getReqWay().trim().isEmpty()){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入P_REL_BUSI_SYSTEM_MERCHANT入参属性ReqWay不能为空");
        }
    }

    @Override
    public int deleteBusiSystemMerchantRelByMerchant(BusiSystemMerchantRelPo po) {
        if(po == null){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "根据merchantId删除P_REL_BUSI_SYSTEM_MERCHANT入参po对象不能为空");
        }
        if(po.getMerchantId() == null){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "根据merchantId删除P_REL_BUSI_SYSTEM_MERCHANT入参属性MerchantId不能为空");
        }
        // Only merchantId is copied into a fresh object, so any busiId or reqWay on the caller's
        // po never reaches the shared three-key delete statement.
        Long merId = po.getMerchantId();
        po = new BusiSystemMerchantRelPo();
        po.setMerchantId(merId);
        return busiSystemMerchantRelMapper.deleteBusiSystemMerchantRelByBusiReqWayMerchant(po);
    }

    @Override
    public List<String> queryMerchantIdRelBusiSystem(BusiSystemMerchantRelPo po) {
        if(po == null){
            po = new BusiSystemMerchantRelPo();
        }
        List<String> result = busiSystemMerchantRelMapper.queryMerchantIdRelBusiSystem(po);
        // As in the other query, a null or empty result is normalised to a new empty list.
        if(result == null || result.isEmpty()){
            result = new ArrayList<>();
        }
        return result;
    }
}
