/*
 * Returns the details of one payment order: a single order header object and a list of detail
 * rows, on top of whatever BaseRspInfoBO holds. Both are stored by reference exactly as set, and
 * either may be null until it is assigned.
 */
package com.zenronix.payment.pay.web.bo.rsp;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

import java.util.List;

public class PayOrderDetailInfoQryWebRspBo extends BaseRspInfoBO {

    /**
     * Explicit serialization version id; keep it unchanged for serialized instances to stay
     * readable.
     */
    private static final long serialVersionUID = -458973581352865101L;
    /**
     * 订单信息
     */
    private PmcPayOrderInfoQryWebBo pmcPayOrderInfoQryBusiBo;

    /**
     * Detail rows of PmcPayOrderDetailQryWebBo; no default list is created, so callers must handle
     * null.
     */
    private List<PmcPayOrderDetailQryWebBo>rows;

    public PmcPayOrderInfoQryWebBo getPmcPayOrderInfoQryBusiBo() {
        return pmcPayOrderInfoQryBusiBo;
    }

    public void setPmcPayOrderInfoQryBusiBo(PmcPayOrderInfoQryWebBo pmcPayOrderInfoQryBusiBo) {
        this.pmcPayOrderInfoQryBusiBo = pmcPayOrderInfoQryBusiBo;
    }

    public List<PmcPayOrderDetailQryWebBo> getRows() {
        return rows;
    }

    public void setRows(List<PmcPayOrderDetailQryWebBo> rows) {
        this.rows = rows;
    }

    @Override
    public String toString() {
        // Prints the header and rows through their own toString methods; nulls print as null.
        return "PayOrderDetailInfoQryWebRspBo{" +
                "pmcPayOrderInfoQryBusiBo=" + pmcPayOrderInfoQryBusiBo +
                ", rows=" + rows +
                '}';
    }
}
