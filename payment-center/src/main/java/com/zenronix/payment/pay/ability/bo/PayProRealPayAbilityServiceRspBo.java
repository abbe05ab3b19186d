/*
 * Response data for a real-payment ability call, layered on the shared base response. Because of
 * callSuper = false, Lombok's equals and hashCode compare only the fields declared here and ignore
 * inherited state. The default @ToString also prints only these fields. Every field is a String,
 * including the amount and the trade time, so callers parse them.
 */
package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;
import com.zenronix.utils.generatedoc.annotation.DocField;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * <p>
 * 实付能力服务出参
 *
 */
@Setter
@Getter
@ToString
@EqualsAndHashCode(callSuper = false)
public class PayProRealPayAbilityServiceRspBo extends PayProBaseRspBo {

    /**
     * Separate from the base class's own serialization id; keep it fixed so stored or transmitted
     * instances still deserialize.
     */
    private static final long serialVersionUID = -330255783395910449L;

    @DocField(desc = "外部订单号")
    private String outOrderId;

    @DocField(desc = "订单号")
    private String orderId;

    @DocField(desc = "商户ID")
    private String merchantId;

    @DocField(desc = "商户名称")
    private String merchantName;

    @DocField(desc = "支付订单号")
    private String payOrderId;

    /**
     * Held as text, so no numeric parsing or rounding happens in this class.
     */
    @DocField(desc = "外部订单号")
    private String payFee;

    @DocField(desc = "支付机构ID")
    private String paymentInsId;

    @DocField(desc = "支付机构名称")
    private String paymentInsName;

    @DocField(desc = "支付方式编码")
    private String payMethod;

    @DocField(desc = "支付方式名称")
    private String payMethodName;

    @DocField(desc = "备注")
    private String remark;

    /**
     * Coded status value, paired with realPayStatusDesc for its readable text.
     */
    @DocField(desc = "实付状态")
    private String realPayStatus;

    @DocField(desc = "实付状态描述")
    private String realPayStatusDesc;

    @DocField(desc = "实付交易流水号")
    private String payNotifyTransId;

    /**
     * Plain string; this class fixes no date format.
     */
    @DocField(desc = "实付交易时间")
    private String tradeTime;

}
