/*
 * Query request for refund order lists: it adds order, payment-method, date-range and business
 * filters to the paging data inherited from ReqPage, and holds all of them as plain strings.
 */
package com.zenronix.payment.pay.busi.bo;

import com.ohaotian.plugin.base.bo.ReqPage;

/**
 * Paging parameters come from ReqPage, so one object describes both the filters and the page being
 * asked for.
 */
public class RefundOrderListQryReqBO extends ReqPage {

    private static final long serialVersionUID = 6664731330633298132L;
    /**
     * 商城订单号
     */
    private String orderId;
    /**
     * 外部订单流水号
     */
    private String outOrderId;
    /**
     * 支付方式
     */
    private String payMethod;
    /**
     * 下单开始时间
     */
    private String dateBegin;
    /**
     * 下单结束时间
     */
    private String dateEnd;
    /**
     * 业务ID
     */
    private String busiId;

    public String getOrderId() {
        return orderId;
    }

    public String getOutOrderId() {
        return outOrderId;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public String getDateBegin() {
        return dateBegin;
    }

    public String getDateEnd() {
        return dateEnd;
    }

    public String getBusiId() {
        return busiId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOutOrderId(String outOrderId) {
        this.outOrderId = outOrderId;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    /**
     * The range bounds are stored as given, with no format check and no begin-before-end check, so
     * any string or null passes through.
     */
    public void setDateBegin(String dateBegin) {
        this.dateBegin = dateBegin;
    }

    public void setDateEnd(String dateEnd) {
        this.dateEnd = dateEnd;
    }

    public void setBusiId(String busiId) {
        this.busiId = busiId;
    }

    @Override
    public String toString() {
        // The label printed is PmcRefundOrderListQryReqBO rather than the class name, and the
        // ReqPage text follows the filter fields.
        return "PmcRefundOrderListQryReqBO [orderId=" + orderId + ", outOrderId=" + outOrderId + ", payMethod="
                + payMethod + ", dateBegin=" + dateBegin + ", dateEnd=" + dateEnd + ", busiId=" + busiId
                + ", toString()=" + super.toString() + "]";
    }

}
