/*
 * Returns payment institution details as a list of PaymentInsWebRspBo, alongside the inherited
 * response fields.
 */
package com.zenronix.payment.pay.web.bo.rsp;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

import java.util.List;

/**
 * 支付机构信息查询接口
 */
public class QueryPaymentInsWebRspBo extends BaseRspInfoBO {
    private static final long serialVersionUID = 278582847133344870L;
    /**
     * 返回的支付机构列表
     */
    private List<PaymentInsWebRspBo> paymentInsList;

    /**
     * Returns the same list reference that was set, or null if none was.
     */
    public List<PaymentInsWebRspBo> getPaymentInsList() {
        return paymentInsList;
    }

    public void setPaymentInsList(List<PaymentInsWebRspBo> paymentInsList) {
        this.paymentInsList = paymentInsList;
    }

    /**
     * Element output depends on PaymentInsWebRspBo's toString.
     */
    @Override
    public String toString() {
        return "QueryPaymentInsWebRspBo{" +
                "paymentInsList=" + paymentInsList +
                '}';
    }
}
