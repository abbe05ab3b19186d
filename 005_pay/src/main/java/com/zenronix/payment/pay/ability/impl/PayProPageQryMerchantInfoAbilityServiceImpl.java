/*
 * Serves a paged merchant query over HTTP POST. getPage turns the request into a page object, the
 * merchant atom service fetches one page of merchant records, and each record becomes a response
 * row. Each row's type and status codes are translated through two code dictionaries, and its
 * timestamps are rendered as text. The same page object is handed to the query and read back
 * afterwards for the paging fields. The dictionaries are reloaded by getDicMap on every call.
 */
package com.zenronix.payment.pay.ability.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.ability.PayProPageQryMerchantInfoAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProMerchantInfoDataBo;
import com.zenronix.payment.pay.ability.bo.PayProPageQryMerchantInfoReqBo;
import com.zenronix.payment.pay.ability.bo.PayProPageQryMerchantInfoRspBo;
import com.zenronix.payment.pay.atom.MerchantInfoAtomService;
import com.zenronix.payment.pay.busi.QueryCodeListByTypecodeService;
import com.zenronix.payment.pay.busi.QueryPCodeInfoService;
import com.zenronix.payment.pay.busi.bo.PCodeListBoStr;
import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeRspBo;
import com.zenronix.payment.pay.common.base.bo.PayFrontPageRspBo;
import com.zenronix.payment.pay.dao.po.MerChantInfoPo;
import com.zenronix.payment.pay.dao.po.MerchantInfoPageReqPO;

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
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 商户信息分页查询服务类
 */
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.ability.PayProPageQryMerchantInfoAbilityService")
public class PayProPageQryMerchantInfoAbilityServiceImpl implements PayProPageQryMerchantInfoAbilityService {

	private static final Logger log = LoggerFactory.getLogger(PayProPageQryMerchantInfoAbilityServiceImpl.class);


	@Autowired
	private MerchantInfoAtomService merchantInfoAtomService;

	@Autowired
	QueryCodeListByTypecodeService queryCodeListByTypecodeService;

	@Autowired
	QueryPCodeInfoService queryPCodeInfoService;

	@Override
	@PostMapping("qryMerchantInfos")
	public PayProPageQryMerchantInfoRspBo qryMerchantInfos(@RequestBody PayProPageQryMerchantInfoReqBo reqBo) {
		log.debug("==商户信息分页查询服务开始，入参：{}",reqBo);
		//最终返回对象定义
		PayProPageQryMerchantInfoRspBo retBo = new PayProPageQryMerchantInfoRspBo();
		List<PayProMerchantInfoDataBo> retRows = new ArrayList<PayProMerchantInfoDataBo>();
		PayFrontPageRspBo<PayProMerchantInfoDataBo> retData = new PayFrontPageRspBo<PayProMerchantInfoDataBo>();
		retData.setRows(retRows);
		retBo.setData(retData);
		// The response is preset to success and this method never switches it to a failure code,
		// so an empty result still returns 0000 with an empty row list.
		retBo.setRespCode("0000");
		retBo.setRespDesc("成功");

		//入参组装及校验(如果有的话)
		Page<MerchantInfoPageReqPO> p = getPage(reqBo);

		//调用原子服务进行服务分页查询
		MerchantInfoPageReqPO qryPo = new MerchantInfoPageReqPO();
		BeanUtils.copyProperties(reqBo,qryPo);
		// The query object holds the status filter under the name flag, so it is set explicitly
		// after the bulk copy of same-named properties.
		qryPo.setFlag(reqBo.getStatus());
		// The page object p goes into the query, and its pageNo, totalCount and totalPages are
		// read after the call to fill the response.
		List<MerChantInfoPo> queryRspList = merchantInfoAtomService.queryMerChantInfoWithPage(p, qryPo);

		//获取ARC字典相关数据
		Map<String, Map<String, String>> dicMap = getDicMap();

		//查询结果处理
		if(!CollectionUtils.isEmpty(queryRspList)){
			for(MerChantInfoPo tempPo:queryRspList){
				PayProMerchantInfoDataBo dataBo = new PayProMerchantInfoDataBo();
				BeanUtils.copyProperties(tempPo,dataBo);
				dataBo.setStatus(tempPo.getFlag());
				// Descriptions are dictionary lookups keyed by string code. A code missing from
				// its dictionary, or a dictionary left empty because its lookup did not return
				// 0000, gives a null description.
				dataBo.setMerchantTypeDesc(dicMap.get("MERCHANT_TYPE").get(dataBo.getMerchantType().toString()));
				dataBo.setStatusDesc(dicMap.get("MERCHANT_FLAG").get(dataBo.getStatus()));

				// Joda-Time formats the timestamp as yyyy-MM-dd HH:mm:ss in the JVM default time
				// zone; a null timestamp becomes an empty string rather than null.
				dataBo.setCreateTime(tempPo.getCreateTime() == null ? "":new DateTime(tempPo.getCreateTime()).toString("yyyy-MM-dd HH:mm:ss"));
				dataBo.setUpdateTime(tempPo.getUpdateTime() == null ? "":new DateTime(tempPo.getUpdateTime()).toString("yyyy-MM-dd HH:mm:ss"));
				retRows.add(dataBo);
			}
		}

		//返回结果pageNo setTotal setRecordsTotal
		retData.setPageNo(p.getPageNo());
		// recordsTotal receives the total record count and total receives the page count, both as
		// reported by the page object.
		retData.setRecordsTotal(p.getTotalCount());
		retData.setTotal(p.getTotalPages());
		
		log.debug("==商户信息分页查询服务结束,出参: {}", JSON.toJSONString(retBo));
		return retBo;
	}



	/**
	 * Builds a map with the keys MERCHANT_TYPE and MERCHANT_FLAG, each mapping code value to code
	 * name and fetched with one code-list call per type. Both keys are always present. An inner
	 * map stays empty when its response code is not 0000 or its list is empty, and a repeated code
	 * value keeps the last name.
	 */
	private Map<String,Map<String,String>> getDicMap(){
		Map<String,Map<String,String>> dicMap = new HashMap<String,Map<String,String>>(16);

		Map<String,String> typeMap = new HashMap<String,String>();
		//查询商户类型相关的ARC字典
		QueryCodeListByTypecodeReqBo qryPCode = new QueryCodeListByTypecodeReqBo();
		qryPCode.setTypeCode("MERCHANT_TYPE");
		QueryCodeListByTypecodeRspBo qryPCodeRsp = queryCodeListByTypecodeService.queryPCodeListMethod(qryPCode);
		if(qryPCodeRsp.getRspCode().equals("0000")) {
			List<PCodeListBoStr> codeL = qryPCodeRsp.getCodeList();
			if(!CollectionUtils.isEmpty(codeL)){
				for(PCodeListBoStr tcode:codeL){
					typeMap.put(tcode.getCodeValue(),tcode.getCodeName());
				}
			}
		}
		dicMap.put("MERCHANT_TYPE",typeMap);

		Map<String,String> flagMap = new HashMap<String,String>();
		//查询商户状态相关的ARC字典
		QueryCodeListByTypecodeReqBo qryPCFlagode = new QueryCodeListByTypecodeReqBo();
		qryPCFlagode.setTypeCode("MERCHANT_FLAG");
		QueryCodeListByTypecodeRspBo qryPCFlagodeRsp = queryCodeListByTypecodeService.queryPCodeListMethod(qryPCFlagode);
		if(qryPCFlagodeRsp.getRspCode().equals("0000")) {
			List<PCodeListBoStr> codesL = qryPCFlagodeRsp.getCodeList();
			if(!CollectionUtils.isEmpty(codesL)){
				for(PCodeListBoStr tcode:codesL){
					flagMap.put(tcode.getCodeValue(),tcode.getCodeName());
				}
			}
		}
		dicMap.put("MERCHANT_FLAG",flagMap);
		return dicMap;
	}


	/**
	 * 根据入参构建分页对象，页码和每页条数缺省为1和10
	 */
	private Page<MerchantInfoPageReqPO> getPage(PayProPageQryMerchantInfoReqBo reqBo) {
		Page<MerchantInfoPageReqPO> p = new Page<MerchantInfoPageReqPO>();
		// A page number above 1 keeps the request's page size, which falls back to 10 when below
		// 1. Otherwise same-named properties are copied from the request and both values are
		// clamped, so pageNo 0 with pageSize 0 becomes page 1 of size 10.
		if(reqBo.getPageNo() > 1){
			p = new Page<MerchantInfoPageReqPO>(reqBo.getPageNo(),reqBo.getPageSize());
			if(p.getPageSize() < 1){
				p.setPageSize(10);
			}
		}else{
			p = new Page<MerchantInfoPageReqPO>();
			BeanUtils.copyProperties(reqBo,p);
			if(p.getPageNo()<1){
				p.setPageNo(1);
			}
			if(p.getPageSize() < 1){
				p.setPageSize(10);
			}
		}
		return p;
	}
	
}
