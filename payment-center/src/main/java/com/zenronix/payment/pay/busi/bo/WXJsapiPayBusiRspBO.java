/*
 * Response extending BaseRspInfoBO with seven strings; package_ has a trailing underscore because
 * package is a Java keyword, giving Lombok accessors getPackage_ and setPackage_.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class WXJsapiPayBusiRspBO extends BaseRspInfoBO {
    private static final long serialVersionUID = 2236320318759161959L;
    private String appId;
    private String timeStamp;
    private String nonceStr;
    private String package_;
    private String signType;
    private String paySign;
    private String payOrderId;
}
