/*
 * Response bean that describes one payment parameter record: its name, payment institution, state,
 * creator and updater with their times, and a remark. It also carries the attribute entries that
 * belong to the record. It extends BaseRspInfoBO and adds only fields, accessors and toString. The
 * attribute list is stored and returned as the very instance passed in, with no copy.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.bo.PayParaInfoAttrBo;

import java.util.Date;
import java.util.List;

public class QueryCashierInfoPayParaAttrRspBo extends BaseRspInfoBO{
    private static final long serialVersionUID = 2321616123447588314L;
    
    /** 支付参数id */
    private String payParaId;
    /** 支付参数名称 */
    private String paraName;
    /** 支付机构标识 关联paymentinsinfo表*/
    private String paymentInsId;
    /** 状态 关联pcodeinfo表*/
    private String state;
    /** 创建人 关联staff表*/
    private String createOperId;
    /** 创建时间 */
    private Date createTime;
    /** 更新人 关联staff表*/
    private String updateOperId;
    /** 修改时间 */
    private Date updateTime;
    /** 备注 */
    private String remark;
    /**支付参数对应的属性**/
    private List<PayParaInfoAttrBo> infoPayParaAttrList;
	public String getPayParaId() {
		return payParaId;
	}
	public String getParaName() {
		return paraName;
	}
	public String getPaymentInsId() {
		return paymentInsId;
	}
	public String getState() {
		return state;
	}
	public String getCreateOperId() {
		return createOperId;
	}
	public Date getCreateTime() {
		return createTime;
	}
	public String getUpdateOperId() {
		return updateOperId;
	}
	public Date getUpdateTime() {
		return updateTime;
	}
	public String getRemark() {
		return remark;
	}
	/**
	 * Returns the same list instance that was set, so any changes a caller makes to it show up in
	 * this response. Returns null when the list was never set.
	 */
	public List<PayParaInfoAttrBo> getInfoPayParaAttrList() {
		return infoPayParaAttrList;
	}
	public void setPayParaId(String payParaId) {
		this.payParaId = payParaId;
	}
	public void setParaName(String paraName) {
		this.paraName = paraName;
	}
	public void setPaymentInsId(String paymentInsId) {
		this.paymentInsId = paymentInsId;
	}
	public void setState(String state) {
		this.state = state;
	}
	public void setCreateOperId(String createOperId) {
		this.createOperId = createOperId;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
	public void setUpdateOperId(String updateOperId) {
		this.updateOperId = updateOperId;
	}
	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	/**
	 * Stores the caller's list itself, so later additions or removals on that list change this
	 * response too.
	 */
	public void setInfoPayParaAttrList(List<PayParaInfoAttrBo> infoPayParaAttrList) {
		this.infoPayParaAttrList = infoPayParaAttrList;
	}
	@Override
	public String toString() {
		// Prints the attribute list through each PayParaInfoAttrBo's own toString. It then appends
		// the superclass's toString output, whose content depends on BaseRspInfoBO.
		return "QueryCashierInfoPayParaAttrRspBo [payParaId=" + payParaId + ", paraName=" + paraName
				+ ", paymentInsId=" + paymentInsId + ", state=" + state + ", createOperId=" + createOperId
				+ ", createTime=" + createTime + ", updateOperId=" + updateOperId + ", updateTime=" + updateTime
				+ ", remark=" + remark + ", infoPayParaAttrList=" + infoPayParaAttrList + ", toString()="
				+ super.toString() + "]";
	}
    
    
}
