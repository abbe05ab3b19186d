/*
 * Serializable response with no fields and no result code, since it does not extend BaseRspInfoBO.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class AddCodePayMethodRspBo implements Serializable {
    private static final long serialVersionUID = 5045742488725313907L;
}
