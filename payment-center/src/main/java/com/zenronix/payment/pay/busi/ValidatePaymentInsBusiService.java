package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.ValidatePaymentInsReqBo;
import com.zenronix.payment.pay.busi.bo.ValidatePaymentInsRspBo;

/**
 * <p>
 * 验证支付机构接口
 * </p>
 */
public interface ValidatePaymentInsBusiService {
    /**
     *  功能：验证支付机构
     */
    public ValidatePaymentInsRspBo validatePaymentIns(ValidatePaymentInsReqBo reqBO);
}
