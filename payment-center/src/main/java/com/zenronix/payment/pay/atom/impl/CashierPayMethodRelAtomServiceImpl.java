/*
 * Wraps the mapper for the cashier template and pay method relation table, validating input before
 * writes. Bad input and failed inserts are reported as BusinessException. Inserts null any
 * incoming id, then require an affected row and a key written back onto the object. Deletes can
 * target one row by id, every row of a cashier template, or every row of a pay method. Condition
 * queries substitute an empty object for null and return an empty list instead of null. The paged
 * query passes the caller's Page through to the mapper unchanged.
 */
package com.zenronix.payment.pay.atom.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.atom.CashierPayMethodRelAtomService;
import com.zenronix.payment.pay.dao.CashierPayMethodRelMapper;
import com.zenronix.payment.pay.dao.po.CashierPayMethodRelPageReqPO;
import com.zenronix.payment.pay.dao.po.CashierPayMethodRelPo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("cashierPayMethodRelAtomService")
public class CashierPayMethodRelAtomServiceImpl implements CashierPayMethodRelAtomService {
    @Autowired
    private CashierPayMethodRelMapper cashierPayMethodRelMapper;
    @Override
    public Long createCashierPayMethodRel(CashierPayMethodRelPo po) {
        // validateArg must run before the insert, because it clears any id so that a non-null id
        // afterwards comes only from the mapper.
        this.validateArg(po);
        int rows = cashierPayMethodRelMapper.createCashierPayMethodRel(po);
        if(rows < 1) {
            throw new BusinessException("RSP_CODE_DAO_ERROR", "插入P_REL_CASHIER_PAY_METHOD时mapper insert方法返回值小于1，插入失败！");
        }
        // The returned value is the key set on po, so an insert that reports rows but leaves id
        // null is still a failure.
        if(po.getId() == null){
            throw new BusinessException("RSP_CODE_DAO_ERROR", "插入P_REL_CASHIER_PAY_METHOD后未返回插入的id");
        }
        return po.getId();
    }

    @Override
    public List<CashierPayMethodRelPo> queryCashierPayMethodRelByCondition(CashierPayMethodRelPo po) {
        // A null condition is replaced with an empty object, so the mapper never receives null.
        if(po == null){
            po = new CashierPayMethodRelPo();
        }
        List<CashierPayMethodRelPo> result = cashierPayMethodRelMapper.queryCashierPayMethodRelByCondition(po);
        if(result == null || result.isEmpty()) {
            return new ArrayList<>();
        }
        return result;
    }

    @Override
    public int updateCashierPayMethodRel(CashierPayMethodRelPo po) {
        this.validateArgUpdate(po);
        return cashierPayMethodRelMapper.updateCashierPayMethodRel(po);
    }

    @Override
    public int deleteCashierPayMethodRel(CashierPayMethodRelPo po) {
        // Requires only id; the count from the mapper is returned without checking that a row
        // existed.
        this.validateArgDel(po);
        return cashierPayMethodRelMapper.deleteCashierPayMethodRel(po);
    }

    @Override
    public int deleteCashierPayMethodRelByCashierId(CashierPayMethodRelPo po) {
        // Only cashierTemplate is checked; the whole po, with any other fields, is handed to the
        // mapper.
        this.validateArgDelByCashierId(po);
        return cashierPayMethodRelMapper.deleteCashierPayMethodRelByCashierId(po);
    }

    @Override
    public int deleteCashierPayMethodRelByPayMethod(CashierPayMethodRelPo po) {
        if(po == null){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "删除P_REL_CASHIER_PAY_METHOD入参po对象不能为空");
        }
        // Only payMethod is required, and po is passed on unchanged, unlike the by-merchant delete
        // in the merchant relation service, which rebuilds its argument.
        if(po.getPayMethod() == null){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "删除P_REL_CASHIER_PAY_METHOD入参po对象的属性PayMethod不能为空");
        }
        return cashierPayMethodRelMapper.deleteCashierPayMethodRelByPayMethod(po);
    }

    @Override
    public List<CashierPayMethodRelPo> queryCashierPayMethodByCashiers(List<Long> cashierTemplates) {
        // Unlike the condition queries, an absent or empty id list is an error: an empty list
        // throws rather than returning an empty result.
        if(cashierTemplates == null || cashierTemplates.isEmpty()){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "根据模板id查询P_REL_CASHIER_PAY_METHOD入参po对象不能为空");
        }
        List<CashierPayMethodRelPo> result = cashierPayMethodRelMapper.queryCashierPayMethodByCashiers(cashierTemplates);
        // A null or empty mapper result becomes a new empty list.
        if(result == null || result.isEmpty()){
            result = new ArrayList<>();
        }
        return result;
    }

    private void validateArgDelByCashierId(CashierPayMethodRelPo po) {
        if(po == null){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "删除P_REL_CASHIER_PAY_METHOD入参po对象不能为空");
        }
        if(po.getCashierTemplate() == null){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "根据模板id删除P_REL_CASHIER_PAY_METHOD入参属性CashierTemplate不能为空");
        }
    }

    private void validateArgDel(CashierPayMethodRelPo po) {
        if(po == null){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "删除P_REL_CASHIER_PAY_METHOD入参po对象不能为空");
        }
        if(po.getId() == null){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "删除P_REL_CASHIER_PAY_METHOD入参属性Id不能为空");
        }
    }

    private void validateArgUpdate(CashierPayMethodRelPo po) {
        if(po == null){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "更新P_REL_CASHIER_PAY_METHOD入参po对象不能为空");
        }
        if(po.getId() == null){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "更新P_REL_CASHIER_PAY_METHOD入参属性Id不能为空");
        }
    }

    private void validateArg(CashierPayMethodRelPo po) {
        if(po == null){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入P_REL_CASHIER_PAY_METHOD入参po对象不能为空");
        }
        // Any incoming id is cleared instead of rejected, so the insert relies on a generated key,
        // and the caller's object is modified.
        if(po.getId() != null){
            po.setId(null);
        }
        if(po.getCashierTemplate() == null){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入P_REL_CASHIER_PAY_METHOD入参属性CashierTemplate不能为空");
        }
        if(po.getPayMethod() == null){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入P_REL_CASHIER_PAY_METHOD入参属性PayMethod不能为空");
        }
    }

    @Override
    public List<CashierPayMethodRelPo> queryPayMethodRelCashierWithPage(Page<CashierPayMethodRelPageReqPO> page, CashierPayMethodRelPageReqPO po) {
        if(po == null){
            po = new CashierPayMethodRelPageReqPO();
        }
        // page is forwarded untouched alongside the possibly replaced condition object; an empty
        // or null result becomes a new empty list.
        List<CashierPayMethodRelPo> result = cashierPayMethodRelMapper.queryPayMethodRelCashierWithPage(page,po);
        if(result == null || result.isEmpty()) {
            return new ArrayList<>();
        }
        return result;
    }
}
