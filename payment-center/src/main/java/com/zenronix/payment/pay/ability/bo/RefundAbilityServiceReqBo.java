/*
 * Carries a refund request: the business and order being refunded, the refund serial id, amount,
 * operator, request channel, order type and channel, a refund flag and the goods involved. Scalar
 * values are strings and goodsDetail is a list of GoodsDetail. Each is stored and returned through
 * plain accessors, so amount parsing and validation are done by the code that consumes the
 * request.
 */
package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.busi.bo.GoodsDetail;

import java.io.Serializable;
import java.util.List;

/**
 *
 * 退款接口入参
 **/
public class RefundAbilityServiceReqBo implements Serializable {

    private static final long serialVersionUID = -7447270026105984476L;
    /**
     *平台商户ID 以及业务编码
     */
    private String busiId;
    /**
     * 业务编码
     */
    private String busiCode;
    /**
     * 平台订单ID
     */
    private String outOrderId;
    /**
     * 平台退款流水ID
     */
    private String outRefundId;
    /**
     * 退款操作符
     */
    private String createOperId;

    /**
     *退款请求渠道
     */
    private String reqWay;

    /**
     * 退款订单金额
     */
    private String refundFee;
    /**
     *退款操作员名称
     */
    private String createOperIdName;
    /**
     * 订单类型
     */
    private String orderType;

    /**
     * 订单渠道ID
     */
    private String channelId;

    /**
     * Has no description of its own; it is held beside channelId, but nothing here links the two
     * values.
     */
    private String channelType;
    /**
     * 是否删除订单
     */
    private String refundFlag;
    /**
     * 商品详情
     */
    private List<GoodsDetail> goodsDetail;

    public String getBusiId() {
        return busiId;
    }

    /**
     * busiId and busiCode are set separately; nothing here derives one from the other.
     */
    public void setBusiId(String busiId) {
        this.busiId = busiId;
    }

    public String getOutOrderId() {
        return outOrderId;
    }

    public void setOutOrderId(String outOrderId) {
        this.outOrderId = outOrderId;
    }

    public String getOutRefundId() {
        return outRefundId;
    }

    public void setOutRefundId(String outRefundId) {
        this.outRefundId = outRefundId;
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

    public String getCreateOperIdName() {
        return createOperIdName;
    }

    public void setCreateOperIdName(String createOperIdName) {
        this.createOperIdName = createOperIdName;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getRefundFlag() {
        return refundFlag;
    }

    /**
     * Any string is accepted; the values that mean delete or keep are not defined in this class.
     */
    public void setRefundFlag(String refundFlag) {
        this.refundFlag = refundFlag;
    }

    public List<GoodsDetail> getGoodsDetail() {
        return goodsDetail;
    }

    /**
     * Stores the caller's list reference, not a copy, so adding goods to that list afterwards
     * changes this request; null is allowed.
     */
    public void setGoodsDetail(List<GoodsDetail> goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    public String getRefundFee() {
        return refundFee;
    }

    /**
     * Stored as text: "10.00" passes through unchanged. Nothing here compares it with the order
     * amount or rejects zero, negative or non-numeric text.
     */
    public void setRefundFee(String refundFee) {
        this.refundFee = refundFee;
    }

    public String getBusiCode() {
        return busiCode;
    }

    public void setBusiCode(String busiCode) {
        this.busiCode = busiCode;
    }

    @Override
    public String toString() {
        // Prints every field, rendering goodsDetail through the list's own toString. No parent
        // text is appended, since the class extends Object directly.
        return "RefundAbilityServiceReqBo{" +
                "busiId='" + busiId + '\'' +
                ", busiCode='" + busiCode + '\'' +
                ", outOrderId='" + outOrderId + '\'' +
                ", outRefundId='" + outRefundId + '\'' +
                ", createOperId='" + createOperId + '\'' +
                ", reqWay='" + reqWay + '\'' +
                ", refundFee='" + refundFee + '\'' +
                ", createOperIdName='" + createOperIdName + '\'' +
                ", orderType='" + orderType + '\'' +
                ", channelId='" + channelId + '\'' +
                ", channelType='" + channelType + '\'' +
                ", refundFlag='" + refundFlag + '\'' +
                ", goodsDetail=" + goodsDetail +
                '}';
    }
}
