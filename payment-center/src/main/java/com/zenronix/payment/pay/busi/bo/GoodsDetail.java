/*
 * Describes one goods item for payment processing: name, id, quantity, unit price, brand, type,
 * split ratio, owning platform, supplier, stock flag, settlement price, tax, parent id, shared fee
 * and per-item refund amount. Every value is held as a String, numeric ones included, so nothing
 * here parses, validates or computes. Any conversion, range or length rule is left to the code
 * that reads these values. Instances are plain mutable beans filled through setters, and they
 * implement Serializable.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

public class GoodsDetail implements Serializable {
    /**
     * Changing this value makes instances serialized under the old value fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -454598971091904693L;

    /**
     * <商品名称>
     */
    private String goodsName;
    /**
     * <商品id>
     */
    private String goodsId;

    /**
     * <商品数量>
     */
    private String goodsNum;

    /**
     * <商品单价（长度为最长10位的数字）>
     */
    private String goodsPrice;

    /**
     *  商品品牌（长度为10的英文字符）>
     */
    private String brandCode;
    
    /**
     *  所属商品类型>
     */
    private String offerType;
    
    /**
     *  所属分账平台分账比例>
     */
    private String offerDivide;
    
    /**
     *  商品所属平台简称>
     */
    private String belongPlatform;
    
    /**
     *  商品所属供应商>
     */
    private String offerSupplier;
    
    /**
     *  商品是否为备货>
     */
    private String belongStock;
    
    /**
     *  商品结算单价>
     */
    private String settPrice;
    
    /**
     *  上架时商品的税费>
     */
    private String offerTax;
    
    /**
     *  父商品编号>
     */
    private String parentOfferId;

    /**
     *  上架时商品的分摊费用>
     */
    private String offerShareFee;
    
    /**
     *  单品退货金额>
     */
    private String goodsRefundPrice;
    
    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsId() {
        return goodsId;
    }

    /**
     * Returns the raw text, so a caller needing a count must parse it, for example
     * Integer.parseInt("2") gives 2. A null or non-numeric value throws at that point, not here.
     */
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

    /**
     * Stores the text as given. An empty string or a value such as "two" is accepted without
     * error.
     */
    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    /**
     * The ten-digit limit noted on the field is not checked here, so a longer string is stored
     * unchanged.
     */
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

    /**
     * Settlement price, tax, shared fee and refund amount are kept as separate strings. No setter
     * relates them to goodsPrice or to each other.
     */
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
        // super.toString() here is Object's, so the text ends with the class name, "@" and a hex
        // hash code. That tail usually differs between two instances even when every field
        // matches.
        return "GoodsDetail [goodsName=" + goodsName + ", goodsId=" + goodsId + ", goodsNum=" + goodsNum
                + ", goodsPrice=" + goodsPrice + ", brandCode=" + brandCode + ", offerType=" + offerType
                + ", offerDivide=" + offerDivide + ", belongPlatform=" + belongPlatform + ", offerSupplier="
                + offerSupplier + ", belongStock=" + belongStock + ", settPrice=" + settPrice + ", offerTax="
                + offerTax + ", parentOfferId=" + parentOfferId + ", offerShareFee=" + offerShareFee
                + ", goodsRefundPrice=" + goodsRefundPrice + ", toString()=" + super.toString() + "]";
    }
    
}
