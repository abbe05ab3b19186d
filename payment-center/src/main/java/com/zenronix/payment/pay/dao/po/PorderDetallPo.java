/*
 * Holds one line item of an order as a mutable bean. It records the order and merchant the item
 * belongs to, the goods id, name, count, unit price and total fee, and the product classification
 * codes and settlement amounts. Every field is set and read only through plain accessors with no
 * validation or calculation, so any consistency between fields rests on the caller. All fields
 * start null, except goodsNum, which is a primitive int and defaults to 0.
 */
package com.zenronix.payment.pay.dao.po;

import java.io.Serializable;
import java.util.Date;

/**
 * pmss_porder_cart 订单明细定义表
 */
public class PorderDetallPo implements Serializable{

	/**
	 * Keeping this value fixed lets instances serialized before a recompile be read after it.
	 * Changing it makes deserialization of older streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -9048393603418453428L;
	/**
	 * 订单ID
	 */
	private Long orderId;
	/**
	 *商户id
	 */
	private Long merchantId;
	/**
	 *商户名称简称
	 */
	private String merchantNameAbb;
	/**
	 *业务id
	 */
	private Long busiId;
	/**
	 *商品id
	 */
	private String goodsId;
	/**
	 *商品名称
	 */
	private String goodsName;
	/**
	 *商品数量
	 */
	private int goodsNum;
	/**
	 *商品单价
	 */
	private Long goodsPrice;
	/**
	 *商品总费用
	 */
	private Long goodsFee;
	/**
	 *创建时间
	 */
	private Date createTime;
	/**
	 *品牌代码：CBSS、BSS
	 */
	private String brandCode;
	/**
	 *产品类型：默认为product，公共积分类型为offer_jf
	 */
	private String offerType;
	/**
	 *产品细分：默认为BASE:基本产品CHRG；EXTRA：营销产品prod_Offering_Share_Config表中查询
	 */
	private String offerDivide;
	/**
	 *归属平台：默认为local，跨平台类型为other
	 */
	private String belongPlatform;
	/**
	 *归属省份：（传的是归属省份的id）
	 */
	private String offerSupplier;
	/**
	 *归属库存：默认为localstock,跨库存类型为otherstock
	 */
	private String belongStock;
	/**
	 *结算价，单位：分，与核心系统对账用
	 */
	private Long settPrice;
	/**
	 *提成，单位：分，与核心系统对账用
	 */
	private Long offerTax;
	/**
	 * 关联产品上级标识
	 */
	private String parentOfferId;
	/**
	 * 渠道分成发起费用项ID
	 */
	private Long offerShareFee;


	/**
	 * Leaves every field at its default, null or 0 for goodsNum, so the object is filled entirely
	 * through setters.
	 */
	public PorderDetallPo(){

	}

	public Long getOrderId() {
		return orderId;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	public Long getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	public String getMerchantNameAbb() {
		return merchantNameAbb;
	}

	public void setMerchantNameAbb(String merchantNameAbb) {
		this.merchantNameAbb = merchantNameAbb;
	}

	public Long getBusiId() {
		return busiId;
	}

	public void setBusiId(Long busiId) {
		this.busiId = busiId;
	}

	public String getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	/**
	 * Returns 0, not null, when never set, because the field is a primitive int, so callers cannot
	 * tell an unset count from a real zero.
	 */
	public int getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(int goodsNum) {
		this.goodsNum = goodsNum;
	}

	public Long getGoodsPrice() {
		return goodsPrice;
	}

	public void setGoodsPrice(Long goodsPrice) {
		this.goodsPrice = goodsPrice;
	}

	/**
	 * Nothing here derives the total from count and unit price. With goodsNum 3 and goodsPrice
	 * 500, the total stays null until setGoodsFee(1500) or some other value is stored.
	 */
	public Long getGoodsFee() {
		return goodsFee;
	}

	public void setGoodsFee(Long goodsFee) {
		this.goodsFee = goodsFee;
	}

	/**
	 * Returns the stored Date itself rather than a copy, so mutating the result changes this
	 * item's creation time as well.
	 */
	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public String getBrandCode() {
		return brandCode;
	}

	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}

	public String getOfferType() {
		return offerType;
	}

	public void setOfferType(String offerType) {
		this.offerType = offerType;
	}

	public String getOfferDivide() {
		return offerDivide;
	}

	public void setOfferDivide(String offerDivide) {
		this.offerDivide = offerDivide;
	}

	public String getBelongPlatform() {
		return belongPlatform;
	}

	public void setBelongPlatform(String belongPlatform) {
		this.belongPlatform = belongPlatform;
	}

	public String getOfferSupplier() {
		return offerSupplier;
	}

	public void setOfferSupplier(String offerSupplier) {
		this.offerSupplier = offerSupplier;
	}

	public String getBelongStock() {
		return belongStock;
	}

	public void setBelongStock(String belongStock) {
		this.belongStock = belongStock;
	}

	/**
	 * The amount is in fen per the field note, so a settlement price of 12.50 yuan is stored as
	 * 1250.
	 */
	public Long getSettPrice() {
		return settPrice;
	}

	public void setSettPrice(Long settPrice) {
		this.settPrice = settPrice;
	}

	public Long getOfferTax() {
		return offerTax;
	}

	/**
	 * Uses the same unit as settPrice, and the setter stores negatives or null as given.
	 */
	public void setOfferTax(Long offerTax) {
		this.offerTax = offerTax;
	}

	public String getParentOfferId() {
		return parentOfferId;
	}

	public void setParentOfferId(String parentOfferId) {
		this.parentOfferId = parentOfferId;
	}

	public Long getOfferShareFee() {
		return offerShareFee;
	}

	public void setOfferShareFee(Long offerShareFee) {
		this.offerShareFee = offerShareFee;
	}

	/**
	 * Lists all twenty instance fields in declaration order, with null fields printed as the word
	 * null; the static serialVersionUID is not included.
	 */
	@Override
	public String toString() {
		return "PorderDetallPo{" +
				"orderId=" + orderId +
				", merchantId=" + merchantId +
				", merchantNameAbb='" + merchantNameAbb + '\'' +
				", busiId=" + busiId +
				", goodsId='" + goodsId + '\'' +
				", goodsName='" + goodsName + '\'' +
				", goodsNum=" + goodsNum +
				", goodsPrice=" + goodsPrice +
				", goodsFee=" + goodsFee +
				", createTime=" + createTime +
				", brandCode='" + brandCode + '\'' +
				", offerType='" + offerType + '\'' +
				", offerDivide='" + offerDivide + '\'' +
				", belongPlatform='" + belongPlatform + '\'' +
				", offerSupplier='" + offerSupplier + '\'' +
				", belongStock='" + belongStock + '\'' +
				", settPrice='" + settPrice + '\'' +
				", offerTax='" + offerTax + '\'' +
				", parentOfferId='" + parentOfferId + '\'' +
				", offerShareFee='" + offerShareFee + '\'' +
				'}';
	}
}
