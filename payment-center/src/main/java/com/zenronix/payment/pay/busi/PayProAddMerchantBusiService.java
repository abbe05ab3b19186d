/*
 * Declares addMerchant, which takes a PayProAddMerchantBusiReqBo and returns a
 * PayProAddMerchantBusiRspBo; no checked exceptions are declared.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.PayProAddMerchantBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProAddMerchantBusiRspBo;

public interface PayProAddMerchantBusiService {
    /**
     * 新增商户信息
     */
    PayProAddMerchantBusiRspBo addMerchant(PayProAddMerchantBusiReqBo reqBo);

}
