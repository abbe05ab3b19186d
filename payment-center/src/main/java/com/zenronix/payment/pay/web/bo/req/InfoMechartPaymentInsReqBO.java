/*
 * Describes one paymentIns entry by id, name and memo, together with two nested lists, in a
 * mutable Serializable bean. Neither list element type is imported, so both resolve from this
 * package.
 */
package com.zenronix.payment.pay.web.bo.req;

import java.io.Serializable;
import java.util.List;

public class InfoMechartPaymentInsReqBO implements Serializable {

    private static final long serialVersionUID = -7492797386117758528L;

    private String paymentInsId;
    private String paymentInsName;
    private String paymentInsMemo;
    /**
     * The setter stores the caller's list reference, so a change made through either reference is
     * seen through both. Null and empty lists are accepted.
     */
    private List<MerchantInfoPaymentManagerParaAttrReqBo> rulePayParaList;
    private List<MerchantInfoPaymentManagerPayMethodReqBo> payMethodList;

    public String getPaymentInsId() {
        return paymentInsId;
    }

    public void setPaymentInsId(String paymentInsId) {
        this.paymentInsId = paymentInsId;
    }

    public String getPaymentInsName() {
        return paymentInsName;
    }

    public void setPaymentInsName(String paymentInsName) {
        this.paymentInsName = paymentInsName;
    }

    public String getPaymentInsMemo() {
        return paymentInsMemo;
    }

    public void setPaymentInsMemo(String paymentInsMemo) {
        this.paymentInsMemo = paymentInsMemo;
    }

    public List<MerchantInfoPaymentManagerParaAttrReqBo> getRulePayParaList() {
        return rulePayParaList;
    }

    public void setRulePayParaList(List<MerchantInfoPaymentManagerParaAttrReqBo> rulePayParaList) {
        this.rulePayParaList = rulePayParaList;
    }

    public List<MerchantInfoPaymentManagerPayMethodReqBo> getPayMethodList() {
        return payMethodList;
    }

    public void setPayMethodList(List<MerchantInfoPaymentManagerPayMethodReqBo> payMethodList) {
        this.payMethodList = payMethodList;
    }

    @Override
    public String toString() {
        // Lists print through their own toString, so the element output depends on the element
        // classes. A null list prints as bare null, without quotes.
        return "InfoMechartPaymentInsReqBO{" +
                "paymentInsId='" + paymentInsId + '\'' +
                ", paymentInsName='" + paymentInsName + '\'' +
                ", paymentInsMemo='" + paymentInsMemo + '\'' +
                ", rulePayParaList=" + rulePayParaList +
                ", payMethodList=" + payMethodList +
                '}';
    }
}
