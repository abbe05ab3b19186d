/*
 * Holds a pay-side order number and a payment status on top of the BaseRspInfoBO fields, read and
 * written through plain accessors.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

public class PollingPayStateBusiRspBo extends BaseRspInfoBO {
    private static final long serialVersionUID = -7537611100598462650L;
    private String payOrderId;   //支付侧订单号
    private String payStatus;  //支付状态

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
        this.payStatus = payStatus;
    }

    @Override
    public String toString() {
        // Appends the superclass's toString output under the label toString(), so the common
        // response fields appear in the same log line; unset fields print as null.
        return "PollingPayStateBusiRspBo [payOrderId=" + payOrderId + ", payStatus=" + payStatus + ", toString()="
                + super.toString() + "]";
    }


}
