/*
 * Implements PaymentInsAtomService over PaymentInsMapper for payment institution records.
 * TABLE_NAME serves only to build exception messages. There are two ways to create a record:
 * createPaymentInf clears any PaymentInsId and relies on the insert writing the generated key
 * back, while createPaymentInfWithId requires the caller to supply the id. Unlike the other
 * services in this document, update and delete throw when the mapper affects fewer than 1 row. The
 * queries replace a null condition with an empty object and turn a null or empty result into an
 * empty list, except queryPaymentInfByInss, which rejects an empty id list.
 */
package com.zenronix.payment.pay.atom.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.atom.PaymentInsAtomService;
import com.zenronix.payment.pay.dao.PaymentInsMapper;
import com.zenronix.payment.pay.dao.po.PaymentInsPageReqPo;
import com.zenronix.payment.pay.dao.po.PaymentInsPo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 支付机构信息表原子类
 */
@Service("paymentInsAtomService")
public class PaymentInfAtomServiceImpl implements PaymentInsAtomService {

	@Autowired
	private PaymentInsMapper paymentInsMapper;
	/**
	 * Used only in exception texts, so that every message names the table.
	 */
	private final static String TABLE_NAME = "P_INFO_PAYMENT_INS";

	@Override
	public Long createPaymentInf(PaymentInsPo paymentInsPo) {
		validateArgOfCreatePaymentInf(paymentInsPo);
		// 插入并返回主键
		int createPaymentInf = paymentInsMapper.createPaymentInf(paymentInsPo);
		if (createPaymentInf < 1) {
			throw new BusinessException("RSP_CODE_DAO_ERROR", "插入" + TABLE_NAME + "时mapper insert方法返回值小于1，插入失败！");
		}
		// The generated PaymentInsId is expected to be written back into the same object; a null
		// after a positive count is a DAO failure.
		if (paymentInsPo.getPaymentInsId() == null) {
			throw new BusinessException("RSP_CODE_DAO_ERROR",  "插入" + TABLE_NAME + "后未返回插入的id");
		}
		return paymentInsPo.getPaymentInsId();
	}

	private void validateArgOfCreatePaymentInf(PaymentInsPo paymentInsPo) {
		if (paymentInsPo == null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入" + TABLE_NAME + "入参po对象不能为空");
		}
		// The caller's object is changed: a supplied id is dropped so the insert assigns one.
		if (paymentInsPo.getPaymentInsId() != null) {
			paymentInsPo.setPaymentInsId(null);
		}
		// Rejects null and "" only; a name of " " passes.
		if (StringUtils.isEmpty(paymentInsPo.getPaymentInsName())) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入" + TABLE_NAME + "入参po对象属性PaymentInsName不能为空");
		}
	}

	@Override
	public int updatePaymentInf(PaymentInsPo paymentInsPo) {
		validateArgOfUpdatePaymentInf(paymentInsPo);
		// 执行修改
		int updatePaymentInf = paymentInsMapper.updatePaymentInf(paymentInsPo);
		// A count of 0, for example an update to a PaymentInsId that does not exist, becomes an
		// exception, so a returned value is at least 1.
		if (updatePaymentInf < 1) {
			throw new BusinessException("RSP_CODE_DAO_ERROR", "更新" + TABLE_NAME + "时mapper update方法返回值小于1，更新失败！");
		}
		return updatePaymentInf;
	}

	private void validateArgOfUpdatePaymentInf(PaymentInsPo paymentInsPo) {
		if (paymentInsPo == null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "更新" + TABLE_NAME + "入参po对象不能为空");
		}
		if (paymentInsPo.getPaymentInsId() == null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "更新" + TABLE_NAME + "入参属性PaymentInsId不能为空");
		}
	}

	@Override
	public int deletePaymentInf(PaymentInsPo paymentInsPo) {
		// Delete is checked inline rather than through a helper; only PaymentInsId is accepted as
		// the key.
		if (paymentInsPo == null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "删除" + TABLE_NAME + "入参po对象不能为空");
		}
		if (paymentInsPo.getPaymentInsId() == null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "删除" + TABLE_NAME + "入参属性PaymentInsId不能为空");
		}
		// 执行删除
		int delPaymentInf = paymentInsMapper.deletePaymentInf(paymentInsPo);
		// As with update, zero deleted rows is an error, not a 0 return value.
		if (delPaymentInf < 1) {
			throw new BusinessException("RSP_CODE_DAO_ERROR", "删除" + TABLE_NAME + "时mapper delete方法返回值小于1，删除失败！");
		}
		return delPaymentInf;
	}

	@Override
	public List<PaymentInsPo> queryPaymentInf(PaymentInsPo paymentInsPo) {
		if (paymentInsPo == null) {
			paymentInsPo = new PaymentInsPo();
		}
		List<PaymentInsPo> queryPaymentInf = paymentInsMapper.queryPaymentInf(paymentInsPo);
		// The null or empty result is replaced by a new list, so the return value is never null.
		if (CollectionUtils.isEmpty(queryPaymentInf)) {
			queryPaymentInf = new ArrayList<PaymentInsPo>();
		}
		return queryPaymentInf;
	}

	@Override
	public Long createPaymentInfWithId(PaymentInsPo paymentInsPo) {
		// Unlike createPaymentInf, the caller's PaymentInsId is kept and required, and a different
		// mapper insert is used.
		validateArgOfCreatePaymentInfWithId(paymentInsPo);
		// 插入并返回主键
		int createPaymentInf = paymentInsMapper.createPaymentInfWithId(paymentInsPo);
		if (createPaymentInf < 1) {
			throw new BusinessException("RSP_CODE_DAO_ERROR", "插入" + TABLE_NAME + "时mapper insert方法返回值小于1，插入失败！");
		}
		if (paymentInsPo.getPaymentInsId() == null) {
			throw new BusinessException("RSP_CODE_DAO_ERROR",  "插入" + TABLE_NAME + "后未返回插入的id");
		}
		return paymentInsPo.getPaymentInsId();
	}

	private void validateArgOfCreatePaymentInfWithId(PaymentInsPo paymentInsPo) {
		if (paymentInsPo == null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入" + TABLE_NAME + "入参po对象不能为空");
		}
		if (paymentInsPo.getPaymentInsId() == null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "该方法插入" + TABLE_NAME + "入参po对象属性PaymentInsId不能为空");
		}
		if (StringUtils.isEmpty(paymentInsPo.getPaymentInsName())) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "插入" + TABLE_NAME + "入参po对象属性PaymentInsName不能为空");
		}
	}

	@Override
	public List<PaymentInsPo> queryPaymentInfByInss(List<Long> list) {
		// An empty id list is rejected before the mapper is called, rather than returning an empty
		// result.
		if (list == null || list.isEmpty()) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "根据支付机构id查询" + TABLE_NAME + "入参list对象不能为空");
		}
		List<PaymentInsPo> queryPaymentInfByInss = paymentInsMapper.queryPaymentInfByInss(list);
		if (CollectionUtils.isEmpty(queryPaymentInfByInss)) {
			return new ArrayList<PaymentInsPo>();
		}
		return queryPaymentInfByInss;
	}

	@Override
	public List<PaymentInsPo> queryAllPaymentIdAndName(PaymentInsPo paymentInsPo) {
		// A null condition becomes an empty object, so the mapper receives no null.
		if (paymentInsPo == null) {
			paymentInsPo = new PaymentInsPo();
		}
		List<PaymentInsPo> queryPaymentIdAndNameL = paymentInsMapper.queryAllPaymentIdAndName(paymentInsPo);
		if (CollectionUtils.isEmpty(queryPaymentIdAndNameL)) {
			return new ArrayList<PaymentInsPo>();
		}
		return queryPaymentIdAndNameL;
	}

	@Override
	public List<PaymentInsPo> queryPaymentInfWithPage(Page<PaymentInsPageReqPo> page, PaymentInsPageReqPo po) {
		// page is passed through as given; unlike the rule parameter paged query, no pageNo or
		// pageSize defaults are applied here.
		if (po == null) {
			po = new PaymentInsPageReqPo();
		}
		List<PaymentInsPo> queryPaymentInf = paymentInsMapper.queryPaymentInfWithPage(page, po);
		if (queryPaymentInf == null || queryPaymentInf.isEmpty()) {
			queryPaymentInf = new ArrayList<PaymentInsPo>();
		}
		return queryPaymentInf;
	}
}
