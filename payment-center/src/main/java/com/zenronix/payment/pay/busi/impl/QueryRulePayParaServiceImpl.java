/*
 * Returns payment-method configuration rules, optionally narrowed to one payment institution. When
 * an institution id is supplied, it is first parsed and checked against the institution records. A
 * bad or unknown id ends the call with "8888". Rules matching the id are then read, converted to
 * response items and returned with "0000". This happens even when the list is empty.
 */
package com.zenronix.payment.pay.busi.impl;

import com.zenronix.payment.pay.atom.PayParaRuleAtomService;
import com.zenronix.payment.pay.atom.PaymentInsAtomService;
import com.zenronix.payment.pay.busi.QueryRulePayParaService;
import com.zenronix.payment.pay.busi.bo.QueryRulePayParaListRspBo;
import com.zenronix.payment.pay.busi.bo.QueryRulePayParaReqBo;
import com.zenronix.payment.pay.busi.bo.QueryRulePayParaRspBo;
import com.zenronix.payment.pay.dao.po.PayParaRulePo;
import com.zenronix.payment.pay.dao.po.PaymentInsPo;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

// 查询配置参数的 原子服务
@Service("queryRulePayParaService")
public class QueryRulePayParaServiceImpl implements QueryRulePayParaService {
	private static final Logger log = LoggerFactory.getLogger(QueryRulePayParaServiceImpl.class);

	@Autowired
	private PayParaRuleAtomService payParaRuleAtomService;

	@Autowired
	private PaymentInsAtomService paymentInfAtomService;

	@Override
	public QueryRulePayParaRspBo queryRulePayPara(QueryRulePayParaReqBo bo) {
		log.info("查询支付方式参数入参：" + bo);
		QueryRulePayParaRspBo retBo = new QueryRulePayParaRspBo();

		// 1、参数校验
		if (bo == null) {
			// A null request is replaced with an empty one, so it proceeds with no institution id
			// and skips the existence check.
			bo = new QueryRulePayParaReqBo();
		}
		// 2、判断入参支付机构是否正确，如果机构id不存在则返回错误
		if (null != bo.getPaymentInsId() && !bo.getPaymentInsId().trim().isEmpty()) {
			// 查询支付机构是否存在，如果不存在则进行错误返回
			PaymentInsPo qryPaymentPo = new PaymentInsPo();
			// The id must be plain digits. Surrounding spaces are ignored, and any other text is
			// reported as an unknown institution.
			try {
				qryPaymentPo.setPaymentInsId(Long.valueOf(bo.getPaymentInsId().trim()));
			} catch (NumberFormatException e) {
				retBo.setRspCode("8888");
				retBo.setRspName("该支付机构不存在");
				return retBo;
			}

			// Each failure exit has the same message, whether the id is not numeric or is numeric
			// with no matching institution.
			List<PaymentInsPo> queryPaymentInf = paymentInfAtomService.queryPaymentInf(qryPaymentPo);
			if (queryPaymentInf.isEmpty()) {
				retBo.setRspCode("8888");
				retBo.setRspName("该支付机构不存在");
				return retBo;
			}
		}
		// 3、条件查询支付方式的配置参数
		List<QueryRulePayParaListRspBo> paraList = new ArrayList<>();
		PayParaRulePo payParaRulePo = new PayParaRulePo();
		if (null != bo.getPaymentInsId() && !bo.getPaymentInsId().trim().isEmpty()) {
			// This repeats the parse from step 2 on the same trimmed text, which has already
			// parsed successfully. With no id, the rule condition carries no institution filter.
			payParaRulePo.setPaymentInsId(Long.valueOf(bo.getPaymentInsId().trim()));
		}
		// 查询支付规则表数据
		List<PayParaRulePo> queryPayParaRuleByCondition = payParaRuleAtomService
				.queryPayParaRuleByCondition(payParaRulePo);
		for (PayParaRulePo rulePo : queryPayParaRuleByCondition) {
			QueryRulePayParaListRspBo rspListBo = new QueryRulePayParaListRspBo();
			// Properties with matching names are copied first; id and paymentInsId are then set
			// explicitly as text.
			BeanUtils.copyProperties(rulePo, rspListBo);
			// String concatenation turns the value into text, so a null id becomes the text
			// "null".
			rspListBo.setId(rulePo.getId() + "");
			rspListBo.setPaymentInsId(rulePo.getPaymentInsId() + "");
			paraList.add(rspListBo);
		}

		// An empty rule list still yields the success code with an empty paraList.
		retBo.setParaList(paraList);
		retBo.setRspCode("0000");
		retBo.setRspName("支付方式的配置参数查询成功");
		return retBo;
	}

}
