/*
 * Response extending PayProBaseRspBo with five nullable strings identifying the payment order and
 * its prepay and URL details; Lombok equality compares them plus the inherited fields.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PayProWxUnifiedOrderBusiRspBo extends PayProBaseRspBo {
    private static final long serialVersionUID = 1457145242203942260L;
    private String payOrderId;
    private String appId;
    private String prepayId;
    private String codeUrl;
    private String mwebUrl;
}
