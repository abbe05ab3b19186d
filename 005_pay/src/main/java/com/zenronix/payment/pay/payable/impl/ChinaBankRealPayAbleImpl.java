/*
 * Sends a real-time payment to a remote endpoint configured under "china.bank.real.pay.url" and
 * turns the reply into a PayAbleDealPayRspBo. dealPay first validates the request with
 * validateArgs, then builds a head/body request object in assembleData, then has the parent class
 * turn it into form data. It posts that form, decodes the reply through the parent, and maps the
 * reply's transaction status to "success", "failed" or "dealing". assembleData parses busiReqData
 * without guarding against bad input, so it must run only after validateArgs has passed.
 */
package com.zenronix.payment.pay.payable.impl;

import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.busi.bo.PayAbleBusiReqDataBo;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayRspBo;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.constant.PayProConstants;
import com.zenronix.payment.pay.dao.PayMethodMapper;
import com.zenronix.payment.pay.payable.api.PayAble;
import com.zenronix.payment.pay.payable.impl.transbo.ChinaBankBodyReqBo;
import com.zenronix.payment.pay.payable.impl.transbo.ChinaBankHeadReqBo;
import com.zenronix.payment.pay.payable.impl.transbo.ChinaBankRequestBo;
import com.zenronix.payment.pay.payable.impl.transbo.ChinaBankResponseBo;

import java.util.Date;
import java.util.Map;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 中行实时支付能力
 */
@Service("chinaBankRealPayAbleImpl")
public class ChinaBankRealPayAbleImpl extends  AbstractChinaBankPayAble implements PayAble{
    
    private static final Logger log = LoggerFactory.getLogger(ChinaBankRealPayAbleImpl.class);
    
    /**
     * The head response code must equal this value before the body's transaction status is read at
     * all.
     */
    private static final String STATE_CODE_SUCCESS = "OK";

	/**
	 * These are the body transaction status values that dealPay maps to a pay result.
	 */
	private static final String REAL_PAY_STATE_CODE_SUCCESS = "1";
    private static final String REAL_PAY_STATE_CODE_FAIL = "2";
    private static final String REAL_PAY_STATE_CODE_DEALING = "3";
    
    @Autowired
    private PayPropertiesVo payPropertiesVo;
    
    @Autowired
    private PayMethodMapper payMethodMapper;
    
    @Override
    public Long getPayMethod() {
        return PayProConstants.PayMethod.CHINA_BANK_REAL_PAY.getPayMethod();
    }
    
	@Override
	public PayAbleDealPayRspBo dealPay(PayAbleDealPayReqBo reqBo) {
         // Every path returns this object; the early failure paths set only respCode and respDesc.
         PayAbleDealPayRspBo retBo = new PayAbleDealPayRspBo();

         // 校验入参
         String validateStr = validateArgs(reqBo);
         // An empty validation message means every check passed.
         if(!StringUtils.isEmpty(validateStr)){
        	 log.info("能力实现类，入参校验失败：" + validateStr);
             retBo.setRespCode("8888");
             retBo.setRespDesc(validateStr);
             return retBo;
         }
         // 获取配置文件的请求地址
         String realPayPath = payPropertiesVo.getValueByKey("china.bank.real.pay.url");
         log.debug("中行商户实付接口的请求地址为：{}", realPayPath);
         
         if(StringUtils.isEmpty(realPayPath)) {
        	 log.error("中行商户实付地址'china.bank.real.pay.url'未配置");
             retBo.setRespCode("212063");
             retBo.setRespDesc("中行商户实付地址'china.bank.real.pay.url'未配置");
             return retBo;
         }
         
         // 组装入参表单
         Map<String,Object> reqMap = assembleData(reqBo);
         log.debug("中行商户实付接口的请求入参为：{}",JSON.toJSONString(reqMap));
         // A null map means the parent class could not build the form, so nothing is posted.
         if(reqMap == null){
        	 log.error("中行商户实付实现类，组装入参表单失败");
        	 retBo.setRespCode("8888");
             retBo.setRespDesc("中行商户实付实现类，组装入参表单失败");
        	 return retBo;
         }

         // The map is sent as a form post, and the raw reply text comes back as a string.
         String retStr = HttpUtil.post(realPayPath, reqMap);
         log.debug("中行商户实付接口的出参为：{}", retStr);
         // An HTML page in place of an encoded reply means the call failed, so the reply is not
         // decoded.
         if(retStr.indexOf("<html>") != -1){
        	 log.error("中行商户实付接口通讯失败，服务器返回页面内容：{}",retStr);
         	 retBo.setRespCode("8888");
             retBo.setRespDesc("中行商户实付实现接口通讯失败，中行系统故障");
         	 return retBo;
         }

         // A null result from the parent's decoder is reported as a failed signature check on the
         // reply.
         ChinaBankResponseBo responseBo = super.base64DeCode(retStr);
         log.debug("###############中行返回报文########：{}", JSON.toJSONString(responseBo));
         System.out.println("###############中行返回报文########："+JSON.toJSONString(responseBo));
         if(responseBo == null){
        	 retBo.setRespCode("8888");
        	 retBo.setRespDesc("中行商户实付实现接口，返回参数验签失败");
        	 return retBo;
         }
         
         // A non-OK head code stops here, so the body status is never read for a failed exchange.
         if(!STATE_CODE_SUCCESS.equals(responseBo.getHead().getResponseCode())){
        	 log.error("中行商户实付接口通讯失败，失败原因：{}", responseBo.getHead().getResponseInfo());
        	 retBo.setRespCode("8888");
        	 retBo.setRespDesc("中行商户实付接口通讯失败，失败原因：" + responseBo.getHead().getResponseInfo());
        	 return retBo;
         }
         // With this default, an unknown status such as "4" still produces a "dealing" result.
         String payResultCode = "dealing";
         // Status "1" maps to success, "2" to failed and "3" to dealing; any other value, including
         // an absent status, keeps the default "dealing".
         if(REAL_PAY_STATE_CODE_SUCCESS.equals(responseBo.getBody().getTranStatus())){
        	 payResultCode = "success";
         }
         if(REAL_PAY_STATE_CODE_FAIL.equals(responseBo.getBody().getTranStatus())){         //失败
        	 payResultCode = "failed";
         }
         if(REAL_PAY_STATE_CODE_DEALING.equals(responseBo.getBody().getTranStatus())){        //处理中
        	 payResultCode = "dealing";
         }
   
         // Same-named properties are copied first, so the reply values set below overwrite any
         // copied field with the same name.
         BeanUtils.copyProperties(reqBo,retBo);
         //组装返回对象
         retBo.setTradeTime(responseBo.getBody().getTranTime());
         retBo.setPayNotifyTransId(responseBo.getBody().getTranSeq());
         retBo.setPayResultCode(payResultCode);
         retBo.setPayResultMsg(responseBo.getHead().getResponseInfo());
         // "0000" means only that the exchange completed; the payment outcome itself is in
         // payResultCode, which may still be "failed".
         retBo.setRespCode("0000");
         retBo.setRespDesc("成功");
		return retBo;
	}

	//校验入参
 	private String validateArgs(PayAbleDealPayReqBo reqBo) {

 		// Returns the first failed check as a message, or the parent's paraMap check result when
 		// all the others pass.
 		if(reqBo == null){
 			return "入参对象不能为空";
 		}
 		if(StringUtils.isEmpty(reqBo.getPayOrderId())){
 			return "入参对象属性'payOrderId'不能为空";
 		}
 		if(reqBo.getPayFee() == null){
 			return "入参对象属性'payFee'不能为空";
 		}
 		if(StringUtils.isEmpty(reqBo.getBusiReqData())){
 			return "入参对象属性'busiReqData'不能为空";
 		}

 		PayAbleBusiReqDataBo busiReqJson;
 		try {
 			// A malformed busiReqData string makes the parse throw a RuntimeException, which is
 			// reported here as a format error instead of escaping dealPay.
 			busiReqJson = JSONObject.toJavaObject(JSONObject.parseObject((reqBo.getBusiReqData())), PayAbleBusiReqDataBo.class);
 		} catch (RuntimeException e) {
 			return "扩展入参'busiReqData'格式错误";
 		}
 		if(busiReqJson == null || StringUtils.isEmpty(busiReqJson.getTraceNo())){
 			return "扩展入参'busiReqData‘中的'traceNo'不能为空";
 		}
 	
 		// The paraMap check in the parent decides the final result, so an empty return from it
 		// lets the payment go ahead.
 		return super.validateParaMap(reqBo.getParaMap());
	}
	
	// 根据业务需要，组装请求参数
    private Map<String, Object> assembleData(PayAbleDealPayReqBo reqBo) {
    	   	
         // This is parsed again with no guard, because dealPay calls this method only after
         // validateArgs has parsed the same string successfully.
         PayAbleBusiReqDataBo  busiReqJson = JSONObject.toJavaObject(JSONObject.parseObject((reqBo.getBusiReqData())), PayAbleBusiReqDataBo.class);
         
         // 封装请求参数：请求头部包体
         ChinaBankRequestBo chinaBankRequestBo = new ChinaBankRequestBo();
         ChinaBankHeadReqBo headReqBo = new ChinaBankHeadReqBo();
         // The request time comes from the database clock rather than the JVM's. A database time
         // of 09:05:03 ends the formatted string with "090503".
         Date dbDate = payMethodMapper.getDBDate().getDate();
         headReqBo.setRequestTime(new DateTime(dbDate).toString("yyyyMMddHHmmss"));
         chinaBankRequestBo.setHead(headReqBo);
         // 封装请求参数：请求实际数据业务报文
         ChinaBankBodyReqBo bodyReqBo = new ChinaBankBodyReqBo();
         bodyReqBo.setOrderNo(reqBo.getPayOrderId());
         bodyReqBo.setCurrency("156");
         bodyReqBo.setAmount(reqBo.getPayFee().toString());
         bodyReqBo.setInterestFlag("0");
         bodyReqBo.setTraceNo(busiReqJson.getTraceNo());
         // 收款方账户信息
         bodyReqBo.setPayeeActNum("6200000000000000000");
         bodyReqBo.setPayeeActNam("样例收款单位");
         bodyReqBo.setPayeeCnaps("102822003992");
         bodyReqBo.setPayeeBnkNam("工行嘉峪关矿区支行");
         chinaBankRequestBo.setBody(bodyReqBo);

         log.debug("中行-实付支付接口的入参为：{}", JSON.toJSONString(chinaBankRequestBo));
     	 // 实付支付接口报文编号
         String messageId = "0000116";
         // The parent class packs the request object together with this message number into the
         // form map. It may return null, which dealPay checks for.
         return super.assembleFormData(chinaBankRequestBo, messageId);

	}
 	


}
