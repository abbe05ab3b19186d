/*
 * Declares one plain operation that takes an InfoMechartSimpleReqBO and returns an
 * InfoMechartSimpleRspBO, with no remote binding.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.InfoMechartSimpleReqBO;
import com.zenronix.payment.pay.busi.bo.InfoMechartSimpleRspBO;

public interface AddInfoMechartSimpleBusiService {
      /*
       * 商户信息新增
       */
      InfoMechartSimpleRspBO dealAddInfoMechart(InfoMechartSimpleReqBO busiReqBO);
}
