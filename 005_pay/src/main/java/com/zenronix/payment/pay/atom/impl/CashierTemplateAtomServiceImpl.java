/*
 * Validates cashier template records and passes them to CashierTemplateMapper for insert, query,
 * update and delete on P_INFO_CASHIER_TEMPLATE, turning bad input or a failed insert into a
 * BusinessException with a response code. The two create methods differ in who supplies the key:
 * createCashierTemplate clears any cashierTemplate id before inserting, while
 * createCashierTemplateWithId keeps it, and both then read the id back from the same po object.
 * Update and delete require the id, and the query methods use an empty condition object in place
 * of null. The only state the methods work through is the injected mapper.
 */
package com.zenronix.payment.pay.atom.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.atom.CashierTemplateAtomService;
import com.zenronix.payment.pay.config.PayProCacheManager;
import com.zenronix.payment.pay.dao.CashierTemplateMapper;
import com.zenronix.payment.pay.dao.po.CashierTemplatePageReqPO;
import com.zenronix.payment.pay.dao.po.CashierTemplatePo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/** 
* 类说明:收银台模板原子服务实现
*/ 
@Component("CashierTemplateAtomService")
public class CashierTemplateAtomServiceImpl implements CashierTemplateAtomService {

    @Autowired
    private CashierTemplateMapper cashierTemplateMapper;
    @Autowired
    private PayProCacheManager payProCacheManager;

	/**
	 * The returned key is read from po.getCashierTemplate() after the insert, so the insert must
	 * have written the new id into the passed object. A row count below 1 and a still-null id both
	 * raise RSP_CODE_DAO_ERROR, so a caller never receives a null id.
	 */
	@Override
	public Long createCashierTemplate(CashierTemplatePo po) {
        validateArg(po);
        int createCashierTemplate = cashierTemplateMapper.createCashierTemplate(po);
        if (createCashierTemplate < 1) {
            throw new BusinessException("RSP_CODE_DAO_ERROR", "插入P_INFO_CASHIER_TEMPLATE时mapper insert方法返回值小于1，插入失败！");
        }
        if (po.getCashierTemplate() == null) {
            throw new BusinessException("RSP_CODE_DAO_ERROR", "插入P_INFO_CASHIER_TEMPLATE后未返回插入的id");
        }
        return po.getCashierTemplate();
	}

	/**
	 * A null condition becomes an empty po, so no filter fields reach the mapper. A null or empty
	 * mapper result is replaced by a new empty ArrayList, so this method never returns null.
	 */
	@Override
	public List<CashierTemplatePo> queryCashierTemplateByCondition(CashierTemplatePo po) {
        if (po == null) {
            po = new CashierTemplatePo();
        }
        List<CashierTemplatePo> queryCashierTemplateByCondition = cashierTemplateMapper.queryCashierTemplateByCondition(po);
        if (queryCashierTemplateByCondition == null || queryCashierTemplateByCondition.isEmpty()) {
            return new ArrayList<CashierTemplatePo>();
        } else {
            return queryCashierTemplateByCondition;
        }
	}

	/**
	 * Only the key is checked; every other field goes to the mapper as given. The mapper's row
	 * count is returned unchanged, so 0 means no row matched that id.
	 */
	@Override
	public int updateCashierTemplate(CashierTemplatePo po) {
        validateArgUpdate(po);
        int updateCashierTemplate = cashierTemplateMapper.updateCashierTemplate(po);
        
        return updateCashierTemplate;
	}

	/**
	 * Same contract as update: the id is required, and the affected row count is returned, which
	 * is 0 when nothing was deleted.
	 */
	@Override
	public int deleteCashierTemplate(CashierTemplatePo po) {
        validateArgDel(po);
        int deleteCashierTemplate = cashierTemplateMapper.deleteCashierTemplate(po);
        
        return deleteCashierTemplate;
	}
    
    private void validateArgDel(CashierTemplatePo po) {
        if (po == null) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "删除P_INFO_CASHIER_TEMPLATE入参po对象不能为空");
        }
        if (po.getCashierTemplate() == null) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "删除P_INFO_CASHIER_TEMPLATE入参属性CashierTemplate不能为空");
        }
    }
    private void validateArgUpdate(CashierTemplatePo po) {
        if (po == null) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "更新P_INFO_CASHIER_TEMPLATE入参po对象不能为空");
        }
        if (po.getCashierTemplate() == null) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "更新P_INFO_CASHIER_TEMPLATE入参属性CashierTemplate不能为空");
        }
    }
    private void validateArg(CashierTemplatePo po) {
        if (po == null) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入P_INFO_CASHIER_TEMPLATE入参po对象不能为空");
        }
        // Any caller-supplied id is cleared so the insert carries no key of its own, and the id is
        // read back afterwards. Name, URL and flag must be non-blank after trimming, so "  " is
        // rejected just like null.
        if (po.getCashierTemplate() != null) {
            po.setCashierTemplate(null);
        }
        if (po.getCashierTemplateName() == null || po.getCashierTemplateName().trim().isEmpty()) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入P_INFO_CASHIER_TEMPLATE入参属性CashierTemplateName不能为空");
        }
        if (po.getCashierTemplateUrl() == null || po.getCashierTemplateUrl().trim().isEmpty()) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入P_INFO_CASHIER_TEMPLATE入参属性CashierTemplateUrl不能为空");
        }
        if (po.getFlag() == null || po.getFlag().trim().isEmpty()) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入P_INFO_CASHIER_TEMPLATE入参属性Flag不能为空");
        }
    }

    /**
     * Unlike queryCashierTemplateByCondition, this returns the mapper's result as is, with no
     * null-to-empty conversion. The page object and the four dates are passed straight through.
     */
    @Override
    public List<CashierTemplatePo> queryCashierTemplateBetweenTimeWithPage(CashierTemplatePageReqPO po, Page<CashierTemplatePageReqPO> page, Date createTimeStart, Date createTimeEnd, Date updateTimeStart, Date updateTimeEnd) {
        if (po == null) {
            po = new CashierTemplatePageReqPO();
        }

        List<CashierTemplatePo> queryCashierTemplateByCondition =
                cashierTemplateMapper.queryCashierTemplateBetweenTimeWithPage(po, page, createTimeStart, createTimeEnd, updateTimeStart, updateTimeEnd);
        return queryCashierTemplateByCondition;
    }

    /**
     * Checks the insert the same way as createCashierTemplate, but its validation leaves
     * cashierTemplate untouched, so an id set by the caller reaches the mapper. If no id is
     * present on po after the insert, the call still fails.
     */
    @Override
	public Long createCashierTemplateWithId(CashierTemplatePo po) {
        validateCreateWithIdArg(po);
        int createCashierTemplate = cashierTemplateMapper.createCashierTemplateWithId(po);
        if (createCashierTemplate < 1) {
            throw new BusinessException("RSP_CODE_DAO_ERROR", "插入P_INFO_CASHIER_TEMPLATE时mapper insert方法返回值小于1，插入失败！");
        }
        if (po.getCashierTemplate() == null) {
            throw new BusinessException("RSP_CODE_DAO_ERROR", "插入P_INFO_CASHIER_TEMPLATE后未返回插入的id");
        }
        return po.getCashierTemplate();
	}
	 /**
	  * Same rules as validateArg, except that the id is neither cleared nor required.
	  */
	 private void validateCreateWithIdArg(CashierTemplatePo po) {
        if (po == null) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入P_INFO_CASHIER_TEMPLATE入参po对象不能为空");
        }
        if (po.getCashierTemplateName() == null || po.getCashierTemplateName().trim().isEmpty()) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入P_INFO_CASHIER_TEMPLATE入参属性CashierTemplateName不能为空");
        }
        if (po.getCashierTemplateUrl() == null || po.getCashierTemplateUrl().trim().isEmpty()) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入P_INFO_CASHIER_TEMPLATE入参属性CashierTemplateUrl不能为空");
        }
        if (po.getFlag() == null || po.getFlag().trim().isEmpty()) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入P_INFO_CASHIER_TEMPLATE入参属性Flag不能为空");
        }
    }
	@Override
	public CashierTemplatePo queryCashierTemplateById(Long cashierTemplate) {
		// A null id is rejected before the mapper is called. The mapper's result is returned
		// without a null check.
		if (cashierTemplate == null) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "查询P_INFO_CASHIER_TEMPLATE入参cashierTemplate不能为空");
        }
        CashierTemplatePo qryCashierPo = cashierTemplateMapper.queryCashierTemplateById(cashierTemplate);
        return qryCashierPo;
	}

}
