/*
 * Pay order request holding a content map plus busiId, busiCode and ip, all strings, with Lombok
 * accessors.
 */
package com.zenronix.payment.pay.busi.bo;

import java.util.Map;
import java.io.Serializable;

import lombok.Data;

@Data
public class CreatePayOrderReqBo implements Serializable {
    private static final long serialVersionUID = 5023782071121881645L;
    private Map<String,Object> contentMap;
    private String busiId;
    private String busiCode;
    private String ip;
}
