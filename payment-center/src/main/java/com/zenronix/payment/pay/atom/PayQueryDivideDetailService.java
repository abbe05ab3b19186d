package com.zenronix.payment.pay.atom;

import com.zenronix.payment.pay.atom.bo.PayQueryDivideDetailReqBO;
import com.zenronix.payment.pay.atom.bo.PayQueryDivideDetailRspBO;

/**
 * 查询订单分账明细
 */
public interface PayQueryDivideDetailService {

    /**
     * 查询订单分账明细
     *
     * @param reqBO
     * @return
     */
    PayQueryDivideDetailRspBO queryDivideDetail(PayQueryDivideDetailReqBO reqBO);

}
