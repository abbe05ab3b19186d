/*
 * Payment state query response: pay order id and pay status strings on top of BaseRspInfoBO's
 * result pairs.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class GdBank4PayStateQueryBusiRspBo extends BaseRspInfoBO {
    private static final long serialVersionUID = 1278945498359795811L;
    private String payOrderId;
    private String payStatus;
}
