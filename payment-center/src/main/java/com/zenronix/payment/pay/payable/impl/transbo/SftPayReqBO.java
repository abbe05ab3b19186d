/*
 * Holds the body of a payment request as a three-level tree: top-level transaction, buyer and
 * seller fields, then a list of orders, each with its own list of products. Every field carries
 * both a Jackson @JsonProperty and a fastjson @JSONField with the same name, so either library
 * reads and writes the exact key spelled by the field, capitals and underscores included. Lombok
 * @Data supplies the accessors, so callers fill the tree through setters and pass the root to
 * whichever serializer they use.
 */
package com.zenronix.payment.pay.payable.impl.transbo;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;

/**
 * Lombok generates getters, setters, equals, hashCode and toString, so the object is a plain
 * mutable holder whose fields stay null until set.
 */
@Data
public class SftPayReqBO {
    /**
     * Lombok would name the getter getTxCode, from which the libraries would derive the key
     * txCode, so the annotations are what keep the capitalised TxCode on the wire.
     */
    @JsonProperty("TxCode")
    @JSONField(name = "TxCode")
    private String TxCode;
    @JsonProperty("TransID")
    @JSONField(name = "TransID")
    private String TransID;
    @JsonProperty("GoPayType")
    @JSONField(name = "GoPayType")
    private String GoPayType;
    @JsonProperty("PayType")
    @JSONField(name = "PayType")
    private String PayType;
    @JsonProperty("OrderIniter")
    @JSONField(name = "OrderIniter")
    private String OrderIniter;
    @JsonProperty("BuyerUserID_ThirdSys")
    @JSONField(name = "BuyerUserID_ThirdSys")
    private String BuyerUserID_ThirdSys;
    @JsonProperty("BuyerUserName_ThirdSys")
    @JSONField(name = "BuyerUserName_ThirdSys")
    private String BuyerUserName_ThirdSys;
    @JsonProperty("SellerUserID_ThirdSys")
    @JSONField(name = "SellerUserID_ThirdSys")
    private String SellerUserID_ThirdSys;
    @JsonProperty("BuyerUserType_ThirdSys")
    @JSONField(name = "BuyerUserType_ThirdSys")
    private String BuyerUserType_ThirdSys;
    @JsonProperty("BuyerTrueName_ThirdSys")
    @JSONField(name = "BuyerTrueName_ThirdSys")
    private String BuyerTrueName_ThirdSys;
    @JsonProperty("BuyerCompany_ThirdSys")
    @JSONField(name = "BuyerCompany_ThirdSys")
    private String BuyerCompany_ThirdSys;
    @JsonProperty("BuyerPhoneNum_ThirdSys")
    @JSONField(name = "BuyerPhoneNum_ThirdSys")
    private String BuyerPhoneNum_ThirdSys;
    @JsonProperty("BuyerAddress_ThirdSys")
    @JSONField(name = "BuyerAddress_ThirdSys")
    private String BuyerAddress_ThirdSys;
    /**
     * Each element becomes one JSON object in an array under OrderInfos; a null list leaves the
     * orders out or writes null, depending on the serializer's settings.
     */
    @JsonProperty("OrderInfos")
    @JSONField(name = "OrderInfos")
    private List<OrderInfosDTO> OrderInfos;

    /**
     * One order inside the request, nested so it serializes as an object within the OrderInfos
     * array.
     */
    @Data
    public static class OrderInfosDTO {
        @JsonProperty("Order_No")
        @JSONField(name = "Order_No")
        private String Order_No;
        @JsonProperty("HaveProducts")
        @JSONField(name = "HaveProducts")
        private String HaveProducts;
        /**
         * Holds this order's line items; HaveProducts is a separate string that the code never
         * checks against this list.
         */
        @JsonProperty("Order_Products")
        @JSONField(name = "Order_Products")
        private List<OrderProductsDTO> Order_Products;
        /**
         * Kept as a string, so the amount goes out exactly as the caller formatted it, with no
         * numeric conversion or rounding here.
         */
        @JsonProperty("Order_Money")
        @JSONField(name = "Order_Money")
        private String Order_Money;
        @JsonProperty("Order_Time")
        @JSONField(name = "Order_Time")
        private String Order_Time;
        @JsonProperty("Order_Title")
        @JSONField(name = "Order_Title")
        private String Order_Title;
        @JsonProperty("Order_BuyerPhone")
        @JSONField(name = "Order_BuyerPhone")
        private String Order_BuyerPhone;
        @JsonProperty("ReceiverTrueName_ThirdSys")
        @JSONField(name = "ReceiverTrueName_ThirdSys")
        private String ReceiverTrueName_ThirdSys;
        @JsonProperty("ReceiverCompany_ThirdSys")
        @JSONField(name = "ReceiverCompany_ThirdSys")
        private String ReceiverCompany_ThirdSys;
        @JsonProperty("ReceiverAddress_ThirdSys")
        @JSONField(name = "ReceiverAddress_ThirdSys")
        private String ReceiverAddress_ThirdSys;

        /**
         * One line item of an order, written as an object within the Order_Products array.
         */
        @Data
        public static class OrderProductsDTO {
            @JsonProperty("ProductID")
            @JSONField(name = "ProductID")
            private String ProductID;
            @JsonProperty("ProductTitle")
            @JSONField(name = "ProductTitle")
            private String ProductTitle;
            @JsonProperty("ProductCode")
            @JSONField(name = "ProductCode")
            private String ProductCode;
            @JsonProperty("ProductModel")
            @JSONField(name = "ProductModel")
            private String ProductModel;
            /**
             * Price and amount are strings, so nothing here multiplies them or checks them against
             * Order_Money.
             */
            @JsonProperty("ProductPrice")
            @JSONField(name = "ProductPrice")
            private String ProductPrice;
            @JsonProperty("ProductAmount")
            @JSONField(name = "ProductAmount")
            private String ProductAmount;
            @JsonProperty("ProductUnit")
            @JSONField(name = "ProductUnit")
            private String ProductUnit;
        }
    }
}
