package com.zenronix.payment.pay.comb.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class PayProSignAutoDeductCombReqBo implements Serializable{

    /**
     * Keep this value fixed: changing it breaks deserialization of instances serialized earlier.
     */
    private static final long serialVersionUID = 8157563907296451542L;
    /**业务ID，用于查询业务参数配置**/
    private Long busiId;
    /**请求方式(01 app支付、02 pc扫码支付、03 二维码、04 手机网页支付、08 微信小程序支付、09H5支付、10 云网支撑平台小程序支付（废弃）、11 大账号)**/
    private String reqWay;
    /**商户编码**/
    private String merchantId;
    /**外部订单号**/
    private String outOrderId;
    /**订单金额(单位：分)**/
    private String totalFee;
    /**商品描述**/
    private String detailName;
    /**支付方式(01 微信、02 支付宝、05 银联)**/
    private String payMethod;
    /**扩展参数**/
    private String paymentInsId;
    /**回调地址，做签约回调前、后处理**/
    private String notifyUrl;
    /**有效时间（分钟）**/
    private String extTime;
    /**订单备注**/
    private String remark;
    /**订单方-请求报文**/
    private String orderReqData;
    /**接入方-请求报文**/
    private String busiReqData;

}
