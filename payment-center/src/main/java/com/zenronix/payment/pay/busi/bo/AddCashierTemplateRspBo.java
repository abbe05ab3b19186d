/*
 * Response for adding a cashier template; it adds one string field to the shared response base.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

/**
 * 添加支付收银台模板返回数据
 */
public class AddCashierTemplateRspBo extends BaseRspInfoBO {

    private static final long serialVersionUID = 1365214270453924435L;
    //收银台模板
    private String cashierTemplate;

    public String getCashierTemplate() {
        return cashierTemplate;
    }

    public void setCashierTemplate(String cashierTemplate) {
        this.cashierTemplate = cashierTemplate;
    }

    @Override
    public String toString() {
        // Only cashierTemplate appears here, because super.toString is not called and fields
        // inherited from BaseRspInfoBO are left out.
        return "AddCashierTemplateRspBo [cashierTemplate=" + cashierTemplate + "]";
    }

}
