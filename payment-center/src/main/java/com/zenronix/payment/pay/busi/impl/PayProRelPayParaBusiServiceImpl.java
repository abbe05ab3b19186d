/*
 * Adds, replaces and removes one merchant's configuration for a single payment institution. A
 * configuration is one pay-parameter row, one link row per pay method pointing at that parameter
 * row, and optional attribute rows holding parameter code and value pairs. Every entry point first
 * checks that the merchant exists. Add then rejects an institution already configured, update
 * deletes the existing configuration and inserts the request's afresh, and delete only removes.
 * Failures surface as BusinessException with code 218023.
 */
package com.zenronix.payment.pay.busi.impl;

import com.zenronix.payment.pay.ability.bo.PayProMerchantPayInsDataBo;
import com.zenronix.payment.pay.ability.bo.PayProPayInsParaDataBo;
import com.zenronix.payment.pay.ability.bo.PayProRelPayParaReqBo;
import com.zenronix.payment.pay.ability.bo.PayProRelPayParaRspBo;
import com.zenronix.payment.pay.busi.PayProRelPayParaBusiService;
import com.zenronix.payment.pay.dao.MerChantInfoMapper;
import com.zenronix.payment.pay.dao.MerchantPayMethodRelMapper;
import com.zenronix.payment.pay.dao.PayMethodMapper;
import com.zenronix.payment.pay.dao.PayParaInfoAttrMapper;
import com.zenronix.payment.pay.dao.PayParaInfoMapper;
import com.zenronix.payment.pay.dao.po.MerChantInfoPo;
import com.zenronix.payment.pay.dao.po.MerchantPayMethodRelPo;
import com.zenronix.payment.pay.dao.po.PayParaInfoAttrPo;
import com.zenronix.payment.pay.dao.po.PayParaInfoPo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.util.PayProRspUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 商户关联支付参数配置
 */
@Service("payProRelPayParaBusiService")
public class PayProRelPayParaBusiServiceImpl implements PayProRelPayParaBusiService {
	private static final Logger log = LoggerFactory.getLogger(PayProRelPayParaBusiServiceImpl.class);
	@Autowired
	private MerChantInfoMapper merChantInfoMapper;
	@Autowired
	private MerchantPayMethodRelMapper merchantPayMethodRelMapper;
	@Autowired
	private PayParaInfoMapper payParaInfoMapper;
	@Autowired
	private PayMethodMapper payMethodMapper;
	@Autowired
	private PayParaInfoAttrMapper payParaInfoAttrMapper;

	/**
	 * Institution id whose configuration is handled as having no attribute rows to delete.
	 */
	private final static Long CASH_PAY = 3L;
	
	/**
	 * Read by insertRelInfo: when true, each new row also gets its update time set to the database
	 * time.
	 */
	private Boolean isUpdate = false;
	
	@Override
	public PayProRelPayParaRspBo addRelPayPara(PayProRelPayParaReqBo reqBo) {
		//校验商户是否存在
		validateMerchantInfo(reqBo);		
		//第一步：数据校验，看商户是否配置过此支付机构
		validateRelInfo(reqBo);		
		//第二步：商户信息配置
		insertRelInfo(reqBo);

		return PayProRspUtil.generateSucRspBo(PayProRelPayParaRspBo.class);
	}

	@Override
	public PayProRelPayParaRspBo updateRelPayPara(PayProRelPayParaReqBo reqBo) {
		//校验商户是否存在
		validateMerchantInfo(reqBo);		
		
		//删除原有信息
		deleteOriginalInfo(Long.parseLong(reqBo.getMerchantId()), reqBo.getPaymentIns().getPaymentInsId());
				
		// The rows are recreated, so the updating operator is recorded as creator of the new rows;
		// with no update operator the request's own create operator stays.
		if(!StringUtils.isEmpty(reqBo.getUpdateOperId())){
			reqBo.setCreateOperId(reqBo.getUpdateOperId());
		}
		
		//保存新信息
		insertRelInfo(reqBo);
		
		return PayProRspUtil.generateSucRspBo(PayProRelPayParaRspBo.class);
	}

	@Override
	public PayProRelPayParaRspBo deleteRelPayPara(PayProRelPayParaReqBo reqBo) {
		//校验商户是否存在
		validateMerchantInfo(reqBo);		
		
		//第一步:删除关联信息
		deleteOriginalInfo(Long.parseLong(reqBo.getMerchantId()), reqBo.getPaymentIns().getPaymentInsId());
		
		
		return PayProRspUtil.generateSucRspBo(PayProRelPayParaRspBo.class);
	
	}
	

	/*************************private or protected 方法***********************/
	
	/**
	 * 删除商户关联信息
	 * @param merchantId
	 * @param paymentInsId
	 */
	private void deleteOriginalInfo(Long merchantId, Long paymentInsId){
		//获取商户原始支付参数信息
		MerchantPayMethodRelPo payMethodRelPo=new MerchantPayMethodRelPo();
		payMethodRelPo.setMerchantId(merchantId);
		payMethodRelPo.setPaymentInsId(paymentInsId);
		List<MerchantPayMethodRelPo> payMethodRelPos=merchantPayMethodRelMapper.queryMerchantPayMethodRelByCondition(payMethodRelPo);
		
		if(CollectionUtils.isEmpty(payMethodRelPos)){
			//未查询到
			if(log.isDebugEnabled()) log.debug("未查询到商户配置的支付机构信息");
			return;
		}
		// Takes the parameter id from the first link row only, relying on insertRelInfo pointing
		// every link of one merchant and institution at the same parameter row.
		Long payParaId=payMethodRelPos.get(0).getPayParaId();
		Long paymentIndsId = payMethodRelPos.get(0).getPaymentInsId();

		// For the cash institution, detail rows are left alone. Other institutions may have no
		// detail rows, so a zero delete count is accepted.
		if(!CASH_PAY.equals(paymentIndsId)) {//现金支付无需删除支付参数
			PayParaInfoAttrPo  attrPo = new PayParaInfoAttrPo();
			attrPo.setPayParaId(payParaId);
			int attrResult = payParaInfoAttrMapper.deletePayParaInfoAttrByCondition(attrPo);
			if(attrResult < 0) {
				throw new BusinessException("218023","处理商户关联支付配置异常，删除参数详情信息失败");
			}
		}
		//删除支付参数
		PayParaInfoPo paraInfoPo=new PayParaInfoPo();
		paraInfoPo.setPayParaId(payParaId);
		// Attribute rows go first and link rows last; the parameter row and the links must each
		// report at least one deleted row or the call fails.
		int paraResut = payParaInfoMapper.deletePayParaInfo(paraInfoPo);
		
		if(paraResut < 1) {
			throw new BusinessException("218023","处理商户关联支付配置异常，支付参数关系删除处理失败");
		}
		
		//删除支付方式
		int payMethodResult = merchantPayMethodRelMapper.deleteMerchantPayMethodRelByCondition(payMethodRelPo);
		if(payMethodResult < 1) {
			throw new BusinessException("218023","处理商户关联支付配置异常，支付支付方式关系删除处理失败");
		}
			
	}
	
	/**
	 * 写入关联信息
	 * @param reqBo
	 */
	private void insertRelInfo(PayProRelPayParaReqBo reqBo){
		// One database timestamp shared by all rows written in this call.
		Date dbDate=payMethodMapper.getDBDate().getDate();
		
		PayProMerchantPayInsDataBo paymentInsDataBo=reqBo.getPaymentIns();
		Long merchantId=Long.parseLong(reqBo.getMerchantId());
		Long paymentInsId=paymentInsDataBo.getPaymentInsId();
		//一：写入商户支付参数
		PayParaInfoPo paraInfoPo=new PayParaInfoPo();
		BeanUtils.copyProperties(reqBo,paraInfoPo);
		// For example merchant 1001 and institution 5 give the name 商户(1001)的支付参数(5).
		paraInfoPo.setParaName("商户("+ merchantId + ")的支付参数("+paymentInsId+")");
		paraInfoPo.setPaymentInsId(paymentInsId);
		paraInfoPo.setState("1");
		paraInfoPo.setCreateTime(dbDate);
		if(isUpdate)paraInfoPo.setUpdateTime(dbDate);
		payParaInfoMapper.createPayParaInfo(paraInfoPo);
		
		// The mapper is expected to write the generated key back into paraInfoPo; a null or
		// non-positive id stops the method before it writes links that would point at no parameter
		// row.
		Long payParaId=paraInfoPo.getPayParaId();
		if(log.isDebugEnabled())
			log.debug("商户支付参数Id为：{}",payParaId);
		if(payParaId==null || payParaId<1){
			throw new BusinessException("218023","处理商户关联支付配置异常，写入商户-支付参数关系表未返回支付参数ID");
		}
		
		//二：写入商户支付方式关联表
		List<MerchantPayMethodRelPo> payMethodRelPos;
		List<Long> payMethodList = paymentInsDataBo.getPayMethodList();
		
		//多个支付方式使用同一个支付参数，一个支付方式对应一条数据
		if(CollectionUtils.isEmpty(payMethodList)) {
			throw new BusinessException("218023","处理商户关联支付配置异常，传入的支付方式列表不能为空");
		}

		payMethodRelPos = new ArrayList<MerchantPayMethodRelPo>();
		// Example: pay methods [1, 2] produce two link rows, both carrying the same payParaId.
		for(Long payMethod : payMethodList) {
			MerchantPayMethodRelPo payMethodPo=new MerchantPayMethodRelPo();
			BeanUtils.copyProperties(reqBo, payMethodPo);
			payMethodPo.setPaymentInsId(paymentInsId);
			payMethodPo.setMerchantId(merchantId);
			payMethodPo.setPayMethod(payMethod);
			payMethodPo.setPayParaId(payParaId);
			payMethodPo.setCreateTime(dbDate);
			if(isUpdate)payMethodPo.setUpdateTime(dbDate);
			payMethodRelPos.add(payMethodPo);
		}
		
		int result=merchantPayMethodRelMapper.insertBranch(payMethodRelPos);
		
		if(result<payMethodList.size()){
			throw new BusinessException("218023","处理商户关联支付配置异常，写入商户-支付方式关系失败");
		}

		List<PayProPayInsParaDataBo> payParaList = paymentInsDataBo.getPayParaList();
		// Attribute rows are optional; with no parameters the configuration ends at the link rows.
		if(CollectionUtils.isEmpty(payParaList)) {
			return ;
		}
		
		//三：写入商户支付参数详情表
		List<PayParaInfoAttrPo> paraInfoAttrPos = new ArrayList<PayParaInfoAttrPo>();
		for(PayProPayInsParaDataBo paraAttrDataBo : payParaList) {
			PayParaInfoAttrPo  attrPo = new PayParaInfoAttrPo();
			BeanUtils.copyProperties(reqBo,attrPo);
			attrPo.setPayParaId(payParaId);
			// Each request parameter's code and value become one attribute row under the shared
			// parameter id.
			attrPo.setAttrCode(paraAttrDataBo.getParameterCode());
			attrPo.setAttrValue(paraAttrDataBo.getParameterValue());
			attrPo.setCreateTime(dbDate);
			if(isUpdate)attrPo.setUpdateTime(dbDate);
			paraInfoAttrPos.add(attrPo);
		}
		result=payParaInfoAttrMapper.insertBranch(paraInfoAttrPos);
		if(result<paraInfoAttrPos.size()){
			throw new BusinessException("218023","处理商户关联支付配置异常，写入商户-支付参数详情失败");
		}	
	}
	
	/**
	 * 校验商户是否存在
	 * @param reqBo
	 */
	private void validateMerchantInfo(PayProRelPayParaReqBo reqBo){
		// Long.parseLong throws NumberFormatException for a missing or non-numeric merchant id,
		// before any database query runs.
		Long merchantId=Long.parseLong(reqBo.getMerchantId());
		//第一步：校验商户是否存在
		MerChantInfoPo qryMerchantPo=new MerChantInfoPo();
		qryMerchantPo.setMerchantId(merchantId);
		MerChantInfoPo qryRetMerchantBo=merChantInfoMapper.queryMerChantInfoById(qryMerchantPo);
		
		if(null==qryRetMerchantBo){
			throw new BusinessException("218023","未查询到商户["+merchantId+"]的信息");
		}
	}
	
	/**
	 * 校验商户是否配置过此支付机构
	 * @param reqBo
	 */
	private void validateRelInfo(PayProRelPayParaReqBo reqBo){
		Long merchantId=Long.parseLong(reqBo.getMerchantId());
		Long paymentInsId=reqBo.getPaymentIns().getPaymentInsId();
		//第一步:判断此商户是否已配置此支付机构信息
		MerchantPayMethodRelPo qryRelReqPo=new MerchantPayMethodRelPo();
		qryRelReqPo.setMerchantId(merchantId);
		qryRelReqPo.setPaymentInsId(paymentInsId);
		List<MerchantPayMethodRelPo> relPo=merchantPayMethodRelMapper.queryMerchantPayMethodRelByCondition(qryRelReqPo);
		// Any existing link row for this merchant and institution, whatever its pay method, blocks
		// the add.
		if(!CollectionUtils.isEmpty(relPo)){
			throw new BusinessException("218023","商户["+merchantId+"]已配置了支付机构["+paymentInsId+"]的信息");
		}
	}
}
