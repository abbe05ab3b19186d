/*
 * Carries the three string fields of a bill request, serialized with fastjson under fixed JSON
 * keys.
 */
package com.zenronix.payment.pay.payable.impl.transbo;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = false)
@ToString
public class SftBillReqBO implements Serializable {
	private static final long serialVersionUID = -2737882547116684346L;
	/**
	 * The JSONField names keep the JSON keys exactly TxCode, TransID and QueryTime, whatever the
	 * getter names are.
	 */
	@JSONField(name="TxCode")
    private String TxCode;  //银行请求标识
    @JSONField(name="TransID")
    private String TransID;  //外部订单号
    @JSONField(name="QueryTime")
    private String QueryTime;  //查询日期
}
