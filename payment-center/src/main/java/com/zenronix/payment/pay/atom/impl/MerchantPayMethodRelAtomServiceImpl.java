/*
 * Wraps the merchant to pay method relation table with create, query, update and delete calls that
 * validate their argument and throw BusinessException before touching the mapper. Inserts need a
 * merchant id, pay method and pay parameter id, and return the id the mapper wrote into the
 * object. Updates and single deletes need the row id. Bulk deletes go by pay method, by merchant
 * id alone, or by a condition that must include a merchant id.
 */
package com.zenronix.payment.pay.atom.impl;

import com.zenronix.payment.pay.atom.MerchantPayMethodRelAtomService;
import com.zenronix.payment.pay.dao.MerchantPayMethodRelMapper;
import com.zenronix.payment.pay.dao.po.MerchantPayMethodRelPo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("merchantPayMethodRelAtomService")
public class MerchantPayMethodRelAtomServiceImpl implements MerchantPayMethodRelAtomService {

	@Autowired
	private MerchantPayMethodRelMapper merchantPayMethodRelMapper;

	/**
	 * A count below 1 or an id still null after the insert both raise RSP_CODE_DAO_ERROR, so the
	 * mapper must write the generated key back into po.
	 */
	@Override
	public Long createMerchantPayMethodRel(MerchantPayMethodRelPo po) {
		validateArg(po);
		int createMerchantPayMethodRel = merchantPayMethodRelMapper.createMerchantPayMethodRel(po);
		if (createMerchantPayMethodRel < 1) {
			throw new BusinessException("RSP_CODE_DAO_ERROR",
					"插入P_REL_MERCHANT_PAY_METHOD时mapper insert方法返回值小于1，插入失败！");
		}
		if (po.getId() == null) {
			throw new BusinessException("RSP_CODE_DAO_ERROR", "插入P_REL_MERCHANT_PAY_METHOD后未返回插入的id");
		}
		return po.getId();
	}

	/**
	 * A null condition becomes an empty object, and a null or empty result is replaced by a new
	 * empty list.
	 */
	@Override
	public List<MerchantPayMethodRelPo> queryMerchantPayMethodRelByCondition(MerchantPayMethodRelPo po) {
		if (po == null) {
			po = new MerchantPayMethodRelPo();
		}
		List<MerchantPayMethodRelPo> queryMerchantPayMethodRelByCondition = merchantPayMethodRelMapper
				.queryMerchantPayMethodRelByCondition(po);

		if (queryMerchantPayMethodRelByCondition == null || queryMerchantPayMethodRelByCondition.isEmpty()) {
			return new ArrayList<MerchantPayMethodRelPo>();
		}
		return queryMerchantPayMethodRelByCondition;

	}

	/**
	 * Requires the row id; the count is returned as the mapper gives it, with no check that it
	 * reached 1.
	 */
	@Override
	public int updateMerchantPayMethodRel(MerchantPayMethodRelPo po) {
		validateArgUpdate(po);
		return merchantPayMethodRelMapper.updateMerchantPayMethodRel(po);
	}

	@Override
	public int deleteMerchantPayMethodRel(MerchantPayMethodRelPo po) {
		validateArgDel(po);
		// 执行删除操作
		return merchantPayMethodRelMapper.deleteMerchantPayMethodRel(po);
	}

	/**
	 * Only payMethod is checked; the whole po is passed on, so any other fields set on it reach
	 * the mapper too.
	 */
	@Override
	public int deleteMerchantPayMethodRelByPayMethod(MerchantPayMethodRelPo po) {
		if (po == null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "删除P_REL_MERCHANT_PAY_METHOD入参po对象不能为空");
		}
		if (po.getPayMethod() == null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "删除P_REL_MERCHANT_PAY_METHOD入参po对象的属性PayMethod不能为空");
		}

		return merchantPayMethodRelMapper
				.deleteMerchantPayMethodRelByPayMethod(po);
	}

	private void validateArgDel(MerchantPayMethodRelPo po) {
		if (po == null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "删除P_REL_MERCHANT_PAY_METHOD入参po对象不能为空");
		}
		if (po.getId() == null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "删除P_REL_MERCHANT_PAY_METHOD入参属性Id不能为空");
		}

	}

	private void validateArgUpdate(MerchantPayMethodRelPo po) {
		if (po == null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "更新P_REL_MERCHANT_PAY_METHOD入参po对象不能为空");
		}
		if (po.getId() == null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "更新P_REL_MERCHANT_PAY_METHOD入参属性Id不能为空");
		}
	}

	/**
	 * The id is cleared so the insert gets a fresh key; this changes the caller's object before
	 * the remaining checks can throw.
	 */
	private void validateArg(MerchantPayMethodRelPo po) {
		if (po == null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入P_REL_MERCHANT_PAY_METHOD入参po对象不能为空");
		}
		if (po.getId() != null) {
			po.setId(null); // 主键ID强制置为空
		}
		if (po.getMerchantId() == null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入P_REL_MERCHANT_PAY_METHOD入参属性MerchantId不能为空");
		}
		if (po.getPayMethod() == null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入P_REL_MERCHANT_PAY_METHOD入参属性PayMethod不能为空");
		}
		if (po.getPayParaId() == null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入P_REL_MERCHANT_PAY_METHOD入参属性PayParaId不能为空");
		}
	}

	/**
	 * Only the merchant id is copied into a new object, so the shared by-condition delete receives
	 * a condition that carries merchant id alone; for example, a pay method set on the input is
	 * not passed on.
	 */
	@Override
	public int deleteMerchantPayMethodRelByMerchantId(MerchantPayMethodRelPo po) {
		if (po == null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "根据商户id删除P_REL_MERCHANT_PAY_METHOD入参po对象不能为空");
		}
		if (po.getMerchantId() == null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "根据商户id删除P_REL_MERCHANT_PAY_METHOD入参po对象属性不能为空");
		}
		Long merchantId = po.getMerchantId();
		po = new MerchantPayMethodRelPo();
		po.setMerchantId(merchantId);
		return merchantPayMethodRelMapper.deleteMerchantPayMethodRelByCondition(po);
	}

	/**
	 * Unlike the by-merchant-id delete, the caller's object goes through whole, so any extra
	 * fields are passed to the mapper along with the required merchant id.
	 */
	@Override
	public int deleteMerchantPayMethodRelByCondition(MerchantPayMethodRelPo po) {
		if (po == null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "入参不能为空");
		}
		if (po.getMerchantId() == null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "删除P_REL_MERCHANT_PAY_METHOD入参【merchantId】不能为空");
		}

		return merchantPayMethodRelMapper.deleteMerchantPayMethodRelByCondition(po);
	}

}
