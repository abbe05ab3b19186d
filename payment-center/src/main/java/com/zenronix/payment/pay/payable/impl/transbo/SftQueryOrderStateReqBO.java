/*
 * Request body for an order-state query, written with fastjson, whose @JSONField names fix the
 * JSON keys TxCode, TransID, OrderInfos and Order_No whatever the field names are.
 */
package com.zenronix.payment.pay.payable.impl.transbo;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.util.List;

@Data
public class SftQueryOrderStateReqBO {
    @JSONField(name = "TxCode")
    private String TxCode;
    @JSONField(name = "TransID")
    private String TransID;
    @JSONField(name = "OrderInfos")
    private List<OrderInfos> OrderInfos;

    @Data
    public static class OrderInfos {
        @JSONField(name = "Order_No")
        private String Order_No;
    }
}
