/*
 * Carries one agreement-payment record: contract and order ids, merchant and channel ids, the
 * agreement number and status, and a period type with its count. It also holds a single-payment
 * limit in fen, the sign, execute, expire and terminate times as strings, and a notify address.
 * Lombok @Data generates the getters, setters, equals, hashCode and toString from these fields.
 */
package com.zenronix.payment.pay.dao.po;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 协议支付业务扩展表
 *
 */
@Data
public class PayInfoContractPo implements Serializable {

    /**
     * Fixed so serialized instances stay readable while this value is unchanged; altering it makes
     * Java reject previously serialized objects with InvalidClassException.
     */
    private static final long serialVersionUID = -8711685844992157123L;

    /**
     * 协议表id
     */
    private String contractId;

    /**
     * 支付订单号
     */
    private Long orderId;

    /**
     * 外部订单号
     */
    private String outOrderId;

    /**
     * 商户号
     */
    private Long merchantId;

    /**
     * 渠道机构id
     */
    private Long paymentInsId;

    /**
     * 支付方式
     */
    private Long payMethod;

    /**
     * 产品码
     */
    private String productCode;

    /**
     * 协议卡号
     */
    private String agreementNo;

    /**
     * 协议状态
     */
    private Long contractStatus;

    /**
     * 周期类型
     * DAY天WEEK周MONTH月3MONTH季度6MONTH半年YEAR年
     */
    private String periodType;

    /**
     * 执行周期
     */
    private Long period;

    /**
     * 单笔限额,单位分
     */
    private Long singleAmount;

    /**
     * 签约时间
     */
    private String signTime;

    /**
     * 执行时间
     */
    private String executeTime;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 到期时间
     */
    private String expireTime;

    /**
     * 异步通知地址
     */
    private String agreementNotifyUrl;

    /**
     * 解约时间
     */
    private String terminatedTime;

    /**
     * 解约方类型
     */
    private Long terminatedType;

    /**
     * 备注
     */
    private String remark;

}
