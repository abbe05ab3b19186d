/*
 * Answers a refund order detail query with one PorderRefundBo for the order itself, a page of
 * RefundTransListRspBO rows and paging numbers, on top of the result fields inherited from
 * BaseRspInfoBO. The int paging fields default to 0 rather than null, so an unset page cannot be
 * told from page 0 by value alone.
 */
package com.zenronix.payment.pay.web.bo.rsp;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import java.util.List;

/**
 * Response object: the fields its users read and write and the result fields of BaseRspInfoBO.
 */
public class RefundOrderDetailQryRspBO extends BaseRspInfoBO {

	private static final long serialVersionUID = 1761329520411450066L;

	private PorderRefundBo porderRefundBo;
	/**
	 * Stored and returned by reference; a null list stays null and is not replaced with an empty
	 * one.
	 */
	private List<RefundTransListRspBO> rows;
	private int pageSize;
	private int pageNo;
	private int recordsTotal;
	private int total;

	public PorderRefundBo getPorderRefundBo() {
		return porderRefundBo;
	}

	public void setPorderRefundBo(PorderRefundBo porderRefundBo) {
		this.porderRefundBo = porderRefundBo;
	}

	public List<RefundTransListRspBO> getRows() {
		return rows;
	}

	public void setRows(List<RefundTransListRspBO> rows) {
		this.rows = rows;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getPageNo() {
		return pageNo;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public int getRecordsTotal() {
		return recordsTotal;
	}

	public void setRecordsTotal(int recordsTotal) {
		this.recordsTotal = recordsTotal;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	/**
	 * The superclass text follows this class's closing brace, giving output that ends like
	 * total=0}, super=..., so the inherited fields print outside the braces.
	 */
	@Override
	public String toString() {
		return "RefundOrderDetailQryRspBO{porderRefundBo=" + porderRefundBo + ", rows=" + rows + ", pageSize=" + pageSize + ", pageNo=" + pageNo + ", recordsTotal=" + recordsTotal + ", total=" + total + "}, super=" + super.toString();
	}
}
