/*
 * Declares qryMerchantDetail, whose PayProQryMerchantInfoDetailReqBo and
 * PayProQryMerchantInfoDetailRspBo types come from the ability.bo package, not busi.bo.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.ability.bo.PayProQryMerchantInfoDetailReqBo;
import com.zenronix.payment.pay.ability.bo.PayProQryMerchantInfoDetailRspBo;

public interface PayProQryMerchantInfoDetailBusiService {

    PayProQryMerchantInfoDetailRspBo qryMerchantDetail(PayProQryMerchantInfoDetailReqBo payProQueryMerchantInfoDetailReqBo);

}
