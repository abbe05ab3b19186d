/*
 * Callback notice response with no fields beyond BaseRspInfoBO's two result pairs.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class CallBackNoticeRspBo extends BaseRspInfoBO {
    private static final long serialVersionUID = 3350777149672355531L;
}
