/*
 * Response extending PayProBaseRspBo with one Long orderId, null when unset; Lombok equality
 * includes the parent's fields.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PayProOrderQueryByOutOrderIdAndBusiIdBusiRspBo extends PayProBaseRspBo {
    private static final long serialVersionUID = 3296324691726630654L;
    private Long orderId;
}
