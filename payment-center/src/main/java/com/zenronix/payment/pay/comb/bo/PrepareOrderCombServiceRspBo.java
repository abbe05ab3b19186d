/*
 * Response extending BaseRspInfoBO with merchant id, external order id and remark. Equals includes
 * the inherited fields.
 */
package com.zenronix.payment.pay.comb.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PrepareOrderCombServiceRspBo extends BaseRspInfoBO {
    private static final long serialVersionUID = 7250459139423786843L;
    private String merchantId;
    private String outOrderId;
    private String remark;
}
