/*
 * Finds the active cashier template for a business and request way. The business-to-cashier
 * relation is looked up first, and the first match's template id is used to fetch the template
 * with flag "1". If either lookup is empty, code "8888" is returned. Otherwise the template's
 * fields are copied into the response with code "0000".
 */
package com.zenronix.payment.pay.busi.impl;

import com.zenronix.payment.pay.atom.CashierTemplateAtomService;
import com.zenronix.payment.pay.atom.RelBusiCashierAtomService;
import com.zenronix.payment.pay.busi.QueryCashierService;
import com.zenronix.payment.pay.busi.bo.QueryCashierReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCashierRspBo;
import com.zenronix.payment.pay.dao.po.CashierTemplatePo;
import com.zenronix.payment.pay.dao.po.RelBusiCashierPo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("queryCashierService")
public class QueryCashierServiceImpl implements QueryCashierService {

	private static final Logger log = LoggerFactory.getLogger(QueryCashierServiceImpl.class);

	@Autowired
	private CashierTemplateAtomService cashierTemplateAtomService;

	@Autowired
	private RelBusiCashierAtomService relBusiCashierAtomService;

	@Override
	public QueryCashierRspBo queryCashier(QueryCashierReqBo bo) {
		log.info("收银台查询服务入参：" + bo);
		// validateArg throws a BusinessException for a null request or a blank busiId or reqWay,
		// so the Long.valueOf below sees non-blank text. A non-numeric busiId still throws a
		// NumberFormatException.
		validateArg(bo);
		QueryCashierRspBo retBo = new QueryCashierRspBo();
		//查询业务收银台关联表
		RelBusiCashierPo qryRelPo = new RelBusiCashierPo();
		qryRelPo.setBusiId(Long.valueOf(bo.getBusiId()));
		qryRelPo.setReqWay(bo.getReqWay());
		List<RelBusiCashierPo> queryRelBusiCashier = relBusiCashierAtomService.queryRelBusiCashier(qryRelPo);
		if (queryRelBusiCashier.isEmpty()) {
			retBo.setRspCode("8888");
			retBo.setRspName("未查询到模板信息");
			return retBo;
		}
		CashierTemplatePo qryCaPo = new CashierTemplatePo();
		// If several relation rows match the same busiId and reqWay, only the first is used.
		qryCaPo.setCashierTemplate(queryRelBusiCashier.get(0).getCashierTemplate().longValue());
		qryCaPo.setFlag("1");
		List<CashierTemplatePo> queryCashierTemplateByCondition = cashierTemplateAtomService.queryCashierTemplateByCondition(qryCaPo);
		if(queryCashierTemplateByCondition.isEmpty()){
			retBo.setRspCode("8888");
			retBo.setRspName("未获取到有效收银台模板");
			return retBo;
		}
		CashierTemplatePo cashierTemplatePo = queryCashierTemplateByCondition.get(0);
		// Properties with matching names are copied from the template, and then cashierTemplate is
		// set again as text. For example, a template id 12 becomes "12".
		BeanUtils.copyProperties(cashierTemplatePo, retBo);
		retBo.setCashierTemplate(cashierTemplatePo.getCashierTemplate()+"");
		
		retBo.setRspCode("0000");
		retBo.setRspName("商户收银台模板查询成功");
		return retBo;
	}

	private void validateArg(QueryCashierReqBo bo) {
		if (bo == null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "查询收银台模板出错：入参不能为空！");
		} else if (bo.getBusiId() == null || bo.getBusiId().trim().isEmpty()) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "查询收银台模板出错：入参属性busiId不能为空！");
		} else if (bo.getReqWay() == null || bo.getReqWay().trim().isEmpty()) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "查询收银台模板出错：入参属性ReqWay不能为空！");
		}

	}

}
