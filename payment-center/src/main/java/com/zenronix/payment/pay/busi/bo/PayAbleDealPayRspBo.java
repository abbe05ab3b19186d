package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;
import lombok.Data;

import java.util.Map;

/** 应付处理支付响应bo */
@Data
public class PayAbleDealPayRspBo extends PayProBaseRspBo {

	private static final long serialVersionUID = 7134586361833536328L;
	private String payOrderId; // 支付平台交易单Id
	private Long payFee; // 支付金额
	private Long orderId;// 订单Id
	private Map<String, String> extRspDatas; // 扩展数据集合
	private String tradeTime;// 交易时间
	private String payNotifyTransId;// 支付平台通知单号
	private String payResultCode;// 支付平台响应结果编码
	private String payResultMsg;// 支付平台响应结果描述
	private String qrCodeUrl;// 二维码地址
	private String webUrl;// web地址
	private String htmlBody;// Html字符串
	private String orderInfoStr;// 支付平台交易单签名串
	private String busiRspDataBo;// 业务返回数据
	private String qrCode;// 二维码内容
	private String effectiveSeconds;// 二维码有效秒数
	private String yeePayToken;// 易宝支付token
	private String pkCreditIssue;// 核财信用证开立主键

}
