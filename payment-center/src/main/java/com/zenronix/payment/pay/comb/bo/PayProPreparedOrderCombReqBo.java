/*
 * Carries the input of the prepared-order combination service: order identity, merchant, payer,
 * region, channel and fee fields, plus goods details and chosen pay methods. Lombok's @Data
 * generates the accessors, equals, hashCode and toString, so the class holds no logic of its own.
 */
package com.zenronix.payment.pay.comb.bo;

import com.zenronix.payment.pay.busi.bo.PorderDetallPo;
import lombok.Data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 预订单 - 预订单生成业务组合服务
 *
 */
@Data
public class PayProPreparedOrderCombReqBo implements Serializable {

    private static final long serialVersionUID = -6406815508355771615L;
    private String orderType;
    private String outOrderId;
    private String busiCode;
    private Long busiId;
    private String merchantId;
    /**
     * Amounts such as totalFee, balanceFee, onlineFee and discountFee are kept as strings, so any
     * parsing or unit handling falls to the code that reads them.
     */
    private String totalFee;
    private String detailName;
    private String outRemark;
    private String notifyUrl;
    private String reqWay;
    private String payMethod;
    private String createIpAddress;
    private String createOperId;
    private String createOperIdName;
    private String redirectUrl;
    private String userAccount;
    private String userMobile;
    private String provinceId;
    private String cityId;
    private String channelId;
    private String districtId;
    private String channelType;
    private String balanceFee;
    private String outRefundNo;
    private String onlineFee;
    private String discountFee;
    private String payCompositionType;
    private String orderAttrValue1;

    private String orderAttrValue2;

    private String orderAttrValue3;

    private String storeId;

    private String deliverType;
    /**
     * Unlike the string fee fields, the refund amount is a Long and stays null when unset.
     */
    private Long refundFee;	//退款金额

    private List<PorderDetallPo> goodDetails;

    /**
     * Starts as an empty list, so callers can add pay method ids without a null check; goodDetails
     * has no such default and is null until set.
     */
    private List<Long> orderPayMethods = new ArrayList<>();

}
