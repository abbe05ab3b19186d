package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.UnionPayReverseBusiReqBO;
import com.zenronix.payment.pay.busi.bo.UnionPayReverseBusiRspBO;

/**
 * 统一支付:银联冲正,山东银联定义的接口
 */
public interface UnionPayReverseBusiService {

    /**
     * 统一支付:银联冲正，山东银联接口
     * 调用渠道层接口上送冲正信息
     * 更新冲正交易流水表
     */
    UnionPayReverseBusiRspBO dealUnionPayReverse(UnionPayReverseBusiReqBO reqBO);
}
