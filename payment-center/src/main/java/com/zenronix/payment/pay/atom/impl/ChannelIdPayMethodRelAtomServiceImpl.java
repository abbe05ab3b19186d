/*
 * Reads channel-to-payment-method relation rows through one mapper query, turning a null condition
 * into an empty one and any null or empty result into a new empty list.
 */
package com.zenronix.payment.pay.atom.impl;

import com.zenronix.payment.pay.atom.ChannelIdPayMethodRelAtomService;
import com.zenronix.payment.pay.dao.ChannelIdPayMethodRelMapper;
import com.zenronix.payment.pay.dao.po.ChanneIdPayMethodRelPo;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 渠道与付款方式关系原子处理
 *
 */
@Component("channelIdPayMethodRelAtomService")
public class ChannelIdPayMethodRelAtomServiceImpl implements ChannelIdPayMethodRelAtomService{
    @Autowired
    private ChannelIdPayMethodRelMapper channelIdPayMethodRelMapper;

    /**
     * Because both null cases are replaced, this never returns null. An empty condition object is
     * passed whenever the caller gives none.
     */
    @Override
    public List<ChanneIdPayMethodRelPo> queryChannelIdPayMethodRelByCondition(ChanneIdPayMethodRelPo po) {
        if(po == null ){
            po = new ChanneIdPayMethodRelPo();
        }
        List<ChanneIdPayMethodRelPo> querychannelIdPayMethodRelByCondition = channelIdPayMethodRelMapper.queryChannelIdPayMethodRelByCondition(po);
        if(querychannelIdPayMethodRelByCondition == null || querychannelIdPayMethodRelByCondition.isEmpty()){
            return new ArrayList<>();
        }
        return querychannelIdPayMethodRelByCondition;
    }
    
}
