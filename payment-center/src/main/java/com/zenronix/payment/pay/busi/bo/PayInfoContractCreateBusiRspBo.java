/*
 * Returns the created contract's id, sign time and status alongside whatever PayRspBaseBo carries.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.common.base.bo.PayRspBaseBo;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * callSuper = true makes equals and hashCode also compare the inherited PayRspBaseBo fields.
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class PayInfoContractCreateBusiRspBo extends PayRspBaseBo {

    private static final long serialVersionUID = 3818594308456983419L;

    private String contractId;

    private String signTime;

    private String contractStatus;

}
