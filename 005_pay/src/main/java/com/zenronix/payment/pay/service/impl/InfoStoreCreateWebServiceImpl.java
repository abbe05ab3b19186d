/*
 * Serves a POST endpoint that adds a store for a merchant. The request is validated first. The
 * merchant must then exist with flag "1" and have at least one business-system relation, and each
 * failed check returns code "8888" early. A store is inserted with a generated id when no storeId
 * is given, or with the caller's id after checking it is unused, and either way it is stamped with
 * the database time from QueryDBDateBusiService. Finally the store is read back by id and its
 * properties are copied into the response with code "0000".
 */
package com.zenronix.payment.pay.service.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.atom.BusiSystemMerchantRelAtomService;
import com.zenronix.payment.pay.atom.InfoStoreAtomService;
import com.zenronix.payment.pay.atom.MerchantInfoAtomService;
import com.zenronix.payment.pay.atom.MerchantPayMethodRelAtomService;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.dao.po.BusiSystemMerchantRelPo;
import com.zenronix.payment.pay.dao.po.InfoStorePo;
import com.zenronix.payment.pay.dao.po.MerChantInfoPo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.InfoStoreCreateWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.InfoStoreCreateWebRspBo;
import com.zenronix.payment.pay.web.service.InfoStoreCreateWebService;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 门店配置-店铺新增业务服务
 **/
@Service("infoStoreCreateWebService")
@RestController
@RequestMapping(value = "PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.InfoStoreCreateWebService")
public class InfoStoreCreateWebServiceImpl implements InfoStoreCreateWebService {

	private static final Logger log = LoggerFactory.getLogger(InfoStoreCreateWebServiceImpl.class);

	@Autowired
	private MerchantInfoAtomService merchantInfoAtomService;//商户原子服务

	@Autowired
	private InfoStoreAtomService infoStoreAtomService;//门店原子服务

	@Autowired
	private QueryDBDateBusiService queryDBDateBusiService;//查询数据库时间服务

	@Autowired
	private BusiSystemMerchantRelAtomService busiSystemMerchantRelAtomService;//查询商户业务系统关系原子服务

	@Autowired
	private MerchantPayMethodRelAtomService merchantPayMethodRelAtomService;//商户使用支付方式关系原子服务

	/**
	 * validateArg reports problems by throwing BusinessException, which is not caught here; every
	 * later check answers through the response code instead.
	 */
	@Override
	@PostMapping("createStoreForMerchant")
	public InfoStoreCreateWebRspBo createStoreForMerchant(@RequestBody InfoStoreCreateWebReqBo reqbo) {
		log.info("门店配置-店铺新增业务服务入参："+JSON.toJSONString(reqbo));
		InfoStoreCreateWebRspBo rspBo = new InfoStoreCreateWebRspBo();
		//第一步：校验入参
		validateArg(reqbo);
		//第二步：查询该商户是否存在，且状态正常
		Long merchantId = Long.valueOf(reqbo.getMerchantId());
		// merchantId was parsed with Long.valueOf just above, so a non-numeric id throws
		// NumberFormatException before this lookup and is not caught in this method.
		MerChantInfoPo merchantPo = merchantInfoAtomService.queryMerchantInfoById(merchantId);
		if(merchantPo == null){
			log.info("商户ID错误，在系统中无法查询到该商户ID："+reqbo.getMerchantId()+"的商户信息");
			rspBo.setRspCode("8888");
			rspBo.setRspName("新增失败：该商户信息不存在");
			return rspBo;
		}
		if(!merchantPo.getFlag().equals("1")){
			//状态1为正常使用
			rspBo.setRspCode("8888");
			rspBo.setRspName("新增失败：该商户状态不是正常使用状态");
			return rspBo;
		}

		// A filter object holding only the merchant id, so the query returns this merchant's
		// business-system relations; a null or empty result blocks store creation.
		BusiSystemMerchantRelPo busiMerRelPo = new BusiSystemMerchantRelPo();
		busiMerRelPo.setMerchantId(merchantId);
		List<BusiSystemMerchantRelPo> qryBusiMerL = busiSystemMerchantRelAtomService.queryBusiSystemMerchantByCondition(busiMerRelPo);//查询对应商户的业务系统集合
		if(CollectionUtils.isEmpty(qryBusiMerL)){
			//查询记录为空
			rspBo.setRspCode("8888");
			rspBo.setRspName("新增门店失败：该商户尚未配置业务系统，无法新增门店");
			return rspBo;
		}

		//第三步，创建店铺
		if(StringUtils.isEmpty(reqbo.getStoreId())){//为空，由新增时生成storeId
			InfoStorePo po = new InfoStorePo();
			// beforeCopy copies same-named properties and sets merchantId; storeId stays unset
			// because it is empty in this branch.
			beforeCopy(reqbo, po);
			// The creation time comes from the database clock, not the JVM clock.
			Date createDate = queryDBDateBusiService.getDBDate();
			// createOperId is set only when operId is non-empty; otherwise it keeps whatever the
			// property copy left.
			if (!StringUtils.isEmpty(reqbo.getOperId())) {
				po.setCreateOperId(reqbo.getOperId());
			}
			po.setCreateTime(createDate);
			Long storeId = infoStoreAtomService.createInfoStore(po);
			// A null id from the insert is still answered with "0000", but without a storeId and
			// without the read-back in step four.
			if (storeId == null){
				rspBo.setRspCode("0000");
				rspBo.setRspName("新增成功：未返回门店信息");
				return rspBo;
			}
			// The response id is read from po, not from the returned storeId, so po must carry the
			// id after the insert; a null there throws.
			rspBo.setStoreId(po.getStoreId().toString());
		}else{//入参带过来门店id
			// A caller-supplied id must be numeric. This lookup decides between rejecting a
			// duplicate and inserting.
			InfoStorePo qryStore = infoStoreAtomService.queryInfoStoreByStoreId(Long.valueOf(reqbo.getStoreId()));
			//第1小步：根据输入的store_id，查询数据库中是否有该数据，有，返回“插入失败”，
			// 无，插入数据。
			if (qryStore != null) {
				rspBo.setRspCode("8888");
				rspBo.setRspName("插入失败，门店id已存在，请换一个，或者不填入门店id");
				return rspBo;
			}
			InfoStorePo addpo = new InfoStorePo();
			// Here beforeCopy also sets storeId from the request, so the row is inserted under
			// that id.
			beforeCopy(reqbo, addpo);
			if (!StringUtils.isEmpty(reqbo.getOperId())) {
				addpo.setCreateOperId(reqbo.getOperId());
			}
			addpo.setCreateTime(queryDBDateBusiService.getDBDate());
			Long storeId = infoStoreAtomService.createInfoStoreWithId(addpo);
			// StringUtils.isEmpty on a Long is true only for null, so only a null return is
			// rejected here.
			if (StringUtils.isEmpty(storeId)) {
				rspBo.setRspCode("8888");
				rspBo.setRspName("门店新增失败");
				return rspBo;
			}
			rspBo.setStoreId(addpo.getStoreId().toString());
		}

		//第四步：查询门店返回
		InfoStorePo qryStoreById = infoStoreAtomService.queryInfoStoreByStoreId(Long.valueOf(rspBo.getStoreId()));
		if(qryStoreById == null){
			rspBo.setRspCode("8888");
			rspBo.setRspName("门店新增失败，数据库中没有此门店的信息");
			return rspBo;
		}
		// copyProperties fills same-named fields; merchantId is then set separately as text, since
		// the store holds it as a Long.
		BeanUtils.copyProperties(qryStoreById,rspBo);

		rspBo.setMerchantId(qryStoreById.getMerchantId().toString());

		rspBo.setRspCode("0000");
		rspBo.setRspName("门店新增成功");

		return rspBo;
	}

	/**
	 * Shared by both insert branches. The merchant id is parsed from text, and storeId is set only
	 * when the request supplies one.
	 */
	private void beforeCopy(InfoStoreCreateWebReqBo reqbo, InfoStorePo po) {
		BeanUtils.copyProperties(reqbo, po);
		po.setMerchantId(Long.valueOf(reqbo.getMerchantId()));
		if (!StringUtils.isEmpty(reqbo.getStoreId())) {
			po.setStoreId(Long.valueOf(reqbo.getStoreId()));
		}
	}

	/**
	 * 校验入参
	 *
	 * @param reqbo
	 */
	private void validateArg(InfoStoreCreateWebReqBo reqbo) {
		// For a non-String object, isEmpty is true only for null, so this rejects a missing
		// request body. The checks throw in order, so only the first missing field is reported.
		if (StringUtils.isEmpty(reqbo)) {
			log.info("门店配置-门店新增入参bo不能为空");
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "入参不能为空");
		}
		if (StringUtils.isEmpty(reqbo.getMerchantId())) {
			log.info("门店配置-门店新增入参bo的商户id(merchantId)不能为空");
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "商户id不能为空");
		}
		if (StringUtils.isEmpty(reqbo.getStoreName())) {
			log.info("门店配置-门店新增入参bo的店铺名称不能为空");
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "门店名称不能为空");
		}
	}

}
