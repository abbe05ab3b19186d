/*
 * Response object that carries one payment order's details back to callers: identifiers, amounts,
 * status, payment and customer notification results, refund references, and channel and region
 * codes. It has no logic of its own: Lombok generates its accessors, equals, hashCode and
 * toString, and it extends BaseRspInfoBO.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import lombok.Data;

import java.util.Date;

/**
 * With Lombok's default callSuper of false, the generated equals and hashCode compare only the
 * fields declared here, not inherited ones.
 */
@Data
public class PayOrderRspBo extends BaseRspInfoBO {
    private static final long serialVersionUID = -3295813805768242331L;

    private Long orderId;

    private Long merchantId;

    //客户名称

    private String merchantName;
    //客户名称缩写
    private String merchantNameAbb;


    private String payCompositionType;

    private String orderAttrValue1;
    private String orderAttrValue2;

    private String orderAttrValue3;

    /**
     * Amounts are whole Long values with no unit stated, and nothing here relates them; for
     * example, realFee is not computed from totalFee and discountFee.
     */
    private Long balanceFee;

    private Long onlineFee;

    private Long busiId;

    private String busiCode;

    private String orderType;

    private String payMethod;

    private String orderStatus;

    private Date createTime;

    private String outOrderId;

    private String createIpAddress;

    private Long totalFee;

    private Long discountFee;

    private Long realFee;

    private Date payNotifyTime;

    private String payNotifyCode;

    private String payNotifyMsg;

    private String payNotifyTransId;

    private Date custNotifyTime;

    private String custyNotifyCode;

    private String custNotifyMsg;

    private String outRefundNo;

    private String detailName;

    private String outRemark;

    private String reqWay;

    private String outRefundId;

    private String orderRefundId;

    /**
     * tradeTime is a String, unlike the Date fields, so its format is whatever the producer
     * writes.
     */
    private String tradeTime;

    private String createOperId;

    private String createOperIdName;


    private Date updateTime;

    private String updateOperId;

    private String redirectUrl;

    /**
     * billDate is also a String rather than a Date.
     */
    private String billDate;

    private String notifyUrl;
    //用户账号
    private String userAccount;
    // 用户手机号
    private String userMobile;
    //省、市地区编码
    private String provinceId;
    private String cityId;
    // 渠道标识
    private String channelId;
    //县或区编码
    private String districtId;
    //渠道类型
    private String channelType;
    /** 用户实际退款金额 */
    private Long refundFee;
    /** 入网方式 */
    private String inModeCode;
    /** 店铺编码 */
    private String storeId;
    /** 渠道配送方式 */
    private String deliverType;
    /** 渠道合作商户对象的protno */
    private String merWhProtno;
    /**
     * 分账标识
     */
    private String separateAccountFlag;

}
