/*
 * Serializable wrapper that holds Alipay notification parameters as a string-to-string map.
 */
package com.zenronix.payment.pay.busi.bo;

import java.util.Map;
import java.io.Serializable;

import lombok.Data;

@Data
public class AlipayNotifyReqBo implements Serializable {
    private static final long serialVersionUID = 1174924505656780027L;
    private Map<String,String> params;
}
