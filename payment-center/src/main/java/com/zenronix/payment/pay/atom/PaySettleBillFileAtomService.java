/*
 * Declares storage operations for settlement bill file records: create, condition query, update,
 * delete and a paged query bounded by a start day and an end day. Every method declares throws
 * Exception, so callers must catch or rethrow it.
 */
package com.zenronix.payment.pay.atom;

import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.dao.po.PaySettleBillFilePO;
import com.zenronix.payment.pay.dao.po.PaySettleBillFilePageReqPO;

import java.util.List;

public interface PaySettleBillFileAtomService {
    Long createPaySettleBillFileInfo(PaySettleBillFilePO paysettlebillfile) throws Exception;

    List<PaySettleBillFilePO> queryBillFileInfoByCondition(PaySettleBillFilePO queryPO) throws Exception;

    int updatePaySettleBillFileInfo(PaySettleBillFilePO paysettlebillfile) throws Exception;

    int deletePaySettleBillFileInfo(PaySettleBillFilePO paysettlebillfile) throws Exception;

    /**
     * startDay and endDay are Long values rather than dates, and they are passed beside the Page
     * and the filter object.
     */
    List<PaySettleBillFilePO> queryBillFileInfoByDay(Page<PaySettleBillFilePageReqPO> pages, PaySettleBillFilePageReqPO queryPO, Long startDay, Long endDay) throws Exception;

}
