/*
 * Response for deleting merchant info; it adds nothing beyond BaseRspInfoBO except its own
 * serialVersionUID.
 */
package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

public class DeleteMerchantInfoAbilityServiceRspBo extends BaseRspInfoBO {

   /***
    * 序列化UID
    */
   private static final long serialVersionUID = 142351032470875798L;
}
