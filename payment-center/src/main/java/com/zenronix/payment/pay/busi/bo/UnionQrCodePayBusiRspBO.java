/*
 * QR code pay response that holds the pay order id, the QR code content and an effective duration
 * beside BaseRspInfoBO's fields.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

public class UnionQrCodePayBusiRspBO extends BaseRspInfoBO {

    private static final long serialVersionUID = 2111922305783231238L;
    private String payOrderId;// 支付订单号
    private String qrCode;// 二维码
    /**
     * The duration is a string, so this class enforces no numeric value or range.
     */
    private String effectiveSeconds;// 有效时长

    public String getPayOrderId() {
        return payOrderId;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getEffectiveSeconds() {
        return effectiveSeconds;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setEffectiveSeconds(String effectiveSeconds) {
        this.effectiveSeconds = effectiveSeconds;
    }

    @Override
    public String toString() {
        // Prints the full QR code content, then the inherited text.
        return "UnionQrCodePayBusiRspBO [payOrderId=" + payOrderId + ", qrCode=" + qrCode + ", effectiveSeconds="
                + effectiveSeconds + ", toString()=" + super.toString() + "]";
    }

}
