/*
 * Cash payment response that extends BaseRspInfoBO with payOrderId and payStatus, both plain
 * strings.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

public class CashPayBusiRspBo extends BaseRspInfoBO {
    private static final long serialVersionUID = -8495213596122102033L;
    private String payOrderId;
    private String payStatus;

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
        // The trailing part comes from BaseRspInfoBO's toString, so its content follows whatever
        // that class prints.
        return "CashPayBusiRspBo [payOrderId=" + payOrderId + ", payStatus=" + payStatus + ", toString()=" + super.toString() + "]";
    }


}
