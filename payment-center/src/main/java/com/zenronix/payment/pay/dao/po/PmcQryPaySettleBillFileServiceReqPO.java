/*
 * Carries one nullable busiId as a paged query condition on top of ReqPage; toString prints only
 * busiId and leaves out any state inherited from ReqPage.
 */
package com.zenronix.payment.pay.dao.po;

import com.ohaotian.plugin.base.bo.ReqPage;

/**
 * 结算对账文件按日查询条件
 */
public class PmcQryPaySettleBillFileServiceReqPO extends ReqPage {

    private static final long serialVersionUID = 844360637417051186L;

    private Long busiId;

    public Long getBusiId() {
        return busiId;
    }

    public void setBusiId(Long busiId) {
        this.busiId = busiId;
    }

    @Override
    public String toString() {
        return "PmcQryPaySettleBillFileServiceReqPO{" +
                "busiId=" + busiId +
                '}';
    }
}
