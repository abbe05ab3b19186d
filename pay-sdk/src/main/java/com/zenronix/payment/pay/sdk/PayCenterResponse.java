package com.zenronix.payment.pay.sdk;

import java.io.Serializable;

import lombok.Data;

/**
 * What every response of the payment center carries.
 */
@Data
public class PayCenterResponse implements Serializable {

    private static final long serialVersionUID = 4312486930612946417L;

    /**
     * 响应编码
     */
    private String respCode;

    /**
     * 响应描述
     */
    private String respDesc;
}
