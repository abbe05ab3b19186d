/*
 * Response for the dictionary lookup. Its equals and hashCode include the PayRspBaseBo fields, and
 * dicMap maps String codes to String values.
 */
package com.zenronix.payment.pay.atom.bo;

import com.zenronix.payment.pay.common.base.bo.PayRspBaseBo;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Map;

@Data
@EqualsAndHashCode(callSuper = true)
public class PayProQryCodeListMapAtomRspBo extends PayRspBaseBo {
    private static final long serialVersionUID = 761084930160328305L;
    /*** 编码map**/
    private Map<String,String> dicMap;

}
