/*
 * Response bean for a refund status query, carrying the refund's identifiers, status, method,
 * merchant and order details, and five extension slots, all held as strings. Lombok generates the
 * accessors, and its equals and hashCode also compare the superclass's fields. The toString method
 * is written by hand, so it replaces the one Lombok would otherwise generate.
 */
package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Because toString is declared explicitly below, Lombok generates only the getters, setters,
 * equals and hashCode for this class.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PayProAbleQueryRefundStatusAbilityRspBo extends PayProBaseRspBo {
    /**
     * Fixed serialization version; changing it makes instances serialized under the old value fail
     * to deserialize.
     */
    private static final long serialVersionUID = -3093900392406621070L;

    /**
     * 退款单号
     */
    private String refundOrderId;
    /**
     * 退款时间
     */
    private String tradeTime;
    /**
     * 退款状态
     */
    private String refundStatus;
    /**
     * 退款状态说明
     */
    private String refundStatusDesc;
    /**
     * 退款流水号
     */
    private String refundTransId;
    /**
     * 退款方式
     */
    private String payMethod;
    /**
     * 操作人ID
     */
    private String createOperId;
    /**
     * 商户编码
     */
    private String merchantId;
    /**
     * 订单编码
     */
    private String orderId;
    /**
     * 外部系统订单号
     */
    private String outOrderId;
    /**
     * 订单描述
     */
    private String outRemark;
    /**
     * 请求方式
     */
    private String reqWay;
    /**
     * 总计支付金额
     */
    private String totalFee;
    /**
     * 商户名称
     */
    private String merchantName;
    /**
     * 支付机构编号
     */
    private String paymentInsId;
    /**
     * 支付机构名称
     */
    private String paymentInsName;
    /**
     * 支付方式名称
     */
    private String payMethodName;
    /**
     * 查询结果扩展字段1
     */
    private String queryRspExtendValue1;
    /**
     * 查询结果扩展字段2
     */
    private String queryRspExtendValue2;
    /**
     * 查询结果扩展字段3
     */
    private String queryRspExtendValue3;
    /**
     * 查询结果扩展字段4
     */
    private String queryRspExtendValue4;
    /**
     * 查询结果扩展字段5
     */
    private String queryRspExtendValue5;

    /**
     * Prints only the fields declared in this class and leaves out the inherited response fields,
     * even though equals does compare those.
     */
    @Override
    public String toString() {
        // Reads each value through its getter, so an unset field prints as "null", and totalFee
        // appears exactly as stored because it is a string, not a number.
        return "PayProAbleQueryRefundStatusAbilityRspBo(" +
                "refundOrderId=" + getRefundOrderId() +
                ", tradeTime=" + getTradeTime() +
                ", refundStatus=" + getRefundStatus() +
                ", refundStatusDesc=" + getRefundStatusDesc() +
                ", refundTransId=" + getRefundTransId() +
                ", payMethod=" + getPayMethod() +
                ", createOperId=" + getCreateOperId() +
                ", merchantId=" + getMerchantId() +
                ", orderId=" + getOrderId() +
                ", outOrderId=" + getOutOrderId() +
                ", outRemark=" + getOutRemark() +
                ", reqWay=" + getReqWay() +
                ", totalFee=" + getTotalFee() +
                ", merchantName=" + getMerchantName() +
                ", paymentInsId=" + getPaymentInsId() +
                ", paymentInsName=" + getPaymentInsName() +
                ", payMethodName=" + getPayMethodName() +
                ", queryRspExtendValue1=" + getQueryRspExtendValue1() +
                ", queryRspExtendValue2=" + getQueryRspExtendValue2() +
                ", queryRspExtendValue3=" + getQueryRspExtendValue3() +
                ", queryRspExtendValue4=" + getQueryRspExtendValue4() +
                ", queryRspExtendValue5=" + getQueryRspExtendValue5() +
                ")";
    }
}
