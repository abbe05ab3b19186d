/*
 * Serializable holder for eighteen String fields whose names start with a capital letter. The
 * accessors are getAcqDate, setAcqDate and so on, so tools that derive property names from
 * accessors see acqDate, while tools that read the fields directly see AcqDate. Dates, times and
 * the amount are all text, and nothing here converts them.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

/**
 * ChinaPay QR notice; its fields go to the notice handler as a map named by field.
 */
public class ChinaPayNotifyQrReqBO implements Serializable {

	private static final long serialVersionUID = -3496771013147539282L;

	private String AcqDate;
	private String TranType;
	private String AcqSeqId;
	private String TranDate;
	private String BankInstNo;
	private String CurryNo;
	private String RemoteAddr;
	private String PayTimeOut;
	private String BusiType;
	/**
	 * OrderAmt is text, so it must be parsed before any arithmetic.
	 */
	private String OrderAmt;
	private String OrderStatus;
	private String CompleteDate;
	private String Version;
	private String MerOrderNo;
	/**
	 * Signature is held as received, like every other field in this class.
	 */
	private String Signature;
	private String MerId;
	private String CompleteTime;
	private String TranTime;

	public String getAcqDate() {
		return AcqDate;
	}

	/**
	 * The parameter has the same capitalised name as the field, so the this. prefix is what makes
	 * the assignment target the field.
	 */
	public void setAcqDate(String AcqDate) {
		this.AcqDate = AcqDate;
	}

	public String getTranType() {
		return TranType;
	}

	public void setTranType(String TranType) {
		this.TranType = TranType;
	}

	public String getAcqSeqId() {
		return AcqSeqId;
	}

	public void setAcqSeqId(String AcqSeqId) {
		this.AcqSeqId = AcqSeqId;
	}

	public String getTranDate() {
		return TranDate;
	}

	public void setTranDate(String TranDate) {
		this.TranDate = TranDate;
	}

	public String getBankInstNo() {
		return BankInstNo;
	}

	public void setBankInstNo(String BankInstNo) {
		this.BankInstNo = BankInstNo;
	}

	public String getCurryNo() {
		return CurryNo;
	}

	public void setCurryNo(String CurryNo) {
		this.CurryNo = CurryNo;
	}

	public String getRemoteAddr() {
		return RemoteAddr;
	}

	public void setRemoteAddr(String RemoteAddr) {
		this.RemoteAddr = RemoteAddr;
	}

	public String getPayTimeOut() {
		return PayTimeOut;
	}

	public void setPayTimeOut(String PayTimeOut) {
		this.PayTimeOut = PayTimeOut;
	}

	public String getBusiType() {
		return BusiType;
	}

	public void setBusiType(String BusiType) {
		this.BusiType = BusiType;
	}

	public String getOrderAmt() {
		return OrderAmt;
	}

	public void setOrderAmt(String OrderAmt) {
		this.OrderAmt = OrderAmt;
	}

	public String getOrderStatus() {
		return OrderStatus;
	}

	public void setOrderStatus(String OrderStatus) {
		this.OrderStatus = OrderStatus;
	}

	public String getCompleteDate() {
		return CompleteDate;
	}

	public void setCompleteDate(String CompleteDate) {
		this.CompleteDate = CompleteDate;
	}

	public String getVersion() {
		return Version;
	}

	public void setVersion(String Version) {
		this.Version = Version;
	}

	public String getMerOrderNo() {
		return MerOrderNo;
	}

	public void setMerOrderNo(String MerOrderNo) {
		this.MerOrderNo = MerOrderNo;
	}

	public String getSignature() {
		return Signature;
	}

	public void setSignature(String Signature) {
		this.Signature = Signature;
	}

	public String getMerId() {
		return MerId;
	}

	public void setMerId(String MerId) {
		this.MerId = MerId;
	}

	public String getCompleteTime() {
		return CompleteTime;
	}

	public void setCompleteTime(String CompleteTime) {
		this.CompleteTime = CompleteTime;
	}

	public String getTranTime() {
		return TranTime;
	}

	public void setTranTime(String TranTime) {
		this.TranTime = TranTime;
	}

	@Override
	public String toString() {
		// Lists all eighteen fields in declaration order, each in quotes, with a null printed as
		// 'null'.
		return "ChinaPayNotifyQrReqBO{AcqDate='" + AcqDate + "', TranType='" + TranType + "', AcqSeqId='" + AcqSeqId + "', TranDate='" + TranDate + "', BankInstNo='" + BankInstNo + "', CurryNo='" + CurryNo + "', RemoteAddr='" + RemoteAddr + "', PayTimeOut='" + PayTimeOut + "', BusiType='" + BusiType + "', OrderAmt='" + OrderAmt + "', OrderStatus='" + OrderStatus + "', CompleteDate='" + CompleteDate + "', Version='" + Version + "', MerOrderNo='" + MerOrderNo + "', Signature='" + Signature + "', MerId='" + MerId + "', CompleteTime='" + CompleteTime + "', TranTime='" + TranTime + "'}";
	}
}
