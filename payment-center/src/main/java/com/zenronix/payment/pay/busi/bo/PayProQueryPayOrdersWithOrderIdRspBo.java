/*
 * Wraps the list of pay-order records for an order-id lookup on the shared response base
 * PayProBaseRspBo, adding only that list and its accessors.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

import java.util.List;

public class PayProQueryPayOrdersWithOrderIdRspBo extends PayProBaseRspBo {
    private static final long serialVersionUID = 1204617621083765074L;

    private List<PayProQueryPayOrdersWithOrderIdRspDataBo> datas;

    public List<PayProQueryPayOrdersWithOrderIdRspDataBo> getDatas() {
        return datas;
    }

    public void setDatas(List<PayProQueryPayOrdersWithOrderIdRspDataBo> datas) {
        this.datas = datas;
    }

    @Override
    public String toString() {
        // Appends super.toString() after the list so the base response fields also appear; a null
        // list prints as null.
        return "PayProQueryPayOrdersWithOrderIdRspBo{" +
                "datas=" + datas +
                "} " + super.toString();
    }
}
