/*
 * Response for a micro payment, adding the platform's payment order number, a payment status and a
 * transaction serial number to BaseRspInfoBO's fields. All three are plain strings that start null
 * and are set independently.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

public class WXMicroPayBusiRspBO extends BaseRspInfoBO {

    private static final long serialVersionUID = 3067286295374132297L;

    /** 支付平台返回的商户支付单号 */
    private String payOrderId;

    /** 支付状态 */
    private String payStatus;
    /** 支付平台返回的交易流水 */
    private String payNotifyTransId;

    public String getPayNotifyTransId() {
        return payNotifyTransId;
    }

    public void setPayNotifyTransId(String payNotifyTransId) {
        this.payNotifyTransId = payNotifyTransId;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public void setPayStatus(String payStatus) {
        // payStatus is a free-form string; the class defines no set of allowed values.
        this.payStatus = payStatus;
    }

    @Override
    public String toString() {
        return "WXMicroPayBusiRspBO [payOrderId=" + payOrderId + ", payStatus=" + payStatus + ", toString()=" + super.toString() + "]";
    }

}
