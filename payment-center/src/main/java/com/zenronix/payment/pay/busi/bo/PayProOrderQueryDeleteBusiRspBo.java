/*
 * Response with no fields beyond PayProBaseRspBo; Lombok's callSuper equality lets the inherited
 * fields alone decide equality.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PayProOrderQueryDeleteBusiRspBo extends PayProBaseRspBo {
    private static final long serialVersionUID = 6509646086780601997L;
}
