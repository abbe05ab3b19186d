/*
 * Contract with a single method that maps a Ceb pay-transaction request object to a response
 * object.
 */
package com.zenronix.payment.bill.comb;

import com.zenronix.payment.bill.comb.bo.BillCebPayTransInputCombReqBo;
import com.zenronix.payment.bill.comb.bo.BillCebPayTransInputCombRspBo;

/**
 * @contract : 光大支付返回结构生成Excel组合服务
 */
public interface BillCebPayTransInputCombService {

	BillCebPayTransInputCombRspBo trans(BillCebPayTransInputCombReqBo reqBo);

}
