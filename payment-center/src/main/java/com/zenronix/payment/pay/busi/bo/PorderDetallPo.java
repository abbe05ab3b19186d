/*
 * Carries one goods line of a pay-side order (merchant, goods, amounts, contract and settlement
 * attributes) as a mutable Serializable bean. Values go in through setters and out through getters
 * with no validation or derivation. Any consistency between fields, such as the total matching
 * price times quantity, is left to the code that fills it. toString lists every field for logging.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;
import java.util.Date;

/**
 * Has no equals or hashCode, so two instances with identical fields are still unequal and hash
 * differently in sets and maps.
 */
public class PorderDetallPo implements Serializable {
    /**
     * Pinned so the serialized form stays readable when fields are added; every field type here
     * (Long, String, int, Date) is itself serializable.
     */
    private static final long serialVersionUID = -9048393603418453428L;
    /**
     * Numeric here, while PaymentMethodInquiryRspBo holds orderId as a String, so moving values
     * between them needs a conversion.
     */
    private Long orderId;//支付侧订单id
    private Long merchantId;//经营连锁id
    private String merchantNameAbb;//经营连锁简称
    private Long busiId; //业务id
    private String goodsId;//物料id
    private String goodsName;//物料名称
    /**
     * Primitive int, so an unset quantity reads as 0 rather than null, unlike the Long amount
     * fields, which read as null until set.
     */
    private int goodsNum;//物料数量
    private Long goodsPrice;//物料单品价格
    /**
     * Not computed from goodsPrice and goodsNum: for price 500 and quantity 3 the caller must set
     * 1500 itself, and later setGoodsNum calls leave this value unchanged.
     */
    private Long goodsFee;//物料总价
    private Date createTime;//记录入库时间
    private String brandCode;//品牌编码
    private String offerType; //合约类型
    private String offerDivide;//是否缩档
    private String belongPlatform;//归属对象
    private String offerSupplier;//成本归属
    private String belongStock;//库存归属
    private Long settPrice;//结算价格
    private Long offerTax;//税率
    private String parentOfferId;//父商品编码
    private Long offerShareFee; //标准资费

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

    public Long getGoodsFee() {
        return goodsFee;
    }

    public void setGoodsFee(Long goodsFee) {
        this.goodsFee = goodsFee;
    }

    /**
     * Returns the stored Date object itself, not a copy, so a caller that mutates it changes this
     * record's time too.
     */
    public Date getCreateTime() {
        return createTime;
    }

    /**
     * Keeps the caller's Date reference, so later changes the caller makes to that Date show up
     * here.
     */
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

    public Long getSettPrice() {
        return settPrice;
    }

    public void setSettPrice(Long settPrice) {
        this.settPrice = settPrice;
    }

    public Long getOfferTax() {
        return offerTax;
    }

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
     * Quotes the String fields and also settPrice, offerTax and offerShareFee, although those are
     * Long. A price of 100 prints as settPrice='100' and an unset one as settPrice='null'.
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
