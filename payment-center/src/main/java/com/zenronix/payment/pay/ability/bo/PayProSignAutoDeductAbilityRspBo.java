/*
 * Holds the result of an automatic-deduction signing call as plain string fields. Lombok generates
 * the accessors, toString, equals and hashCode, and equality also compares the fields inherited
 * from PayRspBaseBo.
 */
package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.common.base.bo.PayRspBaseBo;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PayProSignAutoDeductAbilityRspBo extends PayRspBaseBo {
    private static final long serialVersionUID = 421461639653898689L;

    private String contractId;//合约ID
    private String merchantId;//签约主体id
    private String outOrderId;//商户订单号
    private String orderId;// 商户订单号

    /**
     * Kept as a String, so any parsing, scale or currency handling is left to the code that fills
     * or reads it.
     */
    private String payFee;//订单金额

    private String payOrderId;// 支付平台的订单号
    private String signTime;//合约生效时间
    private String contractStatus;//合约状态  0：开通中  1：已开通 2：开通失败  21：签约中

    private String payNotifyTransId;//平台方信息
    private String tradeTime;//交易产生时间

    private String remark;
    private String orderRspData;
    private String busiRspData;
}
