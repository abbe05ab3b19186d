/*
 * Declares three lookups. One takes a condition request object and returns
 * PayProQueryInfoBusiSystemByConditionRspBo. The other two are each keyed by a single value, a
 * String busiCode or a Long busiId, and both return
 * PayProQueryInfoBusiSystemByConditionBusiInfoRspBo.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.PayProQueryInfoBusiSystemByConditionBusiInfoRspBo;
import com.zenronix.payment.pay.busi.bo.PayProQueryInfoBusiSystemByConditionReqBo;
import com.zenronix.payment.pay.busi.bo.PayProQueryInfoBusiSystemByConditionRspBo;

/**
 * 查询业务系统表
 */
public interface PayProQueryInfoBusiSystemByConditionService {

    PayProQueryInfoBusiSystemByConditionRspBo queryBusiSysByCondition(PayProQueryInfoBusiSystemByConditionReqBo payProQueryInfoBusiSystemByConditionReqBo);

    PayProQueryInfoBusiSystemByConditionBusiInfoRspBo queryBusiSysByBusiCode(String busiCode);

    PayProQueryInfoBusiSystemByConditionBusiInfoRspBo queryBusiSysByBusiId(Long busiId);

}
