/*
 * Declares four order-query operations that all take the same PayProOrderQueryBusiReqBo, so that
 * one request type carries the fields each of them reads. Each returns its own response type: a
 * condition-based paged result, a lookup by business id and out-order id, an add result and a
 * delete result.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.PayProOrderQueryAddBusiRspBo;
import com.zenronix.payment.pay.busi.bo.PayProOrderQueryBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProOrderQueryByConditionBusiRspBo;
import com.zenronix.payment.pay.busi.bo.PayProOrderQueryByOutOrderIdAndBusiIdBusiRspBo;
import com.zenronix.payment.pay.busi.bo.PayProOrderQueryDeleteBusiRspBo;

public interface PayProOrderQueryBusiService {
    /**
     * 根据条件进行分页查询订单号列表
     */
    PayProOrderQueryByConditionBusiRspBo queryOrderQueryByCondition(PayProOrderQueryBusiReqBo reqBO);

    /**
     * 根据业务id和外部单号获取订单支付信息
     */
    PayProOrderQueryByOutOrderIdAndBusiIdBusiRspBo queryOrderQueryByBusiIdAndOutOrderId(PayProOrderQueryBusiReqBo reqBO);

    /**
     * 支付订单列表添加
     */
    PayProOrderQueryAddBusiRspBo addOrderQuery(PayProOrderQueryBusiReqBo reqBO);

    /**
     * 根据业务id和外部编号删除支付信息
     */
    PayProOrderQueryDeleteBusiRspBo deleteByBusiIdAndOutOrderId(PayProOrderQueryBusiReqBo payProOrderQueryBusiReqBo);

}
