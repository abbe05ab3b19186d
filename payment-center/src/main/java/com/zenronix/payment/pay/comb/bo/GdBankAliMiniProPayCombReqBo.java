/*
 * Payment request with merchant, order type, client IP, a goods detail list, business ids,
 * external order id and total fee as a string. Lombok @Data adds accessors.
 */
package com.zenronix.payment.pay.comb.bo;

import com.zenronix.payment.pay.bo.GoodsDetail;
import java.util.List;
import java.io.Serializable;

import lombok.Data;

@Data
public class GdBankAliMiniProPayCombReqBo implements Serializable {
    private static final long serialVersionUID = 3804544125546745774L;
    private String merchantId;
    private String orderType;
    private String ip;
    private List<GoodsDetail> goodsDetail;
    private String busiId;
    private String busiCode;
    private String outOrderId;
    private String totalFee;
}
