/*
 * A contract with one operation that takes an update request object and returns a response object,
 * declaring no checked exception.
 */
package com.zenronix.payment.pay.busi.api;

import com.zenronix.payment.pay.bo.busi.req.UpdateInfoBusiSystemReqBo;
import com.zenronix.payment.pay.bo.busi.rsp.UpdateInfoBusiSystemRspBo;

/**
 * 支持对业务系统录入的参数金加密
 * 
 */
public interface UpdateInfoBusiSystemService {
    UpdateInfoBusiSystemRspBo updateInfoBusiSystem(UpdateInfoBusiSystemReqBo reqBo);
}
