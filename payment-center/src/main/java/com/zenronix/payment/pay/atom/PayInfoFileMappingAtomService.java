/*
 * Looks up one stored file mapping and adds, deletes or updates mappings, with each write
 * returning an affected-row count.
 */
package com.zenronix.payment.pay.atom;

import com.zenronix.payment.pay.dao.po.PayInfoFileMappingPO;

public interface PayInfoFileMappingAtomService {
    PayInfoFileMappingPO queryFileName(PayInfoFileMappingPO po);

    int addFile(PayInfoFileMappingPO po);

    int deleteFile(PayInfoFileMappingPO po);

    int updateFile(PayInfoFileMappingPO po);


}
