/*
 * Response holding fetched parameters as a String-to-String map. Lombok generates the accessors,
 * and callSuper makes equals and hashCode include the PayRspBaseBo fields too.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.common.base.bo.PayRspBaseBo;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Map;

@Data
@EqualsAndHashCode(callSuper = true)
public class PayProGetParamsBusiRspBo extends PayRspBaseBo {
    private static final long  serialVersionUID = 2735745229009889640L;
    private              Map<String, String> paramMap;
}
