/*
 * Refund request written with fastjson, whose @JSONField names map the camel-case fields to the
 * keys TxCode, TransID, OrderNo, PaybackNo, Amount and SellerUserID_ThirdSys.
 */
package com.zenronix.payment.pay.payable.impl.transbo;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;

/**
 * Amount is a String here, unlike the Double amounts in the callback, so any number formatting has
 * to be done before it is set.
 */
@Data
public class SftReFundReqBO implements Serializable {

    /**
     * TxCode
     */
    @JSONField(name = "TxCode")
    private String txcode;
    /**
     * TransID 流水号
     */
    @JSONField(name = "TransID")
    private String transId;
    /**
     * OrderNo 原交易订单号
     */
    @JSONField(name = "OrderNo")
    private String orderNo;
    /**
     * PaybackNo 退款交易订单号
     */
    @JSONField(name = "PaybackNo")
    private String paybackNo;
    /**
     * Amount 金额
     */
    @JSONField(name = "Amount")
    private String amount;
    /**
     * SellerUserID_ThirdSys 卖家userID
     */
    @JSONField(name = "SellerUserID_ThirdSys")
    private String sellerUserIdThirdSys;
}
