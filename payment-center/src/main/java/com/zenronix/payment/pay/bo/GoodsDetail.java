/*
 * Holds one goods line as fifteen String properties, each read and written only through its own
 * getter and setter, and implements Serializable so instances can pass through Java serialization.
 * No setter checks or converts its argument, so quantity, prices, tax and fees are stored exactly
 * as passed, null included. toString lists every property for logging.
 */
package com.zenronix.payment.pay.bo;

import java.io.Serializable;

/**
 * 
 * <P>
 * 
 * 下小程序订单商品详情Bo	
 *
 */
public class GoodsDetail  implements Serializable{

	/**
	 * Fixed serial version, so streams written earlier still deserialize after compatible field
	 * changes; changing it makes previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = -454598971091904693L;
	private String goodsName;
	private String goodsId;
	/**
	 * Quantity is kept as text, so callers must parse it themselves; "2" and "abc" are accepted
	 * alike.
	 */
	private String goodsNum;
	/**
	 * Price is also plain text with no format or scale enforced here; any arithmetic must first
	 * convert it, for example with BigDecimal.
	 */
	private String goodsPrice;
	private String brandCode;
	private String offerType;
	private String offerDivide;
	private String belongPlatform;
	private String offerSupplier;
	private String belongStock;
	private String settPrice;
	private String offerTax;
	private String parentOfferId;
	private String offerShareFee;
	private String goodsRefundPrice;
	public String getGoodsName() {
		return goodsName;
	}
	public String getGoodsId() {
		return goodsId;
	}
	public String getGoodsNum() {
		return goodsNum;
	}
	public String getGoodsPrice() {
		return goodsPrice;
	}
	public String getBrandCode() {
		return brandCode;
	}
	public String getOfferType() {
		return offerType;
	}
	public String getOfferDivide() {
		return offerDivide;
	}
	public String getBelongPlatform() {
		return belongPlatform;
	}
	public String getOfferSupplier() {
		return offerSupplier;
	}
	public String getBelongStock() {
		return belongStock;
	}
	public String getSettPrice() {
		return settPrice;
	}
	public String getOfferTax() {
		return offerTax;
	}
	public String getParentOfferId() {
		return parentOfferId;
	}
	public String getOfferShareFee() {
		return offerShareFee;
	}
	public String getGoodsRefundPrice() {
		return goodsRefundPrice;
	}
	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}
	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}
	public void setGoodsNum(String goodsNum) {
		this.goodsNum = goodsNum;
	}
	public void setGoodsPrice(String goodsPrice) {
		this.goodsPrice = goodsPrice;
	}
	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}
	public void setOfferType(String offerType) {
		this.offerType = offerType;
	}
	public void setOfferDivide(String offerDivide) {
		this.offerDivide = offerDivide;
	}
	public void setBelongPlatform(String belongPlatform) {
		this.belongPlatform = belongPlatform;
	}
	public void setOfferSupplier(String offerSupplier) {
		this.offerSupplier = offerSupplier;
	}
	public void setBelongStock(String belongStock) {
		this.belongStock = belongStock;
	}
	public void setSettPrice(String settPrice) {
		this.settPrice = settPrice;
	}
	public void setOfferTax(String offerTax) {
		this.offerTax = offerTax;
	}
	public void setParentOfferId(String parentOfferId) {
		this.parentOfferId = parentOfferId;
	}
	public void setOfferShareFee(String offerShareFee) {
		this.offerShareFee = offerShareFee;
	}
	public void setGoodsRefundPrice(String goodsRefundPrice) {
		this.goodsRefundPrice = goodsRefundPrice;
	}
	@Override
	public String toString() {
		// Builds a bracketed dump of all fifteen fields in declaration order, printing null fields
		// as "null". It ends with Object's toString, the class name plus a hex hash code, so two
		// instances with identical fields still print differently.
		return "GoodsDetail [goodsName=" + goodsName + ", goodsId=" + goodsId + ", goodsNum=" + goodsNum
				+ ", goodsPrice=" + goodsPrice + ", brandCode=" + brandCode + ", offerType=" + offerType
				+ ", offerDivide=" + offerDivide + ", belongPlatform=" + belongPlatform + ", offerSupplier="
				+ offerSupplier + ", belongStock=" + belongStock + ", settPrice=" + settPrice + ", offerTax=" + offerTax
				+ ", parentOfferId=" + parentOfferId + ", offerShareFee=" + offerShareFee + ", goodsRefundPrice="
				+ goodsRefundPrice + ", toString()=" + super.toString() + "]";
	}
	
	
	
}
