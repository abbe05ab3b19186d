/*
 * Handles one POST request that adds, replaces or removes a merchant's payment-institution setup:
 * a parameter record with its attributes, the merchant-to-pay-method links, and the
 * business-merchant to payment-merchant link. dealMerchantInfoPaymentManager parses the JSON
 * string infoBusiListStr into the request's entry list and checks it. For add and modify it also
 * appends generated key attributes through addNoCommitValue, fills missing pay methods from the
 * main merchant, and asks the validation service to accept each entry. It then calls
 * addAttrAndMethod, updateAttrAndMethod (delete, then add) or deleteAttrAndMethod. All writes
 * share one transaction, and every exception ends as an "8888" response with the transaction
 * marked for rollback.
 */
package com.zenronix.payment.pay.service.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.atom.MerchantInfoAtomService;
import com.zenronix.payment.pay.atom.MerchantPayMethodRelAtomService;
import com.zenronix.payment.pay.atom.PayInfoFileMappingAtomService;
import com.zenronix.payment.pay.atom.PayParaInfoAtomService;
import com.zenronix.payment.pay.atom.PayParaInfoAttrAtomService;
import com.zenronix.payment.pay.atom.PayRuleParaAtomService;
import com.zenronix.payment.pay.atom.PaymentInsAtomService;
import com.zenronix.payment.pay.bo.BaseRspInfoBO;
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
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Description： api-商户管理服务<br/>
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.MerchantInfoPaymentManagerService")
public class MerchantInfoPaymentManagerServiceImpl implements MerchantInfoPaymentManagerService {

	private static final Logger log = LoggerFactory.getLogger(MerchantInfoPaymentManagerServiceImpl.class);
	
	@Autowired
	private ValidatePaymentInsBusiService validatePaymentInsBusiService;

	/**
	 * Supplies the createTime value for every row and attribute built here; it is called again for
	 * each object rather than once per request.
	 */
	@Autowired
	private QueryDBDateBusiService queryDBDateBusiService;
	
	@Autowired
	private PayParaInfoAtomService payParaInfoAtomService;

	@Autowired
	private QueryRulePayParaService queryRulePayParaService;
	
	@Autowired
	private PayParaInfoAttrAtomService payParaInfoAttrAtomService;

	@Autowired
	private PayInfoFileMappingAtomService payInfoFileMappingAtomService;

	/**
	 * Queried and written by merchant id plus payment institution id; the rows it returns carry
	 * the payParaId that ties each link to its parameter record and attributes.
	 */
	@Autowired
	private MerchantPayMethodRelAtomService merchantPayMethodRelAtomService;
	
	@Autowired
	private BusiPaymentMerchantDeleteBusiService busiPaymentMerchantDeleteBusiService;

	@Autowired
	private BusiPaymentMerchantCreateBusiService  busiPaymentMerchantCreateBusiService;

	@Autowired
	private QueryPCodeInfoService queryPCodeInfoService;

	@Autowired
	private MerchantInfoAtomService merchantInfoAtomService;

	@Autowired
	private PayRuleParaAtomService payRuleParaAtomService;

	@Autowired
	private PaymentInsAtomService paymentInsAtomService;

	/**
	 * Always returns a response object rather than throwing: "0000" with "成功" on success,
	 * otherwise "8888" with a message, so callers learn of failure only through rspCode.
	 */
	@PostMapping("dealMerchantInfoPaymentManager")
	@Override
	@Transactional(rollbackFor = Exception.class)
	public BaseRspInfoBO dealMerchantInfoPaymentManager(@RequestBody MerchantInfoPaymentManagerReqBO req) {
		log.info("api-商户支付机构管理服务入参："+req);
		BaseRspInfoBO rsp = new BaseRspInfoBO();
		
		try{
			// Returns before any parsing or writes, so there is nothing to roll back on this path.
			if(StringUtils.isEmpty(req.getInfoBusiListStr())){
				rsp.setRspCode("8888");
				rsp.setRspName("入参【infoBusiListStr】不能为空！");
				return rsp;
			}
			// 将支付机构支付参数列表转成bo
			List<InfoMechartPaymentInsReqBO> infoBusiList = JSON.parseArray(req
					.getInfoBusiListStr(), InfoMechartPaymentInsReqBO.class);
			// The parsed list replaces any infoBusiList sent in the body, and every later step
			// reads only this list.
			req.setInfoBusiList(infoBusiList);
			log.info("api-商户支付机构管理服务入参2："+req);
			//必填字段非空校验
			if(!"2".equals(req.getOperType())){
				this.validateReq(req);
			}else {
				List<InfoMechartPaymentInsReqBO> infoPaymentInsList = req.getInfoBusiList();
				if(infoPaymentInsList == null || infoPaymentInsList.isEmpty()){
					throw new BusinessException("RSP_CODE_PARA_NOT_NULL","api-商户支付机构管理服务【InfoBusiList】不能为空");
				}
				for (InfoMechartPaymentInsReqBO paymentBo : infoPaymentInsList){
					if (paymentBo == null) {
						throw new BusinessException("RSP_CODE_PARA_NOT_NULL","api-商户支付机构管理服务【支付机构列表】不能为空");
					}
					if (paymentBo.getPaymentInsId() == null || paymentBo.getPaymentInsId().trim().isEmpty()) {
						throw new BusinessException("RSP_CODE_PARA_NOT_NULL","api-商户支付机构管理服务【paymentInsId】不能为空");
					}
				}
			}
			
			// Add and modify entries are prepared and checked one by one; the first entry that
			// fails stops the whole request before any write.
			if(!"2".equals(req.getOperType())){//非删除的时候进行添加校验
				//根据支付机构查询该机构要求商户填写的参数集合
				List<InfoMechartPaymentInsReqBO> infoPaymentInsList2 = req.getInfoBusiList();
				List<InfoMechartPaymentInsReqBO> infoPaymentInsListNew = new ArrayList<InfoMechartPaymentInsReqBO>();
				for(InfoMechartPaymentInsReqBO pbo : infoPaymentInsList2){
					String paymentInsId = pbo.getPaymentInsId();
					// 在AddValue中赋值里add公钥私钥两个属性
					addNoCommitValue(pbo);
					ValidatePaymentInsReqBo validateBo = new ValidatePaymentInsReqBo();
					// A non-numeric paymentInsId throws NumberFormatException here, which the
					// outer catch turns into the "8888" response.
					validateBo.setPaymentInsId(Long.valueOf(paymentInsId));

					List<Long> payMethodList = new ArrayList<Long>();
					// An empty list counts the same as a missing one, so an entry sent with
					// payMethodList [] inherits the main merchant's methods instead of failing.
					if(pbo.getPayMethodList()!= null && pbo.getPayMethodList().size()>0) {
						for (MerchantInfoPaymentManagerPayMethodReqBo tmpo : pbo.getPayMethodList()) {
							payMethodList.add(Long.valueOf(tmpo.getPayMethod()));
						}
					}else{
						// Looks up this merchant's row to find its main merchant; only the first
						// row returned is used, and an empty result throws and ends in the "8888"
						// response.
						List<MerchantInfoPaymentManagerPayMethodReqBo> payMethodListNew = new ArrayList<MerchantInfoPaymentManagerPayMethodReqBo>();
						MerChantInfoPo qryMerChantInfoPo = new MerChantInfoPo();
						qryMerChantInfoPo.setMerchantId(Long.valueOf(req.getMerchantId()));
						List<MerChantInfoPo> qryMerChantInfoPoList = merchantInfoAtomService.queryMerChantInfoByCondition(qryMerChantInfoPo);
						Long mainMerchantId = qryMerChantInfoPoList.get(0).getMainMerchantId();

						MerchantPayMethodRelPo qryMPRelPo = new MerchantPayMethodRelPo();
						qryMPRelPo.setMerchantId(mainMerchantId);
						qryMPRelPo.setPaymentInsId(Long.valueOf(paymentInsId));
						List<MerchantPayMethodRelPo> queryMerchantPayMethodRelByCondition = merchantPayMethodRelAtomService.queryMerchantPayMethodRelByCondition(qryMPRelPo);
						// 关联关系为空
						if(queryMerchantPayMethodRelByCondition== null || queryMerchantPayMethodRelByCondition.size()<=0 ){
							PaymentInsPo qryPayPo = new PaymentInsPo();
							qryPayPo.setPaymentInsId(Long.parseLong(pbo.getPaymentInsId()));
							List<PaymentInsPo> qryPaymentL = paymentInsAtomService.queryPaymentInf(qryPayPo);
							if(CollectionUtils.isEmpty(qryPaymentL)){
								log.info("支付机构ID为"+pbo.getPaymentInsId()+"在数据库表p_info_payment_ins中不存在");
								throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR","支付机构ID为"+pbo.getPaymentInsId()+"在数据库中不存在");
							}else {
								log.info("该商户【" + req.getMerchantId() + "】对应的主商户【" + mainMerchantId + "】没有相应的机构【" + pbo.getPaymentInsId()+pbo.getPaymentInsName() + "】支付方式，请先对主商户管理！");
								throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "主商户【" + mainMerchantId + "】没有相应的机构:["+qryPaymentL.get(0).getPaymentInsName()+"]的支付方式，请先对主商户管理！");
							}
						}
						// Each inherited method goes both into the Long list sent for validation
						// and into the entry itself, so addAttrAndMethod later creates the same
						// method links for this merchant.
						for (MerchantPayMethodRelPo merchantPayMethodRel : queryMerchantPayMethodRelByCondition) {
							payMethodList.add(merchantPayMethodRel.getPayMethod());
							MerchantInfoPaymentManagerPayMethodReqBo merchantInfoPaymentManagerPayMethodReqBo = new MerchantInfoPaymentManagerPayMethodReqBo();
							merchantInfoPaymentManagerPayMethodReqBo.setPayMethod(String.valueOf(merchantPayMethodRel.getPayMethod()));
							payMethodListNew.add(merchantInfoPaymentManagerPayMethodReqBo);
						}
						pbo.setPayMethodList(payMethodListNew);
						infoPaymentInsListNew.add(pbo);
						req.setInfoBusiList(infoPaymentInsList2);
						// Set only on this inherited-methods path; entries that bring their own
						// pay methods leave subFlag unset.
						validateBo.setSubFlag("1");
					}
					validateBo.setPayMethodList(payMethodList);

					List<String> payParaList = new ArrayList<String>();
					validateBo.setPayParaList(payParaList);
					// Never null here, because validateReq replaced a missing attribute list with
					// an empty one.
					for (MerchantInfoPaymentManagerParaAttrReqBo tmbo : pbo.getRulePayParaList()) {
						payParaList.add(tmbo.getAttrCode());
					}

					// Any rspCode other than "0000" aborts the request with the validator's own
					// message.
					ValidatePaymentInsRspBo validatePaymentIns = validatePaymentInsBusiService.validatePaymentIns(validateBo);
					if(!"0000".equals(validatePaymentIns.getRspCode())){
						throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR",validatePaymentIns.getRspName());
					}
				}
			}
			// 根据操作类型：新增(0)、修改(1)、删除(2)
			if("0".equals(req.getOperType())){//新增
				addAttrAndMethod(req);
			}else if("1".equals( req.getOperType())){//修改
				updateAttrAndMethod(req);
			}else if("2".equals( req.getOperType())){//删除
				deleteAttrAndMethod(req);
			}
			
			rsp.setRspCode("0000");
			rsp.setRspName("成功");
		}catch (Exception e) {
			log.info("api-商户支付机构管理服务异常："+ e);
			// The exception is caught here, so @Transactional would not see it and roll back by
			// itself; marking the status rollback-only undoes writes made before the failure, such
			// as deletes that ran before a failing add during modify.
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			rsp.setRspCode("8888");
			rsp.setRspName("api-商户支付机构管理服务失败："+ e.getMessage());
		}
		return rsp;
	}

	/**
	 * Queries the institution's rule parameters flagged with PAY_PARA_NO_NEED_INPUT. When any
	 * exist and the id parses to exactly 10 (input "010" also gives "10" here), it generates an
	 * RSA key pair and appends two attributes, privateKey and publicKey, to the entry's own rule
	 * list. Because this runs on every add and modify, a modify replaces the stored pair with a
	 * new one.
	 */
	private void addNoCommitValue(InfoMechartPaymentInsReqBO pbo) throws NoSuchAlgorithmException{
		PayRuleParaPo payParaRulePo = new PayRuleParaPo();
		long paymentInsId = Long.valueOf(pbo.getPaymentInsId());
		List<MerchantInfoPaymentManagerParaAttrReqBo> rulePayParaList = pbo.getRulePayParaList();
		payParaRulePo.setPaymentInsId(paymentInsId);
		payParaRulePo.setNoNeedInput(PayConfigConstants.PAY_PARA_NO_NEED_INPUT);
		List<PayRuleParaPo> queryPayParaRuleByConditionResult = payRuleParaAtomService.queryPayRuleParaByCondition(payParaRulePo);

		// 不为空，并且支付机构ID为10
		if(!queryPayParaRuleByConditionResult.isEmpty() && "10".equals(paymentInsId+"")) {
			// 生成公钥私钥，作为支付参数自动添加
			Map<String, String> stringStringMap = RsaEncodeUtil.generateRSAKeysForWopay();
			// The utility's map is read by the keys "private" and "public".
			String privateKey = stringStringMap.get("private");
			String publicKey = stringStringMap.get("public");
			MerchantInfoPaymentManagerParaAttrReqBo privateBo = new MerchantInfoPaymentManagerParaAttrReqBo();
			privateBo.setAttrCode("privateKey");
			privateBo.setAttrValue(privateKey);
			// Each generated attribute gets its own database time call, so the two timestamps can
			// differ slightly.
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
	
	/**
	 * Throws BusinessException on the first bad field it finds. As a side effect it replaces a
	 * null rule list with an empty list, which later loops rely on. Every attribute needs a
	 * non-blank attrCode and attrValue. Entries whose paymentInsId is exactly "1" skip the
	 * pay-method checks; all others need a non-null list whose items carry a non-blank payMethod.
	 */
	private void validateReq(MerchantInfoPaymentManagerReqBO req) {
		//必填字段非空校验
		List<InfoMechartPaymentInsReqBO> infoPaymentInsList = req.getInfoBusiList();
		if(infoPaymentInsList == null || infoPaymentInsList.isEmpty()){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL","api-商户支付机构管理服务【InfoBusiList】不能为空");
		}
		for (InfoMechartPaymentInsReqBO paymentBo : infoPaymentInsList){
			if (paymentBo == null) {
				throw new BusinessException("RSP_CODE_PARA_NOT_NULL","api-商户支付机构管理服务【支付机构列表】不能为空");
			}
			if (paymentBo.getPaymentInsId() == null || paymentBo.getPaymentInsId().trim().isEmpty()) {
				throw new BusinessException("RSP_CODE_PARA_NOT_NULL","api-商户支付机构管理服务【paymentInsId】不能为空");
			}
			List<MerchantInfoPaymentManagerParaAttrReqBo> rulePayParaList = paymentBo.getRulePayParaList();
			if(null == rulePayParaList){
				rulePayParaList = new ArrayList<>();
				paymentBo.setRulePayParaList(rulePayParaList);
			}
			for(MerchantInfoPaymentManagerParaAttrReqBo attrBo : rulePayParaList){
				if (attrBo == null) {
					throw new BusinessException("RSP_CODE_PARA_NOT_NULL","api-商户支付机构管理服务【支付机构支付参数】不能为空");
				}
				if (attrBo.getAttrCode() == null || attrBo.getAttrCode().trim().isEmpty()) {
					throw new BusinessException("RSP_CODE_PARA_NOT_NULL","api-商户支付机构管理服务【attrCode】不能为空");
				}
				if (attrBo.getAttrValue() == null || attrBo.getAttrValue().trim().isEmpty()) {
					throw new BusinessException("RSP_CODE_PARA_NOT_NULL","api-商户支付机构管理服务【attrValue】不能为空");
				}
			}
			// The comparison is on the raw string, so only "1" with no spaces or leading zeros is
			// exempt.
			if(!"1".equals(paymentBo.getPaymentInsId())){
				List<MerchantInfoPaymentManagerPayMethodReqBo> payMethodList = paymentBo.getPayMethodList();
				if(payMethodList == null){
					throw new BusinessException("RSP_CODE_PARA_NOT_NULL","api-商户支付机构管理服务【支付机构支付方式】不能为空");
				}
				for(MerchantInfoPaymentManagerPayMethodReqBo methodBo : payMethodList) {
					if (methodBo == null) {
						throw new BusinessException("RSP_CODE_PARA_NOT_NULL","api-商户支付机构管理服务【支付机构支付方式】不能为空");
					}
					if (methodBo.getPayMethod() == null || methodBo.getPayMethod().trim().isEmpty()) {
						throw new BusinessException("RSP_CODE_PARA_NOT_NULL","api-商户支付机构管理服务【payMethod】不能为空");
					}
				}
			}
		}
	}

	// 新增
	private void addAttrAndMethod(MerchantInfoPaymentManagerReqBO req) {

		List<InfoMechartPaymentInsReqBO> infoPaymentInsList = req.getInfoBusiList();
		for (InfoMechartPaymentInsReqBO bo : infoPaymentInsList) {
			List<MerchantInfoPaymentManagerParaAttrReqBo> rulePayParaList = bo.getRulePayParaList();
			List<MerchantInfoPaymentManagerPayMethodReqBo> payMethodList = bo.getPayMethodList();
			String paymentInsId = bo.getPaymentInsId();
			// The placeholder 0 is always overwritten by the id returned from createPayParaInfo
			// before it is used.
			Long payParaId = 0L;
			//查询商户与支付机构关系是否存在，如果存在则提示商户已经存在该机构的支付方式
			MerchantPayMethodRelPo merchantPayMethodRelPo = new MerchantPayMethodRelPo();
			merchantPayMethodRelPo.setMerchantId(Long.valueOf(req.getMerchantId()));
			merchantPayMethodRelPo.setPaymentInsId(Long.valueOf(paymentInsId));
			List<MerchantPayMethodRelPo> merchantPayMethodRelList = merchantPayMethodRelAtomService.queryMerchantPayMethodRelByCondition(merchantPayMethodRelPo);
			// Any existing link for this merchant and institution rejects the entry. During modify
			// this check runs after deleteAttrAndMethod, so the old links are already gone and it
			// passes.
			if(merchantPayMethodRelList!=null && merchantPayMethodRelList.size()>0){
				throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR","该商户【"+req.getMerchantId()+"】已经新增过该机构【"+paymentInsId+"】，请不要重复新增！");
			}

			PayParaInfoPo payParaPo = new PayParaInfoPo();
			// For example, merchant 1001 with institution 2 gives the name "商户(1001)的支付参数(2)".
			payParaPo.setParaName("商户(" + req.getMerchantId() + ")的支付参数(" + paymentInsId + ")");
			payParaPo.setPaymentInsId(Long.valueOf(paymentInsId));
			payParaPo.setState("1");
			payParaPo.setCreateTime(queryDBDateBusiService.getDBDate());
			// The returned id ties every attribute and every pay-method link created below to this
			// one parameter record.
			payParaId = payParaInfoAtomService.createPayParaInfo(payParaPo);

			//商户请求QueryPCodeInfoReqBO
			BusiPaymentMerchantCreateBusiReqBO paymentMerchantCreateBusiReqBO = new BusiPaymentMerchantCreateBusiReqBO();
			QueryPCodeInfoRspBO queryPCodeInfoRspBO = new QueryPCodeInfoRspBO();
			QueryPCodeInfoReqBO queryPCodeInfoReqBO = new QueryPCodeInfoReqBO();
			queryPCodeInfoReqBO.setTypeCode("MERCHANT_NAME");
			// Only institutions 1 and 2 get a code lookup; any other id just logs an error and
			// creates no business-merchant link. An id too large for an int throws here.
			switch (Integer.valueOf(paymentInsId)) {
				case 1:
				case 2:
					queryPCodeInfoReqBO.setCodeValue(paymentInsId);
					break;
				default:
					log.error("**************************P_CODE_LIST表中未配置支付机构的商户字段，无法添加业务商户和支付商户关系**************************");
					break;
			}
			// Without a code value no lookup is made, and the response object stays freshly
			// constructed. A lookup that returns "8888" is only logged, and the loop below still
			// runs.
			if (!StringUtils.isEmpty(queryPCodeInfoReqBO.getCodeValue())) {
				queryPCodeInfoRspBO = queryPCodeInfoService.queryPCodeInfo(queryPCodeInfoReqBO);
				if (queryPCodeInfoRspBO.getRespCode().equals("8888")) {
					log.error("**************************查询翻译表失败**************************");
				}
			}

			for (MerchantInfoPaymentManagerParaAttrReqBo attrBo : rulePayParaList) {
				PayParaInfoAttrPo attrPo = new PayParaInfoAttrPo();
				// Copies the properties whose names match, then overwrites payParaId and
				// createTime with values from this method.
				BeanUtils.copyProperties(attrBo, attrPo);
				attrPo.setPayParaId(payParaId);
				attrPo.setCreateTime(queryDBDateBusiService.getDBDate());
				payParaInfoAttrAtomService.createPayParaInfoAttr(attrPo);

				//商户请求调用
				if (attrBo.getAttrCode().equals(queryPCodeInfoRspBO.getCodeInfo())) {
					paymentMerchantCreateBusiReqBO.setMerchantId(Long.valueOf(req.getMerchantId()));
					paymentMerchantCreateBusiReqBO.setPaymentInsId(Long.valueOf(paymentInsId));
					paymentMerchantCreateBusiReqBO.setPaymentMchId(attrBo.getAttrValue());
					busiPaymentMerchantCreateBusiService.create(paymentMerchantCreateBusiReqBO);
				}
			}
			// Creates one link per pay method, and all of them share the same payParaId.
			for (MerchantInfoPaymentManagerPayMethodReqBo meBo : payMethodList) {
				MerchantPayMethodRelPo mPo = new MerchantPayMethodRelPo();
				mPo.setPaymentInsId(Long.valueOf(paymentInsId));
				mPo.setMerchantId(Long.valueOf(req.getMerchantId()));
				mPo.setPayMethod(Long.valueOf(meBo.getPayMethod()));
				mPo.setPayParaId(payParaId);
				mPo.setCreateTime(queryDBDateBusiService.getDBDate());

				merchantPayMethodRelAtomService.createMerchantPayMethodRel(mPo);
			}
		}
	}
	
	// 修改
	private void updateAttrAndMethod(MerchantInfoPaymentManagerReqBO req) {
		//修改时，先删除后新增
		//删除商户属性关联关系
		deleteAttrAndMethod(req);
		//新增数据
		addAttrAndMethod(req);
	}

	// 删除
	private void deleteAttrAndMethod(MerchantInfoPaymentManagerReqBO req) {
		//删除商户属性关联关系
		List<InfoMechartPaymentInsReqBO> infoPaymentInsList = req.getInfoBusiList();
		for (InfoMechartPaymentInsReqBO paymentBo : infoPaymentInsList){
			//1，查询商户编号下的支付参数ID，查询出参数ID对应的属性
			//根据商户编号查询支付参数关联表
			MerchantPayMethodRelPo qryMPRelPo = new MerchantPayMethodRelPo();
			qryMPRelPo.setMerchantId(Long.valueOf(req.getMerchantId()));
			qryMPRelPo.setPaymentInsId(Long.valueOf(paymentBo.getPaymentInsId()));
			// Must run before the delete below, because these rows hold the payParaIds needed to
			// find and remove the attributes, files and parameter records.
			List<MerchantPayMethodRelPo> queryMerchantPayMethodRelByCondition = merchantPayMethodRelAtomService.queryMerchantPayMethodRelByCondition(qryMPRelPo);
			//2,删除商户与支付机构关系表
			MerchantPayMethodRelPo delMerPo = new MerchantPayMethodRelPo();
			delMerPo.setMerchantId(Long.valueOf(req.getMerchantId()));
			delMerPo.setPaymentInsId(Long.valueOf(paymentBo.getPaymentInsId()));
			// Removes every link for this merchant and institution in one call, whatever its pay
			// method; the count is only logged.
			int count = merchantPayMethodRelAtomService.deleteMerchantPayMethodRelByCondition(delMerPo);
			log.info("删除旧的商户-支付关系数据成功："+count+"条");
			//3,删除业务商户-支付商户关系表
			log.info("删除业务商户-支付商户关系表");
			BusiPaymentMerchantDeleteBusiReqBO busiPaymentMerchantDeleteBusiReqBO = new BusiPaymentMerchantDeleteBusiReqBO();
			busiPaymentMerchantDeleteBusiReqBO.setMerchantId(Long.valueOf(req.getMerchantId()));
			// Reads the institution id back from the query object, which holds the same value as
			// the entry's paymentInsId.
			busiPaymentMerchantDeleteBusiReqBO.setPaymentInsId(qryMPRelPo.getPaymentInsId());
			busiPaymentMerchantDeleteBusiService.delete(busiPaymentMerchantDeleteBusiReqBO);
			//4，查询支付规则参数，并封装成map，key——parameterCode，value——规则参数对象
			for (MerchantPayMethodRelPo mppo : queryMerchantPayMethodRelByCondition) {
				Long paymentInsId = mppo.getPaymentInsId();
				//查询支付参数要求
				QueryRulePayParaReqBo paraReqBo = new QueryRulePayParaReqBo();
				paraReqBo.setPaymentInsId(String.valueOf(paymentInsId));
				QueryRulePayParaRspBo ruleparaRspBo = queryRulePayParaService.queryRulePayPara(paraReqBo);
				List<QueryRulePayParaListRspBo> ruleparaList = ruleparaRspBo.getParaList();
				// Keyed by parameterCode; if two rule parameters share a code, the later one wins.
				Map<String, QueryRulePayParaListRspBo> rulePayParaMap = new HashMap<String, QueryRulePayParaListRspBo>();
				for (QueryRulePayParaListRspBo temp : ruleparaList) {
					String mapId = temp.getParameterCode();
					rulePayParaMap.put(mapId, temp);
				}
				PayParaInfoAttrPo parareqpo = new PayParaInfoAttrPo();
				parareqpo.setPayParaId(mppo.getPayParaId());
				List<PayParaInfoAttrPo> paraAttrList = payParaInfoAttrAtomService.queryPayParaInfoAttrByCondition(parareqpo);
				//5,判断参数是否为文件存储方式，如果为文件则根据属性值（文件编号）删除 商户-文件关系表数据
				for (PayParaInfoAttrPo temp : paraAttrList) {
					QueryRulePayParaListRspBo rsParaListRspBo = rulePayParaMap.get(temp.getAttrCode());
					// Store type "2" means file storage, and the attribute value holds the file id
					// whose mapping row is removed. A failed file delete is only logged and does
					// not stop the loop.
					if (rsParaListRspBo.getStoreType().equals("2")) {
						// 如果是文件存储方式，需要删除对应文件
						PayInfoFileMappingPO filePo = new PayInfoFileMappingPO();
						filePo.setFileId(temp.getAttrValue());
						log.info("删除文件映射关系服务的入参："+ JSON.toJSONString(filePo));
						int delFlag = payInfoFileMappingAtomService.deleteFile(filePo);
						if (delFlag == 1) {
							log.info("删除文件映射关系成功");
						} else {
							log.info("删除文件映射关系失败");
						}
					}
				}
				//6,删除商户参数属性关系表
				Long payParaId = mppo.getPayParaId();
				PayParaInfoAttrPo delAttrPo = new PayParaInfoAttrPo();
				delAttrPo.setPayParaId(payParaId);
				payParaInfoAttrAtomService.deletePayParaInfoAttrByParaId(delAttrPo);
				//7,删除商户参数关系表
				PayParaInfoPo delParaPo = new PayParaInfoPo();
				delParaPo.setPayParaId(payParaId);
				payParaInfoAtomService.deletePayParaInfo(delParaPo);
			}
		}
		
	}

}
