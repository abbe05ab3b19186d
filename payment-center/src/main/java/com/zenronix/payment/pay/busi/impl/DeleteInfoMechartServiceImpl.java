/*
 * Deletes a merchant together with the records tied to it. deleteInfoMechart validates the id,
 * confirms the merchant exists, and then removes its business-system links and its
 * business-merchant to payment-merchant links. It goes on to remove the attributes and parameter
 * rows behind each of its payment-method links, then those links, and finally the merchant row. An
 * unknown merchant yields code 8888 before anything is deleted, while bad input or a failed link
 * deletion throws BusinessException.
 */
package com.zenronix.payment.pay.busi.impl;

import com.zenronix.payment.pay.atom.BusiSystemMerchantRelAtomService;
import com.zenronix.payment.pay.atom.MerchantInfoAtomService;
import com.zenronix.payment.pay.atom.MerchantPayMethodRelAtomService;
import com.zenronix.payment.pay.atom.PayParaInfoAtomService;
import com.zenronix.payment.pay.atom.PayParaInfoAttrAtomService;
import com.zenronix.payment.pay.busi.BusiPaymentMerchantDeleteBusiService;
import com.zenronix.payment.pay.busi.DeleteInfoMechartService;
import com.zenronix.payment.pay.busi.bo.BusiPaymentMerchantDeleteBusiReqBO;
import com.zenronix.payment.pay.busi.bo.BusiPaymentMerchantDeleteBusiRspBO;
import com.zenronix.payment.pay.busi.bo.DeleteInfoMechartReqBo;
import com.zenronix.payment.pay.busi.bo.DeleteInfoMechartRspBo;
import com.zenronix.payment.pay.dao.po.BusiSystemMerchantRelPo;
import com.zenronix.payment.pay.dao.po.MerChantInfoPo;
import com.zenronix.payment.pay.dao.po.MerchantPayMethodRelPo;
import com.zenronix.payment.pay.dao.po.PayParaInfoAttrPo;
import com.zenronix.payment.pay.dao.po.PayParaInfoPo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("deleteInfoMechartService")
public class DeleteInfoMechartServiceImpl implements DeleteInfoMechartService {

	private final static Logger log = LoggerFactory.getLogger(DeleteInfoMechartServiceImpl.class);

	@Autowired
	private MerchantInfoAtomService merchantInfoAtomService;

	@Autowired
	private BusiSystemMerchantRelAtomService busiSystemMerchantRelAtomService;

	@Autowired
	private MerchantPayMethodRelAtomService merchantPayMethodRelAtomService;

	@Autowired
	private PayParaInfoAtomService payParaInfoAtomService;

	@Autowired
	private PayParaInfoAttrAtomService payParaInfoAttrAtomService;

	@Autowired
	private BusiPaymentMerchantDeleteBusiService busiPaymentMerchantDeleteBusiService;

	@Override
	public DeleteInfoMechartRspBo deleteInfoMechart(DeleteInfoMechartReqBo bo) {
		log.info("删除商户信息入参：" + bo);
		// Throws before any query runs, so a bad request touches no data.
		validateArg(bo);
		String merchantId = bo.getMerchantId();
		DeleteInfoMechartRspBo retBo = new DeleteInfoMechartRspBo();
		MerChantInfoPo qryMPo = new MerChantInfoPo();
		// A merchantId that is not a decimal long makes Long.valueOf throw NumberFormatException,
		// which this method does not catch.
		qryMPo.setMerchantId(Long.valueOf(merchantId));
		List<MerChantInfoPo> queryMerChantInfoByCondition = merchantInfoAtomService
				.queryMerChantInfoByCondition(qryMPo);
		if (queryMerChantInfoByCondition.isEmpty()) {
			log.error("删除商户服务出错：该商户不存在");
			retBo.setRspCode("8888");
			retBo.setRspName("删除商户服务出错：该商户(" + merchantId + ")不存在");
			return retBo;
		}

		// 1.删除业务系统和商户关系信息
		BusiSystemMerchantRelPo delMBRelPo = new BusiSystemMerchantRelPo();
		delMBRelPo.setMerchantId(Long.valueOf(merchantId));
		busiSystemMerchantRelAtomService.deleteBusiSystemMerchantRelByMerchant(delMBRelPo);

		//1.2  删除业务商户支付商户关系信息
		BusiPaymentMerchantDeleteBusiReqBO deleteRelBo = new BusiPaymentMerchantDeleteBusiReqBO();
		deleteRelBo.setMerchantId(Long.valueOf(merchantId));
		BusiPaymentMerchantDeleteBusiRspBO delete = busiPaymentMerchantDeleteBusiService.delete(deleteRelBo);
		// Any code other than 0000 throws here and skips the remaining steps. The business-system
		// link deletion above has already been issued by then.
		if (!"0000".equals(delete.getRspCode())) {
			throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR","删除业务商户-支付商户");
		}
		
		// 2.删除商户和支付方式关系
		// 2.1删除商户支付方式参数及属性
		// 2.1.1得到该商户的参数id
		MerchantPayMethodRelPo qryMPRelPo = new MerchantPayMethodRelPo();
		qryMPRelPo.setMerchantId(Long.valueOf(merchantId));
		// The parameter ids come from these link rows, so this query must run before the links are
		// deleted further down.
		List<MerchantPayMethodRelPo> queryMerchantPayMethodRelByCondition = merchantPayMethodRelAtomService
				.queryMerchantPayMethodRelByCondition(qryMPRelPo);
		for (MerchantPayMethodRelPo mppo : queryMerchantPayMethodRelByCondition) {
			Long payParaId = mppo.getPayParaId();

			PayParaInfoAttrPo delAttrPo = new PayParaInfoAttrPo();
			delAttrPo.setPayParaId(payParaId);
			// Each parameter's attributes are removed before the parameter row itself, and both
			// are keyed by the same payParaId.
			payParaInfoAttrAtomService.deletePayParaInfoAttrByParaId(delAttrPo);

			PayParaInfoPo delParaPo = new PayParaInfoPo();
			delParaPo.setPayParaId(payParaId);
			payParaInfoAtomService.deletePayParaInfo(delParaPo);
		}

		// 2.2删除商户与支付方式关系
		MerchantPayMethodRelPo delMerId = new MerchantPayMethodRelPo();
		delMerId.setMerchantId(Long.valueOf(merchantId));
		// A single call removes every payment-method link of the merchant, now that their
		// parameters are gone.
		merchantPayMethodRelAtomService.deleteMerchantPayMethodRelByMerchantId(delMerId);

		// 3.删除商户信息
		MerChantInfoPo delMerPo = new MerChantInfoPo();
		delMerPo.setMerchantId(Long.valueOf(merchantId));
		// The merchant row goes last, after every record above that referred to it.
		merchantInfoAtomService.deleteMerChantInfo(delMerPo);
		
		retBo.setRspCode("0000");
		retBo.setRspName("删除商户成功");
		return retBo;
	}

	private void validateArg(DeleteInfoMechartReqBo bo) {
		if (bo == null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "删除商户信息服务入参bo对象不能为空");
		}
		// An id made only of whitespace is rejected the same way as a null one.
		if (bo.getMerchantId() == null || bo.getMerchantId().trim().isEmpty()) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "删除商户信息服务入参bo对象的属性MerchantId不能为空");
		}
	}

}
