/*
 * Order preparation request with order type, external order id, business id and code, client IP,
 * merchant, total fee, detail name, redirect URL and remark, all as strings.
 */
package com.zenronix.payment.pay.comb.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class PrepareOrderCombServiceReqBo implements Serializable {
    private static final long serialVersionUID = 2494427832770909044L;
    private String orderType;
    private String outOrderId;
    private String busiId;
    private String ip;
    private String busiCode;
    private String merchantId;
    private String totalFee;
    private String detailName;
    private String redirectUrl;
    private String remark;
}
