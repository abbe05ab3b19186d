package com.zenronix.payment.pay.ali.model;

/**
 * One entry of goods_detail in a trade request; the callers send the list empty.
 */
public class GoodsDetail {
}
