/*
 * Carries the data for updating a payment contract (withholding agreement): contract, order,
 * merchant and payment-institution identifiers, plus status, period, limit and time fields. Lombok
 * @Data generates the getters, setters, equals, hashCode and toString, and no field is validated,
 * so any may be null. Every time field except createTime is a plain String, so its format is set
 * by whoever fills it in.
 */
package com.zenronix.payment.pay.busi.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 合同信息更新入参
 **/
@Data
public class PayInfoContractUpdateBusiReqBo implements Serializable {

    /**
     * Kept fixed so that serialized instances stay readable after recompiling; changing it makes
     * earlier serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = -5002729083693230113L;

    /**
     * 合同编号
     */
    private String contractId;
    /**
     * 订单号
     */
    private Long orderId;
    /**
     * 平台订单号
     */
    private String outOrderId;
    /**
     * 商户ID
     */
    private Long merchantId;
    /**
     * 支付机构ID
     */
    private Long paymentInsId;
    /**
     * 支付方式
     */
    private Long payMethod;
    /**
     * 业务产品码
     */
    private String productCode;
    /**
     * 代扣协议号
     */
    private String agreementNo;
    /**
     * 签约状态
     */
    private Long contractStatus;
    /**
     * 定期代扣周期类型
     */
    private String periodType;
    /**
     * 周期数
     */
    private Long period;
    /**
     * 单笔限额
     */
    private Long singleAmount;
    /**
     * 签约时间
     */
    private String signTime;
    /**
     * 最晚扣款时间
     */
    private String executeTime;
    /**
     * 创建时间
     */
    private Date createTime;
    /**
     * 失效时间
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
     * 解约类型
     */
    private Long terminatedType;
    /**
     * 备注
     */
    private String remark;

}
