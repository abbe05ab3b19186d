/*
 * Declares no fields of its own, so all of its data comes from PayProBaseRspBo.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

/**
 * app扫码生成二维码响应
 */
public class UniQrCodeCreateScanStateBusiRspBo extends PayProBaseRspBo {

    private static final long serialVersionUID = 259067468000756811L;

}
