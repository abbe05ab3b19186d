/*
 * Response carrying the payment transactions found for closing, along with the code and
 * description inherited from PayProBaseRspBo; the list is filled by the lookup service
 * implementation.
 */
package com.zenronix.payment.pay.atom.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;
import com.zenronix.payment.pay.dao.po.PorderPayTransPo;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 描述：查询待关闭的支付单
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString
public class PayQryStayCloseTransAtomRspBO extends PayProBaseRspBo {

	private static final long serialVersionUID = 4658175694233979886L;

	/**
	 * 支付单集合
	 */
	private List<PorderPayTransPo> transPos;
}
