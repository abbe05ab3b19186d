/*
 * Checks input for settlement bill file records and passes it to PaySettleBillFileMapper, throwing
 * BusinessException for null objects or missing required fields. Insert and update both require
 * busiId and a non-empty fileName, and update and delete also require id. Mapper exceptions are
 * not caught here; they propagate through the declared throws Exception. Both queries replace a
 * null condition with an empty object and turn a null or empty result into an empty list.
 */
package com.zenronix.payment.pay.atom.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.atom.PaySettleBillFileAtomService;
import com.zenronix.payment.pay.dao.PaySettleBillFileMapper;
import com.zenronix.payment.pay.dao.po.PaySettleBillFilePO;
import com.zenronix.payment.pay.dao.po.PaySettleBillFilePageReqPO;
import com.zenronix.payment.pay.exception.BusinessException;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service("paySettleBillFileAtomService")
public class PaySettleBillFileAtomServiceImpl implements PaySettleBillFileAtomService {
	@Autowired
	private PaySettleBillFileMapper paySettleBillFileMapper;

	/**
	 * 插入一条对象 如果传入对象为空或者插入的busiId为空或者文件名为空则抛异常
	 */
	@Override
	public Long createPaySettleBillFileInfo(PaySettleBillFilePO po) throws Exception {
		// Unlike the other create methods in this document, validation does not clear a
		// caller-supplied id, so whatever id po carries reaches the mapper.
		validateArg(po);
		int createBillFileInfo = paySettleBillFileMapper.createPaySettleBillFileInfo(po);
		if (createBillFileInfo < 1) {
			throw new BusinessException("RSP_CODE_DAO_ERROR", "插入P_PAY_SETTLE_BILL_FILE时mapper insert方法返回值小于1，插入失败！");
		}
		// The insert is expected to write the new file id back into po; a null id after a positive
		// count is reported as a failure.
		if (po.getId() == null) {
			throw new BusinessException("RSP_CODE_DAO_ERROR", "插入P_PAY_SETTLE_BILL_FILE后未返回插入的文件id");
		}
		return po.getId();
	}

	private void validateArg(PaySettleBillFilePO po) {
		if (po == null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入P_PAY_SETTLE_BILL_FILE入参po对象不能为空");
		}
		if (po.getBusiId() == null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入P_PAY_SETTLE_BILL_FILE入参po对象的busiId不能为空");
		}
		// StringUtils.isEmpty rejects only null and "", so a blank name such as " " passes.
		if (StringUtils.isEmpty(po.getFileName())) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入P_PAY_SETTLE_BILL_FILE入参po对象的fileName不能为空");
		}
	}

	/**
	 * 根据条件查询文件信息
	 */
	@Override
	public List<PaySettleBillFilePO> queryBillFileInfoByCondition(PaySettleBillFilePO po) throws Exception {
		if (po == null) {
			po = new PaySettleBillFilePO();
		}
		List<PaySettleBillFilePO> fileList = paySettleBillFileMapper.queryBillFileInfoByCondition(po);
		// CollectionUtils.isEmpty is true for both null and an empty list.
		if (CollectionUtils.isEmpty(fileList)) {
			return new ArrayList<PaySettleBillFilePO>();
		}
		return fileList;
	}

	/**
	 * 更新文件信息,如果传入对象为空或者文件id或者文件所属busiId或者文件名为空则抛异常
	 */
	@Override
	public int updatePaySettleBillFileInfo(PaySettleBillFilePO po) throws Exception {
		validateArgUpdate(po);
		// The row count is returned unchecked, so 0 reaches the caller when no row matched.
		return paySettleBillFileMapper.updatePaySettleBillFileInfo(po);
	}

	private void validateArgUpdate(PaySettleBillFilePO po) {
		if (po == null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "修改P_PAY_SETTLE_BILL_FILE入参po对象不能为空");
		}
		if (po.getId() == null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "修改P_PAY_SETTLE_BILL_FILE入参po对象的id不能为空");
		}
		if (po.getBusiId() == null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "修改P_PAY_SETTLE_BILL_FILE入参po对象的busiId不能为空");
		}
		if (StringUtils.isEmpty(po.getFileName())) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "修改P_PAY_SETTLE_BILL_FILE入参po对象的fileName不能为空");
		}
	}

	/**
	 * 删除文件信息,如果传入对象为空或者文件id为空则抛异常
	 */
	@Override
	public int deletePaySettleBillFileInfo(PaySettleBillFilePO po) throws Exception {
		validateArgDel(po);
		// The count is returned as-is: 0 means no file with that id.
		return paySettleBillFileMapper.deletePaySettleBillFileInfo(po);
	}

	private void validateArgDel(PaySettleBillFilePO po) {
		if (po == null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "删除P_PAY_SETTLE_BILL_FILE入参po对象不能为空");
		}
		if (po.getId() == null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "删除P_PAY_SETTLE_BILL_FILE入参po对象的id不能为空");
		}
	}

	@Override
	public List<PaySettleBillFilePO> queryBillFileInfoByDay(Page<PaySettleBillFilePageReqPO> page,
			PaySettleBillFilePageReqPO po, Long beginDate, Long endDate) throws Exception {
		// page, beginDate and endDate reach the mapper unchanged. No page defaults or date checks
		// are applied, so their nulls and ranges are handled by the mapper's query.
		if (po == null) {
			po = new PaySettleBillFilePageReqPO();
		}
		List<PaySettleBillFilePO> fileList = paySettleBillFileMapper.queryBillFileWithBetweenDay(page, po, beginDate,
				endDate);
		if (fileList == null || fileList.isEmpty()) {
			return new ArrayList<PaySettleBillFilePO>();
		}
		return fileList;
	}
}
