/*
 * Holds the reply to an order-creation request: the payment-center order ID plus fields named like
 * the request's reqWay, outOrderId, merchantId and outRemark, alongside whatever PayProBaseRspBo
 * contributes. The accessors are hand-written and store values unchecked.
 */
package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

public class PayProPayCenterOrderAbilityRspBo extends PayProBaseRspBo {

    private static final long serialVersionUID = 7545121712731671590L;

    /** 支付中心的订单ID */
    private String orderId;
    /** 支付请求方式 */
    private String reqWay;
    /** 外部订单号 */
    private String outOrderId;
    /** 商户号 */
    private String merchantId;
    /** 外部登记号 */
    private String outRemark;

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

    /**
     * Prints the five own fields in quotes, then a space and the superclass's toString. For
     * orderId "A1" the text starts PayProPayCenterOrderAbilityRspBo{orderId='A1', and the base
     * part follows after "} ". Any change to the parent's toString changes this output as well.
     */
    @Override
    public String toString() {
        return "PayProPayCenterOrderAbilityRspBo{" +
                "orderId='" + orderId + '\'' +
                ", reqWay='" + reqWay + '\'' +
                ", outOrderId='" + outOrderId + '\'' +
                ", merchantId='" + merchantId + '\'' +
                ", outRemark='" + outRemark + '\'' +
                "} " + super.toString();
    }

}
