/*
 * Declares getParamMap, which maps a PayProGetParamsBusiReqBo to a PayProGetParamsBusiRspBo; the
 * explicit public modifier adds nothing, since interface methods are public anyway.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.PayProGetParamsBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProGetParamsBusiRspBo;

public interface PayProGetParamsBusiService {

    /**
     * 获取支付参数
     */
    public PayProGetParamsBusiRspBo getParamMap(PayProGetParamsBusiReqBo reqBO);
}
