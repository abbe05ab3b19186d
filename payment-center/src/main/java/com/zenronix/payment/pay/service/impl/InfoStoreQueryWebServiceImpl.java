/*
 * Pages through stores and returns them as InfoStoreBoStr rows with string ids and formatted
 * creation times. When a merchant id is given, the merchant is checked and only its stores are
 * paged, optionally filtered by store name. Otherwise the merchant ids linked to the given
 * business system are used, or those linked to any business system when none is given; these are
 * resolved to merchants, and their stores are paged together. The Page object is built first,
 * passed into the query, and the response counters are read from it afterwards. A missing
 * merchant, a missing business system or an empty relation list returns early with empty rows and
 * pageNo 0.
 */
package com.zenronix.payment.pay.service.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.bo.RspPage;
import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.atom.BusiSystemInfoAtomService;
import com.zenronix.payment.pay.atom.BusiSystemMerchantRelAtomService;
import com.zenronix.payment.pay.atom.InfoStoreAtomService;
import com.zenronix.payment.pay.atom.MerchantInfoAtomService;
import com.zenronix.payment.pay.dao.po.BusiSystemInfoPO;
import com.zenronix.payment.pay.dao.po.BusiSystemMerchantRelPo;
import com.zenronix.payment.pay.dao.po.InfoStorePageReqPO;
import com.zenronix.payment.pay.dao.po.InfoStorePo;
import com.zenronix.payment.pay.dao.po.MerChantInfoPo;
import com.zenronix.payment.pay.web.bo.InfoStoreBoStr;
import com.zenronix.payment.pay.web.bo.req.InfoStoreQueryWebReqBo;
import com.zenronix.payment.pay.web.service.InfoStoreQueryWebService;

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

/**
 * 门店配置-店铺查询
 *
 */
@RestController
@RequestMapping(value = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.InfoStoreQueryWebService")
public class InfoStoreQueryWebServiceImpl implements InfoStoreQueryWebService {
	
	private static final Logger log = LoggerFactory.getLogger(InfoStoreQueryWebServiceImpl.class);
	
	@Autowired
	private MerchantInfoAtomService merchantInfoAtomService;
	@Autowired
	private InfoStoreAtomService infoStoreAtomService;
	@Autowired
	private BusiSystemMerchantRelAtomService busiSystemMerchantRelAtomService;
	@Autowired
	private BusiSystemInfoAtomService busiSystemInfoAtomService;
	
	@Override
	@PostMapping("queryInfoStoreWithPage")
	public RspPage<InfoStoreBoStr> queryInfoStoreWithPage(@RequestBody InfoStoreQueryWebReqBo reqBo) {
		
		log.info("门店配置-店铺查询业务服务入参："+JSON.toJSONString(reqBo));
		RspPage<InfoStoreBoStr> rspBo=new RspPage<InfoStoreBoStr>();
		List<InfoStoreBoStr> storeBoList=new ArrayList<InfoStoreBoStr>();
		// Rows are attached before any branch, so every early return carries an empty list rather
		// than null.
		rspBo.setRows(storeBoList);
		// A missing body is treated as a request with no filters, so it falls through to the
		// merchants of all business systems.
		if(reqBo==null){
			reqBo=new InfoStoreQueryWebReqBo();
		}
		Page<InfoStorePageReqPO> page=null;
		// Page numbers above 1 build the page directly, with a default size of 10. Otherwise,
		// same-named properties are copied from the request and then clamped. For example, pageNo
		// 0 and pageSize 0 become page 1 of size 10, while pageNo 3 and pageSize 0 become page 3
		// of size 10.
		if(reqBo.getPageNo()>1){
			page=new Page<>(reqBo.getPageNo(), reqBo.getPageSize()<1?10:reqBo.getPageSize());
		}else{
			page=new Page<>();
			BeanUtils.copyProperties(reqBo, page);
			if(page.getPageNo()<1){
				page.setPageNo(1);
			}
			if(page.getPageSize()<1){
				page.setPageSize(10);
			}
		}
		
		//店铺查询(商户ID、店铺名称)
		if(!StringUtils.isEmpty(reqBo.getMerchantId())){
			// In the merchant branch, the id must be numeric text, and the merchant must exist
			// before its stores are paged.
			MerChantInfoPo merpo=new MerChantInfoPo();
			merpo.setMerchantId(Long.valueOf(reqBo.getMerchantId()));
			List<MerChantInfoPo> merList=merchantInfoAtomService.queryMerChantInfoByCondition(merpo);
			if(CollectionUtils.isEmpty(merList)){
				log.info("商户信息不存在，商户ID -> "+reqBo.getMerchantId());
				rspBo.setPageNo(0);
				rspBo.setTotal(0);
				rspBo.setRecordsTotal(0);
				return rspBo;
			}
			// The name of the first matching merchant is shown on every row of this branch.
			String merchantName=merList.get(0).getMerchantName();
			InfoStorePageReqPO storePo=new InfoStorePageReqPO();
			storePo.setMerchantId(Long.valueOf(reqBo.getMerchantId()));
			// The store name is set only when non-empty, so an empty name leaves that filter off.
			if(!StringUtils.isEmpty(reqBo.getStoreName())){
				storePo.setStoreName(reqBo.getStoreName());
			}
			log.info("查询店铺PO:"+JSON.toJSONString(storePo));
			List<InfoStorePo> storePoList=infoStoreAtomService.queryInfoStoreWithPage(page, storePo);
			// Even with no rows, the counters come from page after the query, not zeroed as in the
			// other early returns.
			if(storePoList==null||storePoList.isEmpty()){
				log.info("店铺查询成功，该商户ID的店铺列表为空,商户ID - > "+reqBo.getMerchantId());
				rspBo.setPageNo(page.getPageNo());
				rspBo.setTotal(page.getTotalPages());
				rspBo.setRecordsTotal(page.getTotalCount());
				return rspBo;
			}
			// Every row here belongs to the single requested merchant, so one name is applied to
			// all of them.
			this.afterCopy(storePoList, storeBoList, merchantName);
			rspBo.setPageNo(page.getPageNo());
			rspBo.setRecordsTotal(page.getTotalCount());
			rspBo.setTotal(page.getTotalPages());
			return rspBo;
		}
		

		// Without a merchant id, the set of merchants comes from the business-system relation
		// table instead.
		List<String> merIdList= new ArrayList<String>();
		if(StringUtils.isEmpty(reqBo.getBusiId())){
			//店铺查询(商户id为空，业务系统ID为空)
			BusiSystemMerchantRelPo bmPo=new BusiSystemMerchantRelPo();
			// The filter object has no busiId set here, unlike the other branch.
			merIdList=busiSystemMerchantRelAtomService.queryMerchantIdRelBusiSystem(bmPo);
			if(merIdList==null||merIdList.isEmpty()){
				log.info("店铺查询成功，商户ID为空，业务系统-商户关系表为空");
				rspBo.setPageNo(0);
				rspBo.setTotal(0);
				rspBo.setRecordsTotal(0);
				return rspBo;
			}
		}else{
			// The business system must exist before its relations are read. An unknown id returns
			// an empty page rather than an error.
			BusiSystemInfoPO busiIsExit=busiSystemInfoAtomService.queryBusiSystemInfoById(Long.valueOf(reqBo.getBusiId()));
			if(busiIsExit==null){
				log.info("店铺查询失败，该业务系统在系统中不存在,业务系统ID -> "+reqBo.getBusiId());
				rspBo.setPageNo(0);
				rspBo.setTotal(0);
				rspBo.setRecordsTotal(0);
				return rspBo;
			}
			BusiSystemMerchantRelPo bmPo=new BusiSystemMerchantRelPo();
			bmPo.setBusiId(Long.valueOf(reqBo.getBusiId()));
			merIdList=busiSystemMerchantRelAtomService.queryMerchantIdRelBusiSystem(bmPo);
			if(CollectionUtils.isEmpty(merIdList)){
				log.info("店铺查询成功，商户ID为空，该业务系统没有关联的商户");
				rspBo.setPageNo(0);
				rspBo.setTotal(0);
				rspBo.setRecordsTotal(0);
				return rspBo;
			}
		}
		
		
		log.info("查询出的商户ID有："+JSON.toJSONString(merIdList));
		Map<String,MerChantInfoPo> merDetailMap= new HashMap<String, MerChantInfoPo>();
		List<String> vaMerIdL=new ArrayList<String>();
		// Blank ids are skipped, and each remaining id is looked up one at a time. Ids with no
		// merchant row are logged and dropped, so vaMerIdL holds only merchants that exist. A
		// repeated id overwrites its map entry but is added to vaMerIdL again.
		for(String temp:merIdList){
			if(!StringUtils.isEmpty(temp)){
				MerChantInfoPo merPo=merchantInfoAtomService.queryMerchantInfoById(Long.valueOf(temp));
				if(merPo==null){
					log.info("查询失败，业务系统关联的商户ID在商户表中不存在，业务系统关联商户信息失败，存在脏数据：merchantId为"+temp);
					continue;
				}
				String reMerId=merPo.getMerchantId().toString();
				merDetailMap.put(reMerId, merPo);
				vaMerIdL.add(merPo.getMerchantId().toString());
			}
		}
		
		// beforeCopy copies the request's same-named properties onto the filter, so fields such as
		// storeName in the request also narrow this query.
		InfoStorePageReqPO infoStorePo=new InfoStorePageReqPO();
		this.beforeCopy(reqBo, infoStorePo);
		List<InfoStorePo> stoList=infoStoreAtomService.queryStoreOfMerchantWithPage(page, infoStorePo, vaMerIdL);
		log.info("查询商户所有门店的list有："+JSON.toJSONString(stoList));
		for(InfoStorePo temp:stoList){
			InfoStoreBoStr storeBo=new InfoStoreBoStr();
			BeanUtils.copyProperties(temp, storeBo);
			if(temp.getMerchantId()!=null){
				String merchantId=temp.getMerchantId().toString();
				storeBo.setMerchantId(merchantId);
				// The merchant name comes from the map built above, or is "" when the store's
				// merchant id is not in it.
				storeBo.setMerchantName(merDetailMap.get(merchantId)==null?"":merDetailMap.get(merchantId).getMerchantName());
			}
			storeBo.setStoreId(String.valueOf(temp.getStoreId()));
			// The creation time is formatted with Joda as yyyy-MM-dd HH:mm:ss, and a null time
			// becomes "".
			storeBo.setCreateTime(temp.getCreateTime()==null?"":new DateTime(temp.getCreateTime()).toString("yyyy-MM-dd HH:mm:ss"));
			storeBoList.add(storeBo);
		}
		// The counters are read only after the query call, so they reflect whatever that call left
		// on page.
		rspBo.setPageNo(page.getPageNo());
		rspBo.setRecordsTotal(page.getTotalCount());
		rspBo.setTotal(page.getTotalPages());
		return rspBo;
	}

	/**
	 * Same-named properties are copied first, and then merchantId is set separately, because the
	 * request holds it as text and the PO as a Long. It must therefore be numeric when present.
	 */
	private void beforeCopy(InfoStoreQueryWebReqBo reqbo,InfoStorePageReqPO storePo){
		BeanUtils.copyProperties(reqbo, storePo);
		if(!StringUtils.isEmpty(reqbo.getMerchantId())){
			storePo.setMerchantId(Long.valueOf(reqbo.getMerchantId()));
		}
	}

	/**
	 * Converts each stored row into the string-typed view. Null ids, a null operator and a null
	 * creation time become "", and the one merchant name passed in is stamped on every row.
	 */
	private void afterCopy(List<InfoStorePo> storePoList,List<InfoStoreBoStr> storeBoList,String merchantName){
	
		for(InfoStorePo temp:storePoList){
			InfoStoreBoStr storeBo=new InfoStoreBoStr();
			BeanUtils.copyProperties(temp, storeBo);
			storeBo.setMerchantName(StringUtils.isEmpty(merchantName)?"":merchantName);
			storeBo.setMerchantId(temp.getMerchantId()==null?"":temp.getMerchantId().toString());
			storeBo.setStoreId(temp.getStoreId()==null?"":temp.getStoreId().toString());
			storeBo.setCreateOperId(temp.getCreateOperId()==null?"":temp.getCreateOperId());
			storeBo.setCreateTime(temp.getCreateTime()==null?"":new DateTime(temp.getCreateTime()).toString("yyyy-MM-dd HH:mm:ss"));
			storeBoList.add(storeBo);
		}
	
	}
	
}
