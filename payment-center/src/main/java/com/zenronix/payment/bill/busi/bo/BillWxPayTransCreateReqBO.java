/*
 * Serializable Lombok holder for one transaction line to be stored. Ids, codes and flags stay
 * strings, while billDate and orderId are Long.
 */
package com.zenronix.payment.bill.busi.bo;

import java.math.BigDecimal;
import java.io.Serializable;

import lombok.Data;

@Data
public class BillWxPayTransCreateReqBO implements Serializable {
    private static final long serialVersionUID = 4376555152884033963L;
    private String outTradeNo;
    private Long billDate;
    private String mchId;
    private String resultCode;
    private Long orderId;
    private String billTransId;
    private String transactionId;
    /**
     * The amount fields totalFee, settlementRefundFee, redFee, redRefundFee and merFee are
     * BigDecimal. rateFee and transTime stay raw strings, so they must be parsed before any
     * arithmetic or time comparison.
     */
    private BigDecimal totalFee;
    private String outRefundNo;
    private String refundId;
    private BigDecimal settlementRefundFee;
    private String transTime;
    private String appId;
    private String subMchId;
    private String deviceInfo;
    private String openId;
    private String tradeType;
    private String bank;
    private String feeType;
    private BigDecimal redFee;
    private BigDecimal redRefundFee;
    private String refundType;
    private String refundCode;
    private String body;
    private String detail;
    private BigDecimal merFee;
    private String rateFee;
    private String billCheckFlag;
}
