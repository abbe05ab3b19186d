/*
 * Validates arguments and passes reads and writes of P_BILL_COMPARE_PARA rows to
 * BillCompareParaMapper. The write methods treat an affected-row count below 1 as failure and
 * throw BusinessException with code RSP_CODE_DAO_ERROR. The list queries replace a null or empty
 * mapper result with a new empty list.
 */
package com.zenronix.payment.pay.atom.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.atom.BillCompareParaAtomService;
import com.zenronix.payment.pay.dao.BillCompareParaMapper;
import com.zenronix.payment.pay.dao.po.BillCompareParaPO;
import com.zenronix.payment.pay.dao.po.BillCompareParaPageReqPO;
import com.zenronix.payment.pay.exception.BusinessException;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service("billCompareParaAtomService")
public class BillCompareParaAtomServiceImpl implements BillCompareParaAtomService {
    private final static Logger LOGGER = LoggerFactory.getLogger(BillCompareParaAtomServiceImpl.class);

    @Autowired
    BillCompareParaMapper billCompareParaMapper;

    @Override
    public BillCompareParaPO getByAttrCode(String attrCode) {
        // isEmpty rejects only null and "", so an attrCode of " " still reaches the mapper.
        if (StringUtils.isEmpty(attrCode)) {
            throw new BusinessException("RSP_CODE_DAO_ERROR", "查询P_BILL_COMPARE_PARA入参attrCode不能为空");
        }
        return billCompareParaMapper.getByAttrCode(attrCode);
    }

    @Override
    public List<BillCompareParaPO> getByAttrCodeWithPage(Page<BillCompareParaPageReqPO> page, BillCompareParaPageReqPO reqPO) {
        // Null arguments become default objects, so the mapper never receives null; with a default
        // Page, the paging is whatever Page's constructor sets.
        if (reqPO == null) {
            reqPO = new BillCompareParaPageReqPO();
        }
        if (page == null) {
            page = new Page<>();
        }
        List<BillCompareParaPO> billCompareParaPOList = billCompareParaMapper.getByAttrCodeWithPage(page, reqPO);
        if (CollectionUtils.isEmpty(billCompareParaPOList)) {
            billCompareParaPOList = new ArrayList<>();
        }

        return billCompareParaPOList;
    }

    @Override
    public int insert(BillCompareParaPO reqPO) {
        // Validation runs first, so a rejected argument never reaches the database.
        validateArgInsert(reqPO);
        int addPara = billCompareParaMapper.insert(reqPO);

        if (addPara < 1) {
            throw new BusinessException("RSP_CODE_DAO_ERROR", "插入P_BILL_COMPARE_PARA表mapper失败");
        }
        return addPara;
    }

    private void validateArgInsert(BillCompareParaPO reqPO) {
        if (reqPO == null) {
            throw new BusinessException("RSP_CODE_DAO_ERROR", "插入P_BILL_COMPARE_PARA入参po对象不能为空");
        }
        // Any attrId the caller supplies is cleared, so the insert never carries one; update, by
        // contrast, requires it.
        if (reqPO.getAttrId() != null) {
            reqPO.setAttrId(null);
        }
        if (StringUtils.isEmpty(reqPO.getAttrCode())) {
            throw new BusinessException("RSP_CODE_DAO_ERROR", "插入P_BILL_COMPARE_PARA入参属性attrCode不能为空");
        }
        if (StringUtils.isEmpty(reqPO.getAttrValue())) {
            throw new BusinessException("RSP_CODE_DAO_ERROR", "插入P_BILL_COMPARE_PARA入参属性attrValue不能为空");
        }
    }

    @Override
    public int update(BillCompareParaPO reqPO) {
        validateArgUpdate(reqPO);
        int updatePara = billCompareParaMapper.update(reqPO);
        if (updatePara < 1) {
            throw new BusinessException("RSP_CODE_DAO_ERROR", "修改P_BILL_COMPARE_PARA表mapper失败");
        }
        return updatePara;
    }

    private void validateArgUpdate(BillCompareParaPO reqPO) {
        if (reqPO == null) {
            throw new BusinessException("RSP_CODE_DAO_ERROR", "更新P_BILL_COMPARE_PARA入参po对象不能为空");
        }
        if (reqPO.getAttrId() == null) {
            throw new BusinessException("RSP_CODE_DAO_ERROR", "更新P_BILL_COMPARE_PARA入参属性attrId不能为空");
        }
    }

    @Override
    public int deleteByOne(Long attrId) {
        // attrId is not checked for null; a call that removes no rows, such as one for an id
        // already deleted, ends in BusinessException rather than returning 0.
        int delPara = billCompareParaMapper.deleteByOne(attrId);
        if (delPara < 1) {
            throw new BusinessException("RSP_CODE_DAO_ERROR", "删除P_BILL_COMPARE_PARA表mapper失败");
        }
        return delPara;
    }

    @Override
    public int deleteByList(List<Long> attrIds) {
        // If every id misses, the count is below 1 and an exception follows; a list that partly
        // matches succeeds and returns only the number of rows actually removed.
        int delPara = billCompareParaMapper.deleteByList(attrIds);
        if (delPara < 1) {
            throw new BusinessException("RSP_CODE_DAO_ERROR", "删除P_BILL_COMPARE_PARA表mapper失败");
        }
        return delPara;
    }

    @Override
    public List<BillCompareParaPO> listAttrNameAndCode() {
        List<BillCompareParaPO> paraList = null;
        // Unlike the other methods, a mapper exception here is logged and swallowed, so the caller
        // gets null rather than an exception or an empty list.
        try {
            paraList = billCompareParaMapper.listAttrNameAndCode();
            if (CollectionUtils.isEmpty(paraList)){
                paraList = new ArrayList<BillCompareParaPO>();
            }
        }catch (Exception e){
            LOGGER.error(e.getMessage(),e);
        }
        return paraList;
    }
}
