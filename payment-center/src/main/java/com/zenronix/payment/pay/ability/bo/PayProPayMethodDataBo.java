/*
 * Describes one payment channel by code, display name and status string. Lombok @Data generates
 * its accessors, equality and toString.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class PayProPayMethodDataBo implements Serializable {
    private static final long serialVersionUID = -2687210176005300356L;
    //支付渠道
    private String payMethod;

    //支付渠道名称
    private String payMethodName;
    //支付渠道状态
    private String payMethodStatus;

}
