/*
 * Gathers the inputs of one payment request as thirteen mutable fields filled through setters and
 * read back through getters: busiId, busiCode, an order id, redirect and notify urls, detail name,
 * order type, fee, operator, reqWay, merchant id, client ip and a goods list. Each value is stored
 * exactly as given, with no parsing, defaults or validation, and toString prints all thirteen in
 * declaration order.
 */
package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.GoodsDetail;
import java.io.Serializable;
import java.util.List;

/**
 * Request object: the fields its users read and write.
 */
public class GdBankAliMiniProPayAbilityReqBo implements Serializable {

	private static final long serialVersionUID = -3366340103767503214L;

	private String busiId;
	private String outOrderId;
	private String redirectUrl;
	private String notifyUrl;
	private String detailName;
	private String orderType;
	/**
	 * Kept as a String, so this class enforces no numeric format or unit; text such as "1.00" or
	 * "100" is stored and returned unchanged.
	 */
	private String totalFee;
	private String createOperId;
	private String reqWay;
	/**
	 * Stored as a String, whereas IcbcMemberQryServiceReqBO and PayProDealMemberReqBO use Long
	 * merchant ids, so a value moved between them needs conversion.
	 */
	private String merchantId;
	private String ip;
	private String busiCode;
	/**
	 * The setter keeps the list reference itself, not a copy, so later changes to the caller's
	 * list also show up through the getter and in toString.
	 */
	private List<GoodsDetail> goodsDetail;

	public String getBusiId() {
		return busiId;
	}

	public void setBusiId(String busiId) {
		this.busiId = busiId;
	}

	public String getOutOrderId() {
		return outOrderId;
	}

	public void setOutOrderId(String outOrderId) {
		this.outOrderId = outOrderId;
	}

	public String getRedirectUrl() {
		return redirectUrl;
	}

	public void setRedirectUrl(String redirectUrl) {
		this.redirectUrl = redirectUrl;
	}

	public String getNotifyUrl() {
		return notifyUrl;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}

	public String getDetailName() {
		return detailName;
	}

	public void setDetailName(String detailName) {
		this.detailName = detailName;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getTotalFee() {
		return totalFee;
	}

	public void setTotalFee(String totalFee) {
		this.totalFee = totalFee;
	}

	public String getCreateOperId() {
		return createOperId;
	}

	public void setCreateOperId(String createOperId) {
		this.createOperId = createOperId;
	}

	public String getReqWay() {
		return reqWay;
	}

	public void setReqWay(String reqWay) {
		this.reqWay = reqWay;
	}

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getBusiCode() {
		return busiCode;
	}

	public void setBusiCode(String busiCode) {
		this.busiCode = busiCode;
	}

	public List<GoodsDetail> getGoodsDetail() {
		return goodsDetail;
	}

	public void setGoodsDetail(List<GoodsDetail> goodsDetail) {
		this.goodsDetail = goodsDetail;
	}

	@Override
	public String toString() {
		// String fields print inside single quotes and goodsDetail without them, through the
		// list's own toString; a null string field prints as, for example, busiId='null'.
		return "GdBankAliMiniProPayAbilityReqBo{busiId='" + busiId + "', outOrderId='" + outOrderId + "', redirectUrl='" + redirectUrl + "', notifyUrl='" + notifyUrl + "', detailName='" + detailName + "', orderType='" + orderType + "', totalFee='" + totalFee + "', createOperId='" + createOperId + "', reqWay='" + reqWay + "', merchantId='" + merchantId + "', ip='" + ip + "', busiCode='" + busiCode + "', goodsDetail=" + goodsDetail + "}";
	}
}
