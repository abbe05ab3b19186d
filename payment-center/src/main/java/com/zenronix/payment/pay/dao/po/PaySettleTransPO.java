/*
 * Mutable holder for one settlement transaction row: order identifiers, bill date and channel,
 * several Long fee amounts, location codes, user details and a bill-period start and end. Lombok
 * generates a getter and setter for every field except orderBy, whose getter is hand-written so
 * Lombok skips it. No equals or hashCode are defined, so two instances are equal only when they
 * are the same object, and toString is written by hand.
 */
package com.zenronix.payment.pay.dao.po;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PaySettleTransPO {
    private Long orderId;

    /**
     * An explicit null here is the same as the default for reference fields; the Long fields left
     * uninitialised also start as null.
     */
    private String payOrderId = null;

    private String refundOrderId = null;

    private Long billDate;

    private Long busiId;

    private Long merchantId;

    private String outMerchantId = null;

    private String billTransId = null;

    private String orderType = null;

    private String orderTypeName = null;

    private Long payMethod;

    private String payMethodName = null;

    private String outOrderId = null;

    private Date createTime = null;

    private String detailName = null;

    private String transactionId = null;

    private String buyerId = null;

    private Long totalFee;

    private Long realFee;

    private Long realFee1;

    private Long realFee2;

    private Long realFee3;

    private String refundNo = null;

    private Long merFee;

    private String tradeTime = null;

    private String createOperId = null;

    private String deviceNumber = null;

    private String flag = null;

    private Long paymentInsId;


    private String paymentMchId;

    private String busiCmpFlag;
    private String busiCmpResult;

    private String orderBy = null;

    private Long discountFee;
    private Long balanceFee;
    private Long onlineFee;

    private String provinceId;

    private String cityId;

    private String districtId;

    private String channelId;

    private String busiCode;

    private String userAccount;
    private String userMobile;


    /**
     * 账期起始时间
     */
    private Long billStartDate;
    /**
     * 账期结束时间
     */
    private Long billEndDate;

    /**
     * Never returns null; surrounding whitespace is removed.
     */
    public String getOrderBy() {
        // The Lombok setter stores the raw value, so the field itself can still hold null or
        // padded text; for example, a stored value of "  createTime " is returned as "createTime",
        // and a stored null is returned as "".
        return orderBy == null ? "" : orderBy.trim();
    }

    @Override
    public String toString() {
        // Reads fields directly rather than through getters, so orderBy appears untrimmed or as
        // null. String fields are wrapped in single quotes, so a null String prints as 'null' and
        // looks the same as the literal text null. billStartDate and billEndDate do not appear in
        // the output.
        return "PaySettleTransPO{orderId=" + orderId + ", payOrderId='" + payOrderId + "'"
                + ", refundOrderId='" + refundOrderId + "'" + ", billDate=" + billDate + ", busiId=" + busiId
                + ", merchantId=" + merchantId + ", outMerchantId='" + outMerchantId + "'"
                + ", billTransId='" + billTransId + "'" + ", orderType='" + orderType + "'"
                + ", orderTypeName='" + orderTypeName + "'" + ", payMethod=" + payMethod
                + ", payMethodName='" + payMethodName + "'" + ", outOrderId='" + outOrderId + "'"
                + ", createTime=" + createTime + ", detailName='" + detailName + "'"
                + ", transactionId='" + transactionId + "'" + ", buyerId='" + buyerId + "'"
                + ", totalFee=" + totalFee + ", realFee=" + realFee + ", realFee1=" + realFee1
                + ", realFee2=" + realFee2 + ", realFee3=" + realFee3 + ", refundNo='" + refundNo + "'"
                + ", merFee=" + merFee + ", tradeTime='" + tradeTime + "'" + ", createOperId='" + createOperId + "'"
                + ", deviceNumber='" + deviceNumber + "'" + ", flag='" + flag + "'"
                + ", paymentInsId=" + paymentInsId + ", paymentMchId='" + paymentMchId + "'"
                + ", busiCmpFlag='" + busiCmpFlag + "'" + ", busiCmpResult='" + busiCmpResult + "'"
                + ", orderBy='" + orderBy + "'" + ", discountFee=" + discountFee + ", balanceFee=" + balanceFee
                + ", onlineFee=" + onlineFee + ", provinceId='" + provinceId + "'" + ", cityId='" + cityId + "'"
                + ", districtId='" + districtId + "'" + ", channelId='" + channelId + "'"
                + ", busiCode='" + busiCode + "'" + ", userAccount='" + userAccount + "'"
                + ", userMobile='" + userMobile + "'" + "}";
    }
}
