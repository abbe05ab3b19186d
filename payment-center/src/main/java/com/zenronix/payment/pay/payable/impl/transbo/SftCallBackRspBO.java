/*
 * Holds a payment callback body read with Jackson. The @JsonProperty names bind upper-case and
 * underscore keys such as TxCode and Order_No to camel-case fields, and Lombok @Data supplies the
 * accessors. One callback carries a transaction code, ID and pay type, plus a list of per-order
 * entries.
 */
package com.zenronix.payment.pay.payable.impl.transbo;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class SftCallBackRspBO implements Serializable {
    /**
     * A fixed serialization ID keeps serialized instances readable while the class stays
     * compatible.
     */
    private static final long serialVersionUID = -7995303510795593574L;
    @JsonProperty("TxCode")
    private String txCode;
    @JsonProperty("TransID")
    private String transID;
    @JsonProperty("PayType")
    private String payType;
    /**
     * This is a list, so one callback can report several orders under a single TransID.
     */
    @JsonProperty("OrderInfos")
    private List<OrderInfosDTO> orderInfos;
    @JsonProperty("Expand1")
    private String expand1;

    /**
     * Order_Money and Total_Money bind as Double, but Discount_Money binds as a String, so it must
     * be parsed before any arithmetic with the other two.
     */
    @Data
    public static class OrderInfosDTO {
        /**
         * Order_No
         */
        @JsonProperty("Order_No")
        private String orderNo;
        /**
         * Order_No_CCB
         */
        @JsonProperty("Order_No_CCB")
        private String orderNoCcb;
        /**
         * Pay_No_CCB
         */
        @JsonProperty("Pay_No_CCB")
        private String payNoCcb;
        /**
         * Order_Money
         */
        @JsonProperty("Order_Money")
        private Double orderMoney;
        /**
         * Total_Money
         */
        @JsonProperty("Total_Money")
        private Double totalMoney;
        /**
         * PayStatus
         */
        @JsonProperty("PayStatus")
        private String payStatus;
        /**
         * PayTime
         */
        @JsonProperty("PayTime")
        private String payTime;
        /**
         * 备注
         */
        @JsonProperty("Remark")
        private String remark;
        /**
         * 支付卡户名
         */
        @JsonProperty("PayNameByCard")
        private String payNameByCard;
        /**
         * Discount_Money
         */
        @JsonProperty("Discount_Money")
        private String discountMoney;
    }
}
