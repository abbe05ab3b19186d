/*
 * Close trade response with no fields beyond BaseRspInfoBO's result pairs.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PayCloseTradeRspBO extends BaseRspInfoBO {
    private static final long serialVersionUID = 7114056156876197875L;
}
