/*
 * Alipay H5 payment response: pay order id, pay status and body strings on top of BaseRspInfoBO's
 * result pairs.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AliH5PayBusiRspBO extends BaseRspInfoBO {
    private static final long serialVersionUID = 2423082537432291200L;
    private String payOrderId;
    private String payStatus;
    private String body;
}
