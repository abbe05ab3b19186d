/*
 * Order-query response that adds a pay order id and a pay status string to the fields inherited
 * from BaseRspInfoBO.
 */
package com.zenronix.payment.pay.comb.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

public class OrderQueryCombRspBO extends BaseRspInfoBO {
	
	private static final long serialVersionUID = 6477402012819502298L;

	/**支付订单号*/
	private String payOrderId;
	
	/**支付状态*/
	private String payStatus;

	public String getPayOrderId() {
		return payOrderId;
	}

	public String getPayStatus() {
		return payStatus;
	}

	public void setPayOrderId(String payOrderId) {
		this.payOrderId = payOrderId;
	}

	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}

	@Override
	public String toString() {
		// Nests whatever the inherited toString returns after the two fields it declares itself.
		return "PmcOrderQueryCombRspBO [payOrderId=" + payOrderId + ", payStatus=" + payStatus + ", toString()="
				+ super.toString() + "]";
	}
	
}
