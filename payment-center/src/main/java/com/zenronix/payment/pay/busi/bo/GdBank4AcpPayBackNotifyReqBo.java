/*
 * Serializable wrapper that holds notification parameters as a string-to-string map.
 */
package com.zenronix.payment.pay.busi.bo;

import java.util.Map;
import java.io.Serializable;

import lombok.Data;

@Data
public class GdBank4AcpPayBackNotifyReqBo implements Serializable {
    private static final long serialVersionUID = 6998497898624407861L;
    private Map<String,String> params;
}
