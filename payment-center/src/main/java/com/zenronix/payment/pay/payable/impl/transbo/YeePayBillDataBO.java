/*
 * Holds one bill record as plain Strings: request and finish times, merchant and request IDs, two
 * platform order numbers, business and trade type, amount, service charge with its merchant,
 * commodity, remark, charge type and pay product.
 */
package com.zenronix.payment.pay.payable.impl.transbo;

import lombok.Data;

@Data
public class YeePayBillDataBO {
    /**
     * 请求日期
     */
    private String requestDateTime;

    /**
     * 完成时间
     */
    private String finishDateTime;

    /**
     * 商户编号
     */
    private String merchantNo;

    /**
     * 请求ID
     */
    private String requestId;

    /**
     * 易宝订单号
     */
    private String yeePayOrderNo;

    /**
     * 业务类型
     */
    private String busiType;

    /**
     * 交易类型
     */
    private String tradeType;

    /**
     * 交易金额
     */
    private String amount;

    /**
     * 手续费
     */
    private String serviceCharge;

    /**
     * 手续费商户号
     */
    private String serviceChargeMerchantNo;

    /**
     * 商品名称
     */
    private String commodityName;

    /**
     * 账单备注
     */
    private String billRemark;

    /**
     * 商户请求ID
     */
    private String merchantRequestId;

    /**
     * 易宝平台订单号
     */
    private String ybOrderNo;

    /**
     * 扣费类型
     */
    private String chargeType;

    /**
     * 支付产品
     */
    private String payProduct;
}
