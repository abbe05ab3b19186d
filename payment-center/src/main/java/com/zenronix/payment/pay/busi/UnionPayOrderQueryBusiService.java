package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.UnionPayOrderQueryBusiReqBO;
import com.zenronix.payment.pay.busi.bo.UnionPayOrderQueryBusiRspBO;

/**
 * 查询支付状态
 */
public interface UnionPayOrderQueryBusiService {

    /**
     * 查询支付状态,山东银联接口
     */
    UnionPayOrderQueryBusiRspBO dealUnionPayOrderQuery(UnionPayOrderQueryBusiReqBO reqBO);
}
