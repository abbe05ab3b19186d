package com.zenronix.payment.pay.ability.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class PayProAbleQueryOrderStatusAbilityReqBo implements Serializable {
    /**
     * Kept fixed so serialized forms stay compatible.
     */
    private static final long serialVersionUID = -5483040466253557901L;
    /**
     * 接入编码
     * 必填:true
     * 示例: 1YZ1022
     */
    private String busiCode;

    /**
     * 订单id
     * 必填:false
     * 示例: 49171629459684473
     */
    private String oriOrderId;

    /**
     * 是否真实查询标识
     * 必填:true
     * 示例: 0真实查询本地不存在直接回复失败1先查询本地存在就不查询支付平台再查询支付平台2直接查询支付平台
     */
    private String realQueryFlag;

    /**
     * 微信支付参数
     * 必填:false
     * 示例: 微信小程序appId
     */
    private String appletAppId;

    /**
     * 微信支付参数
     * 必填:false
     * 示例: 微信app支付appId
     */
    private String appPayAppId;

    /**
     * 业务ID 业务类型
     * 必填:true
     * 示例: {
     * "busiId":"01014",
     * "busiType":"01"
     * }
     */
    private String busiReqData;

    /**
     * 是否需要异步返回 1是 0否
     * 必填:1
     */
    private String needCallBack;
}
