/*
 * Contract with one query operation that maps a Mechart query request to its response object.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.QueryInfoMechartReqBo;
import com.zenronix.payment.pay.busi.bo.QueryInfoMechartRspBo;

public interface QueryInfoMechartService {
    /**
     * 查询签约的商户
     * */
    QueryInfoMechartRspBo queryInfoMechart(QueryInfoMechartReqBo reqBo);
}
