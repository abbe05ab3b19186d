/*
 * Replaces a merchant's whole configuration inside one transaction. It updates the merchant row,
 * then deletes and rebuilds its business-system links and business-merchant/payment-merchant
 * links, and deletes every old payment parameter set along with the file mappings of file-type
 * attributes. Next it validates each requested payment institution and writes new parameter sets,
 * attributes and pay-method links. Order matters: the old pay-method rows are read before they are
 * deleted, because they hold the parameter-set ids to remove. Every institution is validated
 * before any new row is written, so a rejected institution stops the run before writeAttrAndMethod
 * starts.
 */
package com.zenronix.payment.pay.busi.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.LoggerProUtils;
import com.zenronix.payment.pay.atom.BusiSystemInfoAtomService;
import com.zenronix.payment.pay.atom.BusiSystemMerchantRelAtomService;
import com.zenronix.payment.pay.atom.MerchantInfoAtomService;
import com.zenronix.payment.pay.atom.MerchantPayMethodRelAtomService;
import com.zenronix.payment.pay.atom.PayInfoFileMappingAtomService;
import com.zenronix.payment.pay.atom.PayParaInfoAtomService;
import com.zenronix.payment.pay.atom.PayParaInfoAttrAtomService;
import com.zenronix.payment.pay.atom.RelBusiCashierAtomService;
import com.zenronix.payment.pay.busi.BusiPaymentMerchantCreateBusiService;
import com.zenronix.payment.pay.busi.BusiPaymentMerchantDeleteBusiService;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.busi.QueryRulePayParaService;
import com.zenronix.payment.pay.busi.UpdateInfoMechartService;
import com.zenronix.payment.pay.busi.ValidatePaymentInsBusiService;
import com.zenronix.payment.pay.busi.bo.BusiPaymentMerchantDeleteBusiReqBO;
import com.zenronix.payment.pay.busi.bo.BusiPaymentMerchantDeleteBusiRspBO;
import com.zenronix.payment.pay.busi.bo.QueryRulePayParaListRspBo;
import com.zenronix.payment.pay.busi.bo.QueryRulePayParaReqBo;
import com.zenronix.payment.pay.busi.bo.QueryRulePayParaRspBo;
import com.zenronix.payment.pay.busi.bo.UpdateInfoMechartPayMethodBo;
import com.zenronix.payment.pay.busi.bo.UpdateInfoMechartPayParaAttrBo;
import com.zenronix.payment.pay.busi.bo.UpdateInfoMechartPaymentInsBo;
import com.zenronix.payment.pay.busi.bo.UpdateInfoMechartReqBo;
import com.zenronix.payment.pay.busi.bo.UpdateInfoMechartRspBo;
import com.zenronix.payment.pay.busi.bo.UpdateMechartBusiSysBo;
import com.zenronix.payment.pay.busi.bo.ValidatePaymentInsReqBo;
import com.zenronix.payment.pay.busi.bo.ValidatePaymentInsRspBo;
import com.zenronix.payment.pay.dao.BusiCashierRelMapper;
import com.zenronix.payment.pay.dao.po.BusiCashierRelPo;
import com.zenronix.payment.pay.dao.po.BusiSystemInfoPO;
import com.zenronix.payment.pay.dao.po.BusiSystemMerchantRelPo;
import com.zenronix.payment.pay.dao.po.MerChantInfoPo;
import com.zenronix.payment.pay.dao.po.MerchantPayMethodRelPo;
import com.zenronix.payment.pay.dao.po.PayInfoFileMappingPO;
import com.zenronix.payment.pay.dao.po.PayParaInfoAttrPo;
import com.zenronix.payment.pay.dao.po.PayParaInfoPo;
import com.zenronix.payment.pay.dao.po.RelBusiCashierPo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.util.RelBusiMerchantPayMerchantUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.util.StringUtils;

/**
 * Spring bean with no state of its own beyond the injected services, so one instance can serve
 * concurrent calls; everything written during a call goes through these collaborators.
 */
@Service("updateInfoMechartService")
public class UpdateInfoMechartServiceImpl implements UpdateInfoMechartService{
	private static final Logger LOGGER  =  LoggerFactory.getLogger(UpdateInfoMechartServiceImpl.class);
	
	@Autowired
	private MerchantInfoAtomService merchantInfoAtomService;
	@Autowired
	private BusiSystemInfoAtomService busiSystemInfoAtomService;
	@Autowired
	private BusiSystemMerchantRelAtomService busiSystemMerchantRelAtomService;
	@Autowired
	private MerchantPayMethodRelAtomService merchantPayMethodRelAtomService;
	@Autowired
	private PayParaInfoAtomService payParaInfoAtomService;
	@Autowired
	private PayParaInfoAttrAtomService payParaInfoAttrAtomService;
	@Autowired 
	private ValidatePaymentInsBusiService validatePaymentInsBusiService; 
	/**
	 * Supplies a business system's default access ways when the request names none for it.
	 */
	@Autowired
	private RelBusiCashierAtomService relBusiCashierAtomService;
	/**
	 * Read directly to get the access ways a business system allows; requested ways are checked
	 * against this set.
	 */
	@Autowired
	private BusiCashierRelMapper busiCashierRelMapper;
	@Autowired
	private QueryDBDateBusiService queryDBDateBusiService;
	@Autowired
	private PayInfoFileMappingAtomService payInfoFileMappingAtomService;
	@Autowired
	private QueryRulePayParaService queryRulePayParaService;
	@Autowired
	private BusiPaymentMerchantDeleteBusiService busiPaymentMerchantDeleteBusiService;  //删除业务商户——支付商户
	@Autowired
	private BusiPaymentMerchantCreateBusiService busiPaymentMerchantCreateBusiService;  //增加业务商户-支付商户
	
	/**
	 * Success gives code "0000" with the merchant id. An unknown merchant gives "8888" before any
	 * write. Any exception inside the try also gives "8888", after the transaction is marked
	 * rollback-only, so every delete and insert already made is undone while the caller still gets
	 * a normal response.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public UpdateInfoMechartRspBo updateMechant(UpdateInfoMechartReqBo bo) {
		LOGGER.info("更新商户信息服务入参："+JSON.toJSONString(bo));
		// Runs outside the try, so its BusinessException reaches the caller instead of becoming an
		// "8888" response; it also replaces null reqWayList and rulePayParaList values with empty
		// lists, which the loops below rely on.
		validateArg(bo);
		UpdateInfoMechartRspBo retBo = new UpdateInfoMechartRspBo();
		// One database timestamp is reused for every updateTime below, so all rows written by this
		// call carry the same time.
		Date dbDate = queryDBDateBusiService.getDBDate();
		try {
			String merchantId = bo.getMerchantId();
			MerChantInfoPo qryMPo = new MerChantInfoPo();
			// A non-numeric id such as "abc" makes Long.valueOf throw NumberFormatException, which
			// the catch turns into an "8888" response.
			qryMPo.setMerchantId(Long.valueOf(merchantId));
			List<MerChantInfoPo> queryMerChantInfoByCondition = merchantInfoAtomService.queryMerChantInfoByCondition(qryMPo);
			if(queryMerChantInfoByCondition.isEmpty()) {
				LoggerProUtils.error(LOGGER, "更新商户失败，商户： " + merchantId + " 不存在");
				retBo.setRspCode("8888");
				retBo.setRspName("更新商户失败，商户： " + merchantId + " 不存在");
				return retBo;
			}
			
			MerChantInfoPo updateMPo = new MerChantInfoPo();
			// Spring's copy only assigns properties whose types are assignable, so the String
			// merchant id from the request is set on the Long property explicitly on the next
			// line.
			BeanUtils.copyProperties(bo, updateMPo);
			updateMPo.setMerchantId(Long.valueOf(merchantId));
			updateMPo.setUpdateTime(dbDate);
			merchantInfoAtomService.updateMerChantInfo(updateMPo );
			
			
			BusiSystemMerchantRelPo delPo = new BusiSystemMerchantRelPo();
			delPo.setMerchantId(Long.valueOf(merchantId));
		    // Every business-system link for the merchant is removed first, so the loop below
		    // leaves exactly the requested set.
		    busiSystemMerchantRelAtomService.deleteBusiSystemMerchantRelByMerchant(delPo); 
		    
		    //删除之前业务商户-支付商户
		    BusiPaymentMerchantDeleteBusiReqBO deleteRelBo = new BusiPaymentMerchantDeleteBusiReqBO();
		    deleteRelBo.setMerchantId(Long.valueOf(merchantId));
		    BusiPaymentMerchantDeleteBusiRspBO delete = busiPaymentMerchantDeleteBusiService.delete(deleteRelBo);
		    // The delete service reports failure through its response code rather than an
		    // exception; throwing here routes the failure to the catch and its rollback.
		    if(!"0000".equals(delete.getRspCode())) throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR","删除业务商户-支付商户");
			// 业务系统与商户关系
			List<UpdateMechartBusiSysBo> infoBusiList = bo.getInfoBusiList();
			// Each listed business system must exist; links are then created for each requested
			// access way, or for every way the system has when none are requested.
			for (UpdateMechartBusiSysBo busiBo : infoBusiList) {
				String busiId = busiBo.getBusiId();
				BusiSystemInfoPO busiPo = new BusiSystemInfoPO();
				busiPo.setBusiId(Long.valueOf(busiId));
				List<BusiSystemInfoPO> queryBusiSystemInfoByCondition = busiSystemInfoAtomService.queryBusiSystemInfoByCondition(busiPo );
				if(queryBusiSystemInfoByCondition.isEmpty()) {
					throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR","业务系统 "  +busiId + " 不存在");
				}
				
				List<String> reqWayList = busiBo.getReqWayList();
				
				// After validateArg no list here is null, so an empty list is what selects the
				// default branch below.
				if(reqWayList!=null&&!reqWayList.isEmpty()) {
					BusiCashierRelPo busiCPo = new BusiCashierRelPo();
					busiCPo.setBusiId(Long.valueOf(busiId));
					List<BusiCashierRelPo> queryBusiCashierRelByCondition = busiCashierRelMapper.queryBusiCashierRelByCondition(busiCPo );
					// Collects the access ways configured for the system. Example: configured
					// {"A","B"}, requested ["A","C"]: a row for A is inserted, then C throws, and
					// the rollback removes the A row too.
					Set<String> busiReqSet = new HashSet<String>();
					for (BusiCashierRelPo bpo : queryBusiCashierRelByCondition) {
						String reqWay = bpo.getReqWay();
						busiReqSet.add(reqWay);
					}
					for (String reqStr : reqWayList) {
						if(!busiReqSet.contains(reqStr)) {
							throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR","业务系统"  +busiId + "无此接入方式："+reqStr);
						}
						
						BusiSystemMerchantRelPo busiMerRelPo = new BusiSystemMerchantRelPo();
						busiMerRelPo.setBusiId(Long.valueOf(busiId));
						busiMerRelPo.setMerchantId(Long.valueOf(merchantId));
						busiMerRelPo.setUpdateTime(dbDate);
						busiMerRelPo.setReqWay(reqStr);
						busiSystemMerchantRelAtomService.createBusiSystemMerchantRel(busiMerRelPo );
					}
					
				}else {
					// Default branch: links the merchant to every access way this service returns
					// for the system, and fails if the system has none.
					RelBusiCashierPo qryBCRelPo = new RelBusiCashierPo();
					qryBCRelPo.setBusiId(Long.valueOf(busiId));
					List<RelBusiCashierPo> queryRelBusiCashier = relBusiCashierAtomService.queryRelBusiCashier(qryBCRelPo );
					if(queryRelBusiCashier.isEmpty()) {
						throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR","业务系统"  +busiId + "没有一个接入方式");
					}
					for (RelBusiCashierPo bpo : queryRelBusiCashier) {
						BusiSystemMerchantRelPo busiMerRelPo = new BusiSystemMerchantRelPo();
						busiMerRelPo.setBusiId(Long.valueOf(busiId));
						busiMerRelPo.setMerchantId(Long.valueOf(merchantId));
						busiMerRelPo.setReqWay(bpo.getReqWay());
						busiMerRelPo.setUpdateTime(dbDate);
						busiSystemMerchantRelAtomService.createBusiSystemMerchantRel(busiMerRelPo );
					}
				}
				
				
			}
			
			
			
			MerchantPayMethodRelPo qryMPRelPo = new MerchantPayMethodRelPo();
			qryMPRelPo.setMerchantId(Long.valueOf(merchantId));
			// Read before the delete below because these rows carry the payParaId values needed to
			// remove the old parameter sets and attributes.
			List<MerchantPayMethodRelPo> queryMerchantPayMethodRelByCondition = merchantPayMethodRelAtomService.queryMerchantPayMethodRelByCondition(qryMPRelPo );
			MerchantPayMethodRelPo delMerPo = new MerchantPayMethodRelPo();
			delMerPo.setMerchantId(Long.valueOf(merchantId));
			int deleteMerchantPayMethodRelByMerchantId = merchantPayMethodRelAtomService.deleteMerchantPayMethodRelByMerchantId(delMerPo);
			LOGGER.info("删除旧的商户-支付关系数据成功："+deleteMerchantPayMethodRelByMerchantId + "条");
			//删除所有关联的支付方式以及对应的支付参数信息
			
			
			for (MerchantPayMethodRelPo mppo : queryMerchantPayMethodRelByCondition) {
				Long paymentInsId = mppo.getPaymentInsId();
				QueryRulePayParaReqBo paraReqBo =new QueryRulePayParaReqBo();
	        	paraReqBo.setPaymentInsId(String.valueOf(paymentInsId));
	        	QueryRulePayParaRspBo ruleparaRspBo = queryRulePayParaService.queryRulePayPara(paraReqBo );
	        	{
	        		// Indexes the institution's rule parameters by parameter code; when codes
	        		// repeat, the last entry wins.
	        		List<QueryRulePayParaListRspBo> ruleparaList = ruleparaRspBo.getParaList();
	        		Map<String,QueryRulePayParaListRspBo> rulePayParaMap = new HashMap<>();
	        		for (QueryRulePayParaListRspBo temp : ruleparaList) {
	        			String mapId = temp.getParameterCode();
	        			rulePayParaMap.put(mapId, temp);
	        		}
	        		
	        		PayParaInfoAttrPo parareqpo = new PayParaInfoAttrPo();
	    			parareqpo.setPayParaId(mppo.getPayParaId());
	    			List<PayParaInfoAttrPo> paraAttrList =  payParaInfoAttrAtomService.queryPayParaInfoAttrByCondition(parareqpo);
	    			for (PayParaInfoAttrPo temp : paraAttrList) {
	    				// A stored attribute code with no rule entry yields null here, and the
	    				// next line then throws, ending the update with "8888". Store type "2"
	    				// marks attributes whose value is a file id, so that file's mapping is
	    				// removed.
	    				QueryRulePayParaListRspBo rsParaListRspBo = rulePayParaMap.get(temp.getAttrCode());
	    				if(rsParaListRspBo.getStoreType().equals("2")) {
	    					PayInfoFileMappingPO filePo=new   PayInfoFileMappingPO();
							filePo.setFileId(temp.getAttrValue());    //文件编号ID
							LOGGER.info("删除文件映射关系服务的入参："+JSON.toJSONString(filePo));
							int delFlag=payInfoFileMappingAtomService.deleteFile(filePo);//删除文件映射关系
							// A delete count other than 1 is only logged and does not stop the
							// update.
							if(delFlag==1){
								LOGGER.info("删除文件映射关系成功");
							}else{
								LOGGER.info("删除文件映射关系失败");
							}
							
	    				}
	    				
	    			}
	        	}
				
				
				Long payParaId = mppo.getPayParaId();
				PayParaInfoAttrPo delAttrPo = new PayParaInfoAttrPo();
				delAttrPo.setPayParaId(payParaId);
				// Attributes are deleted before the parameter-set row they belong to.
				payParaInfoAttrAtomService.deletePayParaInfoAttrByParaId(delAttrPo );
				
				PayParaInfoPo delParaPo = new PayParaInfoPo();
				delParaPo.setPayParaId(payParaId);
				payParaInfoAtomService.deletePayParaInfo(delParaPo );
			}
			
			
			List<UpdateInfoMechartPaymentInsBo> infoPaymentInsList2 = bo.getInfoPaymentInsList();
			// Validation pass over all requested institutions before anything new is written; a
			// non-"0000" result throws, and the rollback restores everything deleted above.
			for (UpdateInfoMechartPaymentInsBo pbo : infoPaymentInsList2) {
				String paymentInsId = pbo.getPaymentInsId();
				ValidatePaymentInsReqBo validateBo = new ValidatePaymentInsReqBo();
				validateBo.setPaymentInsId(Long.valueOf(paymentInsId));
				
				// Pay-method strings are converted to Long here; a non-numeric value throws and
				// ends in an "8888" response.
				List<Long> payMethodList = new ArrayList();
				for (UpdateInfoMechartPayMethodBo tmpo : pbo.getPayMethodList()) {
					 payMethodList.add(Long.valueOf(tmpo.getPayMethod()));
				}
				validateBo.setPayMethodList(payMethodList );
				
				// Collects the requested attribute codes so the validation service can check them
				// against the institution.
				List<String> payParaList = new ArrayList();
				validateBo.setPayParaList( payParaList );
				
				List<UpdateInfoMechartPayParaAttrBo> rulePayParaList = pbo.getRulePayParaList();
				for (UpdateInfoMechartPayParaAttrBo tmbo : rulePayParaList) {
					payParaList.add(tmbo.getAttrCode());
				}
				
				ValidatePaymentInsRspBo validatePaymentIns = validatePaymentInsBusiService.validatePaymentIns(validateBo );
				if(!"0000".equals(validatePaymentIns.getRspCode())) {
					throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR",validatePaymentIns.getRspName());
				}
			}
			
			
			// Same request list that was validated above, now written out.
			List<UpdateInfoMechartPaymentInsBo> infoPaymentInsList = bo.getInfoPaymentInsList();
			writeAttrAndMethod(infoPaymentInsList , Long.valueOf(merchantId),dbDate);
			 
			retBo.setMerchantId(merchantId);
			retBo.setRspCode("0000");
			retBo.setRspName("更新商户成功");
			LOGGER.info("更新商户信息服务出参："+JSON.toJSONString(retBo));
			return retBo;
		} catch (Exception e) {
			LOGGER.error(e.getMessage(),e);
			// Because the exception is caught, Spring would otherwise commit; marking
			// rollback-only makes the transaction roll back when updateMechant returns.
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			retBo.setRspCode("8888");
			retBo.setRspName("更新商户异常");
			return retBo;
		}
	}

	/**
	 * For each institution it creates one parameter set in state "1" and uses its generated id on
	 * every attribute row and every pay-method row. Example: merchant 10 and institution 3 give a
	 * set named "商户(10)的支付参数(3)". Any exception propagates to updateMechant's catch.
	 */
	private void writeAttrAndMethod(List<UpdateInfoMechartPaymentInsBo> infoPaymentInsList,Long merchantId,Date dbDate) {
		for (UpdateInfoMechartPaymentInsBo bo : infoPaymentInsList) {
			//属性入库
			List<UpdateInfoMechartPayParaAttrBo> rulePayParaList = bo.getRulePayParaList();
			// 支付方式入库
			List<UpdateInfoMechartPayMethodBo> payMethodList = bo.getPayMethodList();
			
			String paymentInsId = bo.getPaymentInsId();
			
			//创建支付属性参数
			PayParaInfoPo payParaPo = new PayParaInfoPo();
			payParaPo.setPaymentInsId(Long.valueOf(paymentInsId));
			payParaPo.setParaName("商户("+merchantId+")的支付参数("+paymentInsId+")");
			payParaPo.setState("1");
			payParaPo.setUpdateTime(dbDate);
			// The returned id becomes the payParaId that ties this institution's attributes and
			// pay-method rows together.
			Long createPayParaInfo = payParaInfoAtomService.createPayParaInfo(payParaPo );
			
			
			
			QueryRulePayParaReqBo paraReqBo =new QueryRulePayParaReqBo();
        	paraReqBo.setPaymentInsId(paymentInsId);
        	QueryRulePayParaRspBo paraRspBo = queryRulePayParaService.queryRulePayPara(paraReqBo );
        	List<QueryRulePayParaListRspBo> paraList = paraRspBo.getParaList();
			
        	// Same code-to-rule index as in the delete path, used to find each attribute's store
        	// type.
        	Map<String,QueryRulePayParaListRspBo> rulePayParaMap = new HashMap<>();
    		for (QueryRulePayParaListRspBo temp : paraList) {
    			String mapId = temp.getParameterCode();
    			rulePayParaMap.put(mapId, temp);
    		}
		 			
    		
			for (UpdateInfoMechartPayParaAttrBo attrBo : rulePayParaList) {
				PayParaInfoAttrPo attrPo = new PayParaInfoAttrPo();
				// Copies the request attribute's matching properties, then sets the new set id and
				// the shared timestamp.
				BeanUtils.copyProperties(attrBo, attrPo );
				attrPo.setPayParaId(createPayParaInfo);
				attrPo.setUpdateTime(dbDate);
				payParaInfoAttrAtomService.createPayParaInfoAttr( attrPo );
				
				//增加关系
				boolean relMerchantAndPayMerchant = RelBusiMerchantPayMerchantUtils.createRelMerchantAndPayMerchant(merchantId,Long.valueOf(paymentInsId),attrPo,busiPaymentMerchantCreateBusiService);
				if(!relMerchantAndPayMerchant){
					throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR","更新支付服务 -> 异常：插入业务商户-支付商户失败！");
				}
				
				// An attribute code missing from the rules gives null here, and the storeType
				// check below throws; the empty-code check only logs.
				QueryRulePayParaListRspBo rBo = rulePayParaMap.get(attrBo.getAttrCode());
				if(StringUtils.isEmpty(rBo.getParameterCode())) {
					LOGGER.info("rulePayParaMap中的对象的parameter_name没有被存储");
				}
				// For file-type attributes (store type "2") the attribute value is recorded as
				// both the file id and the file name; a count other than 1 is only logged.
				if(rBo.getStoreType().equals("2")) {
					PayInfoFileMappingPO fileMappingPo=new   PayInfoFileMappingPO(); 
					fileMappingPo.setFileId(attrBo.getAttrValue());    //文件编号ID
					fileMappingPo.setFileName(attrBo.getAttrValue());   //文件名称
					int AddFileMappingFlag=payInfoFileMappingAtomService.addFile(fileMappingPo);//插入文件映射关系
					if(AddFileMappingFlag==1){
						LOGGER.info("插入文件映射关系成功");
					}else{
						LOGGER.info("插入文件映射关系失败");
					}
					
				}
				
			}
			
			// 支付方式入库
			
			for (UpdateInfoMechartPayMethodBo meBo : payMethodList) {
				// One row per pay method, all pointing at the same new parameter set; an empty
				// payMethodList, which validateArg accepts, writes no row here.
				MerchantPayMethodRelPo mPo = new MerchantPayMethodRelPo();
				mPo.setPaymentInsId(Long.valueOf(paymentInsId));
				mPo.setMerchantId(merchantId);
				mPo.setPayMethod(Long.valueOf(meBo.getPayMethod()));
				mPo.setPayParaId(createPayParaInfo);
				mPo.setUpdateTime(dbDate);
				merchantPayMethodRelAtomService.createMerchantPayMethodRel(mPo );
			}
		}
		
	}

	/**
	 * Throws BusinessException on the first missing or invalid field and changes the request in
	 * place. Flag must trim to "1" or "0". Both top-level lists must be non-empty. A null
	 * reqWayList or rulePayParaList becomes an empty list. A null PayMethodList is rejected, while
	 * an empty one passes.
	 */
	private void validateArg(UpdateInfoMechartReqBo bo) {
		if(bo==null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL","更新商户信息服务入参bo对象不能为空");
		}
		if(bo.getMerchantId()==null||bo.getMerchantId().trim().isEmpty()) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL","更新商户信息服务入参bo对象属性MerchantId不能为空");
		}
		if(bo.getMerchantName()==null||bo.getMerchantName().trim().isEmpty()) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL","更新商户信息服务入参bo对象属性MerchantName不能为空");
		}
		String flag = bo.getFlag();
		if(flag==null||flag.trim().isEmpty()) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL","更新商户信息服务入参bo对象属性Flag不能为空");
		}
		if(!"1".equals(flag.trim())&&!"0".equals(flag.trim())) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL","更新商户信息服务入参bo对象属性Flag属性只能为1(有效)或者0(无效)");
		}
		List<UpdateMechartBusiSysBo> infoBusiList = bo.getInfoBusiList();
		if(infoBusiList==null||infoBusiList.isEmpty()) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL","更新商户信息服务入参bo对象属性infoBusiList不能为空");
		}
		
		for (UpdateMechartBusiSysBo busiBo : infoBusiList) {
			if(busiBo==null) {
				throw new BusinessException("RSP_CODE_PARA_NOT_NULL","更新商户信息服务入参bo对象属性infoBusiList中的对象不能为空");
			}
			if(busiBo.getBusiId()==null||busiBo.getBusiId().trim().isEmpty()) {
				throw new BusinessException("RSP_CODE_PARA_NOT_NULL","更新商户信息服务入参bo对象属性infoBusiList中的对象的属性BusiId不能为空");
			}
			List<String> reqWayList = busiBo.getReqWayList();
			if(reqWayList==null) {
				busiBo.setReqWayList(new ArrayList<>());
			}
			
		}
		
		List<UpdateInfoMechartPaymentInsBo> infoPaymentInsList = bo.getInfoPaymentInsList();
		if(infoPaymentInsList==null||infoPaymentInsList.isEmpty()) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL","更新商户信息服务入参bo对象属性InfoPaymentInsList不能为空");
		}
		
		for (UpdateInfoMechartPaymentInsBo paymentBo : infoPaymentInsList) {
			if(paymentBo==null) {
				throw new BusinessException("RSP_CODE_PARA_NOT_NULL","更新商户信息服务入参bo对象属性InfoPaymentInsList的对象不能为空");
			}
			if(paymentBo.getPaymentInsId()==null||paymentBo.getPaymentInsId().trim().isEmpty()) {
				throw new BusinessException("RSP_CODE_PARA_NOT_NULL","更新商户信息服务入参bo对象属性InfoPaymentInsList的对象的属性PaymentInsId不能为空");
			}
			
			List<UpdateInfoMechartPayParaAttrBo> rulePayParaList = paymentBo.getRulePayParaList();
			if(rulePayParaList==null) {
				rulePayParaList = new ArrayList<>();
				paymentBo.setRulePayParaList(rulePayParaList);
			}
			for (UpdateInfoMechartPayParaAttrBo attrBo : rulePayParaList) {
				if(attrBo==null) {
					throw new BusinessException("RSP_CODE_PARA_NOT_NULL","更新商户信息服务入参bo对象属性InfoPaymentInsList的对象的属性RulePayParaList中的对象不能为空");
				}
				if(attrBo.getAttrCode()==null||attrBo.getAttrCode().trim().isEmpty()) {
					throw new BusinessException("RSP_CODE_PARA_NOT_NULL","更新商户信息服务入参bo对象属性InfoPaymentInsList的对象的属性RulePayParaList中的对象的属性AttrCode不能为空");
				}
				if(attrBo.getAttrValue()==null||attrBo.getAttrValue().trim().isEmpty()) {
					throw new BusinessException("RSP_CODE_PARA_NOT_NULL","更新商户信息服务入参bo对象属性InfoPaymentInsList的对象的属性RulePayParaList中的对象的属性AttrValue不能为空");
				}
			}
			
			List<UpdateInfoMechartPayMethodBo> payMethodList = paymentBo.getPayMethodList();
			if(payMethodList==null) {
				throw new BusinessException("RSP_CODE_PARA_NOT_NULL","更新商户信息服务入参bo对象属性InfoPaymentInsList的对象的属性PayMethodList不能为空");
			}
			for (UpdateInfoMechartPayMethodBo methodBo : payMethodList) {
				if(methodBo==null) {
					throw new BusinessException("RSP_CODE_PARA_NOT_NULL","更新商户信息服务入参bo对象属性InfoPaymentInsList的对象的属性PayMethodList中的对象不能为空");
				}
				if(methodBo.getPayMethod()==null||methodBo.getPayMethod().trim().isEmpty()) {
					throw new BusinessException("RSP_CODE_PARA_NOT_NULL","更新商户信息服务入参bo对象属性InfoPaymentInsList的对象的属性PayMethodList中的对象的属性PayMethod不能为空");
				}
			}
			
		}
		
	}
	
	

}
