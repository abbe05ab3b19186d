/*
 * Carries the inputs for a WeChat Pay unified order as a serializable value object. It holds
 * merchant settings in paraMap and the order ID, amount, item text and client IP. Other fields
 * matter only for some trade types: applet or app AppID, product ID, openId and scene info.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;
import java.util.Map;

import lombok.Data;

@Data
public class PayProWxUnifiedOrderBusiReqBo implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized forms compatible while the field set stays
     * unchanged.
     */
    private static final long serialVersionUID = 7155503350080796482L;
    /**
     * 传入商户相关属性参数
     */
    private Map<String, String> paraMap;
    /**
     * 商户订单号
     */
    private String payOrderId;
    /**
     * 小程序APPID   小程序ID（微信支付为小程序支付时必填）
     */
    private String appletAppId;
    /**
     * app支付APPID  应用ID（微信支付为APP支付时必填）
     */
    private String appPayAppId;
    /**
     * 交易类型，JSAPI，NATIVE，APP
     */
    private String tradeType;
    /**
     * （非必填）设备号
     */
    private String deviceInfo;
    /**
     * 商品描述
     */
    private String body;
    /**
     * 总金额，分为单位
     */
    private String totalFee;
    /**
     * 终端IP
     */
    private String spbillCreateIp;
    /**
     * 商品ID，NATIVE支付方式时必填
     */
    private String productId;
    /**
     * 用户标识openId，JSAPI支付方式时必填
     */
    private String openId;
    /**
     * 用户发起支付方式
     */
    private String payMethod;
    /**
     * 场景信息，传json格式，如果是H5支付，需要传此字段
     */
    private String sceneInfo;
    /**
     * 订单扩展信息，方便在收单或者退货界面查看详细的扩展记录
     */
    private String extTime;

}
