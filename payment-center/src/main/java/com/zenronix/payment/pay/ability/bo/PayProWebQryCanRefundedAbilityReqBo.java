/*
 * Holds the filters for a paged query of orders that can still be refunded: business id, merchant,
 * payment method, merchant order id, a date range and an amount range, all kept as strings. Paging
 * comes from extending ReqPage, and toString appends ReqPage's own text. Each accessor only reads
 * or writes its field, so an unset filter stays null. Any parsing of the dates or amounts, and any
 * check that the range ends are in order, is left to the code that runs the query.
 */
package com.zenronix.payment.pay.ability.bo;

import com.ohaotian.plugin.base.bo.ReqPage;

/**
 * @Description: 页面查询可退款订单信息(可退款次数 可退款金额)
 */
public class PayProWebQryCanRefundedAbilityReqBo extends ReqPage {

    /**
     * Fixed so that serialized requests stay compatible across field changes; changing it breaks
     * deserialization of older forms.
     */
    private static final long serialVersionUID = -6420346075132788509L;

    //业务类型  微信 支付宝小额 、预授权支付、分黑名单、分账等
    private String busiId;

    /**
     * Has no comment in the source and sits between the fields it filters with.
     */
    private String merchantId;

    //支付方式 微信付款 支付宝、银联等
    private String payMethod;

    //商户订单号
    private String outOrderId;

    //订单日期;2017-09-16
    private String dateBegin;

    //2017-09-18
    private String dateEnd;

    //支付金额大于；
    private String payFeeLess;

    //支付金额小于
    private String payFeeMore;


    public String getBusiId() {
        return busiId;
    }

    public void setBusiId(String busiId) {
        this.busiId = busiId;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getOutOrderId() {
        return outOrderId;
    }

    public void setOutOrderId(String outOrderId) {
        this.outOrderId = outOrderId;
    }

    public String getDateBegin() {
        return dateBegin;
    }

    public void setDateBegin(String dateBegin) {
        this.dateBegin = dateBegin;
    }

    public String getDateEnd() {
        return dateEnd;
    }

    public void setDateEnd(String dateEnd) {
        this.dateEnd = dateEnd;
    }

    /**
     * These accessors pass values through unchanged, empty strings included, so a blank filter is
     * not turned into null here.
     */
    public String getPayFeeLess() {
        return payFeeLess;
    }

    public void setPayFeeLess(String payFeeLess) {
        this.payFeeLess = payFeeLess;
    }

    public String getPayFeeMore() {
        return payFeeMore;
    }

    public void setPayFeeMore(String payFeeMore) {
        this.payFeeMore = payFeeMore;
    }

    /**
     * The merchantId accessors sit after the others, away from the field order, but behave the
     * same way.
     */
    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    /**
     * Prints all eight filter fields, then appends super.toString() so that the inherited paging
     * state is logged too.
     */
    @Override
    public String toString() {
        return "PayProWebQryCanRefundedAbilityReqBo{" +
                "busiId='" + busiId + '\'' +
                ", merchantId='" + merchantId + '\'' +
                ", payMethod='" + payMethod + '\'' +
                ", outOrderId='" + outOrderId + '\'' +
                ", dateBegin='" + dateBegin + '\'' +
                ", dateEnd='" + dateEnd + '\'' +
                ", payFeeLess='" + payFeeLess + '\'' +
                ", payFeeMore='" + payFeeMore + '\'' +
                "} " + super.toString();
    }
}
