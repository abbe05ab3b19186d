/*
 * Serves a POST endpoint that returns one page of payment-parameter rule rows for one payment
 * institution. The request is validated and the institution is looked up first; rule rows are
 * fetched only if that lookup finds something, using a page object whose totals are read back
 * after the paging query. Two code dictionaries are then turned into value-to-name maps, which add
 * display names as each row is copied into a string-typed result bean. The page number, record
 * count and page count in the response all come from that same page object.
 */
package com.zenronix.payment.pay.service.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.atom.PayRuleParaAtomService;
import com.zenronix.payment.pay.atom.PaymentInsAtomService;
import com.zenronix.payment.pay.busi.QueryCodeListByTypecodeService;
import com.zenronix.payment.pay.busi.bo.PCodeListBoStr;
import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeRspBo;
import com.zenronix.payment.pay.dao.po.PayRuleParaPageReqPo;
import com.zenronix.payment.pay.dao.po.PayRuleParaPo;
import com.zenronix.payment.pay.dao.po.PaymentInsPo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.PayRuleParaBoStr;
import com.zenronix.payment.pay.web.bo.req.QueryPaymentInfParaWebReqBo;
import com.zenronix.payment.pay.web.service.QueryPaymentInfParaWebService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.QueryPaymentInfParaWebService")
public class QueryPaymentInfParaWebServiceImpl implements QueryPaymentInfParaWebService {

	private static final Logger log = LoggerFactory.getLogger(QueryPaymentInfParaWebServiceImpl.class);
	/**
	 * SERVICE and SERVICE_NAME are used only to build log messages.
	 */
	private static String SERVICE = "QueryPaymentInfParaWebService";
	private static String SERVICE_NAME = "查询支付机构支付参数web服务";

	@Autowired
	private PaymentInsAtomService paymentInsAtomService;
	@Autowired
	private QueryCodeListByTypecodeService queryCodeListByTypecodeService;
	@Autowired
	private PayRuleParaAtomService payRuleParaAtomService;

	@Override
	@PostMapping("queryPayMethodOfPaymentWithPage")
	public RspPage<PayRuleParaBoStr> queryPayMethodOfPaymentWithPage(
			@RequestBody QueryPaymentInfParaWebReqBo reqBo) {
		log.info(SERVICE_NAME + " -> " + SERVICE + " ：queryPayMethodOfPaymentWithPage "+"[分页查询支付机构支付参数]");
		log.info(SERVICE + " -> queryPayMethodOfPaymentWithPage()入参：" + JSON.toJSONString(reqBo));
        RspPage<PayRuleParaBoStr> retBo = new RspPage<PayRuleParaBoStr>();
		List<PayRuleParaBoStr> payParaL = new ArrayList<PayRuleParaBoStr>();
        // payParaL is attached to the response before any early return and is only appended to
        // later, in step 6, so the early exits leave it empty.
        retBo.setRows(payParaL);
		// 1.校验参数
        this.validateArg(reqBo);
        
        // 2.查询支付机构信息
        PaymentInsPo qryPaymPo = new PaymentInsPo();
        // validateArg only checks for emptiness, so a non-numeric paymentInsId makes Long.valueOf
        // throw NumberFormatException here.
        qryPaymPo.setPaymentInsId(Long.valueOf(reqBo.getPaymentInsId()));
        List<PaymentInsPo> payML = paymentInsAtomService.queryPaymentInf(qryPaymPo);
        // With no matching institution, the rule query is skipped and the response reports page 1
        // with zero totals.
        if (CollectionUtils.isEmpty(payML)) {
        	// 没有结果
        	retBo.setPageNo(1);
        	retBo.setTotal(0);
        	retBo.setRecordsTotal(0);
        	return retBo;
        }
        // 3.查询支付参数配置信息
		com.ohaotian.plugin.db.Page<PayRuleParaPageReqPo> page = null;
		// Beyond page 1, the page is built straight from pageNo and pageSize. Otherwise,
		// same-named request properties are copied in and defaults are applied: for example,
		// pageNo 0 and pageSize 0 become page 1 of size 10.
		if (reqBo.getPageNo() > 1) {
			page = new com.ohaotian.plugin.db.Page<PayRuleParaPageReqPo>(reqBo.getPageNo(), reqBo.getPageSize());
		} else {
			page = new com.ohaotian.plugin.db.Page<PayRuleParaPageReqPo>();
			BeanUtils.copyProperties(reqBo, page);
			if (page.getPageNo() < 1) {
				page.setPageNo(1);;
			}
			if (page.getPageSize() < 1) {
				page.setPageSize(10);
			}
		}
		PayRuleParaPageReqPo paraPo = new PayRuleParaPageReqPo();
		paraPo.setPaymentInsId(Long.valueOf(reqBo.getPaymentInsId()));
		// The totals read later are taken from this page object, so the paging query is relied on
		// to fill in totalCount and totalPages.
		List<PayRuleParaPo> qryParaList = payRuleParaAtomService.queryPayRuleParaWithPage(page, paraPo);
		// An empty result still reports the page object's totals, for example when page 5 is
		// requested but only 3 pages exist.
		if (CollectionUtils.isEmpty(qryParaList)) {
			retBo.setPageNo(page.getPageNo());
			retBo.setRecordsTotal(page.getTotalCount());
			retBo.setTotal(page.getTotalPages());
			return retBo;
		}
		
        // 4.查询参数是否必填的字典表
        QueryCodeListByTypecodeReqBo qryCodeLReq = new QueryCodeListByTypecodeReqBo();
        // Builds a code-value to code-name map for the no-need-input flag; if a code value appears
        // twice, the last name wins.
        qryCodeLReq.setTypeCode("NO_NEED_INPUT_FLAG");
        QueryCodeListByTypecodeRspBo qryCodeLRsp = queryCodeListByTypecodeService.queryPCodeListMethod(qryCodeLReq);
        List<PCodeListBoStr> noNeedInputList = qryCodeLRsp.getCodeList();
        Map<String, String> codeMap = new HashMap<String, String>();
        // 必填字典
        if (!CollectionUtils.isEmpty(noNeedInputList)) {
        	for (PCodeListBoStr temp : noNeedInputList) {
        		codeMap.put(temp.getCodeValue(), temp.getCodeName());
        	}
        }
        // 5.查询字典表
        QueryCodeListByTypecodeReqBo qryCodeLReq2 = new QueryCodeListByTypecodeReqBo();
        // A second dictionary gives display names for the store type.
        qryCodeLReq2.setTypeCode("PAY_PARA_STORE_TYPE");
        QueryCodeListByTypecodeRspBo qryCodeLRsp2 = queryCodeListByTypecodeService.queryPCodeListMethod(qryCodeLReq2);
        List<PCodeListBoStr> storeTypeList = qryCodeLRsp2.getCodeList();
        Map<String, String> storeTypeMap = new HashMap<String, String>();
        if (!CollectionUtils.isEmpty(storeTypeList)) {
        	for (PCodeListBoStr temp : storeTypeList) {
        		storeTypeMap.put(temp.getCodeValue(), temp.getCodeName());
        	}
        }
        // 6.组装返回结果
        for (PayRuleParaPo tmp : qryParaList) {
        	PayRuleParaBoStr tpBo = new PayRuleParaBoStr();
        	// copyProperties fills only properties whose names and types match; the Long and Date
        	// fields are converted to strings explicitly below.
        	BeanUtils.copyProperties(tmp, tpBo);
        	tpBo.setId(tmp.getId().toString());
        	tpBo.setCreateOperId(StringUtils.isEmpty(tmp.getCreateOperId()) ? "": tmp.getCreateOperId());
        	tpBo.setPaymentInsId(String.valueOf(tmp.getPaymentInsId()));
        	tpBo.setUpdateOperId(StringUtils.isEmpty(tmp.getUpdateOperId()) ? "": tmp.getUpdateOperId());
        	// Dates are formatted with Joda in the JVM default time zone as yyyy-MM-dd HH:mm:ss,
        	// and a null date becomes "".
        	tpBo.setCreateTime(tmp.getCreateTime() == null ? "" : new DateTime(tmp.getCreateTime()).toString("yyyy-MM-dd HH:mm:ss"));
        	tpBo.setRemark(StringUtils.isEmpty(tmp.getRemark()) ? "": tmp.getRemark());
        	tpBo.setUpdateTime(tmp.getUpdateTime() == null ? "" : new DateTime(tmp.getUpdateTime()).toString("yyyy-MM-dd HH:mm:ss"));
        	if (tmp.getNoNeedInput() != null) {
        		tpBo.setNoNeedInput(String.valueOf(tmp.getNoNeedInput()));
        		// The lookup key is the flag's string form, so a flag of 1 is looked up as "1"; an
        		// unknown value leaves the name null.
        		String str = codeMap.get(tmp.getNoNeedInput().toString());
        		tpBo.setNoNeedInputName(str);
        	}
        	if (!StringUtils.isEmpty(tmp.getStoreType())) {
        		// A store type with no dictionary entry gets an empty name rather than null.
        		tpBo.setStoreTypeName(storeTypeMap.get(tpBo.getStoreType()) == null ? "" : storeTypeMap.get(tmp.getStoreType()));
        	}
            payParaL.add(tpBo);
        }
        // Here the counts and page number likewise come from the page object after the query.
        retBo.setRecordsTotal(page.getTotalCount());
        retBo.setTotal(page.getTotalPages());
        retBo.setPageNo(page.getPageNo());
        return retBo;
	}
	
	/**
	 * Throws BusinessException with code RSP_CODE_PARA_NOT_NULL when the request is null or
	 * paymentInsId is empty; it does not check that the id is numeric.
	 */
	private void validateArg(QueryPaymentInfParaWebReqBo reqBo) {
		if (reqBo == null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "查询支付机构支付参数服务入参bo对象不能为空");
		}
		if (StringUtils.isEmpty(reqBo.getPaymentInsId())) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "查询支付机构支付参数服务入参bo对象的属性BusiId不能为空");
		}
	}

}
