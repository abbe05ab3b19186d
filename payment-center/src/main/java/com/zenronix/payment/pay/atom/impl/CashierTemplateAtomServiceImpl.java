/*
 * Manages cashier template rows through a mapper, with argument checks and a cache keyed by
 * template id. An id lookup in queryCashierTemplateByCondition reads the cache first and stores
 * the database row there on a miss. Update and delete run the mapper and then write null under
 * that id's key, which replaces the cached row so the next id lookup reaches the mapper. Creation
 * depends on the mapper insert writing the row's id back into the object it was given. The paged
 * query and queryCashierTemplateById go straight to the mapper and never touch the cache.
 */
package com.zenronix.payment.pay.atom.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.atom.CashierTemplateAtomService;
import com.zenronix.payment.pay.config.PayProCacheManager;
import com.zenronix.payment.pay.constant.PayProCacheKeys;
import com.zenronix.payment.pay.dao.CashierTemplateMapper;
import com.zenronix.payment.pay.dao.po.CashierTemplatePageReqPO;
import com.zenronix.payment.pay.dao.po.CashierTemplatePo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("CashierTemplateAtomService")
public class CashierTemplateAtomServiceImpl implements CashierTemplateAtomService{

    /**
     * Database access shared by all operations; every read and write of template rows goes through
     * it.
     */
    @Autowired
    private CashierTemplateMapper cashierTemplateMapper;
    /**
     * Holds single templates under the PAY_CACHE_CASHIER_URL key prefix followed by the id, for
     * example prefix + "42" for template 42.
     */
    @Autowired
    private PayProCacheManager payProCacheManager;

    /**
     * validateArg sets any caller-supplied id to null, so the id returned must be the one the
     * mapper insert writes back into po. If the insert count is below 1, or the id is still null
     * afterwards, it throws RSP_CODE_DAO_ERROR and nothing is returned.
     */
    @Override
    public Long createCashierTemplate(CashierTemplatePo po) {
        this.validateArg(po);
        int createCashierTemplate = this.cashierTemplateMapper.createCashierTemplate(po);
        if(createCashierTemplate<1){
            throw new BusinessException("RSP_CODE_DAO_ERROR", "插入P_INFO_CASHIER_TEMPLATE时mapper insert方法返回值小于1，插入失败！");
        }
        if(po.getCashierTemplate()==null){
            throw new BusinessException("RSP_CODE_DAO_ERROR", "插入P_INFO_CASHIER_TEMPLATE后未返回插入的id");
        }
        return po.getCashierTemplate();
    }

    /**
     * Never returns null. A null condition becomes an empty object and so takes the general
     * condition path. A set id takes the cache path and yields at most one row.
     */
    @Override
    public List<CashierTemplatePo> queryCashierTemplateByCondition(
            CashierTemplatePo po) {
        if(po==null){
            po = new CashierTemplatePo();
        }
        List<CashierTemplatePo> retTemplates = new ArrayList<>();
        Long cashierTemplateId = po.getCashierTemplate();
        if(cashierTemplateId != null){  //按照收银台ID从缓存中查询
            String cacheKey = PayProCacheKeys.PAY_CACHE_CASHIER_URL.getKey()+cashierTemplateId.toString();
            CashierTemplatePo cacheUrl = payProCacheManager.get(cacheKey, CashierTemplatePo.class);
            if (cacheUrl != null){
                retTemplates.add(cacheUrl);
                return retTemplates;
            }
            CashierTemplatePo cashierTemplatePo = this.cashierTemplateMapper.queryCashierTemplateById(cashierTemplateId);
            // On a cache miss, a row found by the mapper is stored under the key and then
            // returned, so later lookups skip the database. No match gives an empty list.
            if(cashierTemplatePo == null){
                return retTemplates;
            }
            payProCacheManager.set(cacheKey, cashierTemplatePo, true,null);
            retTemplates.add(cashierTemplatePo);
            return retTemplates;
        }
        // Reached only when no id is given. A null or empty mapper result is replaced by a fresh
        // list, so callers can iterate without a null check.
        List<CashierTemplatePo> queryCashierTemplateByCondition = cashierTemplateMapper.queryCashierTemplateByCondition(po);
        if(queryCashierTemplateByCondition == null || queryCashierTemplateByCondition.isEmpty()){
            return new ArrayList<>();
        }
        return queryCashierTemplateByCondition;
    }

    /**
     * Returns the mapper's row count unchecked, even 0. The cache entry for the id is still
     * overwritten.
     */
    @Override
    public int updateCashierTemplate(CashierTemplatePo po) {
        this.validateArgUpdate(po);
        int updateCashierTemplate = cashierTemplateMapper.updateCashierTemplate(po);
        // Runs after the mapper call, so if the update throws the cached row is left as it was.
        payProCacheManager.set(PayProCacheKeys.PAY_CACHE_CASHIER_URL.getKey()+po.getCashierTemplate().toString(), null, true,null);
        return updateCashierTemplate;
    }

    @Override
    public int deleteCashierTemplate(CashierTemplatePo po) {
        // Only the id is required. The caller's whole po is handed to the mapper as the delete
        // condition.
        this.validateArgDel(po);
        int deleteCashierTemplate = cashierTemplateMapper.deleteCashierTemplate(po);
        // Overwrites the cached entry for this id with null, so an id query no longer returns the
        // deleted row from the cache.
        payProCacheManager.set(PayProCacheKeys.PAY_CACHE_CASHIER_URL.getKey()+po.getCashierTemplate().toString(), null, true,null);
        return deleteCashierTemplate;
    }

    private void validateArgDel(CashierTemplatePo po) {
        if(po==null){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "删除P_INFO_CASHIER_TEMPLATE入参po对象不能为空");
        }
        if(po.getCashierTemplate() == null){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "删除P_INFO_CASHIER_TEMPLATE入参属性CashierTemplate不能为空");
        }
    }

    private void validateArgUpdate(CashierTemplatePo po) {
        if(po==null){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "更新P_INFO_CASHIER_TEMPLATE入参po对象不能为空");
        }
        if(po.getCashierTemplate() == null){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "更新P_INFO_CASHIER_TEMPLATE入参属性CashierTemplate不能为空");
        }
    }

    /**
     * Clearing the id first makes plain creation always take a new id from the insert. Name, URL
     * and flag must not be blank after trim, so a value of "  " is rejected the same way as null.
     */
    private void validateArg(CashierTemplatePo po) {
        if(po==null){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入P_INFO_CASHIER_TEMPLATE入参po对象不能为空");
        }
        if(po.getCashierTemplate() != null){
            po.setCashierTemplate(null);
        }
        if(po.getCashierTemplateName() == null || po.getCashierTemplateName().trim().isEmpty()){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入P_INFO_CASHIER_TEMPLATE入参属性CashierTemplateName不能为空");
        }
        if(po.getCashierTemplateUrl() == null || po.getCashierTemplateUrl().trim().isEmpty()){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入P_INFO_CASHIER_TEMPLATE入参属性CashierTemplateUrl不能为空");
        }
        if(po.getFlag() == null || po.getFlag().trim().isEmpty()){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入P_INFO_CASHIER_TEMPLATE入参属性Flag不能为空");
        }
    }

    /**
     * A null request becomes an empty request object. The page and the four date bounds are passed
     * unchanged to the mapper, and its list is returned as is, with no empty-list substitution.
     */
    @Override
    public List<CashierTemplatePo> queryCashierTemplateBetweenTimeWithPage(CashierTemplatePageReqPO po, Page<CashierTemplatePageReqPO> page,
                                                                           Date createTimeStart, Date createTimeEnd, Date updateTimeStart, Date updateTimeEnd) {
        if(po==null){
            po = new CashierTemplatePageReqPO();
        }
        return cashierTemplateMapper.queryCashierTemplateBetweenTimeWithPage(po, page,createTimeStart,createTimeEnd,updateTimeStart,updateTimeEnd);
    }

    /**
     * Keeps the id the caller put in po. validateCreateWithIdArg neither clears nor requires it,
     * so a null id survives only if the mapper fills it; otherwise the check after the insert
     * throws.
     */
    @Override
    public Long createCashierTemplateWithId(CashierTemplatePo po) {
        this.validateCreateWithIdArg(po);
        int createCashierTemplate = this.cashierTemplateMapper.createCashierTemplateWithId(po);
        if(createCashierTemplate<1){
            throw new BusinessException("RSP_CODE_DAO_ERROR", "插入P_INFO_CASHIER_TEMPLATE时mapper insert方法返回值小于1，插入失败！");
        }
        if(po.getCashierTemplate()==null){
            throw new BusinessException("RSP_CODE_DAO_ERROR", "插入P_INFO_CASHIER_TEMPLATE后未返回插入的id");
        }
        return po.getCashierTemplate();
    }
    /**
     * Same name, URL and flag checks as validateArg, but the id is left untouched.
     */
    private void validateCreateWithIdArg(CashierTemplatePo po) {
        if(po==null){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入P_INFO_CASHIER_TEMPLATE入参po对象不能为空");
        }
        if(po.getCashierTemplateName() == null || po.getCashierTemplateName().trim().isEmpty()){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入P_INFO_CASHIER_TEMPLATE入参属性CashierTemplateName不能为空");
        }
        if(po.getCashierTemplateUrl() == null || po.getCashierTemplateUrl().trim().isEmpty()){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入P_INFO_CASHIER_TEMPLATE入参属性CashierTemplateUrl不能为空");
        }
        if(po.getFlag() == null || po.getFlag().trim().isEmpty()){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入P_INFO_CASHIER_TEMPLATE入参属性Flag不能为空");
        }
    }

    /**
     * A null id throws RSP_CODE_PARA_NOT_NULL. Otherwise the mapper result is returned directly,
     * without reading or filling the cache.
     */
    @Override
    public CashierTemplatePo queryCashierTemplateById(Long cashierTemplate) {
        if(cashierTemplate == null){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "查询P_INFO_CASHIER_TEMPLATE入参cashierTemplate不能为空");
        }
        return this.cashierTemplateMapper.queryCashierTemplateById(cashierTemplate);
    }
    

}
