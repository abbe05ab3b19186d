/*
 * Creates, reads, updates and deletes store records through a mapper, with no cache in between.
 * Each write first runs a private check that throws BusinessException on a missing argument.
 * Writes then inspect the mapper's row count and throw when it is below 1. Every list query swaps
 * a null filter for an empty object and a null or empty result for a new empty list, so callers
 * never receive null from them.
 */
package com.zenronix.payment.pay.atom.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.atom.InfoStoreAtomService;
import com.zenronix.payment.pay.dao.InfoStoreMapper;
import com.zenronix.payment.pay.dao.po.InfoStorePageReqPO;
import com.zenronix.payment.pay.dao.po.InfoStorePo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 门店基本信息原子服务实现
 */
@Service("infoStoreAtomService")
public class InfoStoreAtomServiceImpl implements InfoStoreAtomService {
    @Autowired
    private InfoStoreMapper infoStoreMapper;

    /**
     * The returned id is read back from po after the insert. Validation here only requires a
     * non-null store name, so an empty name is accepted on this path.
     */
    @Override
    public Long createInfoStore(InfoStorePo po) {
        this.validateArg(po);
        int createStore = infoStoreMapper.createInfoStore(po);
        if (createStore < 1) {
            throw new BusinessException("RSP_CODE_DAO_ERROR", "插入P_INFO_STORE时mapper insert方法返回值小于1，插入失败！");
        }
        if (po.getStoreId() == null) {
            throw new BusinessException("RSP_CODE_DAO_ERROR", "插入P_INFO_STORE后未返回插入的id");
        }
        return po.getStoreId();
    }

    private void validateArg(InfoStorePo po) {
        if (po == null) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入P_INFO_STORE入参po对象不能为空");
        }
        if (po.getStoreName() == null) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL",
                    "插入P_INFO_CASHIER_TEMPLATE入参po对象的店铺名称(store_name)不能为空");
        }
    }

    /**
     * A null filter is treated as an empty InfoStorePo, and the matching rows are returned as
     * given by the mapper.
     */
    @Override
    public List<InfoStorePo> queryInfoStoreByCondition(InfoStorePo po) {
        if (po == null) {
            po = new InfoStorePo();
        }
        List<InfoStorePo> storeList = infoStoreMapper.queryInfoStoreByCondition(po);
        if (storeList == null || storeList.isEmpty()) {
            return new ArrayList<>();
        }
        return storeList;
    }

    /**
     * Requires storeId and merchantId. When no row matches, the mapper returns 0 and this throws
     * RSP_CODE_DAO_ERROR instead of returning 0, so any value returned is at least 1.
     */
    @Override
    public int updateInfoStore(InfoStorePo po) {
        this.validateArgUpdate(po);
        int updateStore = infoStoreMapper.updateInfoStore(po);
        if (updateStore < 1) {
            throw new BusinessException("RSP_CODE_DAO_ERROR", "更新P_INFO_STORE时mapper update方法返回值小于1，更新失败！");
        }
        return updateStore;
    }

    private void validateArgUpdate(InfoStorePo po) {
        if (po == null) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "更新P_INFO_STORE入参po对象不能为空");
        }
        if (po.getStoreId() == null) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "更新P_INFO_STORE入参po对象的门店ID(storeId)不能为空");
        }
        if (po.getMerchantId() == null) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "更新P_INFO_STORE入参po对象的商户ID(merchantId)不能为空");
        }
    }

    @Override
    public int deleteInfoStore(InfoStorePo po) {
        // Only storeId is required. The caller's po, with all its set fields, is what the mapper
        // receives as the delete condition.
        this.validateArgDel(po);
        Long storeId = po.getStoreId();
        InfoStorePo storePo = new InfoStorePo();
        storePo.setStoreId(storeId);
        int deleteStore = infoStoreMapper.delteInfoStore(po);
        // A count of 0, meaning nothing was deleted, throws, with the code RSP_CODE_PARA_NOT_NULL.
        if (deleteStore < 1) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "删除P_INFO_STORE时mapper delete方法返回值小于1，删除失败！");
        }
        return deleteStore;
    }

    private void validateArgDel(InfoStorePo po) {
        if (po == null) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "删除P_INFO_STORE入参po对象不能为空");
        }
        if (po.getStoreId() == null) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "删除P_INFO_STORE入参po对象的门店ID(storeId)不能为空");
        }
    }

    /**
     * merchantIdSet is passed to the mapper unchanged alongside the filter.
     * CollectionUtils.isEmpty covers both a null and an empty result.
     */
    @Override
    public List<InfoStorePo> queryStoreOfMerchant(InfoStorePo po, List<String> merchantIdSet) {
        if (po == null) {
            po = new InfoStorePo();
        }
        List<InfoStorePo> storeList = infoStoreMapper.queryStoreOfMerchantSet(po, merchantIdSet);
        if (CollectionUtils.isEmpty(storeList)) {
            return new ArrayList<>();
        }
        return storeList;
    }

    @Override
    public Long createInfoStoreWithId(InfoStorePo po) {
        // 门店ID由调用方传入
        this.validateCreateArgWithId(po);
        // Unlike createInfoStore, validation has already required a storeId and a non-empty name
        // before this insert runs.
        int createStore = infoStoreMapper.createInfoStoreWithId(po);
        if (createStore < 1) {
            throw new BusinessException("RSP_CODE_DAO_ERROR", "插入P_INFO_STORE时mapper insert方法返回值小于1，插入失败！");
        }
        if (po.getStoreId() == null) {
            throw new BusinessException("RSP_CODE_DAO_ERROR", "插入P_INFO_STORE后未返回插入的id");
        }
        return po.getStoreId();
    }

    private void validateCreateArgWithId(InfoStorePo po) {
        if (po == null) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入P_INFO_STORE入参po对象不能为空");
        }
        // Spring's StringUtils.isEmpty(Object) is true only for null or "". For a Long id this
        // means only null fails, and a name of "  " passes because no trim is applied.
        if (StringUtils.isEmpty(po.getStoreId())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入P_INFO_STORE入参po对象的storeId不能为空");
        }
        if (StringUtils.isEmpty(po.getStoreName())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL",
                    "插入P_INFO_CASHIER_TEMPLATE入参po对象的店铺名称(store_name)不能为空");
        }
    }

    /**
     * The page object is passed first, then the filter, matching the mapper's parameter order.
     */
    @Override
    public List<InfoStorePo> queryInfoStoreWithPage(Page<InfoStorePageReqPO> page, InfoStorePageReqPO po) {
        if (po == null) {
            po = new InfoStorePageReqPO();
        }
        List<InfoStorePo> storeList = infoStoreMapper.queryInfoStoreWithPage(page, po);
        if (CollectionUtils.isEmpty(storeList)) {
            return new ArrayList<>();
        }
        return storeList;
    }

    /**
     * Combines paging with the merchant id list, applying the same null-filter and empty-result
     * handling as the other queries.
     */
    @Override
    public List<InfoStorePo> queryStoreOfMerchantWithPage(Page<InfoStorePageReqPO> page, InfoStorePageReqPO po,
            List<String> merchantIdSet) {
        if (po == null) {
            po = new InfoStorePageReqPO();
        }
        List<InfoStorePo> storeList = infoStoreMapper.queryStoreOfMerchantWithPage(page, po, merchantIdSet);
        if (CollectionUtils.isEmpty(storeList)) {
            return new ArrayList<>();
        }
        return storeList;
    }

    /**
     * A null id throws before any database call. Otherwise the mapper's result is returned
     * unchanged.
     */
    @Override
    public InfoStorePo queryInfoStoreByStoreId(Long storeId) {
        if (storeId == null) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入P_INFO_STORE入参po对象的storeId不能为空");
        }
        return infoStoreMapper.queryInfoStoreByStoreId(storeId);
    }

}
