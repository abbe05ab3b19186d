/*
 * Holds the reply to a payment-method inquiry: order data, merchant data, the list of PayMethodBo
 * entries and routing values, on top of the BaseRspInfoBO fields. Lombok @Data generates every
 * getter, setter, toString, equals and hashCode. By Lombok's default, equals and hashCode compare
 * only the fields declared here, not the superclass ones.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * 要求返回 订单信息、商家信息、支付方式列表
 */
@Data
public class PaymentMethodInquiryRspBo extends BaseRspInfoBO {

    /**
     * Fixed so the serialized form keeps the same version id when fields change; altering it makes
     * data written under the old id fail to deserialize.
     */
    private static final long serialVersionUID = 4487387842036836677L;

    /**
     * 支付侧订单号
     */
    private String orderId;
    /**
     * 订单描述
     */
    private String detailName;
    /**
     * 第三方订单号
     */
    private String outOrderId;
    /**
     * 总金额
     */
    private String totalFee;
    /**
     * 实收金额
     */
    private String realFee;
    /**
     * 创建时间
     */
    private Date createTime;
    /**
     * 商家id
     */
    private String merchantId;
    /**
     * 商家名称
     */
    private String merchantName;
    /**
     * 商家简称
     */
    private String merchantNameAbb;
    /**
     * 收银台模板
     */
    private String cashierTemplate;
    /**
     * 支付方式列表
     */
    private List<PayMethodBo> payMethod;
    /**
     * 重定向地址
     */
    private String redirectUrl;
    /**
     * 剩余支付时长
     */
    private String payTimeLeft;

    /** 备注 */
    private String remark;
    /** 业务编码*/
    private String busiCode;
    /** 业务id */
    private Long busiId;
    /**操作员id*/
    private String createOperId;
    /**操作员名称*/
    private String createOperIdName;
    /** 支付完通知地址 */
    private String notifyUrl;
    /** 请求方式 */
    private String reqWay;
    //地市渠道ID
    private String channelId;
    //地市ID
    private String cityId;
    //区县ID
    private String districtId;
    //省份Id
    private String provinceId;

    /**
     * Stored as a plain String like the other fields; nothing in this class checks or builds it.
     */
    private String offlinePayUrl;

}
