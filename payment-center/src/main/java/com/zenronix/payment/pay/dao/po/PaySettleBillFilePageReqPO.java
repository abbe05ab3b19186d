/*
 * Filter for a paged query of settlement bill files, extending ReqPage, narrowed only by a
 * nullable busiId.
 */
package com.zenronix.payment.pay.dao.po;

import com.ohaotian.plugin.base.bo.ReqPage;

/**
 * 结算对账文件分页查询条件
 */
public class PaySettleBillFilePageReqPO extends ReqPage {

    private static final long serialVersionUID = 3687228453648860443L;

    private Long busiId;

    public Long getBusiId() {
        return busiId;
    }

    public void setBusiId(Long busiId) {
        this.busiId = busiId;
    }

    @Override
    public String toString() {
        return "PaySettleBillFilePageReqPO{" +
                "busiId=" + busiId +
                '}';
    }
}
