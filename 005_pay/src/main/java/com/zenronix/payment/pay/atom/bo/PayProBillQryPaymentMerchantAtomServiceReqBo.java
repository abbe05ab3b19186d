/*
 * Request parameters for looking up reconciliation merchant settings outside the payment platform,
 * filtered by next reconciliation date and enabled flag.
 */
package com.zenronix.payment.pay.atom.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 查询支付平台以外的支付对账商户信息 api原子服务入参对象
 */
@Data
public class PayProBillQryPaymentMerchantAtomServiceReqBo  implements Serializable{

    private static final long serialVersionUID = -2164774105641428830L;
    /**
     * 下个对账日期
     */
    private Long nextDate;
    /**
     * 是否启用
     * 0:不启用；1:启用；
     */
    private String effFlag;

}
