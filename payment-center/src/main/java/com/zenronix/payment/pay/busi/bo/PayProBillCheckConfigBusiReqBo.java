/*
 * Request that pairs a PayProMerchantPayInsDataBo, held as paymentIns, with a merchant id string;
 * Lombok @Data generates the accessors.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.ability.bo.PayProMerchantPayInsDataBo;
import java.io.Serializable;

import lombok.Data;

@Data
public class PayProBillCheckConfigBusiReqBo implements Serializable {
    private static final long serialVersionUID = 1827553631874647748L;
    private PayProMerchantPayInsDataBo paymentIns;
    private String merchantId;
}
