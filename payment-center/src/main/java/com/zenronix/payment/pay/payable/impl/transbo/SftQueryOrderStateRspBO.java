/*
 * Binds an SFT order-state answer with Jackson. A Status string comes with a list of orders, each
 * with its number, money and pay time as Strings.
 */
package com.zenronix.payment.pay.payable.impl.transbo;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * SFT order-state query answer (decoded body).
 */
@Data
public class SftQueryOrderStateRspBO implements Serializable {
    private static final long serialVersionUID = 3817459612047726159L;
    /**
     * The capitalised JSON keys such as "Status" and "Order_No" are mapped onto Java-style field
     * names.
     */
    @JsonProperty("Status")
    private String status;
    @JsonProperty("OrderInfos")
    private List<OrderInfosDTO> orderInfos;

    @Data
    public static class OrderInfosDTO {
        @JsonProperty("Order_No")
        private String orderNo;
        @JsonProperty("Order_Money")
        private String orderMoney;
        @JsonProperty("PayTime")
        private String payTime;
    }
}
