/*
 * Business-layer dealDivide contract with plain request and response objects and no HTTP mapping.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.PayDealDivideBusiReqBO;
import com.zenronix.payment.pay.busi.bo.PayDealDivideBusiRspBO;

public interface PayDealDivideBusiService {

    PayDealDivideBusiRspBO dealDivide(PayDealDivideBusiReqBO reqBO);

}
