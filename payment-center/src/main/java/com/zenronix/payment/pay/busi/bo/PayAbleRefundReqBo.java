/*
 * Carries the data for one refund request: the refund order, the original pay order and its
 * amounts, the merchant, channel-specific extension values and free-form maps of business
 * parameters. Lombok generates a getter and setter for each field, plus equals, hashCode and
 * toString over every instance field; the class holds no logic and checks no required fields.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@EqualsAndHashCode
@ToString
public class PayAbleRefundReqBo implements Serializable {
    /**
     * Fixed serialization version for Serializable; changing it makes instances serialized earlier
     * fail to deserialize.
     */
    private static final long serialVersionUID = -52887548839002492L;
    //支付中心生成的退款订单
    @Getter
    @Setter
    private String refundOrderId;
    //关联原支付订单的ID
    @Getter
    @Setter
    private String payOrderId;
    //商户号
    @Getter
    @Setter
    private String merchantId;
    //退款金额
    @Getter
    @Setter
    private Long refundFee;
    //原支付金额
    @Getter
    @Setter
    private Long totalFee;
    //商户订单号
    @Getter
    @Setter
    private Long orderId;
    //退款原因
    @Getter
    @Setter
    private String refundReason;
    //key-value结构：累传业务参数信息，不直接对外解析，由不同业务去区分识别“platform_type：小程序参数”
    @Getter
    @Setter
    private Map<String, String> paraMap;
    /**
     * appId 小程序
     */
    @Getter
    @Setter
    private String appletAppId;
    //请求扩展项1 根据不同支付渠道使用 非必选
    @Getter
    @Setter
    private String refundExtendValue1;
    //请求扩展项2 根据不同支付渠道使用 非必选
    @Getter
    @Setter
    private String refundExtendValue2;
    //请求扩展项3 根据不同支付渠道使用 非必选
    @Getter
    @Setter
    private String refundExtendValue3;
    //请求扩展项4 根据不同支付渠道使用 非必选
    @Getter
    @Setter
    private String refundExtendValue4;
    //请求扩展项5 根据不同支付渠道使用 非必选
    @Getter
    @Setter
    private String refundExtendValue5;
    /**
     * Trade time is kept as a raw string; no format is parsed or checked here.
     */
    @Getter
    @Setter
    private String tradeTime;
    @Getter
    @Setter
    private String payNotifyTransId;
    @Getter
    @Setter
    private String busiReqData;
    @Getter
    @Setter
    private Map<String, String> payTransParam;
}
