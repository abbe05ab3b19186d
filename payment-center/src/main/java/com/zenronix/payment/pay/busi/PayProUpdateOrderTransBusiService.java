/*
 * Contract with one operation that updates order transaction data from a request and returns an
 * update response.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.PayProUpdateOrderTransBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProUpdateOrderTransBusiRspBo;

/**
 *
 *程序/系统名称:	支付系统
 */
public interface PayProUpdateOrderTransBusiService {


    PayProUpdateOrderTransBusiRspBo updateOrderData(PayProUpdateOrderTransBusiReqBo reqBo);
}
