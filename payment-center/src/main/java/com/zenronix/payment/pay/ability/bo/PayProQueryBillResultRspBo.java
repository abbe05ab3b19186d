/*
 * Bill query response that either points to a stored file through downloadUrl or carries the bill
 * rows inline in resultData; headDesc names the comma-separated columns of each row.
 */
package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;
import com.zenronix.utils.generatedoc.annotation.DocField;
import lombok.Data;

import java.util.LinkedList;
import java.util.List;

@Data
public class PayProQueryBillResultRspBo extends PayProBaseRspBo {

	private static final long serialVersionUID = 1959670517098953242L;

	@DocField(desc = "文件下载地址，入参：downloadedFile为true时，此字段会返回（存放在oss上的地址）")
	private String downloadUrl;

	/**
	 * This starts as an empty list rather than null.
	 */
	@DocField(desc = "数据集")
	private List<String> resultData = new LinkedList<>();

	@DocField(desc = "表头字段描述", required = true)
	private String headDesc = "账单日期,支付中心订单id,业务系统id,订单类型(01支付,02退款),支付方式,外部支付订单或退款订单,支付金额,退款原外部支付订单,省,市,镇,渠道,创建人,交易时间,支付中心商户id,用户账号,用户手机号";

}
