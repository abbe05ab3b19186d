/*
 * Passes the JSAPI order request straight through to the comb service. The request is copied into
 * the comb request by matching property names, then PayProWxJsapiCombService.dealOrder is called.
 * Its response is copied back into the reply, so respCode and respDesc come out exactly as the
 * comb service set them.
 */
package com.zenronix.payment.pay.ability.impl;

import com.zenronix.payment.pay.ability.PayProWxJsapiAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProWxJsapiAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProWxJsapiAbilityRspBo;
import com.zenronix.payment.pay.comb.PayProWxJsapiCombService;
import com.zenronix.payment.pay.comb.bo.PayProWxJsapiCombReqBo;
import com.zenronix.payment.pay.comb.bo.PayProWxJsapiCombRspBo;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/***
 * 微信公众号支付-下单服务
 *
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProWxJsapiAbilityService")
public class PayProWxJsapiAbilityServiceImpl implements PayProWxJsapiAbilityService{
	
	@Autowired
	private PayProWxJsapiCombService payProWxJsapiCombService;

	@Override
	@PostMapping("dealAbilityOrder")
	public PayProWxJsapiAbilityRspBo dealAbilityOrder(@RequestBody PayProWxJsapiAbilityReqBo reqBo) {
		
		PayProWxJsapiAbilityRspBo retBo = new PayProWxJsapiAbilityRspBo();
		
		PayProWxJsapiCombReqBo orderCombBo = new PayProWxJsapiCombReqBo();
		
		// A null body is replaced by an empty request so that BeanUtils.copyProperties, which
		// rejects a null source, still gets an object; the comb service then receives a request
		// with every field unset.
		if(null == reqBo){
			reqBo = new PayProWxJsapiAbilityReqBo();
		}
		
		BeanUtils.copyProperties(reqBo, orderCombBo);
		//调用comb服务实现支付下单
		PayProWxJsapiCombRspBo payProWxJsapiCombRspBo = payProWxJsapiCombService.dealOrder(orderCombBo);
		BeanUtils.copyProperties(payProWxJsapiCombRspBo,retBo);

		return retBo;
		
	}
}
