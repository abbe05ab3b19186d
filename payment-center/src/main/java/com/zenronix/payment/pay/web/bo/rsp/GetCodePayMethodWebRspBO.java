/*
 * Returns a list of Rows, each a pair of payMethod and payMethodName Strings, together with the
 * fields of BaseRspInfoBO; callers build the list and hand it in through setRows.
 */
package com.zenronix.payment.pay.web.bo.rsp;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import java.io.Serializable;
import java.util.List;

/**
 * Response object: the fields its users read and write and the result fields of BaseRspInfoBO.
 */
public class GetCodePayMethodWebRspBO extends BaseRspInfoBO {

	private static final long serialVersionUID = 92699217615478487L;

	private List<Rows> rows;

	public List<Rows> getRows() {
		return rows;
	}

	/**
	 * Stores the list reference as given, so later changes to that list are visible through
	 * getRows; rows stays null until set.
	 */
	public void setRows(List<Rows> rows) {
		this.rows = rows;
	}

	public static class Rows implements Serializable {

		private static final long serialVersionUID = 4125256875055700862L;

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
			// Unlike the outer toString, values print without quotes, e.g. Rows{payMethod=X,
			// payMethodName=Y}.
			return "Rows{payMethod=" + payMethod + ", payMethodName=" + payMethodName + "}";
		}
	}

	@Override
	public String toString() {
		return "GetCodePayMethodWebRspBO{rows=" + rows + "}, super=" + super.toString();
	}
}
