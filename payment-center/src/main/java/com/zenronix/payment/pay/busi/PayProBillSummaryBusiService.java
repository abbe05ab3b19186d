package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.PayProBillSummaryBusiServiceReqBo;
import com.zenronix.payment.pay.busi.bo.PayProBillSummaryBusiServiceRspBo;

/**
 * 我方交易订单对账（对账汇总）接口：汇总对账结果
 */
public interface PayProBillSummaryBusiService {

    /**
     * 更新对账汇总最终结果
     */
    PayProBillSummaryBusiServiceRspBo addSummaryResult(PayProBillSummaryBusiServiceReqBo reqBo);
}
