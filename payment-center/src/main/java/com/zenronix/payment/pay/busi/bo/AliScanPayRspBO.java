/*
 * Alipay scan payment response that adds pay status and payNotifyTransId strings to
 * BaseRspInfoBO's result pairs.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AliScanPayRspBO extends BaseRspInfoBO {
    private static final long serialVersionUID = 6443333731697081828L;
    private String payStatus;
    private String payNotifyTransId;
}
