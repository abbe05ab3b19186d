/*
 * Read-only lookup of channel-to-payment-method links that match a condition record.
 */
package com.zenronix.payment.pay.atom;

import com.zenronix.payment.pay.dao.po.ChanneIdPayMethodRelPo;

import java.util.List;

public interface ChannelIdPayMethodRelAtomService {
	/**
	 * 根据查询条件查询对应信息
	 */
	List<ChanneIdPayMethodRelPo> queryChannelIdPayMethodRelByCondition(ChanneIdPayMethodRelPo po);
}
