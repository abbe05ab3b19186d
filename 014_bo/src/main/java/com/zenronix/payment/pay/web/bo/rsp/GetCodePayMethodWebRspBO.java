package com.zenronix.payment.pay.web.bo.rsp;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import java.io.Serializable;
import java.util.List;

/**
 * GetCodePayMethodWebRspBO.
 */
public class GetCodePayMethodWebRspBO extends BaseRspInfoBO {

	private static final long serialVersionUID = -3425273856422534215L;

	private List<Rows> rows;

	public List<Rows> getRows() {
		return rows;
	}

	public void setRows(List<Rows> rows) {
		this.rows = rows;
	}

	public static class Rows implements Serializable {

		private static final long serialVersionUID = 2103357290214208923L;

		private String payMethod;
		private String payMethodName;

		public String getPayMethod() {
			return payMethod;
		}

		public void setPayMethod(String payMethod) {
			this.payMethod = payMethod;
		}

		public String getPayMethodName() {
			return payMethodName;
		}

		public void setPayMethodName(String payMethodName) {
			this.payMethodName = payMethodName;
		}

		@Override
		public String toString() {
			return "Rows{payMethod=" + payMethod + ", payMethodName=" + payMethodName + "}";
		}
	}

	@Override
	public String toString() {
		return "GetCodePayMethodWebRspBO{rows=" + rows + "}, super=" + super.toString();
	}
}
