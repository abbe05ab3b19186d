/*
 * Wraps a list of bill rows together with a size value as a response that extends PayProBaseRspBo.
 * The size is a String set on its own; nothing here derives it from the list or checks that the
 * two agree.
 */
package com.zenronix.payment.pay.comb.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

import java.util.List;

public class PayProQueryBillCombRspBo extends PayProBaseRspBo {
    private static final long serialVersionUID = -2869387074583096444L;
    private List<PayProQueryBillCombRspDataBo> datas;
    private String size;
    public List<PayProQueryBillCombRspDataBo> getDatas() {
        return datas;
    }

    public void setDatas(List<PayProQueryBillCombRspDataBo> datas) {
        this.datas = datas;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    @Override
    public String toString() {
        // Only size and the superclass's toString are printed. The rows in datas are left out, so
        // logging this never expands the list.
        final StringBuilder sb = new StringBuilder("PayProQueryBillCombRspBo{");
        sb.append("size='").append(size).append('\'');
        sb.append("} ").append(super.toString());
        return sb.toString();
    }
}
