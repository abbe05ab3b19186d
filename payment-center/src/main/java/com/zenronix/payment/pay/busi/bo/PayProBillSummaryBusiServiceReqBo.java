/*
 * Carries the reconciliation date to total; billDate is marked required through DocField, yet
 * nothing here rejects a null value.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.utils.generatedoc.annotation.DocField;
import lombok.Data;

import java.io.Serializable;

/**
 * 对账数据总金额操作
 */
@Data
public class PayProBillSummaryBusiServiceReqBo implements Serializable {
	private static final long serialVersionUID = -3875400799647873375L;

	/**
	 * 对账日期 
	 */
	private @DocField(desc = "对账日期", required = true)
	Long billDate;

}
