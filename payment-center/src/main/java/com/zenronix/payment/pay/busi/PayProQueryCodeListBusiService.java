/*
 * Declares querCodeList, which takes a PayProQueryCodeListBusiReqBo and returns a
 * PayProQueryCodeListBusiRspBo; no checked exceptions are declared.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.PayProQueryCodeListBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProQueryCodeListBusiRspBo;

/**
 * 渠道信息查询
 */
public interface PayProQueryCodeListBusiService {

    PayProQueryCodeListBusiRspBo querCodeList(PayProQueryCodeListBusiReqBo req);


}
