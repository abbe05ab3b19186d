/*
 * Exposes a POST endpoint that returns the data-dictionary rows for one type code as string-valued
 * items. The request is logged as JSON and validated, then the rows are queried with only typeCode
 * set. Each row is copied into a response item whose numeric fields become strings. An empty
 * result is still reported as success with code "0000", but codeList is left unset.
 */
package com.zenronix.payment.pay.busi.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.atom.PCodeListAtomService;
import com.zenronix.payment.pay.busi.QueryCodeListByTypecodeService;
import com.zenronix.payment.pay.busi.bo.PCodeListBoStr;
import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeRspBo;
import com.zenronix.payment.pay.dao.po.PCodeListPO;
import com.zenronix.payment.pay.exception.BusinessException;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 
 * @Description: "通过typeCode来查询p_code_list服务"
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.busi.QueryCodeListByTypecodeService")
public class QueryCodeListByTypecodeServiceImpl implements QueryCodeListByTypecodeService {

	private static final Logger log = LoggerFactory.getLogger(QueryCodeListByTypecodeServiceImpl.class);
	
	@Autowired
	PCodeListAtomService pCodeListAtomService;
	
	/**
	 * Served at the class mapping path plus "queryPCodeListMethod", with the request read from the
	 * JSON body.
	 */
	@Override
	@PostMapping("queryPCodeListMethod")
	public QueryCodeListByTypecodeRspBo queryPCodeListMethod(@RequestBody QueryCodeListByTypecodeReqBo bo) {
		// Logged before validation, so a null body appears as "null" in the log before the
		// exception.
		log.info("通过typeCode来查询p_code_list服务入参："+ JSON.toJSONString(bo));
		
		QueryCodeListByTypecodeRspBo rspBo = new QueryCodeListByTypecodeRspBo();
		List<PCodeListBoStr> rspList = new ArrayList<PCodeListBoStr>();
		
		//校验入参
		validateArg(bo);
		
		// 查询p_code_list数据
		PCodeListPO po = new PCodeListPO();
		po.setTypeCode(bo.getTypeCode());
		List<PCodeListPO> resultAllL = pCodeListAtomService.queryPCodeListByCondition(po);
		log.info("查询出参列表："+JSON.toJSONString(resultAllL));
		
		// No rows, or a null list, is a success without a list rather than an error, so callers
		// must allow codeList to be absent.
		if (resultAllL == null || resultAllL.isEmpty()) {
			log.info("没有查询到符合条件的数据字典类型，请设置数据字典类型数据");
			rspBo.setRspCode("0000");
			rspBo.setRspName("查询成功，没有符合条件的数据");
			return rspBo;
		}

		// 数据拷贝
		for (PCodeListPO bpo : resultAllL) {
			PCodeListBoStr pCodeListBoStr = new PCodeListBoStr();
			// The item is added before it is filled; the list holds the same object, so the later
			// setters still show up in the response.
			rspList.add(pCodeListBoStr);
			BeanUtils.copyProperties(bpo, pCodeListBoStr);
			// Null numeric fields become an empty string rather than "null". For example, codeId
			// 12 becomes "12" and a null state becomes "".
			pCodeListBoStr.setCodeId(bpo.getCodeId()==null?"":(bpo.getCodeId()).toString());
			pCodeListBoStr.setState(bpo.getState()==null?"":(bpo.getState()).toString());
			pCodeListBoStr.setUpperCodeId(bpo.getUpperCodeId()==null?"":(bpo.getUpperCodeId()).toString());
		}

		rspBo.setCodeList(rspList);
		rspBo.setRspCode("0000");
		rspBo.setRspName("通过typeCode来查询p_code_list服务成功");
		
		return rspBo;
	}

	/**
	 * 入参校验
	 * @param bo
	 */
	private void validateArg(QueryCodeListByTypecodeReqBo bo) {
		// Throws when the request is null or typeCode is blank after trimming, and logs the reason
		// first.
		if (bo == null) {
			log.info("通过typeCode来查询p_code_list服务入参不能为空");
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "通过typeCode来查询p_code_list服务入参不能为空");
		}
		if (bo.getTypeCode() == null || bo.getTypeCode().trim().isEmpty()) {
			log.info("通过typeCode来查询p_code_list服务【typeCode】信息不能为空");
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "通过typeCode来查询p_code_list服务【typeCode】信息不能为空");
		}
	}

}
