/*
 * Wraps PayMethodMapper for the p_code_pay_method table: it checks required fields, rejects
 * inserts that report no affected row or return no id, and replaces null or empty list results
 * with a new empty list. Both create methods return po.getPayMethod() as read after the insert, so
 * they depend on the mapper filling the key in. createPayMethod clears any id the caller set
 * before inserting, while createPayMethodWithId keeps it. Update and delete require only the
 * payMethod id and return the mapper's count without checking it.
 */
package com.zenronix.payment.pay.atom.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.atom.PayMethodAtomService;
import com.zenronix.payment.pay.dao.PayMethodMapper;
import com.zenronix.payment.pay.dao.po.PayMethodPageReqPo;
import com.zenronix.payment.pay.dao.po.PayMethodPo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("payMethodAtomService")
public class PayMethodAtomServiceImpl implements PayMethodAtomService {
	
	@Autowired
	private PayMethodMapper payMethodMapper;

	@Override
	public List<PayMethodPo> queryPayMethod(PayMethodPo po) {
		if(po==null) {
			po = new PayMethodPo();
		}
		List<PayMethodPo> queryPayMethod = payMethodMapper.queryPayMethod(po);
		if (queryPayMethod != null && !queryPayMethod.isEmpty()) {
			return queryPayMethod;
		}
		return new ArrayList<>();
	}
	
	@Override
	public Long createPayMethod(PayMethodPo po) {
		validateArg(po);
		int createPayMethod = payMethodMapper.createPayMethod(po);
		if(createPayMethod<1) {
			throw new BusinessException("RSP_CODE_DAO_ERROR", "插入p_code_pay_method时mapper insert方法返回值小于1，插入失败！");
		}
		if(po.getPayMethod()==null) {
			throw new BusinessException("RSP_CODE_DAO_ERROR", "插入p_code_pay_method后未返回插入的id");
		}
		return po.getPayMethod();
	}
	
	@Override
    public Long createPayMethodWithId(PayMethodPo po) {
        if (po == null) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入p_code_pay_method入参po对象不能为空");
        }

        if (po.getPayMethodName() == null || po.getPayMethodName().trim().isEmpty()) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入p_code_pay_method入参属性PayMethodName不能为空");
        }

        if (po.getPaymentInsId() == null) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入p_code_pay_method入参属性PaymentInsId不能为空");
        }
        int createPayMethod = payMethodMapper.createPayMethodWithId(po);
        if (createPayMethod < 1) {
            throw new BusinessException("RSP_CODE_DAO_ERROR", "插入p_code_pay_method时mapper insert方法返回值小于1，插入失败！");
        }
        if (po.getPayMethod() == null) {
            throw new BusinessException("RSP_CODE_DAO_ERROR", "插入p_code_pay_method后未返回插入的id");
        }
        return po.getPayMethod();
    }
	
	
	@Override
	public int updatePayMethod(PayMethodPo po) {
		validateArgUpdate(po);
		return payMethodMapper.updatePayMethod(po);
	}
		
	@Override
	public int updatePayMethodIcon(PayMethodPo po) {
		validateArgUpdate(po);
		return payMethodMapper.updatePayMethodIcon(po);
	}
	
	@Override
	public int deletePayMethodByMethod(PayMethodPo po) {
		validateArgDel(po);
		return payMethodMapper.deletePayMethodByMethod(po);
	}

	@Override
	public List<PayMethodPo> queryPayMethodByMethods(List<Long> list) {
		if (list == null || list.isEmpty()) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "根据支付方式list查询p_code_pay_method时入参list不能为空");
		}
		List<PayMethodPo> queryPayMethodByMethods = payMethodMapper.queryPayMethodByMethods(list);
		if (queryPayMethodByMethods != null && !queryPayMethodByMethods.isEmpty()) {
			return queryPayMethodByMethods;
		}
		return new ArrayList<>();
	}
	
	private void validateArgDel(PayMethodPo po) {
		if(po==null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "删除p_code_pay_method入参po对象不能为空");
		}
		if(po.getPayMethod()==null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "删除p_code_pay_method入参属性PayMethod不能为空");
		}
		
	}
	private void validateArgUpdate(PayMethodPo po) {
		if(po==null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "更新p_code_pay_method入参po对象不能为空");
		}
		if(po.getPayMethod()==null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "更新p_code_pay_method入参属性PayMethod不能为空");
		}	
	}
	/**
	 * Also mutates po: any caller-set payMethod is cleared so the insert does not carry it.
	 */
	private void validateArg(PayMethodPo po) {
		if(po==null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入p_code_pay_method入参po对象不能为空");
		}
		if(po.getPayMethod()!=null) {
			po.setPayMethod(null);
		}
		// A name made only of whitespace counts as missing.
		if(po.getPayMethodName()==null||po.getPayMethodName().trim().isEmpty()) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入p_code_pay_method入参属性PayMethodName不能为空");
		}
		if(po.getPaymentInsId()==null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入p_code_pay_method入参属性PaymentInsId不能为空");
		}	
	}

	@Override
    public List<PayMethodPo> queryPayMethodByConditionWithPage(Page<PayMethodPageReqPo> page, PayMethodPageReqPo po) {
		if(po==null) {
			po = new PayMethodPageReqPo();
		}
        List<PayMethodPo> queryPayMethodByMethods = payMethodMapper.queryPayMethodByConditionWithPage(page,po);
        if (queryPayMethodByMethods != null && !queryPayMethodByMethods.isEmpty()) {
            return queryPayMethodByMethods;
        }
        return new ArrayList<>();
    }

    @Override
    public PayMethodPo queryPayMethodById(Long payMethod) {
        if (payMethod == null) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "查询的支付方式ID不能为空");
        }

        return payMethodMapper.queryPayMethodById(payMethod);
    }

}
