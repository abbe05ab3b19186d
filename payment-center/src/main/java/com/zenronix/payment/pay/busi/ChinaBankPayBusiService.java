/*
 * Declares a single operation, updateOrder, which turns one ChinaBankPayBusiReqBo request into one
 * ChinaBankPayBusiRspBo result.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.ChinaBankPayBusiReqBo;
import com.zenronix.payment.pay.busi.bo.ChinaBankPayBusiRspBo;

/**
 * 网关支付处理交易完成类型
 *
 */
public interface ChinaBankPayBusiService {


    ChinaBankPayBusiRspBo updateOrder(ChinaBankPayBusiReqBo reqBo);
}
