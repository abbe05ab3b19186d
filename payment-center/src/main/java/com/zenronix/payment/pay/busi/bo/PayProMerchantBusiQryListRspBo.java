/*
 * Response bean returning a list of merchants, each a PayProMerchantBusiQrySingleDataBo, along
 * with the base response fields.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

import java.util.List;

public class PayProMerchantBusiQryListRspBo extends PayProBaseRspBo{

    private static final long serialVersionUID = -7330092387027001889L;

    /**
     * 商家列表
     */
    private List<PayProMerchantBusiQrySingleDataBo> merchantList;

    public List<PayProMerchantBusiQrySingleDataBo> getMerchantList() {
        return merchantList;
    }

    /**
     * Stores the caller's list reference without copying, and null is accepted.
     */
    public void setMerchantList(List<PayProMerchantBusiQrySingleDataBo> merchantList) {
        this.merchantList = merchantList;
    }

    @Override
    public String toString() {
        // For standard List implementations the list prints through its own toString, which in
        // turn uses each element's toString.
        return "PayProMerchantBusiQryListRspBo{" +
                "merchantList=" + merchantList +
                "} " + super.toString();
    }
}
