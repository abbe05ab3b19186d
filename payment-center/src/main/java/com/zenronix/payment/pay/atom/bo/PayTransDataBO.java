package com.zenronix.payment.pay.atom.bo;

import java.util.Date;

import lombok.Data;

@Data
public class PayTransDataBO {
    private String payOrderId; 	// 支付流水号
    private Long orderId; 	// 订单号
    private Long busiId; 	// 加盟商 ID
    private Long merchantId; 	// 渠道商 ID
    private Long payMethod; 	//类型
    private Long payFee; 	//支付金额
    private String payNotifyTransId; 	//流水号
    private String exchangeId; 	//和支付平台交换编码
    private String tradeTime; 	//渠道返回交易时间
    private Date createTime; 	//入库时间
    private String orderStatus; 	//订单状态
    private Date updateTime; 	// 支付流水修改时间
    private String payMsg; 	// 错误信息
    private Long payIntegral; 	//本次使用支付积分
    private String couponNo; //使用优惠券号
    private String transMerchant;  //转账商户号
    /**
     * Primitive int, so an unset value reads as 0, the purchase case, unlike the Long fields,
     * which can be null.
     */
    private int orderSort; 	//收购和退款订单区分0-收购，1-退款
    private String payTransPara1; 	//字段1
    private Long  refundFee; // 累计退款金额

}
