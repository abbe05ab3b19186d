/*
 * Response from handling a one-code WeChat payment, carrying the signed payment parameters for the
 * payer's page along with order, amount and redirect details; result status fields come from
 * BaseRspInfoBO.
 */
package com.zenronix.payment.pay.comb.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import lombok.Data;

/**
 * 类功能   : 一码付微信处理响应bo
 **/
@Data
public class PayProOneCodeDealWxCombRspBo extends BaseRspInfoBO {

    private static final long serialVersionUID = -6939991290771030204L;

    private String appId;
    private String timeStamp;
    private String nonceStr;
    /**
     * The trailing underscore is needed because package is a Java keyword; Lombok names its
     * accessors getPackage_ and setPackage_.
     */
    private String package_;
    private String signType;
    private String paySign;
    private String detailName;
    private String payOrderId;
    private String orderId;
    private String totalFee;
    private String redirectUrl;
    private String jumpUrl;
    private String channel;
}
