/*
 * Serves a paged merchant query over a POST endpoint. getPage turns the request into a page spec,
 * and the request is also copied into a query object. The atom service then returns the rows for
 * that page. Each row is copied into a response item, and its merchant type and status codes are
 * given display names from two dictionaries that getDicMap loads once per call. Page number and
 * totals are read from the same Page object after the query has run, so they must be read after
 * that call.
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
 * 商户查询接口
 *
 */

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProPageQryMerchantInfoAbilityService")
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
		// The response starts as success "0000" with an empty row list, so a query with no matches
		// still returns "0000" and empty rows.
		PayProPageQryMerchantInfoRspBo retBo = new PayProPageQryMerchantInfoRspBo();
		//初始化返回体
		List<PayProMerchantInfoDataBo> retRows = new ArrayList<>();
		PayFrontPageRspBo<PayProMerchantInfoDataBo> retData = new PayFrontPageRspBo ();
		// retRows is attached before the loop, so rows added to it later appear in the response
		// without being set again.
		retData.setRows(retRows);
		retBo.setData(retData);
		retBo.setRespCode("0000");
		retBo.setRespDesc("成功");

		//分页构造
			Page<MerchantInfoPageReqPO> page = getPage(reqBo);
		//查询对象构造
		MerchantInfoPageReqPO qryPo = new MerchantInfoPageReqPO();
		// Spring's copyProperties copies only properties whose names match and whose types are
		// assignable, so fields that differ are set by hand below.
		BeanUtils.copyProperties(reqBo, qryPo);
		// The merchant type is converted to an Integer only when present, and a non-numeric value
		// makes Integer.valueOf throw NumberFormatException.
		if (!org.springframework.util.StringUtils.isEmpty(reqBo.getMerchantType())) { qryPo.setMerchantType(Integer.valueOf(reqBo.getMerchantType())); }
		// The request calls it status while the query object calls it flag, so the property copy
		// cannot carry it over.
		qryPo.setFlag(reqBo.getStatus());

		//分页查询
		List<MerChantInfoPo> queryRspList = merchantInfoAtomService.queryMerChantInfoWithPage(page,qryPo);

		//设计处理时的字典缓存Map
		Map<String,Map<String,String>> dicMap = getDicMap();

		//字典替换处理
		if(!CollectionUtils.isEmpty(queryRspList)){
			for(MerChantInfoPo tempPo : queryRspList){
				PayProMerchantInfoDataBo dataBo = new PayProMerchantInfoDataBo();
				BeanUtils.copyProperties(tempPo,dataBo);
				dataBo.setStatus(tempPo.getFlag());
				// Integer codes are looked up by their text form, so merchantType 2 is looked up
				// under the key "2". A code missing from the dictionary leaves the description
				// null.
				dataBo.setMerchantTypeDesc(dicMap.get("MERCHANT_TYPE").get(dataBo.getMerchantType().toString()));
				dataBo.setStatusDesc(dicMap.get("MERCHANT_FLAG").get(dataBo.getStatus()));
				// A null time becomes an empty string. Otherwise Joda formats it with pattern
				// yyyy-MM-dd HH:mm:ss in the JVM's default time zone.
				dataBo.setCreateTime(tempPo.getCreateTime() == null ? "" : new DateTime(tempPo.getCreateTime()).toString("yyyy-MM-dd HH:mm:ss"));
				dataBo.setUpdateTime(tempPo.getUpdateTime() == null ? "" : new DateTime(tempPo.getUpdateTime()).toString("yyyy-MM-dd HH:mm:ss"));
				retRows.add(dataBo);
			}
		}
		//分页返回体处理
		retData.setPageNo(page.getPageNo());
		// recordsTotal carries the row count and total carries the page count.
		retData.setRecordsTotal(page.getTotalCount());
		retData.setTotal(page.getTotalPages());


		log.debug("==商户信息分页查询服务结束,出参: {}", JSON.toJSONString(retBo));
		return retBo;
	}

	/**
	 * 获取字典Map
	 */
	private Map<String,Map<String,String>> getDicMap(){
		Map<String,Map<String,String>> dicMap = new HashMap<> (16);

		//商户类型的字典查询
		Map<String,String> typeMap = new HashMap<> ();
		QueryCodeListByTypecodeReqBo qryPCode = new QueryCodeListByTypecodeReqBo();
		qryPCode.setTypeCode("MERCHANT_TYPE");
		QueryCodeListByTypecodeRspBo qryPCodeRsp = queryCodeListByTypecodeService.queryPCodeListMethod(qryPCode);
		if(qryPCodeRsp.getRspCode().equals("0000")){
			List<PCodeListBoStr> codeL = qryPCodeRsp.getCodeList();
			if (!CollectionUtils.isEmpty(codeL)) {
				for (PCodeListBoStr tcode : codeL) {
					typeMap.put(tcode.getCodeValue(), tcode.getCodeName());
				}

			}
		}
		dicMap.put("MERCHANT_TYPE",typeMap);

		//商户状态flag的字典查询
		Map<String,String> flagMap = new HashMap<> ();
		QueryCodeListByTypecodeReqBo qryPCFlagode = new QueryCodeListByTypecodeReqBo();
		qryPCFlagode.setTypeCode("MERCHANT_FLAG");
		QueryCodeListByTypecodeRspBo qryPCFlagodeRsp = queryCodeListByTypecodeService.queryPCodeListMethod(qryPCFlagode);
		if(qryPCFlagodeRsp.getRspCode().equals("0000")){
			List<PCodeListBoStr> codesL = qryPCFlagodeRsp.getCodeList();
			if (!CollectionUtils.isEmpty(codesL)) {
				for (PCodeListBoStr tcode : codesL) {
					flagMap.put(tcode.getCodeValue(), tcode.getCodeName());
				}

			}
		}
		dicMap.put("MERCHANT_FLAG",flagMap);


		return dicMap;
	}

	/**
	 * 根据入参确定分页参数
	 */
	private Page<MerchantInfoPageReqPO> getPage(PayProPageQryMerchantInfoReqBo reqBo){
		Page<MerchantInfoPageReqPO> page = new Page<>();
		if(reqBo.getPageNo()>1){
			page = new Page<> (reqBo.getPageNo(), reqBo.getPageSize()<1?10:reqBo.getPageSize());
		}else{
			page = new Page<> ();
			//page中有入参对象里的属性，故此，拷贝对象
			BeanUtils.copyProperties(reqBo, page);
			if(page.getPageNo() < 1){
				page.setPageNo(1);
			}
			if(page.getPageSize() <1){
				page.setPageSize(10);
			}
		}

		return page;
	}
}
