/*
 * Extends ReqPage with two optional store filters, a merchant id and a store name, each null until
 * set.
 */
package com.zenronix.payment.pay.dao.po;

import com.ohaotian.plugin.base.bo.ReqPage;

/**
 * 门店分页查询条件
 */
public class InfoStorePageReqPO extends ReqPage {

    private static final long serialVersionUID = -390254168606494857L;

    private Long merchantId;
    private String storeName;

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    @Override
    public String toString() {
        // Prints only these two filters, not any inherited paging state.
        return "InfoStorePageReqPO{" +
                "merchantId=" + merchantId +
                ", storeName='" + storeName + "'" +
                '}';
    }
}
