/*
 * Response for payment-institution validation, adding nothing beyond the fields inherited from
 * BaseRspInfoBO.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

public class ValidatePaymentInsRspBo extends BaseRspInfoBO {

  private static final long serialVersionUID = -8383627054747987829L;

}
