/*
 * Response adding no fields to PayProBaseRspBo; equality therefore compares only what the parent
 * declares.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RefundCallBackNoticeRspBo extends PayProBaseRspBo {
    private static final long serialVersionUID = 1088474207268967565L;
}
