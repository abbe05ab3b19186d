/*
 * Holds the same respCode and respDesc pair as RspInfoBO, but is a separate type; neither class
 * extends the other.
 */
package com.zenronix.payment.bill.common.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class BillBaseRspInfoBo implements Serializable {
    private static final long serialVersionUID = 3000501916069817236L;
    private String respCode;
    private String respDesc;
}
