/*
 * Response returning the payment methods that a scene and merchant support, on top of the shared
 * base response fields.
 */
package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;
import com.zenronix.payment.pay.busi.bo.PayMethodBo;
import lombok.Data;

import java.util.List;

@Data
public class PayProQryPayMethodRspBo extends PayProBaseRspBo {

	private static final long serialVersionUID = 6509732579185326465L;
	
	/** 返回场景、商家支持的支付方式 **/
	private List<PayMethodBo> payMethods;
}
