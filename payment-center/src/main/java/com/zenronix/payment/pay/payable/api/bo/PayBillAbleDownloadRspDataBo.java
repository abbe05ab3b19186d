/*
 * Holds one reconciliation record from a payment institution's bill. It pairs the payment center's
 * pay or refund order ID with the institution's transaction ID, amount and status.
 */
package com.zenronix.payment.pay.payable.api.bo;

import com.zenronix.utils.generatedoc.annotation.DocField;
import lombok.Data;

import java.io.Serializable;

/**
 * 根据对账日期，下载支付对账文件列表信息bo
 *
 */
@Data
public class PayBillAbleDownloadRspDataBo implements Serializable {

    private static final long serialVersionUID = -394968056816999032L;

    @DocField(desc = "支付中心订单号（分库建），不用填充，外层服务会填充")
    private Long orderId;

    /**
     * The codes are two-character strings, so a value of "1" does not match "01".
     */
    @DocField(desc = "订单类型：01 支付；02 退款；", required = true)
    private String orderType;

    @DocField(desc = "支付中心：支付订单ID或退款订单ID", required = true)
    private String typeOrderId;

    @DocField(desc = "业务系统ID，不用填充，外层服务会填充")
    private Long busiId;

    /**
     * 对账日期
     */
    @DocField(desc = "对账日期；格式：20180419", required = true)
    private Long billDate;

    @DocField(desc = "支付机构ID", required = true)
    private Long paymentInsId;

    @DocField(desc = "支付机构：支付订单ID或退款订单ID", required = true)
    private String typeTransId;

    /**
     * Implementations convert the amount to cents, so 12.34 in the institution's file becomes
     * 1234.
     */
    @DocField(desc = "支付机构：支付金额或退款金额；单位统一转换为分", required = true)
    private Long realFee;

    /**
     * The flag is compared as a string, "0" or "1", not as a number.
     */
    @DocField(desc = "对账标识：0 未对账；1 已对账", required = true)
    private String billFlag;

    @DocField(desc = "支付机构商户ID", required = true)
    private String paymentMchId;

    /**
     * The field is typed Object, so consumers must cast it to the institution's own record type.
     */
    @DocField(desc = "原始机构对象", required = true)
    private Object paymentInsObj;

    @DocField(desc = "交易时间", required = true)
    private String tradeTime;
    // 交易状态
    private String orderStatus;
    // 业务类别
    private String busiCategory;
    // 清算日期
    private String liqDate;

}
