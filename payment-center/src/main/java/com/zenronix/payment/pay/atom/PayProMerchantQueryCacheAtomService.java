/*
 * Declares one merchant lookup that takes a MerChantInfoPo and returns a list of MerChantInfoPo.
 */
package com.zenronix.payment.pay.atom;

import com.zenronix.payment.pay.dao.po.MerChantInfoPo;

import java.util.List;

public interface PayProMerchantQueryCacheAtomService {

    List<MerChantInfoPo> queryMerchantWithCache(MerChantInfoPo merChantInfoPO);
}
