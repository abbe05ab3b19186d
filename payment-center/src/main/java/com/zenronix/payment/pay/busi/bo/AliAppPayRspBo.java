/*
 * Alipay app payment response that adds pay status, redirect URL, pay order id and body strings to
 * the result pairs of BaseRspInfoBO.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AliAppPayRspBo extends BaseRspInfoBO {
    private static final long serialVersionUID = 4878819158507315104L;
    private String payStatus;
    private String redirectUrl;
    private String payOrderId;
    private String body;
}
