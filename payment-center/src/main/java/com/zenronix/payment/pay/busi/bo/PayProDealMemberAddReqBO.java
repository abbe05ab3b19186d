/*
 * Input for handling a merchant member addition: a merchant id and operation type, both possibly
 * null.
 */
package com.zenronix.payment.pay.busi.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 商户会员新增处理入参
 */
@Data
public class PayProDealMemberAddReqBO implements Serializable {

	private static final long serialVersionUID = 5517673186883236533L;
	/**商户id*/
	private Long merchantId;
	/**操作类型*/
	private Integer operType;
}
