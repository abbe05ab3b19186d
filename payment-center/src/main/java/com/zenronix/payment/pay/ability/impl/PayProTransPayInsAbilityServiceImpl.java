/*
 * Translates a list of payment institution IDs into institution names, each with its configured
 * pay methods. Each ID, in request order, costs two queries: the institution table supplies the
 * name, and the pay-method table supplies the rows converted into method entries. The result is
 * all-or-nothing. An ID with no institution row or no pay-method rows ends the call with an error
 * naming that ID, and entries already built are dropped.
 */
package com.zenronix.payment.pay.ability.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.ability.PayProTransPayInsAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProPayMethodDataBo;
import com.zenronix.payment.pay.ability.bo.PayProPaymentInsDataBo;
import com.zenronix.payment.pay.ability.bo.PayProTransPayInsReqBo;
import com.zenronix.payment.pay.ability.bo.PayProTransPayInsRspBo;
import com.zenronix.payment.pay.dao.PayMethodMapper;
import com.zenronix.payment.pay.dao.PaymentInsMapper;
import com.zenronix.payment.pay.dao.po.PayMethodPo;
import com.zenronix.payment.pay.dao.po.PaymentInsPo;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 支付机构及支付方式翻译服务
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProTransPayInsAbilityService")
public class PayProTransPayInsAbilityServiceImpl implements PayProTransPayInsAbilityService {
	private static final Logger LOG = LoggerFactory.getLogger(PayProTransPayInsAbilityServiceImpl.class);
	@Autowired
	private PaymentInsMapper paymentInsMapper;
		
	
	@Autowired
	private PayMethodMapper payMethodMapper;
	
	
	@PostMapping("tranPayIns")
	public PayProTransPayInsRspBo tranPayIns(@RequestBody PayProTransPayInsReqBo reqBo) {
		if(LOG.isDebugEnabled()){
			LOG.debug("支付机构及支付方式翻译入参：" + JSON.toJSONString(reqBo));
		}
        PayProTransPayInsRspBo rspBo = new PayProTransPayInsRspBo();
        
        //step 1. 校验入参
        String validateArgStr = validateArg(reqBo);
        // Any message from validateArg means the request is rejected before touching the database.
        if(!StringUtils.isEmpty(validateArgStr)){
        	rspBo.setRespCode("212003");
            rspBo.setRespDesc("入参校验失败：" + validateArgStr);
            return rspBo;
        }
        
        List<PayProPaymentInsDataBo> payProPaymentInsDataBoList = new ArrayList<PayProPaymentInsDataBo>();
        List<Long> paymentInsIds = reqBo.getPaymentInsId();
        // IDs are not deduplicated. A repeated ID is queried again and produces its own entry.
        for(Long paymentInsId: paymentInsIds) {
        	PaymentInsPo payMethodInsPo = new PaymentInsPo();
            payMethodInsPo.setPaymentInsId(paymentInsId);
            List<PaymentInsPo> paymentInsPoList = paymentInsMapper.queryPaymentInf(payMethodInsPo);
            // A missing institution stops the whole translation rather than skipping the ID.
            if(paymentInsPoList.isEmpty()){
                LOG.error("P_INFO_PAYMENT_INS表中无对应ID的支付机构，ID："+paymentInsId);
                rspBo.setRespCode("212054");
                rspBo.setRespDesc("支付机构表中无对应ID的支付机构，ID："+paymentInsId);
                return rspBo;
            }
            LOG.info("根据支付机构ID查询出的支付机构信息：{}",paymentInsPoList);
            // If several rows match one ID, only the first row's name is used.
            PaymentInsPo paymentInsPo = paymentInsPoList.get(0);
            PayProPaymentInsDataBo payProPaymentInsDataBo = new PayProPaymentInsDataBo();
            // The ID is copied from the request value rather than from the database row.
            payProPaymentInsDataBo.setPaymentInsId(paymentInsId);
            payProPaymentInsDataBo.setPaymentInsName(paymentInsPo.getPaymentInsName());
            
            //根据支付机构查询支付方式，并封装
            List<PayProPayMethodDataBo> payProPayMethodDataBoList = new ArrayList<PayProPayMethodDataBo>();
            PayMethodPo payMethodPo = new PayMethodPo();
            payMethodPo.setPaymentInsId(paymentInsId);
            List<PayMethodPo> payMethodPoList = payMethodMapper.queryPayMethod(payMethodPo);
            // An institution with no configured pay methods is treated as an error, using a
            // different code from a missing institution.
            if(payMethodPoList.isEmpty()){
                LOG.error("P_CODE_PAY_METHOD表中无对应支付机构的配置，对应支付机构ID为：{}",paymentInsId);
                rspBo.setRespCode("214027");
                rspBo.setRespDesc("支付方式配置表中无对应支付机构的配置，支付机构ID："+paymentInsId);
                return rspBo;
            }
            LOG.info("根据支付机构ID查询出的支付方式信息：{}",payMethodPoList);
            // Each pay-method row becomes one entry in row order, including rows of any status;
            // the status is passed along for the caller to read.
            for(PayMethodPo payMethodPO: payMethodPoList) {
            	PayProPayMethodDataBo payProPayMethodDataBo = new PayProPayMethodDataBo();
            	// String.valueOf renders the stored pay method as text for the response object.
            	payProPayMethodDataBo.setPayMethod(String.valueOf(payMethodPO.getPayMethod()));
            	payProPayMethodDataBo.setPayMethodName(payMethodPO.getPayMethodName());
            	payProPayMethodDataBo.setPayMethodStatus(payMethodPO.getPayMethodStatus());
            	payProPayMethodDataBoList.add(payProPayMethodDataBo);
            }
            
            payProPaymentInsDataBo.setPayMethodList(payProPayMethodDataBoList);
            payProPaymentInsDataBoList.add(payProPaymentInsDataBo);
        }
        
        // The list order matches the order of IDs in the request.
        rspBo.setPaymentInsList(payProPaymentInsDataBoList);
    	rspBo.setRespCode("0000");
    	rspBo.setRespDesc("SUCCESS");
        return rspBo;
	}
	
	/**
     * 请求入参校验
     * @param reqBo 请求入参对象
     * @return 校验失败信息，校验通过时为null
     */
    private String validateArg(PayProTransPayInsReqBo reqBo) {
    	if(reqBo == null){
    		return "入参对象不能为空";
    	}
    	// CollectionUtils.isEmpty is true for both a null and an empty list, so the loop in
    	// tranPayIns always has at least one ID.
    	if(CollectionUtils.isEmpty(reqBo.getPaymentInsId())){
    		return "入参对象属性PaymentInsId不能为空";
    	}
    	
    	return null;
    }
	

}
