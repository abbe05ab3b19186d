/*
 * Returns the result of storing reconciliation records using only fields inherited from
 * PayProBaseRspBo.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;
import lombok.Data;

/**
 * service层接口返回bo
 */
@Data
public class PayProBillInsertToTransBusiServiceRspBo extends PayProBaseRspBo {

	private static final long serialVersionUID = 726399793126617152L;

}
