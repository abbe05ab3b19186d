/*
 * Response extending BaseRspInfoBO with ten string fields, a sign value and a redirectUrl among
 * them; pacKage keeps its mixed case, so Lombok's accessors are getPacKage and setPacKage.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class WXAppPayBusiRspBO extends BaseRspInfoBO {
    private static final long serialVersionUID = 2711281156043248791L;
    private String payStatus;
    private String appId;
    private String partnerId;
    private String prepayId;
    private String timeStamp;
    private String nonceStr;
    private String pacKage;
    private String sign;
    private String payOrderId;
    private String redirectUrl;
}
