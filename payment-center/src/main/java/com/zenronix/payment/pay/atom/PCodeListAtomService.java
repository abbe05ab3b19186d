/*
 * Query-only access to code-list entries that match a condition record.
 */
package com.zenronix.payment.pay.atom;

import com.zenronix.payment.pay.dao.po.PCodeListPO;

import java.util.List;

public interface PCodeListAtomService {
    List<PCodeListPO> queryPCodeListByCondition(PCodeListPO po);
}
