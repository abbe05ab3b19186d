/*
 * Declares a single operation that turns an AddCashierTemplateReqBo into an
 * AddCashierTemplateRspBo. The interface carries no remote-call annotations.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.AddCashierTemplateReqBo;
import com.zenronix.payment.pay.busi.bo.AddCashierTemplateRspBo;

/**
 * 收银台模板新增Busi
 */
public interface AddCashierTemplateSerivce {

    AddCashierTemplateRspBo addCashierTemplate(AddCashierTemplateReqBo reqBo);

}
