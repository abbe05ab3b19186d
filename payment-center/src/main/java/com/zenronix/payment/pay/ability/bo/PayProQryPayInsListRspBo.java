/*
 * Response holding a list of payment institution records along with the base response fields; its
 * equality also compares those inherited fields.
 */
package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.common.base.bo.PayRspBaseBo;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class PayProQryPayInsListRspBo extends PayRspBaseBo {

	private static final long serialVersionUID = 7398953144971647249L;
	
	private List<PayProPayInsDataBo> payInsList;

}
