package com.zenronix.payment.pay.sdk.vo;

import com.zenronix.payment.pay.sdk.PayCenterRequest;
import lombok.Data;

/**
 * 查询订单状态请求参数
 */
@Data
public class PayCenterQryOrderStatusRequest  implements PayCenterRequest<PayCenterQryOrderStatusResponse> {


    /**
     *  接入编码，统一由平台分配，用于标识交易渠道来源
     */
    private String busiCode;


    /**
     *  oriOrderId(商户支付请求时的交易流水号,该流水号在商户端要唯一不能重复)或
     * orderId(由网关系统自动生成,每次支付的orderId都不同,依次倒序排序由最新发起的orderId依次查)
     * 支持批量查询oriOrderId，格式：oriOrderId1,oriOrderId2,oriOrderId3…
     */
    private String oriOrderId;


    /**
     * 取值为0或1，0表示不实时向上游查询，1为实时向上游查询
     */
    private String realQueryFlag;


    /**
     *  小程序AppId
     */
    private String appletAppId;


    /**
     *  应用AppId
     */
    private String appPayAppId;


    /**
     *  商户自身接口，请求businessData域字段
     */
    private String busiReqData;

}
