/*
 * Response of an Alipay QR code payment: QR code content, its validity period as text and the
 * payment order id, on top of BaseRspInfoBO.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

/**
 * It has the same three fields as AliHbfqPayBusiRspBo, but it does not override toString.
 */
public class AlipayQrCodeRspBo extends BaseRspInfoBO {

    private static final long serialVersionUID = -1924553335135842995L;

    private String qrCode;

    private String effectiveSeconds;

    private String payOrderId;

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    /**
     * The validity period is a String, so callers convert it before using it as a number of
     * seconds.
     */
    public String getEffectiveSeconds() {
        return effectiveSeconds;
    }

    public void setEffectiveSeconds(String effectiveSeconds) {
        this.effectiveSeconds = effectiveSeconds;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }
}
