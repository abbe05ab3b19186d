package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

/**
 * Response object: the fields its users read and write and the result fields of BaseRspInfoBO.
 */
public class CashierUrlEncrypRspBo extends BaseRspInfoBO {

	private static final long serialVersionUID = -4484926599929164490L;

	private String busiId;
	private String content;

	public String getBusiId() {
		return busiId;
	}

	public void setBusiId(String busiId) {
		this.busiId = busiId;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	@Override
	public String toString() {
		return "CashierUrlEncrypRspBo{busiId='" + busiId + "', content='" + content + "'}, super=" + super.toString();
	}
}
