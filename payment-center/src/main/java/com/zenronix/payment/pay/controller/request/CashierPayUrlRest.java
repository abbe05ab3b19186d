/*
 * Takes a cashier order as two request parameters, busiId and content. If either is empty, it
 * answers with a fixed rspCode 8888 JSON string. Otherwise it wraps both in a
 * CashierUrlEncrypReqBo, passes that to CashierUrlEncryptService.cashierPay, and returns the
 * result serialized by fastjson.
 */
package com.zenronix.payment.pay.controller.request;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.ability.CashierUrlEncryptService;
import com.zenronix.payment.pay.ability.bo.CashierUrlEncrypReqBo;
import com.zenronix.payment.pay.ability.bo.CashierUrlEncrypRspBo;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/pay/rest/cashierPay")
public class CashierPayUrlRest {

	private static Logger log = LoggerFactory.getLogger(CashierPayUrlRest.class);

	@Autowired
	private CashierUrlEncryptService cashierUrlEncryptService;

	/**
	 * REST下单接口，校验参数后调用收银台下单服务
	 */
	@RequestMapping(method = { RequestMethod.POST }, value = "/orderUrl")
	@ResponseBody
	public String getCashierData(String busiId, String content ,HttpServletRequest req) {
		log.info("REST下单接口接收数据为：" + "BUSI_ID = " + busiId);
		log.info("CONTENT = " + content);
		// StringUtils.isEmpty is true for null and for the empty string but not for blanks, so a
		// busiId of spaces passes this check. A parameter missing from the request binds as null.
		if(StringUtils.isEmpty(busiId)){
			log.info("busiId 不能为空！");
			// Error replies are hand-written JSON holding only rspCode and rspName, unlike the
			// serialized service response returned on success.
			return "{\"rspCode\":\"8888\",\"rspName\":\"BUSI_ID 不能为空\"}";
		}
		if(StringUtils.isEmpty(content)){
			return "{\"rspCode\":\"8888\",\"rspName\":\"content 不能为空\"}";
		}
		CashierUrlEncrypReqBo reqBo = new CashierUrlEncrypReqBo();
		reqBo.setBusiId(busiId);
		reqBo.setContent(content);
	CashierUrlEncrypRspBo rspBo	= cashierUrlEncryptService.cashierPay(reqBo);
	log.info("调用下单接口返回数据为："+JSONObject.toJSONString(rspBo));
		return JSONObject.toJSONString(rspBo);
	}

}
