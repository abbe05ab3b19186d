/*
 * Reads and writes bill-comparison parameter records keyed by attribute code: single and paged
 * lookups, inserts and updates that return affected-row counts, and deletes of one code or a list.
 * Its package falls under the lower-layer pointcut, so calls join a caller's transaction or run
 * without one.
 */
package com.zenronix.payment.pay.atom;

import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.dao.po.BillCompareParaPO;
import com.zenronix.payment.pay.dao.po.BillCompareParaPageReqPO;

import java.util.List;

public interface BillCompareParaAtomService {
    BillCompareParaPO getByAttrCode(String attrCode);

    List<BillCompareParaPO> getByAttrCodeWithPage(Page<BillCompareParaPageReqPO> page, BillCompareParaPageReqPO billCompareParaPageReqPO);

    int insert(BillCompareParaPO po);

    int update(BillCompareParaPO po);

    int deleteByOne(Long attrCode);

    int deleteByList(List<Long> attrCodes);

    List<BillCompareParaPO> listAttrNameAndCode();
}
