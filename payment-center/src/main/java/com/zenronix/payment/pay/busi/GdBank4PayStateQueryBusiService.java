/*
 * Declares dealGbBank4QueryStateQuery, which takes a GdBank4PayStateQueryBusiReqBo and returns its
 * matching response type; it throws Exception, which callers must handle.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.GdBank4PayStateQueryBusiReqBo;
import com.zenronix.payment.pay.busi.bo.GdBank4PayStateQueryBusiRspBo;

/**
 * <p>Title: 广发银行支付结果查询接口</p>
 */
public interface GdBank4PayStateQueryBusiService {

	GdBank4PayStateQueryBusiRspBo dealGbBank4QueryStateQuery(GdBank4PayStateQueryBusiReqBo req) throws Exception;
}
