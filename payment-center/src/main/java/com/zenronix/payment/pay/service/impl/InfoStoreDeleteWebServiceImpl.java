/*
 * Deletes one store of a merchant through an HTTP POST. The request is logged and validated, the
 * merchant is looked up, and then the store is looked up under that merchant; only after both
 * checks is the delete run, using the same filter object as the store lookup. A failed check or an
 * unchanged row count returns code 8888 with a reason instead of throwing. Missing arguments throw
 * BusinessException from validateArg.
 */
package com.zenronix.payment.pay.service.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.atom.InfoStoreAtomService;
import com.zenronix.payment.pay.atom.MerchantInfoAtomService;
import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.dao.po.InfoStorePo;
import com.zenronix.payment.pay.dao.po.MerChantInfoPo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.InfoStoreDeleteWebReqBo;
import com.zenronix.payment.pay.web.service.InfoStoreDeleteWebService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 门店配置-店铺删除
 *
 */
@RestController
@RequestMapping(value = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.InfoStoreDeleteWebService")
public class InfoStoreDeleteWebServiceImpl implements InfoStoreDeleteWebService {

private static final Logger log = LoggerFactory.getLogger(InfoStoreDeleteWebServiceImpl.class);
	
	@Autowired
	private MerchantInfoAtomService merchantInfoAtomService;
	@Autowired
	private InfoStoreAtomService infoStoreAtomService;
	
	/**
	 * 删除店铺
	 */
	@Override
	@PostMapping("deleteInfoStore")
	public BaseRspInfoBO deleteInfoStore(@RequestBody InfoStoreDeleteWebReqBo reqbo) {
		
		
		log.info("门店配置-店铺删除业务服务入参："+JSON.toJSONString(reqbo));
		BaseRspInfoBO rspbo=new BaseRspInfoBO();
		// This must run before the Long.valueOf calls below. Both ids must also be numeric text,
		// or Long.valueOf throws NumberFormatException out of this method.
		this.validateArg(reqbo);
		
		MerChantInfoPo merPo=new MerChantInfoPo();
		merPo.setMerchantId(Long.valueOf(reqbo.getMerchantId()));
		List<MerChantInfoPo> merList=merchantInfoAtomService.queryMerChantInfoByCondition(merPo);
		if(merList==null||merList.isEmpty()){
			log.info("门店配置-店铺删除失败：该商户不存在");
			rspbo.setRspCode("8888");
			rspbo.setRspName("删除失败：该商户不存在");
			return rspbo;
		}
		// storePo carries both ids, so the lookup and the delete below match a store only when it
		// belongs to this merchant.
		InfoStorePo storePo=new InfoStorePo();
		storePo.setMerchantId(Long.valueOf(reqbo.getMerchantId()));
		storePo.setStoreId(Long.valueOf(reqbo.getStoreId()));
		List<InfoStorePo> storeList=infoStoreAtomService.queryInfoStoreByCondition(storePo);
		if(storeList==null||storeList.isEmpty()){
			log.info("门店配置-店铺删除失败：该商户"+reqbo.getMerchantId()+"不存在店铺id("+reqbo.getStoreId()+")的店铺");
			rspbo.setRspCode("8888");
			rspbo.setRspName("删除失败：该商户没有该店铺");
			return rspbo;
		}
		int deleteStore=infoStoreAtomService.deleteInfoStore(storePo);
		// Any count of 1 or more is treated as success. A count of 0 means no row was removed and
		// is reported as a database error.
		if(deleteStore<1){
			log.info("门店配置-店铺删除失败：无法删除店铺id("+reqbo.getStoreId()+")的店铺");
			rspbo.setRspCode("8888");
			rspbo.setRspName("删除失败：数据库错误");
			return rspbo;
		}else{
			rspbo.setRspCode("0000");
			rspbo.setRspName("删除成功");
			return rspbo;
		}
		
		
	}
	
	/**
	 * 入参校验
	 * @param reqBo
	 */
	private void validateArg(InfoStoreDeleteWebReqBo reqBo) {
		// Spring's isEmpty(Object) is true for null or an empty string, so for a request object
		// this only catches a missing body.
		if(StringUtils.isEmpty(reqBo)) {
			log.info("门店配置-店铺删除入参bo不能为空");
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "入参不能为空");
		}
		// The ids arrive as strings, and a null or empty id stops the request here before any
		// lookup runs.
		if(StringUtils.isEmpty(reqBo.getMerchantId())) {
			log.info("门店配置-店铺删除入参bo的商户id(merchantId)不能为空");
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "入参商户id不能为空");
		}
		if(StringUtils.isEmpty(reqBo.getStoreId())) {
			log.info("门店配置-店铺删除入参bo的店铺id(storeId)不能为空");
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "入参店铺id不能为空");
		}
	}

}
