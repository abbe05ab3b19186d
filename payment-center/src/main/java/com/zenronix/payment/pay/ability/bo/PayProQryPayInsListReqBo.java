/*
 * Request for the payment-institution list query; it defines no fields beyond its serialization
 * version.
 */
package com.zenronix.payment.pay.ability.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * @Description: 支付机构列表查询
 */
@Data
public class PayProQryPayInsListReqBo implements Serializable {
    private static final long serialVersionUID = -8760375761740706327L;
}
