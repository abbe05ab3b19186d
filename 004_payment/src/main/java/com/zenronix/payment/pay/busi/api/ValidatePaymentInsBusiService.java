package com.zenronix.payment.pay.busi.api;

import com.zenronix.payment.pay.bo.busi.ValidatePaymentInsReqBo;
import com.zenronix.payment.pay.bo.busi.ValidatePaymentInsRspBo;

/**
 * 对pmc_payment_ins表中的相关数据进行业务逻辑校验
 * 1.订单的业务状态是否为支付成功 
 * 2.订单是否临近 
 * 3.订单是否为全部退款 
 * 4.支付方式相同的是否为一笔 
 *
 */
public interface ValidatePaymentInsBusiService {
	/**
	 * 1.检验订单的业务状态是否为初始业务状态 
	 * 2.检验多笔订单的支付方式是否相同 
	 * 3.校验多笔订单是否允许临近 
	 * 4.校验是否为全部退款
	 */
	ValidatePaymentInsRspBo validatePaymentIns(ValidatePaymentInsReqBo req);
}
