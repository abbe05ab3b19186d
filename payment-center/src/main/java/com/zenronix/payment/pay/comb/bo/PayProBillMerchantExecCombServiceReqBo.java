/*
 * Request object describing one merchant's bill execution: the execution config, system instance
 * and merchant it belongs to, the bill date, the latest result and the execution step reached.
 * Lombok @Data generates its accessors, equals and hashCode.
 */
package com.zenronix.payment.pay.comb.bo;

import com.zenronix.payment.bill.constant.BillExecuteStep;
import lombok.Data;

import java.io.Serializable;

/**
 * 类功能      : 账单商户执行信息
 **/
@Data
public class PayProBillMerchantExecCombServiceReqBo implements Serializable {
	/**
	 * Fixed serialization version, so serialized copies stay compatible as long as it is
	 * unchanged.
	 */
	private static final long serialVersionUID = 1607095226740317551L;
	/**
	 * 账单-执行配置ID
	 */
	private Long configId;
	/**
	 * 系统实例ID
	 */
	private Long paymentInsId;
	/**
	 * 支付机构商户编号
	 */
	private String paymentInsMerchant;
	/**
	 * 商户ID
	 */
	private Long merchantId;
	private Long billDate;
	/**
	 * 执行结果
	 */
	private String lastResultCode;
	/**
	 * 最近一次执行结果
	 */
	private String lastResult;
	/**
	 * 账单执行步骤
	 */
	private BillExecuteStep billExecuteStep;
}
