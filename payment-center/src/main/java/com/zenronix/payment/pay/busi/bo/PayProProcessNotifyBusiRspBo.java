/*
 * Extends PayProBaseRspBo with a Long orderId; the equals and hashCode that Lombok generates
 * include the inherited fields.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PayProProcessNotifyBusiRspBo extends PayProBaseRspBo {
    private static final long serialVersionUID = 856934360840301911L;
    private Long orderId;
}
