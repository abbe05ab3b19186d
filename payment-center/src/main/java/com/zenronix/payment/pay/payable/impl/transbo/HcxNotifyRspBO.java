/*
 * Holds three notify fields as Strings: creditState, partnerBusiId and pkCredit.
 */
package com.zenronix.payment.pay.payable.impl.transbo;

import java.io.Serializable;

import lombok.Data;

@Data
public class HcxNotifyRspBO implements Serializable {
    private static final long serialVersionUID = 8801846687204972357L;
    private String creditState;
    private String partnerBusiId;
    private String pkCredit;
}
