/*
 * Response for a merchant bill-execution call; it declares no fields, so all its content comes
 * from PayProBaseRspBo.
 */
package com.zenronix.payment.pay.comb.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;
import lombok.Data;

/**
 * 类功能      : 账单商户执行信息
 *
 */
@Data
public class PayProBillMerchantExecCombServiceRspBo extends PayProBaseRspBo {
	private static final long serialVersionUID = -4823815777065316187L;
}
