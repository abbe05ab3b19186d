/*
 * Finds the cashier template bound to a business id and request way, and returns that template's
 * fields. The relation table is queried first. The template id from its first row drives the
 * template query, and the first template row is copied into the response. A missing row at either
 * step yields response code "8888" instead of an exception; only invalid input throws.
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

/**
 * 
 * @Description: 查询收银台模板信息服务
 */
@Service("queryCashierService")
public class QueryCashierServiceImpl implements QueryCashierService {

	private static final Logger log = LoggerFactory.getLogger(QueryCashierServiceImpl.class);
	
    @Autowired
    private CashierTemplateAtomService cashierTemplateAtomService;
    
    @Autowired
    private RelBusiCashierAtomService relBusiCashierAtomService;
	
	/**
	 * 查询 收银台信息
	 */
	@Override
	public QueryCashierRspBo queryCashier(QueryCashierReqBo bo) {
		log.info("收银台查询服务入参："+ bo);
		validateArg(bo);
		QueryCashierRspBo retBo = new QueryCashierRspBo();
		
		RelBusiCashierPo qryRelPo = new RelBusiCashierPo();
		// busiId must be numeric, or Long.valueOf throws NumberFormatException; reqWay is passed
		// through as given.
		qryRelPo.setBusiId(Long.valueOf(bo.getBusiId()));
		qryRelPo.setReqWay(bo.getReqWay());
		List<RelBusiCashierPo> queryRelBusiCashier = relBusiCashierAtomService.queryRelBusiCashier(qryRelPo);
		// No matching relation ends the call with "8888", without querying templates.
		if(queryRelBusiCashier.isEmpty()) {
			retBo.setRspCode("8888");
			retBo.setRspName("未查询到模板信息");
			return retBo;
		}
		
		CashierTemplatePo qryCaPo = new CashierTemplatePo();
		// When several relations match, only the first in query order is used.
		qryCaPo.setCashierTemplate(queryRelBusiCashier.get(0).getCashierTemplate().longValue());
		List<CashierTemplatePo> queryCashierTemplateByCondition = cashierTemplateAtomService.queryCashierTemplateByCondition(qryCaPo);
		
		if(queryCashierTemplateByCondition.isEmpty()) {
			retBo.setRspCode("8888");
			retBo.setRspName("未查询到模板信息");
			return retBo;
		}
		
		CashierTemplatePo cashierTemplatePo = queryCashierTemplateByCondition.get(0);
		// Same-named, type-compatible properties are copied. The numeric template id is then set
		// separately as a string, for example 7 becomes "7".
		BeanUtils.copyProperties(cashierTemplatePo, retBo);
		retBo.setCashierTemplate(cashierTemplatePo.getCashierTemplate() + "");
		
		retBo.setRspCode("0000");
		retBo.setRspName("商户收银台模板查询成功");
		return retBo;
	}

	/**
	 * 入参校验
	 * @param bo
	 */
	private void validateArg(QueryCashierReqBo bo) {
		// Rejects a null request, or a busiId or reqWay that is blank after trimming.
		if(bo == null) {
	        throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "查询收银台模板出错：入参不能为空！");
		}
		if(bo.getBusiId() == null || bo.getBusiId().trim().isEmpty()) {
	        throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "查询收银台模板出错：入参属性busiId不能为空！");
		}
		if(bo.getReqWay() == null || bo.getReqWay().trim().isEmpty()) {
	        throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "查询收银台模板出错：入参属性ReqWay不能为空！");
		}
	}

}
