package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.UpdateInfoMechartReqBo;
import com.zenronix.payment.pay.busi.bo.UpdateInfoMechartRspBo;

/**
 * 商户修改支付信息
 */
public interface UpdateInfoMechartService {

    /**
     * @功能：updateMechant
     */
    public UpdateInfoMechartRspBo updateMechant(UpdateInfoMechartReqBo updateMechantReqBo);

}
