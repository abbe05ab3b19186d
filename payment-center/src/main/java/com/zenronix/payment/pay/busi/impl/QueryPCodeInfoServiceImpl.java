/*
 * Looks up one data-dictionary entry and returns its name. queryPCodeInfo validates the request,
 * checks that the requested type code exists, and then looks up entries by type code and code
 * value. It answers "0000" with the entry's name only when exactly one entry matches. Any other
 * lookup outcome gives "8888" with a reason. Bad input is not reported through the response code:
 * it throws a BusinessException instead.
 */
package com.zenronix.payment.pay.busi.impl;

import com.zenronix.payment.pay.atom.PCodeListAtomService;
import com.zenronix.payment.pay.atom.PCodeTypeAtomService;
import com.zenronix.payment.pay.busi.QueryPCodeInfoService;
import com.zenronix.payment.pay.busi.bo.QueryPCodeInfoReqBO;
import com.zenronix.payment.pay.busi.bo.QueryPCodeInfoRspBO;
import com.zenronix.payment.pay.dao.po.PCodeListPO;
import com.zenronix.payment.pay.dao.po.PCodeTypePO;
import com.zenronix.payment.pay.exception.BusinessException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <br>
 * <p>
 * Title: 查询数据字典相关业务服务
 * </p>
 * <p>
 * Description: 查询数据字典相关业务服务
 * </p>
 * <br>
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.busi.QueryPCodeInfoService")
public class QueryPCodeInfoServiceImpl implements QueryPCodeInfoService {
	private static final Logger log = LoggerFactory.getLogger(QueryPCodeInfoServiceImpl.class);
	@Autowired
	PCodeTypeAtomService pCodeTypeAtomService;
	@Autowired
	PCodeListAtomService pCodeListAtomService;

	@Override
    @PostMapping("queryPCodeInfo")
	public QueryPCodeInfoRspBO queryPCodeInfo(@RequestBody QueryPCodeInfoReqBO reqBO) {
		// 1.参数校验
		validateArg(reqBO);
		// The response is filled in by whichever branch returns first; only the final path sets
		// codeInfo.
		QueryPCodeInfoRspBO rspBO = new QueryPCodeInfoRspBO();
		// 2.查询数据字典类型
		PCodeTypePO pCodeTypePO = new PCodeTypePO();
		pCodeTypePO.setTypeCode(reqBO.getTypeCode());
		// The type lookup only proves the type code is known. Its rows are not used further, so an
		// unknown type fails here before the entry lookup runs.
		List<PCodeTypePO> pCodeTypePOList = pCodeTypeAtomService.queryPCodeTypeByCondition(pCodeTypePO);
		if (pCodeTypePOList == null || pCodeTypePOList.isEmpty()) {
			rspBO.setRespCode("8888");
			rspBO.setRespDesc("查询字典服务：未查询到数据字典类型");
			return rspBO;
		}
		// 3.查询数据字典内容
		PCodeListPO pCodeListPO = new PCodeListPO();
		pCodeListPO.setTypeCode(reqBO.getTypeCode());
		// The entry lookup uses both the type code and the code value from the request; codeValue
		// is not validated and is passed as given.
		pCodeListPO.setCodeValue(reqBO.getCodeValue());
		List<PCodeListPO> pCodeListPOList = pCodeListAtomService.queryPCodeListByCondition(pCodeListPO);
		// A codeInfo field holds a single name, so two or more matching entries are treated as an
		// error rather than picking one.
		if (pCodeListPOList.size() > 1) {
			rspBO.setRespCode("8888");
			rspBO.setRespDesc("查询字典服务：查出的数据量超过一条了");
			return rspBO;
		}
		if (pCodeListPOList == null || pCodeListPOList.isEmpty()) {
			rspBO.setRespCode("8888");
			rspBO.setRespDesc("查询字典服务：未查询到结果");
			return rspBO;
		}
		// 4.返回赋值
		rspBO.setCodeInfo(pCodeListPOList.get(0).getCodeName());
		// 5.设置返回编码、信息
		rspBO.setRespCode("0000");
		rspBO.setRespDesc("成功");
		return rspBO;
	}

	/**
	 * 服务入参校验
	 */
	private void validateArg(QueryPCodeInfoReqBO bo) {
		// Checks run in order and stop at the first failure: a missing request, then a missing
		// typeCode.
		if (null == bo) {
			log.info("查询数据字典入参不能为空");
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "查询数据字典入参不能为空");
		} else if (null == bo.getTypeCode() || bo.getTypeCode().trim().isEmpty()) {
			log.info("查询数据字典入参【typeCode】信息不能为空");
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "查询数据字典入参【typeCode】信息不能为空");
		}
	}

}
