/*
 * Request data for a real-payment ability call, tied to an earlier payment through its original
 * outer order id. Lombok generates getters, setters, toString, equals and hashCode over all
 * fields. The @DocField annotations attach a description and a required flag, but nothing in this
 * class enforces them.
 */
package com.zenronix.payment.pay.ability.bo;

import com.zenronix.utils.generatedoc.annotation.DocField;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;

/**
 * <p>
 * 实付能力服务入参
 *
 */
@Setter
@Getter
@ToString
@EqualsAndHashCode
public class PayProRealPayAbilityServiceReqBo implements Serializable {

    /**
     * Fixed so that serialized instances stay readable across rebuilds; changing it breaks
     * deserialization of older data.
     */
    private static final long serialVersionUID = 345937200391802181L;

    @DocField(desc = "业务系统编码", required = true)
    private String busiCode;

    @DocField(desc = "商户号", required = true)
    private String merchantId;

    @DocField(desc = "外部订单号", required = true)
    private String outOrderId;

    /**
     * Distinct from outOrderId: it points at the original payment's outer order, not at this
     * request's.
     */
    @DocField(desc = "原支付外部订单号", required = true)
    private String oriOutOrderId;

    @DocField(desc = "支付方式", required = true)
    private String payMethod;

    @DocField(desc = "回调地址")
    private String notifyUrl;

    @DocField(desc = "备注")
    private String remark;

    private String createOperId;

    private String createOperIdName;

    private String userAccount;

    private String userMobile;

    private String provinceId;

    private String cityId;

    private String channelId;

    private String districtId;

    private String channelType;

}
