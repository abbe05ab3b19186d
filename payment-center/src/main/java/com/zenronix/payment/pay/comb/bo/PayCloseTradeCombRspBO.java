/*
 * Response for closing a trade that adds a pay order id to the fields inherited from
 * PayProBaseRspBo; accessors come from Lombok.
 */
package com.zenronix.payment.pay.comb.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;
import lombok.Data;

@Data
public class PayCloseTradeCombRspBO extends PayProBaseRspBo {

    private static final long serialVersionUID = -4143818145074371907L;

    private String payOrderId;

}
