/*
 * Guards the merchant table with create, query, update and delete calls that check their argument
 * before reaching the mapper, and throw BusinessException with a code and message when a check
 * fails. Create goes through validateArg and returns the id the mapper wrote into the object.
 * Update and delete only require a merchant id. The condition query is served through the merchant
 * query cache service, while the id, id-and-name and paged queries call the mapper directly. Both
 * condition queries turn a null or empty result into a new empty list.
 */
package com.zenronix.payment.pay.atom.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.atom.MerchantInfoAtomService;
import com.zenronix.payment.pay.atom.PayProMerchantQueryCacheAtomService;
import com.zenronix.payment.pay.dao.MerChantInfoMapper;
import com.zenronix.payment.pay.dao.po.MerChantInfoPo;
import com.zenronix.payment.pay.dao.po.MerchantInfoPageReqPO;
import com.zenronix.payment.pay.exception.BusinessException;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("merchantInfoAtomService")
public class MerchantInfoAtomServiceImpl implements MerchantInfoAtomService {

	@Autowired
	private MerChantInfoMapper merChantInfoMapper;
	@Autowired
	private PayProMerchantQueryCacheAtomService payProMerchantQueryCacheAtomService;

	/**
	 * Validates, then inserts; the id is read back from po afterwards, so the mapper must write
	 * the generated key into it, and a count below 1 or a still-null id both raise
	 * RSP_CODE_DAO_ERROR.
	 */
	@Override
	public Long createMerChantInfo(MerChantInfoPo po) {
		validateArg(po);
		int createMerChantInfo = merChantInfoMapper.createMerChantInfo(po);
		if (createMerChantInfo < 1) {
			throw new BusinessException("RSP_CODE_DAO_ERROR",
					"插入P_INFO_MERCHANT时mapper insert方法返回值小于1，插入失败！");
		}
		if (po.getMerchantId() == null) {
			throw new BusinessException("RSP_CODE_DAO_ERROR", "插入P_INFO_MERCHANT后未返回插入的id");
		}
		return po.getMerchantId();
	}

	/**
	 * Reads through the cache service rather than the mapper; a null argument is swapped for an
	 * empty condition object so the lookup never receives null.
	 */
	@Override
	public List<MerChantInfoPo> queryMerChantInfoByCondition(MerChantInfoPo po) {
		if (po == null) {
			po = new MerChantInfoPo();
		}

		List<MerChantInfoPo> querycreateMerChantInfoByCondition = payProMerchantQueryCacheAtomService.queryMerchantWithCache(po);

		if (querycreateMerChantInfoByCondition == null || querycreateMerChantInfoByCondition.isEmpty()) {
			return new ArrayList<MerChantInfoPo>();
		}
		return querycreateMerChantInfoByCondition;

	}

	/**
	 * Requires a merchant id; unlike create, the mapper's count is returned unchecked, so a count
	 * of 0 raises nothing.
	 */
	@Override
	public int updateMerChantInfo(MerChantInfoPo po) {
		validateArgUpdate(po);
		return merChantInfoMapper.updateMerChantInfo(po);
	}

	@Override
	public int deleteMerChantInfo(MerChantInfoPo po) {
		validateArgDel(po);
		return merChantInfoMapper.deleteMerChantInfo(po);
	}

	private void validateArgDel(MerChantInfoPo po) {
		if (po == null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "删除P_INFO_MERCHANT入参po对象不能为空");
		}
		if (po.getMerchantId() == null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "删除P_INFO_MERCHANT入参属性MerchantId不能为空");
		}

	}

	private void validateArgUpdate(MerChantInfoPo po) {
		if (po == null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "更新P_INFO_MERCHANT入参po对象不能为空");
		}
		if (po.getMerchantId() == null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "更新P_INFO_MERCHANT入参属性MerchantId不能为空");
		}

	}

	/**
	 * The id is cleared so the database assigns one, which changes the caller's object even if a
	 * later check throws; name and flag must be non-blank after trimming.
	 */
	private void validateArg(MerChantInfoPo po) {
		if (po == null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入P_INFO_MERCHANT入参po对象不能为空");
		}
		if (po.getMerchantId() != null) {
			po.setMerchantId(null); // 主键ID强制置为空
		}
		if (po.getMerchantName() == null || po.getMerchantName().trim().isEmpty()) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入P_INFO_MERCHANT入参属性MerchantName不能为空");
		}
		if (po.getFlag() == null || po.getFlag().trim().isEmpty()) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入P_INFO_MERCHANT入参属性Flag不能为空");
		}
		// Flag must trim to 0 through 4: " 3 " passes, "5" or "A" throws RSP_CODE_PARA_NOT_MATCH,
		// and po keeps the untrimmed value for the insert.
		if (!("1".equals(po.getFlag().trim())
				|| "0".equals(po.getFlag().trim())
				|| "2".equals(po.getFlag().trim())
				|| "3".equals(po.getFlag().trim())
				|| "4".equals(po.getFlag().trim()))) {
			throw new BusinessException("RSP_CODE_PARA_NOT_MATCH", "插入P_INFO_MERCHANT入参属性Flag不在系统定义范围之内");
		}

	}

	@Override
	public List<MerChantInfoPo> queryMerChantIdAndNameByCondition(MerChantInfoPo po) {
		if (po == null) {
			po = new MerChantInfoPo();
		}
		List<MerChantInfoPo> querycreateMerChantInfoByCondition = merChantInfoMapper
				.queryMerChantIdAndNameByCondition(po);

		if (querycreateMerChantInfoByCondition == null || querycreateMerChantInfoByCondition.isEmpty()) {
			return new ArrayList<MerChantInfoPo>();
		}
		return querycreateMerChantInfoByCondition;
	}

	/**
	 * Only the id is copied into a fresh condition object, and the mapper's result is returned
	 * without a null check.
	 */
	@Override
	public MerChantInfoPo queryMerchantInfoById(Long merchantId) {
		if (merchantId == null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "查询P_INFO_MERCHANT入参属性MerchantID不能为空");
		}
		MerChantInfoPo qryMerchant = new MerChantInfoPo();
		qryMerchant.setMerchantId(merchantId);

		return merChantInfoMapper.queryMerChantInfoById(qryMerchant);
	}

	/**
	 * A null request becomes an empty one; page is not checked, and the mapper's list is returned
	 * without the empty-list substitution of the condition queries.
	 */
	@Override
	public List<MerChantInfoPo> queryMerChantInfoWithPage(Page<MerchantInfoPageReqPO> page,
			MerchantInfoPageReqPO reqPO) {
		if (reqPO == null) {
			reqPO = new MerchantInfoPageReqPO();
		}

		return merChantInfoMapper
				.queryMerChantInfoByConditionWithPage(page, reqPO);
	}

	/**
	 * Same as the paged query, with flagSet passed straight through unchecked.
	 */
	@Override
	public List<MerChantInfoPo> queryMerchantInfoByFlagSetWithPage(Page<MerchantInfoPageReqPO> page,
			MerchantInfoPageReqPO reqPO,Set<String> flagSet) {
		if (reqPO == null) {
			reqPO = new MerchantInfoPageReqPO();
		}
		
		return merChantInfoMapper
				.queryMerchantInfoByFlagSetWithPage(page,reqPO,flagSet);
	}

}
