/*
 * Response holding a merchant's payment configuration as a code-to-value attribute map, along with
 * the shared response code and description fields.
 */
package com.zenronix.payment.pay.atom.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class PayProQueryPayParaAtomRspBo extends PayProBaseRspBo {

    private static final long serialVersionUID = -3343386173573565414L;
    private Map<String, String> detailAttrs;

    @Override
    public String toString() {
        // Prints the attribute map, then appends the parent's text form.
        return "PayProQueryPayParaBusiRspBo{" +
                "detailAttrs=" + detailAttrs +
                "} " + super.toString();
    }
}
