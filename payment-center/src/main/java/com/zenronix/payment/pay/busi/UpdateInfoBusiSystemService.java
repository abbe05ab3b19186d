package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.UpdateInfoBusiSystemReqBo;
import com.zenronix.payment.pay.busi.bo.UpdateInfoBusiSystemRspBo;

/**
 * 商户修改接入业务系统
 */
public interface UpdateInfoBusiSystemService {
    /**
     *  功能：商户修改接入业务系统
     */
    public UpdateInfoBusiSystemRspBo updateInfoBusiSystem(UpdateInfoBusiSystemReqBo updateMercahnUserReqBO);
}
