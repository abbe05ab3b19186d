/*
 * Divide response that adds a status string to BaseRspInfoBO's result pairs.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PayDealDivideBusiRspBO extends BaseRspInfoBO {
    private static final long serialVersionUID = 1752901488539620559L;
    private String status;
}
