/*
 * Declares one business system lookup that takes a BusiSystemInfoPO and returns a list of
 * BusiSystemInfoPO records.
 */
package com.zenronix.payment.pay.atom;

import com.zenronix.payment.pay.dao.po.BusiSystemInfoPO;

import java.util.List;

public interface PayProQuerySysCacheAtomService {
    List<BusiSystemInfoPO> querySysWithCache(BusiSystemInfoPO busiSystemInfoPO);
}
