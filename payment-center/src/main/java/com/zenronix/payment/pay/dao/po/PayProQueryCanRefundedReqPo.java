/*
 * Filter for a paged query of refundable orders, extending ReqPage. It narrows by busiId,
 * merchantId, payMethod and outOrderId, a date range and a pair of fee bounds. Every filter is a
 * nullable wrapper, so an unset filter is null rather than zero.
 */
package com.zenronix.payment.pay.dao.po;

import com.ohaotian.plugin.base.bo.ReqPage;
import java.util.Date;

/**
 * 可退款订单分页查询条件
 */
public class PayProQueryCanRefundedReqPo extends ReqPage {

    private static final long serialVersionUID = -1153751718542178872L;

    private Long busiId;
    /**
     * A Long here, while PSubOrderPO holds merchantId as a String. Passing values between them
     * needs a conversion.
     */
    private Long merchantId;
    private Long payMethod;
    private String outOrderId;
    /**
     * Two independent Dates with no check that dateBegin precedes dateEnd. Either can be null on
     * its own.
     */
    private Date dateBegin;
    private Date dateEnd;
    /**
     * Two Long bounds with no unit fixed here and no check of their order. Both stay null when not
     * set.
     */
    private Long payFeeLess;
    private Long payFeeMore;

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

    public Long getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(Long payMethod) {
        this.payMethod = payMethod;
    }

    public String getOutOrderId() {
        return outOrderId;
    }

    public void setOutOrderId(String outOrderId) {
        this.outOrderId = outOrderId;
    }

    public Date getDateBegin() {
        return dateBegin;
    }

    public void setDateBegin(Date dateBegin) {
        this.dateBegin = dateBegin;
    }

    public Date getDateEnd() {
        return dateEnd;
    }

    public void setDateEnd(Date dateEnd) {
        this.dateEnd = dateEnd;
    }

    public Long getPayFeeLess() {
        return payFeeLess;
    }

    public void setPayFeeLess(Long payFeeLess) {
        this.payFeeLess = payFeeLess;
    }

    public Long getPayFeeMore() {
        return payFeeMore;
    }

    public void setPayFeeMore(Long payFeeMore) {
        this.payFeeMore = payFeeMore;
    }

    @Override
    public String toString() {
        // Prints only the eight fields declared in this class. Paging values inherited from
        // ReqPage do not appear.
        return "PayProQueryCanRefundedReqPo{" +
                "busiId=" + busiId +
                ", merchantId=" + merchantId +
                ", payMethod=" + payMethod +
                ", outOrderId='" + outOrderId + "'" +
                ", dateBegin=" + dateBegin +
                ", dateEnd=" + dateEnd +
                ", payFeeLess=" + payFeeLess +
                ", payFeeMore=" + payFeeMore +
                '}';
    }
}
