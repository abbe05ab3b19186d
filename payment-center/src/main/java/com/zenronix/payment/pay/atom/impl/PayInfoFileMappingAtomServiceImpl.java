/*
 * Stores and reads the mapping between a file id and a file name. Query, add, delete and update
 * each check their argument, then delegate to one mapper call and return its result unchanged.
 * Every operation requires the file id, and add and update also require a non-null name. Every
 * failed check throws BusinessException with RSP_CODE_DAO_ERROR, where the other services use
 * RSP_CODE_PARA_NOT_NULL for argument checks.
 */
package com.zenronix.payment.pay.atom.impl;

import com.zenronix.payment.pay.atom.PayInfoFileMappingAtomService;
import com.zenronix.payment.pay.dao.PayInfoFileMappingMapper;
import com.zenronix.payment.pay.dao.po.PayInfoFileMappingPO;
import com.zenronix.payment.pay.exception.BusinessException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("payInfoFileMappingAtomService")
public class PayInfoFileMappingAtomServiceImpl implements PayInfoFileMappingAtomService {

	@Autowired
	private PayInfoFileMappingMapper payInfoFileMappingMapper;

	/**
	 * Only the file id is checked; the whole po goes to the mapper and its single result is
	 * returned as is.
	 */
	@Override
	public PayInfoFileMappingPO queryFileName(PayInfoFileMappingPO po) {
		if (po == null) {
			throw new BusinessException("RSP_CODE_DAO_ERROR", "查询的po对象为空");
		}
		if (po.getFileId() == null) {
			throw new BusinessException("RSP_CODE_DAO_ERROR", "查询po对象的文件id不能为空");
		}
		return payInfoFileMappingMapper.queryFileNameByFileId(po);
	}

	/**
	 * The mapper's insert count is returned without the below-1 check that the other create
	 * methods apply.
	 */
	@Override
	public int addFile(PayInfoFileMappingPO po) {

		if (po == null) {
			throw new BusinessException("RSP_CODE_DAO_ERROR", "要插入的po对象为空");
		}
		if (po.getFileId() == null) {
			throw new BusinessException("RSP_CODE_DAO_ERROR", "要插入的po对象的文件id不能为空");
		}
		if (po.getFileName() == null) {
			throw new BusinessException("RSP_CODE_DAO_ERROR", "要插入的po对象的文件名称不能为空");
		}

		return payInfoFileMappingMapper.createPayInfoFileMapping(po);
	}

	@Override
	public int deleteFile(PayInfoFileMappingPO po) {

		if (po == null) {
			throw new BusinessException("RSP_CODE_DAO_ERROR", "要删除的po对象为空");
		}

		if (po.getFileId() == null) {
			throw new BusinessException("RSP_CODE_DAO_ERROR", "要删除的po对象的文件id不能为空");
		}

		return payInfoFileMappingMapper.deletePayInfoFile(po);
	}

	/**
	 * Both id and name must be present, and the update count is handed back unchecked.
	 */
	@Override
	public int updateFile(PayInfoFileMappingPO po) {
		if (po == null) {
			throw new BusinessException("RSP_CODE_DAO_ERROR", "要修改的po对象为空");
		}

		if (po.getFileId() == null) {
			throw new BusinessException("RSP_CODE_DAO_ERROR", "要修改的po对象的文件id不能为空");
		}

		if (po.getFileName() == null) {
			throw new BusinessException("RSP_CODE_DAO_ERROR", "要修改的po对象的文件Name不能为空");
		}

		return payInfoFileMappingMapper.updatePayInfoFile(po);

	}

}
