/*
 * Holds the result of a combined sign-contract-and-auto-deduct payment call: contract number and
 * status, order and payment serials, amount and times (all as strings), plus the raw order-side
 * and caller-side response messages.
 */
package com.zenronix.payment.pay.comb.bo;

import com.zenronix.payment.pay.common.base.bo.PayRspBaseBo;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * callSuper makes the generated equals and hashCode also compare the fields inherited from
 * PayRspBaseBo.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PayProSignAutoDeductCombRspBo extends PayRspBaseBo {
    private static final long serialVersionUID = -1606642090645700369L;
    /**签约协议号**/
    private String contractId;
    /**商户编码**/
    private String merchantId;
    /**外部订单号**/
    private String outOrderId;
    /**支付宝预下单号**/
    private String orderId;
    /**订单金额(单位：分)**/
    private String payFee;
    /**平台支付流水号**/
    private String payOrderId;
    /**用户确定签约时间**/
    private String signTime;
    /**协议状态**/
    private String contractStatus;
    /**支付流水号**/
    private String payNotifyTransId;
    /**交易完成时间（订单支付)**/
    private String tradeTime;
    /**扩展信息**/
    private String remark;
    /**订单方-返回报文**/
    private String orderRspData;
    /**接入方-返回报文**/
    private String busiRspData;

}
