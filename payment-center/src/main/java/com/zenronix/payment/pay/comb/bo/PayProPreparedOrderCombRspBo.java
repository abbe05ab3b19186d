/*
 * Carries the result of the prepared-order combination service: the order id plus request-side
 * identifiers such as reqWay, outOrderId, merchantId, outRemark and busiId. It extends
 * PayProBaseRspBo and inherits whatever that class defines, while the accessors for its own fields
 * are written by hand rather than generated.
 */
package com.zenronix.payment.pay.comb.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

/**
* 预订单 - 预订单生成业务组合服务
*
*/
public class PayProPreparedOrderCombRspBo extends PayProBaseRspBo {

    private static final long serialVersionUID = 3297431841322168656L;
    private String orderId;
    private String reqWay;
    private String outOrderId;
    private String merchantId;
    private String outRemark;

    /**
     * The only numeric field declared here; every other field of this class is a String.
     */
    private Long busiId;

    public Long getBusiId() {
        return busiId;
    }

    public void setBusiId(Long busiId) {
        this.busiId = busiId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getReqWay() {
        return reqWay;
    }

    public void setReqWay(String reqWay) {
        this.reqWay = reqWay;
    }

    public String getOutOrderId() {
        return outOrderId;
    }

    public void setOutOrderId(String outOrderId) {
        this.outOrderId = outOrderId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getOutRemark() {
        return outRemark;
    }

    public void setOutRemark(String outRemark) {
        this.outRemark = outRemark;
    }

    @Override
    public String toString() {
        // Prints this class's six fields in a fixed order, then places the base class's own
        // toString text after the closing brace. busiId is wrapped in quotes like the string
        // fields, and a null field prints as null.
        return "PayProPreparedOrderCombRspBo{" +
                "orderId='" + orderId + '\'' +
                ", reqWay='" + reqWay + '\'' +
                ", outOrderId='" + outOrderId + '\'' +
                ", merchantId='" + merchantId + '\'' +
                ", outRemark='" + outRemark + '\'' +
                ", busiId='" + busiId + '\'' +
                "} " + super.toString();
    }
}
