/*
 * Declares deleteInfoMechart, which takes a DeleteInfoMechartReqBo and returns a
 * DeleteInfoMechartRspBo; no checked exceptions are declared.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.DeleteInfoMechartReqBo;
import com.zenronix.payment.pay.busi.bo.DeleteInfoMechartRspBo;

/**
 * <p>Title: DeleteInfoMechartService</p>
 */
public interface DeleteInfoMechartService {
	 DeleteInfoMechartRspBo deleteInfoMechart(DeleteInfoMechartReqBo deleteInfoMechartReqBo);
}
