/*
 * Callback result that adds payment, refund and agreement fields to the shared base response.
 * Because callSuper is not set on @Data, the generated equals and hashCode ignore the fields of
 * the superclass.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

import lombok.Data;

@Data
public class PayAbleCallBackRspBo extends PayProBaseRspBo {
    private static final long serialVersionUID = 1500048342808911308L;
    private String tradeTime;//交易时间
    private String payOrderId;//支付订单号
    private String payNotifyTransId;//支付回调通知流水号(渠道支付流水号)
    private String refundOrderId;//退款订单号
    private String refundNotifyTransId;//退款回调通知流水号(渠道退款流水号)
    private String paymentInsReturnData;//渠道返回结果
    //********************以下两个属性用来处理签约逻辑******************//
    private boolean agreementFlag;//协议标志:true-是
    private String contractId;//协议号
    //******************代扣中渠道返回字段*************//
    private String agreementNo;//渠道返回签约号

    private String signTime;//签约时间

    private String status;//签约状态
    private String dealResult; //签约执行结果
    private Long payMethod;//支付方式


}
