/*
 * Declares updateOrder, which takes a PayProProcessNotifyBusiReqBo and returns a
 * PayProProcessNotifyBusiRspBo; no checked exceptions are declared.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.PayProProcessNotifyBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProProcessNotifyBusiRspBo;

public interface PayProProcessNotifyBusiService {
    /**
     * 更新订单状态和流水状态
     */
    PayProProcessNotifyBusiRspBo updateOrder(PayProProcessNotifyBusiReqBo reqBO);





}
