/*
 * Exposes one POST endpoint that adds, replaces or removes a merchant's setup for one or more
 * payment institutions: a parameter set with its attribute rows, the merchant-to-pay-method rows
 * that share that set, and a link between the business merchant and the institution-side merchant
 * id. The institution list arrives as a JSON string and is parsed into the request before any
 * other step. For add and modify, each entry is validated, given generated key attributes where
 * the rules call for them, filled with the main merchant's pay methods when it has none, and
 * checked by the validation service. The operation type then picks add, update (delete followed by
 * add) or delete, all in one transaction. Exceptions are caught, the transaction is marked for
 * rollback, and an 8888 response is returned instead of a thrown exception.
 */
package com.zenronix.payment.pay.service.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.ability.PayProIcbcDealMemberService;
import com.zenronix.payment.pay.ability.bo.PayProDealMemberReqBO;
import com.zenronix.payment.pay.ability.bo.PayProDealMemberRspBO;
import com.zenronix.payment.pay.atom.MerchantInfoAtomService;
import com.zenronix.payment.pay.atom.MerchantPayMethodRelAtomService;
import com.zenronix.payment.pay.atom.PayInfoFileMappingAtomService;
import com.zenronix.payment.pay.atom.PayParaInfoAtomService;
import com.zenronix.payment.pay.atom.PayParaInfoAttrAtomService;
import com.zenronix.payment.pay.atom.PayRuleParaAtomService;
import com.zenronix.payment.pay.atom.PaymentInsAtomService;
import com.zenronix.payment.pay.busi.BusiPaymentMerchantCreateBusiService;
import com.zenronix.payment.pay.busi.BusiPaymentMerchantDeleteBusiService;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.busi.QueryPCodeInfoService;
import com.zenronix.payment.pay.busi.QueryRulePayParaService;
import com.zenronix.payment.pay.busi.ValidatePaymentInsBusiService;
import com.zenronix.payment.pay.busi.bo.BusiPaymentMerchantCreateBusiReqBO;
import com.zenronix.payment.pay.busi.bo.BusiPaymentMerchantDeleteBusiReqBO;
import com.zenronix.payment.pay.busi.bo.QueryPCodeInfoReqBO;
import com.zenronix.payment.pay.busi.bo.QueryPCodeInfoRspBO;
import com.zenronix.payment.pay.busi.bo.QueryRulePayParaListRspBo;
import com.zenronix.payment.pay.busi.bo.QueryRulePayParaReqBo;
import com.zenronix.payment.pay.busi.bo.QueryRulePayParaRspBo;
import com.zenronix.payment.pay.busi.bo.ValidatePaymentInsReqBo;
import com.zenronix.payment.pay.busi.bo.ValidatePaymentInsRspBo;
import com.zenronix.payment.pay.constant.PayConfigConstants;
import com.zenronix.payment.pay.dao.po.MerChantInfoPo;
import com.zenronix.payment.pay.dao.po.MerchantPayMethodRelPo;
import com.zenronix.payment.pay.dao.po.PayInfoFileMappingPO;
import com.zenronix.payment.pay.dao.po.PayParaInfoAttrPo;
import com.zenronix.payment.pay.dao.po.PayParaInfoPo;
import com.zenronix.payment.pay.dao.po.PayRuleParaPo;
import com.zenronix.payment.pay.dao.po.PaymentInsPo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.rsa.util.RsaEncodeUtil;
import com.zenronix.payment.pay.web.bo.req.InfoMechartPaymentInsReqBO;
import com.zenronix.payment.pay.web.bo.req.MerchantInfoPaymentManagerParaAttrReqBo;
import com.zenronix.payment.pay.web.bo.req.MerchantInfoPaymentManagerPayMethodReqBo;
import com.zenronix.payment.pay.web.bo.req.MerchantInfoPaymentManagerReqBO;
import com.zenronix.payment.pay.web.bo.rsp.MerchantInfoPaymentManagerRspBO;
import com.zenronix.payment.pay.web.service.MerchantInfoPaymentManagerService;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 商户支付机构管理服务
 *
 */
@Service("merchantInfoPaymentManagerService")
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.MerchantInfoPaymentManagerService")
public class MerchantInfoPaymentManagerServiceImpl implements MerchantInfoPaymentManagerService {
    
    private static final Logger log = LoggerFactory.getLogger(MerchantInfoPaymentManagerServiceImpl.class);

    @Autowired
    private ValidatePaymentInsBusiService validatePaymentInsBusiService;//支付机构、支付方式校验
    @Autowired
    private QueryDBDateBusiService queryDBDateBusiService;//查询数据库时间
    @Autowired
    private PayParaInfoAtomService payParaInfoAtomService;
    /**
     * Used only by deleteAttrAndMethod, to learn which parameters of an institution are stored as
     * files.
     */
    @Autowired
    private QueryRulePayParaService queryRulePayParaService;
    @Autowired
    private PayParaInfoAttrAtomService payParaInfoAttrAtomService;
    @Autowired
    private PayInfoFileMappingAtomService payInfoFileMappingAtomService;
    @Autowired
    private MerchantPayMethodRelAtomService merchantPayMethodRelAtomService;
    @Autowired
    private BusiPaymentMerchantDeleteBusiService busiPaymentMerchantDeleteBusiService;
    @Autowired
    private BusiPaymentMerchantCreateBusiService busiPaymentMerchantCreateBusiService;
	@Autowired
	private QueryPCodeInfoService queryPCodeInfoService;
	@Autowired
    private MerchantInfoAtomService merchantInfoAtomService;
    /**
     * Used only by addNoCommitValue, to find parameter rules flagged as needing no input.
     */
    @Autowired
    private PayRuleParaAtomService payRuleParaAtomService;

    @Autowired
    private PaymentInsAtomService paymentInsAtomService;

    /**
     * Called only by addAttrAndMethod when the first institution id is "19"; its confirm URL
     * becomes the response's confirmUrl.
     */
    @Autowired
    private PayProIcbcDealMemberService payProIcbcDealMemberService;

    /**
     * 商户支付机构管理：按操作类型新增、修改或删除商户的支付参数和支付方式
     *
     * @param req 商户支付机构管理服务请求参数
     * @return 处理结果
     */
    @PostMapping("dealMerchantInfoPaymentManager")
    @Override
    @Transactional(rollbackFor = Exception.class)
    public MerchantInfoPaymentManagerRspBO dealMerchantInfoPaymentManager(@RequestBody MerchantInfoPaymentManagerReqBO req) {
        log.info("api-商户支付机构管理服务入参：" + req);
        MerchantInfoPaymentManagerRspBO rsp = new MerchantInfoPaymentManagerRspBO();
        try {
            // Returns before anything is written, so this early 8888 needs no rollback.
            if(StringUtils.isEmpty(req.getInfoBusiListStr())){
                rsp.setRspCode("8888");
                rsp.setRspName("入参【infoBusiListStr】不能为空！");
                return rsp;
            }
            // The parsed list replaces any infoBusiList sent in the body; every later step reads
            // getInfoBusiList, so this must come first.
            List<InfoMechartPaymentInsReqBO> infoBusiListStr = JSON.parseArray(req.getInfoBusiListStr(), InfoMechartPaymentInsReqBO.class);
            req.setInfoBusiList(infoBusiListStr);
            
            log.info("api-商户支付机构管理服务入参2：" + req);
            
            // Delete needs only the institution ids, so it skips the attribute and pay-method
            // checks in validateReq and checks just the list and its ids here.
            if(!"2".equals(req.getOperType())) {
	            // 参数校验
	            validateReq(req);
            }else {
            	List<InfoMechartPaymentInsReqBO> infoPaymentInsList = req.getInfoBusiList();
        		if(infoPaymentInsList == null || infoPaymentInsList.isEmpty()) {
        			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "api-商户支付机构管理服务【InfoBusiList】不能为空");
        		}
        		
        		for(InfoMechartPaymentInsReqBO paymentBo : infoPaymentInsList) {
        			if(paymentBo == null) {
        				throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "api-商户支付机构管理服务【支付机构列表】不能为空");
        			}
        			if(paymentBo.getPaymentInsId() == null || paymentBo.getPaymentInsId().trim().isEmpty()) {
        				throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "api-商户支付机构管理服务【paymentInsId】不能为空");
        			}
        		}
            }
            
            // Pre-checks against stored data run only for add and modify; delete goes straight to
            // the dispatch below.
            if(!"2".equals(req.getOperType())) {
	            List<InfoMechartPaymentInsReqBO> infoPaymentInsList = req.getInfoBusiList();
	            List<InfoMechartPaymentInsReqBO> infoPaymentInsListNew = new ArrayList<>();
	            for(InfoMechartPaymentInsReqBO pbo : infoPaymentInsList) {
	            	
	            	String paymentInsId = pbo.getPaymentInsId();
					// Must run before payParaList is built below, so that generated key attributes
					// are included in validation and are later stored by addAttrAndMethod.
					addNoCommitValue(pbo);
	            	ValidatePaymentInsReqBo validateBo = new ValidatePaymentInsReqBo();
	            	// A non-numeric id throws NumberFormatException here, which the outer catch
	            	// turns into an 8888 response.
	            	validateBo.setPaymentInsId(Long.valueOf(paymentInsId));
	            	
	            	List<Long> payMethodList = new ArrayList<>();
	            	// Pay methods sent in the request win. A null or empty list uses the main
	            	// merchant's methods instead. validateReq allows a null list only for id "1",
	            	// but an empty one for any id.
	            	if(pbo.getPayMethodList()!=null&&pbo.getPayMethodList().size()>0) {
	            		for(MerchantInfoPaymentManagerPayMethodReqBo tmpo:pbo.getPayMethodList()){
		            		payMethodList.add(Long.valueOf(tmpo.getPayMethod()));
		            	}
					}else{
						MerChantInfoPo qryMerChantInfoPo = new MerChantInfoPo();
						// Finds the merchant's main merchant, whose rows for the same institution
						// supply the pay methods. An empty result makes get(0) throw, which the
						// outer catch reports as 8888.
						qryMerChantInfoPo.setMerchantId(Long.valueOf(req.getMerchantId()));
						List<MerChantInfoPo> qryMerChantInfoPoList = merchantInfoAtomService
								.queryMerChantInfoByCondition(qryMerChantInfoPo);
						//商户关联的主商户ID
						Long mainMerchantId = qryMerChantInfoPoList.get(0).getMainMerchantId();
						//查询主商户对应的机构的信息
						MerchantPayMethodRelPo qryMPRelPo = new MerchantPayMethodRelPo();
						qryMPRelPo.setMerchantId(mainMerchantId);
						qryMPRelPo.setPaymentInsId(Long.valueOf(paymentInsId));
						List<MerchantPayMethodRelPo> queryMerchantPayMethodRelByCondition = merchantPayMethodRelAtomService
								.queryMerchantPayMethodRelByCondition(qryMPRelPo);
						//若没有查出相应的关系 则需要在主商户对应的上增加机构信息
	            		if(queryMerchantPayMethodRelByCondition != null && queryMerchantPayMethodRelByCondition.size()>0) {
							// The main merchant's methods are also written back into pbo, so
							// addAttrAndMethod creates the same relations for this merchant.
							// Example: rows with payMethod 3 and 5 give the list ["3","5"] and
							// validate [3,5].
							List<MerchantInfoPaymentManagerPayMethodReqBo> payMethodListNew = new ArrayList<>();
	            			for(MerchantPayMethodRelPo merchantPayMethodRel : queryMerchantPayMethodRelByCondition) {
								payMethodList.add(merchantPayMethodRel.getPayMethod());
								MerchantInfoPaymentManagerPayMethodReqBo merchantInfoPaymentManagerPayMethodReqBo = new MerchantInfoPaymentManagerPayMethodReqBo();
								merchantInfoPaymentManagerPayMethodReqBo.setPayMethod(String.valueOf(merchantPayMethodRel.getPayMethod()));
								payMethodListNew.add(merchantInfoPaymentManagerPayMethodReqBo);
							}
							pbo.setPayMethodList(payMethodListNew);
							infoPaymentInsListNew.add(pbo);
							req.setInfoBusiList(infoPaymentInsList);
							// subFlag is set only on this path, where the methods come from the
							// main merchant and not from the request.
							validateBo.setSubFlag("1");
						}else {
							// The institution lookup separates an unknown institution id from a
							// main merchant that lacks this institution, and gives each its own
							// error message.
							PaymentInsPo qryPayPo = new PaymentInsPo();
							qryPayPo.setPaymentInsId(Long.parseLong(pbo.getPaymentInsId()));
							List<PaymentInsPo> qryPaymentL =paymentInsAtomService.queryPaymentInf(qryPayPo);
							if(CollectionUtils.isEmpty(qryPaymentL)) {
								log.info("支付机构ID为"+pbo.getPaymentInsId()+"在数据库表p_info_payment_ins中不存在");
								throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR","支付机构ID为"+pbo.getPaymentInsId()+"在数据库中不存在");
							}
							log.info("该商户【"+req.getMerchantId()+"】对应的主商户【"+mainMerchantId+"】没有相应的机构【"+pbo.getPaymentInsId()+pbo.getPaymentInsName()+"】支付方式，请先对主商户管理！");
							throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR","主商户【"+mainMerchantId+"】没有相应的机构:["+qryPaymentL.get(0).getPaymentInsName()+"]的支付方式，请先对主商户管理！");
						}
					}
	            	validateBo.setPayMethodList(payMethodList);
	            	
	            	List<String> payParaList = new ArrayList<>();
	            	validateBo.setPayParaList(payParaList);
	            	// rulePayParaList is non-null here because validateReq replaces a null list
	            	// with an empty one.
	            	for(MerchantInfoPaymentManagerParaAttrReqBo tmbo:pbo.getRulePayParaList()) {
	            		payParaList.add(tmbo.getAttrCode());
	            	}
	            	
	            	ValidatePaymentInsRspBo validatePaymentIns = validatePaymentInsBusiService.validatePaymentIns(validateBo);
	            	// Any code other than 0000 raises a BusinessException, which aborts the whole
	            	// request and rolls back.
	            	if(!"0000".equals(validatePaymentIns.getRspCode())) {
	            		throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", validatePaymentIns.getRspName());
	            	}
	            }
            }
            
            
            //0:新增  1:修改  2:删除
            String confirmUrl = "";
            // An operType outside 0, 1 and 2 passes validation, writes nothing and still returns
            // 0000 with an empty confirmUrl.
            if ("0".equals(req.getOperType())){
                confirmUrl = addAttrAndMethod(req);
            }else if("1".equals(req.getOperType())){
                confirmUrl = updateAttrAndMethod(req);
            }else if("2".equals(req.getOperType())){
                deleteAttrAndMethod(req);
            }
            // addAttrAndMethod returns null unless the member service succeeded, so confirmUrl can
            // be null on success.
            rsp.setConfirmUrl(confirmUrl);
            rsp.setRspCode("0000");
            rsp.setRspName("成功");
        } catch (Exception e) {
            log.info("api-商户支付机构管理服务异常：" + e);
            // The exception is swallowed, so the @Transactional proxy would otherwise commit;
            // marking rollback-only undoes every insert and delete already made in this request.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            rsp.setRspCode("8888");
            rsp.setRspName("api-商户支付机构管理服务失败：" + e.getMessage());
            return rsp;
        }
        return rsp;
    }

	/**
	 * Appends generated attributes to the entry's rulePayParaList in place. It acts only when the
	 * institution has at least one rule flagged PAY_PARA_NO_NEED_INPUT and its id is 10, and then
	 * adds a fresh RSA private/public pair under the codes privateKey and publicKey.
	 */
	private void addNoCommitValue(InfoMechartPaymentInsReqBO pbo) throws NoSuchAlgorithmException {
    	
    	PayRuleParaPo payParaRulePo = new PayRuleParaPo();
		long paymentInsId = Long.valueOf(pbo.getPaymentInsId());
		List<MerchantInfoPaymentManagerParaAttrReqBo> rulePayParaList = pbo.getRulePayParaList();
    	payParaRulePo.setPaymentInsId(paymentInsId);
		payParaRulePo.setNoNeedInput(PayConfigConstants.PAY_PARA_NO_NEED_INPUT);
    	// Rules are matched by institution id and the no-need-input flag. An empty result leaves
    	// the list unchanged.
    	List<PayRuleParaPo> queryPayParaRuleByConditionResult = payRuleParaAtomService.queryPayRuleParaByCondition(payParaRulePo);
    	if(!queryPayParaRuleByConditionResult.isEmpty()) {
    		/*
    		 *  如果支付机构ID等于10，则自动生成公钥 私钥
    		 */
    		if("10".equals(paymentInsId+"")) {
    			// The pair is generated on each call, including updates, so an update stores a new
    			// pair in place of the deleted one.
    			Map<String,String> rsaKeys = RsaEncodeUtil.generateRSAKeysForWopay(); 
    			String privateKey = rsaKeys.get("private");
    			String publicKey = rsaKeys.get("public");
    			MerchantInfoPaymentManagerParaAttrReqBo privateBo = new MerchantInfoPaymentManagerParaAttrReqBo();
    			privateBo.setAttrCode("privateKey");
    			privateBo.setAttrValue(privateKey);
    			// Creation times come from the database clock and not the JVM clock.
    			privateBo.setCreateTime(queryDBDateBusiService.getDBDate());
    			privateBo.setRemark("自动添加");
    			rulePayParaList.add(privateBo);
    			MerchantInfoPaymentManagerParaAttrReqBo publicBo = new MerchantInfoPaymentManagerParaAttrReqBo();
    			publicBo.setAttrCode("publicKey");
    			publicBo.setAttrValue(publicKey);
    			publicBo.setCreateTime(queryDBDateBusiService.getDBDate());
    			publicBo.setRemark("自动添加");
    			rulePayParaList.add(publicBo);
    		}
    	}
    	
	}

	/**
     * 对请求中的必要字段进行校验，校验不通过时抛出业务异常
     *
     * @param req 商户支付机构管理服务请求参数
     */
    private void validateReq(MerchantInfoPaymentManagerReqBO req) {

		// Throws BusinessException on the first missing field and stops checking there. Checks run
		// per institution in list order.
		List<InfoMechartPaymentInsReqBO> infoPaymentInsList = req.getInfoBusiList();
		if(infoPaymentInsList == null || infoPaymentInsList.isEmpty()) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "api-商户支付机构管理服务【InfoBusiList】不能为空");
		}
		
		for(InfoMechartPaymentInsReqBO paymentBo : infoPaymentInsList) {
			if(paymentBo == null) {
				throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "api-商户支付机构管理服务【支付机构列表】不能为空");
			}
			if(paymentBo.getPaymentInsId() == null || paymentBo.getPaymentInsId().trim().isEmpty()) {
				throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "api-商户支付机构管理服务【paymentInsId】不能为空");
			}
			List<MerchantInfoPaymentManagerParaAttrReqBo> rulePayParaList = paymentBo.getRulePayParaList();
			// A null attribute list is replaced with an empty one on the request itself;
			// addNoCommitValue and the loops over rulePayParaList later depend on this.
			if(rulePayParaList == null) {
				rulePayParaList = new ArrayList<>();
				paymentBo.setRulePayParaList(rulePayParaList);
			}
			for(MerchantInfoPaymentManagerParaAttrReqBo attrBo : rulePayParaList) {
				if(attrBo == null) {
					throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "api-商户支付机构管理服务【支付机构支付参数】不能为空");
				}
				if(attrBo.getAttrCode() == null || attrBo.getAttrCode().trim().isEmpty()) {
					throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "api-商户支付机构管理服务【attrCode】不能为空");
				}
				if(attrBo.getAttrValue() == null || attrBo.getAttrValue().trim().isEmpty()) {
					throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "api-商户支付机构管理服务【attrValue】不能为空");
				}
			}
			// The exemption is a string compare on the raw id, so only the exact text "1" skips
			// the pay-method checks.
			if(!"1".equals(paymentBo.getPaymentInsId())) {
				// 支付机构ID为1时不校验支付方式
				List<MerchantInfoPaymentManagerPayMethodReqBo> payMethodList = paymentBo.getPayMethodList();
				if(payMethodList == null) {
					throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "api-商户支付机构管理服务【支付机构支付方式】不能为空");
				}
				for(MerchantInfoPaymentManagerPayMethodReqBo methodBo : payMethodList) {
					if(methodBo == null) {
						throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "api-商户支付机构管理服务【支付机构支付方式】不能为空");
					}
					if(methodBo.getPayMethod() == null || methodBo.getPayMethod().trim().isEmpty()) {
						throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "api-商户支付机构管理服务【payMethod】不能为空");
					}
				}
			}
		}
    }

    /**
     * 商户与支付机构之间增加关系，生成商户支付参数
     *
     * @param req 商户支付机构管理服务请求参数
     * @return confirmUrl
     */
    private String addAttrAndMethod(MerchantInfoPaymentManagerReqBO req) {

        // For each institution, creates one parameter set, its attribute rows, an optional
        // business/payment merchant link and one relation row per pay method. It then may call the
        // member service and return its confirm URL.
        List<InfoMechartPaymentInsReqBO> infoPaymentInsList = req.getInfoBusiList();
        for (InfoMechartPaymentInsReqBO bo : infoPaymentInsList) {
            List<MerchantInfoPaymentManagerParaAttrReqBo> rulePayParaList = bo.getRulePayParaList();
            List<MerchantInfoPaymentManagerPayMethodReqBo> payMethodList = bo.getPayMethodList();
            String paymentInsId = bo.getPaymentInsId();
            // Placeholder only; createPayParaInfo below supplies the real id.
            Long payParaId = 0L;

            /*
            先查询是否有这个商户对应的机构 防止重复插入
             */
            MerchantPayMethodRelPo merchantPayMethodRelPo = new MerchantPayMethodRelPo();
            // During an update, deleteAttrAndMethod has already removed these rows, so this check
            // fails only for a plain add of an existing pair.
            merchantPayMethodRelPo.setMerchantId(Long.valueOf(req.getMerchantId()));
            merchantPayMethodRelPo.setPaymentInsId(Long.valueOf(paymentInsId));
            List<MerchantPayMethodRelPo> merchantPayMethodRelList = merchantPayMethodRelAtomService.queryMerchantPayMethodRelByCondition(merchantPayMethodRelPo);
            if (merchantPayMethodRelList!=null&&merchantPayMethodRelList.size()>0)
                throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "该商户【" + req.getMerchantId() + "】已经新增过该机构【" + paymentInsId + "】，请不要重复新增！");


            //将参数和支付方式放到相同的payParaId下面
            PayParaInfoPo payParaPo = new PayParaInfoPo();
            payParaPo.setParaName("商户(" + req.getMerchantId() + ")的支付参数(" + paymentInsId + ")");
            payParaPo.setPaymentInsId(Long.valueOf(paymentInsId));
            payParaPo.setState("1");
            payParaPo.setCreateTime(queryDBDateBusiService.getDBDate());
            // The returned id ties the attribute rows and the pay-method rows of this institution
            // to one parameter set.
            payParaId = payParaInfoAtomService.createPayParaInfo(payParaPo);
            
			BusiPaymentMerchantCreateBusiReqBO paymentMerchantCreateBusiReqBO = new BusiPaymentMerchantCreateBusiReqBO();
            QueryPCodeInfoRspBO queryPCodeInfoRspBO = new QueryPCodeInfoRspBO();
            QueryPCodeInfoReqBO queryPCodeInfoReqBO = new QueryPCodeInfoReqBO();
			queryPCodeInfoReqBO.setTypeCode("MERCHANT_NAME");
			// Only ids 1 and 2 get a code value to translate. For any other id the lookup is
			// skipped, the response stays the freshly built one, and the link step below is not
			// expected to match.
			switch(Integer.valueOf(paymentInsId)) {
			case 1:
				queryPCodeInfoReqBO.setCodeValue(paymentInsId);//传入要翻译的支付机构编码
				break;
			case 2:
				queryPCodeInfoReqBO.setCodeValue(paymentInsId);
				break;
			default:
				log.error("**************************P_CODE_LIST表中未配置支付机构的商户字段，无法添加业务商户和支付商户关系**************************");
				break;
			}
			if(!StringUtils.isEmpty(queryPCodeInfoReqBO.getCodeValue())) {
				queryPCodeInfoRspBO = queryPCodeInfoService.queryPCodeInfo(queryPCodeInfoReqBO);
				//查询翻译表失败，不做处理
				if(queryPCodeInfoRspBO.getRespCode().equals("8888")) {
					log.error("**************************查询翻译表失败**************************");
				}
			}
			
			//批量生成支付参数属性
            for (MerchantInfoPaymentManagerParaAttrReqBo attrBo:rulePayParaList){
                PayParaInfoAttrPo attrPo = new PayParaInfoAttrPo();
                // copyProperties copies properties with matching names; payParaId and createTime
                // are then set from this method's values.
                BeanUtils.copyProperties(attrBo,attrPo);
                attrPo.setPayParaId(payParaId);
                attrPo.setCreateTime(queryDBDateBusiService.getDBDate());
                payParaInfoAttrAtomService.createPayParaInfoAttr(attrPo);
                // The attribute whose code equals the translated code supplies the
                // institution-side merchant id. Example: if codeInfo is "mchId", an attribute
                // {attrCode "mchId", attrValue "X"} links this merchant to "X".
                if(attrBo.getAttrCode().equals(queryPCodeInfoRspBO.getCodeInfo())) {
                	paymentMerchantCreateBusiReqBO.setMerchantId(Long.valueOf(req.getMerchantId()));
                	paymentMerchantCreateBusiReqBO.setPaymentInsId(Long.valueOf(paymentInsId));
                	paymentMerchantCreateBusiReqBO.setPaymentMchId(attrBo.getAttrValue());
                	// The same request object is reused, so each matching attribute creates a link
                	// with its own value.
                	busiPaymentMerchantCreateBusiService.create(paymentMerchantCreateBusiReqBO);
                }             
            }
			
            //处理支付方式 生成商户-支付方式关系
            for (MerchantInfoPaymentManagerPayMethodReqBo meBo : payMethodList) {
                // One row per pay method, all sharing payParaId. Two methods give two rows with
                // the same payParaId, which deleteAttrAndMethod later visits one by one.
                MerchantPayMethodRelPo mPo = new MerchantPayMethodRelPo();
                mPo.setPaymentInsId(Long.valueOf(paymentInsId));
                mPo.setMerchantId(Long.valueOf(req.getMerchantId()));
                mPo.setPayMethod(Long.valueOf(meBo.getPayMethod()));
                mPo.setPayParaId(payParaId);
                mPo.setCreateTime(queryDBDateBusiService.getDBDate());
                merchantPayMethodRelAtomService.createMerchantPayMethodRel(mPo);
            }
        }

        //首个支付机构ID为19时，调用工行会员处理接口
        if (!CollectionUtils.isEmpty(infoPaymentInsList) && "19".equals(infoPaymentInsList.get(0).getPaymentInsId())){
            // Only the first entry's id is checked. operType "0" maps to 1 and "1" maps to 2; any
            // other value leaves 0, and no call is made.
            PayProDealMemberReqBO memberReqBo = new PayProDealMemberReqBO();
            memberReqBo.setMerchantId(Long.valueOf(req.getMerchantId()));
            memberReqBo.setOperType(0);
            if (req.getOperType().equals("0")){
                memberReqBo.setOperType(1);
            }else if(req.getOperType().equals("1")){
                memberReqBo.setOperType(2);
            }
            if (memberReqBo.getOperType()!=0){
                PayProDealMemberRspBO payProDealMemberRspBO = payProIcbcDealMemberService.dealMember(memberReqBo);
                // A non-0000 member response is ignored and the method returns null.
                if (payProDealMemberRspBO.getRespCode().equals("0000")) {
                    return payProDealMemberRspBO.getConfirmUrl();
                }
            }
        }
        return null;
    }

    /**
     * 先删除原有的相关支付参数及相关文件，然后重新生成商户支付参数
     *
     * @param req
     * @return
     */
    private String updateAttrAndMethod(MerchantInfoPaymentManagerReqBO req) {
		// The delete must run first: it removes the existing relation rows that would otherwise
		// fail the duplicate check in addAttrAndMethod. Both steps share the caller's transaction.
		deleteAttrAndMethod(req);
        return addAttrAndMethod(req);
    }

    // 删除商户与支付机构的关系、支付参数及文件映射
    private void deleteAttrAndMethod(MerchantInfoPaymentManagerReqBO req) {
		// For each institution, the relation rows are deleted and the business/payment merchant
		// link is removed. Then, for each relation row read beforehand, file mappings, attribute
		// rows and the parameter set are removed.
		List<InfoMechartPaymentInsReqBO> infoPaymentInsList = req.getInfoBusiList();
		for(InfoMechartPaymentInsReqBO paymentBo : infoPaymentInsList) {
			//查询商户和支付机构关系表
			MerchantPayMethodRelPo qryMPRelPo = new MerchantPayMethodRelPo();
			qryMPRelPo.setMerchantId(Long.valueOf(req.getMerchantId()));
			qryMPRelPo.setPaymentInsId(Long.valueOf(paymentBo.getPaymentInsId()));
			// Read before the delete below because the loop further down needs the payParaId
			// values of the rows being removed.
			List<MerchantPayMethodRelPo> queryMerchantPayMethodRelByCondition = merchantPayMethodRelAtomService
					.queryMerchantPayMethodRelByCondition(qryMPRelPo);
			// 删除商户-支付关系数据
			MerchantPayMethodRelPo delMerPo = new MerchantPayMethodRelPo();
			delMerPo.setMerchantId(Long.valueOf(req.getMerchantId()));
			delMerPo.setPaymentInsId(Long.valueOf(paymentBo.getPaymentInsId()));
			// Deletes every pay-method row of this merchant and institution, whatever the number.
			int count = merchantPayMethodRelAtomService.deleteMerchantPayMethodRelByCondition(delMerPo);
			log.info("删除旧的商户-支付关系数据成功："+count+"条");
			// 删除业务商户-支付商户关系表
			log.info("删除业务商户-支付商户关系表");
            BusiPaymentMerchantDeleteBusiReqBO busiPaymentMerchantDeleteBusiReqBO = new BusiPaymentMerchantDeleteBusiReqBO();
            busiPaymentMerchantDeleteBusiReqBO.setMerchantId(Long.valueOf(req.getMerchantId()));
            // qryMPRelPo holds the same institution id as paymentBo, already converted to Long.
            busiPaymentMerchantDeleteBusiReqBO.setPaymentInsId(qryMPRelPo.getPaymentInsId());
            busiPaymentMerchantDeleteBusiService.delete(busiPaymentMerchantDeleteBusiReqBO);
						
			// With no stored relations, only the two deletes above take place for this
			// institution.
			for(MerchantPayMethodRelPo mppo : queryMerchantPayMethodRelByCondition) {
				Long paymentInsId = mppo.getPaymentInsId();
				
				//查询支付机构的rule_pay_para表 看有几个是文件形式的
	            QueryRulePayParaReqBo paraReqBo = new QueryRulePayParaReqBo();
	            paraReqBo.setPaymentInsId(String.valueOf(paymentInsId));
	            QueryRulePayParaRspBo ruleparaRspBo = queryRulePayParaService.queryRulePayPara(paraReqBo);
	            List<QueryRulePayParaListRspBo> ruleparaList = ruleparaRspBo.getParaList();
	            // Rule definitions are keyed by parameter code so each stored attribute can find
	            // its store type. Duplicate codes keep the last one.
	            Map<String,QueryRulePayParaListRspBo> rulePayParaMap = new HashMap<>();
	            for(QueryRulePayParaListRspBo temp: ruleparaList) {
	            	String mapId = temp.getParameterCode() ;
	            	rulePayParaMap.put(mapId,temp);
	            }
	            
	            //查询支付机构的支付参数
	            PayParaInfoAttrPo parareqpo = new PayParaInfoAttrPo();
				parareqpo.setPayParaId(mppo.getPayParaId());
				List<PayParaInfoAttrPo> paraAttrList = payParaInfoAttrAtomService.queryPayParaInfoAttrByCondition(parareqpo);
	            for(PayParaInfoAttrPo temp: paraAttrList) {
	            	QueryRulePayParaListRspBo rsParaListRspBo = rulePayParaMap.get(temp.getAttrCode());
	            	// A store type of "2" means the value is a file (per the comment below), and
	            	// attrValue holds the file id whose mapping gets removed.
	            	if(rsParaListRspBo.getStoreType().equals("2")) {
	            		//存储类型是文件的情况
	          			PayInfoFileMappingPO filePo = new PayInfoFileMappingPO();
	          			filePo.setFileId(temp.getAttrValue());
	        			log.info("删除文件映射关系服务的入参："+JSON.toJSONString(filePo));
	        			int delFlag = payInfoFileMappingAtomService.deleteFile(filePo);
	        			// A result other than 1 is only logged; the deletion goes on.
	        			if(delFlag == 1) {
	        				log.info("删除文件映射关系成功");
	        			}else {
	        				log.info("删除文件映射关系失败");
	        			}
	            	}
	            }
	            
	          	//删除商户的支付参数属性
				Long payParaId = mppo.getPayParaId();
				// Attribute rows are removed by payParaId before their parent parameter set.
				PayParaInfoAttrPo delAttrPo = new PayParaInfoAttrPo();
				delAttrPo.setPayParaId(payParaId);
				payParaInfoAttrAtomService.deletePayParaInfoAttrByParaId(delAttrPo);
				
				//删除商户的支付参数
				PayParaInfoPo delParaPo = new PayParaInfoPo();
				delParaPo.setPayParaId(payParaId);
				// Removes the parameter set itself. Rows from addAttrAndMethod share one payParaId
				// per institution, so this repeats once for each pay method.
				payParaInfoAtomService.deletePayParaInfo(delParaPo);
			}
		}
	}

    
}
