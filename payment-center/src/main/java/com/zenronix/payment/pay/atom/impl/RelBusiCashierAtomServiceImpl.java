/*
 * Manages rows that link a business id and request way to a cashier template, through
 * RelBusiCashierMapper. Create, update and delete check their input, call the mapper, then call
 * payProCacheManager.clearCache so later cached reads reload from the database. Lookups that give
 * busiId and reqWay but no cashierTemplate are served from the cache and filled from the mapper on
 * a miss. Other lookups go straight to the mapper. Both list queries return an empty list instead
 * of null when nothing is found.
 */
package com.zenronix.payment.pay.atom.impl;

import com.zenronix.payment.pay.atom.RelBusiCashierAtomService;
import com.zenronix.payment.pay.config.PayProCacheManager;
import com.zenronix.payment.pay.constant.PayProCacheKeys;
import com.zenronix.payment.pay.dao.RelBusiCashierMapper;
import com.zenronix.payment.pay.dao.po.RelBusiCashierPo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Reads of the business-to-cashier link go through a cache only when both busiId and reqWay are
 * given. All writes go straight to the mapper and clear the cache.
 */
@Component("relBusiCashierAtomService")
public class RelBusiCashierAtomServiceImpl implements RelBusiCashierAtomService{
    
    @Autowired
    private RelBusiCashierMapper relBusiCashierMapper;

	@Autowired
	private PayProCacheManager payProCacheManager;

    @Override
    public Long createRelBusiCashier(RelBusiCashierPo po) {
        // validateArg also clears any id the caller supplied. The insert therefore relies on the
        // mapper to write the generated key back into po, which the id check below reads.
        this.validateArg(po);
        
        int createRelBusiCashier = relBusiCashierMapper.createRelBusiCashier(po);
        // The cache is cleared right after the mapper call, before the row count is checked, so it
        // is cleared even when the insert is then reported as failed.
        payProCacheManager.clearCache();
        
        if (createRelBusiCashier < 1) {
            throw new BusinessException("RSP_CODE_DAO_ERROR", "插入P_REL_BUSI_CASHIER时mapper insert方法返回值小于1，插入失败！");
        } else if (po.getId() == null) {
            throw new BusinessException("RSP_CODE_DAO_ERROR", "插入P_REL_BUSI_CASHIER后未返回插入的id");
        }
        
        return po.getId();
    }
    
    @Override
    public int updateRelBusiCashier(RelBusiCashierPo po) {
        // Update and delete only require a non-null id. Every other field is passed to the mapper
        // as given.
        validateArgUpdate(po);
        
        int updateRelBusiCashier = relBusiCashierMapper.updateRelBusiCashier(po);
        payProCacheManager.clearCache();
        
        return updateRelBusiCashier;
    }

    @Override
    public int deleteRelBusiCashier(RelBusiCashierPo po) {
        validateArgDel(po);
        
        int deleteRelBusiCashier = relBusiCashierMapper.deleteRelBusiCashier(po);
        payProCacheManager.clearCache();
        
        return deleteRelBusiCashier;
    }

    @Override
	public List<RelBusiCashierPo> queryRelBusiCashier(RelBusiCashierPo po) {
    	if (po == null) {
    		po = new RelBusiCashierPo();
		} 
		// This list is the empty result for the no-row branches and the copy target on a cache
		// hit, so callers never receive the cached list object itself.
		List<RelBusiCashierPo> cacheList = new ArrayList<RelBusiCashierPo>();
    	// Without both keys there is no cache key, and the key holds no template, so the database is queried directly.
    	if (StringUtils.isEmpty(po.getReqWay()) || po.getBusiId() == null || po.getCashierTemplate() != null) {
			List<RelBusiCashierPo> queryRelBusiCashier = relBusiCashierMapper.queryRelBusiCashier(po);
			if (queryRelBusiCashier != null && !queryRelBusiCashier.isEmpty()) {
				return queryRelBusiCashier;
			} else {
				return cacheList;
			}
		} else {
			// For example, busiId 12 and reqWay "A" give the key prefix + "12_A".
			String cacheKey = PayProCacheKeys.PAY_CACHE_REL_BUSI_REQWAY.getKey() + po.getBusiId().toString() + "_" + po.getReqWay();
			// The cached value is read as a raw List and is expected to hold the RelBusiCashierPo
			// rows stored by the set call below.
			List<RelBusiCashierPo> cachedList = payProCacheManager.get(cacheKey, List.class);
			if (cachedList != null) {
				// 存在缓存
				cacheList.addAll(cachedList);
				return cacheList;
			} else {
				// 查询数据库
				List<RelBusiCashierPo> queryRelBusiCashier = relBusiCashierMapper.queryRelBusiCashier(po);
				// Only non-empty results are cached, so a busiId and reqWay pair with no rows
				// reaches the database on every call.
				if (queryRelBusiCashier != null && !queryRelBusiCashier.isEmpty()) {
					// 处理缓存
					payProCacheManager.set(cacheKey, queryRelBusiCashier, true, null);
					return queryRelBusiCashier;
				} else {
					return cacheList;
				}
			}
		}
	}

    private void validateArgDel(RelBusiCashierPo po) {
        if (po == null) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "删除P_REL_BUSI_CASHIER入参po对象不能为空");
        } else if (po.getId() == null) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "删除P_REL_BUSI_CASHIER入参属性Id不能为空");
        }
    }
    
    private void validateArgUpdate(RelBusiCashierPo po) {
        if (po == null) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "更新P_REL_BUSI_CASHIER入参po对象不能为空");
        } else if (po.getId() == null) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "更新P_REL_BUSI_CASHIER入参属性ID不能为空");
        }
    }

    /**
     * Used only by createRelBusiCashier. It requires busiId, a cashierTemplate and a reqWay that
     * is not blank after trim, so a reqWay of "  " is rejected.
     */
    private void validateArg(RelBusiCashierPo po) {
        if (po == null) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入P_REL_BUSI_CASHIER入参po对象不能为空");
        } else if (po.getId() != null) {   //自增主键，属性不能为非空
            po.setId(null);
        } 

        if (po.getBusiId() == null) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入P_REL_BUSI_CASHIER入参属性BusiId不能为空");
        } else if (po.getReqWay() == null || po.getReqWay().trim().isEmpty()) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入P_REL_BUSI_CASHIER入参属性ReqWay不能为空");
        } else if (po.getCashierTemplate() == null) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入P_REL_BUSI_CASHIER入参属性CashierTemplate不能为空");
        }
    }

    @Override
    public int deleteRelBusiCashierByBusiId(RelBusiCashierPo po) {
    	if (po == null) {
    		throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "根据busiId删除P_REL_BUSI_CASHIER入参po对象不能为空");
		} else if (po.getBusiId() == null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "根据busiId删除P_REL_BUSI_CASHIER入参po对象的属性BusiId不能为空");
		}
		Long busiId = po.getBusiId();
		// A fresh po holding only busiId keeps the caller's other fields from narrowing the
		// delete, so every row for the busiId matches.
		po = new RelBusiCashierPo();
		po.setBusiId(busiId);
		int deleteRelBusiCashier = relBusiCashierMapper.deleteRelBusiCashier(po);
		// Clearing is needed here because every cached busiId_reqWay entry for this busiId now
		// refers to deleted rows.
		payProCacheManager.clearCache();
		return deleteRelBusiCashier;
    }

	@Override
	public List<String> queryReqWayRelBusi(Long busiId) {
		if (busiId == null)
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "根据busiId查询P_REL_BUSI_CASHIER入参busiId不能为空");
		// Unlike queryRelBusiCashier, this lookup never reads or fills the cache, so it always
		// reflects the current table contents.
		List<String> queryRelBusiCashier = relBusiCashierMapper.queryReqWayRelBusi(busiId);
		// The result is never null. It is an empty list when no rows exist.
		if(CollectionUtils.isEmpty(queryRelBusiCashier)){
			return new ArrayList<>();
		}else{
			return queryRelBusiCashier;
		}
	}
	
}
