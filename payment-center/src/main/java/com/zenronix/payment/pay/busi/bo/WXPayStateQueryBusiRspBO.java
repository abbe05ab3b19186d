/*
 * Status-query response extending BaseRspInfoBO with payStatus, a message and two order
 * identifiers, all strings; Lombok equality covers the inherited fields too.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class WXPayStateQueryBusiRspBO extends BaseRspInfoBO {
    private static final long serialVersionUID = 2042422640964417258L;
    private String payStatus;
    private String msg;
    private String payNotifyTransId;
    private String payOrderId;
}
