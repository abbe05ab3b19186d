/*
 * Carries one JSON record of order and payment fields, with Jackson binding each field to the
 * case-sensitive key in its annotation and Lombok generating the accessors.
 */
package com.zenronix.payment.pay.payable.impl.transbo;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * Lombok also generates equals, hashCode, toString and, since no field is final, a no-argument
 * constructor that Jackson uses to create instances.
 */
@Data
public class SftBillRspBO implements Serializable {
    /**
     * The fixed UID keeps Java-serialized instances readable after fields change; altering it
     * rejects previously serialized data.
     */
    private static final long serialVersionUID = -7995303510796878974L;

    /**
     * Field names can be changed freely, but changing an annotation value breaks binding for that
     * key.
     */
    @JsonProperty(value = "Order_No")
    private String orderNo;
    @JsonProperty(value = "BuyerUserName_CCB")
    private String buyerusernameCcb;
    @JsonProperty(value = "Order_No_CCB")
    private String orderNoCcb;
    @JsonProperty(value = "Pay_No_CCB")
    private String payNoCcb;
    @JsonProperty(value = "PayStatus")
    private String payStatus;
    /**
     * This amount is held as a binary Double, so it may not be an exact decimal, while the later
     * amount fields keep the received text.
     */
    @JsonProperty(value = "Order_Money")
    private Double orderMoney;
    @JsonProperty(value = "Total_Money")
    private Double totalMoney;
    @JsonProperty(value = "PayTime")
    private String payTime;
    @JsonProperty(value = "UpdateTime")
    private String updateTime;
    @JsonProperty(value = "PayType")
    private String payType;
    /**
     * As Object, this field takes whatever JSON value arrives: a Map, List, String, Number,
     * Boolean or null.
     */
    @JsonProperty(value = "Remark")
    private Object remark;
    @JsonProperty(value = "Expand2")
    private Object expand2;
    @JsonProperty(value = "PayNameByCard")
    private String payNameByCard;
    @JsonProperty(value = "PaybackAmount")
    private String paybackAmount;
    @JsonProperty(value = "Pay_Card")
    private String payCard;
    @JsonProperty(value = "Pay_TransId_CCB")
    private String payTransidCcb;
    @JsonProperty(value = "Epay_Type")
    private String epayType;
    @JsonProperty(value = "Discount_Money")
    private String discountMoney;
    @JsonProperty(value = "ThirdSysId")
    private String thirdSysId;
    @JsonProperty(value = "Sellerid_Thirdsys")
    private String selleridThirdsys;
    @JsonProperty(value = "OrdTime")
    private String ordTime;
    @JsonProperty(value = "Epay_Fee")
    private String epayFee;

}
