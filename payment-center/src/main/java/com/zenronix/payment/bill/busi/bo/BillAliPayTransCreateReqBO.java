/*
 * One Alipay bill line to be stored: trade numbers, times, store, operator and terminal, several
 * amounts and the refund trade number. Lombok's @Data generates the accessors, equals, hashCode
 * and toString for every field.
 */
package com.zenronix.payment.bill.busi.bo;

import java.math.BigDecimal;
import java.io.Serializable;

import lombok.Data;

@Data
public class BillAliPayTransCreateReqBO implements Serializable {
    private static final long serialVersionUID = 5982983369720962129L;
    private String tradeNo;
    private String outTradeNo;
    private String busiType;
    private String subject;
    private String transTime;
    private String finishTime;
    private String storeId;
    private String storeName;
    private String operatorId;
    private String terminalId;
    private String buyerLogonId;
    /**
     * Amounts are BigDecimal, so they stay exact decimals and are never rounded to binary
     * fractions.
     */
    private BigDecimal totalAmount;
    private BigDecimal receiptAmount;
    private BigDecimal alipayAmount;
    private BigDecimal pointAmount;
    private BigDecimal alipayDiscountAmount;
    private BigDecimal mchDiscountAmount;
    private BigDecimal voucherAmount;
    private String voucherName;
    private BigDecimal mchRedAmount;
    private BigDecimal cardAmount;
    private String refundTradeNo;
    private BigDecimal merFee;
    private BigDecimal fenAmount;
    private String remark;
    private String appid;
    /**
     * A Long here, while the download request keeps billDate as a String.
     */
    private Long billDate;
    private String billCheckFlag;
    private Long orderId;
}
