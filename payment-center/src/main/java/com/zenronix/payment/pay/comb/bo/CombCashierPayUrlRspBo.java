/*
 * Cashier pay URL response: BaseRspInfoBO result fields plus order id, merchant, remark and URL.
 * Equals includes the inherited fields.
 */
package com.zenronix.payment.pay.comb.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class CombCashierPayUrlRspBo extends BaseRspInfoBO {
    private static final long serialVersionUID = 3121354973973819031L;
    private String outOrderId;
    private String merchantId;
    private String remark;
    private String url;
}
