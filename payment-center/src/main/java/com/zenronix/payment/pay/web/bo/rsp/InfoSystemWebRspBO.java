/*
 * Returns a list of Rows pairs, busiId with busiName, plus the inherited BaseRspInfoBO fields; the
 * list is supplied whole through setRows and read back unchanged.
 */
package com.zenronix.payment.pay.web.bo.rsp;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import java.io.Serializable;
import java.util.List;

/**
 * Response object: the fields its users read and write and the result fields of BaseRspInfoBO.
 */
public class InfoSystemWebRspBO extends BaseRspInfoBO {

	private static final long serialVersionUID = -3223601490926722033L;

	private List<Rows> rows;

	public List<Rows> getRows() {
		return rows;
	}

	public void setRows(List<Rows> rows) {
		this.rows = rows;
	}

	/**
	 * This Rows is a separate class from the Rows nested in GetCodePayMethodWebRspBO, despite the
	 * shared simple name.
	 */
	public static class Rows implements Serializable {

		private static final long serialVersionUID = -3497583981468350407L;

		private String busiId;
		private String busiName;

		public String getBusiId() {
			return busiId;
		}

		public void setBusiId(String busiId) {
			this.busiId = busiId;
		}

		public String getBusiName() {
			return busiName;
		}

		public void setBusiName(String busiName) {
			this.busiName = busiName;
		}

		@Override
		public String toString() {
			return "Rows{busiId=" + busiId + ", busiName=" + busiName + "}";
		}
	}

	@Override
	public String toString() {
		// Prints rows through List.toString, so each element shows as Rows{busiId=...,
		// busiName=...}, or rows=null when the list is unset.
		return "InfoSystemWebRspBO{rows=" + rows + "}, super=" + super.toString();
	}
}
