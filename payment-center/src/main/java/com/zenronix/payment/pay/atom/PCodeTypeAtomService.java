/*
 * Query-only access to code-type records that match a condition record.
 */
package com.zenronix.payment.pay.atom;

import com.zenronix.payment.pay.dao.po.PCodeTypePO;

import java.util.List;

public interface PCodeTypeAtomService {
    List<PCodeTypePO> queryPCodeTypeByCondition(PCodeTypePO po);
}
