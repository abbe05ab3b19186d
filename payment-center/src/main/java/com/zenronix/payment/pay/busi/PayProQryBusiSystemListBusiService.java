/*
 * Declares queryBusiSystems, which uses PayProQryBusiSystemListReqBo and
 * PayProQryBusiSystemListRspBo from the ability.bo package rather than this layer's busi.bo.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.ability.bo.PayProQryBusiSystemListReqBo;
import com.zenronix.payment.pay.ability.bo.PayProQryBusiSystemListRspBo;

/**
 * 根据渠道号，查询业务系统号列表
 */
public interface PayProQryBusiSystemListBusiService {

    PayProQryBusiSystemListRspBo queryBusiSystems(PayProQryBusiSystemListReqBo payProQueryMerchantInfoDetailReqBo);

}
