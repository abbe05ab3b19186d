package com.zenronix.payment.pay.payable.api;

import com.zenronix.payment.pay.payable.api.bo.PayBillAbleDownloadReqBo;
import com.zenronix.payment.pay.payable.api.bo.PayBillAbleDownloadRspBo;

/**
 * 对账能力
 */
public interface PayBillAble {

    /**
     * 获取支付机构
     */
    public Long paymentIns();

    /**
     * 根据对账日期，下载对账文件信息
     */
    public PayBillAbleDownloadRspBo downLoadFile(PayBillAbleDownloadReqBo reqBo);
}
