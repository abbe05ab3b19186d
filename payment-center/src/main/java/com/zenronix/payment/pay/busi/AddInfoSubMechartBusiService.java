/*
 * Declares one plain operation mapping an AddInfoSubMechartBusiReqBo to an
 * AddInfoSubMechartBusiRspBo, with no remote binding.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.AddInfoSubMechartBusiReqBo;
import com.zenronix.payment.pay.busi.bo.AddInfoSubMechartBusiRspBo;

public interface AddInfoSubMechartBusiService {
    AddInfoSubMechartBusiRspBo addInfoSubMechart(AddInfoSubMechartBusiReqBo addInfoSubMechartBusiReqBo);
}
