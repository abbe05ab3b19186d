/*
 * Creates a merchant and wires it to business systems and payment institutions through one POST
 * endpoint. addInfoMerchant inserts the merchant first to get its id, then adds one
 * business-merchant relation row per access way of each listed business system. Next it validates
 * every payment institution's pay methods and parameter codes, and only then calls
 * writeAttrAndMethod to store parameters, attributes, file mappings and pay-method relations. The
 * new merchant id and a single database date are the only values shared down the call chain. Any
 * check that fails throws BusinessException after the earlier rows of this call are already
 * inserted.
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
import com.zenronix.payment.pay.busi.AddInfoMerchantBusiService;
import com.zenronix.payment.pay.busi.BusiPaymentMerchantCreateBusiService;
import com.zenronix.payment.pay.busi.QueryDBDateBusiService;
import com.zenronix.payment.pay.busi.QueryRulePayParaService;
import com.zenronix.payment.pay.busi.ValidatePaymentInsBusiService;
import com.zenronix.payment.pay.busi.bo.AddInfoMerchantBusiSysBo;
import com.zenronix.payment.pay.busi.bo.AddInfoMerchantPayMethodBo;
import com.zenronix.payment.pay.busi.bo.AddInfoMerchantPayParaAttrBo;
import com.zenronix.payment.pay.busi.bo.AddInfoMerchantPaymentInsBo;
import com.zenronix.payment.pay.busi.bo.AddInfoMerchantReqBo;
import com.zenronix.payment.pay.busi.bo.AddInfoMerchantRspBo;
import com.zenronix.payment.pay.busi.bo.QueryRulePayParaListRspBo;
import com.zenronix.payment.pay.busi.bo.QueryRulePayParaReqBo;
import com.zenronix.payment.pay.busi.bo.QueryRulePayParaRspBo;
import com.zenronix.payment.pay.busi.bo.ValidatePaymentInsReqBo;
import com.zenronix.payment.pay.busi.bo.ValidatePaymentInsRspBo;
import com.zenronix.payment.pay.constant.PayConfigConstants;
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
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Spring REST controller whose fields are all injected collaborators; it keeps no per-request
 * state, so each call's data lives only in locals and method parameters.
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.busi.AddInfoMerchantBusiService")
public class AddInfoMerchantBusiServiceImpl implements AddInfoMerchantBusiService{
	
	private static final Logger LOG = LoggerFactory.getLogger(AddInfoMerchantBusiServiceImpl.class);
    /**业务服务*/
    private static final String SERVICE_NAME="商户新增busi服务";
    
    @Autowired
    private BusiSystemInfoAtomService busiSystemInfoAtomService;
    @Autowired
    private MerchantInfoAtomService merchantInfoAtomService;
    @Autowired
    private BusiSystemMerchantRelAtomService busiSystemMerchantRelAtomService;
    @Autowired
    private PayParaInfoAtomService payParaInfoAtomService;
    @Autowired
    private MerchantPayMethodRelAtomService merchantPayMethodRelAtomService;
    @Autowired
    private PayParaInfoAttrAtomService payParaInfoAttrAtomService;
    @Autowired
    private RelBusiCashierAtomService relBusiCashierAtomService;
    @Autowired
    private ValidatePaymentInsBusiService validatePaymentInsBusiService;
    /**
     * Reads a business system's access ways when the request names them explicitly;
     * relBusiCashierAtomService covers the case where it names none.
     */
    @Autowired
    private BusiCashierRelMapper busiCashierRelMapper;
    @Autowired
    private QueryDBDateBusiService queryDBDateBusiService;
    @Autowired
    private PayInfoFileMappingAtomService payInfoFileMappingAtomService;
    
    /**
     * Gives the rule parameters of an institution, whose store type decides whether an attribute
     * also needs a file mapping row.
     */
    @Autowired
    private QueryRulePayParaService queryRulePayParaService;
    
	/**
	 * Not called here directly; it is handed to RelBusiMerchantPayMerchantUtils for each
	 * attribute.
	 */
	@Autowired
    private BusiPaymentMerchantCreateBusiService busiPaymentMerchantCreateBusiService;
    /**
     * 新增商户保存是把业务系统商户关系，商户支付方式参数属性关系保存
     */
	@PostMapping(value = "addInfoMerchant")
    public AddInfoMerchantRspBo addInfoMerchant(@RequestBody AddInfoMerchantReqBo bo){
    	// The whole request is serialized to JSON, but only at debug level.
    	LoggerProUtils.debug(LOG,SERVICE_NAME + " -> 入参：" + JSON.toJSONString(bo));
    	// Fetched once so every row written in this request carries the same create or update
    	// time.
    	Date dbDate = queryDBDateBusiService.getDBDate();
    	AddInfoMerchantRspBo retBo = new AddInfoMerchantRspBo();
    	MerChantInfoPo createMerPo = new MerChantInfoPo();
    	//新增商户
    	BeanUtils.copyProperties(bo, createMerPo);
    	// Set after copyProperties so the database date replaces any create time copied from the
    	// request.
    	createMerPo.setCreateTime(dbDate);
    	// The merchant type is fixed to the father constant whatever the request holds.
    	createMerPo.setMerchantType(PayConfigConstants.MERCHANT_TYPE_FATHER);
    	// The returned id is the foreign key for every relation row below and is also returned as
    	// the response merchantId.
    	Long createMerChantInfo = merchantInfoAtomService.createMerChantInfo(createMerPo );
    	//将业务系统id添加到关系表中。
    	List<AddInfoMerchantBusiSysBo> infoBusiList = bo.getInfoBusiList();
    	//遍历业务系统列表
    	for (AddInfoMerchantBusiSysBo busiBo : infoBusiList) {
    		String busiId = busiBo.getBusiId();//业务系统id
    		BusiSystemInfoPO busiPo = new BusiSystemInfoPO();
    		// Long.valueOf throws NumberFormatException on a non-numeric busiId before any query
    		// runs.
    		busiPo.setBusiId(Long.valueOf(busiId));
    		List<BusiSystemInfoPO> queryBusiSystemInfoByCondition = busiSystemInfoAtomService.queryBusiSystemInfoByCondition(busiPo );
    		// An unknown business id stops the request, although the merchant row was already
    		// inserted above.
    		if(queryBusiSystemInfoByCondition.isEmpty()){
    			throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR","新增商户失败：业务系统 "+busiId+" 不存在");	
    		}
    		// start 业务系统商户关系是否存在对应渠道也要进行判断在了系统中。
			List<String> reqWayList = busiBo.getReqWayList();
    		// A non-empty reqWayList is checked entry by entry against the business's cashier
    		// relations; a null or empty list falls to the else branch, which links every access
    		// way the business has.
    		if(reqWayList!=null && !reqWayList.isEmpty()){
				//业务系统关系支付渠道列表
				BusiCashierRelPo busiCPo = new BusiCashierRelPo();
				busiCPo.setBusiId(Long.valueOf(busiId));
				List<BusiCashierRelPo> queryBusiCashierRelByCondition = busiCashierRelMapper.queryBusiCashierRelByCondition( busiCPo );
				// The set gives a constant-time membership test, and duplicate access ways from
				// the query collapse into one entry.
				Set<String> busiReqSet = new HashSet<>();
				for (BusiCashierRelPo bpo : queryBusiCashierRelByCondition) {
					busiReqSet.add( bpo.getReqWay() );
				}
				// Checking and inserting are interleaved. For example, with the list [A, X] where
				// the business only allows A, the row for A is inserted and then X throws. A way
				// listed twice produces two rows.
				for (String reqStr : reqWayList) {
					if(!busiReqSet.contains( reqStr )){
						throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR","业务系统"+busiId+"无此接入方式："+reqStr);
					}
		    		BusiSystemMerchantRelPo busiMerRelPo = new BusiSystemMerchantRelPo();
		    		busiMerRelPo.setBusiId(Long.valueOf(busiId));
		    		busiMerRelPo.setMerchantId(createMerChantInfo);
		    		busiMerRelPo.setUpdateTime(dbDate);
		    		busiMerRelPo.setReqWay(reqStr);
		    		busiSystemMerchantRelAtomService.createBusiSystemMerchantRel( busiMerRelPo );
					
				}
    		}else{
				//   查询满足该业务系统的所有支付渠道插入数据
				RelBusiCashierPo qryBCRelPo = new RelBusiCashierPo();
				qryBCRelPo.setBusiId( Long.valueOf( busiId ) );
				List<RelBusiCashierPo> queryRelBusiCashier = relBusiCashierAtomService.queryRelBusiCashier( qryBCRelPo );
				// A business with no cashier relation at all cannot be linked, so the request
				// fails here.
				if(queryRelBusiCashier.isEmpty()){
					throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR","业务系统" + busiId + "没有一个接入方式");					
				}
				// One relation row is written per returned record, with its access way copied
				// over.
				for (RelBusiCashierPo bpo : queryRelBusiCashier) {
		    		BusiSystemMerchantRelPo busiMerRelPo = new BusiSystemMerchantRelPo();
		    		busiMerRelPo.setBusiId( Long.valueOf(busiId) );
		    		busiMerRelPo.setMerchantId( createMerChantInfo );
		    		busiMerRelPo.setReqWay( bpo.getReqWay() );
		    		busiMerRelPo.setUpdateTime( dbDate );
					//插入关系表
					busiSystemMerchantRelAtomService.createBusiSystemMerchantRel( busiMerRelPo );
				}
    		}
			// end 业务系统商户关系是否存在对应渠道也要进行判断在了系统中。
		}
    	// 支付参数规则新增数据校验
    	List<AddInfoMerchantPaymentInsBo> infoPaymentInsList2 = bo.getInfoPaymentInsList();
    	// 遍历支付机构列表
    	for (AddInfoMerchantPaymentInsBo pbo : infoPaymentInsList2) {
    		String paymentInsId = pbo.getPaymentInsId();//支付机构id
    		ValidatePaymentInsReqBo validateBo = new ValidatePaymentInsReqBo();
    		// The institution id string is parsed to Long, so a non-numeric id throws
    		// NumberFormatException.
    		validateBo.setPaymentInsId( Long.valueOf(paymentInsId) );
    		List<Long> payMethodList = new ArrayList<>();   //支付方式列表
    		for(AddInfoMerchantPayMethodBo tmpo : pbo.getPayMethodList()) {
    			// Each pay method string is parsed to Long for the validator.
    			payMethodList.add( Long.valueOf( tmpo.getPayMethod() ) );
    			
    		}
    		validateBo.setPayMethodList( payMethodList );
    		List<String> payParaList = new ArrayList<>();    //支付参数列表
    		// The list is attached before it is filled. Because the request holds the same
    		// reference, the codes added in the loop below are what the validator sees.
    		validateBo.setPayParaList( payParaList );
    		for (AddInfoMerchantPayParaAttrBo tmbo : pbo.getRulePayParaList()) {
    			payParaList.add(tmbo.getAttrCode());
			}
    		ValidatePaymentInsRspBo validatePaymentIns = validatePaymentInsBusiService.validatePaymentIns( validateBo );
    		// Only rspCode "0000" counts as a pass; any other code aborts, using the validator's
    		// rspName as the message.
    		if(!"0000".equals(validatePaymentIns.getRspCode())){
    			throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR",validatePaymentIns.getRspName());
    		}
    		
		}
    	//写入数据库
		List<AddInfoMerchantPaymentInsBo> infoPaymentInsList = bo.getInfoPaymentInsList();
    	this.writeAttrAndMethod(infoPaymentInsList,createMerChantInfo,dbDate);
    	retBo.setRspCode("0000");
    	retBo.setRspName("新增商户成功");
    	// The Long id becomes a string through concatenation.
    	retBo.setMerchantId(createMerChantInfo+"");
		LoggerProUtils.debug(LOG,SERVICE_NAME + " -> 出参：" + JSON.toJSONString(retBo));
		return retBo;
	}
    
	/**
	 * 写入支付参数、支付参数属性和商户支付方式关系
	 * @param infoPaymentInsList
	 * @param merchantId
	 * @param dbDate
	 */
	private void writeAttrAndMethod(List<AddInfoMerchantPaymentInsBo> infoPaymentInsList,Long merchantId,Date dbDate) {
		
		// For each institution, one parameter row is written first, then one attribute row per
		// rule parameter, then one pay-method relation per method. The attribute rows and the
		// relations all point at the new parameter id.
		for (AddInfoMerchantPaymentInsBo bo: infoPaymentInsList) {
			List<AddInfoMerchantPayParaAttrBo> rulePayParaList = bo.getRulePayParaList();
			List<AddInfoMerchantPayMethodBo> payMethodList = bo.getPayMethodList();
			String paymentInsId = bo.getPaymentInsId();    //支付机构ID
			//支付参数关系表新增一条记录，获取id避免多次链接数据库。
			PayParaInfoPo payParaPo = new PayParaInfoPo();
			// Builds the name from both ids; for example, merchant 1001 and institution 7 give
			// 商户(1001)的支付参数(7).
			payParaPo.setParaName("商户("+merchantId+")的支付参数("+paymentInsId+")");
			payParaPo.setPaymentInsId(Long.valueOf(paymentInsId));
			// New parameter rows are created with state "1".
			payParaPo.setState("1");
			payParaPo.setCreateTime(dbDate);
			// The generated id links every attribute and pay-method row written below to this
			// parameter row.
			Long createPayParaInfo = payParaInfoAtomService.createPayParaInfo(payParaPo );
			QueryRulePayParaReqBo paraReqBo = new QueryRulePayParaReqBo();
			paraReqBo.setPaymentInsId(paymentInsId);
			QueryRulePayParaRspBo paraRspBo = queryRulePayParaService.queryRulePayPara(paraReqBo);
			List<QueryRulePayParaListRspBo> paraList = paraRspBo.getParaList();
			Map<String,QueryRulePayParaListRspBo> rulePayParaMap = new HashMap<>();
			// Indexes the rule parameters by code; if two share a code, the later one replaces the
			// earlier.
			for (QueryRulePayParaListRspBo temp: paraList){
				String mapId = temp.getParameterCode();
				rulePayParaMap.put(mapId, temp);
			}
			for (AddInfoMerchantPayParaAttrBo attrBo : rulePayParaList) {
				PayParaInfoAttrPo attrPo = new PayParaInfoAttrPo();
				// Matching properties are copied first, then payParaId and createTime are set so
				// they override any copied values.
				BeanUtils.copyProperties(attrBo, attrPo );
				attrPo.setPayParaId(createPayParaInfo);
				attrPo.setCreateTime( dbDate );
				//插入支付参数属性关系表
				payParaInfoAttrAtomService.createPayParaInfoAttr(attrPo );
				
				// 建立业务商户与支付商户的关系
				boolean relMerchantAndPayMerchant = RelBusiMerchantPayMerchantUtils.createRelMerchantAndPayMerchant(
						merchantId,
						Long.valueOf(paymentInsId),
						attrPo,
						busiPaymentMerchantCreateBusiService
						);
				// A false result aborts the request after the attribute row is already inserted.
				if(!relMerchantAndPayMerchant)
				{
					throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR",SERVICE_NAME + " -> 异常：插入业务商户-支付商户失败！");
				}
				
				// The rule is looked up by the attribute's code in the map built above.
				QueryRulePayParaListRspBo rBo = rulePayParaMap.get(attrBo.getAttrCode());
				// Store type "2" marks a file-stored parameter: the attribute value is used as the
				// file id and stored with the filename in the file mapping table.
				if(rBo.getStoreType().equals("2")){//判断目标参数，如果文件存储方式有效，说明要将文件信息插入文件关系映射表
					//插入文件关系映射表
					PayInfoFileMappingPO fileMappingPo = new PayInfoFileMappingPO();
					fileMappingPo.setFileId(attrBo.getAttrValue());
					fileMappingPo.setFileName(attrBo.getFilename());
					int AddFileMappingFlag = payInfoFileMappingAtomService.addFile(fileMappingPo );
					// An affected-row count below 1 is treated as a failed insert.
					if(AddFileMappingFlag<1) {
						throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR",SERVICE_NAME + " -> 异常：插入文件关系映射表失败！");
					}
				}

			}
			// 支付方式关系表增加支付方式与支付机构的关系
			for (AddInfoMerchantPayMethodBo meBo : payMethodList) {
				// One relation row per pay method joins the merchant, institution, method and the
				// parameter row created above.
				MerchantPayMethodRelPo mPo = new MerchantPayMethodRelPo();
				mPo.setPaymentInsId(Long.valueOf(paymentInsId));
				mPo.setMerchantId(merchantId);
				mPo.setPayMethod(Long.valueOf(meBo.getPayMethod()));
				mPo.setPayParaId(createPayParaInfo);
				mPo.setCreateTime(dbDate);
				//插入支付方式关系表
				merchantPayMethodRelAtomService.createMerchantPayMethodRel(mPo );
				
			}
			
		}
		
	}
}
