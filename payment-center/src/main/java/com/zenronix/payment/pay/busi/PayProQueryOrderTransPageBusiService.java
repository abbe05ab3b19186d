/*
 * Declares queryTrans, whose result nests generics: a PayFrontBaseRspBo wrapping a
 * PayFrontPageRspBo whose items are PayProQueryOrderTransBusiDataBo.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.PayProQueryOrderTransBusiDataBo;
import com.zenronix.payment.pay.busi.bo.PayProQueryOrderTransPageBusiReqBo;
import com.zenronix.payment.pay.common.base.bo.PayFrontBaseRspBo;
import com.zenronix.payment.pay.common.base.bo.PayFrontPageRspBo;

/**
 * <p>Title: PayProQueryOrderTransPageBusiService</p>
 */
public interface PayProQueryOrderTransPageBusiService {
    /**
     * Callers unwrap both layers to reach the individual data items.
     */
    PayFrontBaseRspBo<PayFrontPageRspBo<PayProQueryOrderTransBusiDataBo>> queryTrans(PayProQueryOrderTransPageBusiReqBo req);
}
