/*
 * Declares four operations over one request type, OrderQueryConstructionReqBo. Three of them
 * return OrderQueryConstructionRspBo and cover query, insert and lookup by out-order id.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.OrderQueryConstructionReqBo;
import com.zenronix.payment.pay.busi.bo.OrderQueryConstructionRspBo;

/**
 * <p>Title: OrderQueryConstructionBusiService</p>
 */
public interface OrderQueryConstructionBusiService {
	
	OrderQueryConstructionRspBo queryConstruction(OrderQueryConstructionReqBo orderQueryConstructionReqBo);
	
	OrderQueryConstructionRspBo insertConstruction(OrderQueryConstructionReqBo orderQueryConstructionReqBo);
	
	OrderQueryConstructionRspBo queryConstructionByOutOrderId(OrderQueryConstructionReqBo orderQueryConstructionReqBo);

    /**
     * Unlike the other three methods, this one returns a bare int rather than the shared response
     * object.
     */
    int deleteRecord(OrderQueryConstructionReqBo refundReqBo);
}
