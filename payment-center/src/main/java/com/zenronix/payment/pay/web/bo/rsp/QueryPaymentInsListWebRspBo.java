/*
 * Returns the list of available payment institutions as PaymentInsMethodParaBo entries, alongside
 * the inherited response fields.
 */
package com.zenronix.payment.pay.web.bo.rsp;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.web.bo.PaymentInsMethodParaBo;

import java.util.List;

/**
 * 查询可用支付机构列表响应对象
 *
 */
public class QueryPaymentInsListWebRspBo extends BaseRspInfoBO {
    private static final long serialVersionUID = -7053468122214594909L;
    /**
     * 返回的支付机构列表
     */
    private List<PaymentInsMethodParaBo> paymentInsList;

    /**
     * Returns the stored list itself, or null if it was never set, so changes by the caller show
     * up here.
     */
    public List<PaymentInsMethodParaBo> getPaymentInsList() {
        return paymentInsList;
    }

    public void setPaymentInsList(List<PaymentInsMethodParaBo> paymentInsList) {
        this.paymentInsList = paymentInsList;
    }

    /**
     * Prints each element through its own toString.
     */
    @Override
    public String toString() {
        return "QueryPaymentInsListWebRspBo{" +
                "paymentInsList=" + paymentInsList +
                '}';
    }
}
