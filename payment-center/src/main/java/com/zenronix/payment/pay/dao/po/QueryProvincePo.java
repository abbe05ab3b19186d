/*
 * Carries two nullable Long criteria, busiId and merchantId, set independently through plain
 * accessors with no check that either is present. toString prints both unquoted, so an unset one
 * shows as null.
 */
package com.zenronix.payment.pay.dao.po;

import java.io.Serializable;

/**
 * 省份查询条件
 */
public class QueryProvincePo implements Serializable {

    private static final long serialVersionUID = -1515244095562852899L;

    private Long busiId;
    private Long merchantId;

    public Long getBusiId() {
        return busiId;
    }

    public void setBusiId(Long busiId) {
        this.busiId = busiId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    @Override
    public String toString() {
        return "QueryProvincePo{" +
                "busiId=" + busiId +
                ", merchantId=" + merchantId +
                '}';
    }
}
