/*
 * Serves one POST endpoint that builds a full merchant profile from many lookup services into one
 * response object. The request is checked first. The merchant record is then read and its times
 * and ids are converted to strings. Code-table lookups turn type, flag, store-type and request-way
 * codes into display names. For each payment institution linked to the merchant, the response gets
 * its pay methods and its parameter attributes, with store-type names and file names. It then gets
 * the linked business systems and their request ways. Failures inside the main query become
 * response code 8888 rather than propagating.
 */
package com.zenronix.payment.pay.service.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.atom.BusiSystemInfoAtomService;
import com.zenronix.payment.pay.atom.BusiSystemMerchantRelAtomService;
import com.zenronix.payment.pay.atom.MerchantInfoAtomService;
import com.zenronix.payment.pay.atom.MerchantPayMethodRelAtomService;
import com.zenronix.payment.pay.atom.PayInfoFileMappingAtomService;
import com.zenronix.payment.pay.atom.PayMethodAtomService;
import com.zenronix.payment.pay.atom.PayParaInfoAttrAtomService;
import com.zenronix.payment.pay.atom.PayRuleParaAtomService;
import com.zenronix.payment.pay.atom.PaymentInsAtomService;
import com.zenronix.payment.pay.busi.QueryCodeListByTypecodeService;
import com.zenronix.payment.pay.busi.QueryPCodeInfoService;
import com.zenronix.payment.pay.busi.bo.PCodeListBoStr;
import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeRspBo;
import com.zenronix.payment.pay.busi.bo.QueryPCodeInfoReqBO;
import com.zenronix.payment.pay.busi.bo.QueryPCodeInfoRspBO;
import com.zenronix.payment.pay.dao.po.BusiSystemInfoPO;
import com.zenronix.payment.pay.dao.po.BusiSystemMerchantRelPo;
import com.zenronix.payment.pay.dao.po.MerChantInfoPo;
import com.zenronix.payment.pay.dao.po.MerchantPayMethodRelPo;
import com.zenronix.payment.pay.dao.po.PayInfoFileMappingPO;
import com.zenronix.payment.pay.dao.po.PayMethodPo;
import com.zenronix.payment.pay.dao.po.PayParaInfoAttrPo;
import com.zenronix.payment.pay.dao.po.PayRuleParaPo;
import com.zenronix.payment.pay.dao.po.PaymentInsPo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.CodePayMethodStr;
import com.zenronix.payment.pay.web.bo.ReqWayListBO;
import com.zenronix.payment.pay.web.bo.req.QueryMerchRelBusiAndPaymWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryInfoMechartParaAttrRspBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryMerchRelBusiAndPaymWebBusiInfoRspBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryMerchRelBusiAndPaymWebPaymentRspBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryMerchRelBusiAndPaymWebRspBo;
import com.zenronix.payment.pay.web.service.QueryMerchRelBusiAndPaymWebService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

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

/**
 * Request paths combine this class-level mapping prefix with the method-level "queryMerchantInfo".
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.QueryMerchRelBusiAndPaymWebService")
public class QueryMerchRelBusiAndPaymWebServiceImpl implements QueryMerchRelBusiAndPaymWebService {

	private static final Logger LOGGER = LoggerFactory.getLogger(QueryMerchRelBusiAndPaymWebServiceImpl.class);

	@Autowired
	private MerchantInfoAtomService merchantInfoAtomService;
	
	@Autowired
	private BusiSystemMerchantRelAtomService busiSystemMerchantRelAtomService;
	
	@Autowired
	private BusiSystemInfoAtomService busiSystemInfoAtomService;
	
	@Autowired
	private MerchantPayMethodRelAtomService merchantPayMethodRelAtomService;
	
	@Autowired
	private PayMethodAtomService payMethodAtomService;
	
	@Autowired
	private PaymentInsAtomService paymentInfAtomService;
	
	@Autowired
	private PayParaInfoAttrAtomService  payParaInfoAttrAtomService;
	
	@Autowired
	private PayRuleParaAtomService payRuleParaAtomService;
	
	@Autowired
	private PayInfoFileMappingAtomService      payInfoFileMappingAtomService;
	
	
	/**
	 * Resolves one code value of a type code to its description; used for merchant type, flag and
	 * request way.
	 */
	@Autowired
	private QueryPCodeInfoService queryPCodeInfoService;
	
	/**
	 * Returns every entry of a type code, which is used to build the whole value-to-name maps for
	 * pay type and store type.
	 */
	@Autowired
	QueryCodeListByTypecodeService queryCodeListByTypecodeService;

	
	/**
	 * Returns a response whose rspCode is 0000 when the merchant was found and fully read, and
	 * also when it does not exist (only rspName differs). Any exception after validation gives
	 * 8888.
	 */
	@Override
	@PostMapping("queryMerchantInfo")
	public QueryMerchRelBusiAndPaymWebRspBo queryMerchantInfo(@RequestBody QueryMerchRelBusiAndPaymWebReqBo reqBo){
		LOGGER.info("商户查询服务入参："+JSON.toJSONString(reqBo));
		
		// Both lists are attached before any lookup, so even the early not-found and error returns
		// carry empty, non-null lists; later code fills them in place through these references.
		QueryMerchRelBusiAndPaymWebRspBo retBo = new QueryMerchRelBusiAndPaymWebRspBo();
		List<QueryMerchRelBusiAndPaymWebBusiInfoRspBo> infoBusiList = new ArrayList<QueryMerchRelBusiAndPaymWebBusiInfoRspBo>();
		List<QueryMerchRelBusiAndPaymWebPaymentRspBo> paymentInsList = new ArrayList<QueryMerchRelBusiAndPaymWebPaymentRspBo>();
		retBo.setInfoBusiList(infoBusiList);
		retBo.setPaymentInsList(paymentInsList);
		
		// 检查入参
		validateArg(reqBo);
		
		// validateArg runs outside this try, so its BusinessException reaches the caller instead
		// of becoming an 8888 response.
		try {
			// A non-numeric id such as "12a" throws NumberFormatException here, which the catch
			// turns into code 8888.
			Long merchantId = Long.valueOf(reqBo.getMerchantId());
			// 从数据库查询商户信息
			MerChantInfoPo queryMerInfo = merchantInfoAtomService.queryMerchantInfoById(merchantId);
			
			if(queryMerInfo == null){
				retBo.setRspCode("0000");
				retBo.setRspName("商户信息不存在");
				return  retBo;
			}
			
			// Copies same-named properties first; the lines below then overwrite ids and times
			// with string forms, using "" for nulls.
			BeanUtils.copyProperties(queryMerInfo, retBo);
			retBo.setMainMerchantId(String.valueOf(queryMerInfo.getMainMerchantId()));
			retBo.setMerchantId(queryMerInfo.getMerchantId() == null?"":queryMerInfo.getMerchantId().toString());
			retBo.setMainMerchantId(queryMerInfo.getMainMerchantId() == null?"":queryMerInfo.getMainMerchantId().toString());
			// Times are rendered with the pattern yyyy-MM-dd HH:mm:ss in the default time zone
			// that Joda's DateTime uses.
			retBo.setCreateTime(queryMerInfo.getCreateTime() == null?"":new DateTime(queryMerInfo.getCreateTime()).toString("yyyy-MM-dd HH:mm:ss"));
			retBo.setUpdateTime(queryMerInfo.getUpdateTime() == null?"":new DateTime(queryMerInfo.getUpdateTime()).toString("yyyy-MM-dd HH:mm:ss"));
			retBo.setApproveTime(queryMerInfo.getApproveTime() == null?"":new DateTime(queryMerInfo.getApproveTime()).toString("yyyy-MM-dd HH:mm:ss"));
			
			// 根据主商户ID获取对应主商户名称
			if(queryMerInfo.getMainMerchantId() != null){
				// A second merchant lookup by the main merchant id; a missing main merchant or
				// blank name gives "" rather than an error.
				MerChantInfoPo mainMer = merchantInfoAtomService.queryMerchantInfoById(queryMerInfo.getMainMerchantId());
				retBo.setMainMerchantName(mainMer == null || StringUtils.isEmpty(mainMer.getMerchantName())?"":mainMer.getMerchantName());
			}
			
			if(queryMerInfo.getMerchantType() != null) {
				retBo.setMerchantType(queryMerInfo.getMerchantType().toString());
				//调商户类型
				QueryPCodeInfoReqBO typeReq = new QueryPCodeInfoReqBO();
				typeReq.setTypeCode("MERCHANT_TYPE");
				typeReq.setCodeValue(queryMerInfo.getMerchantType().toString());
				QueryPCodeInfoRspBO typeRsp = queryPCodeInfoService.queryPCodeInfo(typeReq);
				// The type name is set only when the lookup answers 0000; if the description is
				// empty the raw code is shown, e.g. type 3 with no description yields "3".
				if(typeRsp.getRespCode().equals("0000")){
					retBo.setMerchantTypeName(StringUtils.isEmpty(typeRsp.getCodeInfo())?queryMerInfo.getMerchantType().toString():typeRsp.getCodeInfo());
				}
			}
			
			// Same lookup pattern as merchant type, under type code MERCHANT_FLAG; a null or empty
			// flag skips the call entirely.
			if(!org.apache.commons.lang.StringUtils.isEmpty(queryMerInfo.getFlag())) {
				QueryPCodeInfoReqBO flagReq = new QueryPCodeInfoReqBO();
				flagReq.setTypeCode("MERCHANT_FLAG");
				flagReq.setCodeValue(queryMerInfo.getFlag());
				QueryPCodeInfoRspBO flagRsp = queryPCodeInfoService.queryPCodeInfo(flagReq);
				if(flagRsp.getRespCode().equals("0000")){
					retBo.setFlagName(StringUtils.isEmpty(flagRsp.getCodeInfo())?queryMerInfo.getFlag():flagRsp.getCodeInfo());
				}
			}
			
			// Maps pay-type code values to names; if the list call does not answer 0000, the map
			// stays empty.
			Map<String, String> payTypeMap = new HashMap<>();
			QueryCodeListByTypecodeReqBo qryPayTypeBo = new QueryCodeListByTypecodeReqBo();
			qryPayTypeBo.setTypeCode("PAY_METHOD_PAY_TYPE");
			QueryCodeListByTypecodeRspBo qryPayTypeRsp = queryCodeListByTypecodeService.queryPCodeListMethod(qryPayTypeBo);
			if (qryPayTypeRsp.getRspCode().equals("0000")) {
				List<PCodeListBoStr> codeL = qryPayTypeRsp.getCodeList();
				if (!CollectionUtils.isEmpty(codeL)) {
					for (PCodeListBoStr tbo : codeL) {
						payTypeMap.put(tbo.getCodeValue(), tbo.getCodeName());
					}
				}
			}
			
			// Maps store-type code values to names for the attribute loop; if this lookup fails,
			// attributes fall back to showing the raw store type.
			Map<String, String> storeTypeMap = new HashMap<>();
			QueryCodeListByTypecodeReqBo qryStoreTypeBo = new QueryCodeListByTypecodeReqBo();
			qryStoreTypeBo.setTypeCode("PAY_PARA_STORE_TYPE");
			QueryCodeListByTypecodeRspBo qryStoreTypeRsp = queryCodeListByTypecodeService.queryPCodeListMethod(qryStoreTypeBo);
			if (qryStoreTypeRsp.getRspCode().equals("0000")) {
				List<PCodeListBoStr> codeL = qryStoreTypeRsp.getCodeList();
				if (!CollectionUtils.isEmpty(codeL)) {
					for (PCodeListBoStr tbo : codeL) {
						storeTypeMap.put(tbo.getCodeValue(), tbo.getCodeName());
					}
				}
			}
						
			
			// The request's paymentInsId is passed as a filter, so a caller can narrow the result
			// to one institution.
			MerchantPayMethodRelPo qryMerRelPo = new MerchantPayMethodRelPo();
			qryMerRelPo.setMerchantId(merchantId);
			qryMerRelPo.setPaymentInsId(reqBo.getPaymentInsId());
			List<MerchantPayMethodRelPo> queryMerchantPayMethodRelByCondition = merchantPayMethodRelAtomService.queryMerchantPayMethodRelByCondition(qryMerRelPo);
			if(!CollectionUtils.isEmpty(queryMerchantPayMethodRelByCondition)){
				// Deduplicates institutions, e.g. relation rows for institutions 10, 10 and 20
				// give two passes. HashSet order is undefined, so paymentInsList order is not
				// stable.
				Set<Long> paymentSet = new HashSet<Long>();
				for(MerchantPayMethodRelPo mPo :queryMerchantPayMethodRelByCondition){
					paymentSet.add(mPo.getPaymentInsId());
				}
				
				for(Long paymentIns:paymentSet){
					
					PaymentInsPo qryInfPo = new PaymentInsPo();
					qryInfPo.setPaymentInsId(paymentIns);
					List<PaymentInsPo> queryPaymentInf = paymentInfAtomService.queryPaymentInf(qryInfPo);
					// An institution id with no institution record is skipped and does not appear
					// in the response.
					if(CollectionUtils.isEmpty(queryPaymentInf)){
						continue;
					}
					QueryMerchRelBusiAndPaymWebPaymentRspBo qryPaymentInsBo = new QueryMerchRelBusiAndPaymWebPaymentRspBo();
					BeanUtils.copyProperties(queryPaymentInf.get(0), qryPaymentInsBo);
					qryPaymentInsBo.setPaymentInsId(paymentIns.toString());
					List<CodePayMethodStr> methodList = new ArrayList<CodePayMethodStr>();
					List<QueryInfoMechartParaAttrRspBo> payParaList = new ArrayList<QueryInfoMechartParaAttrRspBo>();
					MerchantPayMethodRelPo qryRelPo = new MerchantPayMethodRelPo();
					qryRelPo.setMerchantId(merchantId);
					qryRelPo.setPaymentInsId(paymentIns);
					// Re-reads all relation rows for this merchant and institution, one per pay
					// method, to build methodList.
					List<MerchantPayMethodRelPo> queryMerchantPayMethodRelByCondition2 = merchantPayMethodRelAtomService.queryMerchantPayMethodRelByCondition(qryRelPo);
					//查询规则表
					PayRuleParaPo qryRulePo = new PayRuleParaPo();
					qryRulePo.setPaymentInsId(paymentIns);
					// Rules are keyed by parameter code; when two rules share a code, the later
					// one in the list wins.
					List<PayRuleParaPo > queryPayParaRuleByCondition = payRuleParaAtomService.queryPayRuleParaByCondition(qryRulePo);
					Map<String,PayRuleParaPo > retMap = new HashMap<String,PayRuleParaPo>();
					for(PayRuleParaPo ppo:queryPayParaRuleByCondition){
						retMap.put(ppo.getParameterCode(), ppo);
					}
					//查询attrPo
					Long payParaId = queryMerchantPayMethodRelByCondition2.get(0).getPayParaId();
					PayParaInfoAttrPo  qryAttrPo = new PayParaInfoAttrPo();
					qryAttrPo.setPayParaId(payParaId);
				    List<PayParaInfoAttrPo> queryPayParaInfoAttrByCondition = payParaInfoAttrAtomService.queryPayParaInfoAttrByCondition(qryAttrPo);
				    for(PayParaInfoAttrPo attrPo:queryPayParaInfoAttrByCondition){
				    	QueryInfoMechartParaAttrRspBo attrBo = new QueryInfoMechartParaAttrRspBo();
				    	BeanUtils.copyProperties(attrPo, attrBo);
				    	attrBo.setAttrId(attrPo.getAttrId()+"");
				    	attrBo.setPayParaId(attrPo.getPayParaId()+"");
				    	// Matches attribute to rule by attrCode; a null code becomes the key
				    	// "null". Attributes with no matching rule are left out of payParaList.
				    	PayRuleParaPo tpprpo  = retMap.get(attrPo.getAttrCode()+"");
				    	if(tpprpo != null){
				    		attrBo.setStoreType(tpprpo.getStoreType());
				    		String storeTypeName = storeTypeMap.get(tpprpo.getStoreType());
				    		if(!org.apache.commons.lang.StringUtils.isEmpty(storeTypeName)){
				    			attrBo.setStoreTypeName(storeTypeName);
				    		}else{
				    			attrBo.setStoreTypeName(tpprpo.getStoreType());
				    		}
				    		attrBo.setAttrName(tpprpo.getParameterName());
				    		// The attribute is added before its file name is set; because the list
				    		// holds the same object, the file name set below still shows in the
				    		// response.
				    		payParaList.add(attrBo);
				    		// Store type "2" marks the attribute value as a file id, which is
				    		// resolved to a file name; an unknown id gives "".
				    		if(!org.apache.commons.lang.StringUtils.isEmpty(tpprpo.getStoreType()) && tpprpo.getStoreType().equals("2")){
								PayInfoFileMappingPO fileqpo = new PayInfoFileMappingPO();
								fileqpo.setFileId(attrPo.getAttrValue());
								PayInfoFileMappingPO filerpo  = payInfoFileMappingAtomService.queryFileName(fileqpo);
								attrBo.setFileName(filerpo == null?"":filerpo.getFileName());
							}
					    	
				    	}
				    }
					for(MerchantPayMethodRelPo mmPo:queryMerchantPayMethodRelByCondition2){
						Long payMethod = mmPo.getPayMethod();
						
						PayMethodPo qryMePo = new PayMethodPo();
						qryMePo.setPayMethod(payMethod);
						// A missing pay method makes BeanUtils.copyProperties throw on the null
						// source, which ends the whole query with code 8888.
						PayMethodPo pmPo = payMethodAtomService.queryPayMethodById(payMethod);
						CodePayMethodStr pmBo = new CodePayMethodStr();
						BeanUtils.copyProperties(pmPo, pmBo);
						pmBo.setPayMethod(pmPo.getPayMethod()+"");
						pmBo.setPaymentInsId(pmPo.getPaymentInsId()+"");
						pmBo.setCreateTime(pmPo.getCreateTime() == null?"":new DateTime(pmPo.getCreateTime()).toString("yyyy-MM-dd HH:mm:ss"));
						pmBo.setUpdateTime(pmPo.getUpdateTime() == null?"":new DateTime(pmPo.getUpdateTime()).toString("yyyy-MM-dd HH:mm:ss"));
						// Each method row is labelled with the name from the first institution
						// record read above.
						pmBo.setPaymentInsName(queryPaymentInf.get(0).getPaymentInsName());
						methodList.add(pmBo);
					}
					qryPaymentInsBo.setMethodList(methodList);
					qryPaymentInsBo.setPayParaList(payParaList);
					paymentInsList.add(qryPaymentInsBo);
				}
								
			}
			
			// Collects the distinct business systems linked to the merchant; each appears once in
			// infoBusiList, in unspecified order.
			BusiSystemMerchantRelPo qryBusiPo = new BusiSystemMerchantRelPo();
			qryBusiPo.setMerchantId(merchantId);
			List<BusiSystemMerchantRelPo> queryBusiSystemMerchantByCondition = busiSystemMerchantRelAtomService.queryBusiSystemMerchantByCondition(qryBusiPo);
			Set<Long> busiSet = new HashSet<Long>();
			for(BusiSystemMerchantRelPo bpo:queryBusiSystemMerchantByCondition){
				busiSet.add(bpo.getBusiId());
			}
			//循环业务系统
			for(Long tempbusiId:busiSet){
				QueryMerchRelBusiAndPaymWebBusiInfoRspBo busiBo = new QueryMerchRelBusiAndPaymWebBusiInfoRspBo();
				// An unknown business system still gets an entry with its id, but its name is left
				// unset.
				BusiSystemInfoPO busiSystemInfoPORsp= busiSystemInfoAtomService.queryBusiSystemInfoById(tempbusiId);
				busiBo.setBusiId(String.valueOf(tempbusiId));
				if(busiSystemInfoPORsp!=null){
					busiBo.setBusiName(busiSystemInfoPORsp.getBusiName());
				}
				BusiSystemMerchantRelPo busiSystemMerchantRelPo= new BusiSystemMerchantRelPo();
				busiSystemMerchantRelPo.setMerchantId(merchantId);
				busiSystemMerchantRelPo.setBusiId(tempbusiId);
				// Re-reads the relation rows for this merchant and system, one per request way.
				List<BusiSystemMerchantRelPo> busiSystemMerchantRelPoList = busiSystemMerchantRelAtomService.queryBusiSystemMerchantByCondition(busiSystemMerchantRelPo);
				List<ReqWayListBO> reqWayList = new ArrayList<>();
				if(!CollectionUtils.isEmpty(busiSystemMerchantRelPoList)){
					for(BusiSystemMerchantRelPo bsmrPo : busiSystemMerchantRelPoList){
						ReqWayListBO reqWayListBO = new ReqWayListBO();
						reqWayListBO.setReqWay(bsmrPo.getReqWay());
						//调用通用方法
						QueryPCodeInfoReqBO pcodeReq = new QueryPCodeInfoReqBO();
						pcodeReq.setTypeCode("BUSI_SYSTEM_REQ_WAY");
						pcodeReq.setCodeValue(bsmrPo.getReqWay());;
						// Unlike the type and flag lookups, the name is taken without checking the
						// response code.
						QueryPCodeInfoRspBO pcodeRsp = queryPCodeInfoService.queryPCodeInfo(pcodeReq);
						reqWayListBO.setReqWayName(pcodeRsp.getCodeInfo());
						reqWayList.add(reqWayListBO);
						// Sets the same list on each pass; a system with no rows never gets
						// reqWayList set.
						busiBo.setReqWayList(reqWayList);
					}
				}
				infoBusiList.add(busiBo);
			}
			retBo.setRspCode("0000");
			retBo.setRspName("商户信息查询成功");
			return retBo;
		}catch (Exception e){
			LOGGER.error(e.getMessage(), e);
			retBo.setRspCode("8888");
			retBo.setRspName("商户信息查询异常");
			return  retBo;
		}
	
		
	}

	
	/**
	 * 검사 입력
	 * 
	 * @param reqBo
	 */
	private void validateArg(QueryMerchRelBusiAndPaymWebReqBo reqBo) {

		// Both checks throw BusinessException with code RSP_CODE_PARA_NOT_NULL, which is not
		// caught by queryMerchantInfo.
		if (reqBo == null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "商户信息查询服务入参bo对象不能为空");
		}

		// Rejects null and "", but a whitespace-only id such as " " passes here and then fails at
		// Long.valueOf, giving 8888.
		if (org.apache.commons.lang.StringUtils.isEmpty(reqBo.getMerchantId())) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "商户信息查询服务入参bo对象的属性MerchantId不能为空");
		}
	}

}
