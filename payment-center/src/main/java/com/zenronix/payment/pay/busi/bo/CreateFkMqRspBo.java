/*
 * Response type that adds nothing to BaseRspInfoBO beyond its own version id.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

public class CreateFkMqRspBo extends BaseRspInfoBO {
    private static final long serialVersionUID = 5031302918593051563L;
}
