/*
 * Response that adds a merchant id, as a string, to the result pairs inherited from BaseRspInfoBO.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AddInfoMerchantRspBo extends BaseRspInfoBO {
    private static final long serialVersionUID = 2269239727789941198L;
    private String merchantId;
}
