package com.zenronix.payment.pay.dao;

import com.zenronix.payment.pay.dao.po.ChanneIdPayMethodRelPo;

import java.util.List;

/**
 * <pre>
 * 功能说明：渠道与支付方式之间的关系对应的dao层
 * </pre>
 */
public interface ChannelIdPayMethodRelMapper {
    /**
     * 根据条件查询渠道与支付方式的关联关系
     */
    List<ChanneIdPayMethodRelPo> queryChannelIdPayMethodRelByCondition(ChanneIdPayMethodRelPo channeIdPayMethodRelPo);
}
