/*
 * Response for deleting goods information; it adds no fields to BaseRspInfoBO.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

/**
 * 删除商品信息 出参
 */
public class DeleteInfoMechartRspBo extends BaseRspInfoBO {

	private static final long serialVersionUID = -709388963871890294L;

}
