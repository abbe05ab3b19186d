/*
 * Carries a list of downloaded reconciliation records for the business layer to store; no null or
 * empty check is made here.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.payable.api.bo.PayBillAbleDownloadRspDataBo;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 业务层对账信息入库
 */
@Data
public class PayProBillInsertToTransBusiServiceReqBo implements Serializable {

	private static final long serialVersionUID = -6228972522858304772L;

	/**
	 * 对账数据list
	 */
	private List<PayBillAbleDownloadRspDataBo> dataBos;
}
