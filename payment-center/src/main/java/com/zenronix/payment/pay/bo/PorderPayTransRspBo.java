/*
 * Response object that adds a list of PorderPayTransBO records to the fields inherited from
 * BaseRspInfoBO. toString prints that list followed by the parent's own toString output.
 */
package com.zenronix.payment.pay.bo;

import java.util.List;

public class PorderPayTransRspBo extends BaseRspInfoBO {
	private static final long serialVersionUID = -2114003049966281394L;
	private List<PorderPayTransBO> orderPayTrans;

	public List<PorderPayTransBO> getOrderPayTrans() {
		return orderPayTrans;
	}

	public void setOrderPayTrans(List<PorderPayTransBO> orderPayTrans) {
		this.orderPayTrans = orderPayTrans;
	}

	@Override
	public String toString() {
		return "PorderPayTransRspBo [orderPayTrans=" + orderPayTrans + ", toString()=" + super.toString() + "]";
	}
	
	
	
	
}
