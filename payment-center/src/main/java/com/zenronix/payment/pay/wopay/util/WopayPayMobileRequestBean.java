package com.zenronix.payment.pay.wopay.util;

import lombok.Data;

/**
 * 沃支付移动支付下单请求
 */
@Data
public class WopayPayMobileRequestBean {
    /** 商户号 */
    private String merNo;
    /** 签名类型 */
    private String signType;
    /** 签名信息 */
    private String signMsg;
    /** 接口版本 */
    private String version;
    /** 商户订单号 */
    private String storeOrderId;
    /** 下单时间 yyyyMMddHHmmss */
    private String wostoreTime;
    /** 订单金额 */
    private String orderBalance;
    /** 支付金额 */
    private String payBalance;
    /** 交易模式 */
    private String tradeMode;
    /** 前台回调地址 */
    private String callbackUrl;
    /** 后台通知地址 */
    private String serverCallUrl;
    /** 应答方式 */
    private String respMode;
    /** 商户名称 */
    private String storeName;
    /** 商户首页 */
    private String storeIndex;
    /** 商品名称 */
    private String goodsName;
    /** 订单有效时间（分钟） */
    private String usefulTime;
}
