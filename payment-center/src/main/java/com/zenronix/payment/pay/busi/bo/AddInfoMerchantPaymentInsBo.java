/*
 * Describes one payment institution attached to a merchant: its id, a list of rule payment
 * parameter entries and a list of payment methods. AddInfoMerchantReqBo carries a list of these,
 * so one merchant request can name several institutions, each with its own parameters and methods.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;
import java.util.List;

/**
 * 添加商户关联支付机构信息结构
 */
public class AddInfoMerchantPaymentInsBo  implements Serializable {

    private static final long serialVersionUID = 2559861207140485934L;
    //支付机构ID
    private String paymentInsId;
    //规则支付参数列表
    private List<AddInfoMerchantPayParaAttrBo> rulePayParaList;
    //支付方式列表
    private List<AddInfoMerchantPayMethodBo>  payMethodList;

    @Override
    public String toString() {
        // Both nested lists render through their elements' toString, so how deep the output goes
        // depends on the element types.
        return "AddInfoMerchantPaymentInsBo{" +
                "paymentInsId='" + paymentInsId + '\'' +
                ", rulePayParaList=" + rulePayParaList +
                ", payMethodList=" + payMethodList +
                '}';
    }

    public String getPaymentInsId() {
        return paymentInsId;
    }

    public void setPaymentInsId(String paymentInsId) {
        this.paymentInsId = paymentInsId;
    }

    public List<AddInfoMerchantPayParaAttrBo> getRulePayParaList() {
        return rulePayParaList;
    }

    public void setRulePayParaList(List<AddInfoMerchantPayParaAttrBo> rulePayParaList) {
        this.rulePayParaList = rulePayParaList;
    }

    public List<AddInfoMerchantPayMethodBo> getPayMethodList() {
        return payMethodList;
    }

    /**
     * Both list setters keep the caller's list, so this object shares that list rather than owning
     * a copy.
     */
    public void setPayMethodList(List<AddInfoMerchantPayMethodBo> payMethodList) {
        this.payMethodList = payMethodList;
    }
}
