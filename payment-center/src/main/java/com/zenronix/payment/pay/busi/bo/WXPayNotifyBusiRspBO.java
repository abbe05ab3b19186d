/*
 * Reply carrying a returnCode and returnMsg pair as plain strings, with no base response class.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class WXPayNotifyBusiRspBO implements Serializable {
    private static final long serialVersionUID = 5664120521891210184L;
    private String returnCode;
    private String returnMsg;
}
