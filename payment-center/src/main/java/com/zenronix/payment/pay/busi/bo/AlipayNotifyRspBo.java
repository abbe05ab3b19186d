/*
 * Notification response that adds a primitive status flag; it defaults to false, and through
 * Lombok it is read with isStatus().
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AlipayNotifyRspBo extends BaseRspInfoBO {
    private static final long serialVersionUID = 4779531943470246125L;
    private boolean status;
}
