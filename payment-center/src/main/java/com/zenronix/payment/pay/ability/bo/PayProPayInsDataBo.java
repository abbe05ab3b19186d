/*
 * Pairs a payment institution's numeric ID with its name, and Lombok @Data supplies the accessors,
 * equals, hashCode and toString.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class PayProPayInsDataBo implements Serializable {
    private static final long serialVersionUID = -7963155739720086261L;
    //支付机构id
    private Long paymentInsId;

    //支付机构名称
    private String paymentInsName;
}
