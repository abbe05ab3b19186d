/*
 * Returns the outcome of summarising reconciliation data, using only fields inherited from
 * PayProBaseRspBo.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;
import lombok.Data;

/**
 * 对账数据汇总
 *
 */
@Data
public class PayProBillSummaryBusiServiceRspBo extends PayProBaseRspBo {

	private static final long serialVersionUID = -5745846491030269360L;

}
